/*
 * Retry callback for a StatusLayout that sends the retry back to the goods details activity so it
 * fetches its goods again.
 */
package app.dalriRo;

import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.GoodsDetailsActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class GoodsDetailsReloadListener implements StatusLayout.StatusLayoutCallback {
    public final GoodsDetailsActivity owner;

    public GoodsDetailsReloadListener(GoodsDetailsActivity retryOwner) {
        this.owner = retryOwner;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.widget.StatusLayout.StatusLayoutCallback
    public final void onRetry(StatusLayout statusLayout) {
        // The StatusLayout argument is not used; all reload work stays in the owner.
        this.owner.loadGoods();
    }
}
