/*
 * Offers one static method whose empty body ignores both arguments, so any call has no effect; the
 * private constructor blocks instantiation.
 */
package app.dialog;

import com.hjq.base.BaseDialog;

/**
 * The body of UpdateAppDialog.OnUpdateListener's default onCancel: a cancelled update needs no
 * further step, the dialog has already closed itself.
 */
public final class UpdateAppDismissHelper {

    private UpdateAppDismissHelper() {
    }

    public static void notifyDismissed(UpdateAppDialog.OnUpdateListener listener, BaseDialog dialog) {
    }
}
