package com.bumptech.glide;

import android.content.Context;

import app.glide.AppRequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor would write for this app. Glide finds this class by name and
 * builds every RequestManager through its factory, so Glide.with(...) gives an AppRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
                return new AppRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
