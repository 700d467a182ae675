package com.p2p.core;

import android.content.Context;

import com.p2p.core.P2PInterface.IP2P;
import com.p2p.core.P2PInterface.ISetting;

/**
 * Stand-in for the P2P camera SDK's command entry point (P2PHandler). No device is reached:
 * commands return at once. The callbacks the app hands over (p2pInit) are kept; a tester in a
 * device's place gives answers through them (getP2PListener, getSettingListener), as the SDK would.
 */
public class P2PHandler {

    private static final P2PHandler INSTANCE = new P2PHandler();

    private IP2P p2pListener;
    private ISetting settingListener;

    public static P2PHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the app's call and settings callbacks.
     */
    public void p2pInit(Context context, IP2P p2pListener, ISetting settingListener) {
        this.p2pListener = p2pListener;
        this.settingListener = settingListener;
    }

    public IP2P getP2PListener() {
        return p2pListener;
    }

    public ISetting getSettingListener() {
        return settingListener;
    }

    /**
     * The password as the device takes it; no cipher here, so unchanged.
     */
    public String EntryPassword(String password) {
        return password;
    }

    /**
     * No cipher here: the text passes unchanged.
     */
    public String HTTPEncrypt(String userId, String text, int length) {
        return text;
    }

    /**
     * No cipher here: the text passes unchanged.
     */
    public String HTTPDecrypt(String userId, String text, int length) {
        return text;
    }

    /**
     * Calls a device for its video; none answers, channel 0.
     */
    public int call(String callId, String password, boolean isOutCall, int callType, String id, String ipFlag, String push, int videoMode, String deviceId, int subType) {
        return 0;
    }

    /**
     * Connects for a record file's playback; none answers, channel 0.
     */
    public int playbackConnect(String deviceId, String callId, String password, String fileName, int position, int ipFlag, int type, int width, int height, int fps, int mode, int startTime) {
        return 0;
    }

    public void finish(int channelId) {
    }

    /**
     * Links to the P2P server with the account; there is none, so no link comes up.
     */
    public boolean p2pConnect(String userId, int code1, int code2) {
        return false;
    }

    public void p2pDisconnect() {
    }

    /**
     * Stream rate: nothing is streamed.
     */
    public int getAvBytesPerSec(int channelId) {
        return 0;
    }

    public void openAudioAndStartPlaying(int channelId, int mode) {
    }

    public void setVideoMode(int mode, int channelId) {
    }

    public void setAutoCruise(int channelId, int state) {
    }

    public void setScreenShotpath(String path, String name) {
    }

    /**
     * Nothing is being recorded, so stopping fails (-1).
     */
    public int stopRecoding(int channelId) {
        return -1;
    }

    public void setFishEye(int deviceId, int password, int msgId, byte[] data, int length) {
    }

    public void getFriendStatus(String[] contactIds, int type) {
    }

    public void checkPassword(String contactId, String password, int ip) {
    }

    public void setInitPassword(String contactId, String password, String userPassword, String newUserPassword, int ip) {
    }

    public void setDevicePassword(String contactId, String oldPassword, String newPassword, String userPassword, String newUserPassword, int ip) {
    }

    public void setDeviceVisitorPassword(String contactId, String password, String visitorPassword, int ip) {
    }

    public void getNpcSettings(String contactId, String password, int ip) {
    }

    public void getDefenceStates(String contactId, String password, int ip) {
    }

    public void getDeviceTime(String contactId, String password, int ip) {
    }

    public void getRTSPStatus(String contactId, String password, int ip) {
    }

    public void getSdCardCapacity(String contactId, String password, int ip) {
    }

    public void getVideoQuality(String contactId, String password, int ip) {
    }

    public void getWhiteLightState(String contactId, String password, int ip) {
    }

    public void getWifiList(String contactId, String password, int ip) {
    }

    public void checkDeviceUpdate(String contactId, String password, int ip) {
    }

    public void doDeviceUpdate(String contactId, String password, int ip) {
    }

    public void cancelDeviceUpdate(String contactId, String password, int ip) {
    }

    public void getRecordFiles(String contactId, String password, java.util.Date startDate, java.util.Date endDate, int ip) {
    }

    public void setBuzzer(String contactId, String password, int value, int ip) {
    }

    public void setImageReverse(String contactId, String password, int value, int ip) {
    }

    public void setMotion(String contactId, String password, int value, int ip) {
    }

    public void setMotionSens(String contactId, String password, int value, int ip) {
    }

    public void setNetType(String contactId, String password, int value, int ip) {
    }

    public void setRTSPStatus(String contactId, String password, int value, int ip) {
    }

    public void setRecordTime(String contactId, String password, int value, int ip) {
    }

    public void setRecordType(String contactId, String password, int value, int ip) {
    }

    public void setRemoteDefence(String contactId, String password, int value, int ip) {
    }

    public void setRemoteRecord(String contactId, String password, int value, int ip) {
    }

    public void setSdFormat(String contactId, String password, int value, int ip) {
    }

    public void setTimeZone(String contactId, String password, int value, int ip) {
    }

    public void setVideoFormat(String contactId, String password, int value, int ip) {
    }

    public void setVideoQuality(String contactId, String password, int value, int ip) {
    }

    public void setVideoVolume(String contactId, String password, int value, int ip) {
    }

    public void setWhiteLight(String contactId, String password, int value, int ip) {
    }

    public void setDeviceTime(String contactId, String password, String time, int ip) {
    }

    public void setRecordPlanTime(String contactId, String password, String time, int ip) {
    }

    public void setDeviceRTSPPassword(String contactId, String password, String newPassword, String rtspPassword, int ip) {
    }

    public void setWifi(String contactId, String password, int type, String ssid, String wifiPassword, int ip) {
    }
}
