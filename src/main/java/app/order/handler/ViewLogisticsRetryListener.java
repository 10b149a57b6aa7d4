/*
 * Retry handler for a StatusLayout on the logistics view: pressing retry calls loadLogistics on
 * the owning ViewLogisticsActivity again, whichever layout fired the callback.
 */
package app.order.handler;

import com.torledor.pocketdonkeysortingcenter.ui.logisticsDelivery.ViewLogisticsActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class ViewLogisticsRetryListener implements StatusLayout.StatusLayoutCallback {
    public final ViewLogisticsActivity owner;

    public ViewLogisticsRetryListener(ViewLogisticsActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry(StatusLayout statusLayout) {
        this.owner.loadLogistics();
    }
}
