/*
 * Carries a scanned or typed code from the code-entry picking screen into a bulk-picking
 * confirmation: confirming submits that code via confirmCode, and cancelling does nothing.
 */
package c.r.a.i.scanpicking;

import app.sorting.BulkPickNoOps;

import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanInputCodePickingActivity;
import com.torledor.pocketdonkeysortingcenter.ui.sorting.BulkPickingActivity;

public final class BulkPickAltConfirmListener implements BulkPickingActivity.ResultCallback {

    public final ScanInputCodePickingActivity target;
    /**
     * Captured at construction, so onConfirm submits exactly this value.
     */
    public final String code;

    public BulkPickAltConfirmListener(ScanInputCodePickingActivity target, String code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void onConfirm() {
        target.confirmCode(code);
    }

    @Override
    public void onCancel() {
        BulkPickNoOps.ignoreCallback(this);
    }
}
