/*
 * Builds the home screen: it shows the event name and date from the shared data store, loads a
 * header animation with the logo drawable as fallback, and sets up horizontal event, oration and
 * workshop lists whose tile size comes from the screen width. Observers registered on the main
 * view model feed the lists for the view's lifetime. Item taps arrive at onResult, which either
 * navigates to a details screen or plays a video. Views are found through a per-view cache that
 * onDestroyView empties.
 */
package com.oblelio.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.oblelio.app.R;
import app.callback.ResultCallback;
import app.connectivity.NavigableFragment;
import app.glide.AppDataStore;
import app.glide.YouTubeLauncher;
import app.model.Event;
import app.model.Oration;
import app.model.Workshop;
import app.navigation.ViewIds;
import app.ui.HomeDirections;
import app.ui.HomeEventsObserver;
import app.ui.HomeOrationsObserver;
import app.ui.HomeRefreshListener;
import app.ui.HomeWorkshopsObserver;
import app.ui.ViewAllClickListener;
import app.ui.feed.HomeAdapter;
import com.oblelio.app.viewmodels.MainActivityViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class HomeFragment extends NavigableFragment implements ResultCallback {
    /**
     * Maps a view id to the View found under the current root; created lazily by findCachedView
     * and emptied in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        TextView eventNameTV = (AppCompatTextView) findCachedView(ViewIds.appEventNameTV);
        eventNameTV.setText(AppDataStore.instance.getEventName(getContext()));

        TextView eventDateTV = (AppCompatTextView) findCachedView(ViewIds.appEventDateTV);
        eventDateTV.setText(AppDataStore.instance.getEventDate(getContext()));

        SwipeRefreshLayout refreshSRL = (SwipeRefreshLayout) findCachedView(ViewIds.refreshSRL);
        // The spinner shows from the start and stays on until something calls
        // setRefreshing(false); a pull gesture goes to a listener that is given this fragment.
        refreshSRL.setRefreshing(true);
        refreshSRL.setOnRefreshListener(new HomeRefreshListener(this));


        Context context = getContext();
        ImageView imageView = (AppCompatImageView) findCachedView(ViewIds.homeGifIM);
        String gifUrl = getString(R.string.gif_link);

        try {
            // A detached fragment has no context to hand Glide, so the static logo is shown and no
            // load is started.
            if (context == null || gifUrl == null)
                imageView.setImageResource(R.drawable.trinity_logo_white);
            else {
                // Load the header animation, falling back to the logo
                BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.trinity_logo_white);
                requestOptions.centerCrop();
                requestOptions.error(R.drawable.trinity_logo_white);
                // ALL keeps both the downloaded data and the transformed result on disk; the
                // placeholder covers loading and the error image covers a failed load.
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load(gifUrl).apply(requestOptions).into(imageView);
            }
        } catch (Exception e) {
            // Any exception while building or starting the request also falls back to the logo.
            e.printStackTrace();
            imageView.setImageResource(R.drawable.trinity_logo_white);
        }


        // The metrics keep their defaults, with a width of 0, unless the activity, its window
        // manager and its display are all present.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(displayMetrics);
                }
            }
        }
        float screenWidth = displayMetrics.widthPixels;

        float horizontalSpace = 4; /* dp */
        int itemCount = 3;
        Context thisContext = getContext();

        // Throws when the fragment is detached, since the resources below need a context.
        if (thisContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Resources resources = thisContext.getResources();

        // Three tiles share the screen width minus two 4dp gaps, converted to pixels by densityDpi
        // / 160. Example: 1080 px wide at 420 dpi gives a factor of 2.625, gaps of 2.625 * 4 * 2 =
        // 21 px, and (1080 - 21) / 3 = 353 px per tile, truncated by the int cast.
        int gridItemSize = (int) ((screenWidth - ((resources.getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT) * horizontalSpace * (itemCount - 1))) / itemCount);

        // Each of the three adapters gets the same tile size and this fragment as its
        // ResultCallback.
        HomeAdapter eventsAdapter = new HomeAdapter(gridItemSize, this);
        RecyclerView eventsListRV = (RecyclerView) findCachedView(ViewIds.eventsListRV);
        eventsListRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        eventsListRV.setAdapter(eventsAdapter);

        HomeAdapter orationsAdapter = new HomeAdapter(gridItemSize, this);
        RecyclerView orationsListRV = (RecyclerView) findCachedView(ViewIds.orationsListRV);
        orationsListRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        orationsListRV.setAdapter(orationsAdapter);

        HomeAdapter workshopsAdapter = new HomeAdapter(gridItemSize, this);
        RecyclerView workshopsListRV = (RecyclerView) findCachedView(ViewIds.workshopsListRV);
        workshopsListRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        workshopsListRV.setAdapter(workshopsAdapter);

        AppCompatTextView viewAllEventsTV = (AppCompatTextView) findCachedView(ViewIds.viewAllEventsTV);
        viewAllEventsTV.setOnClickListener(new ViewAllClickListener(0, this));

        AppCompatTextView viewAllOrationsTV = (AppCompatTextView) findCachedView(ViewIds.viewAllOrationsTV);
        viewAllOrationsTV.setOnClickListener(new ViewAllClickListener(1, this));

        AppCompatTextView viewAllWorkshopsTV = (AppCompatTextView) findCachedView(ViewIds.viewAllWorkshopsTV);
        viewAllWorkshopsTV.setOnClickListener(new ViewAllClickListener(2, this));

        MainActivityViewModel mainViewModel = getMainActivityViewModel();
        // Without a view model no observers are registered and nothing feeds the lists. Observing
        // with getViewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        if (mainViewModel != null) {
            mainViewModel.getEvents().observe(getViewLifecycleOwner(), new HomeEventsObserver(this));
            mainViewModel.getOrations().observe(getViewLifecycleOwner(), new HomeOrationsObserver(this));
            mainViewModel.getWorkshops().observe(getViewLifecycleOwner(), new HomeWorkshopsObserver(this));
        }
    }

    @Override
    public void onResult(@NotNull Object obj, @NotNull Navigator.Extras navigationExtras) {
        NavDirections directions = null;

        // Events and workshops navigate to their detail screens with the uid, a null uid becoming
        // an empty string; orations open their video and return without navigating; any other type
        // is ignored.
        if (obj instanceof Event) {
            Event event = (Event) obj;
            String id = event.uid;
            if (id == null)
                id = "";

            directions = HomeDirections.factory.actionToEventDetails(id);
        } else if (obj instanceof Oration) {
            String youtubeIDLink = ((Oration) obj).link;

            // isBlank also rejects empty and whitespace-only links, so those never reach the
            // launcher.
            if (youtubeIDLink == null || StringsKt.isBlank(youtubeIDLink)) {
                // There is no video to play
                return;
            }

            YouTubeLauncher.INSTANCE.playVideo(getActivity(), ((Oration) obj).link);
            return;
        } else if (obj instanceof Workshop) {
            String id = ((Workshop) obj).uid;
            if (id == null)
                id = "";

            directions = HomeDirections.factory.actionToWorkshopDetails(id);
        } else {
            return;
        }

        // The extras supplied with the tapped item are forwarded along with the directions.
        navigateTo(directions, navigationExtras);
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache once the view is gone keeps findCachedView from returning views of
        // the destroyed hierarchy after the view is recreated.
        clearFindViewByIdCache();
    }

    /**
     * Caches lookups by id for the current root. A null result is stored, but it is looked up
     * again on the next call. Returns null without caching when getView() gives no root view. Callers
     * cast without null checks.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
