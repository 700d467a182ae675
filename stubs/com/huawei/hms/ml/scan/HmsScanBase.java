package com.huawei.hms.ml.scan;

/**
 * Stand-in for the scan SDK's scan result base (HmsScanBase): the code type constants.
 */
public class HmsScanBase {

    public static final int QRCODE_SCAN_TYPE = 1;
}
