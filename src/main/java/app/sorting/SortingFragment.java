/*
 * Shows a sorting screen's picking list in two modes, chosen by two header tabs and stored in
 * sortingType. Mode 1 filters by a row of status tabs, a date picker and a route picker, and mode
 * 2 filters by a row of date tabs. Filter changes call refreshContent, which loads the tab row for
 * the current mode and refreshes the second mode's badge; a successful tab load resets paging and
 * fetches page 1 of the list. Filter fields and paging fields are shared by every loader, so each
 * handler sets its field before any reload starts. Picking starts in captureQr, which stores a
 * pick kind and id that handleScanResult reads after the scanner returns to choose the single,
 * batch or shelf-code request.
 */
package app.sorting;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import com.bumptech.glide.Glide;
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
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.pribenia.app.ui.bean.DateTab;
import com.pribenia.app.widget.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.aop.Permissions;
import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import com.torledor.pocketdonkeysortingcenter.http.api.BatchSortingGoodsListApi;
import com.torledor.pocketdonkeysortingcenter.http.api.CommonSortingGoodsListApi;
import com.torledor.pocketdonkeysortingcenter.http.api.DeliveryRouteListApi;
import com.torledor.pocketdonkeysortingcenter.http.api.ScanCodeSingleApi;
import com.torledor.pocketdonkeysortingcenter.http.api.SortingAllTableApi;
import com.torledor.pocketdonkeysortingcenter.http.api.SortingListApi;
import com.torledor.pocketdonkeysortingcenter.http.api.SortingPreTableApi;
import com.torledor.pocketdonkeysortingcenter.http.api.SortingRouteListApi;
import com.torledor.pocketdonkeysortingcenter.http.api.SortingTableApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.ui.HomeActivity;
import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanCodePickingActivity;
import com.torledor.pocketdonkeysortingcenter.ui.sorting.BulkPickingActivity;
import com.torledor.pocketdonkeysortingcenter.widget.DraggingButton;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import app.action.StatusAction;
import app.base.BaseFragment;
import app.dialog.DateSelectDialog;
import app.order.model.OrderGoods;
import app.order.model.OrderTab;
import app.sorting.core.order.model.ScanResult;
import app.util.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the click, item click, item child click and refresh/load-more listener for its own
 * views and adapters, so each callback first checks which view or adapter called it.
 */
public final class SortingFragment extends BaseFragment<HomeActivity> implements StatusAction, OnItemChildClickListener, OnItemClickListener, OnRefreshLoadMoreListener {

    private RelativeLayout rlTypeAll;
    private AppCompatTextView tvTypeAll;
    private View vTypeAll;
    private RelativeLayout rlTypeExcept;
    private AppCompatTextView tvTypeExcept;
    private View vTypeExcept;

    private ShapeLinearLayout llSelectDate;
    private AppCompatImageView ivSelectDate;
    private AppCompatTextView tvSelectDate;

    private RecyclerView statusRecycler;
    private StatusLayout statusLayout;
    private SmartRefreshLayout smartRefresh;
    private RecyclerView listRecycler;
    private DraggingButton qrButton;
    private ShapeLinearLayout llSelectRoute;
    private AppCompatImageView ivSelectRoute;
    private AppCompatTextView tvSelectRoute;
    private RecyclerView preDateRecycler;

    private MsgView msgTipAll, msgTipExcept;

    /**
     * Drives the horizontal status-tab row used in mode 1, backed by statusList.
     */
    private BaseQuickAdapter statusAdapter;
    private List<OrderTab> statusList;
    /**
     * Status filter sent with the list request and matched against tab statuses to mark the
     * selected tab; a mode switch puts it back to "0".
     */
    private String selectedStatus = "0";
    /**
     * Empty means no date filter. In mode 2, loadPreTable fills it with the first date tab when it
     * is empty.
     */
    private String selectedDate = "";
    /**
     * Drives the horizontal date-tab row used in mode 2, backed by preDateList.
     */
    private BaseQuickAdapter preDateAdapter;
    private List<DateTab> preDateList;
    private BaseQuickAdapter listAdapter;

