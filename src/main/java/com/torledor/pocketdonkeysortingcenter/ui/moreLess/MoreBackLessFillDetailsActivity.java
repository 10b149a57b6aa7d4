/*
 * Shows one order's goods as a read-only bottom sheet, with each item's make-up or refund price
 * difference. start puts the order id into the launching intent. initData reads it back, builds
 * the list adapter and calls loadDetail. loadDetail posts the id and fills the adapter on success,
 * or shows a network error with a retry listener on failure. initData uses rvGoods, so initView
 * must run first. The StatusLayout returned through StatusAction switches between the loading,
 * content and error views.
 */
package com.torledor.pocketdonkeysortingcenter.ui.moreLess;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.StatusAction;
import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import app.order.model.GoodsItem;
import app.ui.morebackless.listener.MoreBackLessFillDetailsRetryListener;
import app.util.ImageOptions;
import app.util.TextFormatUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.MakeUpAndRefundDetailApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import java.util.ArrayList;

import okhttp3.Call;

public final class MoreBackLessFillDetailsActivity extends AppActivity
        implements StatusAction {
    /**
     * Key shared by start when writing the extra and by initData when reading it back.
     */
    private static final String EXTRA_ORDER_ID = "orderId";
    private BaseQuickAdapter<GoodsItem, BaseViewHolder> adapter;

    private RecyclerView rvGoods;
    private RelativeLayout rlClose;
    private StatusLayout statusLayout;

    /**
     * Stays empty until initData reads the extra, so loadDetail must not run before initData.
     */
    private String orderId = "";

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, MoreBackLessFillDetailsActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_back_less_fill_detail;
    }

    @Override
    public void initData() {
        orderId = getString(EXTRA_ORDER_ID);
        // The adapter starts with an empty list so the RecyclerView has an adapter before the
        // request returns; loadDetail later replaces the list.
        adapter = new BaseQuickAdapter<GoodsItem, BaseViewHolder>(R.layout.item_more_back_less_fill_goods, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder holder, GoodsItem item) {
                Glide.with(getContext()).load(item.getGoodsThumbnail()).apply(ImageOptions.commonOptions()).into((ImageView) holder.getView(R.id.img_thumbnail));

                holder.setText(R.id.txt_goodsName, item.getName());
                holder.setText(R.id.txt_skuName, item.getSkuName());
                holder.setText(R.id.txt_purchaseNum, "x" + item.getGoodsNum());
                // Shows the unit price and the line total side by side, each formatted through
                // TextFormatUtils.formatDouble.
                holder.setText(R.id.txt_price, String.format("¥%s   合计¥%s"
                        , TextFormatUtils.formatDouble(item.getPurchasePrice().doubleValue())
                        , TextFormatUtils.formatDouble(item.getAllAmount().doubleValue())));

                // 差价状态：0 无，1 补差，2 退差
                switch (item.getSpreadStatus()) {
                    // A spread status other than 0, 1 or 2 matches no case, so the spread views
                    // keep whatever visibility this recycled holder last had.
                    case 0:
                        holder.setGone(R.id.ll_spread_info, true);
                        holder.setGone(R.id.tv_remark, true);
                        break;
                    // Make-up case: shows the spread block with an orange amount, and the remark
                    // falls back to "无" when the spread remark is null or empty.
                    case 1:
                        holder.setGone(R.id.ll_spread_info, false);
                        holder.setGone(R.id.tv_remark, false);
                        holder.setText(R.id.tv_amount_tip, "补差金额");
                        holder.setText(R.id.tv_amount, "¥" + TextFormatUtils.formatDouble(item.getSpreadAmount().doubleValue()));
                        holder.setTextColorRes(R.id.tv_amount, R.color.color_ff9a3e);
                        holder.setText(R.id.tv_remark, String.format("备注：%s", !TextUtils.isEmpty(item.getSpreadRemark()) ? item.getSpreadRemark() : "无"));
                        break;
                    // Refund case mirrors case 1, but with the refund label and a green amount.
                    case 2:
                        holder.setGone(R.id.ll_spread_info, false);
                        holder.setGone(R.id.tv_remark, false);
                        holder.setText(R.id.tv_amount_tip, "退差金额");
                        holder.setText(R.id.tv_amount, "¥" + TextFormatUtils.formatDouble(item.getSpreadAmount().doubleValue()));
                        holder.setTextColorRes(R.id.tv_amount, R.color.color_25c166);
                        holder.setText(R.id.tv_remark, String.format("备注：%s", !TextUtils.isEmpty(item.getSpreadRemark()) ? item.getSpreadRemark() : "无"));
                        break;
                }

                // Hidden for every item because this screen only displays the order and never
                // edits it.
                holder.setGone(R.id.btn_edit,true);
            }
        };
        rvGoods.setLayoutManager( new LinearLayoutManager( getContext() ) );
        rvGoods.setAdapter( adapter );

        loadDetail();
    }

    @Override
    public void initView() {
        // Applies the slide-in animation so the window appears to rise from the bottom.
        overridePendingTransition(R.anim.window_bottom_in, R.anim.right_out_activity);
        // The window height is 80% of the screen height, truncated to int; for example, a 2000 px
        // screen gives a 1600 px sheet, pinned to the bottom by the next line.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (TextFormatUtils.getScreenHeight(getContext()) * 0.80));
        getWindow().setGravity(Gravity.BOTTOM);

        rvGoods = findViewById(R.id.rv_goods);
        rlClose = findViewById(R.id.rl_close);
        statusLayout = findViewById(R.id.status_layout);
        // Registers the close area so taps reach onClick.
        setOnClickListener(rlClose);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Only the close area is handled; it dismisses the sheet.
        if (v == rlClose) {
            finish();
        }
    }

    /**
     * Sends orderId to the make-up and refund detail endpoint. The callback shows loading when the
     * call starts, then switches to content or to the error view.
     */
    public void loadDetail() {
        EasyHttp.post(this).api(new MakeUpAndRefundDetailApi().setId(orderId))
                .request(new HttpCallback<HttpData<MakeUpAndRefundDetailApi.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {
                        showLoading();
                    }

                    @Override
                    public void onSucceed(HttpData<MakeUpAndRefundDetailApi.Bean> result) {
                        showContent();

                        // setList replaces the current items instead of appending, so a repeated
                        // load does not duplicate rows.
                        adapter.setList(result.getData().getList());
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Passes this activity to the retry listener attached to the network error
                        // view.
                        showNetworkError(new MoreBackLessFillDetailsRetryListener(MoreBackLessFillDetailsActivity.this));
                    }
                });
    }

}
