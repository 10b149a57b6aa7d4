/*
 * AspectJ around-closure that, when the advised call proceeds, invokes captureQr on the stored
 * DeliverGoodsActivity.
 */
package app.order.handler;

import com.torledor.pocketdonkeysortingcenter.ui.logisticsDelivery.DeliverGoodsActivity;

import org.aspectj.runtime.internal.AroundClosure;

public class DeliverGoodsAction extends AroundClosure {
    public DeliverGoodsAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the array given to the constructor, not args; element 0 must be a
        // DeliverGoodsActivity.
        Object[] values = this.state;
        ((DeliverGoodsActivity) values[0]).captureQr();
        return null;
    }
}
