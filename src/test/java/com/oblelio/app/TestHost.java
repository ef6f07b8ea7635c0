package com.oblelio.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.stub.EventServerStub;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the tests and AppStart: the event server stand-in on its sample data, with
 * the app's server.url pointed at it, and a wait that runs the main looper until the app's
 * asynchronous callbacks have arrived.
 */
final class TestHost {
    private static HttpServer server;
    private static int port;

    static synchronized void startServer() throws Exception {
        if (server == null) {
            server = EventServerStub.start(port, "stubs/data");
            port = server.getAddress().getPort();
            System.setProperty("server.url", "http://127.0.0.1:" + port + "/registration/");
        }
    }

    /** Stops the stand-in; the next startServer brings it back on the same port. */
    static synchronized void stopServer() {
        server.stop(0);
        server = null;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Pulls a SwipeRefreshLayout down with touch events. The layout calls its listener when its
     * spinner's animation ends, which Robolectric never draws: that end is called here.
     */
    static void swipeDown(ViewGroup view) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 640; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 640, 0));
        waitFor(() -> true);
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                animationEnd.invoke(view.getChildAt(i));
            }
        }
        waitFor(() -> true);
    }
}
