package com.oblelio.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.oblelio.app.R;
import app.connectivity.NavigableFragment;
import app.navigation.ViewIds;
import app.ui.RegistrationClickListener;
import app.ui.WorkshopDetailsFragmentArgs;
import app.ui.WorkshopDetailsObserver;
import com.oblelio.app.viewmodel.MainViewModel;

import g.k.b.h_2;
import g.k.b.j_2;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Workshop details with a register button. The data comes from the main view model, and navigation
 * arguments are read through argsViewModel.
 */
public final class WorkshopDetailsFragment extends NavigableFragment {
    public static final g.n.f_2[] delegatedProperties;
    public HashMap viewCache;
    /**
     * Arguments are fetched through ArgumentsProvider. Reading them when the fragment has no
     * arguments throws IllegalStateException.
     */
    public final d.p.e_2 argsViewModel = new d.p.e_2(j_2.a(
            WorkshopDetailsFragmentArgs.class), new ArgumentsProvider(this));

    // Property reference describing the delegated "args" property
    static {
        // Exactly one entry, at index 0, for the "args" property.
        g.n.f_2[] properties = new g.n.f_2[1];
        h_2 argsProperty = new h_2(j_2.a(WorkshopDetailsFragment.class), "args",
                "getArgs()Lcom/oblelio/app/fragment/WorkshopDetailsFragmentArgs;");
        j_2.a.a(argsProperty);
        properties[0] = argsProperty;
        delegatedProperties = properties;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workshop_details, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        // The cast fails with a NullPointerException if the layout has no register2BTN or no root
        // view exists yet.
        Button register2BTN = (Button) findCachedViewById(ViewIds.register2BTN);
        register2BTN.setOnClickListener(new RegistrationClickListener(this));

        MainViewModel mainViewModel = getMainActivityViewModel();
        // If there is no view model, the details are never observed.
        if (mainViewModel != null) {
            mainViewModel.m().a(this, new WorkshopDetailsObserver(this));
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
    public void Z() {
        super.Z();
        clearFindViewByIdCache();
    }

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
