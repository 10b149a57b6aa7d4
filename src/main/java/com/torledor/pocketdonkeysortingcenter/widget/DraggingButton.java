/*
 * Moves the button under the finger once travel passes the system touch slop, keeping it inside
 * the parent's bounds. Touches that stay under the slop pass to the superclass unchanged and can
 * still click. During a drag, move events are consumed here, and the final lift reaches the
 * superclass as a cancel.
 */
package com.torledor.pocketdonkeysortingcenter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * A floating button the finger can drag within its parent. A drag is not a click.
 */
public final class DraggingButton extends AppCompatImageButton {

    /**
     * How far in pixels a finger may move before the touch counts as a drag.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public DraggingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves, which would shift
                // coordinates measured relative to the view.
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // For example, with a slop of 24 a move of (10, 10) covers about 14.1 and is still
                // a tap. Once dragging has started, every move counts.
                if (!mDragging && Math.hypot(dx, dy) < mTouchSlop) {
                    break;
                }
                mDragging = true;
                View parent = (View) getParent();
                // Clamped to the range 0 to parent width minus own width. With a parent of 1080, a
                // button of 150 and x 1000 plus dx 100, the button lands at 930.
                setX(Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight())));
                // The anchor resets on each move, so the next delta is measured from here and not
                // from the first touch.
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                // Clears the pressed look that the initial down event set.
                setPressed(false);
                // Consumed without calling super, so the superclass never sees the drag's moves.
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // A drag ends as a cancel, so no click follows it.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
