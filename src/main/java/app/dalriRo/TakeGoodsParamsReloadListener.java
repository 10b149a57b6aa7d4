/*
 * StatusLayout retry callback that stores two strings at construction and replays them on retry,
 * repeating the same TakeGoodsActivity load.
 */
package app.dalriRo;

import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.TakeGoodsActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class TakeGoodsParamsReloadListener implements StatusLayout.StatusLayoutCallback {
    /**
     * First argument to loadGoods, fixed when this listener is built.
     */
    public final String firstValue;
    public final TakeGoodsActivity owner;
    public final String secondValue;

    public TakeGoodsParamsReloadListener(TakeGoodsActivity retryOwner, String str, String str2) {
        this.firstValue = str;
        this.owner = retryOwner;
        this.secondValue = str2;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.widget.StatusLayout.StatusLayoutCallback
    public final void onRetry(StatusLayout statusLayout) {
        // Sends the stored values back in constructor order, first then second.
        this.owner.loadGoods(this.firstValue, this.secondValue);
    }
}
