/*
 * Reruns the batch-goods load for one pick number and location whenever the status layout's retry
 * is pressed; both values are fixed at construction and passed in that order.
 */
package app.sorting;

import com.torledor.pocketdonkeysortingcenter.ui.sorting.BulkPickingActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class BulkPickSubmitStatusListener implements StatusLayout.StatusLayoutCallback {

    public final BulkPickingActivity target;
    public final String pickNo;
    public final String location;

    @Override
    public final void onRetry(StatusLayout layout) {
        target.loadBatchGoods(pickNo, location);
    }

    public BulkPickSubmitStatusListener(BulkPickingActivity target, String pickNo, String location) {
        this.target = target;
        this.pickNo = pickNo;
        this.location = location;
    }
}
