/*
 * Applies the results of background requests for one GSM device to its detail activity, choosing
 * the action by each message's what code. Most codes carry a JSON reply string in obj, and the
 * handler reads that reply's "result" member with the activity's JSON parser. Error codes carry
 * plain text that ends up in a toast. The handler reads and writes the activity through its static
 * accessors and public fields, and it also writes the shared AppConstants.currGsmDevice and
 * AppConstants.currRelay. The status branch reads the device that the device-info branch stored,
 * so a status reply with a Switch_1 property that arrives first fails inside its catch and skips
 * the view refresh.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.GsmDevice;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.UpgradeVersionInfoVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.constants.AppConstants;
import firmware.update.FirmwareUtils;
import firmware.update.HexUtils;

/**
 * Built through the implicit no-argument Handler constructor, so messages are handled on the
 * looper of the thread that created it. The direct view updates below depend on that being the
 * main thread.
 */
public final class GsmDeviceMessageHandler extends Handler {

    /**
     * The activity whose views, counters and public fields every branch updates. It is set once
     * and held for the handler's lifetime.
     */
    final GsmDeviceDetailActivity gsmActivity;

    public GsmDeviceMessageHandler(GsmDeviceDetailActivity gsmDeviceDetailActivity) {
        gsmActivity = gsmDeviceDetailActivity;
    }

    /**
     * Every branch ends with break, so the final super call runs. Branches 0, 2, 4 and 12 instead
     * return from their catch blocks, which skips that call, and for branch 4 also skips its view
     * refresh.
     */
    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
            case 22: // '\026'
                // Countdown finished: zero the remaining seconds, cancel the pending tick and
                // blank the status line so no stale time stays on screen.
                GsmDeviceDetailActivity.setLeftTime(gsmActivity, 0L);
                GsmDeviceDetailActivity.getHandler(gsmActivity).removeCallbacks(GsmDeviceDetailActivity.getCountdownRunnable(gsmActivity));
                GsmDeviceDetailActivity.getTvStatus(gsmActivity).setText("");
                break;

            case 12: // '\f'
                try
                {
                    // getString throws if "result" is absent, which is handled by the catch below.
                    // The camera info is stored whatever result holds, but the camera layout is
                    // revealed only when result is non-empty and not the literal text "null".
                    String result = (new JSONObject((String)message.obj)).getString("result");
                    GsmDeviceDetailActivity.setCameraInfo(gsmActivity, (CameraInfoVo)GsmDeviceDetailActivity.getJsonParser(gsmActivity).fromJson(result, CameraInfoVo.class));
                    if(result != null && !"".equals(result) && !"null".equals(result))
                    {
                        String gwellUserId = GsmDeviceDetailActivity.getUserPrefs(gsmActivity).getString("gwellUserId", "");
                        if(gwellUserId != null && !"".equals(gwellUserId))
                            "null".equals(gwellUserId);
                        GsmDeviceDetailActivity.setCameraInfo(gsmActivity, (CameraInfoVo)GsmDeviceDetailActivity.getJsonParser(gsmActivity).fromJson(result, CameraInfoVo.class));
                        GsmDeviceDetailActivity.getCameraLayout(gsmActivity).setVisibility(View.VISIBLE);
                    }
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                    // Failures are logged under the activity TAG with a "handleMessage: " prefix,
                    // and the early return skips the super call.
                    CameraLogUtils.appendErrorAndLog(exception, new StringBuilder("handleMessage: "), gsmActivity.TAG);
                    return;
                }
                break;

