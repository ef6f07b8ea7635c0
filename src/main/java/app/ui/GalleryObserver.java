/*
 * Observer built for a GalleryFragment: each non-null list of images is found through the
 * fragment's findCachedView under imageListRV and handed to the grid's adapter.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.navigation.ViewIds;
import app.model.GalleryImage;
import app.ui.feed.CategoryAdapter;

import com.oblelio.app.fragment.GalleryFragment;

import java.util.List;

/**
 * Hands each emitted list of images to the gallery grid and stops the refresh spinner.
 */
public final class GalleryObserver<T> implements Observer<List<? extends GalleryImage>> {
    public final GalleryFragment fragment;

    public GalleryObserver(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<? extends GalleryImage> list) {
        // A null list changes nothing.
        if (list != null) {
            RecyclerView listView = (RecyclerView) this.fragment.findCachedView(ViewIds.imageListRV);
            // The cast expects a CategoryAdapter on this list; setItems receives the whole emitted
            // list at once.
            CategoryAdapter adapter = (CategoryAdapter) listView.getAdapter();
            adapter.setItems(list);
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(ViewIds.refreshSRL);
            // Turned off only once images have arrived, so the spinner stays on while a fetch is
            // pending.
            refreshLayout.setRefreshing(false);
        }
    }
}
