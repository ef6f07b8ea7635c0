/*
 * Forwards a click on an oration row to the adapter's ResultCallback. It passes the row's item and
 * the shared-element extras built when the row was bound.
 */
package app.ui.feed;

import android.view.View;

import androidx.navigation.fragment.FragmentNavigator;

public final class ItemClickListener implements View.OnClickListener {
	public final OrationAdapter.ViewHolder holder ;
	public final FragmentNavigator.Extras transitionPairs;
	
	@Override
	public final void onClick( View view ) {
		// The position is read at click time, so the item passed is the one at the row's current
		// adapter position.
		holder.adapter.listener.onResult ( holder.adapter.items.get ( holder.getAdapterPosition ( ) ) , transitionPairs );
	}
	
	public ItemClickListener( final OrationAdapter.ViewHolder holder , final FragmentNavigator.Extras transitionPair ) {
		this.holder = holder;
		transitionPairs = transitionPair;
	}
}
