/*
 * Shows Oration items in a RecyclerView with a name, a topic and a Glide-loaded image, and routes
 * row clicks to a ResultCallback. Each bind gives the image and label views transition names from
 * string resources. It also attaches an ItemClickListener that pairs those views with the same
 * names as FragmentNavigator extras, so the callback can run a shared-element navigation.
 * ItemClickListener reaches the items list and listener through the ViewHolder's adapter field.
 */
package app.ui.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.oblelio.app.R;

import androidx.core.view.ViewCompat;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import app.navigation.ViewIds;
import app.callback.ResultCallback;
import app.model.Oration;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import kotlin.Pair;

public final class OrationAdapter extends RecyclerView.Adapter {
	public final ArrayList <Oration> items = new ArrayList <> ( );
  /**
   * Receives the clicked Oration and its navigation extras from ItemClickListener.
   */
  public final ResultCallback listener;
	
	public OrationAdapter ( final ResultCallback listener ) {
		this.listener = listener;
	}
	
	@Override
	public int getItemCount(){
		return items.size ( );
	}
	
	@NotNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
			final View view = LayoutInflater.from(parent.getContext()).inflate( R.layout.list_item_oration, parent, false );
			return new ViewHolder(view);
		}
	
	@Override
	public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holderItem, final int position ){
		
		final ViewHolder holder  = (ViewHolder) holderItem;
		Oration item = items.get ( holder.getAdapterPosition ( ) );
		final ImageView displayImage = holder.itemView.findViewById ( ViewIds. displayIM );
		final Context imageContext = holder.itemView.getContext ( );
		// The transition name must equal the string paired with this view in the click extras
		// below; without a context it is null.
		final String imageTransitionName = imageContext != null ? imageContext.getString ( R.string.display_image_set ) : null;
		
		 ViewCompat.setTransitionName ( displayImage, imageTransitionName );
		 final TextView labelView = holder.itemView.findViewById ( ViewIds.labelTV );
		final Context labelContext = holder.itemView.getContext ( );
		// Uses the same pattern as the image: this name must match the label's pair in the extras.
		final String titleTransitionName = labelContext != null ? labelContext.getString ( R.string.display_title_set ) : null;
		 ViewCompat.setTransitionName ( labelView, titleTransitionName );
		
		// The shared views with their transition names go to the listener on click
		holder.itemView.setOnClickListener ( new ItemClickListener(holder,
		            FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new Pair[] { new Pair<> ( holder.itemView.findViewById ( ViewIds.displayIM ) ,
		                     holder.itemView.getContext().getString(R.string.display_image_set) ) ,
			                   new Pair<> ( holder.itemView.findViewById ( ViewIds.labelTV ) ,
			                     holder.itemView.getContext ( ).getString( R.string.display_title_set) ) } ) )
		);
		
		((TextView)holder.itemView.findViewById ( ViewIds.labelTV)).setText ( item.name );
		((TextView)holder.itemView.findViewById ( ViewIds.topicTV)).setText ( item.getTopic ( ) );
		
		// The image URL comes straight from the item with no prefix added, and a null value shows
		// the logo without starting a request.
		Context context = holder.itemView.getContext ( );
		final ImageView imageView = holder.itemView.findViewById ( ViewIds.displayIM );
		
		final String imageUrl = item.getImageUrl ( );
		
		try {
			if ( context == null || imageUrl == null )  {
				imageView.setImageResource ( R.drawable.trinity_logo_white );
			}
			else {
				// The logo is both the placeholder and the error image; centerCrop fills the view,
				// and ALL caches the source and transformed images on disk.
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
			// An exception while starting the load falls back to the logo instead of escaping the
			// bind.
			exception.printStackTrace ( );
			
			imageView.setImageResource ( R.drawable.trinity_logo_white
			                             );
		}
		
	}
	
	/**
	 * Keeps a reference to the enclosing adapter so ItemClickListener can reach the items and
	 * listener from the holder alone.
	 */
	public final class ViewHolder extends RecyclerView.ViewHolder{
		final OrationAdapter adapter;
		public ViewHolder(@NotNull final View itemView){
			super(itemView);
			adapter = OrationAdapter.this;
			
		}
	}
}
