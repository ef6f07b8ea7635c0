package com.oblelio.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.stub.EventServerStub;

import com.sun.net.httpserver.HttpServer;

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
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
