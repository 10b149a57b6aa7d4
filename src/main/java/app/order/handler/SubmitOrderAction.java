package app.order.handler;

import h.a.c.b.a_2;

public class SubmitOrderAction extends a_2 {
    public SubmitOrderAction(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] args) {
        Object[] objs = this.a;
        // The array must hold the fragment, a String and a c_2, in that order. Other types throw
        // ClassCastException.
        LogisticsDeliveryFragment.dialPhone((LogisticsDeliveryFragment) objs[0], (String) objs[1], (h.a.b.c_2) objs[2]);
        return null;
    }
}
