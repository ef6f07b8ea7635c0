/*
 * Glide request manager that makes each request builder an AppRequestBuilder and each stored
 * default options object an AppRequestOptions. as builds the builder directly; asBitmap,
 * asDrawable and load reach it through the parent, which routes them through as, so their casts
 * hold.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

public class AppRequestManager extends RequestManager {
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> clazz) {
        // glide and context are fields inherited from the parent, so each builder shares this
        // manager's Glide instance and context.
        return new AppRequestBuilder<>(glide, this, clazz, this.context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public AppRequestBuilder<Drawable> load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    // Wraps plain request options so that they are always AppRequestOptions.
    @Override
    public void setRequestOptions(com.bumptech.glide.request.RequestOptions toSet) {
        super.setRequestOptions(!(toSet instanceof AppRequestOptions) ? new AppRequestOptions().apply(toSet) : toSet);
    }

    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
