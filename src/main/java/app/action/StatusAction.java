/*
 * Gives any class that can return a StatusLayout default methods for its loading, empty,
 * network-error and content states. Every method calls getStatusLayout() again, so the implementer
 * must return a non-null layout before any of them runs. The id-based variants turn resource ids
 * into a drawable and text using the layout's own context. They all end in
 * StatusLayout.show(drawable, hint, callback), while showContent hides the layout.
 */
package app.action;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

/**
 * The loading, empty and error states of a screen, shown on its StatusLayout.
 */
public interface StatusAction {

    StatusLayout getStatusLayout();

    default void showLoading() {
        // Loading is shown by passing no icon, no text and no callback.
        getStatusLayout().show(null, null, null);
    }

    /** Removes any state and shows the content. */
    default void showContent() {
        getStatusLayout().hide();
    }

    default void showEmpty(StatusLayout.StatusLayoutCallback callback) {
        showEmpty(R.drawable.status_empty_ic, R.string.status_layout_no_data, callback);
    }

    /**
     * Network errors use the same empty path and differ only in their icon and text.
     */
    default void showNetworkError(StatusLayout.StatusLayoutCallback callback) {
        showEmpty(R.drawable.status_network_ic, R.string.status_layout_error_network, callback);
    }

    /** Shows the icon and the text; a tap calls the callback. */
    default void showEmpty(int drawableId, int stringId, StatusLayout.StatusLayoutCallback callback) {
        showEmptyTextWithImage(drawableId, getStatusLayout().getContext().getString(stringId), callback);
    }

    default void showEmptyText(CharSequence hint, StatusLayout.StatusLayoutCallback callback) {
        showEmptyTextWithImage(R.drawable.status_empty_ic, hint, callback);
    }

    default void showEmptyTextWithImage(int drawableId, CharSequence hint, StatusLayout.StatusLayoutCallback callback) {
        StatusLayout layout = getStatusLayout();
        layout.show(ContextCompat.getDrawable(layout.getContext(), drawableId), hint, callback);
    }

    default void showEmptyDrawable(Drawable drawable, CharSequence hint, StatusLayout.StatusLayoutCallback callback) {
        getStatusLayout().show(drawable, hint, callback);
    }

    /** Pads the status view by the given pixels on each side. */
    default void setLayoutPadding(int padding) {
        getStatusLayout().setPadding(padding, padding, padding, padding);
    }
}
