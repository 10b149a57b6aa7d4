// Stand-in for BasePopupView of XPopup (com.lxj.xpopup): a popup shown on demand, here a platform dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;

public class BasePopupView {

    private final Dialog mDialog;

    public BasePopupView(Dialog dialog) {
        mDialog = dialog;
    }

    public BasePopupView show() {
        mDialog.show();
        return this;
    }
}
