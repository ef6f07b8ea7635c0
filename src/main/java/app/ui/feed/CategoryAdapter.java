/*
 * Shows a list of mixed category items (events, orations, workshops, gallery images) and turns a
 * tap on a row into a navigation request. setItems replaces the internal list, and
 * onBindViewHolder picks a branch by the item's runtime type to fill the label and load the image
 * with Glide. On each bind it also builds shared-element extras that pair the image and label
 * views with transition names. It attaches a CategoryItemClickListener, which later sends the
 * tapped item and those extras to the ResultCallback.
 */
package app.ui.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblelio.app.R;

import androidx.core.view.ViewCompat;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import app.navigation.ViewIds;
import app.callback.ResultCallback;
import app.model.Event;
import app.model.GalleryImage;
import app.model.Oration;
import app.model.Workshop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/** Binds category items (events, orations, workshops, gallery images) to list_item_category views. */
public final class CategoryAdapter extends RecyclerView.Adapter {
  /**
   * Backing list for every row; setItems replaces it, and binding and CategoryItemClickListener
   * both read it by the holder's adapter position. Types other than the four handled ones bind as
   * a blank row.
   */
  public final ArrayList<Object> items;

  /**
   * Receives the tapped item plus its shared-element extras; CategoryItemClickListener calls it
   * without a null check.
   */
  public final ResultCallback listener;
  
  /**
   * Clears before adding, so afterwards the list holds exactly the given elements in order;
   * notifyDataSetChanged then rebinds every visible row.
   */
  public final void setItems(List<? extends Object> items) {
    this.items.clear();
    this.items.addAll(items);
    this.notifyDataSetChanged();
  }
  
  @Override
  public int getItemCount() {
    // Every item is shown, unlike HomeAdapter, which caps its count at five.
    return this.items.size();
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
    // passed so the layout's params resolve.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false);
    return new CategoryViewHolder(view);
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holderItem, int position) {
    CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) holderItem;
    // Reads the item at the holder's current adapter position rather than the position argument,
    // the same lookup the click listener uses later.
    Object item = holder.getAdapter().items.get(holder.getAdapterPosition());
    ImageView view = (ImageView) holder.itemView.findViewById(ViewIds.displayIM);
    Context context = holder.itemView.getContext();
    // Every row gets the same transition name from the string resource; with no context the name
    // is set to null.
    ViewCompat.setTransitionName(view, context != null ? context.getString(R.string.display_image_set) : null);
    TextView label = (TextView) holder.itemView.findViewById(ViewIds.labelTV);
    Context labelContext = holder.itemView.getContext();
    ViewCompat.setTransitionName(label, labelContext != null ? labelContext.getString(R.string.display_title_set) : null);

    // Shared elements for the transition to the detail screen.
    Pair[] sharedElements = new Pair[]{
            new Pair<>((ImageView) holder.itemView.findViewById(ViewIds.displayIM), holder.itemView.getContext().getString(R.string.display_image_set)),
            new Pair<>((TextView) holder.itemView.findViewById(ViewIds.labelTV), holder.itemView.getContext().getString(R.string.display_title_set))
    };
    // Packs the image→name and label→name pairs into navigation extras, built fresh on each bind
    // so they refer to this row's views.
    final FragmentNavigator.Extras sharedViews = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(sharedElements);
    TextView visibleLabel = (TextView) holder.itemView.findViewById(ViewIds.labelTV);
    // Views are recycled and the GalleryImage branch hides the label, so without this reset a row
    // reused from a gallery image would keep a missing label.
    visibleLabel.setVisibility(View.VISIBLE);

