/*
 * Bridges a bulk-picking result back to a sorting fragment: confirming reloads the fragment's
 * content, while cancelling is routed to a handler that does nothing.
 */
package app.sorting;

import com.torledor.pocketdonkeysortingcenter.ui.sorting.BulkPickingActivity;

public final class BulkPickRefreshAltListener implements BulkPickingActivity.ResultCallback {

    public final SortingFragment target;

    @Override
    public final void onConfirm() {
        target.refreshContent();
    }

    public BulkPickRefreshAltListener(SortingFragment target) {
        this.target = target;
    }

    @Override
    public void onCancel() {
        BulkPickNoOps.ignoreCallback(this);
    }
}
