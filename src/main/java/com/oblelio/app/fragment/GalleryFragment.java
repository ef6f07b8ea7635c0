/*
 * Shows gallery images in a three-column grid, fed by the images LiveData of MainActivityViewModel
 * for as long as the view lives. Taps come back through onResult and open the image full screen in
 * a dialog. Pull-to-refresh asks the ViewModel to fetch the gallery again. All views are reached
 * through a per-fragment cache that onDestroyView empties.
 */
package com.oblelio.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblelio.app.R;
import app.navigation.ViewIds;
import app.ui.FullScreenImageDialogFragment;
import app.ui.GalleryObserver;
import app.ui.GalleryRefreshListener;
import app.ui.feed.CategoryAdapter;
import app.connectivity.NavigableFragment;
import app.callback.ResultCallback;
import app.model.GalleryImage;
import com.oblelio.app.viewmodels.MainActivityViewModel;

import java.util.HashMap;

public final class GalleryFragment extends NavigableFragment implements ResultCallback {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_gallery, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // Starts with the spinner on; this method never turns it off.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.findCachedView(ViewIds.refreshSRL);
    refreshLayout.setRefreshing(true);
    ((SwipeRefreshLayout)this.findCachedView(ViewIds.refreshSRL)).setOnRefreshListener(new GalleryRefreshListener(this));
    // The adapter receives this fragment as its ResultCallback, so a tap on an image arrives in
    // onResult.
    CategoryAdapter adapter = new CategoryAdapter(this);
    RecyclerView imageList = (RecyclerView)this.findCachedView(ViewIds.imageListRV);
    imageList.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
    imageList = (RecyclerView)this.findCachedView(ViewIds.imageListRV);
    imageList.setAdapter(adapter);
    MainActivityViewModel viewModel = this.getMainActivityViewModel();
    if (viewModel != null) {
      viewModel.getImages().observe(this.getViewLifecycleOwner(), new GalleryObserver(this));
    }
  }

  @Override public void onResult(Object obj, Navigator.Extras extras) {
    // Only GalleryImage results open the dialog. Appending to "" turns the URL into a String, and
    // a null imageUrl becomes the text "null" rather than null. The child fragment manager ties
    // the dialog to this fragment.
    if (obj instanceof GalleryImage) {
      FullScreenImageDialogFragment.ImageDialogFactory dialogFactory = FullScreenImageDialogFragment.factory;
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      StringBuilder imageUrl = new StringBuilder();
      imageUrl.append("");
      imageUrl.append(((GalleryImage)obj).imageUrl);
      dialogFactory.show(childFragmentManager, imageUrl.toString());
    }
  }

  /**
   * Pull to refresh reloads the gallery.
   */
  @Override public void refreshMainActivityViewModel() {
    // Without a ViewModel the refresh does nothing.
    MainActivityViewModel viewModel = this.getMainActivityViewModel();
    if (viewModel != null) {
      viewModel.fetchGallery();
    }
  }

  @Override public void onDestroyView() {
    // Clearing the cache keeps a recreated view from getting views of the old layout.
    super.onDestroyView();
    this.clearFindViewByIdCache();
  }

  /**
   * Returns null while there is no root view; ids not found are stored as null and looked up again
   * next time.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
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
