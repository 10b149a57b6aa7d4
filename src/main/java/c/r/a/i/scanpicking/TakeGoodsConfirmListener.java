package c.r.a.i.scanpicking;

import app.dalriRo.TakeGoodsCancelHelper;

import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.TakeGoodsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanInputCodePickingActivity;

/**
 * Stores the code at creation, and only a successful take-goods result hands it to the target;
 * cancel goes to TakeGoodsCancelHelper.cancel instead.
 */
public final class TakeGoodsConfirmListener implements TakeGoodsActivity.PickResultListener {

    public final ScanInputCodePickingActivity target;
    public final String code;

    public TakeGoodsConfirmListener(ScanInputCodePickingActivity target, String code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void onSuccess() {
        target.confirmCode(code);
    }

    @Override
    public void onCancel() {
        TakeGoodsCancelHelper.cancel(this);
    }
}
