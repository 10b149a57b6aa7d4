/*
 * StatusLayout retry callback that makes the owning more-back-less-fill activity load its detail
 * again.
 */
package app.ui.morebackless.listener;

import com.torledor.pocketdonkeysortingcenter.ui.moreLess.MoreBackLessFillActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class MoreBackLessFillRetryListener implements StatusLayout.StatusLayoutCallback {
    public final MoreBackLessFillActivity owner;

    public MoreBackLessFillRetryListener(MoreBackLessFillActivity retryOwner) {
        this.owner = retryOwner;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.widget.StatusLayout.StatusLayoutCallback
    public final void onRetry(StatusLayout statusLayout) {
        // The StatusLayout argument is unused; the owner's loadDetail handles the reload and any
        // status the layout then shows.
        this.owner.loadDetail();
    }
}
