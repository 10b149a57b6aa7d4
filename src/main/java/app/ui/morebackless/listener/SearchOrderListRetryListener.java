/*
 * StatusLayout retry callback that sends retry back to the order search list activity so it loads
 * its first page again.
 */
package app.ui.morebackless.listener;

import com.torledor.pocketdonkeysortingcenter.ui.moreLess.SearchOrderListActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class SearchOrderListRetryListener implements StatusLayout.StatusLayoutCallback {
    public final SearchOrderListActivity owner;

    public SearchOrderListRetryListener(SearchOrderListActivity retryOwner) {
        this.owner = retryOwner;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.widget.StatusLayout.StatusLayoutCallback
    public final void onRetry(StatusLayout statusLayout) {
        // The layout argument is ignored; paging restarts from the first page.
        this.owner.reloadFirstPage();
    }
}
