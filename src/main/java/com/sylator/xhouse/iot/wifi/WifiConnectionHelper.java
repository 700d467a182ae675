/*
 * Reads the SSID and BSSID of the current Wi-Fi connection through WifiManager and
 * ConnectivityManager. The SSID and BSSID getters return null unless the Wi-Fi NetworkInfo reports
 * a connection. findRawSsid starts a scan and polls the results briefly to get the SSID's raw
 * bytes, falling back to the given string.
 */
package com.sylator.xhouse.iot.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class WifiConnectionHelper {
    private final Context mContext;

    public WifiConnectionHelper(Context context) {
        mContext = context;
    }


    /**
     * Returns null when WifiInfo is null, or when the Wi-Fi NetworkInfo is null or not connected;
     * otherwise returns the BSSID exactly as WifiInfo reports it.
     */
    public final String getBssid() {
        String bssid         = null;
        WifiManager wifiMgr  = (WifiManager) mContext.getSystemService("wifi");
        WifiInfo wifiInfo    = wifiMgr.getConnectionInfo();
        if ( wifiInfo != null ) {
            ConnectivityManager cm   = (ConnectivityManager) mContext.getSystemService("connectivity");
            NetworkInfo info         = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((info == null || !info.isConnected())) {
                return bssid;
            }
            bssid = wifiInfo.getBSSID();
        }
        return bssid;

    }

    public final String getSsid() {
        String ssid          = null;
        WifiManager wifiMgr  = (WifiManager) mContext.getSystemService("wifi");
        WifiInfo wifiInfo    = wifiMgr.getConnectionInfo();
        if ( wifiInfo != null  ) {
            ConnectivityManager cm   = (ConnectivityManager) mContext.getSystemService("connectivity");
            NetworkInfo info         = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((info == null || !info.isConnected())) {
                return ssid;
            }

            int len = wifiInfo.getSSID().length();
            // strip the surrounding quotes the system adds to UTF-8 SSIDs
            if ( wifiInfo.getSSID().startsWith("\"" ) && wifiInfo.getSSID().endsWith( "\"" ) ) {
                // For "Home" with quotes (length 6), len becomes 5 and substring(1, 5) yields
                // Home.
                len--;
                ssid = wifiInfo.getSSID().substring( 1, len );
            } else {
                ssid = wifiInfo.getSSID();
            }
        }
        return ssid;

    }

    // Scans for up to about 100 ms and reads the raw SSID bytes of the matching network via reflection
    public final String findRawSsid(String ssid) {
        // Starts as the given SSID so it is returned unchanged if no scan result matches or the
        // reflection fails.
        String rawSsid = ssid;
        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        wifi.startScan();

        try {
            long startTimestamp = System.currentTimeMillis();
            boolean isFound = false;
            // Each pass sleeps 20 ms before reading results, and the condition is only checked
            // afterwards, so the results are read at least once.
            do {
                Thread.sleep(20);
                List<ScanResult> scanResultList = wifi.getScanResults();
                for (ScanResult scanResult : scanResultList) {
                    if (scanResult.SSID == null) {
                        continue;
                    }
                    String oldFormat = scanResult.SSID;
                    if (oldFormat.equals(ssid)) {
                        isFound = true;
                        try {
                            // Reads ScanResult's wifiSsid field and calls its getOctets method by
                            // reflection; any exception leaves rawSsid as the given ssid.
                            Field unicodeSsid = ScanResult.class.getDeclaredField("wifiSsid");
                            unicodeSsid.setAccessible(true);
                            Class wifiSsidClass = unicodeSsid.getType();
                            Object wifiSsid = unicodeSsid.get(scanResult);
                            Method getBytesMethod = wifiSsidClass.getDeclaredMethod("getOctets");
                            byte[] raw = (byte[]) getBytesMethod.invoke(wifiSsid);
                            // ISO-8859-1 maps each byte to exactly one char, so a two-byte UTF-8
                            // character becomes two chars.
                            rawSsid = new String(raw, "ISO-8859-1");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Leaves only the for loop; the while condition then stops polling because
                        // isFound is set, even if the reflection failed.
                        break;
                    }
                }
            } while (System.currentTimeMillis() - startTimestamp < 100 && !isFound);
        } catch (InterruptedException e) {
            // ignore
        }
        return rawSsid;
    }
}
