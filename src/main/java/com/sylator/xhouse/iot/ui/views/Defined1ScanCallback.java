/*
 * Receives scan results for Defined1Activity and returns the first usable code to the caller,
 * closing the screen.
 */
package com.sylator.xhouse.iot.ui.views;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.ml.scan.HmsScan;

public final class Defined1ScanCallback implements OnResultCallback {
    final Defined1Activity defined1Activity;

    public Defined1ScanCallback(Defined1Activity defined1Activity) {
        this.defined1Activity=defined1Activity;
    }

    @Override
    public final void onResult(HmsScan[] result) {
        // Only result[0] is checked; a null or empty array, a null first entry or an empty
        // original value is ignored and the activity stays open.
        if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
            Intent intent=new Intent();
            // The whole HmsScan object travels as a Parcelable extra under scanResult, not only
            // its text.
            intent.putExtra("scanResult", result[0]);
            defined1Activity.setResult(Activity.RESULT_OK, intent);
            defined1Activity.finish();
        }
    }
}
