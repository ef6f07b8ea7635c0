/*
 * Drives the app through Robolectric, from the launcher through the main activity's shell, home
 * screen, drawer and network loss, against the server TestHost starts before each test. Most tests
 * begin with startMain, which waits for the first events to reach the home list, then act on views
 * and read the NavController's current destination or the shown fragment to see where navigation
 * led. eventsPosted counts event lists the view model posts, which tells a test when a refresh has
 * fetched again.
 */
package com.oblelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.glide.AppRequestManager;
import app.navigation.ViewIds;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.oblelio.app.base.TrinityApp;
import com.oblelio.app.viewmodels.MainActivityViewModel;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start, main shell, app data, home, teaser video and connectivity. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Runs before each test, so the server is up before any activity starts fetching.
        TestHost.startServer();
    }

    private MainActivity startMain() throws Exception {
        // setup() takes the activity through create, start and resume; the wait then holds until
        // the home events list has items, meaning the first fetch has reached the screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView events = activity.findViewById(ViewIds.eventsListRV);
        TestHost.waitFor(() -> events.getAdapter().getItemCount() > 0);
        return activity;
    }

    private int destination() {
        // Id of the destination currently shown by the NavController in the activity's host
        // fragment.
        return Navigation.findNavController(activity, R.id.hostFragment).getCurrentDestination().getId();
    }

    private Fragment shown() {
        // The activity's primary navigation fragment is the nav host; its own primary navigation
        // fragment is the screen on display.
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Counts the event lists the activity's view model posts, the current one included. */
    private AtomicInteger eventsPosted() {
        AtomicInteger posted = new AtomicInteger();
        // observeForever has no lifecycle owner and is never removed, so the counter keeps
        // counting for the rest of the test; tests compare against a value read earlier instead of
        // a fixed number.
        new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()))
                .get(MainActivityViewModel.class).getEvents().observeForever(events -> posted.incrementAndGet());
        return posted;
    }

    private void tapItem(int listId, int position) throws Exception {
        RecyclerView list = shown().getView().findViewById(listId);
        // Waits until the RecyclerView has laid out a holder at that position, since clicking
        // needs its itemView.
        TestHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A condition that is already true; the call is used as a pause between the click and the
        // assertions after it.
        TestHost.waitFor(() -> true);
    }

    private void tap(int viewId) throws Exception {
        shown().getView().findViewById(viewId).performClick();
        TestHost.waitFor(() -> true);
    }

    @Test
    public void launcherStartsTheAppIntoMainActivity() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash must start MainActivity and finish itself, so Back cannot return to it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        TrinityApp app = (TrinityApp) RuntimeEnvironment.getApplication();
        // Firebase keeps its app across Robolectric's fresh applications: start it as a new process would.
        FirebaseApp.clearInstancesForTest();
        // Runs the application's onCreate again after clearing Firebase, then checks that it set
        // up a FirebaseApp.
        app.onCreate();
        assertFalse(FirebaseApp.getApps(app).isEmpty());
        // The topic subscription waits in Firebase's queue until it reaches the push service.
        TestHost.waitFor(() -> String.valueOf(app.getSharedPreferences("com.google.android.gms.appid", 0).getAll())
                .contains("trinity"));
    }

    @Test
    public void shellWiresToolbarDrawerBottomNavigationMenuAndBack() throws Exception {
        startMain();
        assertNotNull(activity.getSupportActionBar());
        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        // Before any stored data, the header shows the event name from resources.
        assertEquals(activity.getString(R.string.app_event_name),
                ((TextView) header.findViewById(R.id.appEventNameTV)).getText().toString());

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.galleryFragment);
        TestHost.waitFor(() -> true);
        // Selecting the bottom navigation item moves the NavController to the gallery.
        assertEquals(R.id.galleryFragment, destination());

        MenuItem notifications = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.notificationListFragment);
        // The toolbar item's id matches a destination, so selecting it navigates there.
        activity.onOptionsItemSelected(notifications);
        TestHost.waitFor(() -> true);
        assertEquals(R.id.notificationListFragment, destination());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the open state is reached right away.
        drawer.openDrawer(GravityCompat.START, false);
        TestHost.waitFor(() -> drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        TestHost.waitFor(() -> {
            drawer.computeScroll(); // the closing slide, as drawing would run it
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
        // The first Back only closed the drawer; the destination stays the same.
        assertEquals(R.id.notificationListFragment, destination());
        // Menu destinations sit right above the start destination.
        activity.onBackPressed();
        TestHost.waitFor(() -> true);
        assertEquals(R.id.homeFragment, destination());

        // The misc items fetched now are shown in the drawer header on the next start.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        View nextHeader = ((NavigationView) next.findViewById(R.id.nav_view)).getHeaderView(0);
        // Both texts come from what this run's fetch stored, read by the new activity as it
        // starts.
        assertEquals("Sample Fest 2020", ((TextView) nextHeader.findViewById(R.id.appEventNameTV)).getText().toString());
        assertEquals("6 - 8 March 2020", ((TextView) nextHeader.findViewById(R.id.appEventDateTV)).getText().toString());
    }

    @Test
    public void appDataIsStoredInPreferences() throws Exception {
        startMain();
        // Waits until the fetched app data has been written, then checks a link and a date saved
        // from the same response.
        TestHost.waitFor(() -> activity.getSharedPreferences("app-data", 0).contains("appname"));
        assertEquals("http://127.0.0.1:8080/registration/pages/registration.html",
                activity.getSharedPreferences("app-links", 0).getString("registration", null));
        assertEquals("6 - 8 March 2020", activity.getSharedPreferences("app-data", 0).getString("appdates", null));
    }

    @Test
    public void homeShowsCarouselsAndLeadsToDetailsListsAndVideos() throws Exception {
        startMain();
        SwipeRefreshLayout refresh = activity.findViewById(ViewIds.refreshSRL);
        // startMain already waited for events, and the observers turn the spinner off when data
        // arrives.
        assertFalse(refresh.isRefreshing());
        // More than six events: the carousel shows five.
        assertEquals(5, ((RecyclerView) activity.findViewById(ViewIds.eventsListRV)).getAdapter().getItemCount());
        // Three orations and three workshops are shown on home.
        assertEquals(3, ((RecyclerView) activity.findViewById(ViewIds.orationsListRV)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) activity.findViewById(ViewIds.workshopsListRV)).getAdapter().getItemCount());

        // Every image load goes through the app's generated Glide API.
        assertTrue(Glide.with(activity) instanceof AppRequestManager);

        // Tapping an oration starts a video intent with the vnd.youtube scheme and that oration's
        // video id instead of navigating.
        tapItem(ViewIds.orationsListRV, 0);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals("vnd.youtube:aaaaaaaaaa1", video.getDataString());

        tapItem(ViewIds.eventsListRV, 1);
        assertEquals(R.id.eventDetailsFragment, destination());
        // The event at position 1 carries id "2", passed as the eventId argument.
        assertEquals("2", shown().getArguments().getString("eventId"));
        activity.onBackPressed();
        TestHost.waitFor(() -> true);

        tapItem(ViewIds.workshopsListRV, 2);
        assertEquals(R.id.workshopDetailsFragment, destination());
        // Position 2 of the workshops opens details with workshopId "3".
        assertEquals("3", shown().getArguments().getString("workshopId"));
        activity.onBackPressed();
        TestHost.waitFor(() -> true);

        // The "view all" link under orations opens the full oration list.
        tap(ViewIds.viewAllOrationsTV);
        assertEquals(R.id.orationListFragment, destination());
        activity.onBackPressed();
        TestHost.waitFor(() -> true);

        // Pull to refresh fetches again and stops the spinner when the data is back.
        SwipeRefreshLayout homeRefresh = shown().getView().findViewById(ViewIds.refreshSRL);
        // Set up before the swipe: the list already held counts as 1, so more than 1 means a new
        // fetch posted.
        AtomicInteger fetched = eventsPosted();
        TestHost.swipeDown(homeRefresh);
        // Both must hold: new data arrived and the spinner was switched off.
        TestHost.waitFor(() -> fetched.get() > 1 && !homeRefresh.isRefreshing());
    }

    @Test
    public void teaserItemPlaysTheStoredTeaserAndClosesTheDrawer() throws Exception {
        startMain();
        // The teaser link is read from stored preferences, so the drawer item can only work once
        // it has been saved.
        TestHost.waitFor(() -> activity.getSharedPreferences("app-links", 0).contains("teaser"));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // Triggers the drawer's teaser item as a tap would.
        navView.getMenu().performIdentifierAction(R.id.teaserVideo, 0);
        TestHost.waitFor(() -> {
            drawer.computeScroll(); // the closing slide, as drawing would run it
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
        String teaser = activity.getSharedPreferences("app-links", 0).getString("teaser", null);
        Intent video = shadowOf(activity).getNextStartedActivity();
        // The expected intent is built from the stored teaser link through the same id extraction
        // the app uses.
        assertEquals("vnd.youtube:" + app.glide.YouTubeLauncher.INSTANCE.extractVideoId(teaser), video.getDataString());
        // Playing the teaser leaves navigation on home.
        assertEquals(R.id.homeFragment, destination());
    }

    @Test
    public void losingTheNetworkShowsTheDialogAndItsReturnRefreshes() throws Exception {
        startMain();
        AtomicInteger fetched = eventsPosted();
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        // No dialog while the network is up.
        assertFalse(activity.getConnectivityDialog().isDialogShowing());

        // Robolectric's shadow exposes every registered callback; each receives the loss as the
        // system would send it.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(manager.getActiveNetwork());
        }
        TestHost.waitFor(() -> activity.getConnectivityDialog().isDialogShowing());

        // Read before the tap, so any later post shows that the retry button fetched again.
        int before = fetched.get();
        activity.getConnectivityDialog().dialog.findViewById(ViewIds.retryBTN).performClick();
        TestHost.waitFor(() -> fetched.get() > before);

        int beforeReturn = fetched.get();
        // Each callback is told the network is back; this must both hide the dialog and fetch
        // again.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
        TestHost.waitFor(() -> !activity.getConnectivityDialog().isDialogShowing());
        TestHost.waitFor(() -> fetched.get() > beforeReturn);
    }
}
