/*
 * Wires a status layout's retry action to the sorting fragment's refreshContent, so a failed load
 * can be repeated.
 */
package app.sorting;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class StatusRefreshListener implements StatusLayout.StatusLayoutCallback {

    public final SortingFragment target;

    @Override
    public final void onRetry(StatusLayout layout) {
        target.refreshContent();
    }

    public StatusRefreshListener(SortingFragment target) {
        this.target = target;
    }
}
