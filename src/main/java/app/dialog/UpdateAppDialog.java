package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import b.b.l0;

import c.l.b.f_2;

import com.torledor.pocketdonkeysortingcenter.R;

import app.mobile.core.annotation.SingleClick;

public final class UpdateAppDialog {

    public interface OnUpdateListener {
        default void onCancel(f_2 dialog) {
        }
        void onConfirm(f_2 dialog);
    }

    public static final class Builder extends f_2.b_2<Builder> {

        private TextView versionText;
        private TextView descText;
        private TextView cancelText;
        private TextView okText;

        /**
         * This flag affects only the cancel path. The ok branch never checks it.
         */
        private boolean cancelable = true;

        @l0
        private OnUpdateListener listener;

        public Builder(Context context) {
            super(context);
            J(R.layout.dialog_update_app);
            A(c.l.b.m.c_2.i);
            L(Gravity.CENTER);
            H(false);
            I(false);

            this.versionText = (TextView) findViewById(R.id.tv_version);
            this.descText = (TextView) findViewById(R.id.tv_desc);
            this.cancelText = (TextView) findViewById(R.id.tv_cancel);
            this.okText = (TextView) findViewById(R.id.tv_ok);

            e(cancelText, okText);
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

        public Builder setVersion(CharSequence version) {
            this.versionText.setText(version);
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.descText.setText(description);
            return this;
        }

        /**
         * GONE removes the button and its space. setCancelable(false) alone leaves it visible and
         * still calling onCancel.
         */
        public Builder setCancelButtonHidden(boolean hidden) {
            this.cancelText.setVisibility(hidden ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(OnUpdateListener listener) {
            this.listener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ok) {
                // the dialog stays open while updating
                if (listener == null) {
                    return;
                }
                // This branch never calls p(), so ending the dialog after confirm is left to the
                // listener.
                listener.onConfirm(r());
            } else if (viewId == R.id.tv_cancel) {
                // When not cancelable, onCancel still fires while p() is skipped.
                dismissIfCancelable();
                if (listener == null) {
                    return;
                }
                listener.onCancel(r());
            }
        }
    }
}
