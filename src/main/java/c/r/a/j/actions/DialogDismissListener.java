/*
 * Toasts a fixed message through DialogActivity each time the watched dialog is dismissed, without
 * reading the dialog passed in.
 */
package c.r.a.j.actions;

import com.hjq.base.BaseDialog;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.DialogActivity;

public final class DialogDismissListener implements BaseDialog.OnDismissListener {

    public final DialogActivity activity;

    @Override
    public final void onDismiss(BaseDialog dialog) {
        activity.toast("Dialog 销毁了");
    }

    public DialogDismissListener(DialogActivity activity) {
        this.activity = activity;
    }
}
