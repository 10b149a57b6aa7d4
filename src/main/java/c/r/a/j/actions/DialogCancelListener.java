/*
 * Shows a toast on the dialog demo activity whenever the watched dialog is cancelled; the dialog
 * argument itself is not used.
 */
package c.r.a.j.actions;

import com.hjq.base.BaseDialog;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.DialogActivity;

public final class DialogCancelListener implements BaseDialog.OnCancelListener {

    public final DialogActivity activity;

    @Override
    public final void onCancel(BaseDialog dialog) {
        activity.toast("Dialog 取消了");
    }

    public DialogCancelListener(DialogActivity activity) {
        this.activity = activity;
    }
}
