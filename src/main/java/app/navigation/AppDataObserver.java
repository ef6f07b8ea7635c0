/*
 * Saves each AppInfo from an observed list into the private "app-data" SharedPreferences, keyed by
 * item with itemValue as the value, staging every entry on one editor and applying once at the
 * end.
 */
package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblelio.app.MainActivity;

import app.model.AppInfo;

import androidx.lifecycle.Observer;

import java.util.List;

public final class AppDataObserver<T> implements Observer {
  public final MainActivity activity;

  public AppDataObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object t) {
    List<AppInfo> appInfoList = (List<AppInfo>) t;
    // A null or empty list writes nothing, and keys already stored are never cleared here.
    if (this.activity == null || (appInfoList == null || appInfoList.isEmpty())) {
        return;
    }

    SharedPreferences.Editor appDataPrefsEditor = this.activity.getSharedPreferences("app-data", Context.MODE_PRIVATE).edit();
    for (AppInfo appInfo : appInfoList) {
      // A null item is stored under the empty key, and when two entries share a key the later one
      // wins; a null itemValue makes putString act as a remove of that key.
      appDataPrefsEditor.putString(appInfo.item != null ? appInfo.item : "", appInfo.itemValue);
    }
    // One apply commits the whole batch in the background.
    appDataPrefsEditor.apply();
  }
}
