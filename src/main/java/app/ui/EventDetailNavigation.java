/*
 * Exposes one navigation action from the event detail screen to the web view, handing the url to
 * MainNavDirections.factory.createAction to build it.
 */
package app.ui;

import androidx.navigation.NavDirections;

import app.navigation.MainNavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventDetailNavigation {
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        public final NavDirections actionToWebView(String url) {
            return MainNavDirections.factory.createAction(url);
        }
    }
}
