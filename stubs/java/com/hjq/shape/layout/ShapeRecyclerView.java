// Stand-in for ShapeRecyclerView of the ShapeView library (com.hjq.shape): a plain RecyclerView whose background may come from the shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeRecyclerView extends RecyclerView {

    public ShapeRecyclerView(Context context) {
        this(context, null);
    }

    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The builder isn't kept, unlike the library's view, so code can't restyle it.
        new ShapeDrawableBuilder(this, attrs);
    }
}
