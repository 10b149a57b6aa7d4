/*
 * Shows a paged, searchable list of orders, each with a nested list of its goods. The keyword
 * arrives in the launching Intent and is sent with the page number and page size in a
 * MoreLessSearchOrderListApi POST request. The shared fields keyword, page and loadMode decide
 * what is fetched and whether the reply replaces or extends the adapter's list, so every entry
 * point sets them before it calls loadOrders. Rows can expand to show all their goods and show a
 * price-difference summary. Child clicks either toggle that expansion or open the fill and detail
 * screens.
 */
package com.torledor.pocketdonkeysortingcenter.ui.moreLess;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.request.PostRequest;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.torledor.pocketdonkeysortingcenter.R;
import app.action.StatusAction;
import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import com.torledor.pocketdonkeysortingcenter.http.api.MoreLessSearchOrderListApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import app.order.model.search.bean.OrderGoods;
import app.ui.morebackless.listener.SearchOrderListCallback;
import app.ui.morebackless.listener.SearchOrderListReloadListener;
import app.ui.morebackless.listener.SearchOrderListRetryListener;
import app.util.ImageOptions;
import app.util.TextFormatUtils;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class SearchOrderListActivity extends AppActivity implements StatusAction, OnItemChildClickListener, OnRefreshLoadMoreListener,
        TextView.OnEditorActionListener {
    /**
     * The extra key is written by launch and read back in initData, so both must use this same
     * constant.
     */
    private static final String searchContentKey = "searchContent";
    private ClearEditText searchEdit;
    private ShapeButton searchButton;
    private StatusLayout statusLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView orderList;
    /**
     * Raw adapter holding MoreLessSearchOrderListApi.Bean rows; it stays null until initData
     * builds it, and onSucceed depends on it.
     */
    private BaseQuickAdapter orderAdapter;
    /**
     * Sent with every request; it changes only when the search button or the keyboard search
     * action reads the edit box.
     */
    private String keyword = "";
    /**
     * Rows per request, and also the end-of-data test: a reply shorter than this marks the list as
     * fully loaded.
     */
    private int pageSize = 10;
    /**
     * Page numbers start at 1; a fresh search or a refresh resets the page to 1, and load-more
     * increments it before the request.
     */
    private int page = 1;
    /**
     * 0 makes onSucceed replace the list, and 1 makes it append; onFail also reads it to undo a
     * load-more page increment.
     */
    private int loadMode = 0;

    /**
     * Clears any empty or error view, then restarts from page 1 in replace mode.
     */
    public void reloadFirstPage() {
        this.showContent();
        this.page = 1;
        this.loadMode = 0;
        loadOrders();
    }

    /**
     * Starts the screen with the search text stored under searchContentKey.
     */
    public static void launch(Context current, String searchContent) {
        Intent intent = new Intent(current, SearchOrderListActivity.class);
        intent.putExtra(searchContentKey, searchContent);
        current.startActivity(intent);
    }

    /**
     * A false flag does nothing; true triggers a full reload from page 1.
     */
    public void refreshIfNeeded(boolean needRefresh) {
        if (needRefresh) {
            this.reloadFirstPage();
        }
    }

    /**
     * Reads keyword, page and pageSize at call time, so callers must set page and loadMode first.
     */
    private void loadOrders() {
        ((PostRequest) EasyHttp.post(this)
                .api(new MoreLessSearchOrderListApi()
                        .setKeywords(this.keyword)
                        .setPageNum(this.page)
                        .setPageSize(this.pageSize)))
                .request(new HttpCallback<HttpData<List<MoreLessSearchOrderListApi.Bean>>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        // The error view covers the list in both modes; in replace mode the page
                        // stays at 1.
                        showNetworkError(new SearchOrderListRetryListener(SearchOrderListActivity.this));
                        // a failed load-more must not advance the page
                        if (SearchOrderListActivity.this.loadMode == 1)
                            SearchOrderListActivity.this.page--;
                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    // onEnd runs after success and failure alike, so whichever indicator started
                    // the load is always stopped.
                    @Override
                    public void onEnd(Call call) {
                        // stop the refresh and load-more indicators
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onSucceed(HttpData<List<MoreLessSearchOrderListApi.Bean>> data) {
                        // In replace mode an empty reply shows the empty state with a reload
                        // listener, but the list is still set, so old rows from a previous search
                        // disappear.
                        if (loadMode == 0) {
                            if (data.getData().size() <= 0) {
                                showEmpty(R.drawable.icon_no_order, R.string.loading_no_search_order, new SearchOrderListReloadListener(SearchOrderListActivity.this));
                            } else {
                                showContent();
                            }
                            orderAdapter.setList(data.getData());
                            // Returns to the top so a new search does not keep the previous scroll
                            // position.
                            orderList.scrollToPosition(0);
                        } else {
                            orderAdapter.addData(data.getData());
                        }
                        // With pageSize 10, a reply of 7 rows disables further load-more. A reply
                        // of 10 re-enables it; if the next page then comes back empty, 0 < 10
                        // disables it.
                        if (data.getData().size() < pageSize)
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        else
                            refreshLayout.resetNoMoreData();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_order_list;
    }

    @Override
    public void initView() {
        // These view fields are used by every later method, including the request callbacks.
        this.searchEdit = findViewById(R.id.et_search);
        this.searchButton = findViewById(R.id.btn_search);
        this.statusLayout = findViewById(R.id.status_layout);
        this.refreshLayout = findViewById(R.id.smart_refresh);
        this.orderList = findViewById(R.id.rv_order);
        this.setOnClickListener(this.searchButton);
        this.searchEdit.setOnEditorActionListener(this::onEditorAction);
        // One listener serves both gestures: onRefresh restarts the list and onLoadMore appends to
        // it.
        this.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        this.keyword = this.getString(searchContentKey);
        this.searchEdit.setText(this.keyword);
        // Binds one order row: shelf text, goods totals, a nested goods list, and a
        // price-difference summary.
        this.orderAdapter = new BaseQuickAdapter<MoreLessSearchOrderListApi.Bean, BaseViewHolder>(R.layout.item_more_less_order_list, new ArrayList<>()) {
            @Override
            public void convert(@NotNull BaseViewHolder helper, MoreLessSearchOrderListApi.Bean bean) {
                helper.setText(R.id.txt_code, bean.getShelfContent());
                helper.setText(R.id.tv_info, "共" + bean.getGoodsKindNum() + "种，" + bean.getGoodsNum() + "件商品");
                List<OrderGoods> goods = new ArrayList<>();
                // The expand arrow is hidden when there are two goods or fewer, because the
                // collapsed view already shows them all; with three goods the arrow shows and the
                // collapsed row lists the first two.
                helper.setGone(R.id.iv_open, bean.getGoodsList().size() > 2 ? false : true);
                if (bean.isOpen()) {
                    helper.setImageResource(R.id.iv_open, R.drawable.icon_arrow_up);
                    goods = bean.getGoodsList();
                } else {
                    helper.setImageResource(R.id.iv_open, R.drawable.icon_arrow_down);
                    if (bean.getGoodsList().size() > 2) {
                        // subList gives only the first two goods for the collapsed view; toggling
                        // isOpen swaps in the full list.
                        goods = bean.getGoodsList().subList(0, 2);
                    } else {
                        goods = bean.getGoodsList();
                    }
                }
                // A new inner adapter is built on every bind, so the nested list always matches
                // the row's current expansion state.
                BaseQuickAdapter orderItemGoodsAdapter = new BaseQuickAdapter<OrderGoods, BaseViewHolder>(R.layout.item_more_less_order_list_goods, goods) {
                    @Override
                    public void convert(BaseViewHolder holder, OrderGoods item) {
                        Glide.with(getContext())
                                .load(item.getGoodsThumbnail())
                                .apply(ImageOptions.commonOptions())
                                .into(((ImageView) holder.getView(R.id.img_thumbnail)));
                        holder.setText(R.id.txt_goodsName, item.getName());
                        holder.setText(R.id.txt_skuName, item.getSkuName());
                        holder.setText(R.id.txt_purchaseNum, "x" + item.getGoodsNum());
                        // An isPickUp value of 1 shows the picked label; any other value shows the
                        // unpicked label.
                        holder.setText(R.id.tv_picking, 1 == item.getIsPickUp() ? "已分拣" : "未分拣");
                        CharSequence text;
                        // Status 0 clears the text, 1 shows the amount to make up, and 2 shows the
                        // amount to refund. Any other value returns before setText, so the view
                        // keeps whatever text it already had.
                        switch (item.getSpreadStatus()) {
                            case 0:
                                text = "";
                                break;
                            case 1:
                                text = Html.fromHtml("需补差<font color='#FF9A3E'>¥" + TextFormatUtils.formatDouble(item.getSpreadAmount().doubleValue()) + "</font>");
                                break;
                            case 2:
                                text = Html.fromHtml("退差<font color='#25C166'>¥" + TextFormatUtils.formatDouble(item.getSpreadAmount().doubleValue()) + "</font>");
                                break;
                            default:
                                return;
                        }
                        holder.setText(R.id.tv_more_less_info, text);
                    }
                };
                ((RecyclerView) helper.getView(R.id.rcy_goods)).setLayoutManager(new LinearLayoutManager(getContext()));
                ((RecyclerView) helper.getView(R.id.rcy_goods)).setNestedScrollingEnabled(false);
                ((RecyclerView) helper.getView(R.id.rcy_goods)).setAdapter(orderItemGoodsAdapter);
                //多拣漏拣
                if (1 == bean.getIsMoreAndLessOrder()) {
                    // The summary block is shown here but hidden again below when neither amount
                    // is positive.
                    helper.setGone(R.id.ll_more_less, false);
                    //同时存在漏拣多拣才显示补差额和退差额
                    String msg = "";
                    // Both amounts are positive. A makeUpStatus of 1 shows the make-up amount
                    // plainly; any other status adds the pending-payment marker.
                    if (bean.getMakeUpPrice() > 0d && bean.getReturnPrice() > 0d) {
                        if (1 == bean.getMakeUpStatus()) {
                            msg = String.format("补差<font color='#FF9A3E'><b>¥%s</b></font>，退差<font color='#25C166'><b>¥%s</b></font>",
                                    TextFormatUtils.formatDouble(bean.getMakeUpPrice()),
                                    TextFormatUtils.formatDouble(bean.getReturnPrice()));
                        } else {
                            msg = String.format("补差<font color='#FF9A3E'><b>¥%s</b></font>（待支付），退差<font color='#25C166'><b>¥%s</b></font>",
                                    TextFormatUtils.formatDouble(bean.getMakeUpPrice()),
                                    TextFormatUtils.formatDouble(bean.getReturnPrice()));
                        }
                        helper.setText(R.id.tv_more_less_info, Html.fromHtml(msg));
                    } else if (bean.getMakeUpPrice() > 0d && bean.getReturnPrice() <= 0d) {
                        if (1 == bean.getMakeUpStatus()) {
                            msg = String.format("补差<font color='#FF9A3E'><b>¥%s</b></font>", TextFormatUtils.formatDouble(bean.getMakeUpPrice()));
                        } else {
                            msg = String.format("补差<font color='#FF9A3E'><b>¥%s</b></font>（待支付）",
                                    TextFormatUtils.formatDouble(bean.getMakeUpPrice()));
                        }
                        helper.setText(R.id.tv_more_less_info, Html.fromHtml(msg));
                    } else if (bean.getMakeUpPrice() <= 0d && bean.getReturnPrice() > 0d) {
                        msg = String.format("退差<font color='#25C166'><b>¥%s</b></font>",
                                TextFormatUtils.formatDouble(bean.getReturnPrice()));
                        helper.setText(R.id.tv_more_less_info, Html.fromHtml(msg));
                    }else {
                        // A flagged order with both amounts at zero or below shows no summary.
                        helper.setGone(R.id.ll_more_less, true);
                    }
                } else {
                    helper.setGone(R.id.ll_more_less, true);
                }
                // The fill button is made visible on every row, whatever the order's state.
                helper.setGone(R.id.btn_dtsb, false);
            }
        };
        // Only these three child views send clicks to onItemChildClick.
        this.orderAdapter.addChildClickViewIds(R.id.btn_dtsb, R.id.ll_info,R.id.ll_more_less);
        this.orderAdapter.setOnItemChildClickListener(this);
        this.orderList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.orderList.setAdapter(this.orderAdapter);
        // The first load runs only after the adapter is attached, because onSucceed writes into
        // it.
        this.reloadFirstPage();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Same steps as the keyboard search action: hide the keyboard, take the edit text as the
        // new keyword, and restart from page 1.
        if (v == this.searchButton) {
            this.hideKeyboard(getCurrentFocus());
            this.searchEdit.clearFocus();
            this.keyword = this.searchEdit.getText().toString();
            this.reloadFirstPage();
        }
    }

    // pull to refresh: start again from the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Unlike reloadFirstPage this does not call showContent, so an empty or error view stays
        // until the reply arrives.
        this.page = 1;
        this.loadMode = 0;
        loadOrders();
    }

    // load more: fetch the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request; on failure onFail steps it back, for example 3
        // back to 2, so a retry asks for the same page.
        this.page++;
        this.loadMode = 1;
        loadOrders();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; any other action returns false so default handling
        // still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.hideKeyboard(getCurrentFocus());
            this.searchEdit.clearFocus();
            this.keyword = this.searchEdit.getText().toString();
            this.reloadFirstPage();
            return true;
        }
        return false;
    }

    @Override
    public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
        int id = view.getId();
        // Only clicks from the outer order adapter are handled.
        if (adapter == this.orderAdapter) {
            MoreLessSearchOrderListApi.Bean item = (MoreLessSearchOrderListApi.Bean) adapter.getItem(position);
            if (id == R.id.btn_dtsb) {
                // Opens the fill screen for this order id with a callback built on this activity.
                MoreBackLessFillActivity.start((BaseActivity) getActivity(), item.getId(), new SearchOrderListCallback(this));
            } else if (id == R.id.ll_info) {
                // Flipping isOpen and rebinding all rows makes convert choose between the full
                // goods list and the first two.
                item.setIsOpen(!item.isOpen());
                adapter.notifyDataSetChanged();
            } else if (id == R.id.ll_more_less) {
                //多拣漏拣订单详情
                MoreBackLessFillDetailsActivity.start(getContext(),item.getId());
            }
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Provides the layout that the content, empty and network-error states use.
        return this.statusLayout;
    }

}
