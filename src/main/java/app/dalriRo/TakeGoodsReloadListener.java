/*
 * StatusLayout retry callback that tells the owning fragment to reload its data.
 */
package app.dalriRo;

import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class TakeGoodsReloadListener implements StatusLayout.StatusLayoutCallback {
    public final DalriRoFragment owner;

    public TakeGoodsReloadListener(DalriRoFragment owner) {
        this.owner = owner;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.widget.StatusLayout.StatusLayoutCallback
    public final void onRetry(StatusLayout statusLayout) {
        // The StatusLayout argument is ignored; all reload work is in the fragment.
        this.owner.reloadData();
    }
}
