package app.ui.feed;

import android.view.View;

import d.p.x.a.c_2;

public final class ItemClickListener implements View.OnClickListener {
	public final OrationAdapter.ViewHolder holder ;
	public final c_2 transitionPairs;
	
	@Override
	public final void onClick( View view ) {
		holder.adapter.listener.onResult ( holder.adapter.items.get ( holder.getAdapterPosition ( ) ) , transitionPairs );
	}
	
	public ItemClickListener( final OrationAdapter.ViewHolder holder , final c_2 transitionPair ) {
		this.holder = holder;
		transitionPairs = transitionPair;
	}
}
