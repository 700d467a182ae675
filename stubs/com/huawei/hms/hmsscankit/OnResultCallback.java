package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Stand-in for the scan SDK's result callback (OnResultCallback).
 */
public interface OnResultCallback {

    void onResult(HmsScan[] result);
}
