/*
 * Reacts to each new event list by locating the event whose uid equals the fragment's eventId
 * argument and filling the detail views with its name, image, prize worth, intro, prizes and
 * numbered rules. A null list, or a list with no match, leaves the views unchanged, and when
 * several events share the uid only the first is shown. The image loads through Glide with a logo
 * placeholder and error image. The logo is set directly when the context or image URL is missing
 * or building the request throws.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;

import app.navigation.ViewIds;
import app.glide.TextListFormatter;
import app.model.Event;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.oblelio.app.R;
import com.oblelio.app.fragment.EventDetailFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EventDetailObserver<T> implements Observer<List<? extends Event>> {
    public final EventDetailFragment fragment;

    public EventDetailObserver(EventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<? extends Event> list) {
        if (list != null) {
            Iterator<? extends Event> iterator = list.iterator();
            Event event;
            String uid;
            NavArgsLazy argsLazy;
            // find the event whose id matches the fragment's argument
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                event = iterator.next();
                uid = event.uid;
                // The argument is read through the fragment's lazy args on every pass, and
                // Intrinsics.areEqual compares null-safely, so a null uid matches only a null
                // eventId.
                argsLazy = this.fragment.args;
            } while (!Intrinsics.areEqual(uid, ((EventDetailFragmentArgs) argsLazy.getValue()).eventId));
            EventDetailFragment detailFragment = this.fragment;
            TextView labelView = (TextView) detailFragment.findCachedView(ViewIds.labelTV);
            labelView.setText(event.name);
            // getContext() is null while the fragment is not attached to a host; that case takes
            // the logo path instead of a Glide request.
            Context context = detailFragment.getContext();
            ImageView imageView = (ImageView) detailFragment.findCachedView(ViewIds.displayIM);
            String imageUrl = event.getImageUrl();
            try {
                if (context != null && imageUrl != null) {
                    BaseRequestOptions<RequestOptions> options = new RequestOptions();
                    options.placeholder(R.drawable.trinity_logo_white);
                    options.centerCrop();
                    options.error(R.drawable.trinity_logo_white);
                    // DiskCacheStrategy.ALL caches both the downloaded source and the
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
            TextView prizesWorthView = (TextView) detailFragment.findCachedView(ViewIds.prizesWorthTV);
            // event.worth is passed as the format argument of the prizes_worth string resource.
            prizesWorthView.setText(detailFragment.getString(R.string.prizes_worth, event.worth));
            TextView descriptionView = (TextView) detailFragment.findCachedView(ViewIds.descriptionTV);
            descriptionView.setText(event.intro);
            TextView prizesView = (TextView) detailFragment.findCachedView(ViewIds.prizesTV);
            prizesView.setText(event.prizes);
            String rules = event.rules;
            // Rule items are separated by a comma followed by a newline, for example "Bring
            // ID,\nNo phones" splits into ["Bring ID", "No phones"] with limit 0 meaning no limit,
            // and null rules pass null to the formatter.
            List rulesList = rules != null ? StringsKt.split(rules, new String[]{",\n"}, false, 0) : null;
            TextView rulesView = (TextView) detailFragment.findCachedView(ViewIds.rulesTV);
            rulesView.setText(TextListFormatter.instance.formatNumberedList(rulesList));
        }
    }
}
