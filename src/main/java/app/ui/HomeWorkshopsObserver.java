package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.navigation.ViewIds;
import app.model.Workshop;
import app.ui.feed.HomeAdapter;

import com.oblelio.app.fragment.HomeFragment;

import java.util.List;

/**
 * Hands each emitted list of workshops to the home screen's workshops carousel and stops the
 * refresh spinner.
 */
public final class HomeWorkshopsObserver<T> implements Observer<List<? extends Workshop>> {
    public final HomeFragment fragment;

    public HomeWorkshopsObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<? extends Workshop> list) {
        // A null list changes nothing.
        if (list != null) {
            RecyclerView listView = (RecyclerView) this.fragment.findCachedView(ViewIds.workshopsListRV);
            HomeAdapter adapter = (HomeAdapter) listView.getAdapter();
            adapter.setItems(list);
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(ViewIds.refreshSRL);
            refreshLayout.setRefreshing(false);
        }
    }
}
