package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import e.b.a.l;
import e.b.a.m;

public class AppRequestManager extends m {
    @Override
    public l a(Class clazz) {
        return new AppRequestBuilder<>(b, this, clazz, this.c);
    }

    @Override
    public AppRequestBuilder<Bitmap> e() {
        return (AppRequestBuilder<Bitmap>) super.e();
    }

    @Override
    public l f() {
        return (AppRequestBuilder) super.f();
    }

    @Override
    public l a(String string) {
        return (AppRequestBuilder) super.a(string);
    }

    // Wraps plain request options so that they are always AppRequestOptions.
    @Override
    public void a(e.b.a.u.f_2 toSet) {
        // An existing AppRequestOptions passes through as the same object. Other options go to a
        // fresh instance.
        super.a(!(toSet instanceof AppRequestOptions) ? new AppRequestOptions().a(toSet) : toSet);
    }

    public AppRequestManager(e.b.a.e_2 glide, e.b.a.r.h_2 lifecycle, e.b.a.r.m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
