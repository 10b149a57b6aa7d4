// Stand-in for the map engine's UI-thread hook: it posts actions to the main looper.
package app.map.core;

import android.os.Handler;
import android.os.Looper;

public final class UiHandler {
    private static final UiHandler INSTANCE = new UiHandler();

    public static UiHandler getInstance() {
        return INSTANCE;
    }

    public boolean post(MainThreadAction action) {
        return new Handler(Looper.getMainLooper()).post(action);
    }
}
