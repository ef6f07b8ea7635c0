/*
 * Holds the eventId navigation argument for the event detail destination, with "0" as its default.
 * The factory's fromBundle turns a navigation Bundle into this object, and equality and hashing
 * rest only on eventId.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventDetailFragmentArgs implements NavArgs {
    public static final ArgsFactory factory = new ArgsFactory(null);
    public final String eventId;

    /**
     * The "0" default mirrors fromBundle's fallback, so building args with no id and building them
     * from a Bundle without the key give equal objects.
     */
    public EventDetailFragmentArgs() {
        this("0");
    }

    public EventDetailFragmentArgs(String eventId) {
        this.eventId = eventId;
    }

    public static final EventDetailFragmentArgs fromBundle(Bundle bundle) {
        return factory.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EventDetailFragmentArgs) {
                if (Intrinsics.areEqual(this.eventId, ((EventDetailFragmentArgs) o).eventId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.eventId;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EventDetailFragmentArgs(eventId=");
        sb.append(this.eventId);
        sb.append(")");
        return sb.toString();
    }

    public static final class ArgsFactory {
        public ArgsFactory(DefaultConstructorMarker marker) {
        }

        public final EventDetailFragmentArgs fromBundle(Bundle bundle) {
            String string;
            bundle.setClassLoader(EventDetailFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("eventId")) {
                string = bundle.getString("eventId");
                // Unlike the url argument, a key that is present but holds null is rejected here,
                // while an absent key falls back to "0"; for example, an empty Bundle yields
                // eventId "0".
                if (string == null) {
                    throw new IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.");
                }
            } else {
                string = "0";
            }
            return new EventDetailFragmentArgs(string);
        }
    }
}
