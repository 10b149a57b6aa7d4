package app.order.handler;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class GoodsListRetryListener implements StatusLayout.StatusLayoutCallback {
    public final LogisticsDeliveryFragment.ListOwner owner;

    public GoodsListRetryListener(LogisticsDeliveryFragment.ListOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry(StatusLayout statusLayout) {
        LogisticsDeliveryFragment.reloadPage(this.owner.fragment);
    }
}
