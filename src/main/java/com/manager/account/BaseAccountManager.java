/*
 * Shared core of both account back ends: it sends device-list, add, delete and state requests
 * through FunSDK under one handle and receives every reply in OnFunSDKResult, which updates
 * DevDataCenter and then calls the listener stored for that reply. Requests and replies are paired
 * in three ways: OnAccountManagerListener entries keyed by message id in listenerMap, devices
 * waiting to be added or deleted keyed in pendingDevMap by their serial's hash (also sent to the
 * SDK as the sequence number), and OnDevStateListener entries keyed by a "5009_" string. init must
 * run before a request so handle is valid; addDev and deleteDev call it themselves. State
 * refreshes count outstanding replies in pendingDevStateCount and sort the device list once that
 * count reaches zero.
 */
package com.manager.account;

import support.TaskRunner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.basic.ByteArrayUtils;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.sdk.bean.StringUtils;
import com.lib.sdk.bean.share.OtherShareDevUserBean;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.manager.XMFunSDKManager;
import com.manager.base.BaseManager;
import com.manager.db.DevDataCenter;
import com.manager.db.DevStateInfo;
import com.manager.db.XMDevInfo;
import com.utils.LogUtils;
import com.utils.XUtils;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号管理基类
 */
public abstract class BaseAccountManager extends BaseManager implements AccountInterface, IFunSDKResult {

    //标记还未更新的设备状态计数
    public final AtomicInteger pendingDevStateCount = new AtomicInteger();
    //待添加,删除的设备信息
    public final HashMap<Integer, XMDevInfo> pendingDevMap = new HashMap<>();
    /**
     * Set when the outstanding state count reaches zero and cleared whenever a new state request
     * is sent; updateDevStateResponse uses it to decide whether onUpdateCompleted fires.
     */
    public boolean devStateUpdated = false;
    /**
     * Set to true after a device-list reply is parsed; nothing here sets it back to false.
     */
    public boolean devListLoaded = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * that thread must have one, and the timeout task runs there.
     */
    public final Handler handler = new Handler();
    /**
     * Posted 10 seconds after each bulk state request; earlier postings are removed first, so at
     * most one is pending.
     */
    public final ReceiverRegistrar2 timeoutTask = new ReceiverRegistrar2(this);
    /**
     * Holds two kinds of entries: Integer message ids mapped to OnAccountManagerListener, and
     * "5009_<hash>" strings mapped to OnDevStateListener. A new put under the same id replaces the
     * earlier listener.
     */
    public final HashMap<Object, Object> listenerMap;
    public final XMFunSDKManager sdkManager;
    public final DevDataCenter devCenter;
    public boolean isSortByLocalDevList;
    public List localSortDevList;
    /**
     * SDK id returned by FunSDK.GetId in init and set to -1 by unInit.
     */
    public int handle;

    public BaseAccountManager() {
        listenerMap = new HashMap<>();
        sdkManager = XMFunSDKManager.getInstance();
        devCenter = DevDataCenter.getInstance();
    }

    @Override
    public boolean init() {
        // Passes the previous handle and this result receiver to GetId and keeps the returned id,
        // then adds the state listener for it. addDev and deleteDev call init before each request,
        // so this runs repeatedly.
        handle = FunSDK.GetId(handle, this);
        FunSDK.SysAddDevStateListener(handle);
        return true;
    }

    @Override
    public void unInit() {
        // Tear-down order: remove the state listener and unregister the handle while it is still
        // valid, then set it to -1. After that, empty the device list and every listener,
        // uninitialise the SDK manager and reset the login type to 0.
        isInit = false;
        FunSDK.SysRemoveDevStateListener(handle);
        FunSDK.UnRegUser(handle);
        handle = -1;
        if (devCenter != null) {
            devCenter.getDevList().clear();
        }
        if (listenerMap != null) {
            listenerMap.clear();
        }
        sdkManager.unInit();
        devCenter.setLoginType(0);
    }

