/*
 * Shows a bottom-anchored window listing one shelf's order goods, lets the user tick items one by
 * one or all at once, and submits the ticked ids as one batch. initData loads the list in one of
 * two ways. An empty shelfLot fetches the common-goods list by shelf code; otherwise it fetches
 * the same-lot list by lot and shelf code. Each OrderGoods carries its own select flag, and
 * allSelected mirrors the header checkbox. Confirm builds the id string, asks through a dialog,
 * and submits on agreement. On success the result is RESULT_OK, and start() passes that to its
 * ResultCallback.
 */
package com.torledor.pocketdonkeysortingcenter.ui.sorting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.request.PostRequest;
import app.action.StatusAction;
import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import app.order.model.OrderGoods;
import com.pribenia.app.widget.dialog.MessageDialog;
import app.sorting.BulkPickNoOps;
import app.sorting.BulkPickReloadAltStatusListener;
import app.sorting.BulkPickReloadStatusListener;
import app.sorting.BulkPickRetryStatusListener;
import app.sorting.BulkPickSubmitStatusListener;
import app.util.ImageOptions;
import app.util.TextFormatUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeButton;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.BatchSortingGoodsApi;
import com.torledor.pocketdonkeysortingcenter.http.api.BatchSortingGoodsListApi;
import com.torledor.pocketdonkeysortingcenter.http.api.CommonSortingGoodsListApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;


/**
 * 批量拣货
 */
public final class BulkPickingActivity extends AppActivity implements StatusAction, OnItemClickListener {

