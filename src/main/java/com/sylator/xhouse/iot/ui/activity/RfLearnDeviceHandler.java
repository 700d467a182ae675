/*
 * Applies the outcomes of the RF learn flow to RfLearnDeviceActivity on the handler's thread,
 * choosing the action by msg.what. Reply 0 stores the returned device id and starts the activity's
 * timer, and reply 2 cancels that timer and stores the device list parsed by Gson. Error and empty
 * results re-enable the learn button, restore its background and hide the loading view. Codes 3, 4
 * and 5 close the activity, and 10000123 clears the saved token and user id and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class RfLearnDeviceHandler extends Handler {
    final RfLearnDeviceActivity activity;

    public RfLearnDeviceHandler(RfLearnDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // isclick is reset only by replies 0 and 1, not by 2, 3 or the others.
                this.activity.isclick = false;
                String result = (String) msg.obj;
                try {
                    // The reply must hold {"result":{"deviceId":...}}. If parsing fails, the learn
                    // button is restored and the loading view hidden, and the return skips super.handleMessage.
                    JSONObject jsonObj = new JSONObject(result);
                    JSONObject jsonObj1 = jsonObj.getJSONObject("result");
                    long device = jsonObj1.getLong("deviceId");
                    RfLearnDeviceActivity.setDeviceId(this.activity, device);
                    // On success the button is not re-enabled and the loading view stays visible;
                    // break leads on to super.handleMessage.
                    this.activity.startTimer();
                    break;
                } catch (Exception e) {
                    // The button restore is the same three-step reset used in cases 1, 2 and 3:
                    // enable, restore the background, hide the loading view.
                    RfLearnDeviceActivity.getLearnButton(this.activity).setEnabled(true);
                    RfLearnDeviceActivity.getLearnButton(this.activity).setBackgroundResource(R.drawable.wifi_add_btn_bg);
                    e.printStackTrace();
                    RfLearnDeviceActivity.getLoadingView(this.activity).setVisibility(View.GONE);
                    return;
                }
            case 1:
                // Error reply: msg.obj holds the text shown in the toast.
                this.activity.isclick = false;
                RfLearnDeviceActivity.getLearnButton(this.activity).setEnabled(true);
                RfLearnDeviceActivity.getLearnButton(this.activity).setBackgroundResource(R.drawable.wifi_add_btn_bg);
                this.activity.showToastShort((String) msg.obj);
                RfLearnDeviceActivity.getLoadingView(this.activity).setVisibility(View.GONE);
                break;
            case 2:
                // The timer is cancelled before parsing, so an empty or unreadable result still
                // stops it. An empty "result" restores the button and hides the loading view
                // before returning.
                RfLearnDeviceActivity.cancelTimer(this.activity);
                String msgresult = (String) msg.obj;
                try {
                    String deviceInfo = new JSONObject(msgresult).getString("result");
                    if (deviceInfo == null || "".equals(deviceInfo)) {
                        RfLearnDeviceActivity.getLearnButton(this.activity).setEnabled(true);
                        RfLearnDeviceActivity.getLearnButton(this.activity).setBackgroundResource(R.drawable.wifi_add_btn_bg);
                        RfLearnDeviceActivity.getLoadingView(this.activity).setVisibility(View.GONE);
                        return;
                    }
                    // The empty list is replaced at once by the Gson result.
                    // PropertyVoListTypeToken supplies the generic list type, because List.class
                    // alone would not tell Gson the element type.
                    List deviceVoList = new ArrayList();
                    deviceVoList = (List) RfLearnDeviceActivity.getGson(this.activity).fromJson(deviceInfo, new PropertyVoListTypeToken(this).getType());
                    // A successful parse ends with break, so the button stays disabled and the
                    // loading view stays shown here as well.
                    RfLearnDeviceActivity.setDeviceList(this.activity, deviceVoList);
                    break;
                } catch (Exception e2) {
                    RfLearnDeviceActivity.getLearnButton(this.activity).setEnabled(true);
                    RfLearnDeviceActivity.getLearnButton(this.activity).setBackgroundResource(R.drawable.wifi_add_btn_bg);
                    e2.printStackTrace();
                    RfLearnDeviceActivity.getLoadingView(this.activity).setVisibility(View.GONE);
                    return;
                }
            // Case 3 shows the message, restores the UI and closes the activity, but unlike case 1
            // it leaves isclick unchanged.
            case 3:
                result = (String) msg.obj;
                this.activity.showToastShort(result);
                RfLearnDeviceActivity.getLoadingView(this.activity).setVisibility(View.GONE);
                RfLearnDeviceActivity.getLearnButton(this.activity).setEnabled(true);
                RfLearnDeviceActivity.getLearnButton(this.activity).setBackgroundResource(R.drawable.wifi_add_btn_bg);
                this.activity.finish();
                break;
            // Code 4 closes the activity without a message. Code 5 shows msg.obj first and then
            // closes it.
            case 4:
                this.activity.finish();
                break;
            case 5:
                result = (String) msg.obj;
                this.activity.showToastShort(result);
                this.activity.finish();
                break;
            // commit writes synchronously, so the empty token and userId are stored before
            // CommonUtils.logout runs.
            case 10000123:
                result = (String) msg.obj;
                Toast.makeText(this.activity, result, Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor editor2 = RfLearnDeviceActivity.getSharedPrefs(this.activity).edit();
                editor2.putString("token", "");
                editor2.putString("userId", "");
                editor2.commit();
                CommonUtils.logout(this.activity);
                break;
        }
        // Every case that ends with break reaches this call. The early returns in cases 0 and 2
        // skip it.
        super.handleMessage(msg);
    }
}
