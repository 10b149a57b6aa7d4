package app.order.handler;

import h.a.c.b.a_2;

public class UpdateOrderAction extends a_2 {

    public UpdateOrderAction(Object[] args) {
        super(args);
    }

    @Override // h.a.c.b.a_2
    public Object g(Object[] objs) {
        Object[] args = this.a;
        // The array must hold the fragment, the value for e_2.l, a String and a c_2, in that
        // order. g's own argument is ignored.
        LogisticsDeliveryFragment.openScanActivity((LogisticsDeliveryFragment) args[0], h.a.c.b.e_2.l(args[1]), (String) args[2], (h.a.b.c_2) args[3]);
        return null;
    }
}
