package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;

import b2.f_2;

import com.budiyev.android.codescanner.CodeScannerView;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

/**
 * QR scan screen. The scanner is set up in onCreate, started in onResume and stopped in onPause.
 */
public class ScanCodeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    private f_2 mCodeScanner;
    CodeScannerView scannerView;
    String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        this.scannerView = (CodeScannerView) findViewById(R.id.scanner_view);
        // May be null when the caller passes no "type" extra.
        this.type = getIntent().getStringExtra("type");
        this.mCodeScanner = new f_2(this, this.scannerView);
        this.mCodeScanner.A = 1;
        this.mCodeScanner.c(true);
        f_2 codeScanner = this.mCodeScanner;
        // The callback is stored and forwarded inside one synchronized block on the scanner's
        // lock, so both happen together.
        GroupClickListener callback = new GroupClickListener(this, 4);
        synchronized (codeScanner.a) {
            codeScanner.l = callback;
            if (codeScanner.o && codeScanner.m != null) {
                codeScanner.m.b.e = callback;
            }
        }
        setBarTitle(getResources().getString(R.string.add_device_txt_scan_qr));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so scanning restarts after returning to the
        // screen.
        this.mCodeScanner.f();
    }

    @Override
    public void onPause() {
        // Scanner teardown happens before super.onPause and only when flag o is set.
        f_2 codeScanner = this.mCodeScanner;
        if (codeScanner.o) {
            if (codeScanner.t && codeScanner.o && codeScanner.t) {
                codeScanner.e.removeCallback(codeScanner.f);
                codeScanner.h(false);
            }
            codeScanner.a();
        }
        super.onPause();
    }
}
