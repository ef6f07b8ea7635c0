/*
 * Drives MainActivity's screens as a user would and checks what they show. Each test starts the
 * local EventServerStub if needed and builds a fresh MainActivity. The helpers tap bottom-bar,
 * drawer or list items and run the main looper, find the fragment on top of the navigation host,
 * and wait for a list's adapter to reach an expected count. Web pages are checked through
 * Robolectric's WebView shadow, which records loaded URLs, reloads and back steps, while the
 * WebViewClient callbacks are invoked directly.
 */
package com.oblelio.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.glide.ContentPage;
import app.navigation.ViewIds;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.oblelio.app.base.WebViewFragment;
import com.oblelio.app.fragment.AboutFragment;
import com.oblelio.app.fragment.EventDetailFragment;
import com.oblelio.app.fragment.EventListFragment;
import com.oblelio.app.fragment.GalleryFragment;
import com.oblelio.app.fragment.HomeFragment;
import com.oblelio.app.fragment.NotificationListFragment;
import com.oblelio.app.fragment.OracleFragment;
import com.oblelio.app.fragment.OrationListFragment;
import com.oblelio.app.fragment.TeaserFragment;
import com.oblelio.app.fragment.WorkshopDetailsFragment;
import com.oblelio.app.fragment.WorkshopListFragment;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The list, detail, gallery, notification, web, oracle and teaser screens, reached from
 * MainActivity as a user would, with the server stand-in's sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Both URLs name port 8080 because the sample data's links do. They are only compared with
     * what a page asked to load, never fetched.
     */
    private static final String REGISTRATION = "http://127.0.0.1:8080/registration/pages/registration.html";
    private static final String ABOUT = "http://127.0.0.1:8080/registration/pages/about.html";

    /**
     * Recreated for each test in setUp; every helper reads the screens through it.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Starting does nothing when the server already runs, so tests share one server while each
        // gets its own activity.
        TestHost.startServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eventListShowsEveryEventAndOpensTheTappedOne() throws Exception {
        tapBottom(R.id.eventListFragment);
        RecyclerView list = listWithItems(EventListFragment.class, ViewIds.eventsListRV, 8);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // Position 1 is the second event. Its details fill in asynchronously, so the label is
        // awaited rather than read at once.
        tapItem(list, 1);
        Fragment details = shownFragment(EventDetailFragment.class);
        TestHost.waitFor(() -> "Robo Race".equals(text(details.requireView(), ViewIds.labelTV)));
    }

    @Test
    public void eventDetailsShowTheEventAndRegisterOpensTheRegistrationPage() throws Exception {
        // The register button opens the stored registration link, so the test waits for the links
        // fetch to be stored before tapping.
        waitForStoredLink("registration");
        // No screen is tapped first, so this is the events list on the starting screen, looked up
        // across the whole activity.
        RecyclerView carousel = activity.findViewById(ViewIds.eventsListRV);
        TestHost.waitFor(() -> carousel.getAdapter().getItemCount() > 0);
        tapItem(carousel, 2);
        View details = shownFragment(EventDetailFragment.class).requireView();
        TestHost.waitFor(() -> "Quiz Bowl".equals(text(details, ViewIds.labelTV)));

        assertEquals("Prizes worth 3000", text(details, ViewIds.prizesWorthTV));
        assertEquals("Quiz Bowl is event 3 of the sample fest.", text(details, ViewIds.descriptionTV));
        assertEquals("First: 1800, Second: 1200", text(details, ViewIds.prizesTV));
        // Rules use TextListFormatter's numbered format: numbers from 1, with items separated by a
        // blank line.
        assertEquals("1. Teams of up to 3\n\n2. Bring your own laptop\n\n3. Judges' decision is final",
                text(details, ViewIds.rulesTV));

        details.findViewById(ViewIds.register1BTN).performClick();
        idle();
        assertEquals(REGISTRATION, loadedUrl(shownFragment(WebViewFragment.class)));
    }

    @Test
    public void workshopListOpensDetailsWhoseRegisterOpensTheRegistrationPage() throws Exception {
        waitForStoredLink("registration");
        tapBottom(R.id.workshopListFragment);
        // The workshop screen's list has the eventsListRV id, so the lookup is scoped to that
        // fragment's view rather than the whole activity.
        RecyclerView list = listWithItems(WorkshopListFragment.class, ViewIds.eventsListRV, 3);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        tapItem(list, 0);
        View details = shownFragment(WorkshopDetailsFragment.class).requireView();
        TestHost.waitFor(() -> "Arduino Basics".equals(text(details, ViewIds.labelTV)));
        assertEquals("Build and program a first circuit.", text(details, ViewIds.descriptionTV));
        assertEquals("1. Starter kit\n\n2. Certificate\n\n3. Lunch", text(details, ViewIds.includesTV));

        details.findViewById(ViewIds.register2BTN).performClick();
        idle();
        assertEquals(REGISTRATION, loadedUrl(shownFragment(WebViewFragment.class)));
    }

    @Test
    public void orationListShowsNameAndTopicAndPlaysTheTappedVideo() throws Exception {
        tapBottom(R.id.orationListFragment);
        RecyclerView list = listWithItems(OrationListFragment.class, ViewIds.orationListRV, 3);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Asha Rao", text(first, ViewIds.labelTV));
        assertEquals("Open hardware", text(first, ViewIds.topicTV));

        tapItem(list, 1);
        // Playing a video starts an ACTION_VIEW intent with the vnd.youtube scheme, the video id
        // and autoplay set; Robolectric records the intent instead of launching it.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertNotNull(video);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(Uri.parse("vnd.youtube:bbbbbbbbbb2"), video.getData());
        assertTrue(video.getBooleanExtra("autoplay", false));
    }

    @Test
    public void galleryShowsTheImagesAndOpensAndClosesOneFullScreen() throws Exception {
        tapBottom(R.id.galleryFragment);
        RecyclerView list = listWithItems(GalleryFragment.class, ViewIds.imageListRV, 4);

        tapItem(list, 0);
        Fragment gallery = shownFragment(GalleryFragment.class);
        // The full-screen image is a DialogFragment in the gallery's child fragment manager under
        // this tag. After the close button and a looper run, the tag no longer finds it.
        DialogFragment dialog = (DialogFragment) gallery.getChildFragmentManager()
                .findFragmentByTag("FullScreenImageDialogFragment");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());

        dialog.requireView().findViewById(ViewIds.closeBTN).performClick();
        idle();
        assertNull(gallery.getChildFragmentManager().findFragmentByTag("FullScreenImageDialogFragment"));
    }

    @Test
    public void notificationsShowTitleBodyTimeAndAnImageOnlyWhenGiven() throws Exception {
        tapDrawer(R.id.notificationListFragment);
        RecyclerView list = listWithItems(NotificationListFragment.class, ViewIds.notificationsListRV, 3);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Registration open", text(first, ViewIds.titleTV));
        assertEquals("Register for the events now.", text(first, ViewIds.contentTV));
        assertEquals("2020-02-01 10:00", text(first, ViewIds.dateTimeTV));
        // The first notification has an image URL, so its image view is shown.
        assertEquals(View.VISIBLE, first.findViewById(ViewIds.displayIM).getVisibility());
        // The second has no image_url, the third an empty one; the list scrolls down to them.
        for (int i = 1; i < 3; i++) {
            // findViewHolderForAdapterPosition returns null for rows without a bound view, so each
            // row is scrolled to and the looper run before it is read.
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(View.GONE, row.findViewById(ViewIds.displayIM).getVisibility());
        }
    }

    @Test
    public void aboutPageLoadsItsLinkAndSwitchesLoadingErrorAndContent() throws Exception {
        waitForStoredLink("about");
        tapDrawer(R.id.aboutFragment);
        Fragment page = shownFragment(AboutFragment.class);
        View root = page.requireView();
        WebView webView = root.findViewById(ViewIds.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(ABOUT, shadow.getLastLoadedUrl());
        View loader = root.findViewById(ViewIds.loaderContentRL);
        View connectivity = root.findViewById(ViewIds.connectivityLL);
        SwipeRefreshLayout refresh = root.findViewById(ViewIds.refreshSRL);

        // The callbacks are called directly on the page's own WebViewClient, since the shadow
        // WebView loads nothing itself.
        WebViewClient client = shadow.getWebViewClient();
        client.onPageStarted(webView, ABOUT, null);
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertEquals(View.GONE, connectivity.getVisibility());

        // An error on a sub-resource request leaves the error view hidden. Only a main-frame error
        // shows it, and it stays shown after the page finishes.
        client.onReceivedError(webView, request(false), connectionError());
        assertEquals(View.GONE, connectivity.getVisibility());
        client.onReceivedError(webView, request(true), connectionError());
        assertEquals(View.VISIBLE, connectivity.getVisibility());
        client.onPageFinished(webView, ABOUT);
        assertEquals(View.VISIBLE, connectivity.getVisibility());
        // Retry reloads the WebView once, as counted by the shadow.
        root.findViewById(ViewIds.retryBTN).performClick();
        assertEquals(1, shadow.getReloadInvocations());

        // The swipe adds a second reload and leaves the spinner refreshing until the next page
        // finishes.
        TestHost.swipeDown(refresh);
        assertEquals(2, shadow.getReloadInvocations());
        assertTrue(refresh.isRefreshing());

        // A new load whose only error is a sub-frame one ends with the loader and error view both
        // hidden and refreshing stopped.
        client.onPageStarted(webView, ABOUT, null);
        client.onReceivedError(webView, request(false), connectionError());
        client.onPageFinished(webView, ABOUT);
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals(View.GONE, connectivity.getVisibility());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void backStepsThroughThePageHistoryThenLeavesThePage() throws Exception {
        tapDrawer(R.id.aboutFragment);
        WebView webView = shownFragment(AboutFragment.class).requireView().findViewById(ViewIds.webView);

        // While the WebView can go back, back steps through its history and the About page stays.
        // Once it cannot, back leaves for Home and goBack is not called again.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        idle();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        shownFragment(AboutFragment.class);

        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        idle();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        shownFragment(HomeFragment.class);
    }

    @Test
    public void eachWebPageOfTheDrawerLoadsItsStoredLink() throws Exception {
        waitForStoredLink("contact");
        // items and pages are parallel arrays: each drawer entry must load the link stored under
        // the ContentPage key at the same index.
        int[] items = {R.id.scheduleFragment, R.id.hospitalityFragment, R.id.paymentDetailsFragment,
                R.id.contactFragment, R.id.registerFragment};
        ContentPage[] pages = {ContentPage.SCHEDULE, ContentPage.HOSPITALITY, ContentPage.PAYMENT,
                ContentPage.CONTACT, ContentPage.REGISTRATION};
        for (int i = 0; i < items.length; i++) {
            tapDrawer(items[i]);
            assertEquals(activity.getSharedPreferences("app-links", Context.MODE_PRIVATE).getString(pages[i].value, null),
                    loadedUrl(shownFragment(WebViewFragment.class)));
        }
    }

    @Test
    public void oracleAndTeaserScreensShowTheirLayouts() throws Exception {
        tapDrawer(R.id.oracleFragment);
        // These screens' root views are plain TextViews, so the cast reads their text directly.
        assertEquals("Oracle", ((TextView) shownFragment(OracleFragment.class).requireView()).getText().toString());

        tapDrawer(R.id.teaserFragment);
        assertEquals("Teaser", ((TextView) shownFragment(TeaserFragment.class).requireView()).getText().toString());
    }

    // --- helpers: user actions and what the shown screen holds ---

    private static void idle() {
        // Advances the main looper's clock by 500 ms, running posted tasks and any delayed within
        // that span, such as navigation and animation steps.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void tapBottom(int itemId) {
        // The bottom navigation's first child holds one item view per menu entry. The loop clicks
        // the item whose menu id matches; with no match nothing is clicked.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView)
                ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            if (item.getItemData().getItemId() == itemId) {
                item.performClick();
            }
        }
        idle();
    }

    private void tapDrawer(int itemId) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Runs the menu item's action as a drawer selection would, without opening the drawer.
        drawer.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private static void tapItem(RecyclerView list, int position) {
        // Running the looper first lets the list lay out and bind the row, since the view holder
        // lookup gives null for unbound positions.
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private <T extends Fragment> T shownFragment(Class<T> type) {
        // The activity's primary navigation fragment is the navigation host, and the primary one
        // in its child manager is the screen currently shown. On a type mismatch, the assertion
        // message names the screen actually shown.
        Fragment shown = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("shown: " + shown, type.isInstance(shown));
        return type.cast(shown);
    }

    private RecyclerView listWithItems(Class<? extends Fragment> screen, int listId, int count) throws Exception {
        RecyclerView list = shownFragment(screen).requireView().findViewById(listId);
        // Waits for the exact count, then runs the looper once more so the rows are bound before a
        // test reads or taps them.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == count);
        idle();
        return list;
    }

    private void waitForStoredLink(String key) throws Exception {
        // Links arrive from the server asynchronously and are stored in the app-links preferences,
        // so tests that need a link wait for its key.
        TestHost.waitFor(() -> activity.getSharedPreferences("app-links", Context.MODE_PRIVATE).contains(key));
    }

    private static String loadedUrl(Fragment page) {
        // This is the URL the page last passed to loadUrl, as the shadow recorded it.
        return shadowOf((WebView) page.requireView().findViewById(ViewIds.webView)).getLastLoadedUrl();
    }

    private static String text(View root, int id) {
        // String.valueOf turns the CharSequence into a String for comparison; a missing view or
        // one that is not a TextView fails with an exception.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static WebResourceRequest request(boolean mainFrame) {
        // Only isForMainFrame varies; the other answers are fixed, so the client sees a plain GET
        // of the About page.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(ABOUT); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    private static WebResourceError connectionError() {
        return new WebResourceError() {
            // Every call returns the same connection error, so only the request's main-frame flag
            // differs between the calls above.
            @Override public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            @Override public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        };
    }
}
