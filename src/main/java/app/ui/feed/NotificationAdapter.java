/*
 * Shows Notification items in a RecyclerView. Each row gets title, body and time text, plus an
 * image that Glide loads from a fixed images path when the item names one; otherwise the image is
 * hidden. Callers fill the public items list directly. The adapter keeps no listener and sets no
 * click handling.
 */
package app.ui.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.oblelio.app.R;

import app.navigation.ViewIds;
import app.callback.ResultCallback;
import app.model.Notification;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class NotificationAdapter extends RecyclerView.Adapter {
	/**
	 * Filled from outside; getItemCount and binding read it directly, so changes show only once
	 * the adapter is notified.
	 */
	public final ArrayList <Notification> items = new ArrayList<> ( );
	
	public NotificationAdapter ( ) {
	}
	
	// Neither argument is used.
	public NotificationAdapter ( final ResultCallback listener , final int mask ) {
	}
	
	@Override
	public int getItemCount(){
		return items.size ( );
	}
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
		final View view = LayoutInflater.from ( parent.getContext ( ) ).inflate (R.layout.list_item_notification,parent,false);
		return new ViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderItem, int position ){
		final ViewHolder holder  = (ViewHolder) holderItem;
		// The item is looked up by getAdapterPosition rather than by the position argument.
		Notification item = items.get ( holder.getAdapterPosition ( ) );
		((TextView)holder.itemView.findViewById ( ViewIds.titleTV)).setText ( item.title );
		((TextView)holder.itemView.findViewById ( ViewIds.contentTV)).setText ( item.body );
		((TextView)holder.itemView.findViewById ( ViewIds.dateTimeTV)).setText ( item.time );
		// No image name, or only whitespace: hide the image
		if ( item.imageUrl == null || StringsKt.isBlank ( item.imageUrl ) ) {
			// The drawable is cleared as well as hidden, so a recycled row keeps no picture from
			// its previous item.
			ImageView display = holder.itemView.findViewById ( ViewIds.displayIM );
			display.setImageDrawable ( null );
			display.setVisibility ( View.GONE );
		}
		else {
			final ImageView imageView = holder.itemView.findViewById ( ViewIds.displayIM );
			
			Context context = holder.itemView.getContext ( );
			String imageUrl = "http://app-server.example/images/"+item.imageUrl;
			try {
				if ( context == null || imageUrl == null )  {
					imageView.setImageResource ( R.drawable.trinity_logo_white );
				}
				else {
					// The logo serves as both the loading placeholder and the error image.
					// centerCrop fills the view, and DiskCacheStrategy.ALL keeps both the source
					// and the transformed image on disk.
					RequestOptions requestOptions = new RequestOptions ( );
					requestOptions.placeholder ( R.drawable.trinity_logo_white );
					requestOptions.centerCrop ( );
					requestOptions.error ( R.drawable.trinity_logo_white );
					requestOptions.diskCacheStrategy ( DiskCacheStrategy.ALL );
					
					Glide.with ( context )
					     .load ( imageUrl )
					     .apply ( requestOptions )
					     .into ( imageView )
					;
				}
			}
			catch ( Exception exception ) {
				// An exception while starting the load falls back to the logo instead of escaping
				// the bind.
				exception.printStackTrace ( );
				
				imageView.setImageResource ( R.drawable.trinity_logo_white
				                             );
			}
			// Visibility is set back explicitly because a recycled row may have been hidden by the
			// blank-image branch.
			imageView.setVisibility ( View.VISIBLE );
		}
	}
	/**
	 * Holds only the row view; each bind finds the child views by id.
	 */
	public final class ViewHolder extends RecyclerView.ViewHolder{
		public ViewHolder( final View itemView){
			super (itemView);
		}
	}
	
}
