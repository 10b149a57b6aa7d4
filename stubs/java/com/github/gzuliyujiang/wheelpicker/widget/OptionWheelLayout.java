// Stand-in for OptionWheelLayout of AndroidPicker (com.github.gzuliyujiang.wheelpicker): one wheel (a NumberPicker) over a list of options.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionWheelLayout extends LinearLayout {

    private final NumberPicker mWheelView;
    private List<?> mData = new ArrayList<>();

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mWheelView = new NumberPicker(context);
        mWheelView.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(mWheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Takes android:textSize and android:textColor from the style for the wheel's text (API 29+). */
    public void setStyle(int style) {
        // The attribute ids must be in ascending order: textSize < textColor.
        TypedArray array = getContext().obtainStyledAttributes(style, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        // Below API 29 this stub reads the style but applies nothing to the wheel, unlike
        // AndroidPicker, whose own wheel view takes the style at any API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mWheelView.setTextSize(array.getDimension(0, mWheelView.getTextSize()));
            mWheelView.setTextColor(array.getColor(1, mWheelView.getTextColor()));
        }
        array.recycle();
    }

    public void setData(List<?> data) {
        mData = data;
        String[] names = new String[Math.max(1, data.size())];
        names[0] = "";
        for (int i = 0; i < data.size(); i++) {
            names[i] = String.valueOf(data.get(i));
        }
        mWheelView.setDisplayedValues(null);
        mWheelView.setMinValue(0);
        mWheelView.setMaxValue(names.length - 1);
        mWheelView.setDisplayedValues(names);
        mWheelView.setValue(0);
        mWheelView.setWrapSelectorWheel(false);
    }

    /** -1 when there are no options. */
    public int getSelectedPosition() {
        return mData.isEmpty() ? -1 : mWheelView.getValue();
    }

    public Object getSelectedItem() {
        return mData.isEmpty() ? null : mData.get(mWheelView.getValue());
    }
}
