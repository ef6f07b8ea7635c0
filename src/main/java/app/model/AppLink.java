/*
 * Describes one entry of a links payload with five string fields bound to JSON keys. The fields
 * start null and are filled reflectively, for example by Gson. Equality, hashing and toString
 * cover all five fields in declaration order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AppLink
{
    @SerializedName("linkfor")
    public final String linkFor = null;
    @SerializedName("linkid")
    public final String linkId = null;
    @SerializedName("name")
    public final String name = null;
    @SerializedName("linksite")
    public final String linkSite = null;
    @SerializedName("url")
    public final String url = null;

    @Override
    public final String toString()
    {
        // The labels use the JSON key spellings linkfor, linkid and linksite rather than the field
        // names.
        return "AppLink(linkfor=" + this.linkFor + ", linkid=" + this.linkId + ", name=" + this.name + ", linksite=" + this.linkSite + ", url=" + this.url + ")";
    }

    @Override
    public final int hashCode()
    {
        // Folds the five field hashes left to right with multiplier 31, nulls as 0; for example,
        // with only url set the result is url.hashCode().
        String linkFor = this.linkFor;
        int result = (linkFor != null ? linkFor.hashCode() : 0) * 31;
        String linkId = this.linkId;
        result = (result + (linkId != null ? linkId.hashCode() : 0)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String linkSite = this.linkSite;
        result = (result + (linkSite != null ? linkSite.hashCode() : 0)) * 31;
        String url = this.url;
        return result + (url != null ? url.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal when it is the same instance, or another AppLink whose five strings are pairwise
        // equal under null-safe comparison.
        if(this != other) {
            if(other instanceof AppLink) {
                AppLink that = (AppLink)other;
                if(Intrinsics.areEqual(this.linkFor, that.linkFor) && Intrinsics.areEqual(this.linkId, that.linkId) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.linkSite, that.linkSite) && Intrinsics.areEqual(this.url, that.url)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
