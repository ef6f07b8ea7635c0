/*
 * Navigation actions out of the workshop list screen. One action opens workshop details and
 * carries workshopId in a Bundle under the key that WorkshopDetailsFragmentArgs.fromBundle reads
 * back; the other is a web view action built by MainNavDirections.factory from a url. The
 * Companion's two factory methods are the entry points for both.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.navigation.MainNavDirections;
import com.oblelio.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkshopListFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class ActionWorkshopListFragmentToWorkshopDetailsFragment implements NavDirections {
        public final String workshopId;

        public ActionWorkshopListFragmentToWorkshopDetailsFragment() {
            // "0" matches the default WorkshopDetailsFragmentArgs uses when the key is absent.
            this("0");
        }

        public ActionWorkshopListFragmentToWorkshopDetailsFragment(String workshopId) {
            this.workshopId = workshopId;
        }

        @Override
        public int getActionId() {
            // The navigation graph uses this id to find the destination for this action.
            return R.id.action_workshopListFragment_to_workshopDetailsFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The key must stay "workshopId" to match the args reader; a null id stored here makes
            // fromBundle on the other side throw.
            bundle.putString("workshopId", this.workshopId);
            return bundle;
        }

        @Override
        public String toString() {
            return "ActionWorkshopListFragmentToWorkshopDetailsFragment(workshopId=" + this.workshopId + ")";
        }

        @Override
        public int hashCode() {
            String workshopId = this.workshopId;
            // A null id hashes to 0, matching equals, which treats two null ids as equal.
            return workshopId != null ? workshopId.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Equality depends on workshopId only, so two actions with the same id are equal.
                if (other instanceof WorkshopListFragmentDirections.ActionWorkshopListFragmentToWorkshopDetailsFragment) {
                    WorkshopListFragmentDirections.ActionWorkshopListFragmentToWorkshopDetailsFragment otherAction = (WorkshopListFragmentDirections.ActionWorkshopListFragmentToWorkshopDetailsFragment) other;
                    if (Intrinsics.areEqual(this.workshopId, otherAction.workshopId)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final NavDirections webViewAction(String url) {
            // The url goes straight to the shared factory; nothing here checks it.
            return MainNavDirections.factory.createAction(url);
        }

        public final NavDirections createWorkshopDetailsAction(String workshopId) {
            // Passing null here stores null in the bundle, which fromBundle then rejects.
            return new WorkshopListFragmentDirections.ActionWorkshopListFragmentToWorkshopDetailsFragment(workshopId);
        }
    }
}
