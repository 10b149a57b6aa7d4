/*
 * Lists the goods passed in through the launching intent and lets the user tick rows, edit a
 * remark and submit the ticked items. The goods field and the adapter share one list, so
 * onItemClick flips the select flag on the same objects that onClick later scans. A text watcher
 * keeps a length counter shown against 100. Confirming joins the selected order-goods IDs with
 * commas and submits them with the trimmed remark; on success the server message is toasted and
 * the screen closes. initView must run before initData, which uses the views it binds.
 */
package com.torledor.pocketdonkeysortingcenter.ui.dalriRo;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import app.order.model.OrderGoods;
import app.util.ImageOptions;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeButton;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.MissingMarkApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


/**
 * Marks the selected goods as missing and sends their IDs with an optional remark to
 * MissingMarkApi. It implements OnItemClickListener so row taps reach onItemClick.
 */
public final class MissingMarkActivity extends AppActivity
        implements OnItemClickListener {

    /**
     * Extra key shared by start and initData.
     */
    private static final String GOODS_LIST_KEY = "goodsList";

    private RecyclerView recyclerView;
    private AppCompatEditText remarkEditText;
    private ShapeButton cancelButton;
    private ShapeButton okButton;
    private AppCompatTextView tipTextView;
    /*货物列表*/
    private BaseQuickAdapter adapter;
    /**
     * Replaced in initData by the list read from the intent; that same instance becomes the
     * adapter's data.
     */
    private List<OrderGoods> goods = new ArrayList<>();

    public static void start(Context context, List<OrderGoods> list) {
        Intent intent = new Intent(context, MissingMarkActivity.class);
        // The cast needs a list implementation that is Serializable, such as ArrayList, or it
        // throws ClassCastException.
        intent.putExtra(GOODS_LIST_KEY, (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_missing_mark;
    }

    @Override
    public void initData() {
        goods = (List<OrderGoods>) getSerializable(GOODS_LIST_KEY);
        adapter = new BaseQuickAdapter<OrderGoods, BaseViewHolder>(R.layout.item_picking_goods, goods) {
            @Override
            public void convert(BaseViewHolder helper, OrderGoods item) {
                // The check icon follows each item's select flag, which onItemClick toggles.
                helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.icon_check_true
                        : R.drawable.icon_check_false);
                Glide.with(getContext()).load(item.getGoodsThumbnail())
                        .apply(ImageOptions.commonOptions())
                        .into((ImageView) helper.getView(R.id.img_thumbnail));
                helper.setText(R.id.txt_goodsName, item.getName())
                        .setText(R.id.txt_skuName, item.getSkuName())
                        .setText(R.id.txt_purchaseNum, "x" + item.getGoodsNum());
                // Unlike the detail screen, this row shows tv_picking and puts the picker name in
                // it.
                helper.setGone(R.id.tv_picking, false);
                helper.setText(R.id.tv_picking, "拣货员：" + item.getSorterName());
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        remarkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the untrimmed text, so "ab " shows "3/100" and an empty field shows
                // "0/100"; the 100 is only displayed here, not enforced.
                if (!TextUtils.isEmpty(remarkEditText.getText().toString())) {
                    tipTextView.setText(remarkEditText.getText().toString().length() + "/100");
                } else {
                    tipTextView.setText("0/100");
                }
            }
        });
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rv_goods);
        remarkEditText = findViewById(R.id.et_remark);
        cancelButton = findViewById(R.id.btn_cancel);
        okButton = findViewById(R.id.btn_ok);
        tipTextView = findViewById(R.id.tv_tip);
        setOnClickListener(cancelButton, okButton);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == cancelButton) {
            //取消点击
            finish();
        } else if (v == okButton) {
            //确认点击
            String orderGoodsIds = "";
            // Each selected item adds its ID plus a comma, so IDs 12 and 15 give "12,15,".
            for (OrderGoods goodsItem : goods) {
                if (goodsItem.isSelect()) {
                    orderGoodsIds += goodsItem.getOrderGoodsId() + ",";
                }
            }
            // An empty string means no item is selected, so a prompt is toasted and nothing is
            // sent.
            if (TextUtils.isEmpty(orderGoodsIds)) {
                toast("请选择商品");
                return;
            }
            // Cuts the trailing comma, turning "12,15," into "12,15", and trims spaces from both
            // ends of the remark.
            submitMark(orderGoodsIds.substring(0, orderGoodsIds.length() - 1), remarkEditText.getText().toString().trim());
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Acts only on clicks that come from this screen's own adapter.
        if (adapter == this.adapter) {
            OrderGoods orderGoods = (OrderGoods) adapter.getItem(position);
            orderGoods.setSelect(!orderGoods.isSelect());
            // Redraws every row so the toggled check icon appears.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交标记
     */
    private void submitMark(String orderGoodsId, String remark) {
        // Only onSucceed is overridden here: it toasts the server message and closes the screen.
        EasyHttp.post(this)
                .api(new MissingMarkApi()
                        .setOrderGoodsIds(orderGoodsId)
                        .setRemark(remark)
                )
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast(result.getMessage());
                        finish();
                    }
                });
    }
}
