/*
 * Keeps the time of the last press in one static field that every caller shares, so presses from
 * different screens count toward the same exit.
 */
package app.sorting.center.helper;

import android.os.SystemClock;

/**
 * Tells a back press that should exit: the second one within two seconds of the first.
 */
public final class BackPressUtils {

    private static final long INTERVAL = 2000;

    private static long sLastTime;

    private BackPressUtils() {
    }

    public static boolean isExit() {
        long now = SystemClock.elapsedRealtime();
        if (sLastTime != 0 && now - sLastTime < INTERVAL) {
            // Clearing after an exit makes a third quick press start over instead of exiting
            // again.
            sLastTime = 0;
            return true;
        }
        sLastTime = now;
        return false;
    }
}
