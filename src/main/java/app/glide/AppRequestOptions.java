package app.glide;

import e.b.a.q.m.k;
import e.b.a.q.o.b.j_2;

/**
 * Each override calls the parent and casts its result back to AppRequestOptions, so chained calls
 * keep this type. The cast throws ClassCastException if the parent returns an object of another
 * type.
 */
public final class AppRequestOptions extends e.b.a.u.f_2 implements Cloneable {
    @Override
    public e.b.a.u.a a() {
        return (AppRequestOptions) super.a();
    }

    @Override
    public e.b.a.u.a b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public e.b.a.u.a clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public e.b.a.u.a d() {
        // Unlike the other overrides, this sets the inherited flag u directly and returns this
        // without calling the parent.
        u = true;
        return this;
    }

    @Override
    public e.b.a.u.a e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public e.b.a.u.a f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public e.b.a.u.a g() {
        return (AppRequestOptions) super.g();
    }

    @Override
    public e.b.a.u.a a(Class resourceClass) {
        return (AppRequestOptions) super.a(resourceClass);
    }

    @Override
    public e.b.a.u.a b(int value) {
        return (AppRequestOptions) super.b(value);
    }

    @Override
    public e.b.a.u.a a(k strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    @Override
    public e.b.a.u.a b(boolean value) {
        return (AppRequestOptions) super.b(value);
    }

    @Override
    public e.b.a.u.a a(j_2 downsampleStrategy) {
        return (AppRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public e.b.a.u.a a(int value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public e.b.a.u.a a(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    @Override
    public e.b.a.u.a a(e.b.a.j_2 priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @Override
    public e.b.a.u.a a(e.b.a.q.g_2 option, Object value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    public e.b.a.u.a a(e.b.a.q.f_2 decodeFormat) {
        return (AppRequestOptions) super.a(decodeFormat);
    }

    @Override
    public e.b.a.u.a a(float sizeMultiplier) {
        return (AppRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public e.b.a.u.a a(boolean isCacheable) {
        return (AppRequestOptions) super.a(isCacheable);
    }

    @Override
    public e.b.a.u.a a(e.b.a.q.k transformation) {
        // Passes true to the two-argument overload, which is not overridden here, so its result is
        // only cast.
        return (AppRequestOptions) a(transformation, true);
    }

    @Override
    public AppRequestOptions a(e.b.a.u.a<?> options) {
        return (AppRequestOptions) super.a(options);
    }
}
