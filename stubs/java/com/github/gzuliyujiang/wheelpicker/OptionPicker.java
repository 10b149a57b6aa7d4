// Stand-in for OptionPicker of AndroidPicker (com.github.gzuliyujiang.wheelpicker): a bottom dialog with cancel, title and ok above one wheel of options.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.dialog.DialogColor;
import com.github.gzuliyujiang.dialog.DialogConfig;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.List;

public class OptionPicker extends Dialog {

    private final TextView mTitleView;
    private final OptionWheelLayout mWheelLayout;
    private OnOptionPickedListener mOnOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogColor color = DialogConfig.getDialogColor();
        LinearLayout header = new LinearLayout(activity);
        TextView cancelView = addHeaderText(header, "取消", color.cancelTextColor(), 0);
        mTitleView = addHeaderText(header, null, color.titleTextColor(), 1);
        TextView okView = addHeaderText(header, "确定", color.okTextColor(), 0);
        View topLine = new View(activity);
        topLine.setBackgroundColor(color.topLineColor());
        mWheelLayout = new OptionWheelLayout(activity);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(header);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(mWheelLayout, bodyParams);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancelView.setOnClickListener(view -> dismiss());
        okView.setOnClickListener(view -> {
            dismiss();
            int position = mWheelLayout.getSelectedPosition();
            if (mOnOptionPickedListener != null && position >= 0) {
                mOnOptionPickedListener.onOptionPicked(position, mWheelLayout.getSelectedItem());
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setData(List<?> data) {
        mWheelLayout.setData(data);
    }

    /** Width of the wheel area in dp, centred. */
    public void setBodyWidth(int width) {
        ViewGroup.LayoutParams params = mWheelLayout.getLayoutParams();
        params.width = (int) (width * getContext().getResources().getDisplayMetrics().density);
        mWheelLayout.setLayoutParams(params);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        mOnOptionPickedListener = listener;
    }

    public OptionWheelLayout getWheelLayout() {
        return mWheelLayout;
    }

    private TextView addHeaderText(LinearLayout header, CharSequence text, int color, int weight) {
        Context context = header.getContext();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        header.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }
}