            case 10: // '\n'
                String signalJson = (String)message.obj;
                try
                {
                    // optInt yields 0 when rssi or act is missing, which selects the weakest icon
                    // and the 2G label.
                    JSONObject jsonobject = (new JSONObject(signalJson)).getJSONObject("result");
                    int rssi = jsonobject.optInt("rssi");
                    int act = jsonobject.optInt("act");
                    // The rssi tests resolve top to bottom: up to 3 gives level 1, 4 to 11 level
                    // 2, 12 to 18 level 3, 19 to 25 level 4, and above 25 level 5. For example,
                    // rssi 15 fails the first two tests and takes ic_rssi3, and a negative rssi
                    // takes ic_rssi1.
                    GsmDeviceDetailActivity.getIvSignal(gsmActivity).setVisibility(View.VISIBLE);
                    // An act value outside the listed codes, such as 11, leaves the network label
                    // empty rather than keeping an older label.
                    GsmDeviceDetailActivity.getTvNetworkType(gsmActivity).setVisibility(View.VISIBLE);
                    // Signal strength icon by rssi range
                    if(rssi <= 3)
                    {
                        GsmDeviceDetailActivity.getIvSignal(gsmActivity).setImageResource(R.mipmap.ic_rssi1);
                    } else
                    if(rssi > 3 && rssi <= 11)
                    {
                        GsmDeviceDetailActivity.getIvSignal(gsmActivity).setImageResource(R.mipmap.ic_rssi2);
                    } else
                    if(rssi > 1 && rssi <= 18)
                    {
                        GsmDeviceDetailActivity.getIvSignal(gsmActivity).setImageResource(R.mipmap.ic_rssi3);
                    } else
                    if(rssi > 18 && rssi <= 25)
                    {
                        GsmDeviceDetailActivity.getIvSignal(gsmActivity).setImageResource(R.mipmap.ic_rssi4);
                    } else
                    if(rssi > 25)
                        GsmDeviceDetailActivity.getIvSignal(gsmActivity).setImageResource(R.mipmap.ic_rssi5);
                    // Network generation label by access technology code
                    if(act == 0 || act == 1 || act == 8 || act == 3)
                        GsmDeviceDetailActivity.getTvNetworkType(gsmActivity).setText("2G");
                    else
                    if(act == 2 || act == 9 || act == 10 || act == 4 || act == 5 || act == 6)
                        GsmDeviceDetailActivity.getTvNetworkType(gsmActivity).setText("3G");
                    else
                    if(act == 7)
                        GsmDeviceDetailActivity.getTvNetworkType(gsmActivity).setText("4G");
                    else
                        GsmDeviceDetailActivity.getTvNetworkType(gsmActivity).setText("");
                }
                catch(Exception exception1) { }
                // Parse errors are dropped silently. If parsing fails before the visibility calls,
                // the icon and label keep their previous state.
                break;

            case 14: // '\016'
                String whitelistJson = (String)message.obj;
                String whitelistResult;
                try
                {
                    whitelistResult = (new JSONObject(whitelistJson)).getString("result");
                    // The whitelist is read as a generic list through the type captured by the
                    // token class. Only its size matters here.
                    List whitelist = (List)GsmDeviceDetailActivity.getJsonParser(gsmActivity).fromJson(whitelistResult, (new WhiterListToken(this)).getType());
                    if(whitelist != null && whitelist.size() > 0)
                    {
                        // isAutherNumber becomes true only for a non-empty list, and a null or
                        // empty result sets it false. A JSONException leaves the previous value
                        // untouched.
                        gsmActivity.isAutherNumber = true;
                    } else
                    {
                        gsmActivity.isAutherNumber = false;
                    }
                }
                catch(JSONException jsonexception)
                {
                    jsonexception.printStackTrace();
                }
                break;

            case 15: // '\017'
                String whitelistError = (String)message.obj;
                // Whitelist request failure: the error text is shown as a short toast.
                GsmDeviceDetailActivity.showShortToast6(gsmActivity, whitelistError);
                break;

