/*
 * AspectJ around-advice closure that, when run, makes a phone call through the fragment.
 */
package app.dalriRo;

import org.aspectj.runtime.internal.AroundClosure;
public class TakeGoodsInvoker extends AroundClosure {
    public TakeGoodsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the captured state: slot 0 the fragment, slot 1 the string.
        Object[] values = this.state;
        ((DalriRoFragment) values[0]).callPhone((String) values[1]);
        return null;
    }
}
