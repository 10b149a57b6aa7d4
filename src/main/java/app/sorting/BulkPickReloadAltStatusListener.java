/*
 * Retry hook for a status layout shown by the bulk-picking screen: pressing retry reruns
 * loadCommonGoods with the pick number captured at construction.
 */
package app.sorting;

import com.torledor.pocketdonkeysortingcenter.ui.sorting.BulkPickingActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class BulkPickReloadAltStatusListener implements StatusLayout.StatusLayoutCallback {

    public final BulkPickingActivity target;
    /**
     * Fixed for the listener's lifetime, so every retry requests the same pick.
     */
    public final String pickNo;

    @Override
    public final void onRetry(StatusLayout layout) {
        target.loadCommonGoods(pickNo);
    }

    public BulkPickReloadAltStatusListener(BulkPickingActivity target, String pickNo) {
        this.target = target;
        this.pickNo = pickNo;
    }
}
