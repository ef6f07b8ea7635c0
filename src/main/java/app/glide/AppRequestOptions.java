/*
 * Glide request options whose overrides call the parent and cast the result back to
 * AppRequestOptions, so chains that start from this type stay typed.
 * AppRequestManager.setRequestOptions builds one by applying plain options onto a fresh instance.
 * The casts hold because the parent returns this object or a copy of it, and a copy keeps the
 * runtime class.
 */
package app.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    @Override
    public AppRequestOptions autoClone() {
        // After autoClone the options are locked, and later changes act on a copy instead of this
        // object.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions centerCrop() {
        // The non-optional crop applies to every resource type, while the optional variants below
        // skip types the transformation cannot handle.
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public AppRequestOptions clone() {
        // Gives an unlocked copy that can be changed without affecting this object.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions lock() {
        // The parent only sets its locked flag and returns this.
        return (AppRequestOptions) super.lock();
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public AppRequestOptions placeholder(int value) {
        // value is a drawable resource id shown while loading.
        return (AppRequestOptions) super.placeholder(value);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean value) {
        return (AppRequestOptions) super.useAnimationPool(value);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public AppRequestOptions error(int value) {
        // value is a drawable resource id shown when the load fails.
        return (AppRequestOptions) super.error(value);
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        // Width and height are the target size in pixels.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> AppRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // Y ties the value's type to the option's type.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions format(com.bumptech.glide.load.DecodeFormat decodeFormat) {
        return (AppRequestOptions) super.format(decodeFormat);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Values outside 0 to 1 are rejected by Glide with an IllegalArgumentException.
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public AppRequestOptions transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        // The parent passes true to its two-argument overload, which is not overridden here, so
        // its result is only cast.
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public AppRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Copies the values set on options over this object's; setRequestOptions relies on this to
        // turn plain options into this type.
        return (AppRequestOptions) super.apply(options);
    }
}
