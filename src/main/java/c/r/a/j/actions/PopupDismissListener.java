/*
 * Toasts a fixed message through DialogActivity when the attached popup window is dismissed; the
 * popup argument is not read.
 */
package c.r.a.j.actions;

import com.hjq.base.BasePopupWindow;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.DialogActivity;

public final class PopupDismissListener implements BasePopupWindow.OnDismissListener {

    public final DialogActivity activity;

    @Override
    public final void onDismiss(BasePopupWindow popup) {
        activity.toast("PopupWindow 销毁了");
    }

    public PopupDismissListener(DialogActivity activity) {
        this.activity = activity;
    }
}
