// Stand-in for ShapeDrawableBuilder of the ShapeView library (com.hjq.shape): holds a view's shape (solid, stroke, radius) and draws it as a GradientDrawable background.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.torledor.pocketdonkeysortingcenter.R;

public final class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor;
    private int mStrokeColor;
    private final int mStrokeWidth;
    private final float mRadius;

    /** Reads the shape_* attributes; when any is given, the shape becomes the view's background at once. */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        mView = view;
        // Only four attributes are read in this stub; the library also reads gradients, shadows,
        // dashed strokes, per-corner radii and colours per state.
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        mSolidColor = array.getColor(R.styleable.ShapeView_shape_solidColor, Color.TRANSPARENT);
        mStrokeColor = array.getColor(R.styleable.ShapeView_shape_strokeColor, Color.TRANSPARENT);
        mStrokeWidth = array.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
        mRadius = array.getDimension(R.styleable.ShapeView_shape_radius, 0);
        boolean styled = array.getIndexCount() > 0;
        array.recycle();
        if (styled) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(mSolidColor);
        drawable.setCornerRadius(mRadius);
        drawable.setStroke(mStrokeWidth, mStrokeColor);
        mView.setBackground(drawable);
    }
}
