package c.r.a.j.actions;

import c.l.b.f_2;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.DialogActivity;

public final class DialogCreateListener implements f_2.j {

    public final DialogActivity activity;

    /**
     * Only shows a fixed toast through the activity; the dialog argument is never read.
     */
    @Override
    public final void a(f_2 dialog) {
        activity.toast("Dialog 创建了");
    }

    public DialogCreateListener(DialogActivity activity) {
        this.activity = activity;
    }
}
