/*
 * Listener for TakeGoodsActivity pick results: success reloads the owning fragment's data, and
 * cancellation is forwarded with this listener to TakeGoodsCancelHelper.cancel.
 */
package app.order.handler;

import app.dalriRo.TakeGoodsCancelHelper;

import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.TakeGoodsActivity;

public final class TakeGoodsCallback implements TakeGoodsActivity.PickResultListener {
    /**
     * Fragment refreshed on success; fixed at construction.
     */
    public final LogisticsDeliveryFragment owner;

    public TakeGoodsCallback(LogisticsDeliveryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        TakeGoodsCancelHelper.cancel(this);
    }

    @Override
    public final void onSuccess() {
        this.owner.reloadData();
    }
}
