/*
 * Wraps the "images" JSON array as a nullable ArrayList of GalleryImage, and toString, hashing and
 * equality all go to that list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryImageData
{
    @SerializedName("images")
    public final ArrayList<GalleryImage> images = null;

    @Override
    public final String toString()
    {
        return "GalleryImageData(images=" + this.images + ")";
    }

    @Override
    public final int hashCode()
    {
        ArrayList<GalleryImage> images = this.images;
        // ArrayList hashing combines element hashes in order, so the same images in a different
        // order usually hash differently; a null list gives 0.
        return images != null ? images.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object other) {
        // The lists compare element by element through GalleryImage.equals, and two null lists
        // count as equal.
        if(this != other) {
            if(other instanceof GalleryImageData) {
                GalleryImageData that = (GalleryImageData)other;
                if(Intrinsics.areEqual(this.images, that.images)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
