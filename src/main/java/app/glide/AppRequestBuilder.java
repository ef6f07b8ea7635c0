package app.glide;

import android.content.Context;

import e.b.a.l;
import e.b.a.m;
import e.b.a.q.m.k;
import e.b.a.q.o.b.j_2;

/**
 * Overrides cast the parent's result back to AppRequestBuilder so that chained calls keep this
 * type. TranscodeType is not checked at runtime, so these casts only check the raw class.
 */
public class AppRequestBuilder<TranscodeType> extends l implements Cloneable {
    @Override
    public l a_5(e.b.a.u.a other) {
        return (AppRequestBuilder<TranscodeType>) super.a_5(other);
    }

    /**
     * Returns this rather than the parent's return value, so chaining always continues on this
     * builder.
     */
    @Override
    public l a(e.b.a.u.e_2 listener) {
        super.a(listener);
        return this;
    }

    @Override
    public e.b.a.u.a b(int value) {
        return (AppRequestBuilder<TranscodeType>) super.b(value);
    }

    @Override
    public e.b.a.u.a e() {
        return (AppRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public e.b.a.u.a f() {
        return (AppRequestBuilder<TranscodeType>) super.f();
    }

    @Override
    public e.b.a.u.a g() {
        return (AppRequestBuilder<TranscodeType>) super.g();
    }

    @Override
    public e.b.a.u.a b(boolean value) {
        return (AppRequestBuilder<TranscodeType>) super.b(value);
    }

    @Override
    public e.b.a.u.a a(e.b.a.u.a other) {
        // Routes to a_5, the same parent method as the first override, not to the parent's a with
        // this signature.
        return (AppRequestBuilder<TranscodeType>) super.a_5(other);
    }

    @Override
    public e.b.a.u.a a(Class transcodeClass) {
        return (AppRequestBuilder<TranscodeType>) super.a(transcodeClass);
    }

    @Override
    public e.b.a.u.a a(k strategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public e.b.a.u.a a(j_2 downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
    }

    @Override
    public e.b.a.u.a a(int size) {
        return (AppRequestBuilder<TranscodeType>) super.a(size);
    }

    @Override
    public l a(Object model) {
        // Returns this, as the listener override does, so the model call keeps the chain on this
        // builder.
        super.a(model);
        return this;
    }

    @Override
    public e.b.a.u.a a(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.a(width, height);
    }

    @Override
    public e.b.a.u.a a(e.b.a.j_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public e.b.a.u.a a(e.b.a.q.g_2 option, Object value) {
        return (AppRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public e.b.a.u.a a(e.b.a.q.f_2 decodeFormat) {
        return (AppRequestBuilder<TranscodeType>) super.a(decodeFormat);
    }

    @Override
    public e.b.a.u.a a(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    public e.b.a.u.a a(boolean isCacheable) {
        return (AppRequestBuilder<TranscodeType>) super.a(isCacheable);
    }

    @Override
    public e.b.a.u.a a(e.b.a.q.k transformation) {
        // Calls the two-argument overload on this object with true. That overload is not
        // overridden here.
        return (AppRequestBuilder<TranscodeType>) a(transformation, true);
    }

    /**
     * AppRequestManager.a creates every instance, passing its own fields through.
     */
    public AppRequestBuilder(e.b.a.e_2 glide, m requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(String string) {
        super.a(string);
        return (AppRequestBuilder<TranscodeType>) this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }
}
