/*
 * Observer built for a WorkshopListFragment, which registers it on the view model's workshops;
 * each non-null list goes to the CategoryAdapter that the fragment installs on its grid.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.navigation.ViewIds;
import app.model.Workshop;
import app.ui.feed.CategoryAdapter;

import com.oblelio.app.fragment.WorkshopListFragment;

import java.util.List;

/**
 * Hands each emitted list of workshops to the workshop grid and stops the refresh spinner.
 */
public final class WorkshopListObserver<T> implements Observer<List<? extends Workshop>> {
    public final WorkshopListFragment fragment;

    public WorkshopListObserver(WorkshopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<? extends Workshop> list) {
        // A null list changes nothing.
        if (list != null) {
            // eventsListRV is the same id WorkshopListFragment uses for its workshop grid, so the
            // lookup finds that grid.
            RecyclerView listView = (RecyclerView) this.fragment.findCachedView(ViewIds.eventsListRV);
            CategoryAdapter adapter = (CategoryAdapter) listView.getAdapter();
            adapter.setItems(list);
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(ViewIds.refreshSRL);
            // onViewCreated turns the spinner on before observing; it goes off here when the first
            // list arrives and after each later one.
            refreshLayout.setRefreshing(false);
        }
    }
}
