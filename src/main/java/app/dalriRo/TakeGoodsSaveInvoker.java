/*
 * AspectJ around-advice closure that, when run, calls captureQr on the stored fragment.
 */
package app.dalriRo;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class TakeGoodsSaveInvoker extends AroundClosure {
    public TakeGoodsSaveInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads captured state, not args: slot 0 the fragment, slot 1 a number unboxed with
        // Conversions.intValue, slot 2 the string.
        Object[] values = this.state;
        ((DalriRoFragment) values[0]).captureQr(Conversions.intValue(values[1]), (String) values[2]);
        return null;
    }
}
