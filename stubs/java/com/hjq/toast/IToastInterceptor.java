// Stand-in for IToastInterceptor of the toast library (com.hjq.toast): sees each toast before it shows; true stops it.
package com.hjq.toast;

import android.widget.Toast;

public interface IToastInterceptor {

    boolean intercept(Toast toast, CharSequence text);
}
