/*
 * Around-closure that proceeds by calling callPhone on the stored fragment with the String held at
 * state index 1.
 */
package app.order.handler;

import org.aspectj.runtime.internal.AroundClosure;

public class SubmitOrderAction extends AroundClosure {
    public SubmitOrderAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        ((LogisticsDeliveryFragment) values[0]).callPhone((String) values[1]);
        return null;
    }
}
