package c.r.a.j.actions;

import c.l.b.h_2;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.DialogActivity;

public final class PopupDismissListener implements h_2.f_2 {

    public final DialogActivity activity;

    /**
     * Only shows a fixed toast through the activity; the popup argument is never used.
     */
    @Override
    public final void b(h_2 popup) {
        activity.toast("PopupWindow 销毁了");
    }

    public PopupDismissListener(DialogActivity activity) {
        this.activity = activity;
    }
}
