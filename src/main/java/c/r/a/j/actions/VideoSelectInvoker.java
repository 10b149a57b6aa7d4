package c.r.a.j.actions;

import c.l.b.d_2;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.VideoSelectActivity;

import h.a.b.c_2;
import h.a.c.b.a_2;

public class VideoSelectInvoker extends a_2 {

    public VideoSelectInvoker(Object[] args) {
        super(args);
    }

    /**
     * The args parameter is never read; openSelect takes its four values from this.a, with the
     * second converted through e_2.l.
     */
    @Override
    public Object g(Object[] args) {
        Object[] values = this.a;
        VideoSelectActivity.openSelect((d_2)values[0], h.a.c.b.e_2.l(values[1]), (VideoSelectActivity.VideoSelectCallback)values[2], (c_2)values[3]);
        return null;
    }
}
