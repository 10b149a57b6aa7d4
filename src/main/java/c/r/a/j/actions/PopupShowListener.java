package c.r.a.j.actions;

import c.l.b.h_2;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.DialogActivity;

public final class PopupShowListener implements h_2.g_2 {

    public final DialogActivity activity;

    /**
     * Only shows a fixed toast through the activity; the popup argument is never read.
     */
    @Override
    public final void a(h_2 popup) {
        activity.toast("PopupWindow 显示了");
    }

    public PopupShowListener(DialogActivity activity) {
        this.activity = activity;
    }
}
