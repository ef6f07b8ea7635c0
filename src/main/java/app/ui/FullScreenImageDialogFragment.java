/*
 * Shows one image in a full-screen dialog with a close button, loading it by URL through Glide
 * with a logo placeholder, error image and fallback. The factory's show method is the entry point.
 * It removes any dialog already under the shared tag, records that on the back stack, sets the new
 * fragment's imageUrl and shows it in the same transaction. View lookups go through
 * findCachedView, whose map fills lazily and is cleared in onDestroyView, so lookups after the
 * view is recreated reach the new view tree.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.navigation.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.oblelio.app.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FullScreenImageDialogFragment extends DialogFragment {
    public static final ImageDialogFactory factory = new ImageDialogFactory(null);
    /**
     * Starts empty and is set by show before the dialog is displayed.
     */
    public String imageUrl = "";
    /**
     * Maps view ids to views already found; it is created on the first lookup.
     */
    public HashMap viewCache;

    public static final class ImageDialogFactory {
        public ImageDialogFactory(DefaultConstructorMarker marker) {
        }

        public final FullScreenImageDialogFragment newInstance() {
            return new FullScreenImageDialogFragment();
        }

        public final void show(FragmentManager supportFragmentManager, String imageUrl) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // This tag must stay identical to the one used in show below, or an earlier
            // instance is not found.
            Fragment prevFragment = supportFragmentManager.findFragmentByTag("FullScreenImageDialogFragment");
            if (prevFragment != null) {
                transaction.remove(prevFragment);
            }
            // A back-stack entry with a null name lets Back pop this transaction, which undoes
            // both the new dialog's addition and the earlier instance's removal.
            transaction.addToBackStack(null);
            FullScreenImageDialogFragment dialogFragment = FullScreenImageDialogFragment.factory.newInstance();
            dialogFragment.imageUrl = imageUrl;
            // adds the dialog to the transaction and commits it
            dialogFragment.show(transaction, "FullScreenImageDialogFragment");
        }
    }

    @Override
    public void onDestroyView() {
        // After super.onDestroyView(), cached views are dropped, so findCachedView looks them up
        // again.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_full_screen_image, container, false);
    }

    /**
     * onCreate runs before the dialog is created, which is when setStyle must be called for the
     * style and theme to apply.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // normal style with a full-screen theme
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            // While getView() is null, null is returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null from findViewById is stored, but it reads back as missing, so that id is
            // searched again on every later call.
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getContext();
        // onViewCreated runs after onCreateView has returned the view, so getView() is already set
        // and these lookups can succeed.
        ImageView imageView = (AppCompatImageView) findCachedView(ViewIds.imageIM);
        try {
            // Only a missing context or a null imageUrl takes the direct logo path, and the empty
            // default still goes through Glide.
            if (context != null && this.imageUrl != null) {
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.placeholder(R.drawable.trinity_logo_primary);
                options.centerCrop();
                options.error(R.drawable.trinity_logo_primary);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                // Glide loads asynchronously, so failures after this call show the error image;
                // the catch only covers exceptions thrown while building or starting the request.
                Glide.with(context).load(this.imageUrl).apply(options).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.trinity_logo_primary);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imageView.setImageResource(R.drawable.trinity_logo_primary);
        }
        ((AppCompatImageView) findCachedView(ViewIds.closeBTN)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Because show committed a transaction on the back stack, dismiss pops that entry
                // rather than only removing the fragment.
                FullScreenImageDialogFragment.this.dismiss();
            }
        });
    }
}