    private RecyclerView recyclerView;
    private ShapeButton cancelButton;
    private ShapeButton confirmButton;
    private RelativeLayout closeLayout;
    private StatusLayout statusLayout;
    private BaseQuickAdapter<OrderGoods, BaseViewHolder> adapter;
    private LinearLayout allSelectLayout;
    private AppCompatImageView allSelectImage;
    /**
     * Header checkbox state. onClick flips it directly, while updateAllSelectState recomputes it
     * from the items after a single toggle.
     */
    private boolean allSelected;
    /**
     * The adapter is built on this list, and each successful load replaces the reference with the
     * server list and hands it to adapter.setList. The selection loops in onClick therefore walk
     * the rows being shown.
     */
    private List<OrderGoods> goodsList = new ArrayList<>();
    /**
     * An empty value chooses the common-goods request in initData; any other value chooses the
     * same-lot request.
     */
    private  String shelfLot = "";
    private String shelfCode="";
    /**
     * Rebuilt on every confirm click, with each ticked id followed by a comma. For example, ticked
     * ids 5 and 9 give "5,9,". ConfirmDialogListener reads it later through the activity
     * reference.
     */
    private String selectedOrderGoodsIds = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_bulk_picking;
    }

    @Override
    public void initView() {
        overridePendingTransition(R.anim.window_bottom_in, R.anim.right_out_activity);
        // The window takes 80% of the screen height. For example, a 2000 px screen gives a 1600 px
        // window, which the next line pins to the bottom edge.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (TextFormatUtils.getScreenHeight(getContext()) * 0.8));
        getWindow().setGravity(Gravity.BOTTOM);
        recyclerView = findViewById(R.id.rv_goods);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_ok);
        closeLayout = findViewById(R.id.rl_close);
        statusLayout = findViewById(R.id.status_layout);
        allSelectLayout = findViewById(R.id.ll_all_select);
        allSelectImage = findViewById(R.id.iv_all_select);
        // All four views are dispatched by identity in onClick.
        setOnClickListener(cancelButton, confirmButton, closeLayout, allSelectLayout);
    }

    @Override
    public void initData() {
        // These keys match the extras written in start().
        shelfLot = getString("shelfLot");
        shelfCode = getString("shelfCode");
        // 初始化列表适配器
        adapter = new BaseQuickAdapter<OrderGoods, BaseViewHolder>(R.layout.item_picking_goods, goodsList) {
            @Override
            public void convert(BaseViewHolder holder, OrderGoods bean) {
                // The icon is derived from the item's own flag, so any rebind after a flag change
                // redraws the checkbox.
                holder.setImageResource(R.id.iv_select, bean.isSelect() ? R.drawable.icon_check_true : R.drawable.icon_check_false);
                Glide.with(getContext()).load(bean.getGoodsThumbnail()).apply(ImageOptions.commonOptions()).into((ImageView) holder.getView(R.id.img_thumbnail));
                holder.setText(R.id.txt_goodsName, bean.getName());
                holder.setText(R.id.txt_skuName, bean.getSkuName());
                holder.setText(R.id.txt_purchaseNum, "x" + bean.getGoodsNum());
            }
        };
        // 点击条目回调
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // TextUtils.isEmpty is true for both null and "", and either one routes to the
        // common-goods request.
        if (TextUtils.isEmpty(shelfLot)) {
            //加载普通商品接口
            loadCommonGoods(shelfCode);
        } else {
            //加载同批商品接口
            loadBatchGoods(shelfLot, shelfCode);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == closeLayout || view == cancelButton) {
            finish();
        } else if (view == allSelectLayout) {
            // Every item is set to the new header state instead of each being toggled, so a mixed
            // selection becomes uniform.
            if (allSelected) {
                allSelected = false;
                for (OrderGoods goods : goodsList) {
                    goods.setSelect(false);
                }
            } else {
                allSelected = true;
                for (OrderGoods goods : goodsList) {
                    goods.setSelect(true);
                }
            }
            // The list is handed back to the adapter so every row rebinds with its updated icon.
            adapter.setList(goodsList);
            allSelectImage.setImageResource(allSelected ? R.drawable.icon_check_true : R.drawable.icon_check_false);
        } else if (view == confirmButton) {
            selectedOrderGoodsIds = "";
            for (OrderGoods goods : goodsList) {
                if (goods.isSelect()) {
                    selectedOrderGoodsIds = selectedOrderGoodsIds + goods.getOrderGoodsId() + ",";
                }
            }
            // An empty string means no item was ticked, so the method toasts and returns before
            // any dialog is shown.
            if (TextUtils.isEmpty(selectedOrderGoodsIds)) {
                toast("\u8bf7\u5148\u9009\u62e9\u9700\u8981\u62e3\u8d27\u7684\u5546\u54c1");
                return;
            }
            new MessageDialog.Builder(getContext())
                .setTitle("")
                .setMessage("\u786e\u5b9a\u5c06\u6240\u9009\u5546\u54c1\u653e\u5165\u8d27\u67b6\u5b8c\u6210\u62e3\u8d27\u5417\uff1f")
                .setConfirm("\u786e\u5b9a")
                .setCancel("\u53d6\u6d88")
                .setListener(new ConfirmDialogListener(this))
                .show();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only clicks coming from this activity's own adapter change selection.
        if (adapter == this.adapter) {
            OrderGoods item = (OrderGoods) adapter.getItem(position);
            item.setSelect(!item.isSelect());
            adapter.notifyDataSetChanged();
            // The header state is re-derived after each single toggle, so ticking the last
            // unticked item also ticks the header.
            updateAllSelectState();
        }
    }

    /**
     * 提交所选商品完成拣货
     */
    private void submitBatch(String orderGoodsIds) {
        EasyHttp.post(this)
            .api(new BatchSortingGoodsApi().setOrderGoodsIds(orderGoodsIds))
            .request(new HttpCallback<HttpData<Void>>(this) {

                @Override
                public void onSucceed(HttpData<Void> data) {
                    toast(data.getMessage());
                    // start() treats RESULT_OK as confirmation and calls ResultCallback.onConfirm.
                    setResult(RESULT_OK);
                    finish();
                }
            });
    }

    /**
     * 同批货拣获取同批次商品订单列表
     *
     * @param shelfLot
     * @param shelfCode
     */
    public void loadBatchGoods(String shelfLot, String shelfCode) {
        ((PostRequest) EasyHttp.post(this)
            .api(new BatchSortingGoodsListApi()
                .setShelfLot(shelfLot)
                .setShelfCode(shelfCode)))
            .request(new HttpCallback<HttpData<List<OrderGoods>>>(this) {

                @Override
                public void onSucceed(HttpData<List<OrderGoods>> data) {
                    // A zero-size list shows the empty status with a listener that carries the lot
                    // and shelf code; otherwise content is shown. In both cases the list is then
                    // stored and bound.
                    if (data.getData().size() <= 0){
                        showEmpty(new BulkPickSubmitStatusListener(BulkPickingActivity.this, shelfLot, shelfCode));
                    }else showContent();
                    // The new reference becomes the list that onClick, onItemClick and
                    // updateAllSelectState operate on.
                    goodsList = data.getData();
                    adapter.setList(goodsList);
                }

                @Override
                public void onFail(Exception e) {
                    // The error status gets a listener built from the same lot and shelf code used
                    // for this request.
                    showNetworkError(new BulkPickRetryStatusListener(BulkPickingActivity.this, shelfLot, shelfCode));
                }

                @Override
                public void onStart(Call call) {
                    // The loading status covers the list until onSucceed or onFail replaces it.
                    showLoading();
                }
            });
    }

    /**
     * 普通拣货获取普通商品订单列表
     *
     * @param shelfCode
     */
    public void loadCommonGoods(String shelfCode) {
        EasyHttp.post(this)
            .api(new CommonSortingGoodsListApi().setShelfCode(shelfCode))
            .request(new HttpCallback<HttpData<List<OrderGoods>>>(this) {

                @Override
                public void onSucceed(HttpData<List<OrderGoods>> data) {
                    // This follows the same empty/content rule as loadBatchGoods, but the status
                    // listener carries only the shelf code.
                    if (data.getData().size() <= 0){
                        showEmpty(new BulkPickReloadStatusListener(BulkPickingActivity.this, shelfCode));
                    }else showContent();
                    goodsList = data.getData();
                    adapter.setList(goodsList);
                }

                @Override
                public void onFail(Exception e) {
                    showNetworkError(new BulkPickReloadAltStatusListener(BulkPickingActivity.this, shelfCode));
                }

                @Override
                public void onStart(Call call) {
                    showLoading();
                }
            });
    }

    /**
     * 更新全选状态
     */
    private void updateAllSelectState() {
        // The flag starts true and any unticked item clears it. An empty list therefore leaves it
        // true and shows the header as checked.
        boolean isAllSelect = true;
        for (OrderGoods goods : goodsList) {
            if (!goods.isSelect()) {
                isAllSelect = false;
            }
        }
        allSelected = isAllSelect;
        allSelectImage.setImageResource(isAllSelect ? R.drawable.icon_check_true : R.drawable.icon_check_false);
    }

    // Actions
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * The launcher receives onConfirm when the activity finishes with RESULT_OK and onCancel for
     * any other result code. The default onCancel passes itself to BulkPickNoOps.ignoreCallback.
     */
    public interface ResultCallback {
        void onConfirm();

        default void onCancel() {
            BulkPickNoOps.ignoreCallback(this);
        }
    }

    public static void start(BaseActivity context, String shelfLot, String shelfCode, ResultCallback resultCallback) {
        Intent intent = new Intent(context, BulkPickingActivity.class);
        intent.putExtra("shelfLot", shelfLot);
        intent.putExtra("shelfCode", shelfCode);
        // The result is routed here: a null callback skips notification entirely, and only
        // RESULT_OK counts as confirmation.
        context.startActivityForResult(intent, (resultCode, data) -> {
            if (resultCallback == null) return;
            if (resultCode == RESULT_OK) resultCallback.onConfirm();
            else resultCallback.onCancel();
        });
    }

    /**
     * This dialog listener holds the activity so that the submit uses whatever ids were built on
     * the confirm click that opened the dialog.
     */
    private static final class ConfirmDialogListener implements MessageDialog.OnListener {

        private final BulkPickingActivity target;

        public ConfirmDialogListener(BulkPickingActivity target) {this.target = target;}

        @Override
        public void onCancel(BaseDialog dialog) {
            // Cancel only delegates to the interface default and does not submit anything.
            MessageDialog.OnListener.super.onCancel(dialog);
        }

        /**
         * The substring drops the final character, turning "5,9," into "5,9". onClick only opens
         * the dialog when the string is non-empty, and every id is followed by a comma, so the
         * last character is always that comma.
         */
        @Override
        public void onConfirm(BaseDialog dialog) {
            // 去掉末尾的逗号后提交
            target.submitBatch(target.selectedOrderGoodsIds.substring(0, target.selectedOrderGoodsIds.length() - 1));
        }

    }
}
