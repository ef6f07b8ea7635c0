/*
 * Holds the top-level JSON payload as five nullable lists of events, orations, workshops, links
 * and misc entries, each bound to a JSON key by SerializedName. The fields are final and start as
 * null, and no constructor or setter assigns them, so their values come from reflective
 * deserialization such as Gson's. equals, hashCode and toString cover all five lists in the same
 * fixed order and rely on each list's own implementation.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AppData
{
    @SerializedName("events")
    public final List<Event> events = null;
    @SerializedName("orations")
    public final List<Oration> orations = null;
    @SerializedName("workshops")
    public final List<Workshop> workshops = null;
    @SerializedName("links")
    public final List<AppLink> links = null;
    @SerializedName("misc")
    public final List<AppInfo> misc = null;

    @Override
    public final String toString()
    {
        return "AppData(events=" + this.events + ", orations=" + this.orations + ", workshops=" + this.workshops + ", links=" + this.links + ", misc=" + this.misc + ")";
    }

    @Override
    public final int hashCode()
    {
        // Folds the list hashes left to right with multiplier 31, each null list counting as 0;
        // with every list null the result is 0.
        List<Event> events = this.events;
        int result = (events != null ? events.hashCode() : 0) * 31;
        List<Oration> orations = this.orations;
        result = (result + (orations != null ? orations.hashCode() : 0)) * 31;
        List<Workshop> workshops = this.workshops;
        result = (result + (workshops != null ? workshops.hashCode() : 0)) * 31;
        List<AppLink> links = this.links;
        result = (result + (links != null ? links.hashCode() : 0)) * 31;
        List<AppInfo> misc = this.misc;
        return result + (misc != null ? misc.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise other must be an AppData whose five lists are
        // pairwise equal, and Intrinsics.areEqual treats two nulls as equal.
        if(this != other) {
            if(other instanceof AppData) {
                AppData that = (AppData)other;
                if(Intrinsics.areEqual(this.events, that.events) && Intrinsics.areEqual(this.orations, that.orations) && Intrinsics.areEqual(this.workshops, that.workshops) && Intrinsics.areEqual(this.links, that.links) && Intrinsics.areEqual(this.misc, that.misc)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
