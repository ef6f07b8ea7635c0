/*
 * Connects the swipe-to-refresh gesture to the workshop list: each refresh callback from
 * SwipeRefreshLayout calls the held fragment's refresh method.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblelio.app.fragment.WorkshopListFragment;

public final class WorkshopListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WorkshopListFragment fragment;

    public WorkshopListRefreshListener(WorkshopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.refresh();
    }
}
