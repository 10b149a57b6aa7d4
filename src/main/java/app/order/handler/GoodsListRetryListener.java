/*
 * Retry handler for a StatusLayout: pressing retry makes the owning LogisticsDeliveryFragment
 * reload its data, whichever layout fired the callback.
 */
package app.order.handler;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class GoodsListRetryListener implements StatusLayout.StatusLayoutCallback {
    public final LogisticsDeliveryFragment owner;

    public GoodsListRetryListener(LogisticsDeliveryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry(StatusLayout statusLayout) {
        this.owner.reloadData();
    }
}
