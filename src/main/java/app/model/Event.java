/*
 * Event record deserialized from JSON keys prefixed "eve" and passed between Android components as
 * a Parcelable. writeToParcel and Creator.createFromParcel handle the seven strings in the same
 * order: uid, name, image, worth, intro, rules, prizes. A new field must go at the same position
 * on both sides. Hashing rests on uid alone.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Event implements Parcelable
{
    public static final class Creator implements Parcelable.Creator<Event>
    {

        /**
         * Java evaluates arguments left to right, so each read maps to the constructor parameter
         * in the order writeToParcel wrote it.
         */
        public Event createFromParcel(Parcel parcel) {
            return new Event(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public Event[] newArray(int size) {
            return new Event[size];
        }
    }

    @SerializedName("eveuid")
    public final String uid;
    @SerializedName("evename")
    public final String name;
    @SerializedName("eveimage")
    public final String image;
    @SerializedName("eveworth")
    public final String worth;
    @SerializedName("eveintro")
    public final String intro;
    @SerializedName("everules")
    public final String rules;
    @SerializedName("eveprizes")
    public final String prizes;
    public static final Event.Creator CREATOR = new Event.Creator();

    /**
     * Appends the image file name to a fixed base; a null image yields the literal text "null" at
     * the end.
     */
    public final String getImageUrl() {
        return "http://events.example/images/" + this.image;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.uid);
        parcel.writeString(this.name);
        parcel.writeString(this.image);
        parcel.writeString(this.worth);
        parcel.writeString(this.intro);
        parcel.writeString(this.rules);
        parcel.writeString(this.prizes);
    }

    /**
     * Prints only the uid, not the other six fields, and gives an empty string when uid is null.
     */
    public String toString() {
        return this.uid != null?this.uid:"";
    }

    public Event(String uid, String name, String image, String worth, String intro, String rules, String prizes) {
        this.uid = uid;
        this.name = name;
        this.image = image;
        this.worth = worth;
        this.intro = intro;
        this.rules = rules;
        this.prizes = prizes;
    }

    /**
     * No-argument form with every field null, usable by reflective deserializers.
     */
    public Event() {
        this(null, null, null, null, null, null, null);
    }
    @Override
    public int hashCode() {
        String uid = this.uid;
        return uid != null ? uid.hashCode() : 0;
    }

    // A plain uid string counts as equal to this event
    @Override
    public boolean equals(Object other) {
        // For anything other than a matching String, this falls back to Object identity, so two
        // distinct Event objects with the same uid are not equal.
        if(other instanceof String && Intrinsics.areEqual(this.uid, other)) {
            return true;
        }
        return super.equals(other);
    }
}
