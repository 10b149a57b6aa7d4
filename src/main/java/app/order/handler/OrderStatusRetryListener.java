package app.order.handler;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class OrderStatusRetryListener implements StatusLayout.StatusLayoutCallback {
    public final LogisticsDeliveryFragment.StatusOwner owner;

    public OrderStatusRetryListener(LogisticsDeliveryFragment.StatusOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry(StatusLayout statusLayout) {
        LogisticsDeliveryFragment.reloadPage(this.owner.fragment);
    }
}
