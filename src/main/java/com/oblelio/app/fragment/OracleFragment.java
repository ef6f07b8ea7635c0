/*
 * Inflates the fixed fragment_oracle layout and does nothing further with it; when the view is
 * destroyed, the id-to-view cache is emptied if it was ever created.
 */
package com.oblelio.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblelio.app.R;
import app.connectivity.NavigableFragment;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class OracleFragment extends NavigableFragment {
    public HashMap viewCache;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oracle, container, false);
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            // Clearing keeps the map but drops every entry; a null map is left null.
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
