package c.r.a.j.actions;

import com.hjq.base.BaseActivity;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.ImageSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImageSelectAltInvoker extends AroundClosure {

    public ImageSelectAltInvoker(Object[] args) {
        super(args);
    }

    /**
     * Same as ImageSelectInvoker but declares Throwable; the args
     * parameter is unused, and null is always returned.
     */
    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] values = this.state;
        ImageSelectActivity.openSelect((BaseActivity)values[0], Conversions.intValue(values[1]), (ImageSelectActivity.ImageSelectCallback)values[2], (JoinPoint)values[3]);
        return null;
    }
}
