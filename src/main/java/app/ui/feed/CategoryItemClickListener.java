/*
 * Forwards a tap on a category row to the adapter's listener. It passes the item at the holder's
 * current adapter position along with the shared-element extras captured when the row was bound.
 */
package app.ui.feed;

import android.view.View;

import androidx.navigation.fragment.FragmentNavigator;

public final class CategoryItemClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View it) {
    CategoryAdapter categoryAdapter = this.holder.getAdapter();
    categoryAdapter.listener.onResult(categoryAdapter.items.get(this.holder.getAdapterPosition()), this.sharedViews);
  }

  public CategoryItemClickListener(CategoryAdapter.CategoryViewHolder holder, FragmentNavigator.Extras sharedViews) {
    super();
    this.holder = holder;
    this.sharedViews = sharedViews;
  }

  public final CategoryAdapter.CategoryViewHolder holder;
  public final FragmentNavigator.Extras sharedViews;
}
