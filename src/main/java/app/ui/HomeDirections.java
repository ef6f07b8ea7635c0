/*
 * Supplies the navigation actions that leave the home screen. Three carry no arguments and lead to
 * the event, workshop and oration lists, and two carry an id to a details destination. Each
 * details action stores its id in a Bundle under its own key, "eventId" or "workshopId", and
 * defaults to "0" when built without one. Their equality, hashing and text form use only that id.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.oblelio.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDirections {
    public static final HomeActions factory = new HomeActions(null);

    public static final class ActionHomeToEventDetails implements NavDirections {
        public final String eventId;

        /**
         * The "0" default matches EventDetailFragmentArgs, so an action built without an id and
         * args read from a Bundle without the key name the same event.
         */
        public ActionHomeToEventDetails() {
            this("0");
        }

        public ActionHomeToEventDetails(String eventId) {
            this.eventId = eventId;
        }

        @Override
        public int getActionId() {
            return R.id.action_homeFragment_to_eventDetailsFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // This key must equal the one EventDetailFragmentArgs.fromBundle reads; under any
            // other key the destination would see no eventId and fall back to "0".
            result.putString("eventId", this.eventId);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ActionHomeToEventDetails) {
                    if (Intrinsics.areEqual(this.eventId, ((ActionHomeToEventDetails) o).eventId)) {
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
            sb.append("ActionHomeFragmentToEventDetailsFragment(eventId=");
            sb.append(this.eventId);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class ActionHomeToWorkshopDetails implements NavDirections {
        public final String workshopId;

        /**
         * Built without an id, this action sends "0" as the workshopId.
         */
        public ActionHomeToWorkshopDetails() {
            this("0");
        }

        public ActionHomeToWorkshopDetails(String workshopId) {
            this.workshopId = workshopId;
        }

        @Override
        public int getActionId() {
            return R.id.action_homeFragment_to_workshopDetailsFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // A null workshopId is still put under the key, as a null value.
            result.putString("workshopId", this.workshopId);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ActionHomeToWorkshopDetails) {
                    if (Intrinsics.areEqual(this.workshopId, ((ActionHomeToWorkshopDetails) o).workshopId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.workshopId;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionHomeFragmentToWorkshopDetailsFragment(workshopId=");
            sb.append(this.workshopId);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class HomeActions {
        public HomeActions(DefaultConstructorMarker marker) {
        }

        public final NavDirections actionToEventList() {
            // ActionOnlyNavDirections carries only the action id and supplies an empty argument
            // Bundle, so these three list destinations receive no arguments.
            return new ActionOnlyNavDirections(R.id.action_homeFragment_to_eventListFragment);
        }

        public final NavDirections actionToWorkshopList() {
            return new ActionOnlyNavDirections(R.id.action_homeFragment_to_workshopListFragment);
        }

        public final NavDirections actionToOrationList() {
            return new ActionOnlyNavDirections(R.id.action_homeFragment_to_orationListFragment);
        }

        /**
         * Each call builds a fresh action, and two actions holding the same id compare equal and
         * share a hash code.
         */
        public final NavDirections actionToEventDetails(String eventId) {
            return new ActionHomeToEventDetails(eventId);
        }

        public final NavDirections actionToWorkshopDetails(String workshopId) {
            return new ActionHomeToWorkshopDetails(workshopId);
        }
    }
}
