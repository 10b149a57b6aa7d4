/*
 * StatusLayout retry callback that captures two strings when built, so each retry repeats the same
 * TakeGoodsActivity load.
 */
package app.dalriRo;

import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.TakeGoodsActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class TakeGoodsParamsListener implements StatusLayout.StatusLayoutCallback {
    /**
     * First argument to loadGoods, fixed at construction.
     */
    public final String firstValue;
    public final TakeGoodsActivity owner;
    public final String secondValue;

    public TakeGoodsParamsListener(TakeGoodsActivity retryOwner, String str, String str2) {
        this.firstValue = str;
        this.owner = retryOwner;
        this.secondValue = str2;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.widget.StatusLayout.StatusLayoutCallback
    public final void onRetry(StatusLayout statusLayout) {
        // Passes both captured values in their original order, so a retry reloads with the same
        // parameters as the failed load.
        this.owner.loadGoods(this.firstValue, this.secondValue);
    }
}
