// Stand-in for the template's base library (com.hjq.base): a dialog built by a Builder that inflates
// its content, lets subclasses wire clicks on it, and places the window by gravity and animation.
package com.hjq.base;

import com.hjq.base.action.ClickAction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public interface OnCreateListener { void onCreate(BaseDialog dialog); }

    /**
     * In this stub these listener types are never called, as the Builder takes none; the library's
     * Builder can add show, cancel and dismiss listeners and set a key listener.
     */
    public interface OnShowListener { void onShow(BaseDialog dialog); }

    public interface OnCancelListener { void onCancel(BaseDialog dialog); }

    public interface OnDismissListener { void onDismiss(BaseDialog dialog); }

    public interface OnKeyListener { boolean onKey(BaseDialog dialog, KeyEvent event); }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ClickAction {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        private int mAnimStyle;
        private int mGravity = Gravity.CENTER;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        /** Inflated at once, so findViewById works right after this call. */
        public B setContentView(int layoutId) {
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return (B) this;
        }

        public Context getContext() {
            return mContext;
        }

        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
        }

        /** The window takes the size the content's root declares. */
        public BaseDialog show() {
            // Settings are applied only when the first dialog is built, so here a setter called
            // after show leaves that dialog unchanged; the library's setters also reach a dialog
            // already created.
            if (mDialog == null) {
                mDialog = new BaseDialog(mContext);
                mDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(mContentView);
                mDialog.setCancelable(mCancelable);
                mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
                Window window = mDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (mAnimStyle != 0) {
                    window.setWindowAnimations(mAnimStyle);
                }
                window.setGravity(mGravity);
                ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                window.setLayout(params.width, params.height);
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }
    }
}
