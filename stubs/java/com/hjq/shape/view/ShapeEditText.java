// Stand-in for ShapeEditText of the ShapeView library (com.hjq.shape): a plain AppCompatEditText whose background may come from the shape_* attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeEditText extends AppCompatEditText {

    public ShapeEditText(Context context) {
        this(context, null);
    }

    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The builder isn't kept, unlike the library's view, so code can't restyle it.
        new ShapeDrawableBuilder(this, attrs);
    }
}
