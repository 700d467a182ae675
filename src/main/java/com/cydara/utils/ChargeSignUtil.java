/*
 * Builds signed request parameters. signData puts together fixed fields, a timestamp and a nonce.
 * getSignToken sorts any parameter map by key, joins the pairs that have a value as key=value&,
 * appends the secret, and returns the lowercase hex MD5 of that text. The map from signData can be
 * passed straight to getSignToken.
 */
package com.cydara.utils;

import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签名方法
 *
 */
public class ChargeSignUtil {

    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * 创建[0,1000)中随机数
     */
    public static String createRandomData() {
        SecureRandom rand = new SecureRandom();
        // nextInt(1000) yields 0 to 999 with no zero padding, so the text is one to three digits
        // long.
        return rand.nextInt(1000) + "";
    }

    /**
     * md5加密算法
     */
    private static String getMD5Value(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes());
            // Signum 1 makes the digest read as non-negative, and %032x pads with leading zeros,
            // so the hex is always 32 characters even when the first digest byte is below 0x10.
            BigInteger bi = new BigInteger(1, digest);
            String hex = String.format("%032x", bi);
            return hex;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 签名方法
     */
    public static String getSignToken(Map<String, String> map) {
        try {
            List<Map.Entry<String, String>> infoIds =
                    new ArrayList<Map.Entry<String, String>>(map.entrySet());
            // 对所有传入的参数按照字段名的 ASCII 码从小到大排序
            Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    // String compareTo orders by UTF-16 code unit, which equals ASCII order for
                    // ASCII keys. A null key makes this throw, and the catch below turns that into
                    // a null result.
                    return (o1.getKey()).toString().compareTo(o2.getKey());
                }
            });
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> item : infoIds) {
                if (item.getKey() != null) {
                    String key = item.getKey();
                    String val = item.getValue();
                    // Null or empty values drop the whole pair, key included. For example, {b="",
                    // a="1"} gives "a=1&" before the secret.
                    if (!TextUtils.isEmpty(val))
                        stringBuilder.append(key + "=" + val + "&");
                }
            }
            // 应用密钥
            stringBuilder.append(APP_SECRET);
            // The trailing & after the last pair is kept, so the secret follows it directly.
            return getMD5Value(stringBuilder.toString());
        } catch (Exception e) {
            return null;
        }
    }

    // 组织数据
    public static Map<String, String> signData() {
        Map<String, String> signParams = new HashMap<String, String>();
        signParams.put("app_key", APP_KEY);
        signParams.put("format", "json");
        signParams.put("version", "v2");
        signParams.put("timestamp", System.currentTimeMillis() + "");
        // The nonce joins the millisecond time and the random digits as text, so time 123 with
        // random 42 gives "12342". The clock is read again here, so the nonce can differ from the
        // timestamp.
        signParams.put("nonce", System.currentTimeMillis() + ChargeSignUtil.createRandomData());
        return signParams;
    }

}
