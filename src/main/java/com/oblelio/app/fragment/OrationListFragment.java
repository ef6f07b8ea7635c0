/*
 * Lists orations in a single-column grid with pull to refresh and plays an oration's video when
 * one is tapped. The adapter receives this fragment as its result callback, and an observer given
 * this fragment is registered on the main view model's orations for the view's lifetime. onResult
 * acts only on Oration items with a non-blank link and hands the link to the YouTube launcher.
 * Views are found through a per-view cache emptied when the view is destroyed.
 */
package com.oblelio.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblelio.app.R;
import app.callback.ResultCallback;
import app.connectivity.NavigableFragment;
import app.glide.YouTubeLauncher;
import app.model.Oration;
import app.navigation.ViewIds;
import app.ui.OrationListObserver;
import app.ui.OrationRefreshListener;
import app.ui.feed.OrationAdapter;
import com.oblelio.app.viewmodels.MainActivityViewModel;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class OrationListFragment extends NavigableFragment implements ResultCallback {
    public HashMap viewCache;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oration_list, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        SwipeRefreshLayout refreshSRL = (SwipeRefreshLayout) findCachedView(ViewIds.refreshSRL);
        // The spinner stays on until setRefreshing(false) is called.
        refreshSRL.setRefreshing(true);
        refreshSRL.setOnRefreshListener(new OrationRefreshListener(this));

        OrationAdapter adapter = new OrationAdapter(this);
        RecyclerView orationListRV = (RecyclerView) findCachedView(ViewIds.orationListRV);
        // A span count of 1 gives one item per row.
        orationListRV.setLayoutManager(new GridLayoutManager(getContext(), 1));
        orationListRV.setAdapter(adapter);

        MainActivityViewModel mainViewModel = getMainActivityViewModel();
        // Nothing is observed without a view model; the observer is removed with the view's
        // lifecycle.
        if (mainViewModel != null) {
            mainViewModel.getOrations().observe(getViewLifecycleOwner(), new OrationListObserver(this));
        }

    }

    @Override
    public void onResult(@NotNull Object obj, @NotNull Navigator.Extras navigationExtras) {
        // Other result types are ignored, and orations play without any navigation.
        if (obj instanceof Oration) {
            String link = ((Oration) obj).link;

            // isBlank also rejects empty and whitespace-only links.
            if (link == null || StringsKt.isBlank(link)) {
                // There is no video to play
                return;
            }

            YouTubeLauncher.INSTANCE.playVideo(getActivity(), ((Oration) obj).link);
        }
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

    /**
     * A miss searches getView() and stores even a null result, which is retried next time; a null
     * root returns null without caching.
     */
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
