/*
 * Around-closure that proceeds by calling the fragment's two-argument captureQr with an int and a
 * String taken from its stored state.
 */
package app.order.handler;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UpdateOrderAction extends AroundClosure {

    public UpdateOrderAction(Object[] args) {
        super(args);
    }

    @Override // h.a.c.b.a_2
    public Object run(Object[] args) {
        // Index 1 is unboxed through Conversions.intValue; index 2 is cast to String.
        Object[] values = this.state;
        ((LogisticsDeliveryFragment) values[0]).captureQr(Conversions.intValue(values[1]), (String) values[2]);
        return null;
    }
}
