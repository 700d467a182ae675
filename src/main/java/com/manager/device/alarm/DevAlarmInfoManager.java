/*
 * Sends alarm-message search and delete requests for a device through MpsClient. The single
 * listener is told here only when a request cannot be sent, that is when the call returns a
 * negative value. A non-negative return produces no callback from this class.
 */
package com.manager.device.alarm;

import android.os.Message;

import com.lib.MsgContent;
import com.lib.Mps.MpsClient;
import com.lib.sdk.bean.alarm.AlarmInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 设备报警消息管理
 */
public class DevAlarmInfoManager {
    private final OnAlarmInfoListener listener;

    public DevAlarmInfoManager(OnAlarmInfoListener listener) {
        this.listener = listener;
    }

    /**
     * 查询设备某一天的报警消息；请求发不出去时回调null
     */
    public void searchAlarmInfo(String devId, Calendar date) {
        // Formats the calendar's day as year-month-day. Locale.ENGLISH keeps the digits in ASCII
        // whatever the device language.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date.getTime());
        int ret = MpsClient.SearchAlarmInfo(0, devId, day, 0);
        // Only a negative return is reported, as a null list. A null listener silences it.
        if (ret < 0 && listener != null) {
            listener.onSearchResult(null);
        }
    }

    /**
     * 删除报警消息；请求发不出去时回调失败
     */
    public void deleteAlarmInfo(String devId, List<AlarmInfo> alarmInfos) {
        // Joins the ids with ";" and no trailing separator, so ids 11, 12 and 13 give "11;12;13".
        // An empty list gives an empty string.
        StringBuilder ids = new StringBuilder();
        for (AlarmInfo info : alarmInfos) {
            if (ids.length() > 0) {
                ids.append(";");
            }
            ids.append(info.getId());
        }
        int ret = MpsClient.DeleteAlarmInfo(0, devId, ids.toString(), 0);
        if (ret < 0 && listener != null) {
            // Reports failure with no message or content, and hands back the same list the caller
            // passed in.
            listener.onDeleteResult(false, null, null, alarmInfos);
        }
    }

    public interface OnAlarmInfoListener {

        /**
         * 查询到的报警消息
         */
        void onSearchResult(List alarmInfos);

        /**
         * @param deleted 被删除的报警消息，全部删除时为null
         */
        void onDeleteResult(boolean isSuccess, Message msg, MsgContent msgContent, List deleted);
    }
}
