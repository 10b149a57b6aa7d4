package app.order.handler;

import com.torledor.pocketdonkeysortingcenter.ui.logisticsDelivery.DeliverGoodsActivity;

import h.a.c.b.a_2;

public class DeliverGoodsAltAction extends a_2 {
    public DeliverGoodsAltAction(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] args) {
        Object[] objs = this.a;
        // Same array layout as DeliverGoodsAction, but passed to x2. The args parameter is unused.
        DeliverGoodsActivity.x2((DeliverGoodsActivity) objs[0], (h.a.b.c_2) objs[1]);
        return null;
    }
}
