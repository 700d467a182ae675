/*
 * Sends the user to this app's store listing, choosing a store app from the device manufacturer,
 * brand and HarmonyOS build strings. When no store matches, or launching the store throws, it
 * opens the download web page in a browser instead. openAppStore is the only entry point; it does
 * nothing for a null Context.
 */
package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * App 跳转应用商店的通用工具类。
 * <p>
 * 统一处理以下商店 intent：
 * <ul>
 *   <li>小米应用商店 com.xiaomi.market</li>
 *   <li>OPPO 应用商店 com.oppo.market</li>
 *   <li>vivo 应用商店 com.vivo.market</li>
 *   <li>华为应用市场（含鸿蒙机型）com.huawei.appmarket</li>
 *   <li>Google Play 商店 com.android.vending</li>
 *   <li>浏览器 fallback（用于未匹配商店或打开商店失败）</li>
 * </ul>
 */
public abstract class AppStoreUtil {

    /** 未命中商店或打开商店失败时的统一下载 fallback 地址 */
    private static final String DEFAULT_DOWNLOAD_URL = "https://cn.line.example/app/download/download.html";

    /** 商店包名 */
    public static final String MARKET_GOOGLE = "com.android.vending";
    public static final String MARKET_XIAOMI = "com.xiaomi.market";
    public static final String MARKET_OPPO = "com.oppo.market";
    public static final String MARKET_VIVO = "com.vivo.market";
    public static final String MARKET_HUAWEI = "com.huawei.appmarket";

    /**
     * App 在商店中的包名，用于跳转到 App 的商店详情页。
     */
    private static final String STORE_APP_ID = "com.sylator.xhouse.iot";

    /**
     * 打开应用商店。
     * <p>
     * 机型与商店的映射关系：
     * <table border="1">
     *   <tr><td>harmonyos / huawei / honor</td><td>com.huawei.appmarket</td></tr>
     *   <tr><td>xiaomi / redmi / poco</td><td>com.xiaomi.market</td></tr>
     *   <tr><td>vivo</td><td>com.vivo.market</td></tr>
     *   <tr><td>oppo</td><td>com.oppo.market</td></tr>
     *   <tr><td>google / samsung</td><td>com.android.vending</td></tr>
     * </table>
     *
     * @param context Context
     */
    public static void openAppStore(Context context) {
        if (context == null) {
            return;
        }
        // Set only after startActivity returns without throwing, so it alone decides whether the
        // browser fallback runs.
        boolean wasOpened = false;
        String marketPackage = null;

        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
        String brand = Build.BRAND != null ? Build.BRAND : "";
        // Manufacturer and brand are joined and lower-cased with Locale.ROOT, so matching ignores
        // case and the device language; e.g. "Xiaomi" and "Redmi" give "xiaomi redmi".
        String vendorInfo = (manufacturer + " " + brand).toLowerCase(Locale.ROOT);
        boolean harmonyOs = false;
        // HarmonyOS counts as found when the display id, incremental version or release string
        // contains "harmony"; null fields are skipped and the first match ends the scan.
        for (String probe : new String[]{Build.DISPLAY, Build.VERSION.INCREMENTAL, Build.VERSION.RELEASE}) {
            if (probe != null && probe.toLowerCase(Locale.ROOT).contains("harmony")) {
                harmonyOs = true;
                break;
            }
        }

        // 根据系统与厂商映射商店包名
        if (harmonyOs || vendorInfo.contains("huawei") || vendorInfo.contains("honor")) {
            // Branch order settles overlaps: a HarmonyOS build maps to the Huawei store even if
            // its brand would match a later branch.
            marketPackage = MARKET_HUAWEI;
        } else if (vendorInfo.contains("xiaomi") || vendorInfo.contains("redmi") || vendorInfo.contains("poco")) {
            marketPackage = MARKET_XIAOMI;
        } else if (vendorInfo.contains("vivo")) {
            marketPackage = MARKET_VIVO;
        } else if (vendorInfo.contains("oppo")) {
            marketPackage = MARKET_OPPO;
        } else if (vendorInfo.contains("google") || vendorInfo.contains("samsung")) {
            // Google / 三星机型使用 Google Play
            marketPackage = MARKET_GOOGLE;
        }

        // 尝试通过商店 App 打开
        if (!TextUtils.isEmpty(marketPackage)) {
            try {
                Uri m = Uri.parse("market://details?id=" + STORE_APP_ID);
                Intent intent = new Intent(Intent.ACTION_VIEW, m);
                intent.setPackage(marketPackage);
                // Needed because context may not be an Activity; starting an activity from a
                // non-Activity context without this flag throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                wasOpened = true;
            } catch (Exception e) {
                // ignore, fall back
                e.printStackTrace();
            }
        }

        // fallback：用浏览器打开下载地址
        if (!wasOpened) {
            try {
                Uri web = Uri.parse(DEFAULT_DOWNLOAD_URL);
                Intent intent = new Intent(Intent.ACTION_VIEW, web);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A failure here, such as no app handling web links, is only logged, so the method
                // can end with nothing opened.
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
