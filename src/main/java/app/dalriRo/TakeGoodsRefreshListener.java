/*
 * StatusLayout retry callback that makes the owning fragment reload its data.
 */
package app.dalriRo;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class TakeGoodsRefreshListener implements StatusLayout.StatusLayoutCallback {
    public final DalriRoFragment owner;

    public TakeGoodsRefreshListener(DalriRoFragment owner) {
        this.owner = owner;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.widget.StatusLayout.StatusLayoutCallback
    public final void onRetry(StatusLayout statusLayout) {
        // The layout argument is not used; the fragment handles the reload.
        this.owner.reloadData();
    }
}
