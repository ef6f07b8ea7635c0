/*
 * Forwards a swipe-to-refresh gesture on the home screen to the fragment's
 * refreshMainActivityViewModel, keeping no state of its own.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblelio.app.fragment.HomeFragment;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.refreshMainActivityViewModel();
    }
}
