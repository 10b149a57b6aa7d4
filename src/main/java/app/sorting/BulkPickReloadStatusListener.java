/*
 * Lets a status layout's retry action reload the common goods of one pick on the bulk-picking
 * screen, reusing the pick number given to the constructor.
 */
package app.sorting;

import com.torledor.pocketdonkeysortingcenter.ui.sorting.BulkPickingActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class BulkPickReloadStatusListener implements StatusLayout.StatusLayoutCallback {

    public final BulkPickingActivity target;
    public final String pickNo;

    @Override
    public final void onRetry(StatusLayout layout) {
        target.loadCommonGoods(pickNo);
    }

    public BulkPickReloadStatusListener(BulkPickingActivity target, String pickNo) {
        this.target = target;
        this.pickNo = pickNo;
    }
}
