package app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import b.b.l0;
import b.j.d.c_2;

import c.l.b.f_2;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.hjq.shape.view.ShapeButton;
import com.torledor.pocketdonkeysortingcenter.R;

import app.mobile.core.annotation.SingleClick;

public final class DateSelectDialog {

    /**
     * type is 1 for all dates and 2 for a custom date. year, month and day are 0 unless type is 2.
     */
    public interface OnDateSelectListener {
        default void onCancel(f_2 dialog) {
        }
        void onConfirm(f_2 dialog, int type, int year, int month, int day);
    }

    public static final class Builder extends f_2.b_2<Builder> {

        private LinearLayout allLayout;
        private AppCompatTextView allText;
        private View allIndicator;
        private LinearLayout customLayout;
        private AppCompatTextView customText;
        private View customIndicator;
        private RelativeLayout closeLayout;
        private AppCompatTextView allHint;
        private DateWheelLayout wheelLayout;
        private ShapeButton cancelButton;
        private ShapeButton okButton;

        @l0
        private OnDateSelectListener listener;

        // 1: all dates, 2: custom date from the wheel
        private int selectedType = 1;

        public Builder(Context context) {
            super(context);
            J(R.layout.dialog_date_select);
            A(c.l.b.m.c_2.i);
            L(Gravity.BOTTOM);

            this.allLayout = (LinearLayout) findViewById(R.id.ll_date_all);
            this.allText = (AppCompatTextView) findViewById(R.id.tv_date_all);
            this.allIndicator = findViewById(R.id.v_date_all);
            this.customLayout = (LinearLayout) findViewById(R.id.ll_date_custom);
            this.customText = (AppCompatTextView) findViewById(R.id.tv_date_custom);
            this.customIndicator = findViewById(R.id.v_date_custom);
            this.closeLayout = (RelativeLayout) findViewById(R.id.rl_close);
            this.allHint = (AppCompatTextView) findViewById(R.id.tv_all_date);
            this.wheelLayout = (DateWheelLayout) findViewById(R.id.date_wheel_layout);
            this.cancelButton = (ShapeButton) findViewById(R.id.btn_cancel);
            this.okButton = (ShapeButton) findViewById(R.id.btn_ok);


            this.wheelLayout.i0(
                    c.i.b.b.e.b_2.target(2000, 1, 1),
                    c.i.b.b.e.b_2.target(2200, 12, 31),
                    c.i.b.b.e.b_2.today()
            );

            this.wheelLayout.a0().setTextColor(c_2.e(getContext(), R.color.color_25c166));
            this.wheelLayout.a0().setTypeface(Typeface.DEFAULT_BOLD);
            this.wheelLayout.T().setTextColor(c_2.e(getContext(), R.color.color_25c166));
            this.wheelLayout.T().setTypeface(Typeface.DEFAULT_BOLD);
            this.wheelLayout.Q().setTextColor(c_2.e(getContext(), R.color.color_25c166));
            this.wheelLayout.Q().setTypeface(Typeface.DEFAULT_BOLD);

            // onClick matches these views by reference. A view listed here without its own branch
            // there does nothing.
            e(
                    allLayout,
                    customLayout,
                    closeLayout,
                    cancelButton,
                    okButton
            );
        }

        public Builder setListener(OnDateSelectListener listener) {
            this.listener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // The two tabs are exclusive. Each branch sets colour, typeface, indicator, hint,
            // wheel visibility and selectedType together, so the stored mode always matches what
            // is shown.
            if (view == allLayout) {
                allText.setTextColor(c_2.e(getContext(), R.color.color_25c166));
                allText.setTypeface(Typeface.DEFAULT_BOLD);
                allIndicator.setVisibility(View.VISIBLE);

                customText.setTextColor(c_2.e(getContext(), R.color.color_15191f));
                customText.setTypeface(Typeface.DEFAULT);
                customIndicator.setVisibility(View.INVISIBLE);

                allHint.setVisibility(View.VISIBLE);

                // GONE removes the wheel from the layout, leaving only the hint in its place.
                wheelLayout.setVisibility(View.GONE);

                selectedType = 1;
            } else if (view == customLayout) {
                allText.setTextColor(c_2.e(getContext(), R.color.color_15191f));
                allText.setTypeface(Typeface.DEFAULT);
                allIndicator.setVisibility(View.INVISIBLE);

                customText.setTextColor(c_2.e(getContext(), R.color.color_25c166));
                customText.setTypeface(Typeface.DEFAULT_BOLD);
                customIndicator.setVisibility(View.VISIBLE);

                allHint.setVisibility(View.GONE);

                wheelLayout.setVisibility(View.VISIBLE);

                selectedType = 2;
            } else if (view == closeLayout) {
                // Close runs p() without notifying the listener, unlike the cancel button.
                p();
            } else if (view == cancelButton) {
                // p() runs before the listener check, so it happens even when no listener is set.
                p();
                if (listener == null) {
                    return;
                }
                listener.onCancel(r());
            } else if (view == okButton) {
                p();
                if (listener == null) {
                    return;
                }
                // Zeros stand for "all dates". Listeners must check type before using these
                // values.
                int year = 0;
                int month = 0;
                int day = 0;

                // The wheel is read only in custom mode, because its value is ignored while it is
                // hidden.
                if (2 == selectedType) {
                    year = wheelLayout.X();
                    month = wheelLayout.W();
                    day = wheelLayout.V();
                }
                listener.onConfirm(r(), selectedType, year, month, day);
            }
        }
    }
}
