package com.huawei.hms.hmsscankit;

import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsBuildBitmapOption;

/**
 * Stand-in for the scan SDK's entry point (ScanUtil): the SDK's code writer is not here, so no code
 * can be drawn and building one fails.
 */
public class ScanUtil {

    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option)
            throws WriterException {
        throw new WriterException("no code writer in this build");
    }
}
