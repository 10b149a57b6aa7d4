/*
 * Shows the goods stored under one shelf lot in a window anchored to the bottom of the screen and
 * sized to 80% of its height. initView binds the views and has to run before initData, because
 * initData uses recyclerView to build the list and then calls loadGoods. loadGoods posts the lot
 * to GoodsListApi, and its callbacks move the StatusLayout between loading, network error, empty
 * and content before handing the rows to the adapter. Tapping the close row finishes the activity.
 */
package com.torledor.pocketdonkeysortingcenter.ui.dalriRo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.StatusAction;
import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import app.order.model.OrderGoods;
import app.util.ImageOptions;
import app.util.TextFormatUtils;
import app.dalriRo.GoodsDetailsReloadListener;
import app.dalriRo.GoodsDetailsRetryListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.GoodsListApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class GoodsDetailsActivity extends AppActivity implements StatusAction {

    /**
     * Extra key written by start and read back in initData, so both sides must use this same
     * constant.
     */
    private static final String shelfLotKey = "shelfLot";

    private RecyclerView recyclerView;
    private RelativeLayout closeLayout;
    private StatusLayout statusLayout;
    /*货物列表*/
    private BaseQuickAdapter adapter;
    /**
     * Stays empty until initData reads the lot from the launching intent; loadGoods sends whatever
     * value it holds.
     */
    private String shelfLot = "";

    public static void start(Context context, String shelfLot) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra(shelfLotKey, shelfLot);
        context.startActivity(intent);
    }

    /**
     * The StatusAction overrides in this class only forward to the interface defaults unchanged;
     * getStatusLayout supplies the layout they act on.
     */
    @Override
    public void showEmpty(int drawableId, int stringId, StatusLayout.StatusLayoutCallback callback) {
        StatusAction.super.showEmpty(drawableId, stringId, callback);
    }

    @Override
    public void showLoading() {
        StatusAction.super.showLoading();
    }

    @Override
    public void showNetworkError(StatusLayout.StatusLayoutCallback callback) {
        StatusAction.super.showNetworkError(callback);
    }

    @Override
    public void setLayoutPadding(int paddingStyle) {
        StatusAction.super.setLayoutPadding(paddingStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    public void initData() {
        // Looked up with the same key that start puts into the intent.
        shelfLot = getString(shelfLotKey);

        adapter = new BaseQuickAdapter<OrderGoods, BaseViewHolder>(R.layout.item_sorting_list_goods, new ArrayList<OrderGoods>()) {
            @Override
            public void convert(BaseViewHolder helper, OrderGoods item) {
                Glide.with(getContext()).load(item.getGoodsThumbnail())
                        .apply(ImageOptions.commonOptions())
                        .into((ImageView) helper.getView(R.id.img_thumbnail));
                helper.setText(R.id.txt_goodsName, item.getName())
                        .setText(R.id.txt_skuName, item.getSkuName())
                        .setText(R.id.txt_purchaseNum, "x" + item.getGoodsNum());
                // Rows here always hide tv_picking and show tv_picking_name instead.
                helper.setGone(R.id.tv_picking, true);
                helper.setGone(R.id.tv_picking_name, false);
                // TextUtils.isEmpty treats both null and "" as empty, so a missing sorter prints
                // "无".
                helper.setText(R.id.tv_picking_name, String.format("分拣员：%s",
                        TextUtils.isEmpty(item.getSorterName()) ? "无" : item.getSorterName()));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Called only after the adapter exists, because onSucceed passes the result to
        // adapter.setList.
        loadGoods();
    }

    @Override
    public void showEmptyDrawable(Drawable drawable, CharSequence strId, StatusLayout.StatusLayoutCallback callback) {
        StatusAction.super.showEmptyDrawable(drawable, strId, callback);
    }

    @Override
    public void initView() {
        overridePendingTransition(R.anim.window_bottom_in, R.anim.right_out_activity);
        // Width -1 is MATCH_PARENT; height is 80% of the screen, so a 2000 px tall screen gives
        // 1600 px.
        getWindow().setLayout(-1, (int) (TextFormatUtils.getScreenHeight(getContext()) * 0.8D));
        getWindow().setGravity(Gravity.BOTTOM);
        recyclerView = findViewById(R.id.rv_goods);
        closeLayout = findViewById(R.id.rl_close);
        statusLayout = findViewById(R.id.status_layout);
        // Sends clicks on the close row to onClick.
        setOnClickListener(closeLayout);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showEmptyText(CharSequence msg, StatusLayout.StatusLayoutCallback callback) {
        StatusAction.super.showEmptyText(msg, callback);
    }

    @Override
    public void showEmptyTextWithImage(int resId, CharSequence msg, StatusLayout.StatusLayoutCallback callback) {
        StatusAction.super.showEmptyTextWithImage(resId, msg, callback);
    }

    @Override
    public void showContent() {
        StatusAction.super.showContent();
    }

    @Override
    public void showEmpty(StatusLayout.StatusLayoutCallback callback) {
        StatusAction.super.showEmpty(callback);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == closeLayout) {
            finish();
        }
    }

    public void loadGoods() {
        EasyHttp.post(this)
                .api(new GoodsListApi().setShelfLot(shelfLot))
                .request(new HttpCallback<HttpData<List<OrderGoods>>>(this) {
                    @Override
                    public void onFail(Exception e) {
                        // Any request failure shows the network-error state and passes this
                        // activity to the retry listener.
                        showNetworkError(new GoodsDetailsRetryListener(GoodsDetailsActivity.this));
                    }

                    @Override
                    public void onSucceed(HttpData<List<OrderGoods>> result) {
                        // An empty result shows the empty state with a reload listener; otherwise
                        // the content is shown.
                        if (result.getData().size() <= 0) {
                            showEmpty(new GoodsDetailsReloadListener(GoodsDetailsActivity.this));
                        } else {
                            showContent();
                        }
                        // Runs in both branches, so an empty result also clears rows from an
                        // earlier load.
                        adapter.setList(result.getData());
                    }

                    @Override
                    public void onStart(Call call) {
                        // Shows the loading state as soon as the request starts, before any
                        // response arrives.
                        showLoading();
                    }
                });
    }
}
