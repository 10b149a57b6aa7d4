// Stand-in for the template's base library (com.hjq.base): the window animations a dialog or popup
// may take, as framework animation styles.
package com.hjq.base.action;

/**
 * Framework styles here; the library uses its own animation styles.
 */
public interface AnimAction {

    /** Grows from the centre. */
    int ANIM_SCALE = android.R.style.Animation_Dialog;

    /** Slides in from the bottom. */
    int ANIM_BOTTOM = android.R.style.Animation_InputMethod;
}
