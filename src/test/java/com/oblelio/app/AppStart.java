/*
 * Launches the app as the launcher would and prints what its first screen shows. It starts the
 * local EventServerStub through TestHost and lets SplashActivity run its setup. It then builds
 * MainActivity from the intent the splash screen started and waits until the events list holds
 * fetched data. Finally it prints the drawer header, toolbar title, home header and three lists.
 */
package com.oblelio.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ViewIds;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user would, with Robolectric as its host (README: "Start the app"): the
 * launcher's SplashActivity, then the MainActivity it starts, against the server stand-in's
 * sample data; prints what the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestHost.startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records the intent SplashActivity started instead of launching it; reusing
        // that intent gives MainActivity the same action and extras a real hand-over would.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView events = main.findViewById(ViewIds.eventsListRV);
        // The list fills from an asynchronous fetch, so the main looper is run until items arrive;
        // waitFor throws an AssertionError after fifteen seconds.
        TestHost.waitFor(() -> events.getAdapter().getItemCount() > 0);

        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        System.out.println("Drawer header: " + text(header, R.id.appEventNameTV) + " | " + text(header, R.id.appEventDateTV));
        System.out.println("Toolbar title: " + main.getSupportActionBar().getTitle());
        // Searching under the refresh layout keeps the lookup inside the home screen instead of
        // taking the first matching view anywhere in the activity.
        View home = main.findViewById(ViewIds.refreshSRL);
        System.out.println("Home header:   " + text(home, ViewIds.appEventNameTV) + " | " + text(home, ViewIds.appEventDateTV));
        print(main, "Events", ViewIds.eventsListRV);
        print(main, "Orations", ViewIds.orationsListRV);
        print(main, "Workshops", ViewIds.workshopsListRV);
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static void print(MainActivity main, String title, int listId) {
        RecyclerView list = main.findViewById(listId);
        // An exact 5000 by 800 pixel measure and layout makes the list create child views for that
        // area. The labels cover only the children created, so there can be fewer of them than the
        // adapter count printed beside them.
        list.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 5000, 800);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.append(i == 0 ? "" : ", ").append(text(list.getChildAt(i), ViewIds.labelTV));
        }
        System.out.println(title + " (" + list.getAdapter().getItemCount() + "): " + labels);
    }
}
