/*
 * Forwards a swipe-to-refresh gesture on the gallery to the fragment's
 * refreshMainActivityViewModel, keeping no state of its own.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblelio.app.fragment.GalleryFragment;

public final class GalleryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GalleryFragment fragment;

    public GalleryRefreshListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.refreshMainActivityViewModel();
    }
}
