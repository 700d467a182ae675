package com.sylator.xhouse.iot.common.utils;

import com.cydara.utils.SignUtil;

/**
 * Clock and signature values for the cloud's request headers and signed links. Times are Unix
 * seconds from this phone's clock; callers subtract the stored "timeDiff" themselves. A signature
 * is the lowercase SHA-256 hex of the signed text.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static long getUnixTime() {
        return System.currentTimeMillis() / 1000;
    }

    public static long getTimeStamp() {
        return getUnixTime();
    }

    public static long currentTimestamp() {
        return getUnixTime();
    }

    /** The phone's own time, sent as "phoneTime" beside the corrected timestamp. */
    public static long getCurrentTime() {
        return getUnixTime();
    }

    /** Signs a request's timestamp together with its one-time nonce. */
    public static String signWithSecret(long timestamp, String nonce) {
        return SignUtil.shaEnc256(timestamp + nonce);
    }

    /** Signs a timestamp alone, for the signed query strings of web links and device calls. */
    public static String signTimestamp(long timestamp) {
        return SignUtil.shaEnc256(String.valueOf(timestamp));
    }

    public static String getSignature(long timestamp) {
        return signTimestamp(timestamp);
    }

    public static String sign(long timestamp) {
        return signTimestamp(timestamp);
    }
}
