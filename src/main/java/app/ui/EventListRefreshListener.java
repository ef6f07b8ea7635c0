/*
 * Forwards a swipe-to-refresh gesture on the event list to the fragment's
 * refreshMainActivityViewModel, keeping no state of its own.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblelio.app.fragment.EventListFragment;

public final class EventListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EventListFragment fragment;

    public EventListRefreshListener(EventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.refreshMainActivityViewModel();
    }
}
