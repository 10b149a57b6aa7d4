package app.sorting;

import com.torledor.pocketdonkeysortingcenter.ui.sorting.BulkPickingActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class BulkPickReloadAltStatusListener implements StatusLayout.StatusLayoutCallback {

    public final BulkPickingActivity.PickingReloadTarget target;
    public final String pickNo;

    /**
     * Identical to BulkPickReloadStatusListener: each status action reloads common goods on the
     * target's activity for the stored pick number.
     */
    @Override
    public final void onStatusAction(StatusLayout layout) {
        BulkPickingActivity.reloadCommonGoods(target.activity, pickNo);
    }

    public BulkPickReloadAltStatusListener(BulkPickingActivity.PickingReloadTarget target, String pickNo) {
        this.target = target;
        this.pickNo = pickNo;
    }
}
