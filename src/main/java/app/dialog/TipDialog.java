/*
 * Shows a bottom-anchored message with a title, a body and a single confirm button. Tapping
 * confirm may close the dialog and then notifies OnTipListener. Callers fill the text through
 * chained setters that write straight into the cached views, and they control closing through the
 * builder's own cancelable flag.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

import com.hjq.shape.view.ShapeButton;
import com.torledor.pocketdonkeysortingcenter.R;

import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;

public final class TipDialog {

    public interface OnTipListener {
        void onConfirm(BaseDialog dialog);
        /**
         * Empty default, and this builder never calls it; only onConfirm is fired.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private AppCompatTextView titleText;
        private AppCompatTextView contentText;
        private ShapeButton confirmButton;

        /**
         * Checked only by dismissIfCancelable; when false, confirming leaves the dialog open for
         * the listener to close.
         */
        private boolean cancelable = true;

        @Nullable
        private OnTipListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_tip);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            this.titleText = (AppCompatTextView) findViewById(R.id.tv_title);
            this.contentText = (AppCompatTextView) findViewById(R.id.tv_content);
            this.confirmButton = (ShapeButton) findViewById(R.id.btn_ok);

            setOnClickListener(confirmButton);
        }

        public void dismissIfCancelable() {
            if (cancelable) {
                dismiss();
            }
        }

        /**
         * Stores the flag only, without passing it on to the base builder.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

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
            // Matches by id rather than by view identity; confirm is the only registered view.
            if (view.getId() == R.id.btn_ok) {
                // Dismissal is requested first, so the listener runs after the close request, and
                // the request happens even when no listener exists.
                dismissIfCancelable();
                if (listener == null) {
                    return;
                }
                listener.onConfirm(getDialog());
            }
        }

    }

}
