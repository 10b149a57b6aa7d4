package c.r.a.j.actions;

import c.l.b.f_2;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.DialogActivity;

public final class DialogShowListener implements f_2.m {

    public final DialogActivity activity;

    /**
     * Only shows a fixed toast through the activity; the dialog is ignored.
     */
    @Override
    public final void c(f_2 dialog) {
        activity.toast("Dialog 显示了");
    }

    public DialogShowListener(DialogActivity activity) {
        this.activity = activity;
    }
}
