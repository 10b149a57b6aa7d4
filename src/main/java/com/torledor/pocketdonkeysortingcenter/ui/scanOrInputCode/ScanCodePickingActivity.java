/*
 * A barcode scanning screen for picking that also offers manual code entry. Like the plain
 * scanner, it runs a CaptureManager over the barcode view and forwards lifecycle, state and
 * permission callbacks to it. initData also reads intentType and mId, using the type to choose the
 * title. The input button opens ScanInputCodePickingActivity with those values. returnResult wraps
 * a code in a ScanResult, returns it as JSON under SCAN_RESULT with RESULT_OK, and finishes.
 */
package com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import app.sorting.core.order.model.ScanResult;

import androidx.annotation.NonNull;

import c.r.a.i.scanpicking.ScanCodeInputListener;
import com.hjq.gson.factory.GsonFactory;
import com.journeyapps.barcodescanner.CaptureManager;

import com.hjq.shape.view.ShapeButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.torledor.pocketdonkeysortingcenter.R;

/**
 * <pre>
 *
 *     desc   : 二维码扫描
 *
 * </pre>
 */
public final class ScanCodePickingActivity extends AppActivity {

    private DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;

    /**
     * Defaults to 1 when the extra is absent. A value of 3 selects the pick-up title, and any
     * other value selects the picking title.
     */
    private int intentType = 1;
    private String pickingId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code_picking;
    }

    @Override
    public void initView() {
        barcodeView = findViewById(R.id.dbv_custom);
        inputButton = findViewById(R.id.btn_input);
        setOnClickListener(inputButton);
    }

    @Override
    public void initData() {
        intentType = getInt("intentType",1);
        pickingId = getString("mId");
        if (3 == intentType) {
            setTitle("扫码取货");
        } else {
            setTitle("扫码拣货");
        }
        // barcodeView from initView must already be set when the manager is built.
        captureManager = new CaptureManager(getActivity(), barcodeView);
        captureManager.initializeFromIntent(getIntent(), getIntent().getExtras());
        captureManager.decode();
    }

    private ShapeButton inputButton;

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == inputButton) {
            // Passes the current type and id along with a listener built from this activity.
            ScanInputCodePickingActivity.start(this, intentType, pickingId, new ScanCodeInputListener(this));
        }
    }

    /**
     * The given code is stored as the shelf code, with a fixed id of -100 and an empty code. The
     * caller receives the object, serialized by the shared Gson instance, under the SCAN_RESULT
     * extra.
     */
    public void returnResult(String code) {
        ScanResult scanResult = new ScanResult();
        scanResult.setId("-100");
        scanResult.setCode("");
        scanResult.setShelfCode(code);
        setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", GsonFactory.getSingletonGson().toJson(scanResult)));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded only to CaptureManager, without the super call.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to the barcode view first, and default handling runs only when it does not
        // consume them.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
