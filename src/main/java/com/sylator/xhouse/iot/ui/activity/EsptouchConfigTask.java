/*
 * Runs one ESPTouch Wi-Fi provisioning round in the background for AddWifiDeviceThirdActivity and
 * reports failures to the activity's handler. doInBackground takes four strings: SSID, password,
 * BSSID and a result count. It builds an EsptouchClient with the activity's listener attached and
 * blocks on executeForResults. onPostExecute then inspects the returned list on the UI thread. It
 * either logs up to five successful devices or sends the config-fail string as message 1. mLock
 * guards creating the client and storing it in mEsptouchTask.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.wifi.EsptouchApi;
import com.sylator.xhouse.iot.wifi.EsptouchCallback;
import com.sylator.xhouse.iot.wifi.EsptouchClient;
import com.sylator.xhouse.iot.wifi.EsptouchResult;

import java.util.List;

public final class EsptouchConfigTask extends AsyncTask {
    private final Object mLock = new Object();
    private EsptouchApi mEsptouchTask;
    final AddWifiDeviceThirdActivity wifiActivity;

    public EsptouchConfigTask(AddWifiDeviceThirdActivity addWifiDeviceThirdActivity) {
        wifiActivity = addWifiDeviceThirdActivity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] strArr = (String[]) params;
        int parseInt;
        List list;
        synchronized (mLock) {
            // The first parameter is passed through the activity's SSID encoder findRawSsid before
            // use, instead of being used as given.
            String ssid = AddWifiDeviceThirdActivity.getSsidEncoder(wifiActivity).findRawSsid(strArr[0]);
            String password = strArr[1];
            String bssid = strArr[2];
            // A non-numeric fourth parameter throws NumberFormatException here, before the try
            // block below.
            parseInt = Integer.parseInt(strArr[3]);
            EsptouchClient esptouchClient = new EsptouchClient(wifiActivity, ssid, password, bssid);
            mEsptouchTask = esptouchClient;
            EsptouchCallback esptouchCallback = AddWifiDeviceThirdActivity.getEsptouchCallback(wifiActivity);
            esptouchClient._mEsptouchTask.setEsptouchListener(esptouchCallback);
            // list starts as null, so an exception from executeForResults returns null, which
            // onPostExecute reports as a failure.
            list = null;
        }
        try {
            EsptouchClient esptouchClient2 = (EsptouchClient) mEsptouchTask;
            // A non-positive count means no limit on the number of results
            if (parseInt <= 0) {
                // Example: a count of "0" or "-3" becomes Integer.MAX_VALUE, while "2" stays 2.
                parseInt = Integer.MAX_VALUE;
            }
            list = esptouchClient2._mEsptouchTask.executeForResults(parseInt);
            return list;
        } catch (Exception e) {
            return list;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        List list = (List) result;
        if (list != null) {
            int count = 0;
            // Only the first result picks the branch. If it failed, nothing is sent. If it
            // succeeded, the results are summarised in the log. Otherwise the fail message is sent
            // only when both the getTimer accessor and the timer field are non-null.
            EsptouchResult firstResult = (EsptouchResult) list.get(0);
            if (!firstResult.isFailed()) {
                if (firstResult.isSuccess()) {
                    StringBuilder sb = new StringBuilder();
                    EsptouchResult lastResult = null;
                    for (Object item : list) {
                        lastResult = (EsptouchResult) item;
                        sb.append("Esptouch success, bssid = " + lastResult.getBssid() + ",InetAddress = " + lastResult.getInetAddress().getHostAddress() + "\n");
                        count++;
                        // The summary stops after five entries. With eight results, five are
                        // listed and the next line adds "there's 3 more result(s) without
                        // showing".
                        if (count >= 5) {
                            break;
                        }
                    }
                    if (count < list.size()) {
                        sb.append("\nthere's " + (list.size() - count) + " more result(s) without showing\n");
                    }
                    Log.e("result", sb.toString());
                    if (lastResult != null) {
                        Log.e(((BaseActivity) wifiActivity).TAG, "onPostExecutesss: " + sb.toString());
                        Log.e(((BaseActivity) wifiActivity).TAG, "onPostExecutesss: " + lastResult.getBssid());
                    } else {
                        AddWifiDeviceThirdActivity addWifiDeviceThirdActivity2 = wifiActivity;
                        CommonUtils.sendHandlerMessage(AddWifiDeviceThirdActivity.getHandler(addWifiDeviceThirdActivity2), addWifiDeviceThirdActivity2.getString(R.string.add_wifi_txt_config_fail_need_init), 1);
                    }
                } else if (AddWifiDeviceThirdActivity.getTimer(wifiActivity) != null && wifiActivity.timer != null) {
                    AddWifiDeviceThirdActivity addWifiDeviceThirdActivity3 = wifiActivity;
                    CommonUtils.sendHandlerMessage(AddWifiDeviceThirdActivity.getHandler(addWifiDeviceThirdActivity3), addWifiDeviceThirdActivity3.getString(R.string.add_wifi_txt_config_fail_need_init), 1);
                }
            }
        } else {
            // A null list, as returned after an exception in doInBackground, is reported with the
            // same fail message and code 1.
            AddWifiDeviceThirdActivity addWifiDeviceThirdActivity4 = wifiActivity;
            CommonUtils.sendHandlerMessage(AddWifiDeviceThirdActivity.getHandler(addWifiDeviceThirdActivity4), addWifiDeviceThirdActivity4.getString(R.string.add_wifi_txt_config_fail_need_init), 1);
        }
    }

    @Override
    public final void onPreExecute() {
        Log.d(((BaseActivity) wifiActivity).TAG, "onPreExecute: EsptouchAsyncTask3");
    }
}
