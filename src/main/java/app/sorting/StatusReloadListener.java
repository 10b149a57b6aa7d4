/*
 * Makes the status layout's retry button reload the sorting fragment by calling refreshContent;
 * the layout argument is not consulted.
 */
package app.sorting;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class StatusReloadListener implements StatusLayout.StatusLayoutCallback {

    public final SortingFragment target;

    @Override
    public final void onRetry(StatusLayout layout) {
        target.refreshContent();
    }

    public StatusReloadListener(SortingFragment target) {
        this.target = target;
    }
}
