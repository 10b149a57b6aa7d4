// Stand-in for IToastStyle of the toast library (com.hjq.toast): where a toast is placed; 0 gravity keeps the platform's place.
package com.hjq.toast;

public interface IToastStyle {

    default int getGravity() {
        return 0;
    }
}
