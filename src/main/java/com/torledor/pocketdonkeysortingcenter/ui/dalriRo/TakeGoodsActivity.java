/*
 * Shows the goods on one shelf lot for picking and lets the user confirm or cancel the pick. A
 * caller opens it through start with a shelf lot and shelf code. initView binds the views;
 * initData then reads both extras, sets up the list adapter and calls loadGoods, which moves the
 * status layout between loading, error, empty and content. Confirming posts the lot to the server
 * and finishes with RESULT_OK, while the cancel button finishes with no result. start's callback
 * turns that result code into onSuccess or onCancel on the caller's listener.
 */
package com.torledor.pocketdonkeysortingcenter.ui.dalriRo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.StatusAction;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import app.order.model.OrderGoods;
import app.util.ImageOptions;
import app.dalriRo.TakeGoodsCancelHelper;
import app.dalriRo.TakeGoodsParamsListener;
import app.dalriRo.TakeGoodsParamsReloadListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.bumptech.glide.Glide;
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

public final class TakeGoodsActivity extends AppActivity implements StatusAction {
    /**
     * Intent extra keys that start writes and initData reads back, so both sides must use the same
     * strings.
     */
    private static final String SHELF_LOT_KEY = "shelfLot";

    private static final String SHELF_CODE_KEY = "shelfCode";
    private RecyclerView goodsRecyclerView;
    private ShapeButton cancelButton;
    private ShapeButton confirmButton;
    private StatusLayout statusLayout;

    private BaseQuickAdapter goodsAdapter;
    /**
     * Starts empty and is replaced on each successful load, so onRightClick sees the most recently
     * loaded list.
     */
    private List<OrderGoods> goodsList = new ArrayList<>();
    /**
     * Both stay empty strings until initData copies in the extras that start put on the intent.
     */
    private String shelfLot = "";
    private String shelfCode = "";

    /**
     * Callback passed to start. onCancel has a default that hands this listener to
     * TakeGoodsCancelHelper, so a caller only has to implement onSuccess.
     */
    public interface PickResultListener {
        void onSuccess();

        default void onCancel() {
            TakeGoodsCancelHelper.cancel(this);
        }
    }

    private void confirmPicking(String shelfLot) {
        // Only success is handled here. The server message is shown, and RESULT_OK is set before
        // finish so that start's callback calls onSuccess.
        EasyHttp.post(this).api(new ConfirmPickingApi().setShelfLot(shelfLot)).request(new HttpCallback<HttpData<Void>>(this) {

            @Override
            public void onSucceed(HttpData<Void> data) {
                toast(data.getMessage());
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    public static void start(BaseActivity activity, String shelfLot, String shelfCode, PickResultListener listener) {
        Intent intent = new Intent(activity, TakeGoodsActivity.class);
        intent.putExtra(SHELF_LOT_KEY, shelfLot);
        intent.putExtra(SHELF_CODE_KEY, shelfCode);
        // A null listener drops the result. Any result other than RESULT_OK goes to onCancel,
        // including the RESULT_CANCELED an activity returns when it finishes without setResult, as
        // the cancel button does.
        activity.startActivityForResult(intent, (resultCode, data) -> {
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
        // Reads the extras that start stored under the two keys.
        shelfLot = getString(SHELF_LOT_KEY);
        shelfCode = getString(SHELF_CODE_KEY);
        // The adapter is bound to the initial empty list, and loadGoods later swaps in the server
        // list with setList.
        goodsAdapter = new BaseQuickAdapter<OrderGoods, BaseViewHolder>(R.layout.item_sorting_list_goods, goodsList) {
            @Override
            public void convert(BaseViewHolder holder, OrderGoods item) {
                Glide.with(getContext())
                        .load(item.getGoodsThumbnail())
                        .apply(ImageOptions.commonOptions())
                        .into((ImageView) holder.getView(R.id.img_thumbnail));
                holder.setText(R.id.txt_goodsName, item.getName());
                holder.setText(R.id.txt_skuName, item.getSkuName());
                holder.setText(R.id.txt_purchaseNum, "x" + item.getGoodsNum());
                // Hides the picking marker and shows the sorter line instead. An empty or null
                // sorter name is shown as a fixed placeholder word.
                holder.setGone(R.id.tv_picking, true);
                holder.setGone(R.id.tv_picking_name, false);
                holder.setText(R.id.tv_picking_name, String.format("分拣员：%s", TextUtils.isEmpty(item.getSorterName()) ? "无" : item.getSorterName()));
            }
        };
        // goodsRecyclerView is assigned in initView, so this code relies on initView having run
        // before initData.
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsRecyclerView.setAdapter(goodsAdapter);

        loadGoods(shelfLot, shelfCode);
    }

    @Override
    public void initView() {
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
            // Sends the lot stored in initData; the shelf code is not part of the confirm request.
            confirmPicking(this.shelfLot);
            return;
        }
    }

    public void loadGoods(String shelfLot, String shelfCode) {
        EasyHttp.post(this).api(new ScanCodePickingApi().setShelfLot(shelfLot).setShelfCode(shelfCode)).request(new HttpCallback<HttpData<List<OrderGoods>>>(this) {
            @Override
            public void onStart(Call call) {
                TakeGoodsActivity.this.showLoading();
            }

            @Override
            public void onFail(Exception e) {
                // On failure the network error view gets a listener built from the same lot and
                // code that were queried.
                TakeGoodsActivity.this.showNetworkError(new TakeGoodsParamsListener(TakeGoodsActivity.this, shelfLot, shelfCode));
            }

            @Override
            public void onSucceed(HttpData<List<OrderGoods>> data) {
                // A non-empty list shows the content, and an empty one shows the empty state with
                // a reload listener for the same lot and code. In both cases the list and the
                // adapter data are replaced afterwards, so an empty response also clears the old
                // rows.
                if (data.getData().size() > 0) {
                    showContent();
                } else {
                    TakeGoodsActivity.this.showEmpty(new TakeGoodsParamsReloadListener(TakeGoodsActivity.this, shelfLot, shelfCode));
                }
                goodsList = data.getData();
                goodsAdapter.setList(data.getData());
            }
        });
    }

    @Override
    public void onRightClick(View v) {
        // Passes the most recently loaded goods; before any successful load this is still the
        // initial empty list.
        MissingMarkActivity.start(getContext(), goodsList);
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Supplies the layout that the StatusAction calls in loadGoods act on.
        return this.statusLayout;
    }
}
