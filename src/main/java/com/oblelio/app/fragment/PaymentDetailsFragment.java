/*
 * Shows the payment page in the base web view: after the base class's view setup, it reads the
 * page URL from the private "app-links" preferences under the PAYMENT key and loads it. A missing
 * context or missing entry loads an empty string. Views are found through a per-view cache emptied
 * when the view is destroyed.
 */
package com.oblelio.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.oblelio.app.base.WebViewFragment;
import app.glide.ContentPage;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class PaymentDetailsFragment extends WebViewFragment {
    /**
     * Lazily created id-to-View map, cleared in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        SharedPreferences preferences = null;
        // The base setup runs before loadUrl is called below.
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        ContentPage page = ContentPage.PAYMENT;
        if (context != null) {
            preferences = context.getSharedPreferences("app-links", Context.MODE_PRIVATE);
        }
        String link = "";
        if (preferences != null) {
            // The "" default covers a key that has never been stored.
            String stored = preferences.getString(page.value, "");
            if (stored != null) {
                link = stored;
            }
        }
        loadUrl(link);
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
