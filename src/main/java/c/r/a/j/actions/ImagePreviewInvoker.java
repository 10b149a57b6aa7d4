/*
 * AspectJ closure that, once the around advice proceeds, opens the image preview with the context,
 * image list, start index and join point kept in state.
 */
package c.r.a.j.actions;

import android.content.Context;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.ImagePreviewActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.List;

public class ImagePreviewInvoker extends AroundClosure {

    public ImagePreviewInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        // The index arrives boxed and is unwrapped by Conversions.intValue.
        ImagePreviewActivity.openPreview((Context)values[0], (List)values[1], Conversions.intValue(values[2]), (JoinPoint)values[3]);
        return null;
    }
}
