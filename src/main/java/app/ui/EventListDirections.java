/*
 * Supplies the navigation action from the event list to the event details destination. It carries
 * the chosen eventId under the "eventId" key that EventDetailFragmentArgs reads. The no-arg
 * constructor uses the same "0" default as that argument class, and equality and hashing depend
 * only on eventId.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.oblelio.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventListDirections {
    public static final EventListActions factory = new EventListActions(null);

    public static final class ActionEventListToEventDetails implements NavDirections {
        public final String eventId;

        public ActionEventListToEventDetails() {
            this("0");
        }

        public ActionEventListToEventDetails(String eventId) {
            this.eventId = eventId;
        }

        @Override
        public int getActionId() {
            // This resource id ties the object to the action declared in the navigation graph, and
            // getArguments supplies the Bundle handed to that destination.
            return R.id.action_eventListFragment_to_eventDetailsFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // A null eventId is still stored under the key, and EventDetailFragmentArgs.fromBundle
            // then rejects it with an IllegalArgumentException.
            result.putString("eventId", this.eventId);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ActionEventListToEventDetails) {
                    if (Intrinsics.areEqual(this.eventId, ((ActionEventListToEventDetails) o).eventId)) {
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
            sb.append("ActionEventListFragmentToEventDetailsFragment(eventId=");
            sb.append(this.eventId);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class EventListActions {
        public EventListActions(DefaultConstructorMarker marker) {
        }

        /**
         * Each call builds a new action object; the factory itself holds no state.
         */
        public final NavDirections actionToEventDetails(String eventId) {
            return new ActionEventListToEventDetails(eventId);
        }
    }
}
