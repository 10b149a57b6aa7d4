package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import b.b.l0;

import c.l.b.f_2;

import com.hjq.shape.view.ShapeButton;
import com.torledor.pocketdonkeysortingcenter.R;

import app.mobile.core.annotation.SingleClick;

/**
 * Holds a builder showing a title, a content text and a single confirm button.
 */
public final class TipDialog {

    public interface OnTipListener {
        /**
         * Nothing in this class calls onCancel. Only the confirm button is handled.
         */
        void onConfirm(f_2 dialog);
        default void onCancel(f_2 dialog) {
        }
    }

    public static final class Builder extends f_2.b_2<Builder> {

        private AppCompatTextView titleText;
        private AppCompatTextView contentText;
        private ShapeButton confirmButton;

        /**
         * When false, pressing confirm still calls onConfirm, but the p() call is skipped.
         */
        private boolean cancelable = true;

        @l0
        private OnTipListener listener;

        public Builder(Context context) {
            super(context);
            J(R.layout.dialog_tip);
            A(c.l.b.m.c_2.i);
            L(Gravity.BOTTOM);

            this.titleText = (AppCompatTextView) findViewById(R.id.tv_title);
            this.contentText = (AppCompatTextView) findViewById(R.id.tv_content);
            this.confirmButton = (ShapeButton) findViewById(R.id.btn_ok);

            e(confirmButton);
        }

        public void dismissIfCancelable() {
            if (cancelable) {
                p();
            }
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The views are resolved in the constructor, so these setters can be chained in any order
         * right after it.
         */
        public Builder setTitle(CharSequence title) {
            this.titleText.setText(title);
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.contentText.setText(content);
            return this;
        }

        public Builder setListener(OnTipListener listener) {
            this.listener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Only the confirm button is matched here, by id.
            if (view.getId() == R.id.btn_ok) {
                dismissIfCancelable();
                if (listener == null) {
                    return;
                }
                listener.onConfirm(r());
            }
        }

    }

}
