package com.oblelio.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.oblelio.app.R;
import app.navigation.ViewIds;
import app.connectivity.NavigableFragment;
import app.glide.ContentPage;
import com.oblelio.app.viewmodel.MainViewModel;

import g.k.b.h_2;
import g.k.b.j_2;

import java.util.HashMap;

/**
 * Shows event details from the shared events LiveData. Its register buttons open the registration
 * link.
 */
public final class EventDetailFragment extends NavigableFragment {

  /**
   * Reads the REGISTRATION link from "app-links". Without a context or a stored key, it navigates
   * with "".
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

    // The mask 2 leaves the second parameter of navigateTo at its default value.
    NavigableFragment.navigateTo$default(this, navigation.actionToEventDetail(url), null, 2, null);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_event_detail, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    ((Button)this.findCachedView(ViewIds.register1BTN)).setOnClickListener(clicked -> access$onRegistrationRequested(this));
    ((Button)this.findCachedView(ViewIds.register2BTN)).setOnClickListener(clicked -> access$onRegistrationRequested(this));

    // When the ViewModel is null, no events are observed. Observing with this fragment as owner
    // stops updates once the fragment is destroyed.
    MainViewModel viewModel = this.getMainActivityViewModel();
    if (viewModel != null) {
      viewModel.getEvents().observe(this, new EventDetailObserver(this));
    }
  }

  @Override
  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }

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
   * Static bridge that lets the click lambdas reach openRegistrationPage.
   */
  public static final void access$onRegistrationRequested(
      EventDetailFragment fragment) {
    fragment.openRegistrationPage();
  }

  public static final g.n.f_2[] delegatedProperties;
  /**
   * The provider runs on first access of args. It throws if the fragment was created without
   * arguments.
   */
  public final d.p.e_2 args = new d.p.e_2<>(j_2.a(EventDetailFragmentArgs.class), new EventDetailArgsProvider(this));
  public HashMap viewCache;

  // Kotlin property metadata for the "args" delegate.
  static {
    g.n.f_2[] properties = new g.n.f_2[1];
    h_2 argsProperty = new h_2(j_2.a(EventDetailFragment.class), "args", "getArgs()Lcom/oblelio/app/fragment/EventDetailFragmentArgs;");
    j_2.a.a(argsProperty);
    properties[0] = argsProperty;
    delegatedProperties = properties;
  }
}
