/*
 * Forwards a retry from the status layout to the sorting fragment, which reloads its content
 * through refreshContent.
 */
package app.sorting;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class StatusResumeListener implements StatusLayout.StatusLayoutCallback {

    public final SortingFragment target;

    @Override
    public final void onRetry(StatusLayout layout) {
        target.refreshContent();
    }

    public StatusResumeListener(SortingFragment target) {
        this.target = target;
    }
}
