/*
 * Web page fragment that loads the contact URL stored under ContentPage.CONTACT.value in the
 * "app-links" SharedPreferences. Its viewCache hides the base class's field. Because the base
 * class reaches views through the overridden findCachedView and clearFindViewByIdCache, both
 * classes share this cache.
 */
package com.oblelio.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.oblelio.app.base.WebViewFragment;
import app.glide.ContentPage;

import java.util.HashMap;

public final class ContactUsFragment extends WebViewFragment {

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Calling super first configures the WebView and attaches PageClient before the stored URL is
    // loaded.
    super.onViewCreated(view, savedInstanceState);
    Context context = this.getContext();
    ContentPage linkType = ContentPage.CONTACT;
    SharedPreferences preferences;
    if (context != null) {
      preferences = context.getSharedPreferences("app-links", Context.MODE_PRIVATE);
    } else {
      preferences = null;
    }

    String url;
    // The URL is "" whenever there is no Context or nothing is stored under the CONTACT key. With
    // a null Context, for example, preferences stay null and "" is loaded.
    lookup:
    {
      if (preferences != null) {
        url = preferences.getString(linkType.value, "");
        if (url != null) {
          break lookup;
        }
      }

      url = "";
    }

    this.loadUrl(url);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearFindViewByIdCache();
  }

  @Override
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void clearFindViewByIdCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  public HashMap viewCache;
}
