/*
 * A drawable that draws one filled outline: a rounded rectangle inset on one side, joined to a
 * triangular arrow in the inset strip. onBoundsChange rebuilds the outline and draw paints it, so
 * nothing shows before bounds are set. The Builder fixes every setting, sets the drawable as a
 * view's background and pads the arrow's side.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * A rounded bubble with an arrow on one side (orientation), placed along that side by gravity.
 */
public final class BubbleDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Gravity.TOP, BOTTOM or LEFT select that side, and any other value is drawn as the right
     * side.
     */
    private final int mOrientation;
    /**
     * Only CENTER, END, RIGHT and BOTTOM are recognised, and every other value places the arrow
     * near the start.
     */
    private final int mGravity;
    /**
     * In pixels, this is the arrow's height and half its base width.
     */
    private final int mSize;
    private final float mRadius;

    /**
     * Private, so instances come only from Builder.apply.
     */
    private BubbleDrawable(int orientation, int gravity, int size, int color, float radius) {
        mOrientation = orientation;
        mGravity = gravity;
        mSize = size;
        mRadius = radius;
        mPaint.setColor(color);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Reset first, because bounds can change many times and old outlines would otherwise pile
        // up.
        mPath.reset();
        RectF body = new RectF(bounds);
        // A vertical orientation means the arrow sits on the top or bottom edge and slides along
        // x. Otherwise it slides along y.
        boolean vertical = mOrientation == Gravity.TOP || mOrientation == Gravity.BOTTOM;
        if (mOrientation == Gravity.TOP) {
            body.top += mSize;
        } else if (mOrientation == Gravity.BOTTOM) {
            body.bottom -= mSize;
        } else if (mOrientation == Gravity.LEFT) {
            body.left += mSize;
        } else {
            body.right -= mSize;
        }
        mPath.addRoundRect(body, mRadius, mRadius, Path.Direction.CW);
        // The radius is kept clear at both ends so the arrow never sits on a rounded corner. With
        // the start gravity the base begins exactly at start, since middle minus size equals
        // start.
        float start = vertical ? body.left + mRadius : body.top + mRadius;
        float end = vertical ? body.right - mRadius : body.bottom - mRadius;
        // Example: bounds 0,0,100,50, TOP, size 8, radius 4. The body top is 8, start is 4 and end
        // is 96. CENTER gives middle 50, END gives 88 and any other gravity gives 12.
        float middle = mGravity == Gravity.CENTER ? (start + end) / 2
                : (mGravity == Gravity.END || mGravity == Gravity.RIGHT || mGravity == Gravity.BOTTOM) ? end - mSize : start + mSize;
        Path arrow = new Path();
        if (vertical) {
            float edge = mOrientation == Gravity.TOP ? body.top : body.bottom;
            // The tip touches the outer bounds, so the arrow's height equals the inset size.
            float tip = mOrientation == Gravity.TOP ? bounds.top : bounds.bottom;
            // Continuing the example with CENTER, the arrow runs from 42,8 to 50,0 to 58,8.
            arrow.moveTo(middle - mSize, edge);
            arrow.lineTo(middle, tip);
            arrow.lineTo(middle + mSize, edge);
        } else {
            float edge = mOrientation == Gravity.LEFT ? body.left : body.right;
            float tip = mOrientation == Gravity.LEFT ? bounds.left : bounds.right;
            arrow.moveTo(edge, middle - mSize);
            arrow.lineTo(tip, middle);
            arrow.lineTo(edge, middle + mSize);
        }
        arrow.close();
        // The union merges the arrow and body into one outline, so they fill as one shape with no
        // seam.
        mPath.op(arrow, Path.Op.UNION);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Paint keeps alpha inside its colour, so this replaces the alpha of the colour given to
        // the builder.
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, because the corners and the space beside the arrow stay unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Defaults: arrow on top, centred, 8dp in size and white.
     */
    public static final class Builder {

        private final float mDensity;
        private int mOrientation = Gravity.TOP;
        private int mGravity = Gravity.CENTER;
        private int mSize;
        private int mColor = Color.WHITE;

        public Builder(Context context) {
            mDensity = context.getResources().getDisplayMetrics().density;
            // Converts 8dp to pixels; for example, a density of 2.0 gives 16.
            mSize = (int) (8 * mDensity);
        }

        /** The side the arrow points out of. */
        public Builder setOrientation(int orientation) {
            mOrientation = orientation;
            return this;
        }

        /** Where along that side the arrow sits: start, centre or end. */
        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /** The arrow's height, in pixels. */
        public Builder setSize(int size) {
            mSize = size;
            return this;
        }

        /**
         * An ARGB colour int, applied to the paint.
         */
        public Builder setColor(int color) {
            mColor = color;
            return this;
        }

        /** Sets the bubble as the view's background and pads the arrow's side by its size. */
        public void apply(View view) {
            // The corner radius is fixed at 4dp, for example 12px at a density of 3.
            view.setBackground(new BubbleDrawable(mOrientation, mGravity, mSize, mColor, 4 * mDensity));
            // Adds to the existing padding, so applying twice to one view pads the arrow side
            // twice.
            view.setPadding(view.getPaddingLeft() + (mOrientation == Gravity.LEFT ? mSize : 0),
                    view.getPaddingTop() + (mOrientation == Gravity.TOP ? mSize : 0),
                    view.getPaddingRight() + (mOrientation == Gravity.RIGHT ? mSize : 0),
                    view.getPaddingBottom() + (mOrientation == Gravity.BOTTOM ? mSize : 0));
        }
    }
}
