/*
 * Updates the Wi-Fi info screen from request results, after first calling resetIsClick on the
 * activity for every message. Code 0 carries JSON whose result object supplies ssid, rssi, mac and
 * delayTime for four text views. Code 1 shows its text. Code 26 is one reply in a series of timed
 * pings that ends with an average. Code 10000123 clears the saved login and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

import org.json.JSONObject;

public final class WifiInfoHandler extends Handler {
    private final WifInfoActivity activity;

    public WifiInfoHandler(WifInfoActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        WifInfoActivity.resetIsClick(this.activity);
        int i = message.what;
        if (i != 0) {
            if (i != 1) {
                if (i != 26) {
                    // Shows the server text, then clears token and userId with a synchronous
                    // commit before logging out.
                    if (i == 10000123) {
                        String str = (String) message.obj;
                        activity.showToastShort(str);
                        WifInfoActivity.getSp(this.activity).edit().putString("token", "").putString("userId", "").commit();
                        com.sylator.xhouse.iot.common.utils.CommonUtils.logout(this.activity);
                    }
                } else {
                    // Each reply measures the time since lastTime, adds it to allPingTime and
                    // counts it in testnum. lastTime is then reset so the next reply measures only
                    // its own round trip, which means lastTime must be set before the first ping.
                    long currentTimeMillis = System.currentTimeMillis();
                    WifInfoActivity wifInfoActivity = this.activity;
                    long j = currentTimeMillis - wifInfoActivity.lastTime;
                    wifInfoActivity.allPingTime += j;
                    wifInfoActivity.testnum++;
                    wifInfoActivity.lastTime = System.currentTimeMillis();
                    // Each reply below testnum 5 fires another ping. After that the total divided
                    // by 5 is shown. Example: a total of 1500 ms shows "300ms".
                    if (this.activity.testnum < 5) {
                        Log.e("qingqiucishu " + this.activity.testnum, this.activity.allPingTime + "===" + j);
                        // The next ping uses codes 26 and 27 and this activity's handler, so the
                        // series continues until testnum reaches 5.
                        com.sylator.xhouse.iot.common.utils.ApiRequests.pingApp(26, 27, this.activity, WifInfoActivity.getMHandler(this.activity), WifInfoActivity.getUserId(this.activity), WifInfoActivity.getToken(this.activity), ((BaseActivity) this.activity).TAG);
                    } else {
                        // Integer division drops fractions, so a total of 1503 ms also gives 300.
                        // The unit is chosen from the last interval j: under 1000 ms the average
                        // is shown in ms, otherwise in seconds, so an average of 2400 shows
                        // "2.4s".
                        int averageMs = (int) (wifInfoActivity.allPingTime / 5);
                        if (j < 1000) {
                            WifInfoActivity.getTvSetKey5(wifInfoActivity).setText(averageMs + "ms");
                        } else {
                            WifInfoActivity.getTvSetKey5(wifInfoActivity).setText((averageMs / 1000.0d) + "s");
                        }
                    }
                }
            } else {
                String str2 = (String) message.obj;
                activity.showToastShort(str2);
            }
        } else {
            try {
                String infoJson = (String) message.obj;
                JSONObject jSONObject = new JSONObject(infoJson).getJSONObject("result");
                String optString = jSONObject.optString("ssid");
                String optString2 = jSONObject.optString("rssi");
                String optString3 = jSONObject.optString("mac");
                String optString4 = jSONObject.optString("delayTime");
                // The rssi is banded: below -88, -88 to -78, -77 to -56 and -55 to -1 each pick
                // their own label, so -60 falls in the third band. Only the first band appends its
                // label without the db wrapper, and values of 0 or above set nothing here.
                if (protocol.BleProtocolHelper.parseInt(optString2) < -88) {
                    WifInfoActivity.getTvSetKey2(activity).setText(optString2 + this.activity.getResources().getString(R.string.device_wifi_set_wifirssid1));
                } else if (protocol.BleProtocolHelper.parseInt(optString2) >= -88 && protocol.BleProtocolHelper.parseInt(optString2) < -77) {
                    WifInfoActivity.getTvSetKey2(activity).setText(optString2 + " db(" + this.activity.getResources().getString(R.string.device_wifi_set_wifirssid2) + ")");
                } else if (protocol.BleProtocolHelper.parseInt(optString2) >= -77 && protocol.BleProtocolHelper.parseInt(optString2) < -55) {
                    WifInfoActivity.getTvSetKey2(activity).setText(optString2 + " db(" + this.activity.getResources().getString(R.string.device_wifi_set_wifirssid3) + ")");
                } else if (protocol.BleProtocolHelper.parseInt(optString2) >= -55 && protocol.BleProtocolHelper.parseInt(optString2) < 0) {
                    WifInfoActivity.getTvSetKey2(activity).setText(optString2 + " db(" + this.activity.getResources().getString(R.string.device_wifi_set_wifirssid4) + ")");
                }
                // org.json's optString gives an empty string for a missing key and the text null
                // for a JSON null, so the literal null is checked and the field is cleared.
                if (optString2 == null || TextUtils.equals(optString2, "null")) {
                    WifInfoActivity.getTvSetKey2(activity).setText("");
                }
                WifInfoActivity.getTvSetKey1(activity).setText(optString);
                // delayTime always gets an ms suffix, and the checks below then clear any field
                // whose value was the text null.
                WifInfoActivity.getTvSetKey3(activity).setText(optString4 + "ms");
                WifInfoActivity.getTvSetKey4(activity).setText(optString3);
                if (optString == null || TextUtils.equals(optString, "null")) {
                    WifInfoActivity.getTvSetKey1(activity).setText("");
                }
                if (optString4 == null || TextUtils.equals(optString4, "null")) {
                    WifInfoActivity.getTvSetKey3(activity).setText("");
                }
                if (optString3 == null || TextUtils.equals(optString3, "null")) {
                    WifInfoActivity.getTvSetKey4(activity).setText("");
                }
            } catch (Exception e) {
                // Any failure here, such as a missing result object, blanks all four fields.
                Log.e("error", e.toString());
                WifInfoActivity.getTvSetKey1(activity).setText("");
                WifInfoActivity.getTvSetKey2(activity).setText("");
                WifInfoActivity.getTvSetKey3(activity).setText("");
                WifInfoActivity.getTvSetKey4(activity).setText("");
            }
        }
        super.handleMessage(message);
    }
}
