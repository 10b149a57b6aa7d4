/*
 * Logs every toast's text at info level through Timber. Returning false marks the toast as not
 * intercepted.
 */
package app.other;

import android.widget.Toast;

import com.hjq.toast.IToastInterceptor;

import timber.log.Timber;

/**
 *    desc   : 自定义 Toast 拦截器: logs each toast and lets it show
 */
public final class ToastInterceptor implements IToastInterceptor {

    @Override
    public boolean intercept(Toast toast, CharSequence text) {
        Timber.i("toast: %s", text);
        return false;
    }
}
