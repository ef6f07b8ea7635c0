/*
 * Checks small rules directly, then error and fallback paths through a running MainActivity. The
 * formatter, video-id, navigation-argument and stored-name checks call their objects without any
 * activity. The fetch tests start or stop the local EventServerStub, or swap its data folder
 * through serving. They then run the main looper and read the resulting toasts, stored preferences
 * or started activities.
 */
package com.oblelio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.connectivity.WebViewFragmentArgs;
import app.glide.AppDataStore;
import app.glide.TextListFormatter;
import app.glide.YouTubeLauncher;
import app.navigation.ViewIds;
import app.stub.EventServerStub;
import app.ui.EventDetailFragmentArgs;
import app.ui.WorkshopDetailsFragmentArgs;

import com.oblelio.app.viewmodels.MainActivityViewModel;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules, branches and error paths the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void numberedListSkipsEmptyInputAndNumbersItems() {
        TextListFormatter formatter = TextListFormatter.instance;
        // Null, empty and whitespace-only lists all give an empty string. Otherwise items are
        // numbered from 1 and separated by a blank line, so [a, b] becomes "1. a", a blank line,
        // then "2. b".
        assertEquals("", formatter.formatNumberedList(null));
        assertEquals("", formatter.formatNumberedList(Collections.emptyList()));
        assertEquals("", formatter.formatNumberedList(Collections.singletonList("  ")));
        assertEquals("1. a\n\n2. b", formatter.formatNumberedList(Arrays.asList("a", "b")));
    }

    @Test
    public void videoIdComesFromWatchLinkOrBareCode() {
        // From a watch link the v value is taken and the trailing t=5 dropped; a bare code comes
        // back as it is.
        assertEquals("ID", YouTubeLauncher.INSTANCE.extractVideoId("https://www.youtube.com/watch?v=ID&t=5"));
        assertEquals("ID", YouTubeLauncher.INSTANCE.extractVideoId("ID"));
    }

    @Test
    public void navigationArgumentsDefaultOrReject() {
        // A missing key falls back to the default "0", but a key present with a null value is
        // rejected. WebViewFragmentArgs has no default, so an empty bundle is rejected too.
        assertEquals("0", EventDetailFragmentArgs.fromBundle(new Bundle()).eventId);
        assertEquals("0", WorkshopDetailsFragmentArgs.fromBundle(new Bundle()).workshopId);
        Bundle nullEvent = new Bundle();
        nullEvent.putString("eventId", null);
        assertThrows(IllegalArgumentException.class, () -> EventDetailFragmentArgs.fromBundle(nullEvent));
        Bundle nullWorkshop = new Bundle();
        nullWorkshop.putString("workshopId", null);
        assertThrows(IllegalArgumentException.class, () -> WorkshopDetailsFragmentArgs.fromBundle(nullWorkshop));
        assertThrows(IllegalArgumentException.class, () -> WebViewFragmentArgs.fromBundle(new Bundle()));
    }

    @Test
    public void eventNameAndDateComeFromAppDataOrBundledStrings() {
        Application app = RuntimeEnvironment.getApplication();
        AppDataStore store = AppDataStore.instance;
        // Before anything is stored in app-data, both values come from the bundled string
        // resources, and a null context yields null.
        assertEquals(app.getString(R.string.app_event_name), store.getEventName(app));
        assertEquals(app.getString(R.string.app_event_date), store.getEventDate(app));

        // commit writes synchronously, so the store sees the new values on its very next call.
        app.getSharedPreferences("app-data", Context.MODE_PRIVATE).edit()
                .putString("appname", "Fest").putString("appdates", "1-3 May").commit();
        assertEquals("Fest", store.getEventName(app));
        assertEquals("1-3 May", store.getEventDate(app));

        assertNull(store.getEventName(null));
        assertNull(store.getEventDate(null));
    }

    @Test
    public void fetchErrorsToastTheirMessageOrTheDefault() throws Exception {
        TestHost.startServer();
        // The server runs only long enough to learn its port. Once it is stopped, MainActivity's
        // fetch to that port is refused, and the toast carries the connection message with the
        // port number.
        int port = URI.create(System.getProperty("server.url")).getPort();
        TestHost.stopServer();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestHost.waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("Failed to connect to /127.0.0.1:" + port, ShadowToast.getTextOfLatestToast());

            // A blank message set on the activity's view model, followed by one looper run, shows
            // the default_error string instead of the blank text.
            viewModel(main).getErrorMessage().setValue(" ");
            TestHost.waitFor(() -> true);
            assertEquals(main.getString(R.string.default_error), ShadowToast.getTextOfLatestToast());
        } finally {
            // Restarting in finally keeps the sample server up for later steps even when an
            // assertion fails.
            TestHost.startServer();
        }

        // The empty folder holds none of the JSON files, so every request is answered with a 404.
        File empty = Files.createTempDirectory("empty").toFile();
        serving(empty, () -> {
            // Clearing the recorded toasts makes the count wait below see only this activity's
            // toast.
            ShadowToast.reset();
            Robolectric.buildActivity(MainActivity.class).setup();
            TestHost.waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void missingLinksOrAppDataKeepStoredValues() throws Exception {
        TestHost.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences links = main.getSharedPreferences("app-links", Context.MODE_PRIVATE);
        SharedPreferences data = main.getSharedPreferences("app-data", Context.MODE_PRIVATE);
        // The first fetch stores links and app data asynchronously. The snapshots are copies, so
        // later writes to the preferences cannot change them.
        TestHost.waitFor(() -> links.contains("teaser") && data.contains("appname"));
        Map<String, ?> storedLinks = new HashMap<>(links.getAll());
        Map<String, ?> storedData = new HashMap<>(data.getAll());

        MainActivityViewModel model = viewModel(main);
        // Null values on both live properties must leave the stored preferences untouched rather
        // than clearing them.
        model.getAppLinks().setValue(null);
        model.getAppData().setValue(null);
        TestHost.waitFor(() -> true);

        assertEquals(storedLinks, links.getAll());
        assertEquals(storedData, data.getAll());
    }

    @Test
    public void orationWithBlankLinkPlaysNothing() throws Exception {
        TestHost.startServer();
        File folder = Files.createTempDirectory("blank-link").toFile();
        String json = new String(Files.readAllBytes(new File("stubs/data/appapi.json").toPath()), StandardCharsets.UTF_8);
        // The link of the oration in the first row becomes a single space; the edited copy is
        // served from a temporary folder.
        json = json.replace("\"https://www.youtube.com/watch?v=aaaaaaaaaa1&t=5\"", "\" \"");
        Files.write(new File(folder, "appapi.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        serving(folder, () -> {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView orations = main.findViewById(ViewIds.orationsListRV);
            TestHost.waitFor(() -> orations.getAdapter().getItemCount() == 3);
            // A fixed 3000 by 800 layout creates the row views, so getChildAt can reach the first
            // two rows.
            orations.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            orations.layout(0, 0, 3000, 800);

            // Tapping the row whose link is blank must start no activity.
            orations.getChildAt(0).performClick();
            TestHost.waitFor(() -> true);
            assertNull(shadowOf(main).getNextStartedActivity());

            // The next oration has a link: the same tap does start its video.
            orations.getChildAt(1).performClick();
            TestHost.waitFor(() -> true);
            assertNotNull(shadowOf(main).getNextStartedActivity());
        });
    }

    /**
     * Unlike Runnable, this lets the test bodies throw checked exceptions.
     */
    private interface Body {
        void run() throws Exception;
    }

    /** Serves folder on the stand-in's port while body runs, then the sample data again. */
    private static void serving(File folder, Body body) throws Exception {
        // The port comes from server.url, which TestHost.startServer sets, so the app keeps
        // calling the same address. The sample server is stopped first to free that port.
        int port = URI.create(System.getProperty("server.url")).getPort();
        TestHost.stopServer();
        HttpServer server = EventServerStub.start(port, folder.getPath());
        try {
            body.run();
        } finally {
            // Both steps run even when the body fails, so later tests get the sample data again.
            server.stop(0);
            TestHost.startServer();
        }
    }

    private static MainActivityViewModel viewModel(MainActivity main) {
        // With the activity as owner, this returns the model the activity already holds in its
        // ViewModelStore, so values set here reach the activity's observers.
        return new ViewModelProvider(main, ViewModelProvider.AndroidViewModelFactory.getInstance(main.getApplication()))
                .get(MainActivityViewModel.class);
    }
}
