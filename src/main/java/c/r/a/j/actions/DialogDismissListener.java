package c.r.a.j.actions;

import c.l.b.f_2;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.DialogActivity;

public final class DialogDismissListener implements f_2.k {

    public final DialogActivity activity;

    /**
     * Only shows a fixed toast through the activity; the dialog argument is ignored.
     */
    @Override
    public final void a(f_2 dialog) {
        activity.toast("Dialog 销毁了");
    }

    public DialogDismissListener(DialogActivity activity) {
        this.activity = activity;
    }
}
