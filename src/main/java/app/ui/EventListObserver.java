/*
 * Observer built for an EventListFragment: each non-null list of events is found through the
 * fragment's findCachedView and handed to the grid's adapter.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.navigation.ViewIds;
import app.model.Event;
import app.ui.feed.CategoryAdapter;

import com.oblelio.app.fragment.EventListFragment;

import java.util.List;

/**
 * Hands each emitted list of events to the event grid and stops the refresh spinner.
 */
public final class EventListObserver<T> implements Observer<List<? extends Event>> {
    public final EventListFragment fragment;

    public EventListObserver(EventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<? extends Event> list) {
        // A null list changes nothing.
        if (list != null) {
            RecyclerView listView = (RecyclerView) this.fragment.findCachedView(ViewIds.eventsListRV);
            // The cast expects the adapter set on this RecyclerView to be a CategoryAdapter;
            // setItems receives the whole emitted list at once.
            CategoryAdapter adapter = (CategoryAdapter) listView.getAdapter();
            adapter.setItems(list);
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(ViewIds.refreshSRL);
            // Runs only after a list has arrived, so the spinner stays on until data is in.
            refreshLayout.setRefreshing(false);
        }
    }
}