    /**
     * Only a key equal to message.what matches, so state listeners stored under strings are never
     * called here. A matched listener gets onSuccess, or onFailed with arg1 as the error id, and
     * then the raw onFunSDKResult. It stays in the map for later replies with the same id.
     */
    public final void notifyListener(Message message, MsgContent msgContent, boolean isSuccess) {
        if (listenerMap.size() > 0) {
            if (listenerMap.containsKey(message.what)) {
                OnAccountManagerListener listener = (OnAccountManagerListener) listenerMap.get(message.what);
                if (listener != null) {
                    if (isSuccess) {
                        listener.onSuccess(message.what);
                    } else {
                        listener.onFailed(message.what, message.arg1);
                    }
                    listener.onFunSDKResult(message, msgContent);
                }
            }
        }
    }

    @Override
    public int OnFunSDKResult(Message message, MsgContent msgContent) {
        // Any negative arg1 is reported as a failure and skips every cache update below, including
        // the state count, so a failed state reply leaves pendingDevStateCount unchanged.
        if (message.arg1 < 0) {    //请求失败
            notifyListener(message, msgContent, false);
            return 0;
        }
        switch (message.what) {
            // These three ids share the device-list parser.
            case 5000: //获取设备列表
            case 5077:
            case 5093: {
                // Account logins read the list as JSON from an SDK string attribute (own devices
                // under "mine", shared ones under "share"); local logins get packed SDBDeviceInfo
                // structs in pData. Both branches clear the list first, so each reply replaces it
                // rather than merging.
                if (DevDataCenter.getInstance().isLoginByAccount()) {    //用户列表
                    devCenter.getDevList().clear();
                    String orgJsonData = FunSDK.GetFunStrAttr(29);
                    try {
                        JSONObject objectRoot = new JSONObject(orgJsonData);
                        LogUtils.debugInfo("orgJsonData", "orgJsonData:" + orgJsonData);
                        //自己的设备列表
                        JSONArray jsonArray = objectRoot.optJSONArray("mine");
                        if (jsonArray != null) {
                            addDevsFromJson(jsonArray);
                        }
                        //别人共享的设备列表
                        String shareDevUserBeans = objectRoot.optString("share");
                        if (!StringUtils.isStringNULL(shareDevUserBeans)) {
                            addShareDevsFromJson(shareDevUserBeans);
                        }
                    } catch (JSONException e) {
                        // A parse error is only printed; devListLoaded is still set and the
                        // listener still gets onSuccess with whatever devices were added before
                        // the error.
                        e.printStackTrace();
                    }
                } else {
                    byte[] pData = msgContent.pData;
                    DevDataCenter devDataCenter = devCenter;
                    devDataCenter.getDevList().clear();
                    if (pData != null && pData.length > 0) {
                        // The device count is pData's length divided by one struct's size, so a
                        // trailing partial struct is ignored; with 100-byte structs, 250 bytes
                        // give 2 devices.
                        int lenDevinfo = ByteArrayUtils.Sizeof(new SDBDeviceInfo());
                        int size = pData.length / lenDevinfo;
                        SDBDeviceInfo[] devinfos = new SDBDeviceInfo[size];
                        for (int i = 0; i < size; i++) {
                            devinfos[i] = new SDBDeviceInfo();
                        }
                        ByteArrayUtils.BytesToObj(devinfos, pData);
                        for (int i = 0; i < size; i++) {
                            // The name is read from the struct bytes and written back as UTF-8
                            // bytes before the device is added.
                            String devName = ByteArrayUtils.ToString(devinfos[i].st_1_Devname);
                            try {
                                ByteArrayUtils.SetValue(devinfos[i].st_1_Devname, devName.getBytes("UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            devDataCenter.addDev(devinfos[i]);
                        }
                    }
                }
                devListLoaded = true;
                notifyListener(message, msgContent, true);
                break;
            }
            case 5004: {   //添加设备
                // The reply's seq equals the serial hash that addDev used as key. The matching
                // device's credentials are stored locally, it is added to the cache and its state
                // is requested with count -1, and the entry is then removed.
                if (pendingDevMap.containsKey(msgContent.seq)) {
                    XMDevInfo pendingDev = pendingDevMap.get(msgContent.seq);
                    if (pendingDev != null) {
                        FunSDK.DevSetDevInfoToLocal(pendingDev.getDevId(), pendingDev.getDevUserName(), pendingDev.getDevPassword(), pendingDev.getDevToken());
                        devCenter.addDev(pendingDev);
                        FunSDK.SysGetDevState(handle, pendingDev.getDevId(), -1);
                    }
                    pendingDevMap.remove(msgContent.seq);
                }
                // The listener hears success even when no pending entry matched the seq.
                notifyListener(message, msgContent, true);
                break;
            }
            case 5006: { // 删除设备
                // Removes the cached device whose serial was stored under this seq; the
                // pendingDevMap entry itself is kept.
                if (pendingDevMap.containsKey(msgContent.seq)) {
                    XMDevInfo pendingDev = pendingDevMap.get(msgContent.seq);
                    if (pendingDev != null) {
                        devCenter.removeDev(pendingDev.getDevId());
                    }
                }
                notifyListener(message, msgContent, true);
                break;
            }
            case 5009: { //设备状态
                String devUID = msgContent.str;
                XMDevInfo devInfo = devCenter.getDevInfo(devUID);
                // arg1 here is a bit mask of states; negative values returned earlier, 0 means
                // offline and any positive value online.
                boolean isOnline = message.arg1 > 0;

                if (devInfo != null) {
                    if (isOnline) {
                        //低功耗设备需要再获取休眠状态和主控状态
                        if (devCenter.isLowPowerDev(devInfo.getDevType())
                                || devCenter.isLowPowerDevByPid(devInfo.getPid())) {
                            int devState = FunSDK.GetDevState(devUID, 8);
                            if (devState == 1) {
                                devInfo.setDevState(4);
                            } else if (devState == 2) {
                                devInfo.setDevState(2);
                            } else if (devState == 3) {
                                devInfo.setDevState(5);
                            } else {
                                devInfo.setDevState(1);
                            }
                            int controlState = FunSDK.GetDevMasterControlState(devUID);
                            if (controlState == 1) {
                                devInfo.setDevMasterCtrlState(4);
                            } else if (controlState == 2) {
                                if (devInfo.getDevState() == 5) {
                                    devInfo.setDevMasterCtrlState(5);
                                } else if (devInfo.getDevState() == 0) {
                                    devInfo.setDevMasterCtrlState(0);
                                } else {
                                    devInfo.setDevMasterCtrlState(2);
                                }
                            } else {
                                devInfo.setDevMasterCtrlState(-1);
                            }
                        } else {
                            devInfo.setDevState(1);
                            devInfo.setDevMasterCtrlState(-1);
                        }
                    } else {
                        devInfo.setDevState(0);
                        devInfo.setDevMasterCtrlState(-1);
                    }
                    DevStateInfo devStateInfo = devInfo.getDevStateInfo();
                    // A device without state info gets a new object, attached below.
                    if (devStateInfo == null) {
                        devStateInfo = new DevStateInfo();
                    }
                    // Stores the raw mask and splits its low 11 bits into flags; for example, arg1
                    // = 5 (binary 101) sets flags 0 and 2 and clears flags 1 and 3 to 10.
                    devStateInfo.setDevStateMask(message.arg1);
                    for (int i = 0; i < 11; i++) {
                        if (((message.arg1 >> i) & 1) == 1) {
                            devStateInfo.setDevState(i, true);
                        } else {
                            devStateInfo.setDevState(i, false);
                        }
                    }
                    devInfo.setDevStateInfo(devStateInfo);
                }
                // Replies for serials that are not cached still count here. Each reply lowers the
                // count, and only at zero or below is the list sorted and devStateUpdated set. The
                // reset to 0 means a single-device request sent with nothing outstanding (0 to -1)
                // also triggers the sort. State listeners are told about every reply, with seq
                // passed as the result.
                synchronized (pendingDevStateCount) {
                    //当所设置的设备状态都接受才排序 并通知界面更新设备状态 局部刷新设备状态
                    if (pendingDevStateCount.decrementAndGet() <= 0) {
                        Collections.sort(devCenter.getDevList(), new TaskRunner(1, this));
                        pendingDevStateCount.set(0);
                        devStateUpdated = true;
                    }
                    updateDevStateResponse(devUID, msgContent.seq);
                }
                break;
            }
            // Any other successful reply id only notifies the listener registered under it.
            default:
                notifyListener(message, msgContent, true);
                break;
        }
        return 0;
    }

    //解析JSON数据-自己的设备列表
    public final void addDevsFromJson(JSONArray devListArray) throws JSONException {
        // Builds one SDBDeviceInfo per element from ip, pid, type, uuid, deviceToken.AdminToken,
        // port, username and nickname. Missing fields come back from optString as empty strings,
        // and type and port are set only when they parse as integers. A non-object element makes
        // getJSONObject throw, and the caller's catch then ends the whole parse.
        for (int i = 0; i < devListArray.length(); i++) {
            SDBDeviceInfo sdbDeviceInfo = new SDBDeviceInfo();
            JSONObject object = devListArray.getJSONObject(i);
            if (object != null) {
                String ip = object.optString("ip");
                ByteArrayUtils.SetValue(sdbDeviceInfo.st_2_Devip, ip);
                String varpid = object.optString("pid");
                sdbDeviceInfo.setPid(varpid);
                String type = object.optString("type");
                if (!StringUtils.isStringNULL(type) && XUtils.isInteger(type)) {
                    sdbDeviceInfo.st_7_nType = Integer.parseInt(type);
                }
                String uuid = object.optString("uuid");
                ByteArrayUtils.SetValue(sdbDeviceInfo.st_0_Devmac, uuid);
                if (object.has("deviceToken")) {
                    JSONObject deviceToken = object.optJSONObject("deviceToken");
                    if (deviceToken != null) {
                        sdbDeviceInfo.setDevToken(deviceToken.optString("AdminToken"));
                    }
                }
                String port = object.optString("port");
                if (!StringUtils.isStringNULL(port) && XUtils.isInteger(port)) {
                    sdbDeviceInfo.st_6_nDMZTcpPort = Integer.parseInt(port);
                }
                String userName = object.optString("username");
                ByteArrayUtils.SetValue(sdbDeviceInfo.st_4_loginName, userName);
                String nickname = object.optString("nickname");
                ByteArrayUtils.SetValue(sdbDeviceInfo.st_1_Devname, nickname);
                devCenter.addDev(sdbDeviceInfo);
            }
        }
    }

    /**
     * 解析他人共享的设备列表
     */
    public final void addShareDevsFromJson(String shareDevUserBeans) {
        // The JSON is parsed twice into separate lists: one is stored in DevDataCenter as the
        // share list, the other drives the loop, so the loop's beans are not the stored ones.
        List<OtherShareDevUserBean> otherShareDevUserBeans = JSON.parseArray(shareDevUserBeans, OtherShareDevUserBean.class);
        List<OtherShareDevUserBean> shareTeamList = JSON.parseArray(shareDevUserBeans, OtherShareDevUserBean.class);

        devCenter.setOtherShareDevUserBeanList(shareTeamList);

        for (OtherShareDevUserBean otherShareDevUserBean : otherShareDevUserBeans) {
            XMDevInfo xmDevInfo;
            // New serials become devices built from the share entry; for devices already cached,
            // only the share state is copied onto the share bean attached to them, if there is
            // one.
            if (!devCenter.isDevExist(otherShareDevUserBean.getDevId())) {
                xmDevInfo = new XMDevInfo();
                xmDevInfo.shareDevInfoToXMDevInfo(otherShareDevUserBean);
                devCenter.addDev(xmDevInfo);
            } else {
                xmDevInfo = devCenter.getDevInfo(otherShareDevUserBean.getDevId());
            }
            OtherShareDevUserBean otherShareDevUserBead = xmDevInfo.getOtherShareDevUserBean();
            if (otherShareDevUserBead != null) {
                otherShareDevUserBead.setShareState(otherShareDevUserBean.getShareState());
            }
        }
    }

    /**
     * msgId is the reply's message.what and errorId its arg1, which is negative on failure.
     */
    public interface OnAccountManagerListener {

        void onSuccess(int msgId);

        void onFailed(int msgId, int errorId);

        void onFunSDKResult(Message msg, MsgContent msgContent);
    }

    /**
     * Registered under "5009_" plus the listener's hashCode, so registering the same listener
     * again replaces its entry.
     */
    public interface OnDevStateListener {

        /**
         * 所有设备状态已更新完成
         */
        void onUpdateCompleted();

        /**
         * 单个设备状态已更新完成
         */
        void onUpdateDevState(String devSn);
    }

    /**
     * 添加设备
     * @param devInfo  设备登录参数
     * @param listener 操作监听器
     */
    @Override
    public void addDev(XMDevInfo devInfo, OnAccountManagerListener listener) {
        addDev(devInfo, false, listener);
    }

    /**
     * 添加设备
     * @param deleteOthers 是否删除其他的登录
     * @param listener 操作监听器
     */
    @Override
    public void addDev(XMDevInfo xmDevInfo, boolean deleteOthers, OnAccountManagerListener listener) {
        // Replaces any earlier add listener, and init re-registers the handle before the request.
        // The serial's String.hashCode becomes both the pendingDevMap key and the SDK sequence
        // number, which is how the add reply finds this device.
        listenerMap.put(5004, listener);

        this.init();

        if (xmDevInfo != null) {
            int snHashcode = xmDevInfo.getDevId().hashCode();
            pendingDevMap.put(snHashcode, xmDevInfo);

            SDBDeviceInfo sdbDevInfo = xmDevInfo.getSdbDevInfo();
            if (sdbDevInfo != null) {
                // Devices with type 0 whose pid marks them as low power are sent with type 21.
                if (xmDevInfo.getDevType() == 0) {
                    if (devCenter.isLowPowerDevByPid(xmDevInfo.getPid())) {
                        sdbDevInfo.st_7_nType = 21;
                    }
                }

                // A non-empty token is sent as {"AdminToken": token}; otherwise an empty string is
                // sent.
                String token = xmDevInfo.getDevToken();
                String tokenJson = "";
                try {
                    if (!StringUtils.isStringNULL(token)) {
                        JSONObject tokenObject = new JSONObject();
                        tokenObject.put("AdminToken", token);
                        tokenJson = tokenObject.toString();
                    }
                    // Builds the extra query string. With deleteOthers it is
                    // "ma=true&delOth=true", plus "&pid=<pid>" if a pid exists; without it,
                    // "pid=<pid>" or empty. "cryNum=<n>" is appended with "&", or alone. Example:
                    // deleteOthers false, pid "P1", cryNum "7" gives "pid=P1&cryNum=7".
                    String pid = "";
                    if (deleteOthers) {
                        pid = "ma=true&delOth=true";
                        if (!StringUtils.isStringNULL(xmDevInfo.getPid())) {
                            pid = "ma=true&delOth=true&pid=" + xmDevInfo.getPid();
                        }
                    } else {
                        if (!StringUtils.isStringNULL(xmDevInfo.getPid())) {
                            pid = "pid=" + xmDevInfo.getPid();
                        }
                    }
                    if(!StringUtils.isStringNULL(xmDevInfo.getCloudCryNum())){
                        if(StringUtils.isStringNULL(pid)){
                            pid = "cryNum="+xmDevInfo.getCloudCryNum();
                        }else{
                            pid += "&cryNum="+xmDevInfo.getCloudCryNum();
                        }
                    }
                    byte[] dev = ByteArrayUtils.ObjToBytes(sdbDevInfo);
                    FunSDK.SysAddDevice(handle, dev, pid, tokenJson, snHashcode);
                } catch (Exception e) {
                    // Serialisation or JSON errors are only printed, and the add request is then
                    // not sent.
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public XMDevInfo getDevInfo(String devSn) {
        return devCenter.getDevInfo(devSn);
    }

    @Override
    public List<String> getDevList() {
        return devCenter != null ? devCenter.getDevList() : null;
    }

    @Override
    public int getOnlineDevCount() {
        return devCenter.getOnlineDevCount();
    }

    @Override
    public int getDevState(String devSn) {
        // Unknown serials give 0, the same value an offline device gets.
        XMDevInfo devInfo = devCenter.getDevInfo(devSn);
        if (devInfo != null) {
            return devInfo.getDevState();
        }
        return 0;
    }

    /**
     * 删除设备
     * @param sn       设备序列号
     * @param listener 操作监听器
     */
    @Override
    public void deleteDev(String sn, OnAccountManagerListener listener) {
        // The device is looked up before the request so the delete reply can remove it by its
        // stored serial; a serial that is not cached stores null, which that reply skips. A null
        // or empty serial sends nothing, though the listener is still registered and init still
        // runs.
        listenerMap.put(5006, listener);

        this.init();

        if (!StringUtils.isStringNULL(sn)) {
            int iSnHash = sn.hashCode();
            XMDevInfo pendDev = devCenter.getDevInfo(sn);
            pendingDevMap.put(iSnHash, pendDev);
            FunSDK.SysDeleteDev(handle, sn, "", "", iSnHash);
        }

    }

    @Override
    public void setLocalSortDevList(List<String> localSortDevList) {
        this.localSortDevList = localSortDevList;
    }

    @Override
    public void setIsSortByLocalDevList(boolean isSortByLocalDevList) {
        this.isSortByLocalDevList = isSortByLocalDevList;
    }

    @Override
    public void sortDevList(List<String> localSortDevList) {
        // Replaces the local order and re-sorts the shared list at once with the same comparator
        // the state replies use.
        this.localSortDevList = localSortDevList;
        Collections.sort(devCenter.getDevList(), new TaskRunner(1, this));
    }

    @Override
    public void updateAllDevStateFromServer(List<String> onLineStates, OnDevStateListener listener) {
        // The lock matches the one in OnFunSDKResult, so replies cannot decrement while counts are
        // added here. Without a listener nothing is sent. Each non-empty serial adds one to the
        // count and is joined with ";". Example: ["A", "", "B"] sends "A;B;" with the count raised
        // from 0 to 2, and counts still pending from an earlier call are added to.
        synchronized (pendingDevStateCount) {
            if (listener != null) {//若要得到都更新完成的回调
                listenerMap.put("5009_" + listener.hashCode(), listener);
                if (onLineStates != null && !onLineStates.isEmpty()) {
                    StringBuilder allUdidStr = new StringBuilder();
                    for (String onLineState : onLineStates) {
                        if (!StringUtils.isStringNULL(onLineState)) {
                            allUdidStr.append(onLineState + ";");
                            pendingDevStateCount.incrementAndGet();
                        }
                    }
                    FunSDK.SysGetDevState(handle, allUdidStr.toString(), pendingDevStateCount.get());
                    devStateUpdated = false;
                    // Restarts the 10-second timeout, so only the latest bulk request has a timer
                    // pending.
                    handler.removeCallbacks(timeoutTask);
                    handler.postDelayed(timeoutTask, 10 * 1000);
                } else {
                    // A null or empty list reports completion at once without an SDK call.
                    listener.onUpdateCompleted();
                }
            }
        }
    }

    @Override
    public void updateDevStateFromServer(final OnDevStateListener listener, String devIds) {
        // The listener is registered even when devIds is null. Serials are sent as given, with
        // count -1. Each call posts its own DevStateTimeoutTask on the main looper 10 seconds
        // later, and earlier ones are not cancelled here.
        if (listener != null) {
            listenerMap.put("5009_" + listener.hashCode(), listener);
            if (devIds != null) {
                FunSDK.SysGetDevState(handle, devIds, -1);
                devStateUpdated = false;
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.postDelayed(new DevStateTimeoutTask(this, listener), 10 * 1000);
            }
        }
    }

    public void updateDevStateResponse(String devSn, int result) {
        // Runs for every state reply, with seq as the result. For a result of -1, each state
        // listener gets onUpdateDevState and then onUpdateCompleted. Otherwise onUpdateCompleted
        // fires first, and only while devStateUpdated is set. Listeners stay registered until
        // removeDevStateListener, so they also receive later replies.
        for (Map.Entry entry : listenerMap.entrySet()) {
            String keyStr = entry.getKey().toString();
            if (keyStr.startsWith("5009") ) {
                OnDevStateListener listener = (OnDevStateListener) entry.getValue();
                if (result == -1) {
                    if (listener != null) {
                        listener.onUpdateDevState(devSn);
                        listener.onUpdateCompleted();
                    }
                    continue;
                }
                if (devStateUpdated) {
                    if (listener != null) {
                        listener.onUpdateCompleted();
                        listener.onUpdateDevState(devSn);
                    }
                } else {
                    if (listener != null) {
                        listener.onUpdateDevState(devSn);
                    }
                }
            }
        }
    }

    /**
     * Removes by the same "5009_" plus hashCode key used at registration.
     */
    public void removeDevStateListener(OnDevStateListener listener){
        if(listenerMap != null && listener != null){
            if(listenerMap.containsKey("5009_" + listener.hashCode())){
                listenerMap.remove("5009_" + listener.hashCode());
            }
        }
    }

}
