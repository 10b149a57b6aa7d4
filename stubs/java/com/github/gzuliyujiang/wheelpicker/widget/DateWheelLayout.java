// Stand-in for DateWheelLayout of AndroidPicker (com.github.gzuliyujiang.wheelpicker): year, month and day wheels (NumberPickers), each followed by its label, kept inside a range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {

    private final NumberPicker mYearWheel;
    private final TextView mYearLabel;
    private final NumberPicker mMonthWheel;
    private final TextView mMonthLabel;
    private final NumberPicker mDayWheel;
    private final TextView mDayLabel;
    private DateEntity mStart;
    private DateEntity mEnd;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mYearWheel = addWheel();
        mYearLabel = addLabel("年");
        mMonthWheel = addWheel();
        mMonthLabel = addLabel("月");
        mDayWheel = addWheel();
        mDayLabel = addLabel("日");
        DateEntity today = DateEntity.today();
        setRange(today, DateEntity.target(today.getYear() + 10, 12, 31), today);
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        mStart = startValue;
        mEnd = endValue;
        setBounds(mYearWheel, startValue.getYear(), endValue.getYear());
        select(mYearWheel, defaultValue.getYear());
        updateRange();
        select(mMonthWheel, defaultValue.getMonth());
        updateRange();
        select(mDayWheel, defaultValue.getDay());
    }

    public TextView getYearLabelView() {
        return mYearLabel;
    }

    public TextView getMonthLabelView() {
        return mMonthLabel;
    }

    public TextView getDayLabelView() {
        return mDayLabel;
    }

    public int getSelectedYear() {
        return mYearWheel.getValue();
    }

    public int getSelectedMonth() {
        return mMonthWheel.getValue();
    }

    public int getSelectedDay() {
        return mDayWheel.getValue();
    }

    private NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> updateRange());
        addView(wheel);
        return wheel;
    }

    private TextView addLabel(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        addView(label);
        return label;
    }

    /** Limits the month and day wheels to the months of the chosen year and the days of the chosen month inside the range. */
    private void updateRange() {
        int year = mYearWheel.getValue();
        setBounds(mMonthWheel, year == mStart.getYear() ? mStart.getMonth() : 1, year == mEnd.getYear() ? mEnd.getMonth() : 12);
        int month = mMonthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean startMonth = year == mStart.getYear() && month == mStart.getMonth();
        boolean endMonth = year == mEnd.getYear() && month == mEnd.getMonth();
        setBounds(mDayWheel, startMonth ? mStart.getDay() : 1, endMonth ? Math.min(mEnd.getDay(), lastDay) : lastDay);
    }

    /** Min 0 first, so min never passes max on the way; the value ends clamped into [min, max]. */
    private static void setBounds(NumberPicker wheel, int min, int max) {
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
    }

    /** A wrapping NumberPicker would wrap a value outside its bounds, so it is clamped here. */
    private static void select(NumberPicker wheel, int value) {
        wheel.setValue(Math.max(wheel.getMinValue(), Math.min(wheel.getMaxValue(), value)));
    }
}
