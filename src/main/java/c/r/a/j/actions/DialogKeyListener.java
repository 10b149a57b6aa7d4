/*
 * Passes each key event from a dialog to DialogActivity.onDialogKeyEvent for handling.
 */
package c.r.a.j.actions;

import android.view.KeyEvent;

import com.hjq.base.BaseDialog;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.DialogActivity;

public final class DialogKeyListener implements BaseDialog.OnKeyListener {

    public final DialogActivity activity;

    public DialogKeyListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(BaseDialog dialog, KeyEvent event) {
        activity.onDialogKeyEvent(dialog, event);
        // Returning false leaves the event unconsumed, following the Android key-listener
        // convention, so the dialog's normal key handling still runs.
        return false;
    }
}
