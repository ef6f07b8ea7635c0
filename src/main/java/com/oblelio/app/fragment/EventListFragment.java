/*
 * Lists events in a three-column grid filled by a CategoryAdapter, while the events LiveData of
 * MainActivityViewModel is observed for the view's lifetime. The adapter reports taps back through
 * onResult, which navigates to the event's detail screen. Pull-to-refresh is handed to
 * EventListRefreshListener.
 */
package com.oblelio.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblelio.app.R;
import app.navigation.ViewIds;
import app.ui.EventListDirections;
import app.ui.EventListObserver;
import app.ui.EventListRefreshListener;
import app.ui.feed.CategoryAdapter;
import app.connectivity.NavigableFragment;
import app.callback.ResultCallback;
import app.model.Event;
import com.oblelio.app.viewmodels.MainActivityViewModel;

import java.util.HashMap;

public final class EventListFragment extends NavigableFragment implements ResultCallback {

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_event_list, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The spinner is switched on before any data arrives; turning it off is left to code outside
    // this method.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findCachedView(ViewIds.refreshSRL);
    refreshLayout.setRefreshing(true);
    ((SwipeRefreshLayout) this.findCachedView(ViewIds.refreshSRL))
        .setOnRefreshListener(new EventListRefreshListener(this));
    // The adapter receives this fragment as its ResultCallback, which is how taps reach onResult.
    CategoryAdapter adapter = new CategoryAdapter(this);
    RecyclerView eventsList = (RecyclerView) this.findCachedView(ViewIds.eventsListRV);
    eventsList.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
    eventsList = (RecyclerView) this.findCachedView(ViewIds.eventsListRV);
    eventsList.setAdapter(adapter);
    // Observing with the view lifecycle owner stops updates once the view is destroyed; without a
    // ViewModel nothing is observed.
    MainActivityViewModel viewModel = this.getMainActivityViewModel();
    if (viewModel != null) {
      viewModel.getEvents().observe(this.getViewLifecycleOwner(), new EventListObserver(this));
    }
  }

  @Override
  public void onResult(Object obj, Navigator.Extras extras) {
    // Other item types are ignored. A null uid is replaced by "", so the action always gets a
    // string, and the extras from the tapped item are passed on unchanged.
    if (obj instanceof Event) {
      EventListDirections.EventListActions directions = EventListDirections.factory;
      String uid = ((Event) obj).uid;
      if (uid == null) {
        uid = "";
      }

      this.navigateTo(directions.actionToEventDetails(uid), extras);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearFindViewByIdCache();
  }

  /**
   * Returns null before the view exists; an id not found is cached as null and searched again on
   * the next call.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void clearFindViewByIdCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  public HashMap viewCache;
}
