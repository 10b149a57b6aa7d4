/*
 * Drives a delivery order list with two types: type 1 filters orders by status tabs and type 2 by
 * date tabs, and both can also be narrowed by route or date. reloadData fetches the tab list for
 * the current type. The tab handler marks the tab that matches the stored filter and starts the
 * first page of orders, while loadDeliveryCounts updates the badge on the except tab. The filter
 * fields, page counters and adapters are shared state that each request reads when it is built, so
 * handlers set them before calling reloadData. Row buttons start scanning, delivery, confirmation,
 * navigation or a phone call, and successful delivery changes reload the whole screen.
 */
package app.dalriRo;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;
import app.action.StatusAction;
import com.torledor.pocketdonkeysortingcenter.aop.Permissions;
import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import app.base.BaseFragment;
import app.order.model.OrderGoods;
import app.order.model.OrderTab;
import app.sorting.core.order.model.ScanResult;
import com.pribenia.app.ui.bean.DateTab;
import app.dialog.DateSelectDialog;
import app.util.MapNavigator;
import app.util.TextFormatUtils;
import com.pribenia.app.widget.dialog.MessageDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.ConfirmDeliveryApi;
import com.torledor.pocketdonkeysortingcenter.http.api.DeliveryAllTableApi;
import com.torledor.pocketdonkeysortingcenter.http.api.DeliveryOrderListApi;
import com.torledor.pocketdonkeysortingcenter.http.api.DeliveryPreTableApi;
import com.torledor.pocketdonkeysortingcenter.http.api.DeliveryRouteListApi;
import com.torledor.pocketdonkeysortingcenter.http.api.DeliveryTableApi;
import com.torledor.pocketdonkeysortingcenter.http.api.ScanCodePickingApi;
import com.torledor.pocketdonkeysortingcenter.http.api.StartDeliveryApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.ui.HomeActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.GoodsDetailsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.MoreBackLessFillDetailsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.RemarkAnomalyActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.TakeGoodsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanCodePickingActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 同城配送主页
 */
