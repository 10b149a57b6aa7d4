package com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import c.l.d.j.h_2;
import c.sorting.app.aop.SingleClick;
import c.sorting.app.base.AppActivity;
import app.order.model.OrderGoods;
import c.sorting.app.ui.dialog.MessageDialog;

import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.ClearEditText;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.BatchSortingGoodsListApi;
import com.torledor.pocketdonkeysortingcenter.http.api.CommonSortingGoodsListApi;
import com.torledor.pocketdonkeysortingcenter.http.api.ScanCodePickingApi;
import com.torledor.pocketdonkeysortingcenter.http.api.ScanCodeSingleApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.TakeGoodsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.sorting.BulkPickingActivity;

import java.util.List;

public final class ScanInputCodePickingActivity extends AppActivity {

    private ClearEditText codeInput;
    private ShapeButton confirmButton;
    private AppCompatTextView tipView;
    private static final String INTENT_TYPE_KEY = "intentType";
    private static final String MID_KEY = "mId";
    // Request sent on confirm: 1 single, 2 batch, 3 take goods, 4 common
    private int pickType = 1;
    private String shelfId = "";

    public interface ShelfCodeCallback {
        void onResult(String shelfCode);

        void onCancel();
    }

    /**
     * Opens this screen and reports back: RESULT_OK hands the "shelfCode" extra to onResult, and
     * any other result calls onCancel. A null callback ignores the result.
     */
    public static void start(c.l.b.d_2 activity, int intentType,String mId, ShelfCodeCallback shelfCodeCallback) {
        Intent intent = new Intent(activity, ScanInputCodePickingActivity.class);
        intent.putExtra(INTENT_TYPE_KEY, intentType);
        intent.putExtra(MID_KEY, mId);
        activity.c2(intent, (resultCode, data) -> {
            if (shelfCodeCallback == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                // This key must match the "shelfCode" extra set by each pick path before
                // finishing.
                shelfCodeCallback.onResult(data.getStringExtra("shelfCode"));
            } else {
                shelfCodeCallback.onCancel();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_input_code_picking;
    }

    @Override
    public void initView() {
        codeInput = findViewById(R.id.et_code);
        confirmButton = findViewById(R.id.btn_ok);
        tipView = findViewById(R.id.tv_tip);
        e(confirmButton);
    }

    @Override
    public void initData() {
        // A missing type falls back to 1, single pick. The mId extra is read as a shelf lot for
        // types 2 and 3, as an order goods id for type 1, and is not used for type 4.
        pickType = getInt(INTENT_TYPE_KEY,1);
        shelfId = S0(MID_KEY);
        // Type 3 is the take-goods flow, so it gets its own title and hides the tip.
        if(pickType==3){
            setTitle("手动取货");
            tipView.setVisibility(View.GONE);
        }else {
            setTitle("手动拣货");
            tipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == confirmButton) {
            // Whitespace-only input counts as empty, and the same trimmed text is what gets sent.
            if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
                V("请输入货架码");
                return;
            }
            // Any type outside 1 to 4 makes confirm do nothing.
            switch (pickType){
                case 1:
                    pickSingle(shelfId,codeInput.getText().toString().trim());
                    break;
                case 2:
                    pickBatch(shelfId,codeInput.getText().toString().trim());
                    break;
                case 3:
                    pickByScan(shelfId,codeInput.getText().toString().trim());
                    break;
                case 4:
                    pickCommon(codeInput.getText().toString().trim());
                    break;
            }
        }
    }

    private void pickCommon(String shelfCode) {
        c.l.d.b_2.j(this).a(new CommonSortingGoodsListApi().setShelfCode(shelfCode))
                .s(new c.l.d.l.a_2<HttpData<List<OrderGoods>>>(this) {
                    @Override
                    public void G(HttpData<List<OrderGoods>> result) {
                        // This screen returns RESULT_OK only from the lambda given to the next
                        // screen. Type 4 passes an empty lot.
                        BulkPickingActivity.start((c.l.b.d_2)Q0(), "", shelfCode, () -> {
                            setResult(RESULT_OK, new Intent().putExtra("shelfCode", shelfCode));
                            finish();
                        });
                    }

                    @Override
                    public void K0(Exception e) {
                        // Only h_2 exceptions are checked for the dialog code. Every other
                        // exception and code falls through to super.K0.
                        if (e instanceof h_2) {
                            HttpData<?> httpData = (HttpData<?>) ((h_2) e).getData();
                            // Code 33333 is shown in a dialog instead of the default failure handling
                            if (33333 == httpData.getCode()) {
                                new MessageDialog.Builder(Q0())
                                        .setTitle("")
                                        .setMessage(httpData.getMessage())
                                        .setConfirm("我知道了")
                                        .setCancel("")
                                        .show();
                                return;
                            }
                        }
                        super.K0(e);
                    }
                });
    }

    private void pickBatch(String shelfId,String shelfCode) {
        c.l.d.b_2.j(this).a(new BatchSortingGoodsListApi().setShelfLot(shelfId).setShelfCode(shelfCode))
                .s(new c.l.d.l.a_2<HttpData<List<OrderGoods>>>(this) {
                    @Override
                    public void G(HttpData<List<OrderGoods>> result) {
                        // As with the common list, the result is deferred until the bulk picking
                        // screen runs the lambda.
                        BulkPickingActivity.start((c.l.b.d_2)Q0(), shelfId, shelfCode, () -> {
                            setResult(RESULT_OK, new Intent().putExtra("shelfCode", shelfCode));
                            finish();
                        });
                    }

                    @Override
                    public void K0(Exception e) {
                        if (e instanceof h_2) {
                            HttpData<?> httpData = (HttpData<?>) ((h_2) e).getData();
                            // Same 33333 dialog handling as pickCommon.
                            if (33333 == httpData.getCode()) {
                                new MessageDialog.Builder(Q0())
                                        .setTitle("")
                                        .setMessage(httpData.getMessage())
                                        .setConfirm("我知道了")
                                        .setCancel("")
                                        .show();
                                return;
                            }
                        }
                        super.K0(e);
                    }
                });
    }

    /**
     * Type 3 overrides no failure handling, so a 33333 code is not shown as a dialog here.
     */
    private void pickByScan(String shelfId,String shelfCode) {
        c.l.d.b_2.j(this).a(new ScanCodePickingApi().setShelfLot(shelfId).setShelfCode(shelfCode))
                .s(new c.l.d.l.a_2<HttpData<List<OrderGoods>>>(this) {
                    @Override
                    public void G(HttpData<List<OrderGoods>> result) {
                        // Take goods screen, unlike the bulk picking used by types 2 and 4.
                        TakeGoodsActivity.start((c.l.b.d_2)Q0(), shelfId, shelfCode, () -> {
                            setResult(RESULT_OK, new Intent().putExtra("shelfCode", shelfCode));
                            finish();
                        });
                    }
                });
    }

    /**
     * The stored mId is sent here as the order goods id.
     */
    private void pickSingle(String orderGoodsId,String shelfCode) {
        c.l.d.b_2.j(this).a(new ScanCodeSingleApi().setOrderGoodsId(orderGoodsId).setShelfCode(shelfCode))
                .s(new c.l.d.l.a_2<HttpData<Void>>(this) {
                    @Override
                    public void G(HttpData<Void> result) {
                        // The single pick opens no further screen. It shows the server message and
                        // returns the shelf code at once.
                        V(result.getMessage());
                        setResult(RESULT_OK, new Intent().putExtra("shelfCode", shelfCode));
                        finish();
                    }

                    @Override
                    public void K0(Exception e) {
                        if (e instanceof h_2) {
                            HttpData<?> httpData = (HttpData<?>) ((h_2) e).getData();
                            // Same 33333 dialog handling as pickCommon.
                            if (33333 == httpData.getCode()) {
                                new MessageDialog.Builder(Q0())
                                        .setTitle("")
                                        .setMessage(httpData.getMessage())
                                        .setConfirm("我知道了")
                                        .setCancel("")
                                        .show();
                                return;
                            }
                        }
                        super.K0(e);
                    }


                });
    }



}
