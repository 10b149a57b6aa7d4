/*
 * Shows delivery orders as a horizontal row of status tabs from the server above a paged,
 * pull-to-refresh order list, both filtered by an optional date. Every reload runs initData or a
 * refresh, then loadStatusTabs, which restores the tab highlight and calls loadOrders for page 1.
 * Load-more calls loadOrders on its own to append pages. selectedStatus, selectedDate, pageIndex
 * and loadMode are the state these methods share. Buttons on an order row open other screens, and
 * the scan button's result comes back through scanLauncher to handleScanResult and then
 * openTakeGoods.
 */
package app.order.handler;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.StatusAction;
import com.torledor.pocketdonkeysortingcenter.aop.Permissions;
import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import app.base.BaseFragment;
import app.order.model.OrderGoods;
import app.order.model.OrderTab;
import app.sorting.core.order.model.ScanResult;
import app.dialog.DateSelectDialog;
import app.util.MapNavigator;
import app.util.TextFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.DeliveryOrderListApi;
import com.torledor.pocketdonkeysortingcenter.http.api.DeliveryTableApi;
import com.torledor.pocketdonkeysortingcenter.http.api.ScanCodePickingApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.ui.HomeActivity;
import com.torledor.pocketdonkeysortingcenter.ui.logisticsDelivery.DeliverGoodsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.logisticsDelivery.ViewLogisticsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.GoodsDetailsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.MoreBackLessFillDetailsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.TakeGoodsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanCodePickingActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * desc   : 物流配送
 */
