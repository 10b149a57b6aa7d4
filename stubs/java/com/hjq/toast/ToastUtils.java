// Stand-in for ToastUtils of the toast library (com.hjq.toast): shows texts as platform toasts on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;
    private static IToastStyle sStyle;
    private static IToastInterceptor sInterceptor;
    private static boolean sDebugMode;

    private ToastUtils() {
    }

    public static void init(Application application, IToastStyle style) {
        sApplication = application;
        sStyle = style;
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static void setInterceptor(IToastInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static void show(int id) {
        if (ready()) {
            show(sApplication.getText(id));
        }
    }

    public static void show(CharSequence text) {
        if (!ready() || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Toast toast = Toast.makeText(sApplication, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (sInterceptor != null && sInterceptor.intercept(toast, text)) {
            return;
        }
        // Only the style's gravity is used, with zero offsets and the platform's toast view; the
        // library's style also supplies offsets and its own view.
        if (sStyle != null && sStyle.getGravity() != 0) {
            toast.setGravity(sStyle.getGravity(), 0, 0);
        }
        toast.show();
    }

    /** Before init, a toast is an error in debug mode and is dropped otherwise. */
    private static boolean ready() {
        if (sApplication == null && sDebugMode) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
        return sApplication != null;
    }
}
