/*
 * StatusLayout retry callback that makes the owning fragment reload its data.
 */
package app.dalriRo;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class TakeGoodsRetryListener implements StatusLayout.StatusLayoutCallback {
    public final DalriRoFragment owner;

    public TakeGoodsRetryListener(DalriRoFragment owner) {
        this.owner = owner;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.widget.StatusLayout.StatusLayoutCallback
    public final void onRetry(StatusLayout statusLayout) {
        // The layout passed in plays no part; the fragment does the reload.
        this.owner.reloadData();
    }
}
