/*
 * Shows, in a window 80% of the screen tall and anchored to the bottom, the goods of one shelf lot
 * along with any price-difference refund or top-up for each item. start() passes the lot code in
 * the intent. initView binds the views, then initData builds the list adapter and calls
 * loadDetails. loadDetails posts the lot code and drives the status layout through loading,
 * content, empty or network-error states. Once the request succeeds, the returned items are put
 * into the adapter.
 */
package com.torledor.pocketdonkeysortingcenter.ui.dalriRo;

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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import app.action.StatusAction;
import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import app.order.model.GoodsItem;
import app.util.ImageOptions;
import app.util.TextFormatUtils;
import app.dalriRo.MoreBackLessFillDetailsReloadListener;
import app.dalriRo.MoreBackLessFillDetailsRetryListener;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.MoreLessDetailApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 多退少补明细页面
 */
public final class MoreBackLessFillDetailsActivity extends AppActivity implements StatusAction {

    /**
     * Extra key shared by start() and initData, so the lot code written into the intent is read
     * back under the same name.
     */
    private static final String SHELF_LOT_KEY = "shelfLot";

    /**
     * Starts as an empty string and is replaced in initData; it is the only parameter sent with
     * the detail request.
     */
    private String shelfLot = "";

    private RecyclerView recyclerView;
    private RelativeLayout closeLayout;

    private StatusLayout statusLayout;

    /**
     * Created in initData; loadDetails swaps its whole list on every successful response.
     */
    private BaseQuickAdapter goodsAdapter;

    /**
     * Callers must pass the shelf lot to show; the page has no other way to learn which lot to
     * request.
     */
    public static void start(Context context, String shelfLot){
        Intent intent = new Intent(context, MoreBackLessFillDetailsActivity.class);
        intent.putExtra(SHELF_LOT_KEY, shelfLot);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_back_less_fill_details;
    }

    @Override
    public void initView() {
        //从下面进场动画
        overridePendingTransition(R.anim.window_bottom_in, R.anim.right_out_activity);
        //设置窗口大小
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,(int)(TextFormatUtils.getScreenHeight(getContext())*0.8));
        // The line above sets the height to 80% of the screen, so a 2000px tall screen gives a
        // 1600px window; bottom gravity pins it to the lower edge like a sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        //根据id查找布局控件
        recyclerView = findViewById(R.id.rv_goods);
        closeLayout = findViewById(R.id.rl_close);
        statusLayout = findViewById(R.id.status_layout);
        //设置点击监听
        setOnClickListener(closeLayout);
    }

    @Override
    public void initData() {
        // Needs initView to have run first, because the adapter set up below is attached to
        // recyclerView.
        shelfLot = getString(SHELF_LOT_KEY);
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives.
        goodsAdapter = new BaseQuickAdapter<GoodsItem, BaseViewHolder>(R.layout.item_more_back_less_fill_goods,new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder holder, GoodsItem item) {
                //加载商品图片
                Glide.with(getContext())
                        .load(item.getGoodsThumbnail())
                        .apply(ImageOptions.commonOptions())
                        .into(((ImageView)holder.getView(R.id.img_thumbnail)));
                //设置信息
                holder.setText(R.id.txt_goodsName,item.getName());
                holder.setText(R.id.txt_skuName,item.getSkuName());
                //购买信息
                holder.setText(R.id.txt_purchaseNum,"x"+item.getGoodsNum());
                holder.setText(R.id.txt_price,String.format("¥%s   合计¥%s", TextFormatUtils.formatDouble(item.getPurchasePrice().doubleValue()),TextFormatUtils.formatDouble(item.getAllAmount().doubleValue())));
                //退补差金额
                switch (item.getSpreadStatus()) {
                    // A spread status of 0 hides both the amount row and the remark. A status
                    // other than 0, 1 or 2 matches no case, so those rows keep whatever visibility
                    // the recycled holder last had.
                    case 0:
                        holder.setGone(R.id.ll_spread_info,true);
                        holder.setGone(R.id.tv_remark,true);
                        break;
                    case 1: //补差金额
                        holder.setGone(R.id.ll_spread_info,false);
                        holder.setGone(R.id.tv_remark,false);
                        holder.setText(R.id.tv_amount_tip,"补差金额");
                        // The amount text is the same for a top-up and a refund; only the label
                        // and the colour tell them apart.
                        holder.setText(R.id.tv_amount,"¥"+TextFormatUtils.formatDouble(item.getSpreadAmount().doubleValue()));
                        holder.setTextColorRes(R.id.tv_amount,R.color.color_ff9a3e);
                        // TextUtils.isEmpty is true for both null and "", so a missing remark is
                        // shown as "无" and not as "null".
                        holder.setText(R.id.tv_remark,String.format("备注：%s",TextUtils.isEmpty(item.getSpreadRemark()) ? "无" : item.getSpreadRemark()));
                        break;
                    case 2: //退差金额
                        holder.setGone(R.id.ll_spread_info,false);
                        holder.setGone(R.id.tv_remark,false);
                        holder.setText(R.id.tv_amount_tip,"退差金额");
                        holder.setText(R.id.tv_amount,"¥"+TextFormatUtils.formatDouble(item.getSpreadAmount().doubleValue()));
                        holder.setTextColorRes(R.id.tv_amount,R.color.color_25c166);
                        holder.setText(R.id.tv_remark,String.format("备注：%s",TextUtils.isEmpty(item.getSpreadRemark()) ? "无" : item.getSpreadRemark()));
                        break;
                }
                // The edit button is hidden on every row, so this page only displays items.
                holder.setGone(R.id.btn_edit,true);
            }
        };
        //设置商品列表
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The layout manager is set before the adapter so rows can be laid out as soon as data is
        // set.
        recyclerView.setAdapter(goodsAdapter);

        //加载数据
        loadDetails();
    }

    /**
     * Combined with the single closeLayout check, any click handled here closes the page.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == closeLayout) {
            finish();
        }
    }

    /**
     * 加载明细
     */
    public void loadDetails(){
        // onStart shows the loading state before the request goes out, and then exactly one of
        // onSucceed or onFail changes it.
        EasyHttp.post(this)
                .api(new MoreLessDetailApi().setShelfLot(shelfLot))
                .request(new HttpCallback<HttpData<List<GoodsItem>>>(this){
                    @Override
                    public void onSucceed(HttpData<List<GoodsItem>> result) {
                        // An empty result shows the empty state with a reload listener instead of
                        // a blank list.
                        if(result.getData().size()>0){
                            showContent();
                        }else{
                            showEmpty(new MoreBackLessFillDetailsReloadListener(MoreBackLessFillDetailsActivity.this));
                        }
                        // The list is replaced even when it is empty, so rows from an earlier load
                        // are cleared.
                        goodsAdapter.setList(result.getData());
                    }

                    @Override
                    public void onStart(Call call) {
                        showLoading();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure, rows already in the adapter stay in place; only the status
                        // layout switches to the error view with a retry listener.
                        showNetworkError(new MoreBackLessFillDetailsRetryListener(MoreBackLessFillDetailsActivity.this));
                    }
                });
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Gives StatusAction the layout that showLoading, showContent, showEmpty and
        // showNetworkError draw into.
        return statusLayout;
    }
}