            case 8: // '\b'
                String versionJson = (String)message.obj;
                try
                {
                    String versionResult = (new JSONObject(versionJson)).getString("result");
                    UpgradeVersionInfoVo upgradeversioninfovo = (UpgradeVersionInfoVo)GsmDeviceDetailActivity.getJsonParser(gsmActivity).fromJson(versionResult, UpgradeVersionInfoVo.class);
                    // When compareVersion accepts the reported current version against "4.1.0",
                    // the signal icon is reset to level 0 and the network label is cleared. A
                    // hardware info request is then sent with the activity's user id, device id
                    // and token, passing the activity's handler for the reply.
                    boolean flag = HexUtils.compareVersion(upgradeversioninfovo.getCurrentVersion(), "4.1.0");
                    if(flag)
                    {
                        GsmDeviceDetailActivity.getIvSignal(gsmActivity).setVisibility(View.VISIBLE);
                        GsmDeviceDetailActivity.getIvSignal(gsmActivity).setImageResource(R.mipmap.ic_rssi0);
                        GsmDeviceDetailActivity.getTvNetworkType(gsmActivity).setText("");
                        String  token = GsmDeviceDetailActivity.getToken(gsmActivity);
                        Long userId = GsmDeviceDetailActivity.getUserId(gsmActivity);
                        Long deviceId = GsmDeviceDetailActivity.getDeviceId(gsmActivity);
                        ApiRequests.getHardwareInfo(gsmActivity,
                                    GsmDeviceDetailActivity.getHandler(gsmActivity),userId,
                                deviceId,token,gsmActivity.TAG);
                    }
                }
                catch(Exception exception3) { }
                // Runs after the try whatever happened inside it, so the firmware check always
                // receives the raw reply even when parsing failed. A null device id becomes the
                // text "null" through StringBuilder.append.
                String deviceIdText = (new StringBuilder()).append("").append(GsmDeviceDetailActivity.getDeviceId(gsmActivity)).toString();
                FirmwareUtils.checkFirmwareUpdate(gsmActivity,versionJson,deviceIdText,GsmDeviceDetailActivity.getDeviceType(gsmActivity),gsmActivity.mGsmDevice.primaryUser, GsmDeviceDetailActivity.isCheckUpdate(gsmActivity));
                break;

            case 11: // '\013'
                // Shows the level-0 signal icon without touching the network type label.
                GsmDeviceDetailActivity.getIvSignal(gsmActivity).setVisibility(View.VISIBLE);
                GsmDeviceDetailActivity.getIvSignal(gsmActivity).setImageResource(R.mipmap.ic_rssi0);
                break;

            case 9: // '\t'
                String versionError = (String)message.obj;
                // If the error text equals either device-missing return-code string or the literal
                // "160002", the device-missing text is toasted and the top activity is closed. Any
                // other text is toasted as is.
                if(gsmActivity.getString(R.string.rf_return_code_device_unexit).equals(versionError) || gsmActivity.getString(R.string.rf_return_code_remote_unexit).equals(versionError) || "160002".equals(versionError))
                {
                    GsmDeviceDetailActivity.showShortToast3(gsmActivity, gsmActivity.getString(R.string.rf_return_code_device_unexit));
                    ActivityStackManager.getInstance().finishTopActivity();
                } else
                {
                    GsmDeviceDetailActivity.showShortToast4(gsmActivity, versionError);
                }
                break;

