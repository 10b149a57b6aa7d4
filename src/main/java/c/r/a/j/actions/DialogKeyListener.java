package c.r.a.j.actions;

import android.view.KeyEvent;

import c.l.b.f_2;

import com.torledor.pocketdonkeysortingcenter.uitools.activity.DialogActivity;

public final class DialogKeyListener implements f_2.l {

    public final DialogActivity activity;

    public DialogKeyListener(DialogActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes every key event to the activity, then always returns false, whatever the activity did
     * with it.
     */
    @Override
    public final boolean a(f_2 dialog, KeyEvent event) {
        activity.onDialogKeyEvent(dialog, event);
        return false;
    }
}
