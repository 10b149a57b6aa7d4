/*
 * StatusLayout retry callback that makes the owning fragment reload its data.
 */
package app.dalriRo;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class TakeGoodsEmptyListener implements StatusLayout.StatusLayoutCallback {
    public final DalriRoFragment owner;

    public TakeGoodsEmptyListener(DalriRoFragment owner) {
        this.owner = owner;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.widget.StatusLayout.StatusLayoutCallback
    public final void onRetry(StatusLayout statusLayout) {
        // The StatusLayout passed in is ignored; the fragment decides what to reload.
        this.owner.reloadData();
    }
}
