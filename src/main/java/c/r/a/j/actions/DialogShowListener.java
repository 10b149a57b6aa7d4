/*
 * Toasts a fixed message through DialogActivity whenever the dialog it is attached to is shown;
 * the dialog parameter is unused.
 */
package c.r.a.j.actions;

import com.hjq.base.BaseDialog;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.DialogActivity;

public final class DialogShowListener implements BaseDialog.OnShowListener {

    public final DialogActivity activity;

    @Override
    public final void onShow(BaseDialog dialog) {
        activity.toast("Dialog 显示了");
    }

    public DialogShowListener(DialogActivity activity) {
        this.activity = activity;
    }
}
