/*
 * Drives a device detail screen with up to four switch keys from messages posted to its handler,
 * most of them carrying a string in msg.obj. Code 0 parses the device reply into a WifiDevice kept
 * on the activity, fills the key labels and starts follow-up requests. Code 2 reports a control
 * result, 12 loads camera info, 6 loads the operation log, and 8 and 88 run a firmware check.
 * Codes 1, 7, 9, 31 and 10000123 display text; 9 may also finish the top activity, and 10000123
 * clears the login and logs out. Parse errors are either logged or re-posted as code 1 or 31.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceLogAdapter;

import java.util.List;

import org.json.JSONObject;

import firmware.update.FirmwareUtils;
import app.constants.AppConstants;

/**
 * Handler
 */
public final class WifiControlProDetailHandler extends Handler {
    final WifiControlProDetailActivity proDetailActivity;

    public WifiControlProDetailHandler(WifiControlProDetailActivity activity){
        this.proDetailActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // These locals are shared by several cases. primaryUser ends up holding the JSON text
        // under result, not the primaryUser flag.
        String s;
        JSONObject jsonObject;
        String primaryUser;
        switch (msg.what) {
            case 0:
                //设备当前状态信息返回
                String session = (String) msg.obj;
                try {
                    jsonObject = new JSONObject(session);
                    // The integer primaryUser inside result is saved to preferences and controls
                    // the share icon: 1 shows it, and any other value hides it. A missing key
                    // throws, and the catch abandons the rest of the case.
                    int code = jsonObject.getJSONObject("result").getInt("primaryUser");
                    WifiControlProDetailActivity.getEditor(proDetailActivity).putInt("primaryUser", code);
                    WifiControlProDetailActivity.getEditor(proDetailActivity).commit();
                    if (code == 1) {
                        proDetailActivity.img_share.setVisibility(View.VISIBLE);
                    } else {
                        proDetailActivity.img_share.setVisibility(View.GONE);
                    }

                    // The same result object is then read as a string and deserialized whole into
                    // a WifiDevice.
                    primaryUser = jsonObject.getString("result");
                    WifiControlProDetailActivity.setWifiDevice(proDetailActivity, WifiControlProDetailActivity.getGson(proDetailActivity).fromJson(primaryUser, WifiDevice.class));
                    WifiControlProDetailActivity.setDeviceAlias(proDetailActivity, WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getDeviceAlias());
                    //获取按键状态渲染页面
                    if (WifiControlProDetailActivity.getWifiDevice(proDetailActivity) != null &&
                            WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo() != null &&
                            WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties() != null
                            && WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties().size() > 0) {
                        // A property whose key is Switch_1, Switch_2, Switch_3 or Switch_4 records
                        // its name in the key-status map and on the matching label; other keys are
                        // skipped. If a key repeats, the later property wins. For example,
                        // properties [{Switch_2, "Hall"}] change only the second label, to Hall.
                        for (int i = 0; i < WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties().size(); i++) {
                            if (TextUtils.equals(WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties().get(i).key, "Switch_1")) {
                                WifiControlProDetailActivity.getMapKeyStatus(proDetailActivity).put("Switch_1", WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties().get(i).name);
                                WifiControlProDetailActivity.getTvKey1(proDetailActivity).setText(WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties().get(i).name);
                            }
                            if (TextUtils.equals(WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties().get(i).key, "Switch_2")) {
                                WifiControlProDetailActivity.getMapKeyStatus(proDetailActivity).put("Switch_2", WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties().get(i).name);
                                WifiControlProDetailActivity.getTvKey2(proDetailActivity).setText(WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties().get(i).name);

                            }
                            if (TextUtils.equals(WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties().get(i).key, "Switch_3")) {
                                WifiControlProDetailActivity.getMapKeyStatus(proDetailActivity).put("Switch_3", WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties().get(i).name);
                                WifiControlProDetailActivity.getTvKey3(proDetailActivity).setText(WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties().get(i).name);
                            }
                            if (TextUtils.equals(WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties().get(i).key, "Switch_4")) {
                                WifiControlProDetailActivity.getMapKeyStatus(proDetailActivity).put("Switch_4", WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties().get(i).name);
                                WifiControlProDetailActivity.getTvKey4(proDetailActivity).setText(WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getProperties().get(i).name);
                            }
                        }
                    }
                    // The vo id is replaced with the activity's device id before the device is
                    // published in AppConstants.currWifiDevice. The name label then shows the
                    // device number, and the number label shows the model.
                    WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().setId(WifiControlProDetailActivity.getDeviceId(proDetailActivity));
                    WifiControlProDetailActivity.getTvDeviceName(proDetailActivity).setText(WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getDeviceNo());
                    WifiControlProDetailActivity.getTvDeviceNo(proDetailActivity).setText(WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getAliDeviceVo().getModel());
                    proDetailActivity.setBarTitle(WifiControlProDetailActivity.getDeviceAlias(proDetailActivity));
                    // The info, sync and status requests start only after this reply parses. The
                    // firmware cases read getWifiDevice().getPrimaryUser(), which relies on the
                    // device set here.
                    WifiControlProDetailActivity.requestDeviceInfo(proDetailActivity);
                    WifiControlProDetailActivity.requestSyncDevice(proDetailActivity);
                    AppConstants.currWifiDevice = WifiControlProDetailActivity.getWifiDevice(proDetailActivity);
                    WifiControlProDetailActivity.requestDeviceStatus(proDetailActivity);


                } catch (Exception e) {
                    // On any failure, the error is logged and the method returns early, so
                    // super.handleMessage is not called for this message.
                    e.printStackTrace();
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) proDetailActivity).TAG);
                    return;
                }
                break;
            case 1:
                String failure = (String) msg.obj;
                proDetailActivity.showToastShort(failure);
                break;
            case 2:
                String session3 = (String) msg.obj;
                try {
                    jsonObject = new JSONObject(session3);
                    s = jsonObject.getString("code");
                    // A code of "0" shows the success toast. Any other code re-posts the failure
                    // text as message 31. A device sync is requested in both cases.
                    if (s.equals("0")) {
                        proDetailActivity.showToastShort(proDetailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                    } else {
                        CommonUtils.sendHandlerMessage(WifiControlProDetailActivity.getHandler(proDetailActivity), proDetailActivity.getString(R.string.rf_remote_txt_control_msg_f), 31);

                    }
                    WifiControlProDetailActivity.requestSyncDevice(proDetailActivity);
                } catch (Exception e) {
                    // A malformed reply skips the sync, posts the exception text as message 31 and
                    // returns without calling super.
                    CommonUtils.sendHandlerMessage(WifiControlProDetailActivity.getHandler(proDetailActivity), e.getMessage(), 31);
                    return;
                }
                break;
            case 31:
                String failure3 = (String) msg.obj;
                proDetailActivity.showToastShort(failure3);
                break;
            case 12:
                try {
                    String session4 = (String) msg.obj;
                    jsonObject = new JSONObject(session4);
                    primaryUser = jsonObject.getString("result");
                    // The camera info is set even when result is empty or "null". The isCameraInfo
                    // flag and the camera button change only when result holds other text.
                    WifiControlProDetailActivity.setCameraInfo(proDetailActivity, (CameraInfoVo) WifiControlProDetailActivity.getGson(proDetailActivity).fromJson(primaryUser, CameraInfoVo.class));
                    if (primaryUser != null && !"".equals(primaryUser) && !"null".equals(primaryUser)) {
                        String gwellUserId = WifiControlProDetailActivity.getSp(proDetailActivity).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId) && !"null".equals(gwellUserId)) {
                        }
                        proDetailActivity.isCameraInfo = true;
                        WifiControlProDetailActivity.setCameraInfo(proDetailActivity, (CameraInfoVo) WifiControlProDetailActivity.getGson(proDetailActivity).fromJson(primaryUser, CameraInfoVo.class));
                        WifiControlProDetailActivity.getImgBtnCamera(proDetailActivity).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), ((BaseActivity) proDetailActivity).TAG);
                    return;
                }
                break;
            case 6:
                String result1 = (String) msg.obj;
                try {
                    jsonObject = new JSONObject(result1);
                    String result = jsonObject.getString("result");
                    // The element type of this raw list comes from RfOperateListTypeToken. A new
                    // adapter and a vertical layout manager are installed only for a non-empty
                    // list, so an empty reply leaves the earlier log on screen.
                    WifiControlProDetailActivity.setRfDeviceOperateVoList(proDetailActivity, (List) WifiControlProDetailActivity.getGson(proDetailActivity).fromJson(result, new com.sylator.xhouse.iot.ui.activity.RfOperateListTypeToken(this).getType()));

                    if (WifiControlProDetailActivity.getRfDeviceOperateVoList(proDetailActivity) != null && WifiControlProDetailActivity.getRfDeviceOperateVoList(proDetailActivity).size() > 0) {
                        WifiControlProDetailActivity.setAdapter(proDetailActivity, new RfDeviceLogAdapter(proDetailActivity, WifiControlProDetailActivity.getRfDeviceOperateVoList(proDetailActivity)));
                        WifiControlProDetailActivity.getRecycleOptLog(proDetailActivity).setLayoutManager(new LinearLayoutManager(proDetailActivity, LinearLayoutManager.VERTICAL, false));
                        WifiControlProDetailActivity.getRecycleOptLog(proDetailActivity).setAdapter(WifiControlProDetailActivity.getAdapter(proDetailActivity));
                    }
                } catch (Exception exception) {
                    // A parse failure is routed to case 1, which toasts the exception message.
                    CommonUtils.sendHandlerMessage(WifiControlProDetailActivity.getHandler(proDetailActivity), exception.getMessage(), 1);

                }

                break;
            case 7:
                String failure5 = (String) msg.obj;
                Toast.makeText(proDetailActivity, failure5, Toast.LENGTH_SHORT).show();

                break;
            case 9:
                String failure6 = (String) msg.obj;
                String userNotAssociated = proDetailActivity.getString(R.string.return_txt_user_not_associated);
                String remoteUnexit = proDetailActivity.getString(R.string.rf_return_code_remote_unexit);
                String deviceBinded = "160002";
                // A reply equal to the not-associated text, the remote-missing text or the literal
                // "160002" is shown as not associated, and the top activity on the stack is
                // finished. Any other reply is only toasted.
                if (userNotAssociated.equals(failure6) || remoteUnexit.equals(failure6) || deviceBinded.equals(failure6)) {
                    proDetailActivity.showToastShort(proDetailActivity.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                } else {
                    proDetailActivity.showToastShort(failure6);
                }
                break;
            case 10000123:
                String failure7 = (String) msg.obj;
                Toast.makeText(proDetailActivity, failure7, Toast.LENGTH_SHORT).show();
                // 清除登录信息并退出登录
                WifiControlProDetailActivity.getEditor(proDetailActivity).putString("token", "");
                WifiControlProDetailActivity.getEditor(proDetailActivity).putString("userId", "");
                WifiControlProDetailActivity.getEditor(proDetailActivity).commit();
                CommonUtils.logout(proDetailActivity);
                break;
            case 88:
                String success = (String) msg.obj;
                // Both firmware cases pass the reply, the device id as text, the device type, the
                // loaded device's primary user and the show-version flag to the same check.
                FirmwareUtils.checkFirmwareUpdate(proDetailActivity, success, WifiControlProDetailActivity.getDeviceId(proDetailActivity) + "", WifiControlProDetailActivity.getDeviceType(proDetailActivity), WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getPrimaryUser(), WifiControlProDetailActivity.isShowVer(proDetailActivity));

                break;
            case 8:
                String success2 = (String) msg.obj;
                FirmwareUtils.checkFirmwareUpdate(proDetailActivity, success2, WifiControlProDetailActivity.getDeviceId(proDetailActivity) + "", WifiControlProDetailActivity.getDeviceType(proDetailActivity), WifiControlProDetailActivity.getWifiDevice(proDetailActivity).getPrimaryUser(), WifiControlProDetailActivity.isShowVer(proDetailActivity));

                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
