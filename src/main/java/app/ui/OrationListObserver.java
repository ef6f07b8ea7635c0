/*
 * Observer built for an OrationListFragment: each non-null list is copied into the
 * OrationAdapter's own items list, which the adapter is then told to redraw.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.navigation.ViewIds;
import app.model.Oration;
import app.ui.feed.OrationAdapter;

import com.oblelio.app.fragment.OrationListFragment;

import java.util.List;

/**
 * Replaces the oration list's items with each emitted list and stops the refresh spinner.
 */
public final class OrationListObserver<T> implements Observer<List<? extends Oration>> {
    public final OrationListFragment fragment;

    public OrationListObserver(OrationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<? extends Oration> list) {
        // A null list changes nothing.
        if (list != null) {
            RecyclerView listView = (RecyclerView) this.fragment.findCachedView(ViewIds.orationListRV);
            OrationAdapter adapter = (OrationAdapter) listView.getAdapter();
            // Clearing before addAll leaves exactly the emitted orations, not those from earlier
            // emissions as well.
            adapter.items.clear();
            adapter.items.addAll(list);
            // The list was mutated directly, so this call is what makes the RecyclerView rebind
            // its rows.
            adapter.notifyDataSetChanged();
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(ViewIds.refreshSRL);
            // Reached only with data in hand, so the spinner ends when the new list is shown.
            refreshLayout.setRefreshing(false);
        }
    }
}
