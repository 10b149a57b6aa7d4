// Stand-in for the template's base library (com.hjq.base): hands the clicks on the given views to onClick.
package com.hjq.base.action;

import android.view.View;

public interface ClickAction extends View.OnClickListener {

    default void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }
}
