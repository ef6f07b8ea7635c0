/*
 * Glide request builder whose overrides call the parent and hand back the result typed as
 * AppRequestBuilder, so a chain of calls keeps this type to its end. Most overrides cast the
 * parent's return value, while listener and both load overloads return this after the parent call.
 * The casts hold when the parent returns this builder or a copy made from it, since a copy keeps
 * the runtime class.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * TranscodeType is the resource type the request finally delivers, such as the Bitmap or Drawable
 * chosen through AppRequestManager.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Merges the given options over this builder's own; only the returned type changes here.
        return (AppRequestBuilder<TranscodeType>) super.apply(other);
    }

    @Override
    public AppRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // Unlike the casting overrides, this drops the parent's return value and returns this.
        super.listener(listener);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int value) {
        // value is a drawable resource id shown while the load is in progress.
        return (AppRequestBuilder<TranscodeType>) super.placeholder(value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean value) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> error(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        // Also returns this rather than the parent's result, like listener.
        super.load(model);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height are the target size in pixels that the decoded image is sized for.
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // Y ties the value's type to the option's type, so a mismatched pair fails to compile.
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> format(com.bumptech.glide.load.DecodeFormat decodeFormat) {
        return (AppRequestBuilder<TranscodeType>) super.format(decodeFormat);
    }

    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Glide rejects a multiplier outside 0 to 1 with an IllegalArgumentException.
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        // The parent calls its two-argument overload with true. That overload is not overridden
        // here.
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * AppRequestManager.as creates every instance, passing its own fields through.
     */
    public AppRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        // All four values go to the parent unchanged; this class adds no fields of its own.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String string) {
        super.load(string);
        // Returns this rather than the parent's result, matching load(Object).
        return (AppRequestBuilder<TranscodeType>) this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The copy can be changed without touching this builder; the cast holds because the copy
        // keeps this runtime class.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }
}
