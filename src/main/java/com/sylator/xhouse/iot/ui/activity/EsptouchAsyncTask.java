/*
 * Runs an Esptouch Wi-Fi provisioning round off the main thread and reports the outcome to the
 * Wi-Fi add activity's handler. doInBackground builds the client under mLock from four string
 * arguments and blocks on executeForResults. onPostExecute then reads the result list on the main
 * thread. On success it stores a result and sends code 0 with a success text. On failure it sends
 * code 1 with a text asking for a reset.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.wifi.EsptouchApi;
import com.sylator.xhouse.iot.wifi.EsptouchClient;
import com.sylator.xhouse.iot.wifi.EsptouchResult;

import java.util.Iterator;
import java.util.List;

public final class EsptouchAsyncTask extends AsyncTask {
    /**
     * Holds the client for the current run. It is assigned inside the lock and cast back to
     * EsptouchClient in the try block.
     */
    private EsptouchApi mEsptouchTask;
    private final Object mLock;
    final AddWifiDeviceActivity activity;

    public EsptouchAsyncTask(AddWifiDeviceActivity activity) {
        super();
        this.activity = activity;
        this.mLock = new Object();
    }

    @Override
    public Object doInBackground(Object[] params) {
        // Parameter order is SSID, password, BSSID, then a count string read with
        // Integer.parseInt.
        String[] args = (String[]) params;
        int timeoutMillisecond;
        List result;
        synchronized(this.mLock) {
            // The SSID argument goes through the activity's Wi-Fi helper findRawSsid before it
            // reaches the client.
            String apSsid = AddWifiDeviceActivity.getWifiAdmin(this.activity).findRawSsid(args[0]);
            String apPassword = args[1];
            String apBssid = args[2];
            timeoutMillisecond = Integer.parseInt(args[3]);
            EsptouchClient esptouchClient = new EsptouchClient(this.activity, apSsid, apPassword, apBssid);
            this.mEsptouchTask = esptouchClient;
            // The activity's listener is attached before executeForResults is called.
            esptouchClient._mEsptouchTask.setEsptouchListener(AddWifiDeviceActivity.getMyListener(this.activity));
            result = null;
        }

        try {
            EsptouchClient esptouchClient = (EsptouchClient) this.mEsptouchTask;
            // zero or less means no limit on the number of results
            int expectCount = timeoutMillisecond <= 0 ? Integer.MAX_VALUE : timeoutMillisecond;
            // If this throws, the exception is swallowed and result stays null, which
            // onPostExecute reports as failure code 1.
            result = esptouchClient._mEsptouchTask.executeForResults(expectCount);
        } catch(Exception exception) {
        }

        return result;
    }

    @Override
    public void onPostExecute(Object o) {
        List result = (List) o;
        if(result != null) {
            // Only the first entry's cancelled and successful flags choose the branch. A cancelled
            // first result sends no message at all.
            EsptouchResult firstResult = (EsptouchResult) result.get(0);
            if(!firstResult.isCancelled()) {
                if(firstResult.isSuccessful()) {
                    StringBuilder sb = new StringBuilder();
                    EsptouchResult single = null;
                    int count = 0;
                    Iterator iterator = result.iterator();

                    while(iterator.hasNext()) {
                        single = (EsptouchResult) iterator.next();
                        sb.append("Esptouch success, bssid = " + single.getBssid() + ",InetAddress = " + single.getInetAddress().getHostAddress() + "\n");
                        ++count;
                        // At most five results are logged. For example, seven results log five
                        // lines plus a note of 2 more.
                        if(count >= 5) {
                            break;
                        }
                    }

                    if(count < result.size()) {
                        sb.append("\nthere\'s " + (result.size() - count) + " more result(s) without showing\n");
                    }

                    // single ends as the last result appended, and that result is the one stored
                    // on the activity.
                    if(single != null) {
                        Log.d(this.activity.TAG, "onPostExecute: " + sb.toString());
                        AddWifiDeviceActivity.setEsptouchResult(this.activity, single);
                        CommonUtils.sendHandlerMessage(AddWifiDeviceActivity.getHandler(this.activity), this.activity.getString(R.string.ykwifi_config_txt_msg_s), 0);
                    }else{
                        CommonUtils.sendHandlerMessage(AddWifiDeviceActivity.getHandler(this.activity), this.activity.getString(R.string.add_wifi_txt_config_fail_need_init), 1);
                    }
                } else if(AddWifiDeviceActivity.getTimeCount(this.activity) != null && this.activity.timer != null) {
                    CommonUtils.sendHandlerMessage(AddWifiDeviceActivity.getHandler(this.activity), this.activity.getString(R.string.add_wifi_txt_config_fail_need_init), 1);
                }
            }
        } else {
            CommonUtils.sendHandlerMessage(AddWifiDeviceActivity.getHandler(this.activity), this.activity.getString(R.string.add_wifi_txt_config_fail_need_init), 1);
        }

    }

    @Override
    public void onPreExecute() {
        Log.d(this.activity.TAG, "onPreExecute: EsptouchAsyncTask3");
    }
}
