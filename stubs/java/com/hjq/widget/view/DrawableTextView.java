// Stand-in for DrawableTextView of the hjq widget library (com.hjq.widget): a TextView with its compound drawables as set in XML.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        this(context, null);
    }

    /**
     * Ignores the library's drawable size attributes.
     */
    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
