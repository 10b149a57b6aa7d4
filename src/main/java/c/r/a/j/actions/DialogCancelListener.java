package c.r.a.j.actions;

import c.l.b.f_2;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.DialogActivity;

public final class DialogCancelListener implements f_2.h_2 {

    public final DialogActivity activity;

    /**
     * Only shows a fixed toast through the activity; the dialog argument is never used.
     */
    @Override
    public final void a(f_2 dialog) {
        activity.toast("Dialog 取消了");
    }

    public DialogCancelListener(DialogActivity activity) {
        this.activity = activity;
    }
}
