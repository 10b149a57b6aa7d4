package app.sorting;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PickingInvoker extends AroundClosure {

    public PickingInvoker(Object[] args) {
        super(args);
    }

    /**
     * Opens the scan-code page from this.state: controller, a value converted by Conversions.intValue,
     * a string, then the join point.
     */
    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        ((SortingFragment) values[0]).captureQr(Conversions.intValue(values[1]), (String) values[2]);
        return null;
    }
}
