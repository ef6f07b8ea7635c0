/*
 * Oration record deserialized from JSON keys prefixed "or" and passed between Android components
 * as a Parcelable. Unlike Event and Workshop, its equality and hash use all five fields. Two
 * orations with the same uid but a different topic are therefore distinct. Parcel writes and reads
 * both follow the order uid, name, topic, image, link.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Oration implements Parcelable
{
    public static final class Creator implements Parcelable.Creator<Oration>
    {

        public Oration createFromParcel(Parcel parcel) {
            // The five sequential reads must match writeToParcel's order; swapping two of them
            // would silently swap fields, such as topic and image.
            return new Oration(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public Oration[] newArray(int size) {
            return new Oration[size];
        }
    }

    @SerializedName("oruid")
    public final String uid;
    @SerializedName("orname")
    public final String name;
    @SerializedName("ortopic")
    public final String topic;
    @SerializedName("orimage")
    public final String image;
    @SerializedName("orlink")
    public final String link;
    public static final Oration.Creator CREATOR = new Oration.Creator();

    public final String getImageUrl() {
        // Builds the image address from a fixed base plus the stored file name; a null image
        // yields a trailing "null".
        return "http://events.example/images/" + this.image;
    }

    public final String getTopic() {
        return this.topic;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.uid);
        parcel.writeString(this.name);
        parcel.writeString(this.topic);
        parcel.writeString(this.image);
        parcel.writeString(this.link);
    }

    /**
     * Prints only the uid, or an empty string when it is null, even though equality compares every
     * field.
     */
    public String toString() {
        return this.uid != null?this.uid:"";
    }

    public Oration(String uid, String name, String topic, String image, String link) {
        this.uid = uid;
        this.name = name;
        this.topic = topic;
        this.image = image;
        this.link = link;
    }

    /**
     * All-null instance for callers that need a no-argument constructor, such as reflective
     * deserializers.
     */
    public Oration() {
        this(null, null, null, null, null);
    }
    @Override
    public int hashCode() {
        // Folds uid, name, topic, image and link with multiplier 31, nulls as 0; for example, only
        // link set gives link.hashCode(), and only uid set gives uid.hashCode()*31^4.
        String uid = this.uid;
        int result = (uid != null ? uid.hashCode() : 0) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String topic = this.topic;
        result = (result + (topic != null ? topic.hashCode() : 0)) * 31;
        String image = this.image;
        result = (result + (image != null ? image.hashCode() : 0)) * 31;
        String link = this.link;
        return result + (link != null ? link.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true; otherwise another Oration is equal only when all five strings
        // match under null-safe comparison.
        if (this != other) {
            if (other instanceof Oration) {
                Oration that = (Oration)other;
                if (Intrinsics.areEqual(this.uid, that.uid) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.topic, that.topic) && Intrinsics.areEqual(this.image, that.image) && Intrinsics.areEqual(this.link, that.link)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
