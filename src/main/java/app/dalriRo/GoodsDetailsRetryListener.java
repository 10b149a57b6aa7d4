/*
 * Retry callback for a StatusLayout that asks the owning goods details activity to fetch its goods
 * again when retry is pressed.
 */
package app.dalriRo;

import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.GoodsDetailsActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class GoodsDetailsRetryListener implements StatusLayout.StatusLayoutCallback {
    public final GoodsDetailsActivity owner;

    public GoodsDetailsRetryListener(GoodsDetailsActivity retryOwner) {
        this.owner = retryOwner;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.widget.StatusLayout.StatusLayoutCallback
    public final void onRetry(StatusLayout statusLayout) {
        // The layout passed in is ignored; only the owner's loading is triggered.
        this.owner.loadGoods();
    }
}
