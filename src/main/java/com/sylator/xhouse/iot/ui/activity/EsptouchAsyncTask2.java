/*
 * Runs an Esptouch Wi-Fi provisioning round in the background and reports the outcome through the
 * activity's handler. doInBackground builds an EsptouchClient from the SSID, BSSID, password and
 * expected count under a lock, attaches the activity's listener and runs executeForResults.
 * onPostExecute reports a null list or a failed first result as a failure message with what 1. A
 * successful first result leads to handleEsptouchResult and a success message with what 0. A
 * cancelled first result sends nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.wifi.ClientMarker;
import com.sylator.xhouse.iot.wifi.EsptouchApi;
import com.sylator.xhouse.iot.wifi.EsptouchCallback;
import com.sylator.xhouse.iot.wifi.EsptouchClient;
import com.sylator.xhouse.iot.wifi.EsptouchResult;

import java.util.ArrayList;
import java.util.List;

public final class EsptouchAsyncTask2 extends AsyncTask<String, Void, List<ClientMarker>> {
    /**
     * Keeps the creation and publication of mEsptouchTask together as one step.
     */
    private final Object mLock = new Object();
    /**
     * Set inside the lock, then read back outside it to run the provisioning.
     */
    private EsptouchApi mEsptouchTask;
    final AddWifiSocketActivity activity;

    public EsptouchAsyncTask2(AddWifiSocketActivity addWifiSocketActivity) {
        activity = addWifiSocketActivity;
    }

    @Override
    public final List<ClientMarker> doInBackground(String... params) {
        // Declared outside the lock so the parsed count is still available when the task runs.
        int taskResultCount;
        synchronized (mLock) {
            // params must hold at least four strings in this order: SSID, BSSID, password and
            // expected result count; the SSID goes through findRawSsid first.
            final String apSsid = AddWifiSocketActivity.getWifiHelper(activity).findRawSsid(params[0]);
            final String apBssid = params[1];
            final String apPassword = params[2];
            final String taskResultCountStr = params[3];
            // A non-numeric count throws NumberFormatException here, which the try below does not
            // catch.
            taskResultCount = Integer.parseInt(taskResultCountStr);
            EsptouchClient esptouchClient = new EsptouchClient(activity, apSsid, apBssid, apPassword);
            mEsptouchTask = esptouchClient;
            EsptouchCallback esptouchCallback = AddWifiSocketActivity.getEsptouchListener(activity);
            esptouchClient._mEsptouchTask.setEsptouchListener(esptouchCallback);
        }
        List<ClientMarker> result = null;
        try {
            EsptouchClient esptouchClient = (EsptouchClient) mEsptouchTask;
            // a count of zero or less means no limit on results
            int expectCount = taskResultCount <= 0 ? Integer.MAX_VALUE : taskResultCount;
            // Any exception while running leaves result null, which onPostExecute reports as a
            // configuration failure with what 1.
            result = new ArrayList<ClientMarker>(esptouchClient._mEsptouchTask.executeForResults(expectCount));
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public final void onPostExecute(List<ClientMarker> result) {

        if (result == null) {
            CommonUtils.sendHandlerMessage(AddWifiSocketActivity.getHandler(activity), activity.getString(R.string.add_wifi_txt_config_fail_need_init), 1);
            return;
        }

        // Only the first entry decides cancelled or success, and get(0) needs at least one entry
        // in the list.
        EsptouchResult firstResult = (EsptouchResult) result.get(0);
        if (firstResult.isCancelled()) {
            return;
        }
        if (firstResult.isSuc()) {
            StringBuilder sb = new StringBuilder();
            EsptouchResult resultInList = null;
            int count = 0;
            // At most five results are written to the log text; with 7 results, count stops at 5
            // and a note adds that 2 more were not shown.
            int maxDisplayCount = 5;
            for (ClientMarker resultIter : result) {
                resultInList = (EsptouchResult) resultIter;

                sb.append("Esptouch success, bssid = "
                        + resultInList.getBssid()
                        + ",InetAddress = "
                        + resultInList.getInetAddress().getHostAddress() + "\n");

                count++;
                if (count >= maxDisplayCount)
                    break;
            }
            if (count < result.size())
                sb.append("\nthere's " + (result.size() - count)
                        + " more result(s) without showing\n");

            // resultInList is the last entry visited, at most the fifth, and that entry is the one
            // handed to handleEsptouchResult.
            if (resultInList != null) {
                Log.d(((BaseActivity) activity).TAG, "onPostExecute: " + sb.toString());
                AddWifiSocketActivity.handleEsptouchResult(activity, resultInList);
                CommonUtils.sendHandlerMessage(AddWifiSocketActivity.getHandler(activity), activity.getString(R.string.ykwifi_config_txt_msg_s), 0);
            } else {
                CommonUtils.sendHandlerMessage(AddWifiSocketActivity.getHandler(activity), activity.getString(R.string.add_wifi_txt_config_fail_need_init), 1);
            }
        } else {
            CommonUtils.sendHandlerMessage(AddWifiSocketActivity.getHandler(activity), activity.getString(R.string.add_wifi_txt_config_fail_need_init), 1);
        }


    }

    @Override
    public final void onPreExecute() {

        // Runs on the UI thread before doInBackground starts.
        activity.isStartTimer();

    }
}
