/*
 * AspectJ around-closure that replays the video-selection launch: the four values saved in state
 * are cast back to activity, int, callback and join point and passed to
 * VideoSelectActivity.openSelect.
 */
package c.r.a.j.actions;

import com.hjq.base.BaseActivity;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.VideoSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class VideoSelectAltInvoker extends AroundClosure {

    public VideoSelectAltInvoker(Object[] args) {
        super(args);
    }

    /**
     * Same as VideoSelectInvoker but declares Throwable; only this.state
     * supplies arguments, and null is always returned.
     */
    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] values = this.state;
        // These casts follow the order in which the advice filled state, so changing one side
        // alone breaks the call.
        VideoSelectActivity.openSelect((BaseActivity)values[0], Conversions.intValue(values[1]), (VideoSelectActivity.VideoSelectCallback)values[2], (JoinPoint)values[3]);
        return null;
    }
}
