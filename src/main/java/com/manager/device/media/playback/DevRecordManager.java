/*
 * Plays back recordings from a device through FunSDK, building on RecordManager. Searches go out
 * as FunSDK calls on handleForMediaManager. One kind asks for a whole day by year, month and day;
 * the other searches files over a Calendar range, and its results come back as message 5107 and
 * fill fileDataList. searchCalendar keeps the day last searched, and seekToTime measures its
 * offset from midnight of that day, opening playback there when no play handle exists. Playback by
 * time stops the old stream before opening the new one and stores the new handle in
 * playerAttribute.
 */
package com.manager.device.media.playback;

import android.os.Message;
import android.view.ViewGroup;

import com.basic.ByteArrayUtils;
import com.lib.FunSDK;
import com.lib.MsgContent;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.manager.device.media.attribute.RecordPlayerAttribute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 设备（SD卡）录像回放：查询录像文件和当天的录像分布，按时间播放与跳转
 */
public class DevRecordManager extends RecordManager {

    /** 一次最多查询的文件数 */
    public static final int MAX_FILE_COUNT = 10000;
    /** 查询超时（毫秒） */
    public static final int SEARCH_TIMEOUT = 10000;

    /**
     * Replaced on each 5107 result and cleared when a range search is sent. getFileDataList
     * returns this same list, so callers see later changes.
     */
    public final List<H264_DVR_FILE_DATA> fileDataList = new ArrayList<>();
    /**
     * 最近一次查询的那一天
     */
    public Calendar searchCalendar = Calendar.getInstance();

    public DevRecordManager(ViewGroup viewGroup, RecordPlayerAttribute attribute) {
        super(viewGroup, attribute);
    }

    public List<H264_DVR_FILE_DATA> getFileDataList() {
        return fileDataList;
    }

    /**
     * Only times[0..2] (year, month, day) are read: the day map of that whole day is asked for.
     */
    @Override
    public int searchFileByTime(int[] times) {
        // times {y, m, d} asks for 00:00:00 to 23:59:59 of that day; any entries after index 2 are
        // ignored.
        int[] startTimes = {times[0], times[1], times[2], 0, 0, 0};
        int[] endTimes = {times[0], times[1], times[2], 23, 59, 59};
        // Calendar months start at 0, hence times[1] - 1; for example, month 5 becomes index 4.
        searchCalendar.set(times[0], times[1] - 1, times[2], 0, 0, 0);
        return FunSDK.DevFindFileByTime(handleForMediaManager, playerAttribute.getDevId(), playerAttribute.getChnnel(),
                FunSDK.ToTimeType(startTimes), FunSDK.ToTimeType(endTimes), SEARCH_TIMEOUT, 0);
    }

    /**
     * 查询时间段内的录像文件，结果放进fileDataList
     */
    @Override
    public int searchFileByTime(Calendar startCalendar, Calendar endCalendar) {
        fileDataList.clear();
        // Cloned so that later changes to the caller's Calendar do not move the day that
        // seekToTime measures from.
        searchCalendar = (Calendar) startCalendar.clone();
        return FunSDK.DevFindFile(handleForMediaManager, playerAttribute.getDevId(), playerAttribute.getChnnel(),
                FunSDK.ToTimeType(toTimes(startCalendar)), FunSDK.ToTimeType(toTimes(endCalendar)), MAX_FILE_COUNT,
                SEARCH_TIMEOUT, 0);
    }

    /**
     * 查询今天的录像文件
     */
    @Override
    public int searchFile() {
        // Covers today from 00:00:00 to 23:59:59 in the default time zone; milliseconds are left
        // as they are, and toTimes ignores them.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        return searchFileByTime(start, end);
    }

    @Override
    public int startPlay(Calendar startCalendar, Calendar endCalendar) {
        // Returns -1 for a missing bound before any stream is touched.
        if (startCalendar == null || endCalendar == null) {
            return -1;
        }
        beforeStartMedia();
        stopPlay();
        int handle = FunSDK.MediaNetRecordPlayByTime(handleForMediaManager, playerAttribute.getDevId(),
                playerAttribute.getChnnel(), FunSDK.ToTimeType(toTimes(startCalendar)),
                FunSDK.ToTimeType(toTimes(endCalendar)), surfaceForGl, 0);
        playerAttribute.setPlayHandle(handle);
        FunSDK.SetIntAttr(handle, 10012, 100);
        FunSDK.MediaSetSound(handle, playerAttribute.isSound() ? 100 : 0, 0);
        return 0;
    }

    /**
     * seekTime: seconds from the start of the searched day. Without an open handle playback of
     * that day starts there.
     */
    @Override
    public int seekToTime(int channelId, int seekTime) {
        // With no open handle, the seek starts a new playback. For example, seekTime 3600 starts
        // at 01:00:00 of the searched day and plays to 23:59:59.
        if (playerAttribute.getPlayHandle() == 0) {
            // Before any search, searchCalendar holds the current moment, so the seek then falls
            // on today.
            Calendar start = (Calendar) searchCalendar.clone();
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            // add rolls past midnight, so a seekTime above 86399 starts on the next day while the
            // end stays on the searched day.
            start.add(Calendar.SECOND, seekTime);
            Calendar end = (Calendar) searchCalendar.clone();
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            return startPlay(start, end);
        }
        setPlaySpeed(0);
        FunSDK.MediaSeekToTime(playerAttribute.getPlayHandle(), 0, seekTime, 0);
        return 0;
    }

    /**
     * The device sends the day map as it is.
     */
    @Override
    public byte[] getRecordTimes(int arg2, byte[] pData, String str, int i) {
        return pData;
    }

    /**
     * 5107: arg1 files of the search, in pData
     */
    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        if (msg.what == 5107) {
            fileDataList.clear();
            // A zero or negative count, or no data, gives the listener a null array, and
            // fileDataList stays empty.
            if (msg.arg1 <= 0 || msgContent.pData == null) {
                if (listener != null) {
                    listener.searchResult(playerAttribute, null);
                }
                return 0;
            }
            // Each of the arg1 slots gets an object first, for BytesToObj to fill from pData.
            H264_DVR_FILE_DATA[] files = new H264_DVR_FILE_DATA[msg.arg1];
            for (int i = 0; i < files.length; i++) {
                files[i] = new H264_DVR_FILE_DATA();
            }
            ByteArrayUtils.BytesToObj(files, msgContent.pData);
            fileDataList.addAll(Arrays.asList(files));
            if (listener != null) {
                listener.searchResult(playerAttribute, files);
            }
            return 0;
        }
        // All other messages go to RecordManager.
        return super.OnFunSDKResult(msg, msgContent);
    }

    /**
     * Turns a Calendar into {year, month 1-12, day, hour 0-23, minute, second}, the layout passed
     * to FunSDK.ToTimeType here; month index 0 becomes 1.
     */
    public static int[] toTimes(Calendar calendar) {
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
    }
}
