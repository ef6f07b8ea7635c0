/*
 * Reacts to each new workshop list by locating the first workshop whose uid equals the fragment's
 * workshopId argument. It fills the detail views with that workshop's image, name, intro and a
 * numbered list of what it includes. A null list or a list with no match leaves the views
 * untouched. The image goes through Glide with a logo placeholder and error image, and falls back
 * to the logo when the context or URL is missing or building the request throws.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;

import app.navigation.ViewIds;
import app.glide.TextListFormatter;
import app.model.Workshop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.oblelio.app.R;
import com.oblelio.app.fragment.WorkshopDetailsFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WorkshopDetailsObserver<T> implements Observer<List<? extends Workshop>> {
    public final WorkshopDetailsFragment fragment;

    public WorkshopDetailsObserver(WorkshopDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<? extends Workshop> list) {
        if (list != null) {
            Iterator<? extends Workshop> iterator = list.iterator();
            Workshop workshop;
            String uid;
            NavArgsLazy argsLazy;
            // find the workshop whose id matches the fragment's argument
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                workshop = iterator.next();
                uid = workshop.uid;
                // The argument is read through the fragment's lazy args and compared null-safely
                // with Intrinsics.areEqual; the loop stops at the first match.
                argsLazy = this.fragment.args;
            } while (!Intrinsics.areEqual(uid, ((WorkshopDetailsFragmentArgs) argsLazy.getValue()).workshopId));
            WorkshopDetailsFragment detailsFragment = this.fragment;
            // A fragment that is not attached gives a null context, which sends the image to the
            // logo path instead of Glide.
            Context context = detailsFragment.getContext();
            ImageView imageView = (ImageView) detailsFragment.findCachedView(ViewIds.displayIM);
            String imageUrl = workshop.getImageUrl();
            try {
                if (context != null && imageUrl != null) {
                    BaseRequestOptions<RequestOptions> options = new RequestOptions();
                    options.placeholder(R.drawable.trinity_logo_white);
                    options.centerCrop();
                    options.error(R.drawable.trinity_logo_white);
                    // DiskCacheStrategy.ALL keeps both the downloaded source and the
                    // center-cropped result on disk.
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context).load(imageUrl).apply(options).into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.trinity_logo_white);
                }
            } catch (Exception e) {
                e.printStackTrace();
                imageView.setImageResource(R.drawable.trinity_logo_white);
            }
            TextView labelView = (TextView) detailsFragment.findCachedView(ViewIds.labelTV);
            labelView.setText(workshop.name);
            TextView descriptionView = (TextView) detailsFragment.findCachedView(ViewIds.descriptionTV);
            descriptionView.setText(workshop.intro);
            String includes = workshop.includes;
            // Items are separated by a comma plus newline, for example "Lunch,\nCertificate"
            // becomes ["Lunch", "Certificate"]. A plain comma with no newline stays inside one
            // item, and null includes passes null to the formatter.
            List includesList = includes != null ? StringsKt.split(includes, new String[]{",\n"}, false, 0) : null;
            TextView includesView = (TextView) detailsFragment.findCachedView(ViewIds.includesTV);
            includesView.setText(TextListFormatter.instance.formatNumberedList(includesList));
        }
    }
}
