/*
 * Handles results on the light device screen, switching on message.what. Code 0 loads the full
 * device record: it stores primaryUser in preferences, parses the device and its operation log
 * with Gson, fills the log list, and rebuilds the maps from key name to key code and to key status
 * before redrawing. Code 2 triggers a status refresh when a control reply reports success, and
 * code 10 applies a status-only update. Codes 10 and 11 reset the activity's time count when
 * isNeedRound says so. Parse failures in codes 0 and 2 are reposted as code 3, and code 10000123
 * clears the saved login and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfDeviceInfo;
import com.sylator.xhouse.iot.entity.ZigbeeDeviceKeyVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import java.util.List;

import org.json.JSONObject;

public final class LightOneZbHandler extends Handler {
    final LightOneZbActivity activity;

    public LightOneZbHandler(LightOneZbActivity lightOneZbActivity) {
        this.activity = lightOneZbActivity;
    }

    @Override
    public final void handleMessage(Message message) {

        switch (message.what) {
            case 0:
                String response = (String) message.obj;
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    int primaryUser = jSONObject.getInt("primaryUser");
                    this.activity.editor.putInt("primaryUser", primaryUser);
                    // commit writes the preference synchronously before parsing continues.
                    this.activity.editor.commit();
                    String rfDeviceJson = jSONObject.getString("rfDevice");
                    LightOneZbActivity lightOneZbActivity2 = this.activity;
                    lightOneZbActivity2.rfDeviceInfo = (RfDeviceInfo) LightOneZbActivity.getGson(lightOneZbActivity2).fromJson(rfDeviceJson, RfDeviceInfo.class);
                    String operatesJson = jSONObject.getString("rfDeviceOperates");
                    LightOneZbActivity lightOneZbActivity3 = this.activity;
                    lightOneZbActivity3.rfDeviceOperatesVoList = (List) LightOneZbActivity.getGson(lightOneZbActivity3).fromJson(operatesJson, new RfRCOperateListTypeTwo(this).getType());
                    // The log adapter and its vertical layout manager are installed only when the
                    // operation list is non-empty. An empty or null list leaves the RecyclerView
                    // showing whatever it had before.
                    if (this.activity.rfDeviceOperatesVoList != null && this.activity.rfDeviceOperatesVoList.size() > 0) {
                        LightOneZbActivity lightOneZbActivity4 = this.activity;
                        lightOneZbActivity4.adapter = new RfRcLogAdapter(lightOneZbActivity4, lightOneZbActivity4.rfDeviceOperatesVoList);
                        this.activity.recycleRemoteDetailLog.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
                        this.activity.recycleRemoteDetailLog.setAdapter(this.activity.adapter);
                    }
                    // A null rfDevice makes this line throw, and the catch below reports that as
                    // code 3. Both maps are keyed by key name, so two keys with the same name keep
                    // only the later key's code and status. With no keys at all, the maps keep
                    // their previous contents.
                    if (this.activity.rfDeviceInfo.getZigbeeDeviceKeys() != null && this.activity.rfDeviceInfo.getZigbeeDeviceKeys().size() > 0) {
                        this.activity.mapKeyCode.clear();
                        this.activity.mapKeyStatus.clear();
                        for (int j = 0; j < this.activity.rfDeviceInfo.getZigbeeDeviceKeys().size(); j++) {
                            this.activity.mapKeyCode.put(((ZigbeeDeviceKeyVo) this.activity.rfDeviceInfo.getZigbeeDeviceKeys().get(j)).getName(), ((ZigbeeDeviceKeyVo) this.activity.rfDeviceInfo.getZigbeeDeviceKeys().get(j)).getKey());
                            this.activity.mapKeyStatus.put(((ZigbeeDeviceKeyVo) this.activity.rfDeviceInfo.getZigbeeDeviceKeys().get(j)).getName(), ((ZigbeeDeviceKeyVo) this.activity.rfDeviceInfo.getZigbeeDeviceKeys().get(j)).getStatus());
                        }
                    }
                    LightOneZbActivity.updateViews(this.activity);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    // The error text goes to the activity's handler as code 3, which this class
                    // shows as a toast. The return also skips the super call at the end.
                    CommonUtils.sendHandlerMessage(LightOneZbActivity.getHandler(this.activity), e.getMessage(), 3);
                    return;
                }
            case 1:
                this.activity.showToastShort((String) message.obj);
                break;
            case 2:
                String controlResponse = (String) message.obj;
                try {
                    String result = new JSONObject(controlResponse).getString("result");
                    // Only a result of exactly "0000" triggers refreshDeviceStatus; any other
                    // value is silently ignored.
                    if (result != null && result.equals("0000")) {
                        LightOneZbActivity lightOneZbActivity5 = this.activity;
                        lightOneZbActivity5.refreshDeviceStatus();
                        break;
                    }
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(LightOneZbActivity.getHandler(this.activity), e.getMessage(), 3);
                    break;
                }
                break;
            case 3:
                LightOneZbActivity lightOneZbActivity6 = this.activity;
                lightOneZbActivity6.showToastShort((String) message.obj);
                break;
            case 10:
                String keysResponse = (String) message.obj;
                try {
                    // This is a status-only update: mapKeyCode is left alone and only mapKeyStatus
                    // is rebuilt from the reply.
                    String keysJson = new JSONObject(keysResponse).getString("zigbeeDeviceKeys");
                    List<ZigbeeDeviceKeyVo> list = (List) LightOneZbActivity.getGson(this.activity).fromJson(keysJson, new ZigbeeDeviceKeyListToken2(this).getType());
                    // A non-empty list replaces every status, dropping names the reply leaves out.
                    // An empty or null list keeps the old statuses, yet the views are still
                    // redrawn.
                    if (list != null && list.size() > 0) {
                        this.activity.mapKeyStatus.clear();
                        for (int j = 0; j < list.size(); j++) {
                            this.activity.mapKeyStatus.put(list.get(j).getName(), list.get(j).getStatus());
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure returns without redrawing and without the time-count reset
                    // below.
                    return;
                }
                LightOneZbActivity.updateViews(this.activity);
                // resetTimeCount runs only when isNeedRound reports true. That applies both here
                // and for code 11, which carries no data.
                if (LightOneZbActivity.isNeedRound(this.activity)) {
                    this.activity.resetTimeCount();
                    break;
                }
                break;
            case 11:
                if (LightOneZbActivity.isNeedRound(this.activity)) {
                    this.activity.resetTimeCount();
                    break;
                }
                break;
            case 10000123:
                String logoutMsg = (String) message.obj;
                LightOneZbActivity lightOneZbActivity7 = this.activity;
                Toast.makeText(lightOneZbActivity7, logoutMsg, Toast.LENGTH_SHORT).show();
                // Token and userId are blanked and committed before logout, so the stored
                // preferences no longer hold the session.
                this.activity.editor.putString("token", "");
                this.activity.editor.putString("userId", "");
                this.activity.editor.commit();
                CommonUtils.logout(lightOneZbActivity7);
                break;
        }
        // Handler's base handleMessage does nothing, so this call adds no behavior of its own.
        super.handleMessage(message);
    }
}
