/*
 * Retry hook for a status layout that reloads batch goods: the pick number and the location are
 * captured once, and each retry passes them unchanged to loadBatchGoods.
 */
package app.sorting;

import com.torledor.pocketdonkeysortingcenter.ui.sorting.BulkPickingActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class BulkPickRetryStatusListener implements StatusLayout.StatusLayoutCallback {

    public final BulkPickingActivity target;
    public final String pickNo;
    public final String location;

    @Override
    public final void onRetry(StatusLayout layout) {
        target.loadBatchGoods(pickNo, location);
    }

    public BulkPickRetryStatusListener(BulkPickingActivity target, String pickNo, String location) {
        this.target = target;
        this.pickNo = pickNo;
        this.location = location;
    }
}
