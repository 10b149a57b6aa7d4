package c.r.a.j.actions;

import android.content.Context;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.ImagePreviewActivity;

import h.a.b.c_2;
import h.a.c.b.a_2;

import java.util.List;

public class ImagePreviewInvoker extends a_2 {

    public ImagePreviewInvoker(Object[] args) {
        super(args);
    }

    /**
     * The args parameter is never read; context, list, a value converted by e_2.l, and c_2 come
     * from this.a.
     */
    @Override
    public Object g(Object[] args) {
        Object[] values = this.a;
        ImagePreviewActivity.openPreview((Context)values[0], (List)values[1], h.a.c.b.e_2.l(values[2]), (c_2)values[3]);
        return null;
    }
}
