/*
 * Deferred call used by AspectJ around advice: run takes the activity, a boxed int, the selection
 * callback and the join point from state and calls ImageSelectActivity.openSelect.
 */
package c.r.a.j.actions;

import com.hjq.base.BaseActivity;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.ImageSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImageSelectInvoker extends AroundClosure {

    public ImageSelectInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        ImageSelectActivity.openSelect((BaseActivity)values[0], Conversions.intValue(values[1]), (ImageSelectActivity.ImageSelectCallback)values[2], (JoinPoint)values[3]);
        return null;
    }
}
