/*
 * Reads app data strings from the private "app-data" shared preferences and falls back to bundled
 * string resources for the event name and date. getStoredValue returns null when the context is
 * null or the key has no stored string, and each getter calls it and, on null, reads its resource
 * instead. The one shared instance is built in the static block, and the enum supplies the
 * preference key strings.
 */
package app.glide;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblelio.app.R;

public final class AppDataStore {
    public static final AppDataStore instance;

    public final String getStoredValue(Context context, AppDataStore.AppDataKey key) {
        // A null context yields null instead of throwing.
        SharedPreferences preferences = context != null ? context.getSharedPreferences("app-data", Context.MODE_PRIVATE) : null;
        String value;
        if (preferences != null) {
            // A missing key gives null, which is what sends the getters below to their resource
            // fallback.
            value = preferences.getString(key.value, null);
        } else {
            value = null;
        }

        return value;
    }

    // Stored value, or the bundled string resource when none is stored.
    public final String getEventName(Context context) {
        String eventName = this.getStoredValue(context, AppDataStore.AppDataKey.APP_NAME);
        if (eventName == null) {
            eventName = context != null ? context.getString(R.string.app_event_name) : null;
        }

        return eventName;
    }

    public final String getEventDate(Context context) {
        String eventDate = this.getStoredValue(context, AppDataStore.AppDataKey.APP_DATE);
        // Same fallback as getEventName; with a null context both steps give null.
        if (eventDate == null) {
            eventDate = context != null ? context.getString(R.string.app_event_date) : null;
        }

        return eventDate;
    }

    static {
        instance = new AppDataStore();
    }

    public static enum AppDataKey {
        APP_NAME("appname"),
        APP_DATE("appdates"),

        APP_LOGO("applogo");

        public final String value;

        private AppDataKey(String value) {
            this.value = value;
        }
    }
}
