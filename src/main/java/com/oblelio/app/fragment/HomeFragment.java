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

import d.p.l;
import d.p.s;

import e.b.a.q.m.k;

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
import app.ui.feed.HomeAdapter;
import com.oblelio.app.viewmodel.MainViewModel;

import org.jetbrains.annotations.NotNull;

import unnamed.ViewAllClickListener;

import java.util.HashMap;

/**
 * Home screen: event header, an animated banner, three horizontal carousels (events, orations,
 * workshops) sharing one item size, and their "view all" links. Item taps arrive in onResult.
 */
public final class HomeFragment extends NavigableFragment implements ResultCallback {
    public HashMap viewCache;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        TextView eventNameTV = (AppCompatTextView) findCachedViewById(ViewIds.appEventNameTV);
        eventNameTV.setText(AppDataStore.INSTANCE.getEventName(n()));

        TextView eventDateTV = (AppCompatTextView) findCachedViewById(ViewIds.appEventDateTV);
        eventDateTV.setText(AppDataStore.INSTANCE.getEventDate(n()));

        SwipeRefreshLayout refreshSRL = (SwipeRefreshLayout) findCachedViewById(ViewIds.refreshSRL);
        // The spinner starts on before any data is observed. Nothing in this method turns it off.
        refreshSRL.setRefreshing(true);
        refreshSRL.setOnRefreshListener(new HomeRefreshListener(this));


        Context context = n();
        ImageView imageView = (AppCompatImageView) findCachedViewById(ViewIds.homeGifIM);
        String gifUrl = a(R.string.gif_link);

        // Falls back to the logo when the context or the link is missing, and also when building
        // the request throws. Loading failures after the request is handed off are not caught
        // here.
        try {
            if (context == null || gifUrl == null)
                imageView.setImageResource(R.drawable.trinity_logo_white);
            else {
                // Load the header animation, falling back to the logo
                e.b.a.u.a<e.b.a.u.f_2> requestOptions = new e.b.a.u.f_2();
                requestOptions.b(R.drawable.trinity_logo_white);
                requestOptions.b();
                requestOptions.a(R.drawable.trinity_logo_white);
                requestOptions.a(k.a_4);
                e.b.a.e_2.c(context).a(gifUrl).a_5(requestOptions).a(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imageView.setImageResource(R.drawable.trinity_logo_white);
        }


        // The metrics stay all zero unless the activity, window manager and display are all
        // present. In that case widthPixels is 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = g();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(displayMetrics);
                }
            }
        }
        float iconSize = displayMetrics.widthPixels;

        float horizontalSpace = 4; /* dp */
        int itemCount = 3;
        Context thisContext = n();

        // With no context this ends in throw null, which is a NullPointerException. Code past this
        // point can rely on the resources being there.
        if (thisContext == null) {
            g.k.b.f_2.a();
            throw null;
        }

        Resources resources = thisContext.getResources();

        // The width minus two 4 dp gaps, split three ways. For example, 1080 px wide at 480 dpi
        // gives 3 px per dp, so (1080 - 3*4*2) / 3 = 352 px. The result is truncated to an int.
        int gridItemSize = (int) ((iconSize - ((resources.getDisplayMetrics().densityDpi / 160f) * horizontalSpace * (float) (itemCount - 1))) / (float) itemCount);

        HomeAdapter eventsAdapter = new HomeAdapter(gridItemSize, this);
        RecyclerView eventsListRV = (RecyclerView) findCachedViewById(ViewIds.eventsListRV);
        eventsListRV.setLayoutManager(new LinearLayoutManager(n(), RecyclerView.HORIZONTAL, false));
        eventsListRV.setAdapter(eventsAdapter);

        HomeAdapter orationsAdapter = new HomeAdapter(gridItemSize, this);
        RecyclerView orationsListRV = (RecyclerView) findCachedViewById(ViewIds.orationsListRV);
        orationsListRV.setLayoutManager(new LinearLayoutManager(n(), RecyclerView.HORIZONTAL, false));
        orationsListRV.setAdapter(orationsAdapter);

        HomeAdapter workshopsAdapter = new HomeAdapter(gridItemSize, this);
        RecyclerView workshopsListRV = (RecyclerView) findCachedViewById(ViewIds.workshopsListRV);
        workshopsListRV.setLayoutManager(new LinearLayoutManager(n(), RecyclerView.HORIZONTAL, false));
        workshopsListRV.setAdapter(workshopsAdapter);

        AppCompatTextView viewAllEventsTV = (AppCompatTextView) findCachedViewById(ViewIds.viewAllEventsTV);
        // Each "view all" link gets a different index (0, 1, 2). These must stay distinct for the
        // three sections.
        viewAllEventsTV.setOnClickListener(new ViewAllClickListener(0, this));

        AppCompatTextView viewAllOrationsTV = (AppCompatTextView) findCachedViewById(ViewIds.viewAllOrationsTV);
        viewAllOrationsTV.setOnClickListener(new ViewAllClickListener(1, this));

        AppCompatTextView viewAllWorkshopsTV = (AppCompatTextView) findCachedViewById(ViewIds.viewAllWorkshopsTV);
        viewAllWorkshopsTV.setOnClickListener(new ViewAllClickListener(2, this));

        MainViewModel mainViewModel = getMainActivityViewModel();
        // If there is no view model, no observers are registered and the carousels stay empty.
        if (mainViewModel != null) {
            mainViewModel.i().a(this, new HomeEventsObserver(this));
            mainViewModel.l().a(this, new HomeOrationsObserver(this));
            mainViewModel.m().a(this, new HomeWorkshopsObserver(this));
        }
    }

    @Override
    public void onResult(@NotNull Object obj, @NotNull s.a navigationExtras) {
        // Only the Event and Workshop branches set this. Every other branch returns early, so
        // navigateTo never gets null.
        l directions = null;

        if (obj instanceof Event) {
            Event event = (Event) obj;
            String id = event.uid;
            // A missing uid still navigates, with an empty id.
            if (id == null)
                id = "";

            directions = HomeDirections.factory.actionToEventDetails(id);
        } else if (obj instanceof Oration) {
            String youtubeIDLink = ((Oration) obj).link;

            // A null link, or one rejected by this check, does nothing. Orations never navigate,
            // they only launch a video.
            if (youtubeIDLink == null || g.p.e_2.b(youtubeIDLink)) {
                // There is no video to play
                return;
            }

            YouTubeLauncher.INSTANCE.playVideo(g(), ((Oration) obj).link);
            return;
        } else if (obj instanceof Workshop) {
            String id = ((Workshop) obj).uid;
            if (id == null)
                id = "";

            directions = HomeDirections.factory.actionToWorkshopDetails(id);
        } else {
            return;
        }

        navigateTo(directions, navigationExtras);
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * The superclass runs first, then the cache is emptied. Later lookups then search the current
     * root instead of returning views from an earlier tree.
     */
    @Override
    public void Z() {
        super.Z();
        clearFindViewByIdCache();
    }

    /**
     * Caches lookups by id for the current root. A null result is stored, but it is looked up
     * again on the next call. Returns null without caching when I() gives no root view. Callers
     * cast without null checks.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = I();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
