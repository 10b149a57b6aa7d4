/*
 * Clips drawing to a rectangle the size of the view with 6 dp corners.
 */
package com.torledor.pocketdonkeysortingcenter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its image with rounded corners.
 */
public final class RoundAngleImageView extends AppCompatImageView {

    private final Path mClip = new Path();
    private final float mRadius;

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels: on a screen with density 3, the radius is 18 px.
        mRadius = 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClip.reset();
        // Rebuilt on every draw, so a size change needs no extra hook.
        mClip.addRoundRect(0, 0, getWidth(), getHeight(), mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
