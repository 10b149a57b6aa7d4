/*
 * Lets the user choose one of two spread options (bucha or tuicha) for a goods item, enter an
 * amount and a remark, and post them to the server. start passes the item as an extra and turns
 * the activity result into a callback. initView binds the views, and initData fills them from the
 * item and restores its saved spread status. onClick switches the mode held in refundType, and
 * submitRefund sends that mode with the amount and remark. Mode "0" means no option is chosen: the
 * inputs are hidden and their placeholder labels are shown.
 */
package com.torledor.pocketdonkeysortingcenter.ui.moreLess;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.ClearEditText;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.GoodsMakeUpAndRefundApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.widget.RoundAngleImageView;

import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import app.order.model.GoodsItem;
import app.ui.morebackless.listener.MoreBackLessFillEditCancelHelper;
import app.util.DecimalInputFilter;
import app.util.ImageOptions;
import app.util.TextFormatUtils;

/**
 * 多退少补填写
 */
public final class MoreBackLessFillEditActivity extends AppActivity {

    private static final String EXTRA_GOODS_INFO = "goodsInfo";

    /**
     * The item is read back with getSerializable, so it must travel as a Serializable extra. A
     * null callback discards the result. RESULT_OK calls onSuccess, and any other code calls
     * onCancel, including the default code left when the screen closes without setResult.
     */
    public static void start(BaseActivity activity, GoodsItem goodsInfo, ResultCallback callback) {
        Intent intent = new Intent(activity, MoreBackLessFillEditActivity.class);
        intent.putExtra(EXTRA_GOODS_INFO, goodsInfo);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (callback == null) return;
            if (resultCode == RESULT_OK) callback.onSuccess();
            else callback.onCancel();
        });
    }

    public interface ResultCallback {
        void onSuccess();
        /**
         * The default passes the callback itself to MoreBackLessFillEditCancelHelper, so
         * implementers only have to write onSuccess.
         */
        default void onCancel() {
            MoreBackLessFillEditCancelHelper.cancel(this);
        }
    }

    private RoundAngleImageView thumbnailImage;
    private AppCompatTextView goodsNameText;
    private AppCompatTextView skuNameText;
    private AppCompatTextView goodsNumText;
    private AppCompatTextView priceText;

    private LinearLayout buchaLayout;
    private AppCompatImageView buchaIcon;
    private LinearLayout tuichaLayout;
    private AppCompatImageView tuichaIcon;

    private ClearEditText amountEdit;
    private AppCompatTextView amountLabel;
    private ShapeEditText remarkEdit;
    private ShapeTextView remarkLabel;

    private LinearLayout bottomLayout;
    private ShapeButton cancelButton;
    private ShapeButton okButton;

    private GoodsItem goodsInfo;
    /**
     * Holds "0", "1" or "2" and is sent to the API as it stands, which is why it is a String. Both
     * initData and onClick overwrite it.
     */
    private String refundType = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_back_less_fill_edit;
    }

    @Override
    public void initView() {
        thumbnailImage = findViewById(R.id.img_thumbnail);
        goodsNameText = findViewById(R.id.txt_goodsName);
        skuNameText = findViewById(R.id.txt_skuName);
        goodsNumText = findViewById(R.id.txt_purchaseNum);
        priceText = findViewById(R.id.txt_price);
        buchaLayout = findViewById(R.id.ll_bucha);
        buchaIcon = findViewById(R.id.iv_bucha);
        tuichaLayout = findViewById(R.id.ll_tuicha);
        tuichaIcon = findViewById(R.id.iv_tuicha);
        amountEdit = findViewById(R.id.et_amount);
        remarkEdit = findViewById(R.id.et_remark);
        bottomLayout = findViewById(R.id.ll_bottom);
        cancelButton = findViewById(R.id.btn_cancel);
        okButton = findViewById(R.id.btn_ok);
        amountLabel = findViewById(R.id.tv_amount);
        remarkLabel = findViewById(R.id.tv_remark);
        setOnClickListener(buchaLayout, tuichaLayout, cancelButton, okButton, amountLabel, remarkLabel);
    }

    @Override
    public void initData() {
        // Everything below dereferences goodsInfo, so the screen must be opened through start with
        // a non-null item.
        goodsInfo = (GoodsItem) getSerializable(EXTRA_GOODS_INFO);
        amountEdit.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        Glide.with(getContext())
                .load(goodsInfo.getGoodsThumbnail())
                .apply(ImageOptions.commonOptions())
                .into(thumbnailImage);
        goodsNameText.setText(goodsInfo.getName());
        skuNameText.setText(goodsInfo.getSkuName());
        goodsNumText.setText("x" + goodsInfo.getGoodsNum());
        // Shows the unit price and the total, each passed through TextFormatUtils.formatDouble
        // after converting to double, separated by a fixed run of spaces.
        priceText.setText(String.format("¥%s   合计¥%s",TextFormatUtils.formatDouble(goodsInfo.getPurchasePrice().doubleValue()),TextFormatUtils.formatDouble(goodsInfo.getAllAmount().doubleValue())));
        // Restores the saved status onto the radio icons and inputs. A status other than 0, 1 or 2
        // matches no case, so refundType keeps "0" and the views stay as the layout defines them.
        switch (goodsInfo.getSpreadStatus()) {
            case 0:
                buchaIcon.setImageResource(R.drawable.icon_radio_false);
                tuichaIcon.setImageResource(R.drawable.icon_radio_false);
                refundType = "0";
                hideKeyboard(getCurrentFocus());
                amountEdit.setText("");
                amountEdit.setVisibility(View.GONE);
                amountLabel.setVisibility(View.VISIBLE);
                remarkEdit.setText("");
                remarkEdit.setVisibility(View.GONE);
                remarkLabel.setVisibility(View.VISIBLE);
                break;
            case 1:
                buchaIcon.setImageResource(R.drawable.icon_radio_true);
                tuichaIcon.setImageResource(R.drawable.icon_radio_false);
                refundType = "1";
                amountEdit.setVisibility(View.VISIBLE);
                amountLabel.setVisibility(View.GONE);
                remarkEdit.setVisibility(View.VISIBLE);
                remarkLabel.setVisibility(View.GONE);
                // A saved amount is shown only when it is positive. For example, spreadAmount 0
                // leaves the field empty rather than showing a formatted zero.
                amountEdit.setText(goodsInfo.getSpreadAmount() > 0 ? TextFormatUtils.formatDouble(goodsInfo.getSpreadAmount()) : "");
                remarkEdit.setText(goodsInfo.getSpreadRemark());
                break;
            case 2:
                buchaIcon.setImageResource(R.drawable.icon_radio_false);
                tuichaIcon.setImageResource(R.drawable.icon_radio_true);
                refundType = "2";
                amountEdit.setVisibility(View.VISIBLE);
                amountLabel.setVisibility(View.GONE);
                remarkEdit.setVisibility(View.VISIBLE);
                remarkLabel.setVisibility(View.GONE);
                amountEdit.setText(goodsInfo.getSpreadAmount() > 0 ? TextFormatUtils.formatDouble(goodsInfo.getSpreadAmount()) : "");
                remarkEdit.setText(goodsInfo.getSpreadRemark());
                break;
        }

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Tapping the option that is already selected clears the choice back to "0" and wipes the
        // amount and remark. Tapping the other option switches modes without clearing the text.
        // For example, with "1" selected and some amount typed, tapping tuicha sets "2" and the
        // amount stays.
        if (view == buchaLayout) {
            if ("1".equals(refundType)) {
                buchaIcon.setImageResource(R.drawable.icon_radio_false);
                tuichaIcon.setImageResource(R.drawable.icon_radio_false);
                refundType = "0";
                // The keyboard is hidden before the focused input is set to GONE, so it is not
                // left open for a field that can no longer be seen.
                hideKeyboard(getCurrentFocus());
                amountEdit.setText("");
                amountEdit.setVisibility(View.GONE);
                amountLabel.setVisibility(View.VISIBLE);
                remarkEdit.setText("");
                remarkEdit.setVisibility(View.GONE);
                remarkLabel.setVisibility(View.VISIBLE);
                return;
            }
            buchaIcon.setImageResource(R.drawable.icon_radio_true);
            tuichaIcon.setImageResource(R.drawable.icon_radio_false);
            refundType = "1";
            amountEdit.setVisibility(View.VISIBLE);
            amountLabel.setVisibility(View.GONE);
            remarkEdit.setVisibility(View.VISIBLE);
            remarkLabel.setVisibility(View.GONE);
            return;
        }
        // Mirrors the bucha branch with the roles of "1" and "2" swapped.
        if (view == tuichaLayout) {
            if ("2".equals(refundType)) {
                buchaIcon.setImageResource(R.drawable.icon_radio_false);
                tuichaIcon.setImageResource(R.drawable.icon_radio_false);
                refundType = "0";
                hideKeyboard(getCurrentFocus());
                amountEdit.setText("");
                amountEdit.setVisibility(View.GONE);
                amountLabel.setVisibility(View.VISIBLE);
                remarkEdit.setText("");
                remarkEdit.setVisibility(View.GONE);
                remarkLabel.setVisibility(View.VISIBLE);
                return;
            }
            buchaIcon.setImageResource(R.drawable.icon_radio_false);
            tuichaIcon.setImageResource(R.drawable.icon_radio_true);
            refundType = "2";
            amountEdit.setVisibility(View.VISIBLE);
            amountLabel.setVisibility(View.GONE);
            remarkEdit.setVisibility(View.VISIBLE);
            remarkLabel.setVisibility(View.GONE);
            return;
        }
        if (view == cancelButton) {
            // Finishes without calling setResult, so the callback from start receives a non-OK
            // code and runs onCancel.
            finish();
            return;
        }
        if (view == okButton) {
            submitRefund();
            return;
        }
        // The labels are visible only in mode "0", so tapping one asks the user to choose a type
        // first.
        if (view == amountLabel || view == remarkLabel) {
            toast("请先选择类型");
        }
    }

    /**
     * The request is sent whatever the mode, including "0". An empty or blank amount is sent as
     * "0.00", and the remark is trimmed and may be empty. Only onSucceed is overridden here, so on
     * failure this activity sets no result and stays open.
     */
    private void submitRefund() {
        EasyHttp.post(this)
                .api(new GoodsMakeUpAndRefundApi()
                        .setId(goodsInfo.getId())
                        .setSpreadStatus(refundType)
                        .setSpreadAmount(TextUtils.isEmpty(amountEdit.getText().toString().trim()) ? "0.00" : amountEdit.getText().toString().trim())
                        .setSpreadRemark(remarkEdit.getText().toString().trim())
                )
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        toast(data.getMessage());
                        // The result is set before finish so that the handler registered in start
                        // receives RESULT_OK and calls onSuccess.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

}
