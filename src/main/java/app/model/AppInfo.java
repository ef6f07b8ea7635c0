/*
 * Mutable pair of strings read from the "item" and "itemvalue" JSON keys, compared and hashed by
 * value over both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfo
{
    @SerializedName("item")
    public String item;
    @SerializedName("itemvalue")
    public String itemValue;

    @Override
    public int hashCode() {
        String item = this.item;
        // Example: with both fields null the hash is 0*31 + 0 = 0; with only item set it is
        // item.hashCode()*31.
        int result = (item != null ? item.hashCode() : 0) * 31;
        String itemValue = this.itemValue;
        return result + (itemValue != null ? itemValue.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // Hash and equality follow the current field values, which are public and can be
        // reassigned; null matches null.
        if (this != other) {
            if (other instanceof AppInfo) {
                AppInfo that = (AppInfo)other;
                if (Intrinsics.areEqual(this.item, that.item) && Intrinsics.areEqual(this.itemValue, that.itemValue)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "AppInfo(item=" + this.item + ", itemValue=" + this.itemValue + ")";
    }
}
