package c.r.a.j.actions;

import c.l.b.d_2;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.CameraActivity;

import h.a.b.c_2;
import h.a.c.b.a_2;

public class CameraInvoker extends a_2 {

    public CameraInvoker(Object[] args) {
        super(args);
    }

    /**
     * Unlike the image and video invokers, the second value here is converted with e_2.b, not
     * e_2.l.
     */
    @Override
    public Object g(Object[] args) {
        Object[] values = this.a;
        CameraActivity.openCamera((d_2)values[0], h.a.c.b.e_2.b(values[1]), (CameraActivity.CameraCallback)values[2], (c_2)values[3]);
        return null;
    }
}
