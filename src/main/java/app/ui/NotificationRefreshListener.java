/*
 * Forwards a swipe-to-refresh gesture on the notification list to the fragment's
 * refreshMainActivityViewModel, keeping no state of its own.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblelio.app.fragment.NotificationListFragment;

public final class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationListFragment fragment;

    public NotificationRefreshListener(NotificationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.refreshMainActivityViewModel();
    }
}
