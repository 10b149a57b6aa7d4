// Stand-in for TitleBar of the TitleBar library (com.hjq.bar): a bar with a back view on the left, a centred title and a text on the right.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torledor.pocketdonkeysortingcenter.R;

public class TitleBar extends FrameLayout {

    private static ITitleBarStyle sDefaultStyle;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        mLeftView = addTextView(Gravity.START);
        mTitleView = addTextView(Gravity.CENTER);
        mRightView = addTextView(Gravity.END);
        mTitleView.setTextSize(17);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleView.setText(array.getString(R.styleable.TitleBar_title));
        mLeftView.setText(array.getString(R.styleable.TitleBar_leftTitle));
        mRightView.setText(array.getString(R.styleable.TitleBar_rightTitle));
        Drawable backIcon = array.hasValue(R.styleable.TitleBar_leftIcon) ? array.getDrawable(R.styleable.TitleBar_leftIcon)
                : sDefaultStyle != null ? sDefaultStyle.getBackButtonDrawable(context) : null;
        array.recycle();
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(backIcon, null, null, null);
        if (getBackground() == null && sDefaultStyle != null) {
            setBackground(sDefaultStyle.getTitleBarBackground(context));
        }
    }

    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TextView getRightView() {
        return mRightView;
    }

    private TextView addTextView(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setOnClickListener(this::onChildClick);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity | Gravity.CENTER_VERTICAL));
        return view;
    }

    /**
     * A tap on the title view reaches no listener in this stub, unlike the TitleBar library, whose
     * listener also has an onTitleClick callback for the title.
     */
    private void onChildClick(View view) {
        if (mListener == null) {
            return;
        }
        if (view == mLeftView) {
            mListener.onLeftClick(view);
        } else if (view == mRightView) {
            mListener.onRightClick(view);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
