package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.navigation.ViewIds;
import app.model.Oration;
import app.ui.feed.HomeAdapter;

import com.oblelio.app.fragment.HomeFragment;

import java.util.List;

/**
 * Hands each emitted list of orations to the home screen's orations carousel and stops the
 * refresh spinner.
 */
public final class HomeOrationsObserver<T> implements Observer<List<? extends Oration>> {
    public final HomeFragment fragment;

    public HomeOrationsObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<? extends Oration> list) {
        // A null list changes nothing.
        if (list != null) {
            RecyclerView listView = (RecyclerView) this.fragment.findCachedView(ViewIds.orationsListRV);
            HomeAdapter adapter = (HomeAdapter) listView.getAdapter();
            adapter.setItems(list);
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(ViewIds.refreshSRL);
            refreshLayout.setRefreshing(false);
        }
    }
}
