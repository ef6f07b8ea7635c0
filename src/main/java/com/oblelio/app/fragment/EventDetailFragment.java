/*
 * Shows an event's detail layout, observes the events from the shared MainActivityViewModel, and
 * sends the user to a web page to register. Both register buttons call the static
 * onRegistrationRequested, which calls openRegistrationPage. openRegistrationPage reads the
 * registration URL from the "app-links" SharedPreferences and navigates to the web view with it.
 * Views are found through a cache that onDestroyView empties.
 */
package com.oblelio.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.navigation.NavArgsLazy;

import com.oblelio.app.R;
import app.navigation.ViewIds;
import app.connectivity.NavigableFragment;
import app.glide.ContentPage;
import app.ui.EventDetailFragmentArgs;
import app.ui.EventDetailNavigation;
import app.ui.EventDetailObserver;
import com.oblelio.app.viewmodels.MainActivityViewModel;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class EventDetailFragment extends NavigableFragment {

  /**
   * Uses "" when there is no Context or no stored value, so the navigation action always gets a
   * non-null URL.
   */
  public final void openRegistrationPage() {
    EventDetailNavigation.Factory navigation = EventDetailNavigation.factory;
    Context context = this.getContext();
    ContentPage linkType = ContentPage.REGISTRATION;
    SharedPreferences preferences;
    if (context != null) {
      preferences = context.getSharedPreferences("app-links", Context.MODE_PRIVATE);
    } else {
      preferences = null;
    }

    String url;
    lookup:
    {
      if (preferences != null) {
        url = preferences.getString(linkType.value, "");
        if (url != null) {
          break lookup;
        }
      }

      url = "";
    }

    // No navigator extras.
    this.navigateTo(navigation.actionToWebView(url), null);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_event_detail, container, false);
  }

  /**
   * Relies on onCreateView having inflated a layout with register1BTN and register2BTN; a missing
   * button makes the setOnClickListener call throw a NullPointerException.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    ((Button)this.findCachedView(ViewIds.register1BTN)).setOnClickListener(clicked -> onRegistrationRequested(this));
    ((Button)this.findCachedView(ViewIds.register2BTN)).setOnClickListener(clicked -> onRegistrationRequested(this));

    // When the ViewModel is null, no events are observed. Observing with the view's lifecycle as
    // owner stops updates once the view is destroyed, so a recreated view adds the only observer.
    MainActivityViewModel viewModel = this.getMainActivityViewModel();
    if (viewModel != null) {
      viewModel.getEvents().observe(this.getViewLifecycleOwner(), new EventDetailObserver(this));
    }
  }

  @Override
  public void clearFindViewByIdCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearFindViewByIdCache();
  }

  /**
   * A missing root returns null without caching, and an id not found is stored as null and
   * searched again on the next call.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  /**
   * Static entry point used by both button listeners; it only forwards to openRegistrationPage on
   * the given fragment.
   */
  public static final void onRegistrationRequested(
      EventDetailFragment fragment) {
    fragment.openRegistrationPage();
  }

  public static final KProperty[] delegatedProperties;
  /**
   * Builds EventDetailFragmentArgs from the arguments Bundle on the first getValue, through
   * EventDetailArgsProvider, which throws if the fragment has no arguments.
   */
  public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(EventDetailFragmentArgs.class), new EventDetailArgsProvider(this));
  public HashMap viewCache;

  // Kotlin property metadata for the "args" delegate.
  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl argsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EventDetailFragment.class), "args", "getArgs()Lcom/oblelio/app/fragment/EventDetailFragmentArgs;");
    Reflection.property1(argsProperty);
    properties[0] = argsProperty;
    delegatedProperties = properties;
  }
}
