/*
 * Lets the user type a shelf code by hand, sends one of four picking requests chosen by the type
 * passed to start(), and reports the code back to the caller. start() stores the type and an id as
 * extras; initData() reads them into pickType and shelfId, and onClick() sends the trimmed code
 * with them. A single pick finishes this screen itself on success, while the batch, common and
 * take-goods requests open a follow-up screen and give it a listener holding this activity and the
 * code. confirmCode() sets the same result as a single pick, so the caller's callback sees either
 * path the same way.
 */
package com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.http.exception.ResultException;
import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import app.order.model.OrderGoods;
import com.pribenia.app.widget.dialog.MessageDialog;

import c.r.a.i.scanpicking.BulkPickAltConfirmListener;
import c.r.a.i.scanpicking.BulkPickConfirmListener;
import c.r.a.i.scanpicking.ScanInputCodeNoOps;
import c.r.a.i.scanpicking.TakeGoodsConfirmListener;
import com.hjq.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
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
    /**
     * Filled from the mId extra; it is sent as the shelf lot for batch and take-goods requests and
     * as the order goods id for a single pick, while the common request does not send it.
     */
    private String shelfId = "";

    /**
     * Callers implement onResult only; unless onCancel is overridden, a cancel goes to the
     * default, which hands this callback to ScanInputCodeNoOps.
     */
    public interface ShelfCodeCallback {
        void onResult(String shelfCode);

        default void onCancel() {
            ScanInputCodeNoOps.ignoreInputListener(this);
        }
    }

    /**
     * intentType becomes pickType and mId becomes shelfId in initData(), so the caller decides
     * both the request and its id here.
     */
    public static void start(BaseActivity activity, int intentType,String mId, ShelfCodeCallback shelfCodeCallback) {
        Intent intent = new Intent(activity, ScanInputCodePickingActivity.class);
        intent.putExtra(INTENT_TYPE_KEY, intentType);
        intent.putExtra(MID_KEY, mId);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            // With a null callback the result is dropped and nothing else happens.
            if (shelfCodeCallback == null) {
                return;
            }
            // Any code other than RESULT_OK, including the RESULT_CANCELED Android returns on a
            // back press, is reported as a cancel.
            if (resultCode == RESULT_OK) {
                // Both places in this class that set RESULT_OK attach a shelfCode extra under this
                // key, so the value read here is the code the user typed.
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
        setOnClickListener(confirmButton);
    }

    @Override
    public void initData() {
        // A missing extra gives 1, a single pick; a value outside 1 to 4 matches no case in
        // onClick(), so confirming then sends nothing.
        pickType = getInt(INTENT_TYPE_KEY,1);
        shelfId = getString(MID_KEY);
        // Only take-goods mode (3) hides the tip view and uses the take-goods title; all other
        // types show the tip.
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
            // The text is trimmed before the check, so input of only spaces is rejected with a
            // toast like empty input.
            if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
                toast("请输入货架码");
                return;
            }
            // Each case trims the text again, so the code sent always matches the one that passed
            // the check.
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
                    // The common request needs only the code, so shelfId is not passed.
                    pickCommon(codeInput.getText().toString().trim());
                    break;
            }
        }
    }

    private void pickCommon(String shelfCode) {
        EasyHttp.post(this).api(new CommonSortingGoodsListApi().setShelfCode(shelfCode))
                .request(new HttpCallback<HttpData<List<OrderGoods>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<OrderGoods>> result) {
                        // The bulk picking screen gets an empty lot here, unlike the batch path,
                        // which passes shelfId.
                        BulkPickingActivity.start((BaseActivity) getActivity(), "", shelfCode, new BulkPickAltConfirmListener(ScanInputCodePickingActivity.this, shelfCode));
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e instanceof ResultException) {
                            HttpData<?> httpData = ((ResultException) e).getData();
                            // Code 33333 is shown in a dialog instead of the default failure handling
                            if (33333 == httpData.getCode()) {
                                new MessageDialog.Builder(getActivity())
                                        .setTitle("")
                                        .setMessage(httpData.getMessage())
                                        .setConfirm("我知道了")
                                        .setCancel("")
                                        .show();
                                return;
                            }
                        }
                        // Failures other than a ResultException with code 33333 fall through to
                        // the base callback's handling.
                        super.onFail(e);
                    }
                });
    }

    private void pickBatch(String shelfId,String shelfCode) {
        // shelfId goes into the request as the shelf lot and is passed on unchanged to the bulk
        // picking screen.
        EasyHttp.post(this).api(new BatchSortingGoodsListApi().setShelfLot(shelfId).setShelfCode(shelfCode))
                .request(new HttpCallback<HttpData<List<OrderGoods>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<OrderGoods>> result) {
                        BulkPickingActivity.start((BaseActivity) getActivity(), shelfId, shelfCode, new BulkPickConfirmListener(ScanInputCodePickingActivity.this, shelfCode));
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e instanceof ResultException) {
                            HttpData<?> httpData = ((ResultException) e).getData();
                            // As in pickCommon, this code gets a dismiss-only dialog with the
                            // server message, and the default handling is skipped.
                            if (33333 == httpData.getCode()) {
                                new MessageDialog.Builder(getActivity())
                                        .setTitle("")
                                        .setMessage(httpData.getMessage())
                                        .setConfirm("我知道了")
                                        .setCancel("")
                                        .show();
                                return;
                            }
                        }
                        super.onFail(e);
                    }
                });
    }

    private void pickByScan(String shelfId,String shelfCode) {
        // With no onFail override, every failure here, including code 33333, goes to the base
        // callback's default handling.
        EasyHttp.post(this).api(new ScanCodePickingApi().setShelfLot(shelfId).setShelfCode(shelfCode))
                .request(new HttpCallback<HttpData<List<OrderGoods>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<OrderGoods>> result) {
                        TakeGoodsActivity.start((BaseActivity) getActivity(), shelfId, shelfCode, new TakeGoodsConfirmListener(ScanInputCodePickingActivity.this, shelfCode));
                    }
                });
    }

    /**
     * shelfId arrives here as orderGoodsId, so the single pick sends the id from start() as an
     * order goods id.
     */
    private void pickSingle(String orderGoodsId,String shelfCode) {
        EasyHttp.post(this).api(new ScanCodeSingleApi().setOrderGoodsId(orderGoodsId).setShelfCode(shelfCode))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast(result.getMessage());
                        // setResult must come before finish() so the result reaches the callback
                        // registered in start(), which passes the code to onResult.
                        setResult(RESULT_OK, new Intent().putExtra("shelfCode", shelfCode));
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e instanceof ResultException) {
                            HttpData<?> httpData = ((ResultException) e).getData();
                            // The same 33333 check as the other requests; the screen stays open so
                            // the user can correct the code.
                            if (33333 == httpData.getCode()) {
                                new MessageDialog.Builder(getActivity())
                                        .setTitle("")
                                        .setMessage(httpData.getMessage())
                                        .setConfirm("我知道了")
                                        .setCancel("")
                                        .show();
                                return;
                            }
                        }
                        super.onFail(e);
                    }


                });
    }



    /**
     * Hands the shelf code back once the next screen has picked with it.
     */
    public void confirmCode(String shelfCode) {
        // Uses the same shelfCode key that start() reads, so the caller's onResult gets this code
        // just as after a single pick.
        setResult(RESULT_OK, new Intent().putExtra("shelfCode", shelfCode));
        finish();
    }

}
