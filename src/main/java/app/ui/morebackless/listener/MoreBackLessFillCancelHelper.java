package app.ui.morebackless.listener;

import com.torledor.pocketdonkeysortingcenter.ui.moreLess.MoreBackLessFillActivity;

/**
 * Shared no-op for fill-screen cancels; any callback passed is ignored and nothing is reloaded.
 */
public final class MoreBackLessFillCancelHelper {
    // Default cancel handling: nothing to do
    public static void cancel(MoreBackLessFillActivity.ResultCallback resultCallback) {
    }
}
