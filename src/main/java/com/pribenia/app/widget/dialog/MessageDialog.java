/*
 * Message dialog built through a Builder that loads dialog_message, looks up four text views and
 * routes clicks on the cancel and confirm views to onClick. Setters fill the views and chain. A
 * click always dismisses first and then calls the listener, if one is set.
 */
package com.pribenia.app.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.torledor.pocketdonkeysortingcenter.R;

/**
 * A dialog with a title, a message, a confirm and a cancel button. An empty title or cancel text
 * hides that view.
 */
public final class MessageDialog {

    public interface OnListener {
        void onConfirm(BaseDialog dialog);

        /**
         * Implementing it is optional, so a listener can handle only confirm, and cancel then just
         * dismisses.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            // The content view must be set before the findViewById calls below, or they find
            // nothing.
            setContentView(R.layout.dialog_message);
            setAnimStyle(AnimAction.ANIM_SCALE);
            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mCancelView = findViewById(R.id.tv_message_cancel);
            mConfirmView = findViewById(R.id.tv_message_confirm);
            // Both buttons share onClick, which tells them apart by identity.
            setOnClickListener(mCancelView, mConfirmView);
        }

        public Builder setTitle(CharSequence title) {
            mTitleView.setText(title);
            mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * Unlike title and cancel, the message view is never hidden, even when the text is empty.
         */
        public Builder setMessage(CharSequence message) {
            mMessageView.setText(message);
            return this;
        }

        /**
         * The confirm view always stays visible, whatever text it gets.
         */
        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            mCancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * Optional, since without a listener both buttons only dismiss.
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Dismissing comes before the callback, so the listener sees a dialog that is already
            // dismissed.
            dismiss();
            if (mListener == null) {
                return;
            }
            // Any registered view other than confirm counts as cancel.
            if (view == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }
}
