/*
 * Workshop record deserialized from JSON keys prefixed "ws" and passed between Android components
 * as a Parcelable. The six strings go through the parcel in the order uid, name, intro, image,
 * includes, skills. Creator must read them back in that same order. Hashing uses uid alone, and
 * equality accepts a bare uid string.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Workshop implements Parcelable
{
    public static final class Creator implements Parcelable.Creator<Workshop>
    {

        public Workshop createFromParcel(Parcel parcel) {
            // Reads run left to right, matching both the constructor's parameter order and the
            // writes in writeToParcel.
            return new Workshop(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public Workshop[] newArray(int size) {
            return new Workshop[size];
        }
    }

    @SerializedName("wsuid")
    public final String uid;
    @SerializedName("wsname")
    public final String name;
    @SerializedName("wsintro")
    public final String intro;
    @SerializedName("wsimage")
    public final String image;
    @SerializedName("wsincludes")
    public final String includes;
    @SerializedName("wsskills")
    public final String skills;
    public static final Workshop.Creator CREATOR = new Workshop.Creator();

    public final String getImageUrl() {
        // Uses the same fixed image base as Event and Oration; a null image produces a trailing
        // "null".
        return "http://events.example/images/" + this.image;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.uid);
        parcel.writeString(this.name);
        parcel.writeString(this.intro);
        parcel.writeString(this.image);
        parcel.writeString(this.includes);
        parcel.writeString(this.skills);
    }

    public String toString() {
        // Shows only the uid, or an empty string when it is null.
        return this.uid != null?this.uid:"";
    }

    public Workshop(String uid, String name, String intro, String image, String includes, String skills) {
        this.uid = uid;
        this.name = name;
        this.intro = intro;
        this.image = image;
        this.includes = includes;
        this.skills = skills;
    }

    /**
     * Builds an instance with all six fields null.
     */
    public Workshop() {
        this(null, null, null, null, null, null);
    }
    @Override
    public int hashCode() {
        // Only uid contributes and null gives 0, so a Workshop hashes the same as its uid string.
        String uid = this.uid;
        return uid != null ? uid.hashCode() : 0;
    }

    // A plain uid string counts as equal to this workshop
    @Override
    public boolean equals(Object other) {
        // Any other Workshop falls back to identity through super.equals, so matching uids alone
        // do not make two Workshop instances equal.
        if(other instanceof String && Intrinsics.areEqual(this.uid, other)) {
            return true;
        }
        return super.equals(other);
    }
}
