package com.manager.device.alarm;

import android.os.Message;

import com.lib.MsgContent;

import java.util.List;

/**
 * 设备报警消息管理
 */
public class DevAlarmInfoManager {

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
