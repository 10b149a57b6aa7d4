/*
 * Base for the app's screens. It hooks the first TitleBar in the content tree to this activity and
 * mirrors setTitle into that bar. It also serves as the HTTP listener: onStart and onEnd count the
 * running requests, so one shared non-cancelable progress dialog stays up until the last request
 * ends. onFail toasts the exception's message, and onDestroy closes the dialog before the activity
 * is torn down.
 */
package com.torledor.pocketdonkeysortingcenter.app;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import okhttp3.Call;

/**
 * The app's screens: toasts, the title bar of the layout (back finishes), and a waiting dialog
 * while their requests run, with the error toasted when one fails.
 */
public abstract class AppActivity extends BaseActivity implements OnTitleBarListener, OnHttpListener<Object> {

    /**
     * Null when the content holds no TitleBar, so every use checks it first.
     */
    private TitleBar mTitleBar;
    private Dialog mWaitDialog;
    /**
     * Requests started but not yet ended; the dialog closes only when this reaches 0.
     */
    private int mWaitCount;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs after each setContentView, so a replaced layout gets its bar found and bound again.
        mTitleBar = findTitleBar(findViewById(android.R.id.content));
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
        }
    }

    /**
     * Depth-first search in child order that returns the first match; a bar nested under the
     * second child is found only after the whole first subtree has been searched.
     */
    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(int id) {
        ToastUtils.show(id);
    }

    @Override
    public void onStart(Call call) {
        mWaitCount++;
        if (mWaitDialog == null) {
            // Built on the first request and reused for every later one.
            mWaitDialog = new Dialog(this);
            mWaitDialog.setContentView(new ProgressBar(this));
            mWaitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back cannot dismiss it while requests are still running.
            mWaitDialog.setCancelable(false);
        }
        // The dialog is not shown while the activity is finishing. A second request that starts
        // while the dialog is up leaves it as it is.
        if (!isFinishing() && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    /** Closes the waiting dialog once the started requests have ended; the count never drops below 0. */
    @Override
    public void onEnd(Call call) {
        // For example, two starts and then three ends give 2, 1, 0, 0. A stray extra onEnd cannot
        // push the count negative and keep a later request from closing the dialog.
        mWaitCount = Math.max(mWaitCount - 1, 0);
        if (mWaitCount == 0 && mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before the window goes away, so the dialog does not outlive its activity.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
        super.onDestroy();
    }
}
