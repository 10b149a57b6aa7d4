/*
 * Closure handed to AspectJ around advice; when the advice proceeds, run replays
 * CameraActivity.openCamera using the four arguments saved in state, unboxing the flag via
 * Conversions.
 */
package c.r.a.j.actions;

import com.hjq.base.BaseActivity;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.CameraActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CameraInvoker extends AroundClosure {

    public CameraInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        CameraActivity.openCamera((BaseActivity)values[0], Conversions.booleanValue(values[1]), (CameraActivity.CameraCallback)values[2], (JoinPoint)values[3]);
        return null;
    }
}
