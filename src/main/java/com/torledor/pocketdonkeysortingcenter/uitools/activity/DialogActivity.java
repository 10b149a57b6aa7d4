/*
 * Host screen with no layout of its own (getLayoutId returns 0) and empty initView and initData.
 */
package com.torledor.pocketdonkeysortingcenter.uitools.activity;

import android.view.KeyEvent;

import com.hjq.base.BaseDialog;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;

/**
 * The screen the dialog and popup listeners of c.r.a.j.actions report to, in toasts; a key pressed
 * in one of its dialogs is shown by its code.
 */
public final class DialogActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Pressing back inside a dialog, for example, toasts code 4.
     */
    public void onDialogKeyEvent(BaseDialog dialog, KeyEvent event) {
        toast("按键代码：" + event.getKeyCode());
    }
}
