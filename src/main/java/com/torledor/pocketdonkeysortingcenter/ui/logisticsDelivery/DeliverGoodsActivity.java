/*
 * Shows the shipping screen for one shelf lot and sends the shipment to the server. On start it
 * loads the consignee's name, phone and address and the goods list for the lot. The user can dial
 * the consignee, scan a tracking number into the input field, and pick a logistics company from a
 * list fetched from the server. Confirming checks that a tracking number and a company are both
 * present, then submits them. A successful submit sets RESULT_OK and finishes, and start turns
 * that into the caller's onSuccess; any other exit reaches onCancel.
 */
package com.torledor.pocketdonkeysortingcenter.ui.logisticsDelivery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.request.PostRequest;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.hjq.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.ClearEditText;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.aop.Permissions;
import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import app.order.model.OrderGoods;
import com.torledor.pocketdonkeysortingcenter.http.api.DeliveryDetailApi;
import com.torledor.pocketdonkeysortingcenter.http.api.DeliveryHairApi;
import com.torledor.pocketdonkeysortingcenter.http.api.LogisticsListApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanCodeActivity;
import app.order.handler.DeliverGoodsCancelHandler;
import app.util.ImageOptions;

import java.util.ArrayList;
import java.util.List;

// 发货
public final class DeliverGoodsActivity extends AppActivity {

    /**
     * Starts the screen for a result, passing the shelf lot as an extra. RESULT_OK goes to
     * onSuccess. Any other code, such as RESULT_CANCELED after a back press or the cancel button,
     * goes to onCancel. When callback is null the result is dropped.
     */
    public static void start(BaseActivity context, String shelfLot, ResultCallback callback) {
        Intent intent = new Intent(context, DeliverGoodsActivity.class);
        intent.putExtra(SHELF_LOT_KEY, shelfLot);
        context.startActivityForResult(intent, (resultCode, data) -> {
            if (callback == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess();
            } else {
                callback.onCancel();
            }
        });
    }

    /**
     * start writes the extra under this key and initData reads it back, so both must use the same
     * string.
     */
    private static final String SHELF_LOT_KEY = "shelfLot";

    /**
     * Shelf lot identifier sent with both the detail request and the submit request.
     */
    private String shelfLot = "";

    private AppCompatTextView consigneeNameView, consigneePhoneView, addressView;
    private ClearEditText logisticsCodeView;
    private ImageView qrImageView;
    private ShapeRelativeLayout companyLayout;
    private AppCompatTextView logisticsNameView;
    private ShapeRecyclerView goodsRecyclerView;
    private ShapeButton cancelButton, okButton;

    private BaseQuickAdapter goodsAdapter;

    /**
     * Replaced by the server response in loadDeliveryDetail; callPhone reads the phone number from
     * it.
     */
    private DeliveryDetailApi.Bean deliveryDetail = new DeliveryDetailApi.Bean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_deliver_goods;
    }

    @Override
    public void initData() {
        // Uses goodsRecyclerView, so initView must already have bound the views before this runs.
        shelfLot = getString(SHELF_LOT_KEY);

        // The adapter starts with an empty list and gets its rows when the delivery detail
        // arrives.
        goodsAdapter = new BaseQuickAdapter<OrderGoods, BaseViewHolder>(
                R.layout.item_sorting_list_goods,
                new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder holder, OrderGoods goods) {
                Glide.with(getContext())
                        .load(goods.getGoodsThumbnail())
                        .apply(ImageOptions.commonOptions())
                        .into((ImageView) holder.getView(R.id.img_thumbnail));
                holder.setText(R.id.txt_goodsName, goods.getName());
                holder.setText(R.id.txt_skuName, goods.getSkuName());
                // Quantity is prefixed with "x", so a goods count of 3 shows as "x3".
                holder.setText(R.id.txt_purchaseNum, "x" + goods.getGoodsNum());

                // Hides the picking marker and shows the sorter line instead; an empty or null
                // sorter name shows "分拣员：无".
                holder.setGone(R.id.tv_picking, true);
                holder.setGone(R.id.tv_picking_name, false);
                holder.setText(R.id.tv_picking_name, String.format("分拣员：%s", TextUtils.isEmpty(goods.getSorterName()) ? "无" : goods.getSorterName()));
            }
        };

        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsRecyclerView.setNestedScrollingEnabled(false);
        goodsRecyclerView.setAdapter(goodsAdapter);

        // The detail request is sent after the adapter is attached, so the goods list has
        // somewhere to go when it arrives.
        loadDeliveryDetail();
    }

    @Override
    public void initView() {
        consigneeNameView = (AppCompatTextView) findViewById(R.id.txt_consigneeName);
        consigneePhoneView = (AppCompatTextView) findViewById(R.id.txt_consigneePhone);
        addressView = (AppCompatTextView) findViewById(R.id.txt_address);

        logisticsCodeView = (ClearEditText) findViewById(R.id.et_logisticsCode);
        qrImageView = (ImageView) findViewById(R.id.iv_qr);

        companyLayout = (ShapeRelativeLayout) findViewById(R.id.ll_company);
        logisticsNameView = (AppCompatTextView) findViewById(R.id.txt_logisticsName);

        goodsRecyclerView = (ShapeRecyclerView) findViewById(R.id.rcy_goods);

        cancelButton = (ShapeButton) findViewById(R.id.btn_cancel);
        okButton = (ShapeButton) findViewById(R.id.btn_ok);

        // Clicks on all five of these views are routed to onClick.
        setOnClickListener(consigneePhoneView, qrImageView, companyLayout, cancelButton, okButton);
    }

    /**
     * The SingleClick aspect guards this handler against repeated rapid clicks.
     */
    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == consigneePhoneView) {
            callPhone();
        } else if (view == qrImageView) {
            captureQr();
        } else if (view == companyLayout) {
            loadLogisticsList();
        } else if (view == cancelButton) {
            // Finishes without setting a result, so the caller's callback gets onCancel.
            finish();
        } else if (view == okButton) {
            // The tracking number is checked first, then the company, and only the first problem
            // is toasted; a field holding only whitespace counts as empty because of trim.
            String msg = null;
            if (TextUtils.isEmpty(logisticsCodeView.getText().toString().trim())) {
                msg = "请输入快递单号";
            } else if (selectedLogistics == null) {
                msg = "请选择物流公司";
            }

            if (msg != null) {
                toast(msg);
                return;
            }

            submitDelivery();
        }
    }

