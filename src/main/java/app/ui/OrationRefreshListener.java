/*
 * Forwards a swipe-to-refresh gesture on the oration list to the fragment's
 * refreshMainActivityViewModel, keeping no state of its own.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblelio.app.fragment.OrationListFragment;

public final class OrationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OrationListFragment fragment;

    public OrationRefreshListener(OrationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.refreshMainActivityViewModel();
    }
}
