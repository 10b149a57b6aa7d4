/*
 * Retry callback for a StatusLayout that sends the retry back to the more-back-less-fill details
 * activity so it reloads its details.
 */
package app.dalriRo;

import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.MoreBackLessFillDetailsActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class MoreBackLessFillDetailsReloadListener implements StatusLayout.StatusLayoutCallback {
    public final MoreBackLessFillDetailsActivity owner;

    public MoreBackLessFillDetailsReloadListener(MoreBackLessFillDetailsActivity retryOwner) {
        this.owner = retryOwner;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.widget.StatusLayout.StatusLayoutCallback
    public final void onRetry(StatusLayout statusLayout) {
        // The StatusLayout argument is unused; the owner does the reload and its own status
        // updates.
        this.owner.loadDetails();
    }
}
