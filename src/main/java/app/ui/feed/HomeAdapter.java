/*
 * Shows a short preview of at most five events, orations or workshops in fixed-width rows, each
 * with a label and a Glide-loaded image. setItems replaces the internal list. Each bind fills a
 * row by the item's runtime type and builds shared-element extras pairing the image and label with
 * transition names. A HomeItemClickListener later sends the tapped item and those extras to the
 * listener if one is set.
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

public final class HomeAdapter extends RecyclerView.Adapter {
  public final ArrayList<Object> items;
  /**
   * Width in pixels given to every row's layout params when it is created.
   */
  public final int itemWidth;

  /**
   * Not final and may be null; HomeItemClickListener skips the callback when it is null.
   */
  public ResultCallback listener;
  
  public final void setItems(List<? extends Object> items) {
    this.items.clear();
    this.items.addAll(items);
    this.notifyDataSetChanged();
  }
  
  @Override
  public int getItemCount() {
    // Caps the count at five even though all items are kept, e.g. 8 items show 5 rows and 3 items
    // show 3.
    return this.items.size() > 5 ? 5 : this.items.size();
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home, parent, false);
    // Every row gets the fixed width from the constructor, and its height follows
    // the content.
    view.setLayoutParams(new RecyclerView.LayoutParams(this.itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
    return new HomeViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holderItem, int position) {
    final HomeAdapter.HomeViewHolder holder = (HomeAdapter.HomeViewHolder) holderItem;
    // Uses the holder's adapter position, matching the lookup in HomeItemClickListener.
    Object item = holder.getAdapter().items.get(holder.getAdapterPosition());
    ImageView view = (ImageView) holder.itemView.findViewById(ViewIds.displayIM);
    Context context = holder.itemView.getContext();
    // Every row gets the same transition names from string resources; with no context the name is
    // set to null.
    ViewCompat.setTransitionName(view, context != null ? context.getString(R.string.display_image_set) : null);
    TextView label = (TextView) holder.itemView.findViewById(ViewIds.labelTV);
    Context labelContext = holder.itemView.getContext();
    ViewCompat.setTransitionName(label, labelContext != null ? labelContext.getString(R.string.display_title_set) : null);

    // Shared elements for the transition to the detail screen.
    Pair[] sharedElements = new Pair[]{
            new Pair<>((ImageView) holder.itemView.findViewById(ViewIds.displayIM), holder.itemView.getContext().getString(R.string.display_image_set)),
            new Pair<>((TextView) holder.itemView.findViewById(ViewIds.labelTV), holder.itemView.getContext().getString(R.string.display_title_set))
    };
    // Extras are built per bind so they refer to this row's image and label views.
    final FragmentNavigator.Extras sharedViews = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(sharedElements);

    // No branch here hides the label, so unlike CategoryAdapter there is no visibility reset
    // before dispatch.
    if (item instanceof Event) {
      TextView eventLabel = (TextView) holder.itemView.findViewById(ViewIds.labelTV);
      Event event = (Event) item;
      eventLabel.setText(event.name);
      Context imageContext = holder.itemView.getContext();
      ImageView imageView = (ImageView) holder.itemView.findViewById(ViewIds.displayIM);
      String imageUrl = event.getImageUrl();

      try {
        // Loads through Glide only when both context and URL exist; otherwise the placeholder
        // drawable is set at once.
        if (imageContext != null && imageUrl != null) {
          // Placeholder while loading, the same drawable on failure, crop to fill, and
          // DiskCacheStrategy.ALL caching.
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
        // Any exception is logged, and the placeholder is set so the row never keeps a recycled
        // item's image.
        exception.printStackTrace();
        imageView.setImageResource(R.drawable.trinity_logo_white);
      }
    } else if (item instanceof Oration) {
      TextView orationLabel = (TextView) holder.itemView.findViewById(ViewIds.labelTV);
      Oration oration = (Oration) item;
      // Only the name is shown here, while CategoryAdapter adds the topic on a second line.
      orationLabel.setText(oration.name);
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
    } else {
      TextView emptyLabel = (TextView) holder.itemView.findViewById(ViewIds.labelTV);
      // Other item types get blank text and no image, which clears whatever a recycled row showed.
      emptyLabel.setText(null);
      ((ImageView) holder.itemView.findViewById(ViewIds.displayIM)).setImageDrawable(null);
    }

    // A new listener per bind, holding this holder and this bind's extras.
    holder.itemView.setOnClickListener(new HomeItemClickListener(holder, sharedViews));
  }
  
  /**
   * itemWidth is applied in onCreateViewHolder; the list starts empty until setItems is called.
   */
  public HomeAdapter(int itemWidth, ResultCallback listener) {
    super();
    this.itemWidth = itemWidth;
    this.listener = listener;
    this.items = new ArrayList<>();
  }
  
  public final class HomeViewHolder extends RecyclerView.ViewHolder {
    public HomeViewHolder(View itemView) {
      super(itemView);
    }

    /** Returns the adapter that created this holder. */
    HomeAdapter getAdapter() {
      // Inner class, so this returns the enclosing adapter that created the holder.
      return HomeAdapter.this;
    }
  }
}
