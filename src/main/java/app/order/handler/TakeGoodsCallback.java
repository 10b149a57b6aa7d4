package app.order.handler;

import app.dalriRo.TakeGoodsCancelHelper;

import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.TakeGoodsActivity;

public final class TakeGoodsCallback implements TakeGoodsActivity.PickResultListener {
    public final LogisticsDeliveryFragment.GoodsOwner owner;

    public TakeGoodsCallback(LogisticsDeliveryFragment.GoodsOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        TakeGoodsCancelHelper.cancel(this);
    }

    @Override
    public final void onSuccess() {
        LogisticsDeliveryFragment.reloadPage(this.owner.fragment);
    }
}
