package com.lib;

import android.app.Application;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lib.sdk.struct.SDK_FishEyeFrame;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the camera SDK's native entry point (FunSDK). No device, cloud or stream is reached:
 * a request that reports through {@link IFunSDKResult} gets its result message back on the main
 * thread with {@link #EE_NOT_CONNECTED} in {@code arg1}; other calls return at once (a play call
 * returns handle 0, no stream). Local stores (attributes, device logins) are kept in memory.
 */
public class FunSDK {

    /** The result of every request here: no device or server is connected. */
    public static final int EE_NOT_CONNECTED = -100000;

    private static final Map<Integer, IFunSDKResult> USERS = new HashMap<>();
    private static final Map<Integer, String> STR_ATTRS = new HashMap<>();
    private static final Map<String, String[]> DEV_LOGINS = new HashMap<>();
    private static int lastId;
    private static Handler handler;

    /**
     * Registers a result receiver; an id already given keeps its number.
     */
    public static synchronized int GetId(int id, IFunSDKResult user) {
        if (id == 0 || !USERS.containsKey(id)) {
            id = ++lastId;
        }
        USERS.put(id, user);
        return id;
    }

    public static synchronized void UnRegUser(int id) {
        USERS.remove(id);
    }

    /**
     * Sends the failed result {@code what} of a request to its receiver, on the main thread.
     */
    private static int fail(final int hUser, final int what, final String str, final int seq) {
        synchronized (FunSDK.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                IFunSDKResult user;
                synchronized (FunSDK.class) {
                    user = USERS.get(hUser);
                }
                if (user != null) {
                    Message msg = Message.obtain(null, what, EE_NOT_CONNECTED, 0);
                    user.OnFunSDKResult(msg, new MsgContent(hUser, seq, str));
                }
            }
        });
        return 0;
    }

    // ---- init, language and attributes ----

    public static int Init(int param, byte[] initParam) {
        return 0;
    }

    public static int InitExV2(int param, byte[] initParam, int overseasFlag, String serverIp, String serverName, int port) {
        return 0;
    }

    public static void SetApplication(Application application) {
    }

    public static int InitLanguage(AssetManager assets, String languageKey) {
        return 0;
    }

    /**
     * The text for a language key; here the key itself.
     */
    public static String TS(String key) {
        return key;
    }

    public static int XMCloundPlatformInit(String uuid, String appKey, String appSecret, int moveCard) {
        return 0;
    }

    public static void LogInit(int hUser, String serverIp, int port, String logFile, int logLevel) {
    }

    public static int MyInitNetSDK() {
        return 0;
    }

    public static int MyUnInitNetSDK() {
        return 0;
    }

    public static String GetVersionInfo() {
        return "stand-in";
    }

    public static synchronized void SetFunStrAttr(int attr, String value) {
        STR_ATTRS.put(attr, value);
    }

    public static synchronized String GetFunStrAttr(int attr) {
        String value = STR_ATTRS.get(attr);
        return value == null ? "" : value;
    }

    public static int SetIntAttr(int handle, int attr, int value) {
        return 0;
    }

    public static int SysSetServerIPPort(String serverType, String serverIp, int port) {
        return 0;
    }

    public static int SysInitLocal(String path) {
        return 0;
    }

    public static String SysGetCurLoginParams() {
        return "";
    }

    /**
     * Seconds since the epoch of a local {year, month, day, hour, minute, second}.
     */
    public static int ToTimeType(int[] time) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(time[0], time[1] - 1, time[2], time.length > 3 ? time[3] : 0,
                time.length > 4 ? time[4] : 0, time.length > 5 ? time[5] : 0);
        return (int) (calendar.getTimeInMillis() / 1000);
    }

    /**
     * Fish-eye data of a picture's EXIF; none here, so every picture is an ordinary one.
     */
    public static SDK_FishEyeFrame JPGHead_Read_Exif(String path) {
        return null;
    }

    public static int DestoryObj(int handle, int type) {
        return 0;
    }

    // ---- account and device list ----

    public static int SysGetDevList(int hUser, String user, String pwd, int seq) {
        return fail(hUser, 5000, null, seq);
    }

    public static int SysGetDevListByCode(int hUser, String user, String code, int seq) {
        return fail(hUser, 5077, null, seq);
    }

    public static int SysGetDevListByUnionId(int hUser, String uid, String ukey, int type, int seq) {
        return fail(hUser, 5093, null, seq);
    }

    public static int SysSendCodeForLogin(int hUser, String user, int seq) {
        return fail(hUser, 5078, null, seq);
    }

    public static int SysRegUserToXM(int hUser, String user, String pwd, int seq) {
        return fail(hUser, 5010, null, seq);
    }

    public static int SysLogout(int hUser, int seq) {
        return 0;
    }

    public static int SysAddDevice(int hUser, byte[] devInfo, String pid, String token, int seq) {
        return fail(hUser, 5004, null, seq);
    }

    public static int SysDeleteDev(int hUser, String devId, String user, String pwd, int seq) {
        return fail(hUser, 5006, devId, seq);
    }

    public static int SysChangeDevInfo(int hUser, byte[] devInfo, String user, String pwd, int seq) {
        return 0;
    }

    public static int SysGetDevState(int hUser, String devIds, int seq) {
        return fail(hUser, 5009, devIds, seq);
    }

    public static int SysAddDevStateListener(int hUser) {
        return 0;
    }

    public static int SysRemoveDevStateListener(int hUser) {
        return 0;
    }

    /**
     * The last known state of a device: 0, none is known.
     */
    public static int GetDevState(String devId, int type) {
        return 0;
    }

    public static int GetDevMasterControlState(String devId) {
        return 0;
    }

    public static int SysGetPhoneSupportAreaCode(int hUser, int seq) {
        return fail(hUser, 5081, null, seq);
    }

    public static int SysGetDevCapabilitySet(int hUser, String json, int seq) {
        return EE_NOT_CONNECTED;
    }

    public static int SysBatchGetDevCapabilitySet(int hUser, String json, int seq) {
        return fail(hUser, 5092, null, seq);
    }

    // ---- local device logins ----

    public static synchronized void DevSetLocalPwd(String devId, String user, String pwd) {
        String[] login = login(devId);
        login[0] = user;
        login[1] = pwd;
    }

    public static synchronized void DevSetDevInfoToLocal(String devId, String user, String pwd, String token) {
        String[] login = login(devId);
        login[0] = user;
        login[1] = pwd;
        login[2] = token;
    }

    public static synchronized String DevGetLocalUserName(String devId) {
        return DEV_LOGINS.containsKey(devId) ? DEV_LOGINS.get(devId)[0] : null;
    }

    public static synchronized String DevGetLocalPwd(String devId) {
        return DEV_LOGINS.containsKey(devId) ? DEV_LOGINS.get(devId)[1] : null;
    }

    public static synchronized String DevGetLocalEncToken(String devId) {
        return DEV_LOGINS.containsKey(devId) ? DEV_LOGINS.get(devId)[2] : null;
    }

    private static String[] login(String devId) {
        String[] login = DEV_LOGINS.get(devId);
        if (login == null) {
            login = new String[3];
            DEV_LOGINS.put(devId, login);
        }
        return login;
    }

    // ---- LAN ----

    /**
     * Looks for the device on the LAN: 1 when found; never here.
     */
    public static int DevLANSearch(String devId, int timeout, byte[] config) {
        return 0;
    }

    public static int DevIsDetectTCPService(byte[] config, int timeout) {
        return 0;
    }

    public static int AddLANDevsToCache(byte[] configs, int count) {
        return 0;
    }

    // ---- device login, configs and commands ----

    /**
     * Logs into a device with the given user; the result comes as 5148.
     */
    public static int DevLogin(int hUser, String devId, String user, String pwd, int seq) {
        return fail(hUser, 5148, devId, seq);
    }

    public static int DevGetConfigByJson(int hUser, String devId, String jsonName, int bufferSize, int channel,
                                         int timeout, int seq) {
        return fail(hUser, 5128, devId, seq);
    }

    public static int DevSetConfigByJson(int hUser, String devId, String jsonName, String json, int channel,
                                         int timeout, int seq) {
        return fail(hUser, 5129, devId, seq);
    }

    public static int DevCmdGeneral(int hUser, String devId, int cmdId, String jsonName, int timeout, byte[] data,
                                    int seq) {
        return fail(hUser, 5131, devId, seq);
    }

    /**
     * Searches the LAN for devices; the found ones come as 5105.
     */
    public static int DevSearchDevice(int hUser, int timeout, int seq) {
        return fail(hUser, 5105, null, seq);
    }

    /**
     * Starts a firmware upgrade; progress comes as 5120.
     */
    public static int DevStartUpgrade(int hUser, String devId, int upgradeType, int seq) {
        return fail(hUser, 5120, devId, seq);
    }

    /**
     * Starts sending the router's Wi-Fi name and password to devices that wait to be configured;
     * a configured device comes as 5115.
     */
    public static int DevStartAPConfig(int hUser, String ssid, String pwd, int timeout, int seq) {
        return fail(hUser, 5115, null, seq);
    }

    public static int DevStopAPConfig() {
        return 0;
    }

    // ---- low-power devices ----

    public static int DevWakeUp(int hUser, String devId, int seq) {
        fail(hUser, 5142, devId, seq);
        return 0;
    }

    public static int DevWakeUpExt(int hUser, String devId, String ctrlData, boolean saveCtrl, int seq) {
        fail(hUser, 5142, devId, seq);
        return 0;
    }

    public static int DevSleep(int hUser, String devId, int seq) {
        return 0;
    }

    // ---- media ----

    public static int MediaRealPlay(int hUser, String devId, int channel, int streamType, Object view, int seq) {
        fail(hUser, 5501, devId, seq);
        return 0;
    }

    public static int MediaLocRecordPlay(int hUser, String fileName, Object view, int seq) {
        fail(hUser, 5501, fileName, seq);
        return 0;
    }

    public static int MediaCloudRecordPlay(int hUser, String devId, int channel, String streamType, int seekTime,
                                           int startTime, Object view, int seq) {
        fail(hUser, 5501, devId, seq);
        return 0;
    }

    public static int MediaCloudRecordPlayV2(int hUser, String devId, int channel, String streamType, int seekTime,
                                             int startTime, String queryMsgName, int type, Object view, int seq) {
        fail(hUser, 5501, devId, seq);
        return 0;
    }

    /**
     * Plays a device's recordings from startTime to endTime (seconds, as ToTimeType gives them).
     */
    public static int MediaNetRecordPlayByTime(int hUser, String devId, int channel, int startTime, int endTime,
                                               Object view, int seq) {
        fail(hUser, 5501, devId, seq);
        return 0;
    }

    /**
     * Looks for a device's recording files in a time span; the files come as 5107.
     */
    public static int DevFindFile(int hUser, String devId, int channel, int startTime, int endTime, int maxCount,
                                  int timeout, int seq) {
        return fail(hUser, 5107, devId, seq);
    }

    /**
     * Asks which minutes of a day have recordings on the device; the day map comes as 5102.
     */
    public static int DevFindFileByTime(int hUser, String devId, int channel, int startTime, int endTime, int timeout,
                                        int seq) {
        return fail(hUser, 5102, devId, seq);
    }

    /**
     * Downloads a device's record file (the file struct as bytes) to fileName; the progress and
     * the end come as 5117 and 5116.
     */
    public static int DevDowonLoadByFile(int hUser, String devId, byte[] fileData, String fileName, int seq) {
        return fail(hUser, 5116, devId, seq);
    }

    public static int MediaPause(int handle, int pause, int seq) {
        return 0;
    }

    public static int MediaStop(int handle) {
        return 0;
    }

    public static int MediaSetSound(int handle, int volume, int seq) {
        return 0;
    }

    public static int MediaSeekToTime(int handle, int addTime, int absTime, int seq) {
        return 0;
    }

    public static int MediaSetPlaySpeed(int handle, int speed, int seq) {
        return 0;
    }

    public static int MediaSetFluency(int handle, int fluency, int seq) {
        return 0;
    }

    /**
     * Saves the playing picture to a file; no stream plays, so nothing is saved.
     */
    public static int MediaSnapImage(int handle, String fileName, int seq) {
        return EE_NOT_CONNECTED;
    }

    /**
     * Starts saving the playing stream to a file; no stream plays, so nothing is saved.
     */
    public static int MediaStartRecord(int handle, String fileName, int seq) {
        return EE_NOT_CONNECTED;
    }

    public static int MediaStopRecord(int handle, int seq) {
        return EE_NOT_CONNECTED;
    }

    /**
     * Turns a device's camera (command 0 up, 1 down, 2 left, 3 right; stop 1 ends the move); none
     * is reached.
     */
    public static int DevPTZControl(int hUser, String devId, int channel, int command, int stop, int speed, int seq) {
        return 0;
    }

    public static int MediaGetThumbnail(int handle, String fileName, int seq) {
        return 0;
    }

    public static int DevReturnRealStream(int hUser, String devId, int channel, int streamType, int seq) {
        return 0;
    }

    public static int DevCloseReturnRealStream(int handle) {
        return 0;
    }

    public static int DevSaveRealTimeStream(int hUser, String fileName, int fileLengthM, int audioFormat, String folder,
                                            int frameRate) {
        return 0;
    }

    /**
     * Opens a talk with a device: the handle (0, no talk here); the result comes as 5116.
     */
    public static int DevStarTalk(int hUser, String devId, boolean ipcTalk, int channel, int seq) {
        fail(hUser, 5116, devId, seq);
        return 0;
    }

    public static int DevStopTalk(int handle) {
        return 0;
    }

    public static int DevSendAVTalkData(int handle, String frameInfo, byte[] data, int length) {
        return 0;
    }

    // ---- shadow service and MQTT ----

    public static int GetDevCfgsFromShadowService(int hUser, String devId, String json, int timeout, int seq) {
        return fail(hUser, 8800, devId, seq);
    }

    public static int SetDevOffLineCfgsToShadowService(int hUser, String devId, String json, int timeout, int seq) {
        return fail(hUser, 8801, devId, seq);
    }

    public static int AddShadowServiceListener(int hUser, String devIds, int timeout, int seq) {
        return fail(hUser, 8803, devIds, seq);
    }

    public static int RemoveShadowServiceListener(int hUser, String devIds, int timeout, int seq) {
        return 0;
    }

    public static int MQTTInit(int hUser, String packageName, int heartbeat, int seq) {
        return fail(hUser, 8921, null, seq);
    }

    public static int MQTTUnInit(int hUser, int seq) {
        return 0;
    }

    public static int SubscribeInfoFromServer(int hUser, String json, int seq) {
        return 0;
    }

    public static int UnSubscribeInfoFromServer(int hUser, String json, int seq) {
        return 0;
    }

    // ---- alarm push channels ----

    public static int SysOpenWXAlarmListen(int hUser, String devId, int seq) {
        return fail(hUser, 5064, devId, seq);
    }

    public static int SysCloseWXAlarmListen(int hUser, String devId, int seq) {
        return fail(hUser, 5065, devId, seq);
    }

    public static int SysWXAlarmStateCheck(int hUser, String devId, int seq) {
        return fail(hUser, 5066, devId, seq);
    }

    public static int SysThirdPartyOpenAlarmListen(int hUser, String devId, String type, int seq) {
        return 0;
    }

    public static int SysThirdPartyCloseAlarmListen(int hUser, String devId, String type, int seq) {
        return 0;
    }

    public static int SysThirdPartyAlarmStateCheck(int hUser, String devId, String type, int seq) {
        return 0;
    }
}
