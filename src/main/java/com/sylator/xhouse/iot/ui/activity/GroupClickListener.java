package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

/**
 * Decode callback of the QR scan screen: hands the decoded text back to the caller under
 * "scanResult" and closes the scanner. The scanner calls it on a worker thread, so the result is
 * posted to the UI thread. The scan screen passes type 4; the callback has one behaviour for it.
 */
public final class GroupClickListener implements DecodeCallback {
    final ScanCodeActivity activity;

    public GroupClickListener(ScanCodeActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void onDecoded(Result result) {
        final String text = result.getText();
        activity.runOnUiThread(() -> {
            Intent intent = new Intent();
            intent.putExtra("scanResult", text);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        });
    }
}
