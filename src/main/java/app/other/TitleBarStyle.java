/*
 * Supplies the title bar's look. The background is a solid colour from the white colour resource,
 * and the back button uses icon_bar_back. Both are resolved against the given context on every
 * call.
 */
package app.other;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.hjq.bar.ITitleBarStyle;
import com.torledor.pocketdonkeysortingcenter.R;

/**
 *    desc   : 标题栏初始器
 */
public final class TitleBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public Drawable getBackButtonDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_bar_back);
    }
}
