/*
 * Observer built for a NotificationListFragment: each non-null list is copied into the
 * NotificationAdapter's own items list, which the adapter is then told to redraw.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.navigation.ViewIds;
import app.model.Notification;
import app.ui.feed.NotificationAdapter;

import com.oblelio.app.fragment.NotificationListFragment;

import java.util.List;

/**
 * Replaces the notification list's items with each emitted list and stops the refresh spinner.
 */
public final class NotificationListObserver<T> implements Observer<List<? extends Notification>> {
    public final NotificationListFragment fragment;

    public NotificationListObserver(NotificationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<? extends Notification> list) {
        // A null list changes nothing.
        if (list != null) {
            RecyclerView listView = (RecyclerView) this.fragment.findCachedView(ViewIds.notificationsListRV);
            NotificationAdapter adapter = (NotificationAdapter) listView.getAdapter();
            // Clearing before addAll makes the adapter hold exactly the emitted notifications
            // instead of adding to those from the last emission.
            adapter.items.clear();
            adapter.items.addAll(list);
            // The items list was changed directly, so the adapter gets no other signal;
            // notifyDataSetChanged rebinds every row.
            adapter.notifyDataSetChanged();
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(ViewIds.refreshSRL);
            // Reached only with data in hand, so the spinner ends when the new list is shown.
            refreshLayout.setRefreshing(false);
        }
    }
}
