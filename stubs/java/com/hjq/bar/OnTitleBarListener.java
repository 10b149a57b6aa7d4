// Stand-in for OnTitleBarListener of the TitleBar library (com.hjq.bar): taps on the bar's left and right views.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    default void onLeftClick(View view) {
    }

    default void onRightClick(View view) {
    }
}
