/*
 * Turns network replies, passed as strings in msg.obj, into LightControlPanelActivity state and
 * UI. Message 0 parses device details, stores primaryUser in preferences, fills the operation log
 * list, refreshes the view, checks firmware for primary users and then requests device state.
 * Message 2 confirms a control command and reloads status, and message 12 loads camera info and
 * shows the camera button. Messages 1 and 3 show their text as a toast, and 10000123 clears the
 * stored login and logs out. A parsing failure in 0 or 12 ends handling of that message early.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogHelper;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import java.util.List;

import org.json.JSONObject;

import firmware.update.FirmwareUtils;

/*
 * 灯光开关面板控制
 * **/
public final class LightControlHandler extends Handler {
    final LightControlPanelActivity owner;

    public LightControlHandler(LightControlPanelActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String responseBodyMsg = (String) msg.obj;
                try {
                    // Every field comes from the "result" object. Bad JSON or any missing key
                    // throws and jumps to the catch, which skips all later steps, including
                    // requestDeviceState.
                    JSONObject jsonObject = new JSONObject(responseBodyMsg).getJSONObject("result");
                    int primaryUser = jsonObject.getInt("primaryUser");
                    LightControlPanelActivity.getEditor(owner).putInt("primaryUser", primaryUser);
                    // commit writes primaryUser synchronously before the device fields are parsed,
                    // so it is saved even if later parsing fails.
                    LightControlPanelActivity.getEditor(owner).commit();
                    String deviceStr = jsonObject.getString("device");
                    LightControlPanelActivity.setRfDeviceInfo(owner,
                            (AliDeviceVo) LightControlPanelActivity.getGson(owner).fromJson(deviceStr, AliDeviceVo.class));
                    LightControlPanelActivity.getRfDeviceInfo(owner).setHostAlias(jsonObject.getString("hostAlias"));
                    String deviceOperateStr = jsonObject.getString("deviceOperates");
                    // The TypeToken subclass keeps the generic list type available to Gson at
                    // runtime.
                    LightControlPanelActivity.setRfDeviceOperates(owner,
                            (List) LightControlPanelActivity.getGson(owner).fromJson(deviceOperateStr, new
                            RfOperateListTypeToken3(this).getType()));
                    // The adapter and layout manager are set only when there is at least one
                    // operation. A null or empty list leaves the recycler as it was.
                    if (LightControlPanelActivity.getRfDeviceOperates(owner) != null
                            && LightControlPanelActivity.getRfDeviceOperates(owner).size() > 0) {
                        LightControlPanelActivity.setAdapter(owner,
                                new RfRcLogAdapter(owner, LightControlPanelActivity.getRfDeviceOperates(owner)));
                        LightControlPanelActivity.getLogRecycler(owner).setLayoutManager(new LinearLayoutManager(owner));
                        LightControlPanelActivity.getLogRecycler(owner)
                                .setAdapter(LightControlPanelActivity.getAdapter(owner));
                    }
                    LightControlPanelActivity.refreshDeviceView(owner);
                    // The firmware version is checked only when primaryUser is 1, using the host
                    // id and host type from the same reply.
                    if (primaryUser == 1) {
                        String getUpgradeVersionInfoResult = jsonObject.getString("getUpgradeVersionInfoResult");
                        FirmwareUtils.checkVersionUpdate(owner,
                                primaryUser,
                                getUpgradeVersionInfoResult,
                                LightControlPanelActivity.getRfDeviceInfo(owner).getHostId() + "",
                                jsonObject.getString("hostType"));
                    }
                    //请求设备状态
                    LightControlPanelActivity.requestDeviceState(owner);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here skips super.handleMessage for this message; case 12 does the
                    // same on failure.
                    return;
                }
                break;

            case 1:
                String responseCapMsg = (String) msg.obj;
                owner.showToastShort(responseCapMsg);
                break;

            case 2://报文处理结果
                String responseResMsg = (String) msg.obj;
                try {
                    JSONObject response_Msg = new JSONObject(responseResMsg);
                    // getString throws if "result" is missing. The catch then sends the exception
                    // text back to this handler as message 3, which shows it as a toast instead of
                    // the success text.
                    String result = response_Msg.getString("result");
                    owner.showToastShort(owner.getString(R.string.rf_remote_txt_control_msg_s));
                    owner.loadDeviceStatus();
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(LightControlPanelActivity.getHandler(owner), e.getMessage(), 3);
                }
                break;

            case 3:
                String responseErrMsg = (String) msg.obj;
                owner.showToastShort(responseErrMsg);
                break;

            case 12:
                try {
                    String responseCamInfoMsg = (String) msg.obj;
                    String info_results = new JSONObject(responseCamInfoMsg).getString("result");
                    LightControlPanelActivity.setCameraInfo(owner,
                            (CameraInfoVo) LightControlPanelActivity.getGson(owner).fromJson(info_results, CameraInfoVo.class));
                    // The camera button is shown only when the result is not null, not empty and
                    // not the text "null".
                    if (info_results != null && !"".equals(info_results) && !"null".equals(info_results)) {
                        String getUidStr = LightControlPanelActivity.getPrefs(owner).getString("gwellUserId", "");
                        if (getUidStr != null && !"".equals(getUidStr)) {
                            "null".equals(getUidStr);
                        }
                        LightControlPanelActivity.setCameraInfo(owner,
                                (CameraInfoVo) LightControlPanelActivity.getGson(owner).fromJson(info_results, CameraInfoVo.class));
                        LightControlPanelActivity.getCameraButton(owner).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogHelper.appendErrorAndLog(e, new StringBuilder("handleMessage: "),
                            ((BaseActivity) owner).TAG);
                    return;
                }
                break;

            case 10000123:
                String responseCodeMsg = (String) msg.obj;
                Toast.makeText(owner, responseCodeMsg, Toast.LENGTH_SHORT).show();
                // The token and userId are blanked and committed before logout runs, so the stored
                // session is already gone.
                LightControlPanelActivity.getEditor(owner).putString("token", "");
                LightControlPanelActivity.getEditor(owner).putString("userId", "");
                LightControlPanelActivity.getEditor(owner).commit();
                CommonUtils.logout(owner);
                break;
        }
        // Reached by every message, including unmatched what values, except the early returns in
        // cases 0 and 12.
        super.handleMessage(msg);
    }
}
