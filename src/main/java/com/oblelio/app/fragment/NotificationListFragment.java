/*
 * Shows notifications in a vertical scrolling list with pull to refresh. The spinner starts on
 * before any data is observed, the list's adapter is created here, and an observer given this
 * fragment is registered on the main view model's notifications for the view's lifetime.
 * refreshMainActivityViewModel asks the view model to fetch notifications again. Views are found
 * through a per-view cache emptied when the view is destroyed.
 */
package com.oblelio.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblelio.app.R;
import app.connectivity.NavigableFragment;
import app.navigation.ViewIds;
import app.ui.NotificationListObserver;
import app.ui.NotificationRefreshListener;
import app.ui.feed.NotificationAdapter;
import com.oblelio.app.viewmodels.MainActivityViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class NotificationListFragment extends NavigableFragment {
    /**
     * Id-to-View map filled by findCachedView and cleared when the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_list, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        SwipeRefreshLayout refreshSRL = (SwipeRefreshLayout) findCachedView(ViewIds.refreshSRL);
        refreshSRL.setRefreshing(true);
        refreshSRL.setOnRefreshListener(new NotificationRefreshListener(this));

        NotificationAdapter adapter = new NotificationAdapter(null, 1);
        RecyclerView notificationsListRV = (RecyclerView) findCachedView(ViewIds.notificationsListRV);
        notificationsListRV.setLayoutManager(new LinearLayoutManager(getContext()));
        notificationsListRV.setAdapter(adapter);

        MainActivityViewModel mainViewModel = getMainActivityViewModel();
        // No view model means no observer; tying the observer to the view lifecycle drops it when
        // the view is destroyed.
        if (mainViewModel != null) {
            mainViewModel.getNotifications().observe(getViewLifecycleOwner(), new NotificationListObserver(this));
        }

    }

    /**
     * Pull to refresh reloads the notifications.
     */
    @Override
    public void refreshMainActivityViewModel() {
        MainActivityViewModel mainViewModel = getMainActivityViewModel();
        // A null view model makes the refresh do nothing.
        if (mainViewModel != null) {
            mainViewModel.fetchNotifications();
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
     * Returns the cached view for id, searching getView() on a miss; a null result is cached but
     * retried on the next call, and a null root returns null without caching.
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
