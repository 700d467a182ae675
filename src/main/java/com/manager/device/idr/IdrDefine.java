/*
 * Holds shared state and helpers for the doorbell-type devices, with every member static. A
 * one-slot array names the SN whose call screen is suppressed, and a copy-on-write list tracks SNs
 * being played. Per-device settings live in the private "IDR_SP_NAME" SharedPreferences, reached
 * through getIDRSharedPreferences. Most keys are a fixed prefix with the SN appended, and getters
 * fall back to false, -1 or null when no store is available. Setters use commit, so they write
 * synchronously and return whether the write succeeded. Devices are classified either by a numeric
 * fid or by a string pid.
 */
package com.manager.device.idr;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import util.LogUtils2;

import com.lib.constant.DevType;
import com.lib.sdk.bean.StringUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 可视门铃常量,状态定义
 */

public class IdrDefine {
    public final static String SP_K_OPEN_CALL_UI = "IDR_OPEN_CALL_VIEW";
    public final static String SP_K_USERNAME = "IDR_USERNAME_RECORD";
    public final static String SP_K_BUFFERED_END = "IDR_BUFFERED_END";
    public final static String SP_K_IDR_LAST_CALL_ID = "IDR_LAST_CALL_ID";
    public final static String SP_K_IDR_FISH_FRAME = "IDR_FISH_FRAME";

    public final static String SP_K_IDR_CALL_SHOCK = "IDR_CALL_SHOCK";
    public final static String SP_K_IDR_CALL_RING = "IDR_CALL_RING";
    public final static String SP_K_IDR_POWER = "IDR_SAVE_POWER";
    public final static String SP_K_IDR_TALK_MODE = "IDR_TALK_MODE";
    public final static String SP_K_LOW_BATTERY_PUSH = "LOW_BATTERY_PUSH";
    // 不显示来电界面的设备SN
    public final static String[] notShowCall = new String[1];

    public static boolean isNotShowCall(String parentPanelDevId) {
        // A null slot means no device is suppressed, so any SN, including null, yields false.
        if (notShowCall[0] == null) return false;
        return notShowCall[0].equals(parentPanelDevId);
    }

    public static void setNotShowCall(String parentPanelDevId) {
        // Null or empty SNs are ignored, and any earlier value stays in place.
        if (!TextUtils.isEmpty(parentPanelDevId)) notShowCall[0] = parentPanelDevId;
    }

    public static void clearNotShowCall() {
        for (int i = 0, len = notShowCall.length; i < len; i++) {
            notShowCall[i] = null;
        }
    }

    /**
     * Other code iterating this copy-on-write list sees a snapshot taken before later adds or
     * removes; order follows insertion.
     */
    public final static CopyOnWriteArrayList<String> playDevices = new CopyOnWriteArrayList<>();

    /**
     * 添加门铃SN，已存在则忽略
     */
    public final static void addToPlayDevices(String sn) {
        if (!TextUtils.isEmpty(sn)) {
            // The contains check keeps each SN at most once here; the array overload below does
            // not deduplicate its input.
            if (playDevices.contains(sn)) return;
            playDevices.add(sn);
        }
    }

    /**
     * 清空后添加门铃SN列表
     */
    public final static void addToPlayDevices(String[] list) {
        // A null or empty array returns before clearing, so the current list is kept rather than
        // emptied.
        if (list == null || list.length == 0) return;
        playDevices.clear();
        for (int i = 0; i < list.length; i++) {
            // Null and empty entries are skipped, but duplicates are kept: {"A", "", "A"} leaves
            // [A, A].
            if (!TextUtils.isEmpty(list[i]))
                playDevices.add(list[i]);
        }
    }

    /**
     * 是否存在
     */
    public final static boolean playDevicesContains(String sn) {
        // A null or empty SN returns false without touching the list.
        if (TextUtils.isEmpty(sn)) return false;
        return playDevices.contains(sn);
    }

    /**
     * 清空门铃SN列表
     */
    public final static void clearPlayDevices() {
        playDevices.clear();
    }

