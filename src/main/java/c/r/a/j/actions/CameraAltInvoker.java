/*
 * AspectJ around-closure that performs the deferred camera launch: the advice stores the activity,
 * a boxed flag, the callback and the join point in the closure state, and run unpacks them.
 */
package c.r.a.j.actions;

import com.hjq.base.BaseActivity;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.CameraActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CameraAltInvoker extends AroundClosure {

    public CameraAltInvoker(Object[] args) {
        super(args);
    }

    /**
     * Mirrors CameraInvoker but declares Throwable; arguments come only
     * from this.a, and null is returned.
     */
    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] values = this.state;
        // The order of entries in state must match these casts; a mismatch fails with
        // ClassCastException.
        CameraActivity.openCamera((BaseActivity)values[0], Conversions.booleanValue(values[1]), (CameraActivity.CameraCallback)values[2], (JoinPoint)values[3]);
        return null;
    }
}
