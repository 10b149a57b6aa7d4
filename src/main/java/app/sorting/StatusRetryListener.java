/*
 * Retry callback for a status layout that asks the owning sorting fragment to refreshContent,
 * ignoring which layout fired.
 */
package app.sorting;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class StatusRetryListener implements StatusLayout.StatusLayoutCallback {

    public final SortingFragment target;

    @Override
    public final void onRetry(StatusLayout layout) {
        target.refreshContent();
    }

    public StatusRetryListener(SortingFragment target) {
        this.target = target;
    }
}