    /**
     * 移除门铃SN
     */
    public final static void exitPlayDevices(String sn) {
        if (!TextUtils.isEmpty(sn)) playDevices.remove(sn);
    }

    /**
     * @return 获取IDR的SharedPreferences
     */
    public final static SharedPreferences getIDRSharedPreferences(Context context) {
        // Returns null when there is no context or application context; each caller below treats
        // that as no store and returns its default.
        if (context == null || context.getApplicationContext() == null) return null;
        return context.getApplicationContext().getSharedPreferences("IDR_SP_NAME", Context.MODE_PRIVATE);
    }

    /**
     * 用户名是否为空
     */
    public final static boolean isFirstLogin(Context context, String sn) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        // True only when a store exists and holds no entry keyed by the bare SN; a putName call
        // with the SN as key makes it false. No store gives false.
        return !(sp == null || sp.contains(sn));
    }

    public final static boolean getCallShock(Context context, String sn) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        return !(sp == null) && sp.getBoolean(SP_K_IDR_CALL_SHOCK + sn, false);
    }

    public final static boolean putCallShock(Context context, String sn, boolean isShock) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        return !(sp == null) && sp.edit().putBoolean(SP_K_IDR_CALL_SHOCK + sn, isShock).commit();
    }

    public final static int getRing(Context context, String sn) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        // -1 covers both the no-store case and the case where no ring has been saved.
        return sp == null ? -1 : sp.getInt(SP_K_IDR_CALL_RING + sn, -1);
    }

    public final static boolean putRing(Context context, String sn, int number) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        return !(sp == null) && sp.edit().putInt(SP_K_IDR_CALL_RING + sn, number).commit();
    }

    public final static boolean getTalkMode(Context context, String sn) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        return !(sp == null) && sp.getBoolean(SP_K_IDR_TALK_MODE + sn, false);
    }

    public final static boolean putTalkMode(Context context, String sn, boolean isfull) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        return !(sp == null) && sp.edit().putBoolean(SP_K_IDR_TALK_MODE + sn, isfull).commit();
    }

    public final static int getPower(Context context, String sn) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        // Returns the packed value written by putPower, or -1. For a type in 0..255, 513 unpacks
        // as state 513 >> 8 = 2 and type 513 & 0xFF = 1.
        return sp == null ? -1 : sp.getInt(SP_K_IDR_POWER + sn, -1);
    }

    /**
     * 保存电池信息，state存于高位，type存于低8位
     */
    public final static boolean putPower(Context context, String sn, int state, int type) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        // The value is packed as (state << 8) + type, so state 2 and type 1 give 512 + 1 = 513.
        // The type can be read back from the low 8 bits only when it lies in 0..255. The key is
        // built by LogUtils2.concat from the power prefix and the SN.
        return !(sp == null) && sp.edit().putInt(LogUtils2.concat(SP_K_IDR_POWER, sn)
                , (state << 8) + type).commit();
    }

    /**
     * 门铃低电量信息推送开关状态
     *
     * @param context 上下文
     * @param sn      门铃sn
     * @return true：开启，false：关闭
     */
    public final static boolean getLowBatteryPush(Context context, String sn) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        // Defaults to on when nothing is saved, but reports off when no store is available.
        return !(sp == null) && sp.getBoolean(SP_K_LOW_BATTERY_PUSH + sn, true);
    }

    /**
     * 保存门铃低电量信息推送开关状态
     *
     * @param context 上下文
     * @param sn      门铃sn
     * @param boo     true：保存为开，false：保存为关
     * @return 保存成功返回true，失败反之
     */
    public final static boolean putLowBatteryPush(Context context, String sn, boolean boo) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        return !(sp == null) && sp.edit().putBoolean(SP_K_LOW_BATTERY_PUSH + sn, boo).commit();
    }

    public final static boolean putName(Context context, String key, String name) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        // Unlike the other setters, the key is used as given with no prefix, and a null name is
        // stored as an empty string.
        return !(sp == null) && sp.edit().putString(key, name == null ? "" : name).commit();
    }

    public final static Long getLastCallID(Context context, String sn) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        // The -1 default is boxed into a Long, so the result is never null.
        return sp == null ? -1 : sp.getLong(SP_K_IDR_LAST_CALL_ID + sn, -1);
    }

    public final static boolean putLastCallID(Context context, String sn, long callID) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        return !(sp == null) && sp.edit().putLong(SP_K_IDR_LAST_CALL_ID + sn, callID).commit();
    }

    public final static String getFishFrame(Context context, String sn) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        return sp == null ? null : sp.getString(SP_K_IDR_FISH_FRAME + sn, null);
    }

    public final static boolean putFishFrame(Context context, String sn, String frame) {
        if (context == null) return false;
        SharedPreferences sp = getIDRSharedPreferences(context);
        return !(sp == null) && sp.edit().putString(SP_K_IDR_FISH_FRAME + sn, frame).commit();
    }

    /**
     * 清除SN的缓冲结束状态
     */
    public final static void clearBufferEndState(Context context, String sn) {
        if (context == null) return;
        SharedPreferences sp = getIDRSharedPreferences(context);
        // The commit result is ignored, so callers cannot tell whether the removal was written.
        if (sp != null) sp.edit().remove(SP_K_BUFFERED_END + sn).commit();
    }

    /**
     * 保存SN的缓冲结束状态
     */
    public final static boolean putBufferEndState(Context context, String sn, int state) {
        if (context == null) return false;
        SharedPreferences sp = getIDRSharedPreferences(context);
        return !(sp == null) && sp.edit().putInt(SP_K_BUFFERED_END + sn, state).commit();
    }

    /**
     * 获取SN的缓冲结束状态，取出后即清除
     */
    public final static int getBufferEndState(Context context, String sn) {
        SharedPreferences sp = getIDRSharedPreferences(context);
        // The value can be read only once: it is removed right after reading, so a second call
        // returns -1 until putBufferEndState runs again.
        int e = sp == null ? -1 : sp.getInt(SP_K_BUFFERED_END + sn, -1);
        clearBufferEndState(context, sn);
        return e;
    }

    /**
     * Matches three fixed fid values, all of which isIDR also accepts.
     */
    public final static boolean isDoorbell(int fid) {
        return fid == 21
                || fid == 26
                || fid == 286457857;
    }

    /**
     * All three values also appear in isIDR.
     */
    public final static boolean isDoor(int fid) {
        return fid == 286326823
                || fid == 286326833
                || fid == 286326835;
    }

    /**
     * 是否为IDR类设备
     */
    public static boolean isIDR(int fid) {
        // The doorbell and door fids are accepted here, together with one more value, 285409282.
        switch (fid) {
            case 21:
            case 26:
            case 285409282:
            case 286326823:
            case 286326833:
            case 286326835:
            case 286457857:
                return true;
            default:
                return false;
        }
    }

    /**
     * 该类型是否在可视对讲界面显示
     */
    public final static boolean isShowCallUI(int fid) {
        // 286326823 is already one of the isIDR cases, so the result is the same as isIDR(fid).
        return isIDR(fid) || fid == 286326823;
    }

    public static boolean isIDR(String pid) {
        // True when StringUtils.contrast matches pid against the pid of any of seven DevType
        // entries.
        return StringUtils.contrast(DevType.IDR.getPid(), pid) || StringUtils.contrast(DevType.PEEPHOLE.getPid(), pid)
                || StringUtils.contrast(DevType.DEV_CZ_IDR.getPid(), pid) || StringUtils.contrast(DevType.EE_DEV_DOORLOCK.getPid(), pid)
                || StringUtils.contrast(DevType.EE_DEV_DOORLOCK_V2.getPid(), pid) || StringUtils.contrast(DevType.EE_DEV_LOW_POWER.getPid(), pid)
                || StringUtils.contrast(DevType.EE_DEV_DOORLOCK_PEEPHOLE.getPid(), pid);
    }
}
