/*
 * Reads its navigation arguments lazily: args wraps an ArgumentsProvider, so the arguments Bundle
 * is fetched on the first access of args, and a fragment without arguments throws at that point.
 * On view creation it wires the register button to a click listener and observes the main view
 * model's workshops, both given this fragment. Views are found through a per-view cache emptied
 * when the view is destroyed.
 */
package com.oblelio.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.navigation.NavArgsLazy;

import com.oblelio.app.R;
import app.connectivity.NavigableFragment;
import app.navigation.ViewIds;
import app.ui.RegistrationClickListener;
import app.ui.WorkshopDetailsFragmentArgs;
import app.ui.WorkshopDetailsObserver;
import com.oblelio.app.viewmodels.MainActivityViewModel;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Workshop details with a register button. The data comes from the main view model, and navigation
 * arguments are read through args.
 */
public final class WorkshopDetailsFragment extends NavigableFragment {
    /**
     * Holds one property reference, for args, built in the static initializer.
     */
    public static final KProperty[] delegatedProperties;
    public HashMap viewCache;
    /**
     * NavArgsLazy builds WorkshopDetailsFragmentArgs from the provided Bundle on first access and
     * reuses that instance afterwards.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(
            WorkshopDetailsFragmentArgs.class), new ArgumentsProvider(this));

    // Property reference describing the delegated "args" property
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl argsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WorkshopDetailsFragment.class), "args",
                "getArgs()Lcom/oblelio/app/fragment/WorkshopDetailsFragmentArgs;");
        Reflection.property1(argsProperty);
        properties[0] = argsProperty;
        delegatedProperties = properties;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workshop_details, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        Button register2BTN = (Button) findCachedView(ViewIds.register2BTN);
        register2BTN.setOnClickListener(new RegistrationClickListener(this));

        MainActivityViewModel mainViewModel = getMainActivityViewModel();
        // No view model means no observer; the view lifecycle owner removes it when the view is
        // destroyed.
        if (mainViewModel != null) {
            mainViewModel.getWorkshops().observe(getViewLifecycleOwner(), new WorkshopDetailsObserver(this));
        }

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
        clearFindViewByIdCache();
    }

    /**
     * A miss searches getView() and caches the result even when null; with no root view it returns
     * null without caching.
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
