/*
 * Hosts a barcode camera view whose decoding is run by the ZXing embedded CaptureManager. initView
 * finds the view, and initData builds the manager from the intent and starts decoding. Each
 * lifecycle, state-saving and permission callback is forwarded to the manager so its camera
 * handling follows this activity.
 */
package com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import com.torledor.pocketdonkeysortingcenter.app.AppActivity;

import androidx.annotation.NonNull;

import com.journeyapps.barcodescanner.CaptureManager;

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
    private CaptureManager captureManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    public void initView() {
        barcodeView = findViewById(R.id.dbv_custom);
    }

    @Override
    public void initData() {
        // Needs barcodeView, so initView must run first. The manager reads its scan options from
        // the intent and its extras.
        captureManager = new CaptureManager(getActivity(), barcodeView);
        captureManager.initializeFromIntent(getIntent(), getIntent().getExtras());
        captureManager.decode();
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
        // The permission result goes only to CaptureManager, without the super call; the lint
        // suppression covers that.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets each key first, and default handling runs only when it does not
        // consume the key.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
