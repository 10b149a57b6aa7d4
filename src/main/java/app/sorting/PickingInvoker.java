package app.sorting;

import h.a.b.c_2;
import h.a.c.b.a_2;
import h.a.c.b.e_2;

public class PickingInvoker extends a_2 {

    public PickingInvoker(Object[] args) {
        super(args);
    }

    /**
     * Opens the scan-code page from this.a: controller, a value converted by e_2.l, a string, then
     * c_2.
     */
    @Override
    public Object g(Object[] args) {
        Object[] values = this.a;
        PickingController.openScanCodePage((PickingController)values[0], e_2.l(values[1]), (String)values[2], (c_2)values[3]);
        return null;
    }
}