public final class LogisticsDeliveryFragment extends BaseFragment<HomeActivity>
        implements StatusAction, OnItemClickListener, OnItemChildClickListener, OnRefreshLoadMoreListener {

    /**
     * View references filled by initView. initData and every request callback use them, so
     * initView must run before initData.
     */
    private ShapeLinearLayout selectDateLayout;
    private AppCompatImageView selectDateIcon;
    private AppCompatTextView selectDateText;
    private RecyclerView statusRecycler;
    private StatusLayout statusLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView listRecycler;

    /**
     * Tabs from the last successful tab request, replaced on each success. onItemClick walks this
     * list to move the highlight, so it must be the same list statusAdapter shows.
     */
    private List<OrderTab> statusList;
    private BaseQuickAdapter statusAdapter;
    private BaseQuickAdapter orderAdapter;
    /**
     * Status value of the highlighted tab, sent as the order filter. The initial "-100" is a
     * sentinel that loadStatusTabs reads as nothing chosen yet, which makes it pick the first tab.
     */
    private String selectedStatus = "-100";
    /**
     * Date filter sent with both requests. It is empty after the all-dates choice in
     * showDatePicker; otherwise it is a year-month-day string with zero-padded parts.
     */
    private String selectedDate = "";
    /**
     * Set by the last captureQr call, because the scan callback receives only the scanned content.
     * mId is later passed to openTakeGoods as the shelf lot.
     */
    private int intentType = 3;
    private String mId = "";

    /**
     * Creates the fragment with an empty arguments bundle; the shown code reads no arguments.
     */
    public static LogisticsDeliveryFragment newInstance() {
        Bundle args = new Bundle();
        LogisticsDeliveryFragment fragment = new LogisticsDeliveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_logistics_delivery;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void initView() {

        selectDateLayout = findViewById(R.id.ll_select_date);
        selectDateIcon = findViewById(R.id.iv_select_date);
        selectDateText = findViewById(R.id.tv_select_date);
        statusRecycler = findViewById(R.id.rcy_status);
        statusLayout = findViewById(R.id.status_layout);
        refreshLayout = findViewById(R.id.smart_refresh);
        listRecycler = findViewById(R.id.rcy_list);

        // Only the date row gets a click listener here. List clicks are wired in initData once the
        // adapters exist.
        setOnClickListener(selectDateLayout);


        // This fragment handles both gestures: pull-to-refresh calls loadStatusTabs and load-more
        // calls loadOrders.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        statusList = new ArrayList<>();
        // The tab adapter starts with this statusList instance, but loadStatusTabs later swaps in
        // a new list and passes it through setList.
        statusAdapter = new BaseQuickAdapter<OrderTab, BaseViewHolder>(R.layout.item_status_list_new, statusList) {
            @Override
            public void convert(@NotNull BaseViewHolder helper, OrderTab item) {
                helper.setText(R.id.txt_status, item.getOrderTab());

                // The badge appears only when the tab asks for a count. Its right margin is set to
                // zero on each bind.
                if (item.isShowCount()) {
                    UnreadMsgUtils.show((MsgView) helper.getView(R.id.rtv_msg_tip), item.getCount());
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) helper.getView(R.id.rtv_msg_tip).getLayoutParams();
                    param.rightMargin = 0;
                    helper.getView(R.id.rtv_msg_tip).setLayoutParams(param);
                } else {
                    helper.setGone(R.id.rtv_msg_tip, true);
                }

                // A selected tab gets white text on the green fill and others get black on white.
                // Both branches are applied on every bind because recycled holders keep earlier
                // colors.
                helper.setTextColorRes(R.id.txt_status, item.isSelect() ? R.color.white : R.color.black);

                ((ShapeTextView) helper.getView(R.id.txt_status)).getShapeDrawableBuilder()
                        .setSolidColor(item.isSelect() ? ContextCompat.getColor(getContext(), R.color.color_25c166) : ContextCompat.getColor(getContext(), R.color.white)).intoBackground();
            }
        };

        statusAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        statusRecycler.setLayoutManager(linearLayoutManager);
        statusRecycler.setAdapter(statusAdapter);

        (orderAdapter = new BaseQuickAdapter<DeliveryOrderListApi.Bean, BaseViewHolder>(R.layout.item_delivery_order_list, new ArrayList<>()) {
            // Binds one delivery order. Each optional view is shown or hidden explicitly so a
            // recycled row never keeps the previous order's state.
            @Override
            public void convert(@NotNull BaseViewHolder helper, DeliveryOrderListApi.Bean item) {

                // A row with an empty route tag gets a fixed fallback label instead of a blank.
                helper.setText(R.id.tv_routeTag, TextUtils.isEmpty(item.getRouteTag()) ? "其他路线" : item.getRouteTag());
                helper.setGone(R.id.ll_expect_date, true);
                helper.setGone(R.id.tv_role, true);

                helper.setText(R.id.txt_code, item.getShelfRegionName());
                helper.setText(R.id.txt_status, item.getStatusText());
                helper.setText(R.id.tv_shopName, item.getShopName());
                helper.setText(R.id.tv_address, item.getAddress());
                helper.setText(R.id.tv_consigneeName, item.getUserName());
                helper.setText(R.id.tv_consigneePhone, item.getPhone());
                // The summary joins species count and piece count; for example, 3 species and 12
                // pieces give a line reading 3 kinds of goods, 12 in total.
                helper.setText(R.id.tv_info, item.getGoodsSpecies() + "种商品，共" + item.getGoodsNum() + "件");

                // Orders in status 3 hide the picker name. Any other status shows it after a
                // prefix.
                if (3 == item.getStatus()) {
                    helper.setGone(R.id.tv_deliveryman, true);
                } else {
                    helper.setGone(R.id.tv_deliveryman, false);
                    helper.setText(R.id.tv_deliveryman, "取货人：" + item.getDeliveryman());
                }

                // Only orders flagged 1 can show the price-difference line, and then only if at
                // least one amount is positive. If both are positive, both parts show; if only one
                // is, only that part shows; if both are zero or below, the line is hidden as for
                // unflagged orders. When makeUpStatus is not 1, the make-up part gets an extra
                // pending-payment note; the return part never does.
                if (1 == item.getIsMoreAndLessOrder()) {
                    helper.setGone(R.id.ll_more_less, false);
                    String moreLessInfo;
                    if (item.getMakeUpPrice() > 0 && item.getReturnPrice() > 0) {
                        if (1 == item.getMakeUpStatus()) {
                            moreLessInfo = String.format("补差<font color='#FF9A3E'><b>¥%s</b></font>，退差<font color='#25C166'><b>¥%s</b></font>", TextFormatUtils.formatDouble(item.getMakeUpPrice()), TextFormatUtils.formatDouble(item.getReturnPrice()));
                        } else {
                            moreLessInfo = String.format("补差<font color='#FF9A3E'><b>¥%s</b></font>（待支付），退差<font color='#25C166'><b>¥%s</b></font>", TextFormatUtils.formatDouble(item.getMakeUpPrice()), TextFormatUtils.formatDouble(item.getReturnPrice()));
                        }
                        // Amounts pass through formatDouble into HTML font tags, and Html.fromHtml
                        // turns those tags into colored bold spans.
                        helper.setText(R.id.tv_more_less_info, Html.fromHtml(moreLessInfo));
                    } else if (item.getMakeUpPrice() > 0 && item.getReturnPrice() <= 0) {
                        if (1 == item.getMakeUpStatus()) {
                            moreLessInfo = String.format("补差<font color='#FF9A3E'><b>¥%s</b></font>", TextFormatUtils.formatDouble(item.getMakeUpPrice()));
                        } else {
                            moreLessInfo = String.format("补差<font color='#FF9A3E'><b>¥%s</b></font>（待支付）", TextFormatUtils.formatDouble(item.getMakeUpPrice()));
                        }
                        helper.setText(R.id.tv_more_less_info, Html.fromHtml(moreLessInfo));
                    } else if (item.getMakeUpPrice() <= 0 && item.getReturnPrice() > 0) {
                        moreLessInfo = String.format("退差<font color='#25C166'><b>¥%s</b></font>", TextFormatUtils.formatDouble(item.getReturnPrice()));
                        helper.setText(R.id.tv_more_less_info, Html.fromHtml(moreLessInfo));
                    } else {
                        helper.setGone(R.id.ll_more_less, true);
                    }
                } else {
                    helper.setGone(R.id.ll_more_less, true);
                }

                // The start-delivery button and the in-delivery block are hidden for every order
                // in this list.
                helper.setGone(R.id.btn_start_delivery, true);
                helper.setGone(R.id.ll_in_delivery, true);

                // Action buttons follow the status: scan-picking shows only for 3, deliver only
                // for 4, view-logistics only for 5 or 6. For example, status 4 shows just the
                // deliver button and status 1 shows none.
                helper.setGone(R.id.btn_scan_picking, 3 != item.getStatus());
                helper.setGone(R.id.btn_deliver_goods, 4 != item.getStatus());
                helper.setGone(R.id.btn_view_logistics, 5 == item.getStatus()
                        || 6 == item.getStatus() ? false : true);
            }
        }).addChildClickViewIds(R.id.btn_scan_picking, R.id.btn_deliver_goods, R.id.btn_view_logistics, R.id.tv_info, R.id.tv_address, R.id.tv_consigneePhone, R.id.ll_more_less);
        // Only the views listed in addChildClickViewIds reach onItemChildClick. Tapping the whole
        // order row does nothing, since only statusAdapter has an item click listener.
        orderAdapter.setOnItemChildClickListener(this);
        listRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecycler.setAdapter(orderAdapter);

        // First load: show the loading state, fetch the tabs, and from there the first page of
        // orders.
        reloadData();
    }

    /**
     * Fetches the tab list for the current date filter and starts every full reload. On success it
     * restores the highlight and requests page 1 of orders; that request's onEnd then finishes the
     * refresh spinner.
     */
    private void loadStatusTabs() {
        EasyHttp.post(this)
                .api(new DeliveryTableApi()
                        .setTime(selectedDate)
                        .setType("2")
                )
                .request(new HttpCallback<HttpData<List<OrderTab>>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<OrderTab>> result) {
                        statusList = result.getData();

                        // Orders are only requested when at least one tab exists. With no tabs,
                        // the order list is cleared and shows the empty view.
                        if (statusList != null && statusList.size() > 0) {
                            // With no choice yet, the first tab is taken. Otherwise the tab whose
                            // status equals the stored one is highlighted again. If none matches,
                            // no tab is highlighted and orders are still requested with the stored
                            // status.
                            if ("-100".equals(selectedStatus)) {
                                statusList.get(0).setSelect(true);
                                selectedStatus = statusList.get(0).getStatus();
                                statusRecycler.scrollToPosition(0);
                            } else {
                                for (int i = 0; i < statusList.size(); i++) {
                                    if (statusList.get(i).getStatus().equals(selectedStatus)) {
                                        statusList.get(i).setSelect(true);
                                        statusRecycler.scrollToPosition(i);
                                    } else {
                                        statusList.get(i).setSelect(false);
                                    }
                                }
                            }
                            // Resets paging so loadOrders replaces the list instead of appending
                            // to it.
                            pageIndex = 1;
                            loadMode = 0;
                            loadOrders();
                        }
                        if (statusList == null || statusList.size() <= 0) {
                            showEmpty(R.drawable.icon_no_order, R.string.loading_no_order, new OrderListRetryListener(LogisticsDeliveryFragment.this));
                            // Clears the old orders. The refresh is finished here because
                            // loadOrders, whose onEnd normally does it, is not called on this
                            // path.
                            orderAdapter.setList(null);
                            refreshLayout.finishRefresh();
                        }

                        // Runs on both branches, so the tab row also empties when no tabs come
                        // back.
                        statusAdapter.setList(statusList);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the old tabs and orders stay in the adapters while the error
                        // view shows. The spinner is stopped here since no order request follows.
                        showNetworkError(new OrderStatusRetryListener(LogisticsDeliveryFragment.this));
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Confirming the dialog either clears the date filter or builds a padded date string, then
     * reloads everything.
     */
    private void showDatePicker() {
        new DateSelectDialog.Builder(getContext()).setListener(new DateSelectDialog.OnDateSelectListener() {
            @Override
            public void onConfirm(BaseDialog dialog, int selectionType, int year, int month, int day) {
                selectDateText.setVisibility(View.VISIBLE);
                if (1 == selectionType) {
                    selectedDate = "";
                    selectDateText.setText("全部日期");
                } else {
                    String monthStr, dayStr;
                    // Month and day are zero-padded to two digits, so month 3 and day 5 become 03
                    // and 05, giving year-03-05.
                    if (month < 10) {
                        monthStr = String.format("%s%d", "0", month);
                    } else {
                        monthStr = String.valueOf(month);
                    }
                    if (day < 10) {
                        dayStr = String.format("%s%d", "0", day);
                    } else {
                        dayStr = String.valueOf(day);
                    }
                    selectedDate = String.format("%d-%s-%s", year, monthStr, dayStr);

                    selectDateText.setText(selectedDate);
                }

                // Reloads from the tabs because their counts depend on the date. selectedStatus is
                // kept, so the same tab stays highlighted if it still exists.
                reloadData();
            }
        }).show();
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Pull-to-refresh skips showLoading so the list stays visible. It reloads the tabs, which
        // then reload page 1.
        loadStatusTabs();
    }

    void reloadData() {
        // Full reload behind the loading view. It runs on first load, tab change, date change and
        // when a scan returns the "-100" id.
        showLoading();
        loadStatusTabs();
    }

    /**
     * Paging state shared by loadStatusTabs, onLoadMore and loadOrders. pageIndex is the 1-based
     * page to request; loadMode 0 replaces the list and 1 appends to it.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    private int loadMode = 0;

    private void loadOrders() {
        // Requests one page of orders for the current status and date. The route id and type are
        // sent as fixed values.
        EasyHttp.post(this)
                .api(new DeliveryOrderListApi()
                        .setRouteId("0")
                        .setType("2")
                        .setTime(selectedDate)
                        .setStatus(selectedStatus)
                        .setPageNum(pageIndex)
                        .setPageSize(pageSize)
                )
                .request(new HttpCallback<HttpData<List<DeliveryOrderListApi.Bean>>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<DeliveryOrderListApi.Bean>> result) {
                        // The empty view is decided only on a first-page load; an empty later page
                        // just appends nothing.
                        if (loadMode == 0) {
                            if (result.getData().size() <= 0) {
                                showEmpty(R.drawable.icon_no_order, R.string.loading_no_order, new OrderListRetryListener(LogisticsDeliveryFragment.this));
                            } else {
                                showContent();
                            }
                            orderAdapter.setList(result.getData());
                            listRecycler.scrollToPosition(0);
                        } else {
                            orderAdapter.addData(result.getData());
                        }

                        // A page shorter than pageSize marks the end. With pageSize 10, a page of
                        // 7 disables further load-more, while a full page of 10 enables it again.
                        if (result.getData().size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        showNetworkError(new GoodsListRetryListener(LogisticsDeliveryFragment.this));
                        if (loadMode == 1) {
                            // A failed append steps pageIndex back. If page 3 fails, the index
                            // returns to 2 and the next load-more asks for page 3 again instead of
                            // skipping it.
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        // Both finish calls run after success or failure, so whichever gesture
                        // started the request is stopped.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Moves to the next page and switches to append mode before requesting. loadStatusTabs
        // sets both back for the next full reload.
        pageIndex++;
        loadMode = 1;
        loadOrders();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The date row is the only view registered for clicks in initView, so it is the only one
        // checked.
        if (view == selectDateLayout) {
            showDatePicker();
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
        // Tapping a tab stores its status and moves the highlight locally for immediate feedback,
        // then reloads tabs and orders. That reload applies the same highlight again from
        // selectedStatus.
        if (adapter == statusAdapter) {
            selectedStatus = ((OrderTab) adapter.getItem(position)).getStatus();
            for (int i = 0; i < statusList.size(); i++) {
                OrderTab item = statusList.get(i);
                if (i == position) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
            statusAdapter.notifyDataSetChanged();
            reloadData();
        }
    }

    @Override
    public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
        int typeViewId = view.getId();
        // Each child view maps to one action. Most act on the order's shelf lot; the address opens
        // map navigation and the phone opens the dialer.
        if (adapter == orderAdapter) {
            DeliveryOrderListApi.Bean item = (DeliveryOrderListApi.Bean) adapter.getItem(position);
            if (typeViewId == R.id.btn_scan_picking) {
                // Scan type 3 and the shelf lot are stored by captureQr so the scan result can be
                // tied back to this order.
                captureQr(3, item.getShelfLot());
            } else if (typeViewId == R.id.btn_deliver_goods) {
                DeliverGoodsActivity.start((BaseActivity) getActivity(), item.getShelfLot(), new DeliverGoodsCallback(this));
            } else if (typeViewId == R.id.btn_view_logistics) {
                ViewLogisticsActivity.start(getContext(), item.getShelfLot());
            } else if (typeViewId == R.id.tv_info) {
                GoodsDetailsActivity.start(getContext(), item.getShelfLot());
            } else if (typeViewId == R.id.tv_address) {
                // Offers two map apps by list index. Each choice checks that its app's package is
                // installed before opening a route to the order's coordinates; otherwise a toast
                // asks the user to install it. Zeros and empty strings are passed as the start
                // arguments.
                new XPopup.Builder(getContext())
                        .asCenterList("", new String[]{"高德地图", "百度地图"}, new OnSelectListener() {
                            @Override
                            public void onSelect(int selectedPosition, String itemName) {
                                // With no coordinates there is nothing to navigate to.
                                if (TextUtils.isEmpty(item.getLatitude()) || TextUtils.isEmpty(item.getLongitude())) {
                                    toast("该地址暂无定位，无法导航");
                                    return;
                                }
                                switch (selectedPosition) {
                                    case 0:
                                        if (TextFormatUtils.isPackageInstalled(getContext(), "com.autonavi.minimap")) {
                                            MapNavigator.openAmapRoute(getContext(), 0, 0, "", Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()), "");
                                        } else {
                                            toast("请先安装高德地图");
                                        }
                                        break;
                                    case 1:
                                        if (TextFormatUtils.isPackageInstalled(getContext(), "com.baidu.BaiduMap")) {
                                            MapNavigator.openBaiduMapRoute(getContext(), 0, 0, "", Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()), "");
                                        } else {
                                            toast("请先安装百度地图");
                                        }
                                        break;
                                }
                            }
                        })
                        .show();
            } else if (typeViewId == R.id.tv_consigneePhone) {
                callPhone(item.getPhone());
            } else if (typeViewId == R.id.ll_more_less) {
                MoreBackLessFillDetailsActivity.start(getContext(), item.getShelfLot());
            }
        }
    }

    /**
     * Registered as a field initializer so it exists before the fragment starts, which
     * registerForActivityResult requires. Results go to handleScanResult.
     */
    private final ActivityResultLauncher<ScanOptions> scanLauncher = registerForActivityResult(new ScanContract(), result -> handleScanResult(result));

    /**
     * Stores the scan context in fields, then starts the scanner with the custom capture activity,
     * passing intentType and mId as extras. The annotation declares the camera permission. Any
     * barcode format is accepted, the beep is off and the orientation is not locked.
     */
    @Permissions(Manifest.permission.CAMERA)
    void captureQr(int intentType, String mId) {
        this.intentType = intentType;
        this.mId = mId;
        ScanOptions options = new ScanOptions();
        options.setCaptureActivity(ScanCodePickingActivity.class);
        options.addExtra("intentType", this.intentType);
        options.addExtra("mId", this.mId);
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
        options.setPrompt("请将货架二维码对准框内，即可自动扫描");
        options.setCameraId(0); // Use a specific camera of the device
        options.setBeepEnabled(false);
        options.setBarcodeImageEnabled(true);
        options.setOrientationLocked(false);
        scanLauncher.launch(options);
    }

    private void handleScanResult(ScanIntentResult intentResult) {
        // Null contents, such as a cancelled scan, do nothing. Otherwise the contents are parsed
        // as JSON into ScanResult. An id of "-100" reloads the list; a non-empty shelf code leads
        // to openTakeGoods with the stored mId. A missing shelf code and a parse exception both
        // show the same recognition-failed toast.
        if (intentResult.getContents() != null) {
            try {
                ScanResult response = GsonFactory.getSingletonGson().fromJson(intentResult.getContents(), ScanResult.class);
                if (response != null && "-100".equals(response.getId())) {
                    reloadData();
                } else {
                    if (null == response || TextUtils.isEmpty(response.getShelfCode())) {
                        toast("二维码识别失败");
                    } else {
                        openTakeGoods(mId, response.getShelfCode());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                toast("二维码识别失败");
            }
        }
    }

    private void openTakeGoods(String shelfLot, String shelfCode) {
        // Sends the shelf lot and the scanned shelf code. The returned goods list is not read;
        // success alone opens the take-goods screen with both values.
        EasyHttp.post(this)
                .api(new ScanCodePickingApi().setShelfLot(shelfLot).setShelfCode(shelfCode))
                .request(new HttpCallback<HttpData<List<OrderGoods>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<OrderGoods>> result) {
                        TakeGoodsActivity.start((BaseActivity) LogisticsDeliveryFragment.this.getActivity(), shelfLot, shelfCode, new TakeGoodsCallback(LogisticsDeliveryFragment.this));
                    }
                });
    }

    //拨打电话
    @Permissions(Manifest.permission.CALL_PHONE)
    void callPhone(String phoneStr) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call. An
        // exception from startActivity, for example when no app handles the intent, is caught and
        // only printed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneStr));
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
