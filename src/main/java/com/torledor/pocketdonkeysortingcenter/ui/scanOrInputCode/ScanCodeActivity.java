package com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import app.sorting.core.activity.AppActivity;

import b.b.k0;

import c.m.a.l;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.torledor.pocketdonkeysortingcenter.R;

/**
 * <pre>
 *
 *     desc   : 二维码扫描
 *
 * </pre>
 */
public final class ScanCodeActivity extends AppActivity {

    private DecoratedBarcodeView barcodeView;
    private l captureManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    public void initViews() {
        barcodeView = findViewById(R.id.dbv_custom);
    }

    @Override
    public void initData() {
        captureManager = new l(getActivity(), barcodeView);
        // Passes the launching intent and its extras so the caller configures the scan. The
        // capture starts right after.
        captureManager.n(getIntent(), getIntent().getExtras());
        captureManager.i();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.y();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.w();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.v();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.z(outState);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onRequestPermissionsResult(int requestCode, @k0 String[] permissions, @k0 int[] grantResults) {
        // Permission results go only to captureManager. Super is not called, which the lint
        // suppression allows.
        captureManager.x(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view sees each key first. Only keys it does not consume reach the default
        // handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
