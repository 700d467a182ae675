/*
 * Keeps the app-wide device state for the current login as a lazily created singleton. devList
 * holds serial numbers in display order and devInfoMap maps each one to its XMDevInfo; the
 * synchronized add, remove and clear methods change both together, so every listed serial number
 * has an entry. The class also stores the login type, push settings, record-calendar flags and an
 * access token. Low-power checks are answered through IdrDefine.
 */
package com.manager.db;

import com.lib.Mps.SMCInitInfo;
import com.lib.sdk.bean.share.OtherShareDevUserBean;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.manager.device.idr.IdrDefine;
import com.xm.ui.widget.TaskDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 设备数据中心：当前登录下的设备列表与设备信息、登录方式和推送参数
 */
public class DevDataCenter {

    /** 登录方式：未登录 */
    public static final int LOGIN_NONE = 0;
    /** 登录方式：帐号登录 */
    public static final int LOGIN_BY_ACCOUNT = 1;
    /** 登录方式：本地登录 */
    public static final int LOGIN_BY_LOCAL = 2;

    public static DevDataCenter instance;

    //设备序列号列表，按界面顺序
    public final List<String> devList = new ArrayList<>();
    //序列号 -> 设备信息
    public final HashMap<String, XMDevInfo> devInfoMap = new HashMap<>();
    //录像日历：索引 -> 是否有录像
    public final TreeMap<Integer, Boolean> hasRecordFile = new TreeMap<>();
    public List<OtherShareDevUserBean> otherShareDevUserBeanList;
    public int loginType;
    public int appLoginOemType;
    public int pushType;
    public SMCInitInfo smcInitInfo;
    public String accessToken;

    public static synchronized DevDataCenter getInstance() {
        if (instance == null) {
            instance = new DevDataCenter();
        }
        return instance;
    }

    /**
     * 从SDK的设备结构体添加设备
     */
    public XMDevInfo addDev(SDBDeviceInfo sdbDeviceInfo) {
        // The SDK struct is converted first, so its serial number is known before the entry is
        // stored.
        XMDevInfo devInfo = new XMDevInfo();
        devInfo.sdbDevInfoToXMDevInfo(sdbDeviceInfo);
        addDev(devInfo);
        return devInfo;
    }

    /**
     * A device already in the list keeps its place; its info is replaced.
     */
    public synchronized void addDev(XMDevInfo devInfo) {
        // Entries without a serial number are dropped, so neither collection ever holds a null
        // key.
        if (devInfo == null || devInfo.getDevId() == null) {
            return;
        }
        // The contains check keeps serial numbers unique: adding a known device twice leaves one
        // list entry at its first position.
        if (!devList.contains(devInfo.getDevId())) {
            devList.add(devInfo.getDevId());
        }
        devInfoMap.put(devInfo.getDevId(), devInfo);
    }

    public synchronized void removeDev(String devId) {
        devList.remove(devId);
        devInfoMap.remove(devId);
    }

    public synchronized XMDevInfo getDevInfo(String devId) {
        return devId == null ? null : devInfoMap.get(devId);
    }

    public boolean isDevExist(String devId) {
        return getDevInfo(devId) != null;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that reorders or edits it changes
     * the order every screen sees.
     */
    public List<String> getDevList() {
        return devList;
    }

    public synchronized void clear() {
        devList.clear();
        devInfoMap.clear();
    }

    /**
     * 在线：状态不为0
     */
    public synchronized int getOnlineDevCount() {
        // Counts through devList rather than the map, so only listed devices are counted; for
        // example, states 1, 0 and 4 give 2.
        int count = 0;
        for (String devId : devList) {
            XMDevInfo devInfo = devInfoMap.get(devId);
            if (devInfo != null && devInfo.getDevState() != 0) {
                count++;
            }
        }
        return count;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public boolean isLoginByAccount() {
        return loginType == LOGIN_BY_ACCOUNT;
    }

    public void setAppLoginOemType(int appLoginOemType) {
        this.appLoginOemType = appLoginOemType;
    }

    /**
     * 低功耗设备：IDR类的设备类型
     */
    public boolean isLowPowerDev(int devType) {
        return IdrDefine.isIDR(devType);
    }

    /**
     * 按序列号判断：设备类型或pid为低功耗设备
     */
    public boolean isLowPowerDev(String devId) {
        XMDevInfo devInfo = getDevInfo(devId);
        if (devInfo == null) {
            return false;
        }
        // Either test is enough: the device type is checked first, then the pid.
        return isLowPowerDev(devInfo.getDevType()) || isLowPowerDevByPid(devInfo.getPid());
    }

    public boolean isLowPowerDevByPid(String pid) {
        return pid != null && IdrDefine.isIDR(pid);
    }

    public TreeMap<Integer, Boolean> getHasRecordFile() {
        return hasRecordFile;
    }

    /**
     * Because the map is a TreeMap, the calendar flags stay sorted by index, and setting an index
     * again replaces its flag.
     */
    public void setHasRecordFile(int index, boolean hasRecord) {
        hasRecordFile.put(index, hasRecord);
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public SMCInitInfo getSmcInitInfo() {
        return smcInitInfo;
    }

    public void setSmcInitInfo(SMCInitInfo smcInitInfo) {
        this.smcInitInfo = smcInitInfo;
    }

    public void setOtherShareDevUserBeanList(List<OtherShareDevUserBean> otherShareDevUserBeanList) {
        this.otherShareDevUserBeanList = otherShareDevUserBeanList;
    }

    /**
     * 当前登录的访问令牌，取自SDK的登录参数
     */
    public String getAccessToken() {
        // TaskDispatcher is built with 11 and this center, and run() is called before the field is
        // read; the token returned is whatever accessToken holds after that call.
        new TaskDispatcher(11, this).run();
        return accessToken;
    }

    /**
     * 登录参数为 key=value 以 & 相连
     */
    public void parseLoginParams(String params, HashMap<String, String> map) {
        if (params == null || map == null) {
            return;
        }
        for (String pair : params.split("&")) {
            int index = pair.indexOf('=');
            // index > 0 skips pairs with no '=' or with an empty key, and only the first '='
            // splits, so a=1&=2&b&c=x=y gives a=1 and c=x=y. Keys and values are trimmed, and a
            // repeated key keeps its last value.
            if (index > 0) {
                map.put(pair.substring(0, index).trim(), pair.substring(index + 1).trim());
            }
        }
    }
}
