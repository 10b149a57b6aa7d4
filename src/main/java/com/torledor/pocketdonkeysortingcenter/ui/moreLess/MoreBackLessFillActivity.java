/*
 * Shows the per-item top-up or refund amounts for one order, along with the order's totals.
 * start() launches it with an order id and routes the closing result to a ResultCallback. initData
 * reads that id, builds the list adapter and calls loadDetail, which moves the StatusLayout
 * between loading, error-with-retry and content. Tapping a row's edit button opens
 * MoreBackLessFillEditActivity, and a saved edit returns through refresh(), which reloads the data
 * and sets hasOperation. Pressing back returns RESULT_OK carrying hasOperation, which start()
 * passes to onResult.
 */
package com.torledor.pocketdonkeysortingcenter.ui.moreLess;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.action.StatusAction;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import app.order.model.GoodsItem;
import app.ui.morebackless.listener.MoreBackLessFillCancelHelper;
import app.ui.morebackless.listener.MoreBackLessFillEditCallback;
import app.ui.morebackless.listener.MoreBackLessFillRetryListener;
import app.util.ImageOptions;
import app.util.TextFormatUtils;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.EditMakeUpAndRefundDetailApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import java.util.ArrayList;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 多退少补填写页。
 */
public final class MoreBackLessFillActivity extends AppActivity implements StatusAction, OnItemChildClickListener {

    /**
     * Intent extra key under which start() passes the order id and initData reads it back.
     */
    private static final String ORDER_ID_EXTRA = "orderId";
    /**
     * Result extra key that carries hasOperation back to start()'s handler. If the extra is
     * absent, it is read as false.
     */
    private static final String HAVE_OPERATION_EXTRA = "isHaveOperation";

    private AppCompatTextView tipText;
    private RecyclerView goodsList;
    private AppCompatTextView makeUpPriceText;
    private AppCompatTextView returnPriceText;
    private AppCompatTextView sumTipText;
    private AppCompatTextView sumAmountText;
    private StatusLayout statusLayout;

