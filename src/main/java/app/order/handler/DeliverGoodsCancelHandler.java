/*
 * Static cancel hook for delivery callbacks; its body does no work, so cancelling triggers no
 * reload.
 */
package app.order.handler;

import com.torledor.pocketdonkeysortingcenter.ui.logisticsDelivery.DeliverGoodsActivity;

public final class DeliverGoodsCancelHandler {
    public static void handleCancel(DeliverGoodsActivity.ResultCallback callback) {
    }
}
