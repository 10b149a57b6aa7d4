/*
 * Builds a bottom-anchored sheet that lets the user choose between "all dates" and a specific date
 * picked on a year-month-day wheel, then reports the choice through OnDateSelectListener. The
 * constructor inflates the layout, caches its views, limits and styles the wheel, and routes
 * clicks on the two tabs, the close area and both buttons to onClick. Tab clicks restyle the tabs,
 * swap the hint for the wheel and record selectedType. The confirm button later reads selectedType
 * to decide whether to send wheel values or zeros.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.hjq.shape.view.ShapeButton;
import com.torledor.pocketdonkeysortingcenter.R;

import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;

public final class DateSelectDialog {

    /**
     * Callback for the dialog's outcome; onCancel has an empty default, so callers need only
     * implement onConfirm.
     */
    public interface OnDateSelectListener {
        default void onCancel(BaseDialog dialog) {
        }
        /**
         * type matches selectedType: 1 arrives with year, month and day all 0, while 2 carries the
         * wheel's current selection.
         */
        void onConfirm(BaseDialog dialog, int type, int year, int month, int day);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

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

        /**
         * Optional; when null, the cancel and confirm buttons still dismiss the dialog but notify
         * no one.
         */
        @Nullable
        private OnDateSelectListener listener;

        // 1: all dates, 2: custom date from the wheel
        private int selectedType = 1;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_date_select);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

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


            // Limits the wheel to years 2000 through 2200 and starts it on the current day, so a
            // user who opens the custom tab and confirms at once reports today.
            this.wheelLayout.setRange(
                    DateEntity.target(2000, 1, 1),
                    DateEntity.target(2200, 12, 31),
                    DateEntity.today()
            );

            // Each of the three unit labels gets the same green bold styling the selected tab text
            // uses.
            this.wheelLayout.getYearLabelView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_25c166));
            this.wheelLayout.getYearLabelView().setTypeface(Typeface.DEFAULT_BOLD);
            this.wheelLayout.getMonthLabelView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_25c166));
            this.wheelLayout.getMonthLabelView().setTypeface(Typeface.DEFAULT_BOLD);
            this.wheelLayout.getDayLabelView().setTextColor(ContextCompat.getColor(getContext(), R.color.color_25c166));
            this.wheelLayout.getDayLabelView().setTypeface(Typeface.DEFAULT_BOLD);

            // Registers the builder as click listener for these five views; onClick tells them
            // apart by object identity.
            setOnClickListener(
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
            // The two tab branches mirror each other: the chosen tab turns green and bold with its
            // indicator shown, and the other reverts to the dark normal style with its indicator
            // INVISIBLE, so it keeps its space.
            if (view == allLayout) {
                allText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_25c166));
                allText.setTypeface(Typeface.DEFAULT_BOLD);
                allIndicator.setVisibility(View.VISIBLE);

                customText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_15191f));
                customText.setTypeface(Typeface.DEFAULT);
                customIndicator.setVisibility(View.INVISIBLE);

                // The all-dates hint and the wheel swap visibility; GONE removes the hidden one
                // from the layout entirely.
                allHint.setVisibility(View.VISIBLE);

                wheelLayout.setVisibility(View.GONE);

                selectedType = 1;
            } else if (view == customLayout) {
                allText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_15191f));
                allText.setTypeface(Typeface.DEFAULT);
                allIndicator.setVisibility(View.INVISIBLE);

                customText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_25c166));
                customText.setTypeface(Typeface.DEFAULT_BOLD);
                customIndicator.setVisibility(View.VISIBLE);

                allHint.setVisibility(View.GONE);

                wheelLayout.setVisibility(View.VISIBLE);

                selectedType = 2;
            } else if (view == closeLayout) {
                dismiss();
            } else if (view == cancelButton) {
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());
            } else if (view == okButton) {
                // The dialog is dismissed before the listener is checked, so confirm always closes
                // it even with no listener set.
                dismiss();
                if (listener == null) {
                    return;
                }
                // These stay zero for type 1, so listeners must branch on type rather than treat
                // zeros as a date.
                int year = 0;
                int month = 0;
                int day = 0;

                // Values are read from the wheel only at confirm time, so scrolling the wheel and
                // then switching back to the all tab discards them.
                if (2 == selectedType) {
                    year = wheelLayout.getSelectedYear();
                    month = wheelLayout.getSelectedMonth();
                    day = wheelLayout.getSelectedDay();
                }
                listener.onConfirm(getDialog(), selectedType, year, month, day);
            }
        }
    }
}
