package c.r.a.j.actions;

import c.l.b.d_2;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.CameraActivity;

import h.a.b.c_2;
import h.a.c.b.a_2;

public class CameraAltInvoker extends a_2 {

    public CameraAltInvoker(Object[] args) {
        super(args);
    }

    /**
     * Mirrors CameraInvoker but calls openCameraAlt and declares Throwable; arguments come only
     * from this.a, and null is returned.
     */
    @Override
    public Object g(Object[] args) throws Throwable {
        Object[] values = this.a;
        CameraActivity.openCameraAlt((d_2)values[0], h.a.c.b.e_2.b(values[1]), (CameraActivity.CameraCallback)values[2], (c_2)values[3]);
        return null;
    }
}
