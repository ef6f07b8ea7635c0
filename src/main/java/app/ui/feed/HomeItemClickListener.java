/*
 * Forwards a tap on a home row to the adapter's listener. At click time it looks up the item by
 * the holder's current adapter position and passes the shared-element extras from binding.
 */
package app.ui.feed;

import android.view.View;

import app.callback.ResultCallback;

import androidx.navigation.fragment.FragmentNavigator;

public final class HomeItemClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View it) {
    HomeAdapter homeAdapter = this.holder.getAdapter();
    ResultCallback listener = homeAdapter.listener;
    // The listener field is mutable and may be null, in which case the tap does nothing.
    if (listener != null) {
      listener.onResult(homeAdapter.items.get(this.holder.getAdapterPosition()), this.sharedViews);
    }
  }
  
  public HomeItemClickListener(HomeAdapter.HomeViewHolder holder, FragmentNavigator.Extras sharedViews) {
    super();
    this.holder = holder;
    this.sharedViews = sharedViews;
  }

  public final HomeAdapter.HomeViewHolder holder;
  public final FragmentNavigator.Extras sharedViews;
}
