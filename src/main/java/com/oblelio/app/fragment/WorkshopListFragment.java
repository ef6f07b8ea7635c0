/*
 * Shows workshops in a three-column grid fed by the activity's shared view model. onViewCreated
 * turns the spinner on, wires pull-to-refresh and the adapter, then observes the workshops with
 * the view's lifecycle. refresh reloads through the base class, and onResult turns a tapped
 * workshop into navigation to its details.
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
import app.ui.WorkshopListFragmentDirections;
import app.ui.WorkshopListObserver;
import app.ui.WorkshopListRefreshListener;
import app.ui.feed.CategoryAdapter;
import app.connectivity.NavigableFragment;
import app.callback.ResultCallback;
import app.model.Workshop;
import com.oblelio.app.viewmodels.MainActivityViewModel;

/**
 * Grid of workshops. The adapter reports taps back through onResult.
 */
public final class WorkshopListFragment extends NavigableFragment implements ResultCallback {

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_workshop_list, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.findCachedView(ViewIds.refreshSRL);
    // The spinner stays on until the observer gets a list and turns it off.
    refreshLayout.setRefreshing(true);
    refreshLayout.setOnRefreshListener(new WorkshopListRefreshListener(this));
    CategoryAdapter adapter = new CategoryAdapter(this);
    RecyclerView workshopsList = (RecyclerView) this.findCachedView(ViewIds.eventsListRV);
    // Three cells per row.
    workshopsList.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
    workshopsList.setAdapter(adapter);
    MainActivityViewModel viewModel = this.getMainActivityViewModel();
    // Null when no activity hosts the fragment; then nothing is observed and the spinner stays on.
    if (viewModel != null) {
      // Bound to the view's lifecycle, so updates stop once the view is destroyed and the observer
      // never reaches a missing view.
      viewModel.getWorkshops().observe(this.getViewLifecycleOwner(), new WorkshopListObserver(this));
    }
  }

  /**
   * Pull to refresh: fetches the events, orations and workshops again.
   */
  public final void refresh() {
    this.refreshMainActivityViewModel();
  }

  @Override
  public void onResult(Object obj, Navigator.Extras extras) {
    // Results that are not Workshop are ignored. A null uid becomes "".
    if (obj instanceof Workshop) {
      String uid = ((Workshop) obj).uid;
      if (uid == null) {
        uid = "";
      }

      // The adapter's extras go to navigation unchanged.
      this.navigateTo(WorkshopListFragmentDirections.Companion.createWorkshopDetailsAction(uid), extras);
    }
  }
}
