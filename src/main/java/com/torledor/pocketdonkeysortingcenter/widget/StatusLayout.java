/*
 * FrameLayout that inflates its status overlay on the first show and reuses it afterwards. show
 * fills the overlay and raises it over the content children, hide only makes it gone, and isShow
 * reports whether it is visible. The content children are never removed.
 */
package com.torledor.pocketdonkeysortingcenter.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torledor.pocketdonkeysortingcenter.R;

/**
 * Wraps a screen's content and lays a status over it: a progress while loading, or an icon and a
 * hint that retries on a tap.
 */
public final class StatusLayout extends FrameLayout {

    /**
     * Null until the first show; hide and isShow both handle that case.
     */
    private View mStatusView;
    private ProgressBar mProgressView;
    private ImageView mIconView;
    private TextView mHintView;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the status over the content: the progress when icon is null, otherwise the icon. A tap
     * on the status calls the callback, if any.
     */
    public void show(Drawable icon, CharSequence hint, StatusLayoutCallback callback) {
        if (mStatusView == null) {
            // Inflated without attaching and then added by hand, so it joins as the last child. It
            // is child 0 in an empty layout and child 1 after one content view.
            mStatusView = LayoutInflater.from(getContext()).inflate(R.layout.widget_status_layout, this, false);
            mProgressView = mStatusView.findViewById(R.id.pb_status_progress);
            mIconView = mStatusView.findViewById(R.id.iv_status_icon);
            mHintView = mStatusView.findViewById(R.id.tv_status_hint);
            addView(mStatusView);
        }
        mProgressView.setVisibility(icon == null ? VISIBLE : GONE);
        mIconView.setVisibility(icon == null ? GONE : VISIBLE);
        mIconView.setImageDrawable(icon);
        mHintView.setText(hint);
        // A null hint hides the text view, so no blank line is left under the icon.
        mHintView.setVisibility(hint == null ? GONE : VISIBLE);
        // A null callback clears the handler, so a retry set by an earlier show cannot fire.
        mStatusView.setOnClickListener(callback == null ? null : view -> callback.onRetry(this));
        // Clickable even without a callback, so taps are taken by the overlay and never reach the
        // content beneath.
        mStatusView.setClickable(true);
        // Raises the overlay above children added after it.
        mStatusView.bringToFront();
        mStatusView.setVisibility(VISIBLE);
    }

    public void hide() {
        if (mStatusView != null) {
            mStatusView.setVisibility(GONE);
        }
    }

    public boolean isShow() {
        return mStatusView != null && mStatusView.getVisibility() == VISIBLE;
    }

    public interface StatusLayoutCallback {
        void onRetry(StatusLayout layout);
    }
}
