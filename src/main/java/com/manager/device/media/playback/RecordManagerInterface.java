/*
 * Declares record playback: file searches for today, a day or a range, playing by time range,
 * seeking and speed, per-minute record checks, and stopping file or picture searches.
 */
package com.manager.device.media.playback;

import java.util.Calendar;

/**
 * 录像回放管理接口：查询录像、按时间播放和跳转
 */
public interface RecordManagerInterface {

    int searchFile();

    int searchFileByTime(int[] times);

    int searchFileByTime(Calendar startCalendar, Calendar endCalendar);

    int startPlay(Calendar startCalendar, Calendar endCalendar);

    int seekToTime(int channelId, int seekTime);

    int setPlaySpeed(int playSpeed);

    int dealWithRecordEffectiveByMinute(int minute);

    void stopSearchFile();

    void stopDevSearchPic();
}
