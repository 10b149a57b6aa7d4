package com.torledor.pocketdonkeysortingcenter.ui.dalriRo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sorting.core.action.StatusAction;
import app.sorting.core.activity.AppActivity;
import app.sorting.core.aop.SingleClick;
import app.order.model.OrderGoods;
import app.util.ImageOptions;

import c.f.a.d.a.f_2;
import c.l.d.b_2;
import c.l.d.l.a_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeButton;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.ConfirmPickingApi;
import com.torledor.pocketdonkeysortingcenter.http.api.ScanCodePickingApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Shows the goods on one shelf for picking. The screen finishes with RESULT_OK only after
 * confirmation succeeds.
 */
public final class TakeGoodsActivity extends AppActivity implements StatusAction {
    private static final String SHELF_LOT_KEY = "shelfLot";

    private static final String SHELF_CODE_KEY = "shelfCode";
    private RecyclerView goodsRecyclerView;
    private ShapeButton cancelButton;
    private ShapeButton confirmButton;
    private StatusLayout statusLayout;

    private f_2 goodsAdapter;
    private List<OrderGoods> goodsList = new ArrayList<>();
    private String shelfLot = "";
    private String shelfCode = "";

    public interface PickResultListener {
        void onSuccess();

        void onCancel();
    }

    /**
     * Confirms by shelf lot alone; shelfCode is not sent. RESULT_OK is set only on success, so a
     * failed request leaves the screen open.
     */
    private void confirmPicking(String shelfLot) {
        b_2.j(this).a(new ConfirmPickingApi().setShelfLot(shelfLot)).s(new a_2<HttpData<Void>>(this) {

            @Override
            public void G(HttpData<Void> data) {
                toast(data.getMessage());
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * A null listener means the result is dropped. RESULT_OK calls onSuccess. Every other result
     * calls onCancel, including the cancel button and back, which finish without setting one.
     */
    public static void start(c.l.b.d_2 activity, String shelfLot, String shelfCode, PickResultListener listener) {
        Intent intent = new Intent(activity, TakeGoodsActivity.class);
        intent.putExtra(SHELF_LOT_KEY, shelfLot);
        intent.putExtra(SHELF_CODE_KEY, shelfCode);
        activity.c2(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                listener.onSuccess();
            } else {
                listener.onCancel();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_goods;
    }

    @Override
    public void initData() {
        shelfLot = getString(SHELF_LOT_KEY);
        shelfCode = getString(SHELF_CODE_KEY);
        goodsAdapter = new f_2<OrderGoods, BaseViewHolder>(R.layout.item_sorting_list_goods, goodsList) {
            @Override
            public void y0(BaseViewHolder holder, OrderGoods item) {
                c.e.a.c_2.E(getContext())
                        .t(item.getGoodsThumbnail())
                        .a(ImageOptions.commonOptions())
                        .k1((ImageView) holder.getView(R.id.img_thumbnail));
                holder.setText(R.id.txt_goodsName, item.getName());
                holder.setText(R.id.txt_skuName, item.getSkuName());
                holder.setText(R.id.txt_purchaseNum, "x" + item.getGoodsNum());
                // Each row hides the picking tag and shows the sorter instead. A null or empty
                // sorter name shows "无".
                holder.setGone(R.id.tv_picking, true);
                holder.setGone(R.id.tv_picking_name, false);
                holder.setText(R.id.tv_picking_name, String.format("分拣员：%s", TextUtils.isEmpty(item.getSorterName()) ? "无" : item.getSorterName()));
            }
        };
        goodsRecyclerView.g2(new LinearLayoutManager(getContext()));
        goodsRecyclerView.X1(goodsAdapter);

        loadGoods(shelfLot, shelfCode);
    }

    @Override
    public void initViews() {
        goodsRecyclerView = (RecyclerView) findViewById(R.id.rv_goods);
        cancelButton = (ShapeButton) findViewById(R.id.btn_cancel);
        confirmButton = (ShapeButton) findViewById(R.id.btn_ok);
        statusLayout = (StatusLayout) findViewById(R.id.status_layout);
        setOnClickListener(cancelButton, confirmButton);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            finish();
            return;
        } else if (v == confirmButton) {
            confirmPicking(this.shelfLot);
            return;
        }
    }

    /**
     * The retry handlers for errors and empty results reuse the same lot and code. An empty list
     * still replaces the adapter data, which clears earlier rows.
     */
    private void loadGoods(String shelfLot, String shelfCode) {
        b_2.j(this).a(new ScanCodePickingApi().setShelfLot(shelfLot).setShelfCode(shelfCode)).s(new a_2<HttpData<List<OrderGoods>>>(this) {
            @Override
            public void j0(Call call) {
                TakeGoodsActivity.this.showLoading();
            }

            @Override
            public void K0(Exception e) {
                TakeGoodsActivity.this.showNetworkError(layout -> loadGoods(shelfLot, shelfCode));
            }

            @Override
            public void G(HttpData<List<OrderGoods>> data) {
                if (data.getData().size() > 0) {
                    showContent();
                } else {
                    TakeGoodsActivity.this.showEmptyState(layout -> loadGoods(shelfLot, shelfCode));
                }
                // Kept so that onRightClick passes the latest loaded goods. Before the first
                // success it is still the initial empty list.
                goodsList = data.getData();
                goodsAdapter.d2(data.getData());
            }
        });
    }

    @Override
    public void onRightClick(View v) {
        MissingMarkActivity.start(getContext(), goodsList);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return this.statusLayout;
    }
}
