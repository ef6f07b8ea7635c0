/*
 * Gallery picture entry whose id and image URL are read from the "id" and "image_url" JSON keys,
 * compared by value over both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryImage
{
    @SerializedName("id")
    public final String id = null;
    @SerializedName("image_url")
    public final String imageUrl = null;

    public final String getImageUrl()
    {
        // Concatenating with an empty string turns a null imageUrl into the text "null" instead of
        // returning null.
        return "" + this.imageUrl;
    }

    @Override
    public final String toString()
    {
        // The label reads image_link although the field is named imageUrl.
        return "GalleryImage(id=" + this.id + ", image_link=" + this.imageUrl + ")";
    }

    @Override
    public final int hashCode()
    {
        String id = this.id;
        // Example: with a null id the first term is 0, so the hash is just imageUrl's hash, or 0
        // if both fields are null.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String imageUrl = this.imageUrl;
        return result + (imageUrl != null ? imageUrl.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof GalleryImage) {
                GalleryImage that = (GalleryImage)other;
                if(Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