// =================================================================================================

    /**
     * 加载发货详情
     */
    private void loadDeliveryDetail() {
        // Only onSucceed is overridden, so a failed request leaves the screen with its empty
        // starting values.
        PostRequest call = EasyHttp.post(this)
                .api(new DeliveryDetailApi()
                        .setShelfLot(shelfLot));
        call.request(new HttpCallback<HttpData<DeliveryDetailApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<DeliveryDetailApi.Bean> data) {
                deliveryDetail = data.getData();

                consigneeNameView.setText(deliveryDetail.getUserName());
                consigneePhoneView.setText(deliveryDetail.getPhone());
                addressView.setText(deliveryDetail.getAddress());

                // setList replaces whatever rows the adapter held before.
                goodsAdapter.setList(deliveryDetail.getGoodsList());
            }
        });
    }

    /**
     * 提交发货信息
     */
    private void submitDelivery() {
        // Sends the same trimmed tracking number that onClick checked; onClick has also ensured
        // that selectedLogistics is non-null, so reading its code and name here is fine.
        PostRequest call = EasyHttp.post(this)
                .api(new DeliveryHairApi()
                        .setShelfLot(shelfLot)
                        .setTrackingNumber(logisticsCodeView.getText().toString().trim())
                        .setExpressCompanySn(selectedLogistics.getCode())
                        .setExpressCompany(selectedLogistics.getName()));
        call.request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                DeliverGoodsActivity.this.toast(data.getMessage());
                // The result must be set before finish so that start's callback sees RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

// =================================================================================================
// 拨打电话

    @Permissions("android.permission.CALL_PHONE")
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; a
        // failure to start it, for example when no dialer app exists, is caught and printed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + deliveryDetail.getPhone()));
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

// =================================================================================================
// 扫码获取快递单号

    private final ActivityResultLauncher<ScanOptions> scanLauncher = registerForActivityResult(
            new ScanContract(),
            this::handleScanResult);

    /**
     * Asks for camera permission, then opens the custom scan screen for every barcode format on
     * camera 0, with the beep off and rotation allowed. The result comes back through scanLauncher
     * to handleScanResult.
     */
    @Permissions("android.permission.CAMERA")
    public void captureQr() {
        ScanOptions options = new ScanOptions();
        options.setCaptureActivity(ScanCodeActivity.class); // 自定义扫码Activity
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
        options.setPrompt("请将码对准框内，即可自动扫描");
        options.setCameraId(0);
        options.setBeepEnabled(false);
        options.setBarcodeImageEnabled(true);
        options.setOrientationLocked(false);
        scanLauncher.launch(options);
    }

    // 扫码结果填入快递单号
    private void handleScanResult(ScanIntentResult result) {
        // Null contents means the scan was cancelled, so the field keeps its current text.
        if(result.getContents() != null) {
            logisticsCodeView.setText(result.getContents());
        }
    }

// =================================================================================================
// 物流公司选择

    // 选择得到的物流信息
    private LogisticsListApi.Bean selectedLogistics = null;

    /**
     * Fetches the company list again on every tap of the company row and opens the picker only
     * when the request succeeds.
     */
    private void loadLogisticsList() {
        PostRequest call = EasyHttp.post(this)
                .api(new LogisticsListApi());
        call.request(new HttpCallback<HttpData<List<LogisticsListApi.Bean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<LogisticsListApi.Bean>> data) {
                showLogisticsPicker(data.getData());
            }
        });
    }

    /**
     * The picker labels are built in the same order as list, so a picked index points to the
     * matching bean. For example, with two companies, picking the second row gives index 1 and
     * list.get(1).
     */
    public void showLogisticsPicker(List<LogisticsListApi.Bean> list) {
        List<String> valueList = new ArrayList<>();
        for(LogisticsListApi.Bean logistics : list) {
            valueList.add(logistics.getName());
        }
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setTitle("选择物流公司");
        picker.setData(valueList);
        picker.setBodyWidth(280);
        picker.getTitleView().setTextSize(16);
        picker.getTitleView().setTypeface(Typeface.DEFAULT_BOLD);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int index, Object item) {
                // Stores the whole bean because the submit needs both its code and its name; the
                // row shows only the name.
                selectedLogistics = list.get(index);
                logisticsNameView.setText(item.toString());
            }
        });
        picker.getWheelLayout().setStyle(R.style.MyWheelLayoutStyle);
        picker.show();
    }

// =================================================================================================

    public interface ResultCallback {

        /**
         * Called when the screen finishes with RESULT_OK after a successful submit.
         */
        void onSuccess();

        /**
         * By default, cancel handling is passed to DeliverGoodsCancelHandler; implementers can
         * override it.
         */
        default void onCancel() {
            DeliverGoodsCancelHandler.handleCancel(this);
        }

    }
}
