package app.order.handler;

import com.torledor.pocketdonkeysortingcenter.ui.logisticsDelivery.DeliverGoodsActivity;

import h.a.c.b.a_2;

public class DeliverGoodsAction extends a_2 {
    public DeliverGoodsAction(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] args) {
        Object[] objs = this.a;
        // Elements are cast by position: [0] must be the activity and [1] a c_2, or
        // ClassCastException is thrown.
        DeliverGoodsActivity.z2((DeliverGoodsActivity) objs[0], (h.a.b.c_2) objs[1]);
        return null;
    }
}