public final class DalriRoFragment extends BaseFragment<HomeActivity> implements
        StatusAction, OnItemChildClickListener, OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * Every view field is looked up once in initView, which runs before initData, so the adapters
     * and handlers below can use them while the view exists.
     */
    private RelativeLayout typeAllLayout;
    private AppCompatTextView typeAllText;
    private View typeAllIndicator;
    private RelativeLayout typeExceptLayout;
    private AppCompatTextView typeExceptText;
    private View typeExceptIndicator;
    private ShapeLinearLayout selectDateLayout;
    private AppCompatImageView selectDateIcon;
    private AppCompatTextView selectDateText;
    private RecyclerView statusRecycler;
    private StatusLayout statusLayout;
    /**
     * refreshLayout is stopped from several places: tab failures, empty tab replies and the onEnd
     * of loadOrders. Each of these paths can be the one that ends a pull.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView listRecycler;
    private RecyclerView datesRecycler;
    /**
     * These are the badges on the two type tabs, but only msgTipExcept is ever set, by
     * loadDeliveryCounts.
     */
    private MsgView msgTipAll;
    private MsgView msgTipExcept;
    private ShapeLinearLayout selectRouteLayout;
    private AppCompatImageView selectRouteIcon;
    private AppCompatTextView selectRouteText;

    /**
     * The adapters are kept as raw types, so onItemClick and onItemChildClick tell the three lists
     * apart by comparing the adapter they receive with these fields.
     */
    private BaseQuickAdapter statusAdapter;
    /**
     * Replaced by every status-tab response and then passed to statusAdapter.setList, so it is the
     * list the adapter shows. onItemClick indexes it with the adapter position and relies on that.
     */
    private List<OrderTab> statusItems;
    private BaseQuickAdapter dateAdapter;
    /**
     * Follows the same rule as statusItems: it is the list last given to dateAdapter, and
     * onItemClick indexes it by position.
     */
    private List<DateTab> dateItems;
    private BaseQuickAdapter orderAdapter;

    /**
     * statusFilter "0" and routeId "0" are the values restored when switching type. An empty
     * dateFilter means no date has been chosen.
     */
    private String statusFilter = "0";
    /**
     * Sent as the time of both the status-tab and order requests. loadPreDates may fill it from
     * the first server date, and the date picker or a date-tab tap may also set it.
     */
    private String dateFilter = "";
    /**
     * Stored by captureQr and passed to the scan screen as an extra. The scan-picking button
     * always passes 3.
     */
    private int intentType = 3;
    /**
     * Holds the shelf lot of the row whose scan is pending. onScanResult sends it along with the
     * scanned shelf code.
     */
    private String mId = "";
    /**
     * Set to 1 by the all-orders tab and 2 by the except tab. It decides which tab list is loaded
     * and is also sent with the order query.
     */
    private int orderType = 1;
    /**
     * Sent as the route filter of every order request. showRoutePicker sets it, and both type
     * switches put it back to "0".
     */
    private String routeId = "0";
    /**
     * Page size sent with every order request. It also serves as the last-page threshold in
     * loadOrders.
     */
    private int pageSize = 10;
    /**
     * One-based page number. The tab loaders set it to 1 before the first page, and onLoadMore
     * raises it.
     */
    private int pageIndex = 1;
    // 0：刷新，1：加载更多
    private int pageState = 0;

    /**
     * Builds the fragment with an empty argument bundle, which nothing in this class reads later.
     */
    public static DalriRoFragment newInstance() {
        Bundle args = new Bundle();
        DalriRoFragment controller = new DalriRoFragment();
        controller.setArguments(args);
        return controller;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_same_city_delivery;
    }

    @Override
    public void initView() {
        // These lookups use the ids of fragment_same_city_delivery, which BaseFragment inflates
        // before initView runs.
        typeAllLayout = findViewById(R.id.rl_type_all);
        typeAllText = findViewById(R.id.tv_type_all);
        typeAllIndicator = findViewById(R.id.v_type_all);
        typeExceptLayout = findViewById(R.id.rl_type_except);
        typeExceptText = findViewById(R.id.tv_type_except);
        typeExceptIndicator = findViewById(R.id.v_type_except);
        selectDateLayout = findViewById(R.id.ll_select_date);
        selectDateIcon = findViewById(R.id.iv_select_date);
        selectDateText = findViewById(R.id.tv_select_date);
        statusRecycler = (RecyclerView) findViewById(R.id.rcy_status);
        statusLayout = (StatusLayout) findViewById(R.id.status_layout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        listRecycler = (RecyclerView) findViewById(R.id.rcy_list);
        datesRecycler = (RecyclerView) findViewById(R.id.rcy_pre_date);
        msgTipAll = (MsgView) findViewById(R.id.rtv_msg_tip_all);
        msgTipExcept = (MsgView) findViewById(R.id.rtv_msg_tip_except);
        selectRouteLayout = findViewById(R.id.ll_select_route);
        selectRouteIcon = findViewById(R.id.iv_select_route);
        selectRouteText = findViewById(R.id.tv_select_route);

        // Taps on the two type tabs and on the date and route selectors all reach onClick, which
        // tells them apart by view identity.
        setOnClickListener(typeAllLayout, typeExceptLayout, selectDateLayout, selectRouteLayout);
        // This fragment handles both gestures: a pull down goes to onRefresh and a pull up goes to
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * BaseFragment returns false, so this returns true, and onCreateView sets the inflated root to
     * fit system windows.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class's answer.
        return !super.isStatusBarEnabled();
    }

    /**
     * StatusAction's default methods all draw on this layout, which stays null until initView
     * assigns it.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Builds the three adapters before the reloadData call at the end, because the response
     * handlers call setList on them.
     */
    @Override
    public void initData() {
        // The empty list is only the starting content; each tab response replaces it through
        // setList.
        statusItems = new ArrayList<>();
        (statusAdapter = new BaseQuickAdapter<OrderTab, BaseViewHolder>(R.layout.item_status_list_new, statusItems) {
            @Override
            public void convert(@NotNull BaseViewHolder holder, OrderTab item) {
                // Each call binds one OrderTab into a recycled row. The label comes from
                // getOrderTab, and the colours come from isSelect.
                holder.setText(R.id.txt_status, item.getOrderTab());
                // Tabs without a count have their badge removed. A selected tab shows white text
                // on green, and the rest show black text on white.
                if (item.isShowCount()) {
                    // With a count, UnreadMsgUtils shows it on the badge view. The badge's right
                    // margin is then forced to 0 through its RelativeLayout parameters on every
                    // bind.
                    UnreadMsgUtils.show(holder.getView(R.id.rtv_msg_tip), item.getCount());
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(R.id.rtv_msg_tip)
                            .getLayoutParams();
                    layoutParams.rightMargin = 0;
                    holder.getView(R.id.rtv_msg_tip).setLayoutParams(layoutParams);
                } else {
                    holder.setGone(R.id.rtv_msg_tip, true);
                }
                holder.setTextColorRes(R.id.txt_status,
                        item.isSelect() ? R.color.white : R.color.black);
                ShapeTextView shape = (ShapeTextView) holder.getView(R.id.txt_status);
                // The selected tab uses the green colour resource and the others use white.
                // intoBackground builds the drawable and sets it as the view's background.
                shape.getShapeDrawableBuilder()
                        .setSolidColor(item.isSelect() ? ContextCompat.getColor(this.getContext(), R.color.color_25c166) :
                                ContextCompat.getColor(this.getContext(), R.color.white))
                        .intoBackground();
            }
        }).setOnItemClickListener(this);
        // The tabs scroll sideways, so the loaders can call scrollToPosition to bring the selected
        // tab into view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        statusRecycler.setLayoutManager(layoutManager);
        statusRecycler.setAdapter(statusAdapter);

        dateItems = new ArrayList<>();
        (dateAdapter = new BaseQuickAdapter<DateTab, BaseViewHolder>(R.layout.item_status_list_new, dateItems) {
            @Override
            public void convert(@NotNull BaseViewHolder holder, DateTab item) {
                // Date tabs reuse the status-tab row layout, and their label also comes from
                // getOrderTab.
                holder.setText(R.id.txt_status, item.getOrderTab());
                // Same rules as the status tabs, applied to date tabs.
                if (item.isShowCount()) {
                    UnreadMsgUtils.show(holder.getView(R.id.rtv_msg_tip), item.getCount());
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(R.id.rtv_msg_tip)
                            .getLayoutParams();
                    layoutParams.rightMargin = 0;
                    holder.getView(R.id.rtv_msg_tip).setLayoutParams(layoutParams);
                } else {
                    holder.setGone(R.id.rtv_msg_tip, true);
                }
                holder.setTextColorRes(R.id.txt_status,
                        item.isSelect() ? R.color.white : R.color.black);
                ShapeTextView shape = (ShapeTextView) holder.getView(R.id.txt_status);
                shape.getShapeDrawableBuilder()
                        .setSolidColor(item.isSelect() ? ContextCompat.getColor(this.getContext(), R.color.color_25c166) :
                                ContextCompat.getColor(this.getContext(), R.color.white))
                        .intoBackground();
            }
        }).setOnItemClickListener(this);
        // A separate horizontal manager is needed because one LayoutManager can be attached to
        // only one RecyclerView.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this.getContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        datesRecycler.setLayoutManager(layoutManager1);
        datesRecycler.setAdapter(dateAdapter);

        (orderAdapter = new BaseQuickAdapter<DeliveryOrderListApi.Bean, BaseViewHolder>(R.layout.item_delivery_order_list, new ArrayList<>()) {
            @Override
            public void convert(@NotNull BaseViewHolder holder, DeliveryOrderListApi.Bean item) {
                // A null or blank routeTag falls back to the other-route label, so rows without a
                // route still show a heading.
                holder.setText(R.id.tv_routeTag, TextUtils.isEmpty(item.getRouteTag()) ? "其他路线" : item.getRouteTag());
                // Only deliveryType 2 or 3 shows the date row. Type 2 shows expectDate, type 3
                // shows the immediate-delivery label, and other types hide the row.
                holder.setGone(R.id.ll_expect_date, item.getDeliveryType() == 2 || item.getDeliveryType() == 3 ? false : true);
                holder.setText(R.id.tv_expect_date, item.getDeliveryType() == 2 ? item.getExpectedDeliveryTime() : "立即配送");
                // roleType 0 or below hides the label. Type 2 reads as enterprise, and any other
                // positive value reads as individual.
                holder.setGone(R.id.tv_role, item.getAccountType() <= 0);
                holder.setText(R.id.tv_role, 2 == item.getAccountType() ? "企业" : "个人");
                holder.setText(R.id.txt_code, item.getShelfRegionName());
                // The status text is shown as the server sends it, while the numeric status
                // decides which buttons appear below.
                holder.setText(R.id.txt_status, item.getStatusText());
                holder.setText(R.id.tv_shopName, item.getShopName());
                holder.setText(R.id.tv_address, item.getAddress());
                holder.setText(R.id.tv_consigneeName, item.getUserName());
                holder.setText(R.id.tv_consigneePhone, item.getPhone());
                // Species and quantity are joined into one line. For 3 species and 12 pieces it
                // reads 3种商品，共12件, and tapping it opens the goods details.
                holder.setText(R.id.tv_info, item.getGoodsSpecies() + "种商品，共" + item.getGoodsNum() + "件");
                // Status 3 hides the deliveryman, since the order is still at the picking stage.
                // All other statuses show the deliveryman's name.
                if (3 == item.getStatus()) {
                    holder.setGone(R.id.tv_deliveryman, true);
                } else {
                    holder.setGone(R.id.tv_deliveryman, false);
                    holder.setText(R.id.tv_deliveryman, "配送员：" + item.getDeliveryman());
                }

                // The price-difference row appears only when isMoreLess is 1. Even then, it is
                // hidden if neither amount is above 0.
                if (1 != item.getIsMoreAndLessOrder()) {
                    holder.setGone(R.id.ll_more_less, true);
                } else {
                    holder.setGone(R.id.ll_more_less, false);
                    if (item.getMakeUpPrice() > 0 && item.getReturnPrice() > 0) {
                        // The pending-payment note is added to the fill amount only when payStatus
                        // is not 1. The back amount never carries the note.
                        String finallyText = 1 == item.getMakeUpStatus() ?
                                String.format("补差<font color='#FF9A3E'><b>¥%s</b></font>，退差<font color='#25C166'><b>¥%s</b></font>",
                                        TextFormatUtils.formatDouble(item.getMakeUpPrice()), TextFormatUtils.formatDouble(item.getReturnPrice()))
                                : String.format("补差<font color='#FF9A3E'><b>¥%s</b></font>（待支付），退差<font color='#25C166'><b>¥%s</b></font>",
                                TextFormatUtils.formatDouble(item.getMakeUpPrice()), TextFormatUtils.formatDouble(item.getReturnPrice()));
                        // Html.fromHtml turns the font tags into the colours and bold amounts.
                        holder.setText(R.id.tv_more_less_info, Html.fromHtml(finallyText));
                    } else if (item.getMakeUpPrice() > 0 && item.getReturnPrice() <= 0) {
                        // Fill-only case: the pending-payment suffix follows the same makeUpStatus
                        // rule as the case with both amounts.
                        String finallyText = 1 == item.getMakeUpStatus() ?
                                String.format("补差<font color='#FF9A3E'><b>¥%s</b></font>", TextFormatUtils.formatDouble(item.getMakeUpPrice()))
                                : String.format("补差<font color='#FF9A3E'><b>¥%s</b></font>（待支付）", TextFormatUtils.formatDouble(item.getMakeUpPrice()));
                        holder.setText(R.id.tv_more_less_info, Html.fromHtml(finallyText));
                    } else if (item.getMakeUpPrice() <= 0 && item.getReturnPrice() > 0) {
                        String finallyText = String.format("退差<font color='#25C166'><b>¥%s</b></font>", TextFormatUtils.formatDouble(item.getReturnPrice()));
                        holder.setText(R.id.tv_more_less_info, Html.fromHtml(finallyText));
                    } else {
                        holder.setGone(R.id.ll_more_less, true);
                    }
                }

                // These two buttons are always hidden in this list.
                holder.setGone(R.id.btn_deliver_goods, true);
                holder.setGone(R.id.btn_view_logistics, true);
                // Exactly one action area matches each status: 3 shows scan picking, 4 shows start
                // delivery, and 5 shows the in-delivery block.
                holder.setGone(R.id.btn_scan_picking, 3 != item.getStatus());
                holder.setGone(R.id.btn_start_delivery, 4 != item.getStatus());
                holder.setGone(R.id.ll_in_delivery, 5 != item.getStatus());
            }
        }).addChildClickViewIds(R.id.btn_scan_picking, R.id.btn_start_delivery, R.id.btn_delivery_abnormal,
                R.id.btn_confirm_delivery, R.id.tv_info, R.id.tv_address, R.id.tv_consigneePhone, R.id.ll_more_less);
        // Only the view ids registered just above reach onItemChildClick; taps elsewhere in a row
        // are not reported there.
        orderAdapter.setOnItemChildClickListener(this);
        listRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecycler.setAdapter(orderAdapter);
        // Starts the first load now that all adapters exist. Later loads come from taps, the
        // pickers, pull gestures and the delivery callbacks.
        reloadData();
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // The selected type tab gets the green colour at size 16 with a bold face. The other tab
        // drops to the dark colour at size 14 with the default face.
        if (view == typeAllLayout) {
            typeAllText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_25c166));
            // setTextSize with a single number uses scaled pixels.
            typeAllText.setTextSize(16);
            typeAllText.setTypeface(Typeface.DEFAULT_BOLD);
            typeAllIndicator.setVisibility(View.VISIBLE);
            typeExceptText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_15191f));
            typeExceptText.setTextSize(14);
            typeExceptText.setTypeface(Typeface.DEFAULT);
            typeExceptIndicator.setVisibility(View.INVISIBLE);
            // Both tab rows are hidden here. Whichever loader runs next shows only its own row
            // when its response succeeds, so the other type's row stays hidden.
            statusRecycler.setVisibility(View.GONE);
            datesRecycler.setVisibility(View.GONE);
            // Only type 1 shows the route selector, and its label goes back to the all-routes text
            // to match the routeId "0" set below.
            selectRouteLayout.setVisibility(View.VISIBLE);
            selectRouteText.setText("全部路线");

            // Filters are reset before reloadData, because reloadData reads orderType to choose
            // which tab list to load. Route "0" goes with the "全部路线" label.
            orderType = 1;
            statusFilter = "0";
            dateFilter = "";
            selectDateText.setText("全部日期");
            routeId = "0";

            // With orderType now 1, reloadData loads the status tabs.
            reloadData();
        } else if (view == typeExceptLayout) {
            typeAllText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_15191f));
            typeAllText.setTextSize(14);
            typeAllText.setTypeface(Typeface.DEFAULT);
            typeAllIndicator.setVisibility(View.INVISIBLE);
            typeExceptText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_25c166));
            typeExceptText.setTextSize(16);
            typeExceptText.setTypeface(Typeface.DEFAULT_BOLD);
            typeExceptIndicator.setVisibility(View.VISIBLE);
            // Hidden for the same reason as above: loadPreDates will show the date row, and the
            // status row stays hidden.
            statusRecycler.setVisibility(View.GONE);
            datesRecycler.setVisibility(View.GONE);
            selectRouteLayout.setVisibility(View.GONE);
            selectRouteText.setText("全部路线");

            // Type 2 hides the route selector, so routeId stays "0" for as long as this type is
            // shown.
            orderType = 2;
            statusFilter = "0";
            dateFilter = "";
            selectDateText.setText("全部日期");
            routeId = "0";

            // With orderType 2, reloadData loads the date tabs. Because dateFilter was just
            // cleared, the first server date becomes the filter.
            reloadData();
        } else if (view == selectDateLayout) {
            // The date picker reloads the screen itself once a choice is confirmed.
            showDatePicker();
        } else if (view == selectRouteLayout) {
            // The route picker appears only after the route list request succeeds, so nothing is
            // shown if that request fails.
            loadRoutes();
        }
    }

    /**
     * The content view is restored before loading. Type 1 loads status tabs, and any other type
     * loads dates. The tab loader then triggers the order request, and the badge counts are
     * fetched in either case.
     */
    public void reloadData() {
        // Clears any empty or network-error view left by the previous load before the new requests
        // start.
        showContent();
        if (1 == orderType) {
            loadStatusTabs();
        } else {
            loadPreDates();
        }
        // Runs alongside the tab request, so the badge and the list may update in either order.
        loadDeliveryCounts();
    }

    private void onScanResult(ScanIntentResult result) {
        // A null payload from the scanner is ignored silently. An unparsable payload, or one
        // without a shelf code, shows the failure toast.
        if (result.getContents() != null) {
            try {
                // Parsing goes through the shared Gson instance. A payload that is not valid JSON
                // for ScanResult throws, and the catch below handles it.
                ScanResult scanResult = GsonFactory.getSingletonGson().fromJson(result.getContents(), ScanResult.class);
                // id 为 -100 时只刷新列表
                if (scanResult != null && "-100".equals(scanResult.getId())) {
                    reloadData();
                    return;
                }
                if (scanResult != null && !TextUtils.isEmpty(scanResult.getShelfCode())) {
                    // mId was stored by captureQr when the scan started and is sent as the shelf
                    // lot. A result arriving without that call would use the previous or empty id.
                    queryShelfPicking(mId, scanResult.getShelfCode());
                } else {
                    // A payload that has neither the -100 id nor a shelf code is reported as a
                    // failed read.
                    toast("二维码识别失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                toast("二维码识别失败");
            }
        }
    }

    @Permissions(Manifest.permission.CAMERA)
    public void captureQr(int mIntentType, String mIdStr) {
        // Both values are kept in fields because the scan result comes back later through
        // pickerLauncher, and onScanResult needs mId.
        intentType = mIntentType;
        this.mId = mIdStr;
        ScanOptions options = new ScanOptions();
        // The scan runs in ScanCodePickingActivity, which receives intentType and mId as extras
        // along with the options.
        options.setCaptureActivity(ScanCodePickingActivity.class);
        options.addExtra("intentType", intentType);
        options.addExtra("mId", this.mId);
        // All barcode formats are accepted, the beep is off, the scanned image is kept in the
        // result and the orientation is not locked.
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
        options.setPrompt("请将货架二维码对准框内，即可自动扫描");
        options.setCameraId(0);
        options.setBeepEnabled(false);
        options.setBarcodeImageEnabled(true);
        options.setOrientationLocked(false);
        // The result comes back later through pickerLauncher into onScanResult, not as a return
        // value.
        pickerLauncher.launch(options);
    }

    @Permissions(Manifest.permission.CALL_PHONE)
    public void callPhone(String phoneStr) {
        // ACTION_DIAL only opens the dialer with the number filled in. Any exception while
        // starting it, such as no dialer app being present, is printed and otherwise ignored.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is placed after the tel: scheme unchanged, so it must already be in a form
        // the dialer accepts.
        intent.setData(Uri.parse("tel:" + phoneStr));
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed. The Activity Result API requires this to happen before the fragment is created.
     */
    private final ActivityResultLauncher<ScanOptions> pickerLauncher =
            registerForActivityResult(new ScanContract(), this::onScanResult);

    /**
     * Only onSucceed is overridden here. The callback is built with this fragment, whose
     * OnHttpListener methods pass start, failure and end on to the activity.
     */
    private void confirmDelivery(String shelfLot) {
        ConfirmDeliveryApi request = new ConfirmDeliveryApi()
                .setShelfLot(shelfLot);
        EasyHttp.post(this)
                .api(request)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // The server message is shown, and the whole screen is reloaded so the
                        // tabs, counts and order statuses reflect the change.
                        toast(data.getMessage());
                        reloadData();
                    }
                });
    }

    /**
     * Sent straight from the row button with no confirmation dialog, unlike confirmDelivery.
     */
    private void startDelivery(String shelfLot) {
        StartDeliveryApi request = new StartDeliveryApi()
                .setShelfLot(shelfLot);
        EasyHttp.post(this)
                .api(request)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // Same as confirmDelivery: show the message, then reload everything.
                        toast(data.getMessage());
                        reloadData();
                    }
                });
    }

    /**
     * Called only from onScanResult, with the shelf lot saved by captureQr and the code read from
     * the scan.
     */
    private void queryShelfPicking(String shelfLot, String shelfCode) {
        ScanCodePickingApi request = new ScanCodePickingApi()
                .setShelfLot(shelfLot)
                .setShelfCode(shelfCode);
        EasyHttp.post(this)
                .api(request)
                .request(new HttpCallback<HttpData<List<OrderGoods>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<OrderGoods>> data) {
                        // The returned goods list is not read. Success opens the take-goods screen
                        // for this shelf lot and code, and the screen reloads when it calls back.
                        TakeGoodsActivity.start((BaseActivity) getActivity(), shelfLot, shelfCode, new TakeGoodsCallback(DalriRoFragment.this));
                    }
                });
    }

    /**
     * Each confirm updates dateFilter and its label together and then reloads, so the next tab and
     * order requests carry the new date.
     */
    private void showDatePicker() {
        new DateSelectDialog.Builder(getContext())
                .setListener(new DateSelectDialog.OnDateSelectListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog, int mode, int year, int month, int day) {
                        // Mode 1 means all dates, which clears the filter.
                        if (1 == mode) {
                            // Clearing the filter makes the next date-tab load for type 2 pick the
                            // first server date again, and type 1 then sends an empty time.
                            dateFilter = "";
                            selectDateText.setText("全部日期");
                        } else {
                            // Month and day are padded to two digits, so month 3 and day 7 become
                            // "03" and "07" in the year-MM-dd filter.
                            String monthStr = month < 10 ? String.format("%s%d", "0", month) : String.valueOf(month);
                            String dayStr = day < 10 ? String.format("%s%d", "0", day) : String.valueOf(day);
                            dateFilter = String.format("%d-%s-%s", year, monthStr, dayStr);
                            selectDateText.setText(dateFilter);
                        }
                        reloadData();
                    }
                }).show();
    }

    /**
     * Fetches the status tabs for type 1 with the current date filter. Its success handler is what
     * starts the order request, so a failure leaves the order rows unchanged.
     */
    private void loadStatusTabs() {
        DeliveryTableApi request = new DeliveryTableApi()
                .setTime(dateFilter)
                .setType("1");
        EasyHttp.post(this)
                .api(request)
                .request(new HttpCallback<HttpData<List<OrderTab>>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        // finishRefresh is called here because loadOrders, whose onEnd normally
                        // stops the pull animation, never runs on this path.
                        showNetworkError(new TakeGoodsRefreshListener(DalriRoFragment.this));
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSucceed(HttpData<List<OrderTab>> data) {
                        // The list from data.getData() is stored by reference, and the selection
                        // flags below are written into those same objects.
                        statusItems = data.getData();
                        // Orders are reloaded only when at least one tab comes back. For a null or
                        // empty tab list, the empty view and a cleared list replace the
                        // previous rows.
                        if (statusItems != null && statusItems.size() > 0) {
                            for (int i = 0; i < statusItems.size(); i++) {
                                // A tab is selected by matching its status to statusFilter. If
                                // none matches, no tab is highlighted, but orders are still
                                // queried with that filter.
                                if (statusItems.get(i).getStatus().equals(statusFilter)) {
                                    statusItems.get(i).setSelect(true);
                                    // scrollToPosition brings the matched tab into view in the
                                    // horizontal row.
                                    statusRecycler.scrollToPosition(i);
                                } else {
                                    statusItems.get(i).setSelect(false);
                                }
                            }
                            // Both counters are reset so that loadOrders replaces the list with
                            // page 1 instead of appending to it.
                            pageIndex = 1;
                            pageState = 0;
                            loadOrders();
                        }
                        if (statusItems == null || statusItems.size() <= 0) {
                            showEmpty(R.drawable.icon_no_order, R.string.loading_no_order, new TakeGoodsEmptyListener(DalriRoFragment.this));
                            orderAdapter.setList(null);
                            refreshLayout.finishRefresh();
                        }
                        // The list is handed over after the flags are set, so the rows are drawn
                        // with the new highlight.
                        statusAdapter.setList(statusItems);
                        // Shows the status row, which a type switch may have hidden.
                        statusRecycler.setVisibility(View.VISIBLE);
                    }

                    // This empty onStart replaces the callback's own start handling, so nothing
                    // runs when this request begins.
                    @Override
                    public void onStart(Call call) {

                    }
                });
    }

    /**
     * Fetches the date tabs for type 2. The request carries no filter, and its success handler
     * chooses the date and starts the order request.
     */
    private void loadPreDates() {
        DeliveryPreTableApi request = new DeliveryPreTableApi();
        EasyHttp.post(this)
                .api(request)
                .request(new HttpCallback<HttpData<List<DateTab>>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        // Handles failure the same way as loadStatusTabs, with its own retry
                        // listener.
                        showNetworkError(new TakeGoodsReloadListener(DalriRoFragment.this));
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSucceed(HttpData<List<DateTab>> data) {
                        dateItems = data.getData();
                        if (dateItems != null && dateItems.size() > 0) {
                            // With no date chosen yet, the first date from the server is selected
                            // and written into dateFilter, so the order query that follows is
                            // limited to it. Switching type clears dateFilter, which makes this
                            // happen again.
                            if (TextUtils.isEmpty(dateFilter)) {
                                dateItems.get(0).setSelect(true);
                                dateFilter = dateItems.get(0).getTime();
                                datesRecycler.scrollToPosition(0);
                            } else {
                                // When a date is already chosen, only the tab whose time equals it
                                // is selected. If none matches, no tab is highlighted, but orders
                                // are still queried for that date.
                                for (int i = 0; i < dateItems.size(); i++) {
                                    if (dateItems.get(i).getTime().equals(dateFilter)) {
                                        dateItems.get(i).setSelect(true);
                                        datesRecycler.scrollToPosition(i);
                                    } else {
                                        dateItems.get(i).setSelect(false);
                                    }
                                }
                            }
                            // Paging restarts at page 1 in replace mode, as in loadStatusTabs.
                            pageIndex = 1;
                            pageState = 0;
                            loadOrders();
                        }
                        // With no dates there is no list to load: the previous rows are cleared
                        // instead.
                        if (dateItems == null || dateItems.size() <= 0) {
                            showEmpty(R.drawable.icon_no_order, R.string.loading_no_order, new TakeGoodsEmptyListener(DalriRoFragment.this));
                            orderAdapter.setList(null);
                            refreshLayout.finishRefresh();
                        }
                        // The adapter receives the server list with the flags just set, and
                        // dateItems keeps pointing at that list for onItemClick.
                        dateAdapter.setList(dateItems);
                        datesRecycler.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onStart(Call call) {

                    }
                });
    }

    /**
     * Fetches the per-type counts behind the except tab's badge. Failures are ignored, so the
     * badge keeps its previous state.
     */
    private void loadDeliveryCounts() {
        DeliveryAllTableApi request = new DeliveryAllTableApi();
        EasyHttp.post(this)
                .api(request)
                .request(new HttpCallback<HttpData<List<OrderTab>>>(this) {

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<OrderTab>> data) {
                        // Only the second entry is used, as the badge count for the except tab, so
                        // a reply with fewer than two entries changes nothing. A count of 0 or
                        // below hides the badge.
                        if (data.getData().size() >= 2) {
                            // For a reply whose second entry has count 5, the except badge shows
                            // 5; with count 0 it is hidden.
                            if (data.getData().get(1).getCount() > 0) {
                                UnreadMsgUtils.show(msgTipExcept, data.getData().get(1).getCount());
                            } else {
                                msgTipExcept.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onStart(Call call) {

                    }
                });
    }

    /**
     * Fetches the route list every time the selector is tapped, so the picker always shows the
     * server's current routes.
     */
    private void loadRoutes() {
        DeliveryRouteListApi request = new DeliveryRouteListApi();
        EasyHttp.post(this)
                .api(request)
                .request(new HttpCallback<HttpData<List<DeliveryRouteListApi.Bean>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<DeliveryRouteListApi.Bean>> data) {
                        showRoutePicker(data.getData());
                    }
                });
    }

    /**
     * Builds the picker labels from the route names and keeps routes for the pick handler, which
     * reads the id at the picked index.
     */
    public void showRoutePicker(List<DeliveryRouteListApi.Bean> routes) {
        List<String> routeStringList = new ArrayList<>();
        // Names are added in the same order as routes, so the picked index maps straight back to
        // its route id.
        for (DeliveryRouteListApi.Bean route : routes) {
            routeStringList.add(route.getName());
        }
        //初始化路线选择器
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setTitle("选择路线");
        picker.setData(routeStringList);
        picker.setBodyWidth(280);
        picker.getTitleView().setTextSize(16);
        picker.getTitleView().setTypeface(Typeface.DEFAULT_BOLD);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int index, Object item) {
                // For a pick at index 2, routeId becomes the third route's id and the label shows
                // that route's name. The status and date filters are kept for the reload.
                routeId = routes.get(index).getId();
                selectRouteText.setText(item.toString());
                reloadData();

            }
        });
        // The wheel style is applied last, after the data and the listener are in place, just
        // before the picker is shown.
        picker.getWheelLayout().setStyle(R.style.MyWheelLayoutStyle);
        picker.show();
    }

    /**
     * Refetches only the tab list for the current type, which resets paging and reloads the
     * orders. Unlike reloadData, it neither clears the status view nor fetches the badge counts.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (1 == orderType) {
            loadStatusTabs();
        } else {
            loadPreDates();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is raised before the request. The failure handler in loadOrders undoes it only
        // while pageState is 1.
        pageIndex++;
        pageState = 1;
        loadOrders();
    }

    /**
     * Every filter field is read when the request is built, so changes made after this call affect
     * only the next request.
     */
    private void loadOrders() {
        // The type field is always "1", while orderType carries the current screen type. The page
        // number and size come from the paging fields.
        DeliveryOrderListApi request = new DeliveryOrderListApi()
                .setRouteId(routeId)
                .setOrderType(String.valueOf(orderType))
                .setType("1")
                .setTime(dateFilter)
                .setStatus(statusFilter)
                .setPageNum(pageIndex)
                .setPageSize(pageSize);
        EasyHttp.post(this)
                .api(request)
                .request(new HttpCallback<HttpData<List<DeliveryOrderListApi.Bean>>>(this) {

                    @Override
                    public void onFail(Exception e) {
                        // The network-error view is shown for both refresh and load-more failures.
                        showNetworkError(new TakeGoodsRetryListener(DalriRoFragment.this));
                        if (pageState == 1) {
                            // A load-more request has already advanced pageIndex, so a failed one
                            // steps it back and the next pull asks for the same page again. For
                            // example, page 3 fails, pageIndex returns to 2, and the retry
                            // requests 3.
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onSucceed(HttpData<List<DeliveryOrderListApi.Bean>> dataList) {
                        // pageState 0 replaces the list and decides the empty view. Any other
                        // value appends the rows to what is already shown.
                        if (pageState == 0) {
                            // When the list is being replaced and no rows come back, the empty
                            // view is shown; otherwise any earlier empty or error view is hidden.
                            if (dataList.getData().size() <= 0) {
                                showEmpty(R.drawable.icon_no_order, R.string.loading_no_order, new TakeGoodsEmptyListener(DalriRoFragment.this));
                            } else {
                                showContent();
                            }
                            // The first page replaces all rows and scrolls to the top, while later
                            // pages go through addData and keep the scroll position.
                            orderAdapter.setList(dataList.getData());
                            listRecycler.scrollToPosition(0);
                        } else {
                            orderAdapter.addData(dataList.getData());
                        }
                        // Fewer rows than pageSize (10) takes the first branch. A full page of
                        // exactly 10 takes the second, even if the server has no more rows, so the
                        // next pull may bring back 0 rows.
                        if (dataList.getData().size() < pageSize) {
                            // Marks the list as having no more data. A later full page calls
                            // resetNoMoreData to lift that mark.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        // Both the refresh and the load-more indicators are stopped here, so one
                        // handler serves whichever gesture started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    // Like the tab loaders, this request leaves onStart empty, so its start event
                    // is not handled.
                    @Override
                    public void onStart(Call call) {

                    }
                });
    }

    /**
     * Handles taps on the status and date tab rows only, because order rows report their taps to
     * onItemChildClick instead.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Holds whichever tab adapter was tapped, so a single notify call below serves both
        // branches.
        RecyclerView.Adapter adapter_ = null;
        if (adapter == statusAdapter) {
            OrderTab item = (OrderTab) adapter.getItem(position);
            // The tapped tab becomes the filter and the only selected item. reloadData then
            // refetches the tabs, which re-apply the selection by matching statusFilter.
            statusFilter = item.getStatus();
            for (int i = 0; i < statusItems.size(); i++) {
                OrderTab statusItem = statusItems.get(i);
                if (i == position) {
                    statusItem.setSelect(true);
                } else {
                    statusItem.setSelect(false);
                }
            }
            adapter_ = statusAdapter;
        } else if (adapter == dateAdapter) {
            DateTab item = (DateTab) adapter.getItem(position);
            // Same rule for dates: only the tapped date is selected, and its time becomes
            // dateFilter.
            dateFilter = item.getTime();
            for (int i = 0; i < dateItems.size(); i++) {
                DateTab dateItem = dateItems.get(i);
                if (i == position) {
                    dateItem.setSelect(true);
                } else {
                    dateItem.setSelect(false);
                }
            }
            adapter_ = dateAdapter;
        } else {
            // Clicks coming from any other adapter are ignored.
            return;
        }
        // Redraws the highlight at once, before reloadData refetches the tabs and applies the same
        // selection from the filter.
        adapter_.notifyDataSetChanged();
        reloadData();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Taps are handled only for the order list. Each branch uses the shelf lot, phone or
        // coordinates of the bean at this position.
        int viewId = view.getId();
        if (adapter == orderAdapter) {
            // The bean is final so that the dialog and popup listeners below can read it after
            // this method returns.
            final DeliveryOrderListApi.Bean item = (DeliveryOrderListApi.Bean) adapter.getItem(position);
            if (viewId == R.id.btn_scan_picking) {
                // Starts a scan with intentType 3 and the row's shelf lot, which captureQr keeps
                // in mId for the result.
                captureQr(3, item.getShelfLot());
            } else if (viewId == R.id.btn_start_delivery) {
                startDelivery(item.getShelfLot());
            } else if (viewId == R.id.btn_delivery_abnormal) {
                // Opens the anomaly remark screen for this shelf lot.
                RemarkAnomalyActivity.start(getContext(), item.getShelfLot());
            } else if (viewId == R.id.btn_confirm_delivery) {
                // Delivery can be confirmed only when payStatus is 1. Otherwise the dialog
                // explains that the buyer has not paid the price difference, and no request is
                // sent.
                if (1 != item.getMakeUpStatus()) {
                    new MessageDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("采购商还未补齐差价，不能确认送达，请提醒采购商完成支付~")
                            .setConfirm("我知道了")
                            .setCancel(null)
                            .show();
                    // Returning here means the confirmation dialog below is never built for an
                    // order whose difference is unpaid.
                    return;
                }
                // A paid order gets a second dialog with confirm and cancel buttons.
                new MessageDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("请确认货品已送达再标记送达")
                        .setConfirm("确认已送达")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The request is sent only after the user confirms in the dialog.
                                confirmDelivery(item.getShelfLot());
                            }
                        })
                        .show();
            } else if (viewId == R.id.tv_info) {
                // Tapping the goods summary opens the goods details for the same shelf lot.
                GoodsDetailsActivity.start(getContext(), item.getShelfLot());
            } else if (viewId == R.id.tv_address) {
                // The two labels are the list choices, and onSelect receives an index into this
                // array.
                String[] arr = {"高德地图", "百度地图"};
                // The list popup has an empty title and shows the two choices in array order.
                new XPopup.Builder(getContext()).asCenterList(
                                "",
                                arr,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String value) {
                                        // With no coordinates there is nothing to navigate to.
                                        if (TextUtils.isEmpty(item.getLatitude()) || TextUtils.isEmpty(item.getLongitude())) {
                                            toast("该地址暂无定位，无法导航");
                                            return;
                                        }
                                        // The positions follow the order of arr: 0 is the first
                                        // map app and 1 is the second. Each branch checks that the
                                        // package is installed before opening it.
                                        switch (position) {
                                            case 0:
                                                // 高德地图
                                                // 直接根据经纬度进行导航
                                                if (TextFormatUtils.isPackageInstalled(getContext(), "com.autonavi.minimap")) {
                                                    // Latitude and longitude must be numeric strings.
                                                    // Double.parseDouble throws on null or non-numeric
                                                    // text.
                                                    MapNavigator.openAmapRoute(getContext(), 0, 0, "", Double.parseDouble(item.getLatitude())
                                                            , Double.parseDouble(item.getLongitude()), "");
                                                } else {
                                                    // When the app is not installed, the toast asks the
                                                    // user to install it and nothing is opened.
                                                    toast("请先安装高德地图");
                                                }
                                                break;
                                            case 1:
                                                // 百度地图
                                                if (TextFormatUtils.isPackageInstalled(getContext(), "com.baidu.BaiduMap")) {
                                                    // The same coordinates go to the second app's route
                                                    // helper, with the same zero start point and empty
                                                    // names as in the first branch.
                                                    MapNavigator.openBaiduMapRoute(getContext(), 0, 0, "", Double.parseDouble(item.getLatitude())
                                                            , Double.parseDouble(item.getLongitude()), "");
                                                } else {
                                                    toast("请先安装百度地图");
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                })
                        .show();
            } else if (viewId == R.id.tv_consigneePhone) {
                callPhone(item.getPhone());
            } else if (viewId == R.id.ll_more_less) {
                // Tapping the price-difference row opens its details for this shelf lot.
                MoreBackLessFillDetailsActivity.start(getContext(), item.getShelfLot());
            }
        }
    }
}
