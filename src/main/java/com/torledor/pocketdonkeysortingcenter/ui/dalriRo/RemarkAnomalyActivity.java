/*
 * Lets the user type a description of an anomaly for one shelf lot and submit it. start() carries
 * the lot code in the intent. A text watcher keeps a live "n/100" character counter. The OK button
 * checks that the trimmed text is not blank before posting the lot code and the trimmed remark. On
 * success the page shows the server's message and closes.
 */
package com.torledor.pocketdonkeysortingcenter.ui.dalriRo;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeButton;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.RemarkAnomalyApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;

/**
 * 填写异常情况
 */
public final class RemarkAnomalyActivity extends AppActivity {

    /**
     * Same extra name that start() writes, so initData reads back the lot code passed in.
     */
    private static final String SHELF_LOT_KEY = "shelfLot";

    private String shelfLot = "";

    private AppCompatEditText remarkEdit;

    private AppCompatTextView countText;

    private ShapeButton okButton;

    public static void start(Context context, String shelfLot){
        Intent intent = new Intent(context, RemarkAnomalyActivity.class);
        intent.putExtra(SHELF_LOT_KEY ,shelfLot);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remark_anomaly;
    }

    @Override
    public void initData() {
        // remarkEdit is used right after this, so initView must already have bound it.
        shelfLot = getString(SHELF_LOT_KEY);
        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts the untrimmed text, spaces included, so "ab " shows "3/100"
                // even though only "ab" would be sent.
                if(!TextUtils.isEmpty(remarkEdit.getText().toString())){
                    countText.setText(remarkEdit.getText().toString().length()+"/100");
                }else{
                    countText.setText("0/100");
                }
            }
        });
    }

    @Override
    public void initView() {
        remarkEdit = findViewById(R.id.et_remark);
        countText = findViewById(R.id.tv_tip);
        //ok按钮
        okButton = findViewById(R.id.btn_ok);
        setOnClickListener(okButton);
    }

    @Override
    public void onClick(View v) {
        if(v == okButton){
            // Text made only of spaces counts as empty here, so it triggers the prompt instead of
            // a request.
            if(TextUtils.isEmpty(remarkEdit.getText().toString().trim())){
                toast("请输入异常情况描述");
            }else{
                submitRemark();
            }
        }
    }

    /**
     * 提交备注
     */
    private void submitRemark(){
        // The remark is trimmed again at send time, so leading and trailing spaces never reach the
        // server.
        EasyHttp.post(this)
                .api(new RemarkAnomalyApi().setShelfLot(shelfLot).setRemark(remarkEdit.getText().toString().trim()))
                .request(new HttpCallback<HttpData<Void>>(this){

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        // Success only shows the server's own message before closing; the typed
                        // text is not saved anywhere on this page.
                        toast(result.getMessage());
                        finish();
                    }
                });
    }
}
