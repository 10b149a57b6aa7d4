package c.r.a.j.actions;

import c.l.b.d_2;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.ImageSelectActivity;

import h.a.b.c_2;
import h.a.c.b.a_2;

public class ImageSelectAltInvoker extends a_2 {

    public ImageSelectAltInvoker(Object[] args) {
        super(args);
    }

    /**
     * Same as ImageSelectInvoker but calls openSelectAlt and declares Throwable; the args
     * parameter is unused, and null is always returned.
     */
    @Override
    public Object g(Object[] args) throws Throwable {
        Object[] values = this.a;
        ImageSelectActivity.openSelectAlt((d_2)values[0], h.a.c.b.e_2.l(values[1]), (ImageSelectActivity.ImageSelectCallback)values[2], (c_2)values[3]);
        return null;
    }
}
