/*
 * Single notification entry whose id, title, body, time and image_url strings are bound to JSON
 * keys; time stays a raw string and is not parsed here. All five fields take part in value
 * equality, hashing and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Notification
{
    @SerializedName("id")
    public final String id = null;
    @SerializedName("title")
    public final String title = null;
    @SerializedName("body")
    public final String body = null;
    @SerializedName("time")
    public final String time = null;
    @SerializedName("image_url")
    public final String imageUrl = null;

    @Override
    public final String toString()
    {
        return "Notification(id=" + this.id + ", title=" + this.title + ", body=" + this.body + ", time=" + this.time + ", imageUrl=" + this.imageUrl + ")";
    }

    @Override
    public final int hashCode()
    {
        // Folds id, title, body, time and imageUrl in that order with multiplier 31, nulls as 0;
        // with only title set the result is title.hashCode()*31*31*31.
        String id = this.id;
        int result = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String body = this.body;
        result = (result + (body != null ? body.hashCode() : 0)) * 31;
        String time = this.time;
        result = (result + (time != null ? time.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        return result + (imageUrl != null ? imageUrl.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to itself, or to another Notification whose five fields match pairwise, with null
        // matching null.
        if(this != other) {
            if(other instanceof Notification) {
                Notification that = (Notification)other;
                if(Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.body, that.body) && Intrinsics.areEqual(this.time, that.time) && Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
