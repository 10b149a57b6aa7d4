/*
 * Relays a shelf code from the code-entry picking flow to the scanning activity, which returns it
 * as its result; a cancelled entry is passed to a no-op helper.
 */
package c.r.a.i.scanpicking;

import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanCodePickingActivity;
import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanInputCodePickingActivity;

public final class ScanCodeInputListener implements ScanInputCodePickingActivity.ShelfCodeCallback {

    public final ScanCodePickingActivity activity;

    public ScanCodeInputListener(ScanCodePickingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String code) {
        activity.returnResult(code);
    }

    @Override
    public void onCancel() {
        ScanInputCodeNoOps.ignoreInputListener(this);
    }
}
