/*
 * Builds navigation directions that carry a url to the web-view destination. The shared factory
 * wraps a url in an ActionToWebView. That action supplies the action id and a Bundle holding the
 * url, and it compares equal to another action by url alone.
 */
package app.navigation;

import android.os.Bundle;

import com.oblelio.app.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainNavDirections {
  /**
   * One shared factory instance; the null argument only fills the constructor's marker parameter.
   */
  public static final NavDirectionsFactory factory = new NavDirectionsFactory(null);

  public static final class ActionToWebView implements NavDirections {
    public final String url;

    public ActionToWebView(String url) {
      this.url = url;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_webViewFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The receiving destination has to read the same "url" key; a null url is stored as a null
      // entry.
      bundle.putString("url", this.url);
      return bundle;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
          return true;
      }
      // Intrinsics.areEqual handles null, so two actions with null urls compare equal.
      return (obj instanceof ActionToWebView) && Intrinsics.areEqual(this.url, ((ActionToWebView) obj).url);
    }

    @Override
    public int hashCode() {
      // Returning 0 for a null url keeps hashCode in line with equals.
      return this.url != null ? this.url.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "ActionGlobalWebViewFragment(url=" + this.url + ')';
    }
  }

  public static final class NavDirectionsFactory {
    public NavDirectionsFactory(DefaultConstructorMarker marker) {
    }

    /**
     * Each call makes a new action, but two calls with the same url give equal objects.
     */
    public final NavDirections createAction(String url) {
      return new ActionToWebView(url);
    }
  }
}