    private BaseQuickAdapter goodsAdapter;
    /**
     * Starts empty and is replaced in initData. It is sent as the id on every detail request.
     */
    private String orderId = "";
    /**
     * Stays false until refresh() runs once and is never reset, so any saved edit during this
     * visit makes back report true.
     */
    private boolean hasOperation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_back_less_fill;
    }

    @Override
    public void initView() {
        tipText = findViewById(R.id.tv_tip);
        goodsList = findViewById(R.id.rv_goods);
        makeUpPriceText = findViewById(R.id.tv_bucha);
        returnPriceText = findViewById(R.id.tv_tuicha);
        sumTipText = findViewById(R.id.tv_sum_tip);
        sumAmountText = findViewById(R.id.tv_sum_amount);
        statusLayout = findViewById(R.id.status_layout);
    }

    @Override
    public void initData() {
        orderId = getString(ORDER_ID_EXTRA);
        tipText.setText(Html.fromHtml("<font color='#F26040'>提示：</font>完成取货前可多次修改多退少补方案，完成取货后需补差价的订单将生成待支付订单推送给采购商支付。"));

        goodsAdapter = new BaseQuickAdapter<GoodsItem, BaseViewHolder>(R.layout.item_more_back_less_fill_goods, new ArrayList<>()) {
            @Override
            public void convert(@NotNull BaseViewHolder helper, GoodsItem item) {
                Glide.with(getContext())
                        .load(item.getGoodsThumbnail())
                        .apply(ImageOptions.commonOptions())
                        .into((ImageView) helper.getView(R.id.img_thumbnail));
                helper.setText(R.id.txt_goodsName, item.getName());
                helper.setText(R.id.txt_skuName, item.getSkuName());
                helper.setText(R.id.txt_purchaseNum, "x" + item.getGoodsNum());
                // Prints the unit price, then the line total, each converted to double and passed
                // through TextFormatUtils.formatDouble.
                helper.setText(R.id.txt_price, String.format("¥%s   合计¥%s", TextFormatUtils.formatDouble(item.getPurchasePrice().doubleValue()), TextFormatUtils.formatDouble(item.getAllAmount().doubleValue())));

                // spreadStatus picks how the row looks. 0 hides the amount block and remark; 1
                // shows a top-up amount in color_ff9a3e; 2 shows a refund amount in color_25c166.
                // For any other value, this switch changes none of these views.
                switch (item.getSpreadStatus()) {
                    case 0: {
                        helper.setGone(R.id.ll_spread_info, true);
                        helper.setGone(R.id.tv_remark, true);
                        break;
                    }
                    case 1: {
                        helper.setGone(R.id.ll_spread_info, false);
                        helper.setGone(R.id.tv_remark, false);
                        helper.setText(R.id.tv_amount_tip, "补差金额");
                        helper.setText(R.id.tv_amount, "¥" + TextFormatUtils.formatDouble(item.getSpreadAmount().doubleValue()));
                        helper.setTextColorRes(R.id.tv_amount, R.color.color_ff9a3e);
                        // An empty or null remark is shown as 无, so the remark line always has
                        // text after its label.
                        String remark = String.format("备注：%s", !TextUtils.isEmpty(item.getSpreadRemark()) ? item.getSpreadRemark() : "无");
                        helper.setText(R.id.tv_remark, remark);
                        break;
                    }
                    case 2: {
                        helper.setGone(R.id.ll_spread_info, false);
                        helper.setGone(R.id.tv_remark, false);
                        helper.setText(R.id.tv_amount_tip, "退差金额");
                        helper.setText(R.id.tv_amount, "¥" + TextFormatUtils.formatDouble(item.getSpreadAmount().doubleValue()));
                        helper.setTextColorRes(R.id.tv_amount, R.color.color_25c166);
                        String remark = String.format("备注：%s", !TextUtils.isEmpty(item.getSpreadRemark()) ? item.getSpreadRemark() : "无");
                        helper.setText(R.id.tv_remark, remark);
                        break;
                    }
                }

                // Makes the edit button visible on every row, whatever the spreadStatus.
                helper.setGone(R.id.btn_edit, false);
            }
        };
        // Registering the edit button as a child-click view is what routes its taps to
        // onItemChildClick through the listener set next.
        goodsAdapter.addChildClickViewIds(R.id.btn_edit);
        goodsAdapter.setOnItemChildClickListener(this);
        goodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, a scrolling parent drives the list's scrolling.
        goodsList.setNestedScrollingEnabled(false);
        goodsList.setAdapter(goodsAdapter);

        loadDetail();
    }

    /**
     * Public so that refresh() can run it again. Each call refetches the full list and every total
     * for orderId.
     */
    public void loadDetail() {
        EasyHttp.post(this)
                .api(new EditMakeUpAndRefundDetailApi()
                        .setId(orderId))
                .request(new HttpCallback<HttpData<EditMakeUpAndRefundDetailApi.Bean>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        // On any failure, the status layout shows a network error whose retry is
                        // handled by a MoreBackLessFillRetryListener bound to this activity.
                        showNetworkError(new MoreBackLessFillRetryListener(MoreBackLessFillActivity.this));
                    }

                    @Override
                    public void onSucceed(HttpData<EditMakeUpAndRefundDetailApi.Bean> data) {
                        showContent();
                        // setList replaces the whole list, so a reload after an edit does not
                        // duplicate rows.
                        goodsAdapter.setList(data.getData().getList());
                        makeUpPriceText.setText(String.format("¥%s", TextFormatUtils.formatDouble(data.getData().getMakeUpPrice().doubleValue())));
                        returnPriceText.setText(String.format("¥%s", TextFormatUtils.formatDouble(data.getData().getReturnPrice().doubleValue())));
                        // isMoreAndLess sets the total's label and colour. A value of 1 gives 应补差
                        // in color_ff9a3e; any other value, such as 0, gives 应退差 in color_25c166.
                        // The amount shown is totalMoreTotal in both cases.
                        sumTipText.setText(1 == data.getData().getIsMoreAndLess() ? "合计：应补差" : "合计：应退差");
                        sumAmountText.setTextColor(ContextCompat.getColor(getContext(), 1 == data.getData().getIsMoreAndLess() ? R.color.color_ff9a3e : R.color.color_25c166));
                        sumAmountText.setText(String.format("¥%s", TextFormatUtils.formatDouble(data.getData().getTotalMoreTotal().doubleValue())));
                    }

                    @Override
                    public void onStart(Call call) {
                        // Loading is shown when the request starts, and later either onFail or
                        // onSucceed replaces it.
                        showLoading();
                    }
                });
    }

    @Override
    public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
        int viewId = view.getId();
        // Both the adapter and the tapped view id are checked, so only edit-button taps on this
        // list open the editor.
        if (adapter == goodsAdapter) {
            GoodsItem item = (GoodsItem) adapter.getItem(position);
            if (viewId == R.id.btn_edit) {
                // 编辑后重新加载，并记录已处理
                MoreBackLessFillEditActivity.start((BaseActivity) getActivity(), item, new MoreBackLessFillEditCallback(this));
            }
        }
    }

    /**
     * An edit came back saved: reloads the goods and totals, and records that this visit changed
     * something.
     */
    public void refresh() {
        loadDetail();
        hasOperation = true;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Implemented by the screen that calls start(), so it can learn how this one closed.
     */
    public interface ResultCallback {

        /**
         * 处理结果回调
         *
         * @param isHaveOperation 是否进行了处理
         */
        void onResult(boolean isHaveOperation);

        /**
         * 未正常返回结果
         */
        default void onCancel() {
            // By default, a close without RESULT_OK is handed to MoreBackLessFillCancelHelper
            // together with this callback.
            MoreBackLessFillCancelHelper.cancel(this);
        }
    }

    public static void start(BaseActivity activity, String orderId, ResultCallback callback) {
        Intent intent = new Intent(activity, MoreBackLessFillActivity.class);
        intent.putExtra(ORDER_ID_EXTRA, orderId);
        // The lambda runs when this activity finishes. A null callback means the caller ignores
        // the outcome.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (callback == null) {
                return;
            }
            // In this class, only onBackPressed sets RESULT_OK. A finish without setResult
            // delivers Android's default RESULT_CANCELED, which goes to onCancel.
            if (resultCode == RESULT_OK) {
                callback.onResult(data.getBooleanExtra(HAVE_OPERATION_EXTRA, false));
            } else {
                callback.onCancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // setResult must come before finish so the result reaches start()'s handler. super is not
        // called, so finish() alone closes the screen.
        setResult(RESULT_OK, new Intent().putExtra(HAVE_OPERATION_EXTRA, hasOperation));
        finish();
    }

}
