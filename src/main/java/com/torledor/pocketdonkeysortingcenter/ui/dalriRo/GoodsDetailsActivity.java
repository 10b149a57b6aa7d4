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
import app.aop.SingleClick;
import app.base.AppActivity;
import app.order.model.OrderGoods;
import app.util.ImageOptions;
import app.util.TextFormatUtils;

import c.f.a.d.a.f_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.GoodsListApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Bottom-anchored window that lists the goods of one shelf lot from GoodsListApi. Loading, empty
 * and error states are drawn inside statusLayout through StatusAction.
 */
public final class GoodsDetailsActivity extends AppActivity implements StatusAction {

    /**
     * Intent extra key. start() writes it and initData() reads it, so both must use this same
     * constant.
     */
    private static final String shelfLotKey = "shelfLot";

    private RecyclerView recyclerView;
    private RelativeLayout closeLayout;
    private StatusLayout statusLayout;
    /*货物列表*/
    private f_2 adapter;
    private String shelfLot = "";

    /**
     * The shelfLot passed here is the only filter sent with GoodsListApi.
     */
    public static void start(Context context, String shelfLot) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra(shelfLotKey, shelfLot);
        context.startActivity(intent);
    }

    @Override
    public void showStatus(int resId, int msgId, StatusLayout.StatusLayoutCallback callback) {
        StatusAction.super.showStatus(resId, msgId, callback);
    }

    @Override
    public void showLoading() {
        StatusAction.super.showLoading();
    }

    @Override
    public void hideLoading() {
        StatusAction.super.hideLoading();
    }

    @Override
    public void showError(StatusLayout.StatusLayoutCallback callback) {
        StatusAction.super.showError(callback);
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
        // recyclerView is used below, so initView must already have assigned it before this runs.
        shelfLot = getStringParam(shelfLotKey);

        // The adapter starts with an empty list. Rows arrive only once loadGoods returns.
        adapter = new f_2<OrderGoods, BaseViewHolder>(R.layout.item_sorting_list_goods, new ArrayList<OrderGoods>()) {
            @Override
            public void y0(BaseViewHolder helper, OrderGoods item) {
                c.e.a.c_2.E(getContext()).t(item.getGoodsThumbnail())
                        .a(ImageOptions.commonOptions())
                        .k1((ImageView) helper.getView(R.id.img_thumbnail));
                helper.setText(R.id.txt_goodsName, item.getName())
                        .setText(R.id.txt_skuName, item.getSkuName())
                        .setText(R.id.txt_purchaseNum, "x" + item.getGoodsNum());
                // This screen hides the picking label and always shows the sorter line. An empty
                // sorter name shows as "无".
                helper.setGone(R.id.tv_picking, true);
                helper.setGone(R.id.tv_picking_name, false);
                helper.setText(R.id.tv_picking_name, String.format("分拣员：%s",
                        TextUtils.isEmpty(item.getSorterName()) ? "无" : item.getSorterName()));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        loadGoods();
    }

    @Override
    public void showEmptyDrawable(Drawable drawable, CharSequence strId, StatusLayout.StatusLayoutCallback callback) {
        StatusAction.super.showEmptyDrawable(drawable, strId, callback);
    }

    @Override
    public void initView() {
        overridePendingTransition(R.anim.window_bottom_in, R.anim.right_out_activity);
        // -1 is MATCH_PARENT, so the window is full width. Its height is 80% of the screen, e.g. a
        // 2000 px screen gives 1600 px, anchored at the bottom.
        getWindow().setLayout(-1, (int) (TextFormatUtils.getScreenHeight(getContext()) * 0.8D));
        getWindow().setGravity(Gravity.BOTTOM);
        recyclerView = findViewById(R.id.rv_goods);
        closeLayout = findViewById(R.id.rl_close);
        statusLayout = findViewById(R.id.status_layout);
        addOnClickListeners(closeLayout);
    }

    /**
     * StatusAction renders every state into this view. It is null until initView has run.
     */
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

    /**
     * The error and empty views both pass loadGoods as their retry callback, so tapping either one
     * reloads the same shelf lot.
     */
    private void loadGoods() {
        c.l.d.b_2.j(this)
                .a(new GoodsListApi().setShelfLot(shelfLot))
                .s(new c.l.d.l.a_2<HttpData<List<OrderGoods>>>(this) {
                    @Override
                    public void K0(Exception e) {
                        // The error view's retry calls loadGoods again.
                        showError(layout -> loadGoods());
                    }

                    @Override
                    public void G(HttpData<List<OrderGoods>> result) {
                        // An empty list shows the empty view instead of content. The list is still
                        // handed to the adapter afterwards in both branches.
                        if (result.getData().size() <= 0) {
                            showEmpty(layout -> loadGoods());
                        } else {
                            showContent();
                        }
                        adapter.d2(result.getData());
                    }

                    @Override
                    public void j0(Call call) {
                        hideLoading();
                    }
                });
    }
}
