package app.ui.morebackless.listener;

import com.torledor.pocketdonkeysortingcenter.ui.moreLess.MoreBackLessFillEditActivity;

/**
 * Shared no-op for edit-screen cancels; any callback passed is ignored and nothing is refreshed.
 */
public final class MoreBackLessFillEditCancelHelper {
    // Default cancel handling: nothing to do
    public static void cancel(MoreBackLessFillEditActivity.ResultCallback resultCallback) {
    }
}
