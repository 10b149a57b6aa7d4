// Stand-in for ShapeButton of the ShapeView library (com.hjq.shape): a plain AppCompatButton whose background may come from the shape_* attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeButton extends AppCompatButton {

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The builder isn't kept, unlike the library's view, so code can't restyle it.
        new ShapeDrawableBuilder(this, attrs);
    }
}
