/*
 * Presents a centered update prompt with version text, a description and cancel and confirm
 * actions, reporting the choice through OnUpdateListener. The constructor stops the dialog from
 * being dismissed by the back key or an outside touch, so only the buttons act on it. Confirm
 * never dismisses. Cancel dismisses when the builder's cancelable flag allows, then calls
 * onCancel.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

import com.torledor.pocketdonkeysortingcenter.R;

import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;

public final class UpdateAppDialog {

    public interface OnUpdateListener {
        /**
         * Unless overridden, cancelling hands this listener and the dialog to
         * UpdateAppDismissHelper.notifyDismissed.
         */
        default void onCancel(BaseDialog dialog) {
            UpdateAppDismissHelper.notifyDismissed(this, dialog);
        }
        void onConfirm(BaseDialog dialog);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private TextView versionText;
        private TextView descText;
        private TextView cancelText;
        private TextView okText;

        /**
         * Read by dismissIfCancelable when cancel is tapped; defaults to true.
         */
        private boolean cancelable = true;

        @Nullable
        private OnUpdateListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_update_app);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.CENTER);
            // super is needed because this builder's own setCancelable only records a flag for the
            // cancel button.
            super.setCancelable(false);
            setCanceledOnTouchOutside(false);

            this.versionText = (TextView) findViewById(R.id.tv_version);
            this.descText = (TextView) findViewById(R.id.tv_desc);
            this.cancelText = (TextView) findViewById(R.id.tv_cancel);
            this.okText = (TextView) findViewById(R.id.tv_ok);

            setOnClickListener(cancelText, okText);
        }

        public void dismissIfCancelable() {
            if (cancelable) {
                dismiss();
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
         * With cancel GONE only confirm remains, and it keeps the dialog open, so closing is then
         * left to the listener.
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
                listener.onConfirm(getDialog());
            } else if (viewId == R.id.tv_cancel) {
                // dismissIfCancelable runs before the null check, so cancel can close the dialog
                // even with no listener.
                dismissIfCancelable();
                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());
            }
        }
    }
}
