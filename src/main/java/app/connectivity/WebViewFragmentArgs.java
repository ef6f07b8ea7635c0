/*
 * Holds the single url navigation argument for the web view destination and rebuilds it from a
 * Bundle through the static factory. Equality, hashing and the text form all depend only on url.
 */
package app.connectivity;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewFragmentArgs implements NavArgs {
    public static final ArgsFactory factory = new ArgsFactory(null);
    public final String url;

    public WebViewFragmentArgs(String url) {
        this.url = url;
    }

    public static final WebViewFragmentArgs fromBundle(Bundle bundle) {
        return factory.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WebViewFragmentArgs) {
                // Intrinsics.areEqual treats two null urls as equal, which matches hashCode
                // returning 0 for a null url.
                if (Intrinsics.areEqual(this.url, ((WebViewFragmentArgs) o).url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.url;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WebViewFragmentArgs(url=");
        sb.append(this.url);
        sb.append(")");
        return sb.toString();
    }

    public static final class ArgsFactory {
        public ArgsFactory(DefaultConstructorMarker marker) {
        }

        public final WebViewFragmentArgs fromBundle(Bundle bundle) {
            // The class loader is set first so that the Bundle can resolve app classes if it has
            // to unparcel its contents while being read.
            bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
            // Only an absent key throws here; a key that is present with a null value passes, so
            // the resulting url can be null.
            if (!bundle.containsKey("url")) {
                throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
            }
            String string = bundle.getString("url");
            return new WebViewFragmentArgs(string);
        }
    }
}