    /**
     * Either 1 or 2, set by the two header tabs. It picks loadTable or loadPreTable and is sent as
     * the order type of the list request.
     */
    private int sortingType = 1;
    /**
     * Route filter for the list request, reset to "0" on a mode switch and replaced by the id
     * picked in showRoutePicker.
     */
    private String selectedRouteId = "0";

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static SortingFragment newInstance() {
        Bundle args = new Bundle();
        SortingFragment fragment = new SortingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sorting;
    }

    /**
     * Rows per page. A page with fewer rows than this marks the list as complete.
     */
    private int pageSize = 10;
    /**
     * One-based page index, reset to 1 whenever a tab load succeeds.
     */
    private int pageNum = 1;
    /**
     * 0 replaces the list with the fetched page; 1 appends the page after a load-more.
     */
    private int pageMode = 0;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only the tab row for the current mode, and its success reloads
        // page 1. Unlike refreshContent, it does not refresh the badge counts.
        if (1 == sortingType) {
            loadTable();
        } else {
            loadPreTable();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page in append mode. If the request fails, loadSortingList steps
        // pageNum back so the same page is asked for again.
        pageNum++;
        pageMode = 1;
        loadSortingList();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void initView() {
        rlTypeAll = findViewById(R.id.rl_type_all);
        tvTypeAll = findViewById(R.id.tv_type_all);
        vTypeAll = findViewById(R.id.v_type_all);

        rlTypeExcept = findViewById(R.id.rl_type_except);
        tvTypeExcept = findViewById(R.id.tv_type_except);
        vTypeExcept = findViewById(R.id.v_type_except);

        llSelectDate = findViewById(R.id.ll_select_date);
        ivSelectDate = findViewById(R.id.iv_select_date);
        tvSelectDate = findViewById(R.id.tv_select_date);

        statusRecycler = findViewById(R.id.rcy_status);
        statusLayout = findViewById(R.id.status_layout);
        smartRefresh = findViewById(R.id.smart_refresh);
        listRecycler = findViewById(R.id.rcy_list);
        qrButton = findViewById(R.id.btn_qr);

        llSelectRoute = findViewById(R.id.ll_select_route);
        ivSelectRoute = findViewById(R.id.iv_select_route);
        tvSelectRoute = findViewById(R.id.tv_select_route);
        preDateRecycler = findViewById(R.id.rcy_pre_date);

        msgTipAll = findViewById(R.id.rtv_msg_tip_all);
        msgTipExcept = findViewById(R.id.rtv_msg_tip_except);

        // Every header control goes to onClick, which tells them apart by view identity.
        setOnClickListener(rlTypeAll, rlTypeExcept, llSelectDate, qrButton, llSelectRoute);

        // The fragment handles both pull-to-refresh and load-more for the list.
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {

        statusList = new ArrayList<>();
        // Binds one status tab: the label, an optional count badge, and a fill and text color that
        // depend on the tab's select flag.
        statusAdapter = new BaseQuickAdapter<OrderTab, BaseViewHolder>(R.layout.item_status_list_new, statusList) {
            @Override
            public void convert(@NotNull BaseViewHolder holder, OrderTab item) {
                holder.setText(R.id.txt_status, item.getOrderTab());
                // Tabs without a count hide the badge view instead of showing zero.
                if (item.isShowCount()) {
                    UnreadMsgUtils.show(holder.getView(R.id.rtv_msg_tip), item.getCount());
                } else {
                    holder.setGone(R.id.rtv_msg_tip, true);
                }
                holder.setTextColorRes(R.id.txt_status, item.isSelect() ? R.color.white : R.color.black);
                ((ShapeTextView) holder.getView(R.id.txt_status)).getShapeDrawableBuilder().setSolidColor(item.isSelect() ? ContextCompat.getColor(getContext(), R.color.color_25c166) : ContextCompat.getColor(getContext(), R.color.white)).intoBackground();
            }
        };
        // Both tab adapters report item clicks to this fragment, and onItemClick separates them by
        // adapter identity.
        statusAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        statusRecycler.setLayoutManager(linearLayoutManager);
        statusRecycler.setAdapter(statusAdapter);

        preDateList = new ArrayList<>();
        preDateAdapter = new BaseQuickAdapter<DateTab, BaseViewHolder>(R.layout.item_status_list_new, preDateList) {
            @Override
            public void convert(@NotNull BaseViewHolder holder, DateTab item) {
                holder.setText(R.id.txt_status, item.getOrderTab());
                if (item.isShowCount()) {
                    UnreadMsgUtils.show(holder.getView(R.id.rtv_msg_tip), item.getCount());
                    // The date tabs share the status-tab layout, so the badge's right margin is
                    // cleared here for this row only.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(R.id.rtv_msg_tip).getLayoutParams();
                    layoutParams.rightMargin = 0;
                    holder.getView(R.id.rtv_msg_tip).setLayoutParams(layoutParams);
                } else {
                    holder.setGone(R.id.rtv_msg_tip, true);
                }
                holder.setTextColorRes(R.id.txt_status, item.isSelect() ? R.color.white : R.color.black);
                ((ShapeTextView) holder.getView(R.id.txt_status)).getShapeDrawableBuilder().setSolidColor(item.isSelect() ? ContextCompat.getColor(getContext(), R.color.color_25c166) : ContextCompat.getColor(getContext(), R.color.white)).intoBackground();
            }
        };
        preDateAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        preDateRecycler.setLayoutManager(linearLayoutManager2);
        preDateRecycler.setAdapter(preDateAdapter);

        // Binds one shelf group of the picking list together with a nested list of its goods.
        listAdapter = new BaseQuickAdapter<SortingListApi.Bean, BaseViewHolder>(R.layout.item_sorting_list, new ArrayList<>()) {
            @Override
            public void convert(@NotNull BaseViewHolder holder, SortingListApi.Bean item) {

                // An empty route tag falls back to a fixed label.
                holder.setText(R.id.tv_routeTag, TextUtils.isEmpty(item.getRouteTag()) ? "其他路线" : item.getRouteTag());
                // The expected-date row appears only when distribution mode is 1 and delivery type
                // is 2 or 3. Type 2 shows the expected time, and any other type shows the fixed
                // immediate-delivery text.
                if (1 == item.getDistributionMode()) {
                    holder.setGone(R.id.ll_expect_date, item.getDeliveryType() == 2 || item.getDeliveryType() == 3 ? false : true);
                    holder.setText(R.id.tv_expect_date, item.getDeliveryType() == 2 ? item.getExpectedDeliveryTime() : "立即配送");
                } else {
                    holder.setGone(R.id.ll_expect_date, true);
                }
                holder.setText(R.id.txt_code, item.getShelfRegionName());
                holder.setText(R.id.tv_info, "共" + item.getGoodsSpecies() + "种，" + item.getGoodsNum() + "件商品");
                // Html.fromHtml colors and bolds the remaining-kinds count inside the sentence.
                holder.setText(R.id.tv_staySortingNum, Html.fromHtml("剩<font color=\"#FF9A3E\"><b>" + item.getStaySortingNum() + "种</b></font>未拣货"));
                List<OrderGoods> orderGoods = new ArrayList<>();
                // The expand arrow appears only when the group has more than two goods, because
                // two or fewer are always shown in full.
                holder.setGone(R.id.iv_open, item.getGoodsList().size() > 2 ? false : true);
                // Collapsed groups show the first two goods through subList, and expanded groups
                // show all. For example, a group of 5 shows 2 rows collapsed and 5 expanded;
                // onItemChildClick flips isOpen.
                if (item.isOpen()) {
                    holder.setImageResource(R.id.iv_open, R.drawable.icon_arrow_up);
                    orderGoods = item.getGoodsList();
                } else {
                    holder.setImageResource(R.id.iv_open, R.drawable.icon_arrow_down);
                    if (item.getGoodsList().size() > 2) {
                        orderGoods = item.getGoodsList().subList(0, 2);
                    } else {
                        orderGoods = item.getGoodsList();
                    }
                }

                // A new nested adapter is built on every bind, so each rebind reflects the current
                // isOpen state and pick flags.
                BaseQuickAdapter adapter = new BaseQuickAdapter<OrderGoods, BaseViewHolder>(R.layout.item_sorting_list_goods, orderGoods) {
                    @Override
                    public void convert(BaseViewHolder holder, OrderGoods item) {

                        Glide.with(getContext()).load(item.getGoodsThumbnail()).apply(ImageOptions.commonOptions()).into((ImageView) holder.getView(R.id.img_thumbnail));
                        holder.setText(R.id.txt_goodsName, item.getName());
                        holder.setText(R.id.txt_skuName, item.getSkuName());
                        holder.setText(R.id.txt_purchaseNum, "x" + item.getGoodsNum());
                        // The picking action is made visible and the picker-name view hidden
                        // before the state-dependent text is set, because recycled views may carry
                        // either state.
                        holder.setGone(R.id.tv_picking, false);
                        holder.setGone(R.id.tv_picking_name, true);
                        // An isPickUp of 1 shows the done label; any other value shows the
                        // scan-to-pick action.
                        if (1 == item.getIsPickUp()) {
                            holder.setText(R.id.tv_picking, "已拣货");
                            holder.setTextColorRes(R.id.tv_picking, R.color.color_68728b);
                        } else {
                            holder.setText(R.id.tv_picking, "扫码拣货");
                            holder.setTextColorRes(R.id.tv_picking, R.color.color_25c166);
                        }
                    }
                };

                ((RecyclerView) holder.getView(R.id.rcy_goods)).setLayoutManager(new LinearLayoutManager(getContext()));
                ((RecyclerView) holder.getView(R.id.rcy_goods)).setNestedScrollingEnabled(false);
                ((RecyclerView) holder.getView(R.id.rcy_goods)).setAdapter(adapter);
                // Only the picking action of a goods row reacts to clicks.
                adapter.addChildClickViewIds(R.id.tv_picking);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        OrderGoods item = (OrderGoods) adapter.getItem(position);
                        if (view.getId() == R.id.tv_picking) {
                            // Goods already picked up ignore the tap. Any other goods start a
                            // kind-1 scan carrying the order-goods id that requestScanSingle later
                            // sends.
                            if (1 == item.getIsPickUp()) return;
                            captureQr(1, item.getOrderGoodsId());
                        }
                    }
                });
            }
        };