    // Dispatches on the item's runtime type; the four known branches share the same image loading
    // steps and differ only in how the label is filled.
    if (item instanceof Event) {
      TextView eventLabel = (TextView) holder.itemView.findViewById(ViewIds.labelTV);
      Event event = (Event) item;
      eventLabel.setText(event.name);
      Context imageContext = holder.itemView.getContext();
      ImageView imageView = (ImageView) holder.itemView.findViewById(ViewIds.displayIM);
      String imageUrl = event.getImageUrl();

      try {
        // Glide runs only when both a context and an image URL exist; otherwise the placeholder
        // drawable is set directly.
        if (imageContext != null && imageUrl != null) {
          // Shows the placeholder while loading and the same drawable on a failed load, crops to
          // fill the view, and caches with DiskCacheStrategy.ALL.
          BaseRequestOptions<RequestOptions> options = new RequestOptions();
          options.placeholder(R.drawable.trinity_logo_white);
          options.centerCrop();
          options.error(R.drawable.trinity_logo_white);
          options.diskCacheStrategy(DiskCacheStrategy.ALL);
          RequestBuilder<Drawable> request = Glide.with(imageContext).load(imageUrl).apply(options);
          // Starts an asynchronous load into the image view.
          request.into(imageView);
        } else {
          imageView.setImageResource(R.drawable.trinity_logo_white);
        }
      } catch (Exception exception) {
        // Any exception while building or starting the request is logged, and the placeholder is
        // set so the row does not keep an image from a recycled item.
        exception.printStackTrace();
        imageView.setImageResource(R.drawable.trinity_logo_white);
      }
    } else if (item instanceof Oration) {
      TextView orationLabel = (TextView) holder.itemView.findViewById(ViewIds.labelTV);
      Oration oration = (Oration) item;
      // Two-line label: the name, then the topic on the next line, e.g. "Name\nTopic".
      orationLabel.setText(oration.name + "\n" + oration.getTopic());
      Context imageContext = holder.itemView.getContext();
      ImageView imageView = (ImageView) holder.itemView.findViewById(ViewIds.displayIM);
      String imageUrl = oration.getImageUrl();

      try {
        if (imageContext != null && imageUrl != null) {
          BaseRequestOptions<RequestOptions> options = new RequestOptions();
          options.placeholder(R.drawable.trinity_logo_white);
          options.centerCrop();
          options.error(R.drawable.trinity_logo_white);
          options.diskCacheStrategy(DiskCacheStrategy.ALL);
          RequestBuilder<Drawable> request = Glide.with(imageContext).load(imageUrl).apply(options);
          request.into(imageView);
        } else {
          imageView.setImageResource(R.drawable.trinity_logo_white);
        }
      } catch (Exception exception) {
        exception.printStackTrace();
        imageView.setImageResource(R.drawable.trinity_logo_white);
      }
    } else if (item instanceof Workshop) {
      TextView workshopLabel = (TextView) holder.itemView.findViewById(ViewIds.labelTV);
      Workshop workshop = (Workshop) item;
      workshopLabel.setText(workshop.name);
      Context imageContext = holder.itemView.getContext();
      ImageView imageView = (ImageView) holder.itemView.findViewById(ViewIds.displayIM);
      String imageUrl = workshop.getImageUrl();

      try {
        if (imageContext != null && imageUrl != null) {
          BaseRequestOptions<RequestOptions> options = new RequestOptions();
          options.placeholder(R.drawable.trinity_logo_white);
          options.centerCrop();
          options.error(R.drawable.trinity_logo_white);
          options.diskCacheStrategy(DiskCacheStrategy.ALL);
          RequestBuilder<Drawable> request = Glide.with(imageContext).load(imageUrl).apply(options);
          request.into(imageView);
        } else {
          imageView.setImageResource(R.drawable.trinity_logo_white);
        }
      } catch (Exception exception) {
        exception.printStackTrace();
        imageView.setImageResource(R.drawable.trinity_logo_white);
      }
    } else if (item instanceof GalleryImage) {
      // Gallery images show no label.
      TextView galleryLabel = (TextView) holder.itemView.findViewById(ViewIds.labelTV);
      // GONE removes the label from layout entirely instead of only hiding it.
      galleryLabel.setVisibility(View.GONE);
      Context imageContext = holder.itemView.getContext();
      ImageView imageView = (ImageView) holder.itemView.findViewById(ViewIds.displayIM);
      String imageUrl = ((GalleryImage) item).getImageUrl();

      try {
        if (imageContext != null && imageUrl != null) {
          BaseRequestOptions<RequestOptions> options = new RequestOptions();
          options.placeholder(R.drawable.trinity_logo_white);
          options.centerCrop();
          options.error(R.drawable.trinity_logo_white);
          options.diskCacheStrategy(DiskCacheStrategy.ALL);
          RequestBuilder<Drawable> request = Glide.with(imageContext).load(imageUrl).apply(options);
          request.into(imageView);
        } else {
          imageView.setImageResource(R.drawable.trinity_logo_white);
        }
      } catch (Exception exception) {
        exception.printStackTrace();
        imageView.setImageResource(R.drawable.trinity_logo_white);
      }
    } else {
      TextView emptyLabel = (TextView) holder.itemView.findViewById(ViewIds.labelTV);
      // Unknown types clear both text and image so that no stale content from a recycled row
      // remains.
      emptyLabel.setText(null);
      ((ImageView) holder.itemView.findViewById(ViewIds.displayIM)).setImageDrawable(null);
    }

    // A new listener per bind, holding this holder and these extras.
    holder.itemView.setOnClickListener(new CategoryItemClickListener(holder, sharedViews));
  }
  
  /**
   * Starts with an empty list; rows appear only after setItems.
   */
  public CategoryAdapter(ResultCallback listener) {
    super();
    this.listener = listener;
    this.items = new ArrayList<>();
  }
  
  public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public CategoryViewHolder(View itemView) {
      super(itemView);
    }

    /** Returns the adapter that created this holder. */
    CategoryAdapter getAdapter() {
      // The holder is an inner class, so this returns the enclosing adapter instance that created
      // it.
      return CategoryAdapter.this;
    }
  }
}
