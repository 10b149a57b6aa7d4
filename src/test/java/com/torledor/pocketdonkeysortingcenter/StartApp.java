/*
 * Boots the app under Robolectric the way a launcher would. It resolves the manifest's launch
 * activity, runs it through its lifecycle, prints every visible text in the view tree and renders
 * the decor view into a PNG. A stub server is started only when the app.server property is unset.
 * TestServer.start then sets that property, so the app and the printout see the same address. The
 * finally block stops only a server this test started.
 */
package com.torledor.pocketdonkeysortingcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import server.StubServer;

/**
 * Starts the program under Robolectric: the Application and the launcher activity against the
 * server stand-in at -Dapp.server (or one of its own), prints the texts the first screen shows and
 * saves a picture of it to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        StubServer server = System.getProperty("app.server") == null ? TestServer.start() : null;
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class name comes from the manifest's launcher entry, so the test follows
            // whichever activity is declared there; the unchecked cast is what the method's
            // annotation covers.
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Drains queued main-thread work such as layout passes and posted callbacks, so the
            // tree has its sizes and texts before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            View screen = activity.getWindow().getDecorView();
            System.out.println("Application " + app.getClass().getName() + ", server " + System.getProperty("app.server"));
            System.out.println("First screen: " + launcher.getName());
            printTexts(screen);
            // Uses the decor view's laid-out size; at the configured 360dp by 640dp and xhdpi (2x)
            // that is 720 by 1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            // Real pixels are drawn only because the class runs in native graphics mode.
            screen.draw(new Canvas(bitmap));
            // A relative path, resolved against the working directory; the target folder must
            // already exist or opening the stream fails.
            File file = new File("target/first-screen.png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file.getAbsolutePath());
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    /** The shown texts in tree order; an empty field shows its hint. */
    private static void printTexts(View view) {
        // isShown is also false when any ancestor is hidden, so a whole hidden subtree is skipped
        // at its root.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field with a hint prints the hint; a view with neither text nor hint prints
            // nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
