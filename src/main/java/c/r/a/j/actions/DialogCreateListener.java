/*
 * Reports dialog creation by toasting a fixed message through the owning DialogActivity; which
 * dialog was created is ignored.
 */
package c.r.a.j.actions;

import com.hjq.base.BaseDialog;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.DialogActivity;

public final class DialogCreateListener implements BaseDialog.OnCreateListener {

    public final DialogActivity activity;

    @Override
    public final void onCreate(BaseDialog dialog) {
        activity.toast("Dialog 创建了");
    }

    public DialogCreateListener(DialogActivity activity) {
        this.activity = activity;
    }
}
