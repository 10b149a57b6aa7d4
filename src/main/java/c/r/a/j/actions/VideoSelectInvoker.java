/*
 * Closure used when AspectJ around advice proceeds: run rebuilds the openSelect call for video
 * selection from state, unboxing the second entry with Conversions.intValue.
 */
package c.r.a.j.actions;

import com.hjq.base.BaseActivity;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.VideoSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class VideoSelectInvoker extends AroundClosure {

    public VideoSelectInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        // Entries 0 to 3 of state must hold these types in this order.
        VideoSelectActivity.openSelect((BaseActivity)values[0], Conversions.intValue(values[1]), (VideoSelectActivity.VideoSelectCallback)values[2], (JoinPoint)values[3]);
        return null;
    }
}
