/*
 * Result listener for the more-back-less-fill edit screen: a successful edit refreshes the fill
 * activity that created it, and a cancel changes nothing.
 */
package app.ui.morebackless.listener;

import com.torledor.pocketdonkeysortingcenter.ui.moreLess.MoreBackLessFillActivity;
import com.torledor.pocketdonkeysortingcenter.ui.moreLess.MoreBackLessFillEditActivity;

public final class MoreBackLessFillEditCallback implements MoreBackLessFillEditActivity.ResultCallback {
    /**
     * Activity to refresh once an edit succeeds; fixed at construction.
     */
    public final MoreBackLessFillActivity activity;

    public MoreBackLessFillEditCallback(MoreBackLessFillActivity moreBackLessFillActivity) {
        this.activity = moreBackLessFillActivity;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.ui.moreLess.MoreBackLessFillEditActivity.ResultCallback
    public final void onSuccess() {
        this.activity.refresh();
    }

    @Override // com.torledor.pocketdonkeysortingcenter.ui.moreLess.MoreBackLessFillEditActivity.ResultCallback
    public void onCancel() {
        // MoreBackLessFillEditCancelHelper.cancel has an empty body, so a cancelled edit leaves
        // the fill activity's contents unrefreshed.
        MoreBackLessFillEditCancelHelper.cancel(this);
    }
}
