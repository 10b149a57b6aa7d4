/*
 * Receives the outcome of a DeliverGoodsActivity: success makes the fragment reload its data,
 * while cancel is passed with this callback to DeliverGoodsCancelHandler.
 */
package app.order.handler;

import com.torledor.pocketdonkeysortingcenter.ui.logisticsDelivery.DeliverGoodsActivity;

public final class DeliverGoodsCallback implements DeliverGoodsActivity.ResultCallback {
    /**
     * Fragment refreshed on success; fixed at construction.
     */
    public final LogisticsDeliveryFragment fragment;

    public DeliverGoodsCallback(LogisticsDeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        DeliverGoodsCancelHandler.handleCancel(this);
    }

    @Override
    public final void onSuccess() {
        this.fragment.reloadData();
    }
}
