package c.r.a.j.actions;

import c.l.b.d_2;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.ImageSelectActivity;

import h.a.b.c_2;
import h.a.c.b.a_2;

public class ImageSelectInvoker extends a_2 {

    public ImageSelectInvoker(Object[] args) {
        super(args);
    }

    /**
     * The args parameter is never read; openSelect takes its four values from this.a in fixed
     * order, and null is returned.
     */
    @Override
    public Object g(Object[] args) {
        Object[] values = this.a;
        ImageSelectActivity.openSelect((d_2)values[0], h.a.c.b.e_2.l(values[1]), (ImageSelectActivity.ImageSelectCallback)values[2], (c_2)values[3]);
        return null;
    }
}
