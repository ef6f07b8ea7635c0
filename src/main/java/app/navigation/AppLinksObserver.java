/*
 * Saves each AppLink from an observed list into the private "app-links" SharedPreferences as
 * linkFor mapped to url, skipping the write when there is no activity or the list is null or
 * empty.
 */
package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblelio.app.MainActivity;

import app.model.AppLink;

import androidx.lifecycle.Observer;

import java.util.List;

public final class AppLinksObserver<T> implements Observer {
  public final MainActivity activity;

  public AppLinksObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object t) {
    List<AppLink> appLinkList = (List<AppLink>) t;
    if (this.activity == null || (appLinkList == null || appLinkList.isEmpty())) {
        return;
    }

    SharedPreferences.Editor appLinksPrefsEditor = this.activity.getSharedPreferences("app-links", Context.MODE_PRIVATE).edit();
    for (AppLink appLink : appLinkList) {
      // Both sides fall back to "", so a null url stores an empty string and never removes the
      // key; when two links share a linkFor, the last one in the list wins.
      appLinksPrefsEditor.putString(appLink.linkFor != null ? appLink.linkFor : "", appLink.url != null ? appLink.url : "");
    }


    // A single apply persists every staged link.
    appLinksPrefsEditor.apply();
  }
}
