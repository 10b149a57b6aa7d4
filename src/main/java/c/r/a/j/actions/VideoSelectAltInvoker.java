package c.r.a.j.actions;

import c.l.b.d_2;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.VideoSelectActivity;

import h.a.b.c_2;
import h.a.c.b.a_2;

public class VideoSelectAltInvoker extends a_2 {

    public VideoSelectAltInvoker(Object[] args) {
        super(args);
    }

    /**
     * Same as VideoSelectInvoker but calls openSelectAlt and declares Throwable; only this.a
     * supplies arguments, and null is always returned.
     */
    @Override
    public Object g(Object[] args) throws Throwable {
        Object[] values = this.a;
        VideoSelectActivity.openSelectAlt((d_2)values[0], h.a.c.b.e_2.l(values[1]), (VideoSelectActivity.VideoSelectCallback)values[2], (c_2)values[3]);
        return null;
    }
}