        // The batch-pick button and the group header are the clickable children of a shelf group,
        // handled in onItemChildClick.
        listAdapter.addChildClickViewIds(R.id.btn_bulk_picking, R.id.ll_info);
        listAdapter.setOnItemChildClickListener(this);
        listRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecycler.setAdapter(listAdapter);

        // The first load runs only after every adapter exists, because the loaders write into
        // them.
        refreshContent();
    }


    @Override
    @SingleClick
    public void onClick(View view) {
        // Switching mode restyles both header tabs, hides both tab rows until the next tab load
        // shows the right one, and in mode 1 shows the route selector.
        if (view == rlTypeAll || view == rlTypeExcept) {
            if (view == rlTypeAll) {

                tvTypeAll.setTextColor(ContextCompat.getColor(getContext(), R.color.color_25c166));
                tvTypeAll.setTextSize(16);
                tvTypeAll.setTypeface(Typeface.DEFAULT_BOLD);
                vTypeAll.setVisibility(View.VISIBLE);

                tvTypeExcept.setTextColor(ContextCompat.getColor(getContext(), R.color.color_15191f));
                tvTypeExcept.setTextSize(14);
                tvTypeExcept.setTypeface(Typeface.DEFAULT);
                vTypeExcept.setVisibility(View.INVISIBLE);
                sortingType = 1;

                // Both tab rows stay hidden until loadTable or loadPreTable succeeds and shows its
                // own row.
                statusRecycler.setVisibility(View.GONE);
                preDateRecycler.setVisibility(View.GONE);

                llSelectRoute.setVisibility(View.VISIBLE);
                tvSelectRoute.setText("全部路线");
            } else {
                tvTypeAll.setTextColor(ContextCompat.getColor(getContext(), R.color.color_15191f));
                tvTypeAll.setTextSize(14);
                tvTypeAll.setTypeface(Typeface.DEFAULT);
                vTypeAll.setVisibility(View.INVISIBLE);

                tvTypeExcept.setTextColor(ContextCompat.getColor(getContext(), R.color.color_25c166));
                tvTypeExcept.setTextSize(16);
                tvTypeExcept.setTypeface(Typeface.DEFAULT_BOLD);
                vTypeExcept.setVisibility(View.VISIBLE);
                sortingType = 2;

                statusRecycler.setVisibility(View.GONE);
                preDateRecycler.setVisibility(View.GONE);
                llSelectRoute.setVisibility(View.GONE);
                tvSelectRoute.setText("全部路线");
            }

            // Every filter returns to its default before the reload, so no filter from the
            // previous mode reaches the new mode's requests.
            selectedStatus = "0";
            selectedDate = "";
            tvSelectDate.setText("全部日期");
            selectedRouteId = "0";
            refreshContent();

        }
        // The floating button starts a kind-4 scan with no id, which leads to the shelf-code
        // request.
        if (view == qrButton) {
            captureQr(4, "");
        }

        // The route list is fetched on every tap, and the picker opens only after that request
        // succeeds.
        if (view == llSelectRoute) {
            loadRouteList();
        }

        if (view == llSelectDate) {
            showDatePicker();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (adapter == listAdapter) {
            SortingListApi.Bean bean = (SortingListApi.Bean) adapter.getItem(position);
            if (id == R.id.btn_bulk_picking) {
                // A batch pick scans a shelf code and passes the group's shelf lot through mId.
                captureQr(2, bean.getShelfLot());
            } else if (id == R.id.ll_info) {
                // Toggling isOpen and rebinding the whole list is what switches a group between
                // two goods and all goods.
                bean.setIsOpen(!bean.isOpen());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        RecyclerView.Adapter selectedAdapter;
        if (adapter == statusAdapter) {
            selectedStatus = ((OrderTab) adapter.getItem(position)).getStatus();
            for (int i = 0; i < statusList.size(); i++) {
                OrderTab tab = statusList.get(i);
                if (i == position) {
                    tab.setSelect(true);
                } else {
                    tab.setSelect(false);
                }
            }
            selectedAdapter = statusAdapter;
        } else {
            // Item clicks from any other adapter are ignored.
            if (adapter != preDateAdapter) {
                return;
            }
            selectedDate = ((DateTab) adapter.getItem(position)).getTime();
            for (int i = 0; i < preDateList.size(); i++) {
                DateTab tab = preDateList.get(i);
                if (i == position) {
                    tab.setSelect(true);
                } else {
                    tab.setSelect(false);
                }
            }
            selectedAdapter = preDateAdapter;
        }
        // A full rebind is needed because both the old and the new selected tab change color.
        selectedAdapter.notifyDataSetChanged();
        refreshContent();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Reports the opposite of the base fragment's setting.
        return !super.isStatusBarEnabled();
    }

    /**
     * Central reload after a filter change: it shows the content view, loads the tab row for the
     * current mode (which loads the list), and refreshes the badge counts in parallel.
     */
    void refreshContent() {
        // Clears any empty or error state left by an earlier load before the new requests start.
        showContent();
        if (1 == sortingType) {
            loadTable();
        } else {
            loadPreTable();
        }
        loadTableCounts();
    }

    /**
     * Registered while fields are initialized, because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private final ActivityResultLauncher<ScanOptions> activityResultLauncher = registerForActivityResult(new ScanContract(), result -> {
        handleScanResult(result);
    });

    private void handleScanResult(ScanIntentResult result) {
        // A scan that returns no contents, such as one that was cancelled, does nothing.
        if (result.getContents() == null) return;
        try {
            // Scan contents are parsed as JSON. Text that is not JSON throws, and the catch below
            // shows the recognition-failure toast.
            ScanResult scanCodeBean = GsonFactory.getSingletonGson().fromJson(result.getContents(), ScanResult.class);
            // An id of "-100" only reloads the screen and sends no pick request.
            if (scanCodeBean != null && "-100".equals(scanCodeBean.getId())) {
                refreshContent();
                return;
            }
            // A shelf code is required for every pick kind. Kinds 1, 2 and 4 map to the single,
            // batch and shelf-code requests, and mId supplies the order-goods id or shelf lot.
            if (scanCodeBean != null && !TextUtils.isEmpty(scanCodeBean.getShelfCode())) {
                if (1 == mIntentType) {
                    requestScanSingle(mId, scanCodeBean.getShelfCode());
                } else if (2 == mIntentType) {
                    requestBatchSorting(mId, scanCodeBean.getShelfCode());
                } else if (4 == mIntentType) {
                    requestCommonSorting(scanCodeBean.getShelfCode());
                }
            } else {
                toast("二维码识别失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            toast("二维码识别失败");
        }
    }

    /**
     * Written by captureQr before each scan and read back in handleScanResult, since the scan
     * result arrives later through a callback.
     */
    private int mIntentType = 1;// 1 单个拣货  2 批量拣货  4 按货架码拣货
    private String mId = "";

    @Permissions("android.permission.CAMERA")
    void captureQr(int mIntentType, String mIdStr) {
        this.mIntentType = mIntentType;
        mId = mIdStr;

        // Accepts all barcode formats on camera 0, with the beep off, the barcode image kept and
        // orientation unlocked.
        ScanOptions intentBuilder = new ScanOptions().setCaptureActivity(ScanCodePickingActivity.class).addExtra("intentType", mIntentType).addExtra("mId", mId).setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
                .setPrompt("请将货架二维码对准框内，即可自动扫描").setCameraId(0).setBeepEnabled(false).setBarcodeImageEnabled(true).setOrientationLocked(false);
        activityResultLauncher.launch(intentBuilder);
    }

    /**
     * Fetches the delivery routes and opens the picker with them only on success.
     */
    private void loadRouteList() {
        EasyHttp.post(this).api(new SortingRouteListApi()).request(new HttpCallback<HttpData<List<DeliveryRouteListApi.Bean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<DeliveryRouteListApi.Bean>> result) {
                showRoutePicker(result.getData());
            }
        });
    }

    private void requestScanSingle(String id, String shelfCode) {
        // Picks one goods item onto the scanned shelf. Success shows the server message and
        // reloads everything so pick flags and counts update.
        EasyHttp.post(this).api(new ScanCodeSingleApi().setOrderGoodsId(id).setShelfCode(shelfCode)).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onFail(Exception e) {

                if (e instanceof ResultException) {
                    HttpData data = ((ResultException) e).getData();
                    // A ResultException with code 33333 shows the server message in a
                    // single-button dialog instead of the default failure handling; every other
                    // failure falls through to super.onFail.
                    if (33333 == data.getCode()) {
                        new MessageDialog.Builder(SortingFragment.this.getActivity())
                                .setTitle("")
                                .setMessage(data.getMessage())
                                .setConfirm("我知道了")
                                .setCancel("")
                                .show();
                        return;
                    }
                }
                super.onFail(e);
            }

            @Override
            public void onSucceed(HttpData<Void> data) {
                toast(data.getMessage());
                refreshContent();
            }
        });
    }

    private void requestBatchSorting(String id, String shelfCode) {
        EasyHttp.post(this).api(new BatchSortingGoodsListApi().setShelfLot(id).setShelfCode(shelfCode)).request(new HttpCallback<HttpData<List<OrderGoods>>>(this) {

            @Override
            public void onSucceed(HttpData<List<OrderGoods>> result) {
                // The returned goods are not read here. Success opens the bulk-picking screen with
                // the shelf lot and shelf code, and the listener passed in belongs to this
                // fragment.
                BulkPickingActivity.start((BaseActivity) SortingFragment.this.getActivity(), id, shelfCode, new BulkPickRefreshListener(SortingFragment.this));
            }

            @Override
            public void onFail(Exception e) {
                if (e instanceof ResultException) {
                    HttpData data = ((ResultException) e).getData();
                    // Same 33333 dialog rule as the single pick.
                    if (33333 == data.getCode()) {
                        new MessageDialog.Builder(getContext())
                                .setTitle("")
                                .setMessage(data.getMessage())
                                .setConfirm("我知道了")
                                .setCancel("")
                                .show();
                        return;
                    }
                }
                super.onFail(e);
            }
        });
    }

    private void requestCommonSorting(String shelfCode) {
        EasyHttp.post(this).api(new CommonSortingGoodsListApi().setShelfCode(shelfCode)).request(new HttpCallback<HttpData<List<OrderGoods>>>(this) {
            @Override
            public void onSucceed(HttpData<List<OrderGoods>> result) {
                // The shelf-code pick opens the same bulk-picking screen with an empty shelf lot
                // and a different listener type.
                BulkPickingActivity.start((BaseActivity) SortingFragment.this.getActivity(), "", shelfCode, new BulkPickRefreshAltListener(SortingFragment.this));
            }

            @Override
            public void onFail(Exception e) {
                if (e instanceof ResultException) {
                    HttpData data = ((ResultException) e).getData();
                    // Same 33333 dialog rule as the single pick.
                    if (33333 == data.getCode()) {
                        new MessageDialog.Builder(getContext())
                                .setTitle("")
                                .setMessage(data.getMessage())
                                .setConfirm("我知道了")
                                .setCancel("")
                                .show();
                        return;
                    }
                }
                super.onFail(e);
            }

        });
    }

    private void loadSortingList() {
        // Requests one page with the current mode, date, route, status and paging values, so these
        // fields must be set before this call.
        EasyHttp.post(this).api(new SortingListApi().setOrderType(String.valueOf(sortingType)).setTime(selectedDate).setRouteId(selectedRouteId).setStatus(selectedStatus).setPageNum(pageNum).setPageSize(pageSize)).request(new HttpCallback<HttpData<List<SortingListApi.Bean>>>(this) {
            @Override
            public void onEnd(Call call) {
                // Both spinners stop when the request ends, whatever the outcome, because this
                // method serves refresh and load-more alike.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onFail(Exception e) {
                // Shows the error state, and in append mode steps pageNum back. For example, a
                // failed page 3 leaves pageNum at 2, so the next load-more asks for page 3 again.
                showNetworkError(new StatusRetryListener(SortingFragment.this));
                if (pageMode == 1) {
                    pageNum--;
                }
            }

            @Override
            public void onSucceed(HttpData<List<SortingListApi.Bean>> result) {
                // Page 1 replaces the list and scrolls to the top, with an empty result showing
                // the empty state. Later pages append.
                if (pageMode == 0) {
                    if (result.getData().size() <= 0) {
                        SortingFragment.this.showEmpty(R.drawable.icon_no_order, R.string.loading_no_order, new StatusRefreshListener(SortingFragment.this));
                    } else {
                        showContent();
                    }

                    listAdapter.setList(result.getData());
                    listRecycler.scrollToPosition(0);
                } else {
                    listAdapter.addData(result.getData());
                }

                // A short page ends paging. For example, 7 rows against a page size of 10 disables
                // load-more, while a full page of 10 enables it again.
                if (result.getData().size() < pageSize) {
                    smartRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefresh.resetNoMoreData();
                }
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    private void loadTableCounts() {
        // Only the second entry of the result is used; its count drives the badge on the mode-2
        // header tab.
        EasyHttp.post(this).api(new SortingAllTableApi()).request(new HttpCallback<HttpData<List<OrderTab>>>(this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onFail(Exception e) {
            }

            @Override
            public void onSucceed(HttpData<List<OrderTab>> result) {
                // With fewer than two entries the badge is left as it was.
                if (result.getData().size() >= 2) {
                    if (result.getData().get(1).getCount() > 0) {
                        UnreadMsgUtils.show(msgTipExcept, result.getData().get(1).getCount());
                    } else {
                        // A count of zero or less hides the badge.
                        msgTipExcept.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void loadPreTable() {
        // Loads the date tabs for mode 2, selects one, and on a non-empty result loads page 1 of
        // the list for the selected date.
        EasyHttp.post(this).api(new SortingPreTableApi()).request(new HttpCallback<HttpData<List<DateTab>>>(this) {
            @Override
            public void onFail(Exception e) {
                // No list request follows a failure, so the refresh spinner is stopped here.
                showNetworkError(new StatusReloadListener(SortingFragment.this));
                smartRefresh.finishRefresh();
            }

            @Override
            public void onSucceed(HttpData<List<DateTab>> result) {
                preDateList = result.getData();
                if (preDateList != null && preDateList.size() > 0) {
                    // With no date chosen, the first tab is selected and its time becomes the
                    // filter. Otherwise the tab whose time matches the stored date is selected and
                    // scrolled to.
                    if (TextUtils.isEmpty(selectedDate)) {
                        preDateList.get(0).setSelect(true);
                        selectedDate = preDateList.get(0).getTime();
                        preDateRecycler.scrollToPosition(0);
                    } else {
                        for (int i = 0; i < preDateList.size(); i++) {
                            if (preDateList.get(i).getTime().equals(selectedDate)) {
                                preDateList.get(i).setSelect(true);
                                preDateRecycler.scrollToPosition(i);
                            } else {
                                preDateList.get(i).setSelect(false);
                            }
                        }
                    }

                    // A new set of tabs always restarts the list at page 1 in replace mode.
                    pageNum = 1;
                    pageMode = 0;
                    loadSortingList();
                }
                // With no dates there is no list to load: the previous rows are cleared instead.
                if (preDateList == null || preDateList.size() <= 0) {
                    showEmpty(R.drawable.icon_no_order, R.string.loading_no_order, new StatusRefreshListener(SortingFragment.this));
                    listAdapter.setList(null);
                    smartRefresh.finishRefresh();
                }

                // The row is shown only after a result has arrived, even an empty one.
                preDateAdapter.setList(preDateList);
                preDateRecycler.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    private void loadTable() {
        // Loads the status tabs for the selected date, marks the tab whose status equals
        // selectedStatus, and on a non-empty result loads page 1 of the list.
        EasyHttp.post(this).api(new SortingTableApi().setTime(selectedDate)).request(new HttpCallback<HttpData<List<OrderTab>>>(this) {
            @Override
            public void onFail(Exception e) {
                // No list request follows a failure, so the refresh spinner is stopped here.
                showNetworkError(new StatusResumeListener(SortingFragment.this));
                smartRefresh.finishRefresh();
            }

            @Override
            public void onSucceed(HttpData<List<OrderTab>> result) {
                statusList = result.getData();
                if (statusList != null && statusList.size() > 0) {
                    for (int i = 0; i < statusList.size(); i++) {
                        // If no tab status matches selectedStatus, every tab ends up unselected.
                        if (statusList.get(i).getStatus().equals(selectedStatus)) {
                            statusList.get(i).setSelect(true);
                            statusRecycler.scrollToPosition(i);
                        } else {
                            statusList.get(i).setSelect(false);
                        }
                    }

                    // A new set of tabs always restarts the list at page 1 in replace mode.
                    pageNum = 1;
                    pageMode = 0;
                    loadSortingList();
                }
                // With no tabs there is no list to load: the previous rows are cleared instead.
                if (statusList == null || statusList.size() <= 0) {
                    showEmpty(R.drawable.icon_no_order, R.string.loading_no_order, new StatusRefreshListener(SortingFragment.this));
                    listAdapter.setList(null);
                    smartRefresh.finishRefresh();
                }

                // The row is shown only after a result has arrived, even an empty one.
                statusAdapter.setList(statusList);
                statusRecycler.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    private void showDatePicker() {
        // Sets selectedDate from the dialog and reloads. A type of 1 clears the date filter, and
        // any other type builds a date from the chosen parts.
        new DateSelectDialog.Builder(getContext()).setListener(new DateSelectDialog.OnDateSelectListener() {

            @Override
            public void onConfirm(BaseDialog dialog, int type, int year, int month, int day) {
                if (1 == type) {
                    selectedDate = "";
                    tvSelectDate.setText("全部日期");
                } else {
                    // Month and day are zero-padded to two digits. For example, month 3 and day 12
                    // give year-03-12.
                    String monthStr = month < 10 ? String.format("%s%d", "0", month) : String.valueOf(month);
                    String dayStr = day < 10 ? String.format("%s%d", "0", day) : String.valueOf(day);
                    selectedDate = String.format("%d-%s-%s", year, monthStr, dayStr);
                    tvSelectDate.setText(selectedDate);
                }
                refreshContent();
            }
        }).show();
    }

    /**
     * Builds route names in the same order as the list, so the index the picker returns maps
     * straight back to list.get(i) for the route id.
     */
    public void showRoutePicker(List<DeliveryRouteListApi.Bean> list) {
        //创建并初始化数据
        List<String> goodsList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            goodsList.add(list.get(i).getName());
        }
        //创建滑轮并初始化数据
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setTitle("选择路线");
        picker.setData(goodsList);
        // Sets the picker body to a fixed width of 280.
        picker.setBodyWidth(280);
        picker.getTitleView().setTextSize(16);
        picker.getTitleView().setTypeface(Typeface.DEFAULT_BOLD);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int i, Object o) {
                // Stores the picked route id, shows its name on the selector, and reloads
                // everything with the new filter.
                selectedRouteId = list.get(i).getId();
                tvSelectRoute.setText(o.toString());
                refreshContent();
            }
        });

        picker.getWheelLayout().setStyle(R.style.MyWheelLayoutStyle);

        picker.show();
    }

}
