/*
 * Implements the P2P library's ISetting callback interface and relays the device replies it
 * handles to the rest of the app. Each handled callback builds a fresh Android Intent and sends it
 * through XHouseApplication.instances, or wraps its values and posts them on AppEventBus under a
 * tag string; screens then listen for the action or tag instead of the library. The class has no
 * fields, so no state is shared between callbacks, and no order of calls is needed. Some action
 * strings are reused by more than one callback with different extras, so receivers must check
 * which keys are present. Callbacks with empty bodies end the reply there.
 */
package com.sylator.xhouse.iot.camera;

import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.ui.fragment.HomeDeviceFragment;
import com.p2p.core.P2PInterface.ISetting;

import events.AppEventBus;
import logging.LogHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Has no fields and only the implicit no-argument constructor, so each callback works from its own
 * arguments alone and one instance can serve every reply.
 */
public class SettingListener implements ISetting {

    /**
     * 设置访客密码结束
     */
    @Override
    public void ACK_VRetSetVisitorDevicePassword(int msgId, int state) {
        // Carries both "state" and "msgId", so a receiver of ACK_RET_SET_VISITOR_DEVICE_PASSWORD
        // reads "state" here, while vRetSetVisitorDevicePassword sends its outcome under "result"
        // on a different action.
        Intent intent = new Intent();
        intent.setAction("com.sylator.xhouse.iot.ACK_RET_SET_VISITOR_DEVICE_PASSWORD");
        intent.putExtra("state", state);
        intent.putExtra("msgId", msgId);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 校验设备密码返回
     */
    @Override
    public void ACK_vRetCheckDevicePassword(int msgId, int result, String devId) {
        // The log joins the values with no separators; msgId 5, result 1 and devId "123" print as
        // "msgId:5result:1deviceId:123". msgId appears only in this log and is not put in the
        // Intent.
        Log.e("dxsTest", "msgId:" + msgId + "result:" + result + "deviceId:" + devId);
        Intent intent = new Intent();
        intent.setAction("com.sylator.xhouse.iot.ACK_RET_CHECK_PASSWORD");
        intent.putExtra("result", result);
        intent.putExtra("deviceId", devId);
        XHouseApplication.instances.sendBroadcast(intent);
    }


    /**
     * 透传命令结束
     */
    @Override
    public void ACK_vRetCustomCmd(int msgId, int result) {
        // Only logs, so no receiver or subscriber hears of this acknowledgement; vRetCustomCmd is
        // the callback here that posts an event for custom commands.
        Log.e("dxsTest", "ACK_vRetCustomCmd:" + msgId + "result:" + result);
    }

    /**
     * 获取布防设防结束
     */
    @Override
    public void ACK_vRetGetDefenceArea(int msgId, int defenceStates) {
        // defenceStates is autoboxed to Integer as the event object and msgId is not passed on.
        // The tag differs from EVENT_RET_GET_DEFENCE_AREA, which vRetDefenceAreaResult posts, so
        // subscribers to one never see the other.
        AppEventBus.getDefault().post(defenceStates, "EVENT_ACK_RET_GET_DEFENCE_AREA");

    }

    /**
     * 获取录像结束返回
     */
    @Override
    public void ACK_vRetGetRecordFileList(int flag, int index) {
        // flag is ignored; only index is logged and forwarded.
        Log.d("dxsTest", "ACK_vRetGetRecordFileList: " + index);

        // Uses the same "com.yoosee.RECORDFILES" action as vRetGetRecordFiles but puts index under
        // "result" and adds no "recordList". An index of 1 therefore carries the same "result"
        // value that vRetGetRecordFiles always sends, so a receiver must check for "recordList" to
        // tell the two apart.
        Intent intent = new Intent();
        intent.setAction("com.yoosee.RECORDFILES");
        intent.putExtra("result", index);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 设置报警邮件结束
     */
    @Override
    public void ACK_vRetSetAlarmEmail(int msgId, int result) {
        // result is autoboxed and posted; msgId is not. The tag EVENT_ACK_RET_SET_ALARM_EMAIL is
        // distinct from EVENT_RET_SET_ALARM_EMAIL, which vRetAlarmEmailResultWithSMTP posts.
        AppEventBus.getDefault().post(result, "EVENT_ACK_RET_SET_ALARM_EMAIL");
    }

    /**
     * 设置布防设防结束
     */
    @Override
    public void ACK_vRetSetDefenceArea(int msgId, int result) {
        // The ACK tag here is separate from EVENT_RET_SET_DEFENCE_AREA, which
        // vRetDefenceAreaResult posts for any result other than 1.
        AppEventBus.getDefault().post(result, "EVENT_ACK_RET_SET_DEFENCE_AREA");
    }

    /**
     * 设置单个设备密码返回
     */
    @Override
    public void ACK_vRetSetDevicePassword(int msgId, int result) {
        // This acknowledgement goes to ACK_RET_SET_DEVICE_PASSWORD with msgId and result, while
        // vRetSetDevicePasswordResult uses the separate RET_SET_DEVICE_PASSWORD action with result
        // alone.
        Intent intent = new Intent();

        // The log text is printed for every result value, not only when the device reports
        // success.
        Log.e("设置密码成功11", "设置密码成功" + "result=" + result);
        intent.setAction("com.sylator.xhouse.iot.ACK_RET_SET_DEVICE_PASSWORD");
        intent.putExtra("msgId", msgId);
        intent.putExtra("result", result);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 设备时间结束
     */
    @Override
    public void ACK_vRetSetDeviceTime(int msgId, int type) {
        // Only logs type through CameraLogUtils and ignores msgId; vRetSetDeviceTimeResult is the
        // callback that broadcasts P2P_TIME_SET to screens.
        CameraLogUtils.logIntAndString(type, "", "是啊设置");
    }

    /**
     * 图像翻转结束
     */
    @Override
    public void ACK_vRetSetImageReverse(int msgId, int result) {
        // Only logs; screens learn of image reverse changes from vRetSetImageReverse, which
        // broadcasts P2P_ALARM_PIC_ROATE_SUCCESS.
        CameraLogUtils.logStringAndInt("通知成功", result, "ssdsd");
    }

    /**
     * 夜视彩色模式结束
     */
    @Override
    public void ACK_vRetSetNightColorSupport(String contactId, int progress) {
        // contactId is not passed on, so subscribers to EVENT_RET_SET_NIGHT_COLOR get only the
        // boxed progress value. The get reply uses the separate EVENT_RET_GET_NIGHT_COLOR tag.
        AppEventBus.getDefault().post(new Integer(progress), "EVENT_RET_SET_NIGHT_COLOR");
    }

    /**
     * Forwards result under PicAndSoundActivity.P2P_ALARM_VOIDE_STATUS; msgId is not sent.
     */
    @Override
    public void ACK_vRetSetNpcSettingsVideoVolume(int msgId, int result) {
        Intent intent = new Intent();
        intent.setAction(PicAndSoundActivity.P2P_ALARM_VOIDE_STATUS);
        intent.putExtra("result", result);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 报警远程布防结束
     */
    @Override
    public void ACK_vRetSetRemoteDefence(String contactId, int id, int result) {
        // Only result goes into the Intent; id reaches the log and contactId is not passed on, so
        // receivers of HomeDeviceFragment.P2P_GETARMINGSET cannot tell which device answered.
        Intent intent = new Intent();
        intent.setAction(HomeDeviceFragment.P2P_GETARMINGSET);
        intent.putExtra("result", result);
        Log.e("baojingresult", result + "==" + id);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 设置时区结束
     */
    @Override
    public void ACK_vRetSetTimeZone(int id, int result) {
        // Shares P2P_TIMEZONE_CHANGE with vRetSetTimeZone but stores its value under "state",
        // while that method uses "result"; a receiver reading one key gets the default value when
        // the other callback sent the Intent.
        Intent intent = new Intent();
        intent.setAction(CameraTimeSetActivity.P2P_TIMEZONE_CHANGE);
        intent.putExtra("state", result);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 灯光控制返回
     */
    @Override
    public void vRecvGetLAMPStatus(String contactId, int state) {
        // contactId is ignored and state is only logged; no broadcast or event follows.
        CameraLogUtils.logIntAndString(state, "", "灯光控制");
    }

    /**
     * 报警邮件结果
     */
    @Override
    public void vRetAlarmEmailResult(int result, String msg) {
        // Logs a fixed message only; neither result nor msg is logged or forwarded.
        Log.d("zxy", "vRetAlarmEmailResult: ");
    }

    /**
     * 设置邮箱详细信息返回
     */
    @Override
    public void vRetAlarmEmailResultWithSMTP(int isSet, String email,
                                             int interval, byte emailCount, String[] recivers, byte emailAlarmType) {
        // recivers is a String array, so string concatenation logs its type and identity hash, not
        // the addresses it holds.
        Log.d("zxy", "vRetAlarmEmailResultWithSMTP: " + isSet
                + "," + email + "," + interval + "," + recivers + "," + emailCount + "," + emailAlarmType);
        // Of all the reply fields only isSet is posted, boxed as Integer; email, interval, count,
        // receivers and alarm type stay here.
        AppEventBus.getDefault().post(new Integer(isSet), "EVENT_RET_SET_ALARM_EMAIL");
    }

    /**
     * 设置或者获取推送报警结果标识
     */
    @Override
    public void vRetBindAlarmIdResult(int type, int isSet, int count, String[] didGroup) {
        // All four arguments are kept together in BindAlarmIdInfo so subscribers of either tag
        // receive the full reply.
        BindAlarmIdInfo bind = new BindAlarmIdInfo(type, isSet, count, didGroup);
        // isSet equal to 1 selects the GET tag; any other value, such as 0 or 2, selects the SET
        // tag, so the same object type reaches two different subscriber sets.
        if (isSet == 1) {
            AppEventBus.getDefault().post(bind, "EVENT_RET_GET_BIND_ALARM_ID");
        } else {
            AppEventBus.getDefault().post(bind, "EVENT_RET_SET_BIND_ALARM_ID");
        }
    }

    /**
     * 检查设备是否有新的升级程序返回
     */
    @Override
    public void vRetCheckDeviceUpdate(String contactId, int result,
                                      String curVer, String updVer) {
        // Both version strings travel as given under "cur_version" and "upg_version", beside the
        // numeric result; contactId is not sent.
        Intent intent = new Intent();
        intent.setAction(CamerDevicesSetActivity.P2P_GET_DEVICE_VERSION);
        intent.putExtra("result", result);
        intent.putExtra("cur_version", curVer);
        intent.putExtra("upg_version", updVer);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 透传命令返回
     */
    @Override
    public void vRetCustomCmd(int id, int result, byte[] cmd) {
        // Arrays.toString renders each byte as a signed decimal, so bytes 1 and 0xFF print as "[1,
        // -1]", and a null array gives "null".
        Log.e("dxsTest", "ACK_vRetCustomCmd:" + id + "cmd:" + Arrays.toString(cmd));
        // Subscribers receive that text form rather than the bytes, and neither id nor result is
        // posted with it.
        AppEventBus.getDefault().post(Arrays.toString(cmd), "EVENT_RET_CUSTOM_CMD");
    }

    /**
     * 获取布防设防返回
     */
    @Override
    public void vRetDefenceAreaResult(int result, ArrayList<int[]> defenceAreaList, int isOpen, int pid) {
        // result 1 posts the DefenceAreaInfo under the GET tag and any other value under the SET
        // tag; result 0, for example, reaches EVENT_RET_SET_DEFENCE_AREA.
        DefenceAreaInfo info = new DefenceAreaInfo(result, defenceAreaList, isOpen, pid);
        if (result == 1)
            AppEventBus.getDefault().post(info, "EVENT_RET_GET_DEFENCE_AREA");
        else
            AppEventBus.getDefault().post(info, "EVENT_RET_SET_DEFENCE_AREA");

    }

    /**
     * 开始升级返回
     */
    @Override
    public void vRetDoDeviceUpdate(String contactId, int devId, int result) {
        // Key mapping as written: "result" carries devId and "value" carries result, so receivers
        // of P2P_DEVICE_UPDATA must read them in that pairing. contactId is not sent.
        Intent intent = new Intent();
        intent.setAction(CamerDevicesSetActivity.P2P_DEVICE_UPDATA);
        intent.putExtra("result", devId);
        intent.putExtra("value", result);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 获取报警图片返回
     */
    @Override
    public void vRetGetAllarmImage(int result, String srcPath, int position) {
        // result, srcPath and position are bundled unchanged into AlarmImageInfo and posted as one
        // event.
        AlarmImageInfo info = new AlarmImageInfo(result, srcPath, position);
        AppEventBus.getDefault().post(info, "EVENT_RET_ALARMIMAGE");

    }

    /**
     * 报警声返回
     */
    @Override
    public void vRetGetBuzzerResult(int status) {
        // The buzzer status goes under the key "value" on DefenseSetActivity.P2P_BUZZER_VALUE.
        Intent intent = new Intent();
        intent.setAction(DefenseSetActivity.P2P_BUZZER_VALUE);
        intent.putExtra("value", status);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 获取设备时间返回
     */
    @Override
    public void vRetGetDeviceTimeResult(String time) {
        // The time string is logged and forwarded exactly as received; nothing here parses it.
        Log.e("dxsTest", "vRetGetDeviceTimeResult:" + time);
        Intent intent = new Intent();
        intent.setAction(CameraTimeSetActivity.P2P_TIMEACCEPT);
        intent.putExtra("time", time);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 图像翻转返回
     */
    @Override
    public void vRetGetImageReverseResult(int flg) {
        // flg is logged, then sent under "type" on P2P_ALARM_PIC_ROATE_STATUS.
        Log.e("daozzz", flg+"");
        Intent intent = new Intent();
        intent.setAction(PicAndSoundActivity.P2P_ALARM_PIC_ROATE_STATUS);
        intent.putExtra("type", flg);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 获取设备好友状态返回,只转发第一个设备的信息
     */
    @Override
    public void vRetGetIndexFriendStatus(int contactCount, String[] contactIds, int[] contactTypes, int[] status, int[] onlineNumber, int[] OEMVendor, int[] extraFlags, byte xxxx23, long[] ipcType, int[][] thisVersion, int[][] newVersion, int[] customization, short[] old) {
        // contactCount is only logged and is not checked against the arrays below.
        Log.d("TAG", "vRetGetIndexFriendStatus 返回设备列表数量count = " + contactCount);
        // Only element 0 of each array is read, so contactIds, status, OEMVendor and contactTypes
        // must each hold at least one element or an ArrayIndexOutOfBoundsException stops the
        // broadcast.
        Intent intent = new Intent();
        intent.setAction("com.sylator.xhouse.iot.GET_FRIENDS_STATE");
        intent.putExtra("contactIds", contactIds[0]);
        intent.putExtra("status", status[0]);
        // Key names as written: "SubType" carries OEMVendor[0] and "ip" carries contactTypes[0].
        intent.putExtra("SubType", OEMVendor[0]);
        intent.putExtra("ip", contactTypes[0]);
        // The whole short array old is passed under "p2pLibVersion"; onlineNumber, extraFlags,
        // ipcType, the version arrays, customization and xxxx23 are not forwarded.
        intent.putExtra("p2pLibVersion", old);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 获取移动侦测状态返回
     */
    @Override
    public void vRetGetMotionResult(int id, int result) {
        // id is not passed on; only result travels, under "state".
        Intent intent = new Intent();
        intent.setAction(DefenseSetActivity.P2P_DEFENCE_STATUS);
        intent.putExtra("state", result);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 获取移动侦测灵敏度返回
     */
    @Override
    public void vRetGetMotionSensResult(int result) {
        // Sensitivity goes under "value" on DefenseSetActivity.P2P_DEFENCE_VALUE.
        Intent intent = new Intent();
        intent.setAction(DefenseSetActivity.P2P_DEFENCE_VALUE);
        intent.putExtra("value", result);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 获取网络模式返回
     */
    @Override
    public void vRetGetNetTypeResult(int type) {
        // The network type is sent under "type" on CamerNetWorkSetActivity.P2P_NET_TYPE.
        Intent intent = new Intent();
        intent.setAction(CamerNetWorkSetActivity.P2P_NET_TYPE);
        intent.putExtra("type", type);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 夜视彩色模式返回
     */
    @Override
    public void vRetGetNightColorSupport(String contactId, int progress) {
        // contactId is not passed on; progress is boxed and posted under
        // EVENT_RET_GET_NIGHT_COLOR.
        AppEventBus.getDefault().post(new Integer(progress), "EVENT_RET_GET_NIGHT_COLOR");
    }

    /**
     * 获取PIR灯光控制返回
     */
    @Override
    public void vRetGetPIRLightControl(int isSupportLight) {
        // The extra is set before the action; both only fill the Intent before sending, so the
        // order has no effect.
        Intent intent = new Intent();
        intent.putExtra("isSupportLight", isSupportLight);
        intent.setAction(CameraGwDetailActivity.P2P_PIR_LIGHT);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 获取RTSP连接返回
     */
    @Override
    public void vRetGetRTSPResult(String contactId, int state) {
        // state is sent under "result"; contactId is not included.
        Intent intent = new Intent();
        intent.setAction(CameraConnectComputerActivity.P2P_GETRTSP);
        intent.putExtra("result", state);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 获取录像文件返回
     */
    @Override
    public void vRetGetRecordFiles(String[] recordFiles, byte recordFileIndex,
                                   byte recordFileCount) {
        // "result" is fixed at 1 because this action is shared with ACK_vRetGetRecordFileList;
        // receivers can rely on "recordList" being present only when the Intent came from here.
        Intent intent = new Intent();
        intent.setAction("com.yoosee.RECORDFILES");
        intent.putExtra("result", 1);
        intent.putExtra("recordList", recordFiles);
        // recordFileIndex and recordFileCount are stored as bytes, so receivers must read
        // "option0" and "option1" with getByteExtra; a typed Bundle getter of another type returns
        // its default on the mismatch.
        intent.putExtra("option0", recordFileIndex);
        intent.putExtra("option1", recordFileCount);
        XHouseApplication.instances.sendBroadcast(intent);

    }

    /**
     * 获取录像计划时间返回
     */
    @Override
    public void vRetGetRecordPlanTimeResult(String timer) {
        // timer is logged through CameraLogUtils first and then sent as a String under "timer".
        Intent intent = new Intent();
        CameraLogUtils.logConcatPlain(timer, "", "到这11");
        intent.setAction(RecodeAndQualityActivity.P2P_RECORD_TIMER);
        intent.putExtra("timer", timer);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 获取录像时间返回
     */
    @Override
    public void vRetGetRecordTimeResult(int time) {
        // The record time int goes under "time" on RecodeAndQualityActivity.P2P_ALARM_RECORD_TIME.
        Intent intent = new Intent();
        intent.setAction(RecodeAndQualityActivity.P2P_ALARM_RECORD_TIME);
        intent.putExtra("time", time);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 获取录像类型返回
     */
    @Override
    public void vRetGetRecordTypeResult(int type) {
        // The record type goes under "type" on P2P_GET_ALAEMTYPE_INFO.
        Intent intent = new Intent();
        intent.setAction(RecodeAndQualityActivity.P2P_GET_ALAEMTYPE_INFO);
        intent.putExtra("type", type);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 远程设防状态返回
     */
    @Override
    public void vRetGetRemoteDefenceResult(String contactId, int state) {
        // The action constant comes from CameraGwDetailOneActivity; contactId is not sent, only
        // state.
        Intent intent = new Intent();
        intent.setAction(CameraGwDetailOneActivity.P2P_GETARMINGSTATUS);
        intent.putExtra("state", state);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 获取远程录制开关状态返回
     */
    @Override
    public void vRetGetRemoteRecordResult(int msgLibId, int state) {

        // msgLibId is ignored; state is sent under "state".
        Intent intent = new Intent();
        intent.setAction(RecodeAndQualityActivity.P2P_ALARM_HANH_STATUS);
        intent.putExtra("state", state);
        // state is also passed, wrapped in a StringBuilder, to logWithValue before sending, so an
        // exception from that call would keep sendBroadcast from running.
        cn.jiguang.a.LogAndViewSteps.logWithValue("", "state", new StringBuilder().append(state));
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 获取sd卡信息结果返回
     */
    @Override
    public void vRetGetSdCard(int alarm, int nowType, int sdCardId, int status) {
        // sdCardId and alarm are logged before the extras are filled.
        Intent intent = new Intent();
        Log.e("到这11", ""+sdCardId);
        Log.e("到这11", ""+alarm);
        intent.setAction(RecodeAndQualityActivity.P2P_GET_TF_INFO);
        // Mapping as written: "all_capacity" holds alarm, "remain_capacity" holds nowType,
        // "SDcardID" holds sdCardId and "state" holds status.
        intent.putExtra("all_capacity", alarm);
        intent.putExtra("remain_capacity", nowType);
        intent.putExtra("SDcardID", sdCardId);
        intent.putExtra("state", status);
        XHouseApplication.instances.sendBroadcast(intent);

    }

    /*
     * 获取设备时区
     *
     */
    @Override
    public void vRetGetTimeZone(int statuas) {
        // The device value is shifted by 11 to get a signed offset: 19 gives "UTC8" and 8, 11
        // gives "UTC0" and 0, and 3 gives "UTC-8" and -8.
        Intent intent = new Intent();
        intent
                .setAction(CameraTimeSetActivity.P2P_TIMEZONE);
        // Concatenation adds no plus sign for positive offsets, and the number is also sent as an
        // int under "timezone_num" so receivers need not parse the string.
        intent.putExtra("timezone", "UTC"+(statuas-11));
        intent.putExtra("timezone_num", statuas-11);
        XHouseApplication.instances.sendBroadcast(
                intent);
        Log.e("daozge", "timezone");
    }

    /**
     * 视频制式(音频格式)返回
     */
    @Override
    public void vRetGetVideoFormatResult(int type) {
        // The format type goes under "type" on P2P_ALARM_VOIDE_TYPE.
        Intent intent = new Intent();
        intent.setAction(PicAndSoundActivity.P2P_ALARM_VOIDE_TYPE);
        intent.putExtra("type", type);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 获取视频设置的音量返回
     */
    @Override
    public void vRetGetVideoVolumeResult(int result) {
        // The volume goes under "value" on P2P_ALARM_VOIDE_NUM.
        Intent intent = new Intent();
        intent.setAction(PicAndSoundActivity.P2P_ALARM_VOIDE_NUM);
        intent.putExtra("value", result);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 白光灯状态返回
     */
    @Override
    public void vRetGetWhiteLightState(String contactId, int open) {
        // open is sent under "state" on CameraGwDetailActivity.P2P_LIGHT; contactId is not
        // included.
        Intent intent = new Intent();
        intent.setAction(CameraGwDetailActivity.P2P_LIGHT);
        intent.putExtra("state", open);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 获取NPC设置返回
     */
    @Override
    public void vRetNPCSettings(int type, int flag, int[] option0,
                                int[] option1) {

        // Only type is logged; flag and both option arrays are not logged or forwarded, so no
        // screen receives NPC settings from this callback.
        CameraLogUtils.logStringAndInt("vRetNPCSettings: ",type, "技威");


    }

    /**
     * sd卡格式化结果返回
     */
    @Override
    public void vRetSdFormat(int status) {
        // The format status uses the key "resultFormat", unlike the "result" key most other
        // callbacks here use.
        Intent intent = new Intent();
        intent.setAction(RecodeAndQualityActivity.P2P_SET_SD_FORMAT);
        intent.putExtra("resultFormat", status);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 设置单个设备密码
     */
    @Override
    public void vRetSetDevicePasswordResult(int result) {
        // Separate from the ACK_RET_SET_DEVICE_PASSWORD acknowledgement; this Intent carries
        // result only, and the log text appears whatever its value.
        Intent intent = new Intent();
        Log.e("设置密码成功11", "设置密码成功" + "result=" + result);
        intent.setAction("com.sylator.xhouse.iot.RET_SET_DEVICE_PASSWORD");
        intent.putExtra("result", result);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 设置设备时间返回
     */
    @Override
    public void vRetSetDeviceTimeResult(int result) {
        // The result goes under "result" on CameraTimeSetActivity.P2P_TIME_SET.
        Intent intent = new Intent();
        intent.setAction(CameraTimeSetActivity.P2P_TIME_SET);
        intent.putExtra("result", result);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * Empty body; this overload and vRetSetGPIO(String, int) both end the GPIO reply here.
     */
    @Override
    public void vRetSetGPIO(int result) {

    }

    /**
     * 图像翻转返回
     */
    @Override
    public void vRetSetImageReverse(int result) {
        // Every result value, success or not, is sent on P2P_ALARM_PIC_ROATE_SUCCESS, so receivers
        // must check the "result" extra themselves.
        Intent intent = new Intent();
        intent.setAction(PicAndSoundActivity.P2P_ALARM_PIC_ROATE_SUCCESS);
        intent.putExtra("result", result);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 设置设备初始密码返回
     */
    @Override
    public void vRetSetInitPasswordResult(int result) {
        // ACK_vRetSetInitPassword has an empty body, so this is the only notice of an initial
        // password reply; result is logged and then broadcast.
        Intent intent = new Intent();
        intent.setAction("com.sylator.xhouse.iot.RET_SET_INIT_PASSWORD");
        intent.putExtra("result", result);
        CameraLogUtils.logIntAndString(result, "", "dsdsd");
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 设置网络类型返回
     */
    @Override
    public void vRetSetNetTypeResult(int result) {
        // The set result goes under "result" on CamerNetWorkSetActivity.P2P_SET_NET_TYPE.
        Intent intent = new Intent();
        intent.setAction(CamerNetWorkSetActivity.P2P_SET_NET_TYPE);
        intent.putExtra("result", result);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 设置RTSP密码返回
     */
    @Override
    public void vRetSetRTSPPWD(String contactId, int result) {
        // contactId is not sent; result is also passed, wrapped in a StringBuilder, to
        // logWithValue before the broadcast.
        Intent intent = new Intent();

        intent.setAction(CameraConnectComputerActivity.P2P_CHANGERTSPPWD);
        intent.putExtra("result", result);
        cn.jiguang.a.LogAndViewSteps.logWithValue("", "result", new StringBuilder().append(result));
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 开启RTSP
     */
    @Override
    public void vRetSetRTSPResult(String contactId, int flag) {
        // flag is sent under "result" on CameraConnectComputerActivity.P2P_SETCONNECT.
        Intent intent = new Intent();
        intent.setAction(CameraConnectComputerActivity.P2P_SETCONNECT);
        intent.putExtra("result", flag);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 报警远程设防结果
     */
    @Override
    public void vRetSetRemoteDefenceResult(String contactId, int state) {
        // contactId and state are kept together in DenfenceInfo, so subscribers of
        // EVENT_RET_SET_REMOTE_DEFENCE can tell which device replied.
        DenfenceInfo info = new DenfenceInfo(contactId, state);
        AppEventBus.getDefault().post(info, "EVENT_RET_SET_REMOTE_DEFENCE");
    }

    /**
     * Sends enable under "result" on P2P_TIMEZONE_CHANGE, the same action ACK_vRetSetTimeZone uses
     * with key "state".
     */
    @Override
    public void vRetSetTimeZone(int enable) {
        Log.e("statues1111", "" + enable);
        Intent intent = new Intent();
        intent
                .setAction(CameraTimeSetActivity.P2P_TIMEZONE_CHANGE);
        intent.putExtra("result", enable);
        XHouseApplication.instances.sendBroadcast(
                intent);
    }

    /**
     * 设置设备访客的初始密码
     */
    @Override
    public void vRetSetVisitorDevicePassword(int result) {
        // Uses RET_SET_VISITOR_DEVICE_PASSWORD, a separate action from the
        // ACK_RET_SET_VISITOR_DEVICE_PASSWORD acknowledgement, with result only.
        Intent intent = new Intent();
        Log.e("设置访客密码", "设置mimosa" + result);
        intent.setAction("com.sylator.xhouse.iot.RET_SET_VISITOR_DEVICE_PASSWORD");
        intent.putExtra("result", result);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 设置白光灯返回
     */
    @Override
    public void vRetSetWhiteLight(String contactId, int iResult) {

        // Sent on P2P_PIR_LIGHT_NUM under "iResult"; CameraGwDetailActivity also supplies
        // P2P_PIR_LIGHT and P2P_LIGHT used above, so three light replies target that screen's
        // constants.
        Intent intent = new Intent();
        intent.setAction(CameraGwDetailActivity.P2P_PIR_LIGHT_NUM);
        intent.putExtra("iResult", iResult);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 视频画质返回
     */
    @Override
    public void vRetVideoQuality(String contactId, byte[] video_quality) {
        Intent intent = new Intent();
        intent.setAction(PicAndSoundActivity.P2P_ALARM_RECORD_QUALITY);
        // Reads index 2, so video_quality needs at least three bytes or an
        // ArrayIndexOutOfBoundsException stops the send; the byte is widened with sign, so 0xFF
        // becomes -1, not 255.
        intent.putExtra("value", (int) video_quality[2]);
        XHouseApplication.instances.sendBroadcast(intent);
    }

    /**
     * 设置WIFI返回
     */
    @Override
    public void vRetWifiResult(int flag, int id, int type, int[] wifiType,
                               int[] wifiStatues, String[] wifiSSID) {
        // flag is always sent under "result"; flag 1 selects P2P_GET_WIFI_RESULT and any other
        // value P2P_SET_WIFI_RESULT, with the same extras on both.
        Intent intent = new Intent();
        intent.putExtra("result", flag);
        if(flag == 1){
            intent.setAction(CamerNetWorkSetActivity.P2P_GET_WIFI_RESULT);
        }else{
            intent.setAction(CamerNetWorkSetActivity.P2P_SET_WIFI_RESULT);
        }
        LogHelper.logValue("vRetWifiResult: ",flag, "vRetWifiResult");
        // Key names as written: "count" carries type, "types" the wifiType array, "strengths"
        // wifiStatues and "names" wifiSSID; the arrays go in as given.
        intent.putExtra("currentId", id);
        intent.putExtra("count", type);
        intent.putExtra("types", wifiType);
        intent.putExtra("strengths", wifiStatues);
        intent.putExtra("names", wifiSSID);

        XHouseApplication.instances.sendBroadcast(intent);

    }

    /**
     * This override and every one after it, down to the end of the class, has an empty body: the
     * interface requires them, and the replies they receive go no further.
     */
    @Override
    public void vRetSetGPIO(String contactId, int result) {

    }

    @Override
    public void ACK_OpenDoor(int i, int i1) {

    }

    @Override
    public void ACK_VRetGetLed(String s, int i, int i1) {

    }

    @Override
    public void ACK_VRetGetNvrInfo(String s, int i, int i1) {

    }

    @Override
    public void ACK_VRetGetNvrIpcList(int i, int i1) {

    }

    @Override
    public void ACK_VRetGetPresetPos(int i, int i1) {

    }

    @Override
    public void ACK_VRetSetKeepClient(String s, int i, int i1) {

    }

    @Override
    public void ACK_VRetSetLed(String s, int i, int i1) {

    }

    @Override
    public void ACK_vResult(String s, int i) {

    }

    @Override
    public void ACK_vRetCancelDeviceUpdate(int i, int i1) {

    }

    @Override
    public void ACK_vRetCheckDeviceUpdate(int i, int i1) {

    }

    @Override
    public void ACK_vRetClearDefenceAreaState(int i, int i1) {

    }

    @Override
    public void ACK_vRetDoDeviceUpdate(int i, int i1) {

    }

    @Override
    public void ACK_vRetGetAlarmBindId(int i, int i1) {

    }

    @Override
    public void ACK_vRetGetAlarmCenter(int i, int i1) {

    }

    @Override
    public void ACK_vRetGetAlarmEmail(int i, String s, int i1) {

    }

    @Override
    public void ACK_vRetGetApIsWifiSetting(String s, int i, int i1) {

    }

    @Override
    public void ACK_vRetGetDefenceStates(String s, int i, int i1) {

    }

    @Override
    public void ACK_vRetGetDefenceWorkGroup(int i, int i1) {

    }

    @Override
    public void ACK_vRetGetDeviceTime(int i, int i1) {

    }

    @Override
    public void ACK_vRetGetDeviceVersion(int i, int i1, int i2) {

    }

    @Override
    public void ACK_vRetGetFTPInfo(int i, int i1) {

    }

    @Override
    public void ACK_vRetGetGarageLight(String s, int i) {

    }

    @Override
    public void ACK_vRetGetLockInfo(String s, int i, int i1) {

    }

    @Override
    public void ACK_vRetGetNpcSettings(String s, int i, int i1) {

    }

    @Override
    public void ACK_vRetGetPIRLight(int i, int i1) {

    }

    @Override
    public void ACK_vRetGetSDCard(int i, int i1) {

    }

    @Override
    public void ACK_vRetGetSensorSwitchs(int i, int i1) {

    }

    @Override
    public void ACK_vRetGetVideoQuality(int i, int i1) {

    }

    @Override
    public void ACK_vRetGetWifiList(int i, int i1) {

    }

    @Override
    public void ACK_vRetGuardSetting(String s, int i) {

    }

    @Override
    public void ACK_vRetMessage(int i, int i1) {

    }

    @Override
    public void ACK_vRetSdFormat(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetAlarmBindId(int i, String s, int i1) {

    }

    @Override
    public void ACK_vRetSetAlarmCenter(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetApStaWifiInfo(String s, int i, int i1) {

    }

    @Override
    public void ACK_vRetSetApStart(String s, int i, int i1) {

    }

    @Override
    public void ACK_vRetSetAutomaticUpgrade(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetBodyDetection(String s, int i) {

    }

    @Override
    public void ACK_vRetSetDoubleCameraZoom(String s, int i) {

    }

    @Override
    public void ACK_vRetSetDownloadVideoQuality(String s, int i) {

    }

    @Override
    public void ACK_vRetSetGPIO(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetGPIO1_0(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetGarageLight(String s, int i) {

    }

    @Override
    public void ACK_vRetSetGuardPlan(String s, int i) {

    }

    @Override
    public void ACK_vRetSetHumanLocationSwitch(String s, int i) {

    }

    @Override
    public void ACK_vRetSetInfraredSwitch(int i, int i1) {

    }

    /**
     * Empty, so the acknowledgement is not surfaced; the later vRetSetInitPasswordResult reply is
     * the one that broadcasts.
     */
    @Override
    public void ACK_vRetSetInitPassword(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetLEDStatus(String s, int i, int i1) {

    }

    @Override
    public void ACK_vRetSetLockInfo(String s, int i, int i1) {

    }

    @Override
    public void ACK_vRetSetNpcSettingsBuzzer(int i, String s, int i1) {

    }

    @Override
    public void ACK_vRetSetNpcSettingsMotion(int i, String s, int i1) {

    }

    @Override
    public void ACK_vRetSetNpcSettingsMotionSens(int i, String s, int i1) {

    }

    @Override
    public void ACK_vRetSetNpcSettingsNetType(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetNpcSettingsRecordPlanTime(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetNpcSettingsRecordTime(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetNpcSettingsRecordType(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetNpcSettingsVideoFormat(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetObjectTracking(String s, int i) {

    }

    @Override
    public void ACK_vRetSetPIRLight(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetPreRecord(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetRedBlueAlarmLight(String s, int i) {

    }

    @Override
    public void ACK_vRetSetRedLight(String s, int i) {

    }

    @Override
    public void ACK_vRetSetRemoteRecord(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetSensorSwitchs(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetSpecialAlarmSound(String s, int i) {

    }

    @Override
    public void ACK_vRetSetUpdateId(String s, int i, int i1) {

    }

    @Override
    public void ACK_vRetSetUploadCloudPlayback(String s, int i) {

    }

    @Override
    public void ACK_vRetSetVideoQuality(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetVisitorUnlock(String s, int i) {

    }

    @Override
    public void ACK_vRetSetWhiteAlarmLight(String s, int i) {

    }

    @Override
    public void ACK_vRetSetWifi(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetWiredAlarmInput(int i, int i1) {

    }

    @Override
    public void ACK_vRetSetWiredAlarmOut(int i, int i1) {

    }

    @Override
    public void ACK_vRetUploadImageCloud(String s, int i) {

    }

    @Override
    public void ACK_vRetWarmLightSetting(String s, int i) {

    }

    @Override
    public void VRetGetUsb(int i, int i1, int i2, int i3) {

    }

    @Override
    public void vACK_RecvSetLAMPStatus(int i, int i1) {

    }

    /**
     * Empty, so log text handed up from native code through this callback is discarded.
     */
    @Override
    public void vPostLogFromNative(int i, String s, String s1) {

    }

    @Override
    public void vRectHideSDCardInfo(String s, int i) {

    }

    @Override
    public void vRectHumanLocationSwitch(String s, int i) {

    }

    @Override
    public void vRectShowUploadImageCloud(String s, int i) {

    }

    @Override
    public void vRecvGetPrepointSurpporte(String s, int i) {

    }

    @Override
    public void vRecvSetGPIOStatus(String s, byte[] bytes) {

    }

    @Override
    public void vRecvSetLAMPStatus(String s, int i) {

    }

    @Override
    public void vRet4GBindStatus(String s, byte b) {

    }

    @Override
    public void vRetAPModeSurpport(String s, int i) {

    }

    @Override
    public void vRetAlarmPresetMotorPos(byte[] bytes) {

    }

    @Override
    public void vRetAuthManageMsgNotify(long l, byte b, byte[] bytes, int i) {

    }

    @Override
    public void vRetBodyDetectData(byte b, int i, int i1, short[] shorts, short[] shorts1, short[] shorts2, short[] shorts3) {

    }

    @Override
    public void vRetCancelDeviceUpdate(int i) {

    }

    @Override
    public void vRetClearAllFiles(String s) {

    }

    @Override
    public void vRetClearDefenceAreaState(int i) {

    }

    @Override
    public void vRetDefenceAreaName(String s, byte[] bytes) {

    }

    @Override
    public void vRetDefenceFrag(String s, int i) {

    }

    @Override
    public void vRetDefenceSwitchStatus(int i) {

    }

    @Override
    public void vRetDefenceSwitchStatusResult(byte[] bytes) {

    }

    @Override
    public void vRetDeleteDeviceAlarmID(String s, int i, int i1) {

    }

    @Override
    public void vRetDeviceLanguege(int i, int i1, int i2, int[] ints) {

    }

    @Override
    public void vRetDeviceNotSupport(String s) {

    }

    @Override
    public void vRetDeviceNotSupportAlarmCenter() {

    }

    @Override
    public void vRetDeviceType(String s, int i, int i1) {

    }

    @Override
    public void vRetDoubleCameraZoom(String s, int i) {

    }

    @Override
    public void vRetFTPConfigInfo(String s, byte[] bytes) {

    }

    @Override
    public void vRetFgP2PNotifyAppUpdate(int i, byte[] bytes, int i1) {

    }

    @Override
    public void vRetFishEyeData(int i, byte[] bytes, int i1) {

    }

    @Override
    public void vRetFishInfo(String s, byte[] bytes) {

    }

    @Override
    public void vRetFocusZoom(String s, int i) {

    }

    @Override
    public void vRetGPIOStatus(String s, byte[] bytes) {

    }

    @Override
    public void vRetGet4GModuleVersion(String s, byte[] bytes) {

    }

    @Override
    public void vRetGetAlarmCenter(int i, int i1, String s, int i2, String s1) {

    }

    @Override
    public void vRetGetAlarmInterval(String s, int i) {

    }

    @Override
    public void vRetGetApIsWifiSetting(String s, byte[] bytes) {

    }

    @Override
    public void vRetGetAudioDeviceType(int i) {

    }

    @Override
    public void vRetGetAutoSnapshotSwitch(int i) {

    }

    @Override
    public void vRetGetAutomaticUpgrade(int i) {

    }

    @Override
    public void vRetGetBodyDetection(String s, int i) {

    }

    @Override
    public void vRetGetDefenceSwitch(int i) {

    }

    @Override
    public void vRetGetDefenceWorkGroup(String s, byte[] bytes) {

    }

    @Override
    public void vRetGetDeviceIPInfo(String s, byte[] bytes) {

    }

    @Override
    public void vRetGetDeviceVersion(int i, String s, int i1, int i2, int i3, int i4) {

    }

    @Override
    public void vRetGetDownloadVideoQuality(String s, int i) {

    }

    @Override
    public void vRetGetFocusZoom(String s, int i, int i1) {

    }

    /**
     * Empty; friend status reaches screens only through vRetGetIndexFriendStatus, which broadcasts
     * GET_FRIENDS_STATE.
     */
    @Override
    public void vRetGetFriendStatus(int count, String[] strContactIdList, int[] statusList, int[] presencesList, boolean xxxx23) {

    }

    @Override
    public void vRetGetGPIO(String s, int i, int i1) {

    }

    @Override
    public void vRetGetHaveRecordDays(String s, byte[] bytes) {

    }

    @Override
    public void vRetGetIRLEDResult(int i) {

    }

    @Override
    public void vRetGetInfraredSwitch(int i, int i1) {

    }

    @Override
    public void vRetGetLEDResult(String s, int i) {

    }

    @Override
    public void vRetGetLockState(String s, int i) {

    }

    @Override
    public void vRetGetNvrIpcList(String s, String[] strings, int i) {

    }

    @Override
    public void vRetGetObjectTracking(String s, int i) {

    }

    @Override
    public void vRetGetPreRecord(int i) {

    }

    @Override
    public void vRetGetScheduleDefence(String s, int i) {

    }

    @Override
    public void vRetGetSensorSwitchs(int i, ArrayList<int[]> arrayList) {

    }

    @Override
    public void vRetGetSupportAddSensor(String s, int i) {

    }

    @Override
    public void vRetGetSupportSetVisitorUnlock(String s, int i) {

    }

    @Override
    public void vRetGetWhiteLightSupport(String s, int i) {

    }

    @Override
    public void vRetGetWiredAlarmInput(int i) {

    }

    @Override
    public void vRetGetWiredAlarmOut(int i) {

    }

    @Override
    public void vRetGroupMessage(String s, int i, int i1, byte[] bytes, int i2, int i3) {

    }

    @Override
    public void vRetGroupMessageAck(String s, int i, int i1) {

    }

    @Override
    public void vRetGroupMessageOver() {

    }

    @Override
    public void vRetGuardPlan(String s, byte[] bytes) {

    }

    @Override
    public void vRetGuardSetting(String s, byte[] bytes) {

    }

    @Override
    public void vRetHttpProxyResp(byte[] bytes, int i, int i1, int i2) {

    }

    @Override
    public void vRetHxstPresetMotorPos(byte[] bytes) {

    }

    @Override
    public void vRetIpConfig(byte[] bytes) {

    }

    @Override
    public void vRetLockInfo(String s, byte[] bytes) {

    }

    @Override
    public void vRetLoginAnother(int i) {

    }

    @Override
    public void vRetMessage(String s, String s1) {

    }

    @Override
    public void vRetNPCVistorPwd(int i) {

    }

    @Override
    public void vRetNVRInfo(int i, byte[] bytes, int i1) {

    }

    @Override
    public void vRetObjectTrackingSplite(String s, int i) {

    }

    @Override
    public void vRetOfflineGroupMessage(String s, int i, int i1, byte[] bytes, int i2, int i3) {

    }

    @Override
    public void vRetPresetMotorPos(byte[] bytes) {

    }

    @Override
    public void vRetRTSPType_M3(String s, int i) {

    }

    @Override
    public void vRetRedBlueAlarmLightSetting(String s, int i) {

    }

    @Override
    public void vRetRedLightSetting(String s, int i) {

    }

    @Override
    public void vRetRemoteReboot(String s, int i) {

    }

    @Override
    public void vRetRetGarageLightStatus(String s, byte[] bytes) {

    }

    @Override
    public void vRetSetAlarmCenter(int i) {

    }

    @Override
    public void vRetSetAlarmInterval(String s, int i) {

    }

    @Override
    public void vRetSetApStaWifiInfo(String s, byte[] bytes) {

    }

    @Override
    public void vRetSetApStart(String s, int i) {

    }

    @Override
    public void vRetSetAutoSnapshotSwitch(int i) {

    }

    @Override
    public void vRetSetAutomaticUpgrade(int i) {

    }

    /**
     * Empty, although vRetGetBuzzerResult broadcasts the buzzer value; set replies for buzzer,
     * motion, record settings and volume are not relayed.
     */
    @Override
    public void vRetSetBuzzerResult(int i) {

    }

    @Override
    public void vRetSetDefenceSwitch(int i) {

    }

    @Override
    public void vRetSetDefenceWorkGroup(String s, byte[] bytes) {

    }

    @Override
    public void vRetSetFocusZoom(String s, int i, int i1) {

    }

    @Override
    public void vRetSetIRLEDResult(String s, int i) {

    }

    @Override
    public void vRetSetInfraredSwitch(int i) {

    }

    @Override
    public void vRetSetLEDResult(String s, int i) {

    }

    @Override
    public void vRetSetMotionResult(int i, int i1) {

    }

    @Override
    public void vRetSetMotionSensResult(int i) {

    }

    @Override
    public void vRetSetObjectTracking(String s, int i) {

    }

    @Override
    public void vRetSetPreRecord(int i) {

    }

    @Override
    public void vRetSetRecordPlanTimeResult(int i) {

    }

    @Override
    public void vRetSetRecordTimeResult(int i) {

    }

    @Override
    public void vRetSetRecordTypeResult(int i) {

    }

    @Override
    public void vRetSetRedBlueAlarmLight(String s, int i) {

    }

    /**
     * Empty, while the matching get reply vRetGetRemoteRecordResult broadcasts
     * P2P_ALARM_HANH_STATUS.
     */
    @Override
    public void vRetSetRemoteRecordResult(int i) {

    }

    @Override
    public void vRetSetScheduleDefence(String s, int i) {

    }

    @Override
    public void vRetSetSensorSwitchs(int i) {

    }

    @Override
    public void vRetSetSpecialAlarmSound(String s, int i) {

    }

    @Override
    public void vRetSetVideoFormatResult(int i) {

    }

    @Override
    public void vRetSetVisitorUnlock(String s, int i) {

    }

    @Override
    public void vRetSetVolumeResult(int i) {

    }

    @Override
    public void vRetSetWhiteAlarmLight(String s, int i) {

    }

    @Override
    public void vRetSetWhiteLightSchedule(String s, int i) {

    }

    @Override
    public void vRetSetWifiMode(String s, int i) {

    }

    @Override
    public void vRetSetWiredAlarmInput(int i) {

    }

    @Override
    public void vRetSetWiredAlarmOut(int i) {

    }

    @Override
    public void vRetSpecialAlarmSoundSetting(String s, int i) {

    }

    @Override
    public void vRetSupport443DoorBell(String s, int i) {

    }

    @Override
    public void vRetSysMessage(String s) {

    }

    @Override
    public void vRetSystemMsgNotify(long l, int i, byte[] bytes, int i1) {

    }

    @Override
    public void vRetUploadCloudPlayback(String s, int i) {

    }

    @Override
    public void vRetWarmLightSetting(String s, int i) {

    }

    @Override
    public void vRetWhiteAlarmLightSetting(String s, int i) {

    }

    @Override
    public void vRetWhiteLightSchedule(String s, int i) {

    }

    /**
     * Last required override, also empty; the white light schedule bytes are not read.
     */
    @Override
    public void vRetWhiteLightScheduleTimeSetting(String s, byte[] bytes) {

    }
}
