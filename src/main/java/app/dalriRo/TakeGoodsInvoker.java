package app.dalriRo;

/**
 * Runs dialPhone from the stored state array, not from the arguments passed to g.
 */
public class TakeGoodsInvoker extends h.a.c.b.a_2 {
    public TakeGoodsInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] args) {
        Object[] state = this.a;
        // Expected layout: [0] controller, [1] String, [2] join point; the method always returns
        // null.
        PickingController.dialPhone((PickingController) state[0], (String) this.a[1], (h.a.b.c_2) this.a[2]);
        return null;
    }
}
