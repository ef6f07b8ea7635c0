/*
 * Shows a web page in a WebView and keeps three views in step with its loading: a connectivity
 * panel, a loader overlay and the pull-to-refresh spinner. onViewCreated configures the WebView,
 * wires retry and swipe-to-refresh to a reload, then loads the URL from the navigation arguments.
 * PageClient then drives showLoading, showContent and showError from WebView callbacks. Every view
 * is reached through findCachedView, whose cache is emptied in onDestroyView so views of a
 * destroyed layout are not reused. Subclasses may override findCachedView and load their own URL
 * after calling onViewCreated.
 */
package com.oblelio.app.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.navigation.NavArgsLazy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblelio.app.R;
import app.connectivity.NavigableFragment;
import app.connectivity.WebViewFragmentArgs;
import app.navigation.ViewIds;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public class WebViewFragment extends NavigableFragment {

  /**
   * Holds one entry, the property reference for args, filled in by the static block.
   */
  public static final KProperty[] delegatedProperties;
  /**
   * Maps boxed view ids to views of the current layout; created lazily by findCachedView and
   * emptied when the view is destroyed.
   */
  public HashMap viewCache;
  /**
   * Builds a WebViewFragmentArgs from the fragment's arguments Bundle the first time getValue is
   * called, reading the Bundle through WebViewArgsProvider.
   */
  public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(WebViewFragmentArgs.class),
      new WebViewArgsProvider(this));

  @Override public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_web_view, container, false);
  }

  @SuppressLint("SetJavaScriptEnabled") @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // Installing PageClient here means every later load, including reloads, updates the loader and
    // error views.
    WebView clientView = (WebView) findCachedView(ViewIds.webView);
    if (clientView != null) clientView.setWebViewClient(new WebViewFragment.PageClient());

    WebView imagesView = (WebView) findCachedView(ViewIds.webView);
    // imageSettings and settings belong to the same WebView, because each lookup of
    // ViewIds.webView returns the cached view.
    WebSettings imageSettings = imagesView.getSettings();
    imageSettings.setLoadsImagesAutomatically(true);
    WebView settingsView = (WebView) findCachedView(ViewIds.webView);
    WebSettings settings = settingsView.getSettings();
    settings.setJavaScriptEnabled(true);
    settingsView = (WebView) findCachedView(ViewIds.webView);
    settings = settingsView.getSettings();
    settings.setAllowFileAccess(true);
    int sdkVersion = Build.VERSION.SDK_INT;
    // Hardware layers are used only from KitKat up.
    if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
      ((WebView) findCachedView(ViewIds.webView)).setLayerType(View.LAYER_TYPE_HARDWARE, null);
    } else {
      ((WebView) findCachedView(ViewIds.webView)).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    WebView chromeView = (WebView) findCachedView(ViewIds.webView);
    if (chromeView != null) chromeView.setWebChromeClient(new WebChromeClient());

    Button retryButton = (Button) findCachedView(ViewIds.retryBTN);
    // Retry reloads whatever page the WebView currently holds rather than the URL from the
    // arguments.
    if (retryButton != null) retryButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ((WebView) findCachedView(ViewIds.webView)).reload();
      }
    });

    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findCachedView(ViewIds.refreshSRL);
    // The swipe goes through refreshMainActivityViewModel, so a subclass can change what a refresh
    // does.
    if (refreshLayout != null) refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public final void onRefresh() {
        refreshMainActivityViewModel();
      }
    });

    // With no arguments Bundle, the provider throws IllegalStateException from getValue; it is
    // caught and printed, so the fragment still opens with nothing loaded and a subclass can load
    // its own URL afterwards.
    try {
      NavArgsLazy argsLazy = this.args;
      String url = ((WebViewFragmentArgs) argsLazy.getValue()).url;
      if (url != null) {
        this.loadUrl(url);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Logs the URL, then loads it only if the WebView exists; before the view is created the call
   * does nothing.
   */
  public final void loadUrl(String url) {
    Log.d("TAGTEST", url);
    WebView webView = (WebView) findCachedView(ViewIds.webView);
    if (webView != null) {
      webView.loadUrl(url);
    }
  }

  /**
   * Returns false after stepping back one entry in the WebView history and true when there is no
   * history, so the caller can tell whether the back press was used here.
   */
  @Override public boolean handleBackPressed() {
    if (((WebView) findCachedView(ViewIds.webView)).canGoBack()) {
      WebView webView = (WebView) findCachedView(ViewIds.webView);
      if (webView != null) {
        webView.goBack();
      }
      return false;
    } else {
      return true;
    }
  }

  /**
   * A pull-to-refresh reloads the current page; PageClient then stops the spinner through
   * showContent when the page commits or finishes.
   */
  @Override public void refreshMainActivityViewModel() {
    WebView webView = (WebView) findCachedView(ViewIds.webView);
    if (webView != null) {
      webView.reload();
    }
  }

  /**
   * Also ends the pull-to-refresh spinner.
   */
  public final void showContent() {
    LinearLayout connectivityLayout = (LinearLayout) findCachedView(ViewIds.connectivityLL);
    if (connectivityLayout != null) {
      connectivityLayout.setVisibility(View.GONE);
    }

    RelativeLayout loaderLayout = (RelativeLayout) findCachedView(ViewIds.loaderContentRL);
    if (loaderLayout != null) {
      loaderLayout.setVisibility(View.GONE);
    }

    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findCachedView(ViewIds.refreshSRL);
    if (refreshLayout != null) {
      refreshLayout.setRefreshing(false);
    }
  }

  /**
   * The refresh spinner is left as it is.
   */
  public final void showLoading() {
    LinearLayout connectivityLayout = (LinearLayout) findCachedView(ViewIds.connectivityLL);
    if (connectivityLayout != null) {
      connectivityLayout.setVisibility(View.GONE);
    }

    RelativeLayout loaderLayout = (RelativeLayout) findCachedView(ViewIds.loaderContentRL);
    if (loaderLayout != null) {
      loaderLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Shows the connectivity panel and the loader overlay together. PageClient calls it right after
   * showContent while the main frame is marked failed, so the error state replaces the content
   * state.
   */
  public final void showError() {
    LinearLayout connectivityLayout = (LinearLayout) findCachedView(ViewIds.connectivityLL);
    if (connectivityLayout != null) {
      connectivityLayout.setVisibility(View.VISIBLE);
    }

    RelativeLayout loaderLayout = (RelativeLayout) findCachedView(ViewIds.loaderContentRL);
    if (loaderLayout != null) {
      loaderLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops cached views of the destroyed layout; without this, a recreated view would get views
    // from the old hierarchy.
    this.clearFindViewByIdCache();
  }

  // Looks up a view of the fragment's layout by id and caches the result.
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    // A lookup that found nothing stores null, which reads the same as a miss, so that id is
    // searched again on the next call.
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      // Before onCreateView or after the view is destroyed there is no root: null is returned and
      // nothing is cached.
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void clearFindViewByIdCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  // Kotlin property metadata for the "args" delegate.
  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl argsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebViewFragment.class), "args",
        "getArgs()Lcom/oblelio/app/base/WebViewFragmentArgs;");
    Reflection.property1(argsProperty);
    properties[0] = argsProperty;
    delegatedProperties = properties;
  }

  /**
   * Both onPageCommitVisible and onPageFinished call showContent, so the loader hides at whichever
   * event comes first. After the main page failed, they show the error layout again until the next
   * page starts.
   */
  public final class PageClient extends WebViewClient {
    /**
     * Set by a failed main-frame request and reset by the next onPageStarted.
     */
    private boolean mainFrameFailed;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      mainFrameFailed = false;
      showLoading();
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
      super.onPageCommitVisible(view, url);
      showContent();
      // Example: onPageStarted shows the loader, a main-frame onReceivedError shows the error,
      // then this call runs showContent and at once showError, so the error layout stays on
      // screen.
      if (mainFrameFailed) showError();
    }

    // A failed image or script leaves the page as it is. Only the main page shows the error layout.
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      if (request.isForMainFrame()) {
        mainFrameFailed = true;
        showError();
      }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      showContent();
      if (mainFrameFailed) showError();
    }
  }
}
