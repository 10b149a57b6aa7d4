package com.torledor.pocketdonkeysortingcenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** Starts a fresh server stand-in on a free local port and points the app at it. */
public final class TestServer {

    private TestServer() {}

    public static StubServer start() {
        StubServer server = StubServer.start(0);
        System.setProperty("app.server", "http://localhost:" + server.getPort() + "/");
        return server;
    }

    /** Runs the main looper until the condition holds, as the app's callbacks land there. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
