package app.sorting;

import com.torledor.pocketdonkeysortingcenter.ui.sorting.BulkPickingActivity;

/**
 * Static holder for the empty cancel handler shared by the bulk-pick result callbacks.
 */
public final class BulkPickNoOps {

    // Default cancel handling: does nothing.
    public static void ignoreCallback(BulkPickingActivity.ResultCallback callback) {
    }
}
