// Stand-in for ShapeRelativeLayout of the ShapeView library (com.hjq.shape): a plain RelativeLayout whose background may come from the shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;
import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeRelativeLayout extends RelativeLayout {

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The builder isn't kept, unlike the library's view, so code can't restyle it.
        new ShapeDrawableBuilder(this, attrs);
    }
}
