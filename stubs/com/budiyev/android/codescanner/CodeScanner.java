package com.budiyev.android.codescanner;

import android.content.Context;

/**
 * Stand-in for the code scanner library's scanner: holds its settings and the preview state of
 * the view it drives. No camera is opened, so the decode callback is never told of a code.
 */
public class CodeScanner {

    private final Context context;
    private final CodeScannerView scannerView;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView scannerView) {
        this.context = context;
        this.scannerView = scannerView;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
        this.autoFocusEnabled = autoFocusEnabled;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void releaseResources() {
        previewActive = false;
    }
}
