/*
 * Result listener for the more-back-less-fill screen, opened from the order search list: it passes
 * the boolean result on to the list, and a cancel does nothing.
 */
package app.ui.morebackless.listener;

import com.torledor.pocketdonkeysortingcenter.ui.moreLess.MoreBackLessFillActivity;
import com.torledor.pocketdonkeysortingcenter.ui.moreLess.SearchOrderListActivity;

public final class SearchOrderListCallback implements MoreBackLessFillActivity.ResultCallback {
    public final SearchOrderListActivity activity;

    public SearchOrderListCallback(SearchOrderListActivity searchOrderListActivity) {
        this.activity = searchOrderListActivity;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.ui.moreLess.MoreBackLessFillActivity.ResultCallback
    public final void onResult(boolean result) {
        // The flag is forwarded unchanged; refreshIfNeeded decides from it whether the list
        // reloads.
        this.activity.refreshIfNeeded(result);
    }

    @Override // com.torledor.pocketdonkeysortingcenter.ui.moreLess.MoreBackLessFillActivity.ResultCallback
    public void onCancel() {
        // MoreBackLessFillCancelHelper.cancel has an empty body, so cancelling leaves the search
        // list as it is.
        MoreBackLessFillCancelHelper.cancel(this);
    }
}
