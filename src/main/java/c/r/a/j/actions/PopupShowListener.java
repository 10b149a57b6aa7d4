/*
 * Whenever the attached popup window appears, shows a fixed toast through DialogActivity without
 * using the popup passed in.
 */
package c.r.a.j.actions;

import com.hjq.base.BasePopupWindow;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.DialogActivity;

public final class PopupShowListener implements BasePopupWindow.OnShowListener {

    public final DialogActivity activity;

    @Override
    public final void onShow(BasePopupWindow popup) {
        activity.toast("PopupWindow 显示了");
    }

    public PopupShowListener(DialogActivity activity) {
        this.activity = activity;
    }
}
