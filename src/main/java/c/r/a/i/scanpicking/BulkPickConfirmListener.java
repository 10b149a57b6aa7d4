/*
 * Links a bulk-picking result to the code-entry picking screen: on confirm the stored code goes to
 * confirmCode, and on cancel the listener is handed to BulkPickNoOps, which ignores it.
 */
package c.r.a.i.scanpicking;

import app.sorting.BulkPickNoOps;

import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanInputCodePickingActivity;
import com.torledor.pocketdonkeysortingcenter.ui.sorting.BulkPickingActivity;

public final class BulkPickConfirmListener implements BulkPickingActivity.ResultCallback {

    public final ScanInputCodePickingActivity target;
    public final String code;

    public BulkPickConfirmListener(ScanInputCodePickingActivity target, String code) {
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
