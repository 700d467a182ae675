/*
 * Scans a code with the camera: onCreate builds a CodeScanner on the layout's scanner view in
 * single-scan mode with autofocus and hands decoded results to GroupClickListener. onResume starts
 * the preview and onPause releases the camera, so the camera is held only while the screen is in
 * the foreground.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.ScanMode;

import com.budiyev.android.codescanner.CodeScannerView;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public class ScanCodeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    private CodeScanner mCodeScanner;
    CodeScannerView scannerView;
    String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        this.scannerView = (CodeScannerView) findViewById(R.id.scanner_view);
        // The "type" extra is kept in a field and is null when the extra is absent.
        this.type = getIntent().getStringExtra("type");
        this.mCodeScanner = new CodeScanner(this, this.scannerView);
        this.mCodeScanner.setScanMode(ScanMode.SINGLE);
        this.mCodeScanner.setAutoFocusEnabled(true);
        GroupClickListener callback = new GroupClickListener(this, 4);
        this.mCodeScanner.setDecodeCallback(callback);
        setBarTitle(getResources().getString(R.string.add_device_txt_scan_qr));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mCodeScanner.startPreview();
    }

    @Override
    public void onPause() {
        // Scanner teardown happens before super.onPause.
        this.mCodeScanner.releaseResources();
        super.onPause();
    }
}
