/*
 * Listener for the result of a TakeGoodsActivity pick: a successful pick makes the owning fragment
 * reload its data.
 */
package app.dalriRo;

import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.TakeGoodsActivity;

public final class TakeGoodsCallback implements TakeGoodsActivity.PickResultListener {
    public final DalriRoFragment owner;

    public TakeGoodsCallback(DalriRoFragment owner) {
        this.owner = owner;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.ui.dalriRo.TakeGoodsActivity.PickResultListener
    public final void onSuccess() {
        this.owner.reloadData();
    }

    @Override // com.torledor.pocketdonkeysortingcenter.ui.dalriRo.TakeGoodsActivity.PickResultListener
    public void onCancel() {
        // Cancel is handed to TakeGoodsCancelHelper.cancel, whose body is empty, so a cancelled
        // pick leaves the fragment's data untouched.
        TakeGoodsCancelHelper.cancel(this);
    }
}
