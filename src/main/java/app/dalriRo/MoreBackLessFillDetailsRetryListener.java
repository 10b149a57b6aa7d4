/*
 * Retry callback for a StatusLayout that makes the owning more-back-less-fill details activity
 * reload its details when retry fires.
 */
package app.dalriRo;

import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.MoreBackLessFillDetailsActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class MoreBackLessFillDetailsRetryListener implements StatusLayout.StatusLayoutCallback {
    public final MoreBackLessFillDetailsActivity owner;

    public MoreBackLessFillDetailsRetryListener(MoreBackLessFillDetailsActivity retryOwner) {
        this.owner = retryOwner;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.widget.StatusLayout.StatusLayoutCallback
    public final void onRetry(StatusLayout statusLayout) {
        // The layout argument plays no part; only the owner's loadDetails is called.
        this.owner.loadDetails();
    }
}
