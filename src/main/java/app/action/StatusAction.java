package app.action;

import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

/**
 * The loading, empty and error states of a screen, shown on its StatusLayout.
 */
public interface StatusAction {

    StatusLayout getStatusLayout();

    default void showLoading() {
        getStatusLayout().show(0, null, null);
    }

    /** Removes any state and shows the content. */
    default void showContent() {
        getStatusLayout().hide();
    }

    default void showEmpty(StatusLayout.StatusLayoutCallback callback) {
        showEmpty(R.drawable.status_empty_ic, R.string.status_layout_no_data, callback);
    }

    default void showNetworkError(StatusLayout.StatusLayoutCallback callback) {
        showEmpty(R.drawable.status_network_ic, R.string.status_layout_error_network, callback);
    }

    /** Shows the icon and the text; a tap calls the callback. */
    default void showEmpty(int drawableId, int stringId, StatusLayout.StatusLayoutCallback callback) {
        StatusLayout layout = getStatusLayout();
        layout.show(drawableId, layout.getContext().getString(stringId), callback);
    }
}
