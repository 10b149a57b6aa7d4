/*
 * Shared setup for the Robolectric tests. It starts a stub server on a port the system picks and
 * publishes its base URL through the app.server property, which the app and login() read. It also
 * offers a password login and a wait loop that drives the main looper until an asynchronous answer
 * has arrived.
 */
package com.torledor.pocketdonkeysortingcenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.util.LoginStore;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import server.StubServer;

/** Starts a fresh server stand-in on a free local port and points the app at it. */
public final class TestServer {

    private TestServer() {}

    public static StubServer start() {
        // Port 0 lets the system choose a free port, read back through getPort.
        StubServer server = StubServer.start(0);
        // The trailing slash matters: callers append paths such as api/login/loginPassword
        // directly.
        System.setProperty("app.server", "http://localhost:" + server.getPort() + "/");
        return server;
    }

    /** Logs the seeded worker in by password and stores the token, as the login screen does. */
    public static String login() throws IOException {
        Request request = new Request.Builder().url(System.getProperty("app.server") + "api/login/loginPassword")
                .post(new FormBody.Builder().add("enterpriseSn", "PD0001").add("phone", "13800000001").add("password", "123456").build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        String token = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("authentication").getAsString();
        LoginStore.setAuthentication(token);
        return token;
    }

    /** Runs the main looper until the condition holds, as the app's callbacks land there. */
    public static void idleUntil(BooleanSupplier done) {
        // A 15-second wall-clock limit; without it a condition that never holds would hang the
        // test.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets network threads finish so their results get posted to the
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more drain after the condition holds runs callbacks queued right behind the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
