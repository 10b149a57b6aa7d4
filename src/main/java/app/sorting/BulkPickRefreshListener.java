/*
 * Answers a bulk-picking result for a sorting fragment by refreshing its content on confirm;
 * cancel passes itself to BulkPickNoOps, which ignores it.
 */
package app.sorting;

import com.torledor.pocketdonkeysortingcenter.ui.sorting.BulkPickingActivity;

public final class BulkPickRefreshListener implements BulkPickingActivity.ResultCallback {

    public final SortingFragment target;

    @Override
    public final void onConfirm() {
        target.refreshContent();
    }

    public BulkPickRefreshListener(SortingFragment target) {
        this.target = target;
    }

    @Override
    public void onCancel() {
        BulkPickNoOps.ignoreCallback(this);
    }
}
