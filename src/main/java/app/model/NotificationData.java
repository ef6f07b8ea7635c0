/*
 * Wraps the "notifications" JSON array as a nullable ArrayList of Notification, and toString,
 * hashing and equality all go to that list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationData
{
    @SerializedName("notifications")
    public final ArrayList<Notification> notifications = null;

    @Override
    public final String toString()
    {
        return "NotificationData(notifications=" + this.notifications + ")";
    }

    @Override
    public final int hashCode()
    {
        ArrayList<Notification> notifications = this.notifications;
        // A null list hashes to 0, while an empty ArrayList hashes to 1, so null and empty are
        // told apart.
        return notifications != null ? notifications.hashCode() : 0;
    }

    /**
     * Compares the lists element by element through Notification.equals, so order matters.
     */
    @Override
    public final boolean equals(Object other) {
        // A null list and an empty list are not equal, because Intrinsics.areEqual matches null
        // only with null.
        if(this != other) {
            if(other instanceof NotificationData) {
                NotificationData that = (NotificationData)other;
                if(Intrinsics.areEqual(this.notifications, that.notifications)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
