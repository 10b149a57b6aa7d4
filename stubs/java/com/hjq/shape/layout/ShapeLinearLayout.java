// Stand-in for ShapeLinearLayout of the ShapeView library (com.hjq.shape): a plain LinearLayout whose background may come from the shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;
import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The builder isn't kept, unlike the library's view, so code can't restyle it.
        new ShapeDrawableBuilder(this, attrs);
    }
}
