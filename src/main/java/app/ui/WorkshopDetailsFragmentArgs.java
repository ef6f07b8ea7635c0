/*
 * Holds the workshopId navigation argument and rebuilds it from a Bundle. The static fromBundle
 * hands off to the Companion, which uses "0" when the key is absent and throws
 * IllegalArgumentException when the key is present but holds null. equals, hashCode and toString
 * all depend only on workshopId.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkshopDetailsFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final String workshopId;

    public WorkshopDetailsFragmentArgs() {
        // "0" is the same default fromBundle uses when the bundle has no workshopId key.
        this("0");
    }

    public WorkshopDetailsFragmentArgs(String workshopId) {
        this.workshopId = workshopId;
    }

    public static final WorkshopDetailsFragmentArgs fromBundle(Bundle bundle) {
        return WorkshopDetailsFragmentArgs.Companion.fromBundle(bundle);
    }

    @Override
    public String toString() {
        return "WorkshopDetailsFragmentArgs(workshopId=" + this.workshopId + ")";
    }

    @Override
    public int hashCode() {
        String workshopId = this.workshopId;
        // A null id, which only the public constructor can supply, hashes to 0.
        return workshopId != null ? workshopId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WorkshopDetailsFragmentArgs) {
                WorkshopDetailsFragmentArgs otherArgs = (WorkshopDetailsFragmentArgs) other;
                // Intrinsics.areEqual treats two null ids as equal and never throws on null.
                if (Intrinsics.areEqual(this.workshopId, otherArgs.workshopId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final WorkshopDetailsFragmentArgs fromBundle(Bundle bundle) {
            // Sets this class's loader before any value is read, so the bundle's contents unparcel
            // with the app's classes.
            bundle.setClassLoader(WorkshopDetailsFragmentArgs.class.getClassLoader());
            String workshopId;
            if (bundle.containsKey("workshopId")) {
                workshopId = bundle.getString("workshopId");
                // A key that is present but holds null is an error, unlike an absent key.
                if (workshopId == null) {
                    throw new IllegalArgumentException("Argument \"workshopId\" is marked as non-null but was passed a null value.");
                }
            } else {
                workshopId = "0";
            }

            return new WorkshopDetailsFragmentArgs(workshopId);
        }
    }
}
