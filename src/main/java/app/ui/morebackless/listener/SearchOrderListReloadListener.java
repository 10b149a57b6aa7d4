/*
 * StatusLayout retry callback that makes the owning order search list activity reload from its
 * first page.
 */
package app.ui.morebackless.listener;

import com.torledor.pocketdonkeysortingcenter.ui.moreLess.SearchOrderListActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

public final class SearchOrderListReloadListener implements StatusLayout.StatusLayoutCallback {
    public final SearchOrderListActivity owner;

    public SearchOrderListReloadListener(SearchOrderListActivity retryOwner) {
        this.owner = retryOwner;
    }

    @Override // com.torledor.pocketdonkeysortingcenter.widget.StatusLayout.StatusLayoutCallback
    public final void onRetry(StatusLayout statusLayout) {
        // Retry always restarts at the first page; the StatusLayout argument is not used.
        this.owner.reloadFirstPage();
    }
}
