/*
 * StatusLayout retry callback that asks the owning more-back-less-fill details activity to load
 * its detail again.
 */
package app.ui.morebackless.listener;

import com.torledor.pocketdonkeysortingcenter.ui.moreLess.MoreBackLessFillDetailsActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class MoreBackLessFillDetailsRetryListener implements StatusLayout.StatusLayoutCallback {
    public final MoreBackLessFillDetailsActivity owner;

    public MoreBackLessFillDetailsRetryListener(MoreBackLessFillDetailsActivity retryOwner) {
        this.owner = retryOwner;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.widget.StatusLayout.StatusLayoutCallback
    public final void onRetry(StatusLayout statusLayout) {
        // The StatusLayout argument is ignored; the owner's loadDetail does the reload and any
        // status changes that follow.
        this.owner.loadDetail();
    }
}
