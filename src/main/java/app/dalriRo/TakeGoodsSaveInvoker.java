package app.dalriRo;

import h.a.c.b.e_2;

/**
 * Runs openScanCapture from the stored state array, not from the arguments passed to g.
 */
public class TakeGoodsSaveInvoker extends h.a.c.b.a_2 {
    public TakeGoodsSaveInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] args) {
        Object[] state = this.a;
        // Expected layout: [0] controller, [1] value converted by e_2.l, [2] String, [3] join
        // point.
        PickingController.openScanCapture((PickingController) state[0], e_2.l(state[1]), (String) this.a[2], (h.a.b.c_2) this.a[3]);
        return null;
    }
}
