/*
 * Toast style that sets only the gravity, returning Gravity.CENTER.
 */
package app.other;

import android.view.Gravity;

import com.hjq.toast.IToastStyle;

/**
 *    desc   : Toast 样式配置: shown in the middle of the screen
 */
public final class ToastStyle implements IToastStyle {

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