            case 0: // '\0'
                String deviceInfoJson = (String)message.obj;
                JSONObject deviceReply;
                String deviceResult;
                try
                {
                    // The reply's "result" is read twice: once as a string for object mapping into
                    // GsmDevice, and once as a JSONObject for menuCodeList. A missing menuCodeList
                    // gives an empty string.
                    deviceReply = new JSONObject(deviceInfoJson);
                    deviceResult = deviceReply.getString("result");
                    JSONObject deviceInfo = deviceReply.getJSONObject("result");
                    gsmActivity.menuCodeList = deviceInfo.optString("menuCodeList");
                    GsmDevice gsmDevice = (GsmDevice)GsmDeviceDetailActivity.getJsonParser(gsmActivity).fromJson(deviceResult, GsmDevice.class);
                    gsmActivity.mGsmDevice = gsmDevice;
                    Integer primaryUser = gsmActivity.mGsmDevice.primaryUser;
                    // primaryUser is unboxed by putInt, so a missing value throws and lands in the
                    // catch, skipping everything after. The edit is not committed in this branch.
                    GsmDeviceDetailActivity.getPrefsEditor(gsmActivity).putInt("primaryUser",primaryUser);
                    GsmDeviceDetailActivity.setTimingTaskCount(gsmActivity,gsmActivity.mGsmDevice.timingTaskCount);

                    // Pending countdown work and the three status lines are cleared before the
                    // device is rebuilt, so values from a previous device state are not shown
                    // alongside the new one.
                    GsmDeviceDetailActivity.getTaskList(gsmActivity).clear();
                    GsmDeviceDetailActivity.getHandler(gsmActivity).removeCallbacks(GsmDeviceDetailActivity.getCountdownRunnable(gsmActivity));
                    GsmDeviceDetailActivity.getTvStatus(gsmActivity).setText("");
                    GsmDeviceDetailActivity.getTvSubStatus(gsmActivity).setText("");
                    GsmDeviceDetailActivity.getTvExtraStatus(gsmActivity).setText("");
                    gsmActivity.alias = gsmActivity.mGsmDevice.deviceAlias;
                    gsmActivity.setBarTitle(gsmActivity.alias);
                    if (  gsmActivity.mGsmDevice.getProperties()!=null
                                 &&   gsmActivity.mGsmDevice.getProperties().size()>0 ){
                        // Every property is copied into the value map, so when a key repeats, the
                        // last one wins. GsmNumber also fills gsmNumber, and Switch_1 also stores
                        // its icon under GSM_CONTROL_1 and sets the activity's mode.
                        for (int index = 0; index < gsmActivity.mGsmDevice.getProperties().size(); index++) {
                            if(TextUtils.equals(gsmActivity.mGsmDevice.getProperties().get(index).key,"GsmNumber"))
                            {
                                gsmActivity.gsmNumber=gsmActivity.mGsmDevice.getProperties().get(index).value;
                            }
                            GsmDeviceDetailActivity.getValueMap(gsmActivity).put(gsmActivity.mGsmDevice.getProperties().get(index).key, gsmActivity.mGsmDevice.getProperties().get(index).value);
                            if (TextUtils.equals(gsmActivity.mGsmDevice.getProperties().get(index).key, "Switch_1")) {
                                GsmDeviceDetailActivity.getValueMap(gsmActivity).put("GSM_CONTROL_1", gsmActivity.mGsmDevice.getProperties().get(index).icon);
                                gsmActivity.mode =
                                        gsmActivity.mGsmDevice.getProperties().get(index).mode;

                            }
                            if (TextUtils.equals(gsmActivity.mGsmDevice.getProperties().get(index).key,"Switch_1_RelaySetting")) {
                                // The relay setting goes into a process-wide static, so other
                                // screens reading AppConstants.currRelay see this device's value.
                                AppConstants.currRelay = gsmActivity.mGsmDevice.getProperties().get(index).value;

                            }
                        }
                    }
                    GsmDeviceDetailActivity.getTaskList(gsmActivity).clear();
                    List<WifiCountDownTaskVo> countDownTasks =gsmActivity.mGsmDevice.gsmCountDownTasks;
                    if(countDownTasks != null && countDownTasks.size() > 0)
                    {
                        // Each countdown task overwrites leftTime and countdowndata, so only the
                        // last task in the list takes effect. For example, a timeDifference of
                        // 90500 ms gives leftTime 90, since the long division truncates.
                        for(int index = 0; index < gsmActivity.mGsmDevice.gsmCountDownTasks.size(); index++)
                        {
                            WifiCountDownTaskVo wificountdowntaskvo = gsmActivity.mGsmDevice.gsmCountDownTasks.get(index);
                            Long countdown = wificountdowntaskvo.getTimeDifference();
                            GsmDeviceDetailActivity.setLeftTime(gsmActivity, countdown / 1000L);
                            gsmActivity.countdowndata = wificountdowntaskvo.getData();
                        }
                        // The first countdown tick is scheduled one second later, and only when at
                        // least one countdown task exists.
                        GsmDeviceDetailActivity.getHandler(gsmActivity).postDelayed(GsmDeviceDetailActivity.getCountdownRunnable(gsmActivity), 1000L);
                    }
                    // The primaryUser read earlier and the activity's own device id are written
                    // back into the mapped device, so the published object carries them whatever
                    // the payload held.
                    gsmActivity.mGsmDevice.setPrimaryUser(primaryUser);
                    gsmActivity.mGsmDevice.setId(GsmDeviceDetailActivity.getDeviceId(gsmActivity));
                    // The device is published globally before the status query and view updates,
                    // which run in this order: query, update views, refresh status, restart
                    // countdown, post status update.
                    AppConstants.currGsmDevice =gsmActivity.mGsmDevice;
                    GsmDeviceDetailActivity.queryDeviceStatus(gsmActivity);

                    GsmDeviceDetailActivity.updateDeviceViews(gsmActivity);
                    GsmDeviceDetailActivity.refreshStatusView(gsmActivity);
                    GsmDeviceDetailActivity.restartCountdown(gsmActivity);
                    GsmDeviceDetailActivity.postStatusUpdate(gsmActivity);
                }
                catch(Exception e){
                    e.printStackTrace();
                    // Failures are logged with the activity TAG, and the return skips the super
                    // call.
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), gsmActivity.TAG);
                    return;
                }
                break;

            case 5: // '\005'
                // Restarts the countdown from the activity's current leftTime.
                GsmDeviceDetailActivity.restartCountdown(gsmActivity);
                break;

            case 1: // '\001'
                String deviceInfoError= (String)message.obj;
                // Same device-missing handling as the version error branch, but using the
                // device-info toast helpers.
                if(gsmActivity.getString(R.string.rf_return_code_device_unexit).equals(deviceInfoError) || gsmActivity.getString(R.string.rf_return_code_remote_unexit).equals(deviceInfoError) || "160002".equals(deviceInfoError))
                {
                    GsmDeviceDetailActivity.showShortToast(gsmActivity, gsmActivity.getString(R.string.rf_return_code_device_unexit));
                    ActivityStackManager.getInstance().finishTopActivity();
                } else
                {
                    GsmDeviceDetailActivity.showShortToast2(gsmActivity, deviceInfoError);
                }
                break;

            case 2: // '\002'
                String controlReply= (String)message.obj;
                try
                {
                    JSONObject controlResult = new JSONObject(controlReply);
                    // The reply must have a "code" member. Code "0" shows the success toast, and
                    // any other code forwards the failure text to the activity's handler as
                    // message 3.
                    String code = controlResult.getString("code");
                    if(code.equals("0"))
                        GsmDeviceDetailActivity.showSuccessToast(gsmActivity, gsmActivity.getString(R.string.rf_remote_txt_control_msg_s));
                    else
                        CommonUtils.sendHandlerMessage(GsmDeviceDetailActivity.getHandler(gsmActivity), gsmActivity.getString(R.string.rf_remote_txt_control_msg_f), 3);
                }
                catch(Exception exception2)
                {
                    // Parse failures forward the exception's message, which may be null, as
                    // message 3 and return without calling super.
                    CommonUtils.sendHandlerMessage(GsmDeviceDetailActivity.getHandler(gsmActivity), exception2.getMessage(), 3);
                    return;
                }
                break;

            case 3: // '\003'
                String controlError= (String)message.obj;
                // Control failures, including those forwarded above as message 3, are shown as a
                // short toast.
                GsmDeviceDetailActivity.showShortToast5(gsmActivity, controlError);
                break;
            case 4: // '\004'
                try {
                String statusJson= (String)message.obj;
                // "result", "properties" and "timing" are all required. A missing one throws, and
                // the catch returns without refreshing the views.
                JSONObject status = new JSONObject(statusJson).getJSONObject("result");
                String propertiesJson = status.getString("properties");
                String timingJson = status.getString("timing");
                List list = (List)GsmDeviceDetailActivity.getJsonParser(gsmActivity).fromJson(propertiesJson, (new PropertyListToken(this)).getType());
                if(list != null && list.size() > 0)
                {
                    for(int index = 0; index < list.size(); index++)
                        {
                            GsmDeviceDetailActivity.getValueMap(gsmActivity).put(((PropertyVo)list.get(index)).key, ((PropertyVo)list.get(index)).value);
                            // The update supplies only key and value, so the Switch_1 icon is
                            // taken from the device stored by branch 0. That needs mGsmDevice and
                            // its properties to be non-null; otherwise the catch below handles the
                            // failure.
                            if (TextUtils.equals(((PropertyVo)list.get(index)).key, "Switch_1")) {
                                for (Object stored : gsmActivity.mGsmDevice.getProperties()) {
                                    if (TextUtils.equals(((PropertyVo)stored).key, "Switch_1")) {
                                        GsmDeviceDetailActivity.getValueMap(gsmActivity).put("GSM_CONTROL_1", ((PropertyVo)stored).icon);
                                    }
                                }
                            }
                        }

                    }
                    // A non-empty timing string is mapped to a TimingVo and stored as the
                    // remaining time.
                    if(timingJson != null && !"".equals(timingJson))
                    {
                        TimingVo timingrf = (TimingVo)GsmDeviceDetailActivity.getJsonParser(gsmActivity).fromJson(timingJson, TimingVo.class);
                        GsmDeviceDetailActivity.setTimeRemains(gsmActivity, timingrf);
                    }
                    // optString returns an empty string rather than null for a missing key, so the
                    // block always runs. The count is reset to 0 before the tasks are counted.
                    String timingTasksJson = status.optString("timingTasks");
                    if(timingTasksJson != null)
                    {
                        List timingTasks = (List)GsmDeviceDetailActivity.getJsonParser(gsmActivity).fromJson(timingTasksJson, (new WifiTaskListToken(this)).getType());
                        GsmDeviceDetailActivity.setTimingTaskCount(gsmActivity,0);
                        if(timingTasks != null){
                            for(int index = 0; index < timingTasks.size(); index++) {
                                // A repeating task always counts. A one-off task counts only while
                                // serverCurrentTime has not passed its endTimingTime; otherwise,
                                // or with no end time, it is marked isFail 1. For example, one
                                // repeating task, one future one-off and one expired one-off give
                                // a count of 2, and the expired one is marked failed.
                                if(((WifiDeviceTaskVo)timingTasks.get(index)).getContent().getRepeat() != 0) {
                                    GsmDeviceDetailActivity.getTimingTaskCount(gsmActivity);
                                    GsmDeviceDetailActivity.setTimingTaskCount(gsmActivity,
                                            GsmDeviceDetailActivity.getTimingTaskCount(gsmActivity).intValue() + 1);
                                } else {
                                    if(((WifiDeviceTaskVo)timingTasks.get(index)).getContent().endTimingTime != null) {
                                        if(((WifiDeviceTaskVo)timingTasks.get(index)).serverCurrentTime > ((WifiDeviceTaskVo)timingTasks.get(index)).getContent().endTimingTime)
                                            ((WifiDeviceTaskVo)timingTasks.get(index)).isFail = 1;
                                        else
                                        {
                                            ((WifiDeviceTaskVo)timingTasks.get(index)).isFail = 0;
                                            GsmDeviceDetailActivity.getTimingTaskCount(gsmActivity);
                                            GsmDeviceDetailActivity.setTimingTaskCount(gsmActivity,
                                                    GsmDeviceDetailActivity.getTimingTaskCount(gsmActivity).intValue() + 1);
                                        }
                                    } else
                                    {
                                        ((WifiDeviceTaskVo)timingTasks.get(index)).isFail = 1;
                                    }
                                }
                            }
                        }
                        Log.e("timingTaskCount", (new StringBuilder()).append("").append(GsmDeviceDetailActivity.getTimingTaskCount(gsmActivity)).toString());
                        // The badge shows the count when it is positive and is hidden (GONE) for 0
                        // or null.
                        if(GsmDeviceDetailActivity.getTimingTaskCount(gsmActivity) != null && GsmDeviceDetailActivity.getTimingTaskCount(gsmActivity).intValue() > 0)
                        {
                            GsmDeviceDetailActivity.getTvTimingCount(gsmActivity).setText((new StringBuilder()).append("").append(GsmDeviceDetailActivity.getTimingTaskCount(gsmActivity)).toString());
                            GsmDeviceDetailActivity.getTvTimingCount(gsmActivity).setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            GsmDeviceDetailActivity.getTvTimingCount(gsmActivity).setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), gsmActivity.TAG);
                    return;
                }
                // Reached only when parsing succeeded, so a failed status reply leaves the
                // previous status view and countdown untouched.
                GsmDeviceDetailActivity.refreshStatusView(gsmActivity);
                GsmDeviceDetailActivity.restartCountdown(gsmActivity);
                break;
            case 10000123:
                // Shows the message, blanks the stored token and userId, commits the preferences,
                // and then logs the user out through CommonUtils.logout.
                String showmessage1= (String)message.obj;
                Toast.makeText(gsmActivity,showmessage1,Toast.LENGTH_SHORT).show();
                GsmDeviceDetailActivity.getPrefsEditor(gsmActivity).putString("token", "");
                GsmDeviceDetailActivity.getPrefsEditor(gsmActivity).putString("userId", "");
                GsmDeviceDetailActivity.getPrefsEditor(gsmActivity).commit();
                CommonUtils.logout(gsmActivity);
                break;
            default:
                break;
        }
        // Runs for every code, including unknown ones that hit default, unless a catch above
        // returned early.
        super.handleMessage(message);
    }
}
