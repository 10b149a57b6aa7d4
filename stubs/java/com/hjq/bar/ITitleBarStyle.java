// Stand-in for ITitleBarStyle of the TitleBar library (com.hjq.bar): the defaults a TitleBar takes when its layout gives none.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {

    Drawable getTitleBarBackground(Context context);

    Drawable getBackButtonDrawable(Context context);
}
