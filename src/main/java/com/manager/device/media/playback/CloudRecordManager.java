/*
 * Searches and plays back a device's cloud recordings by time through FunSDK and CloudDirectory,
 * on top of RecordManager's player state. Each time search empties the shared mediaFiles list.
 * getRecordTimes refills it by parsing the returned JSON and turns it into a 720-slot day map.
 * getStartTimes, getEndTimes and seekToTime then read from that list. Playback opens one handle,
 * which is stored in the player attribute; a later seekToTime reuses it. The thumbnail methods
 * work only after initVideoThumb has created the CloudImageManager.
 */
package com.manager.device.media.playback;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.lib.FunSDK;
import com.lib.cloud.CloudDirectory;
import com.lib.sdk.bean.alarm.AlarmInfo;
import com.lib.sdk.bean.cloudmedia.CloudMediaFileInfoBean;
import com.lib.sdk.bean.cloudmedia.CloudMediaFilesBean;
import com.manager.device.media.MediaManager;
import com.manager.device.media.attribute.RecordPlayerAttribute;
import com.manager.image.BaseImageManager;
import com.manager.image.CloudImageManager;

import java.util.Calendar;
import java.util.List;

public class CloudRecordManager extends RecordManager {

    /**
     * Stays null until initVideoThumb runs; until then the thumbnail methods do nothing or return
     * null.
     */
    public CloudImageManager imageManager;
    /**
     * Message name given to the V2 SDK calls used for short records, in the Calendar search,
     * seekToTime and startPlay.
     */
    public final String queryMsgName = "MSG_SHORT_VIDEO_QUERY_REQ";
    /**
     * Shared result list: emptied by every searchFileByTime overload and filled by parseJson in
     * getRecordTimes. seekToTime also reads its search calendar for the playback date.
     */
    public final CloudMediaFilesBean mediaFiles = new CloudMediaFilesBean(Calendar.getInstance());

    public CloudRecordManager(ViewGroup viewGroup, RecordPlayerAttribute playBackAttribute) {
        super(viewGroup, playBackAttribute);
    }

    @Override
    public void initVideoThumb(String cacheTmpPath,
                               String devId,
                               BaseImageManager.OnImageManagerListener onImageManagerListener) {
        // Replaces any earlier image manager, so the listener and device id from the latest call
        // win.
        imageManager = new CloudImageManager(cacheTmpPath);
        imageManager.setOnImageManagerListener(onImageManagerListener);
        imageManager.setDevId(devId);
    }

    public void downloadVideoThumb(CloudMediaFileInfoBean sdcardFileInfo, int captureHandle) {
        // Needs both a file and an initialised image manager; otherwise the request is dropped
        // without notice.
        if (sdcardFileInfo != null && imageManager != null) {
            imageManager.downloadVideoThumb(sdcardFileInfo, captureHandle, 160, 90);
        }
    }

    public Bitmap getLocalVideoThumb(CloudMediaFileInfoBean sdcardFileInfo) {
        if (sdcardFileInfo == null) {
            return null;
        }
        // Only looks up a bitmap through the image manager and starts no download; returns null
        // when there is no file or no manager.
        return imageManager != null ? imageManager.getPicBitmap(sdcardFileInfo, true) : null;
    }

    /**
     * Overload for alarm entries, with the same null rules as the cloud file version.
     */
    public Bitmap getLocalVideoThumb(AlarmInfo sdcardFileInfo)
    {
        if (sdcardFileInfo == null)
            return null;
        return imageManager != null ? imageManager.getPicBitmap(sdcardFileInfo, true) : null;
    }

    @Override
    public MediaManager setChnId(int chnId)
    {
        return super.setChnId(chnId);
    }

    @Override
    public void setDevId(String devId) {
        super.setDevId(devId);
    }

    /**
     * The length type stored here decides between the V2 short-record calls and the plain calls in
     * searchFileByTime(Calendar, Calendar), seekToTime and startPlay. Nothing happens while
     * playerAttribute is null.
     */
    public void setRecordLenType(RecordPlayerAttribute.RECORD_LEN_TYPE recordLenType) {
        if (playerAttribute != null)
        {
            ((RecordPlayerAttribute) playerAttribute).setRecordLenType(recordLenType);
        }
    }

    @Override
    public int searchFileByTime(int[] times)
    {
        mediaFiles.clearData();
        // Only times[0..2] (year, month, day) are read. The search always spans 00:00:00 to
        // 23:59:59 of that date.
        int[] endTimes = new int[6];
        int[] startTimes = new int[6];

        // whole day of the given date
        startTimes[0] = times[0];
        startTimes[1] = times[1];
        startTimes[2] = times[2];
        startTimes[3] = 0;
        startTimes[4] = 0;
        startTimes[5] = 0;

        endTimes[0] = startTimes[0];
        endTimes[1] = startTimes[1];
        endTimes[2] = startTimes[2];
        endTimes[3] = 23;
        endTimes[4] = 59;
        endTimes[5] = 59;

        RecordPlayerAttribute recordAttribute = (RecordPlayerAttribute) playerAttribute;
        // This overload always uses the plain search, whatever the record length type, and does
        // not set mediaFiles.chnId.
        return CloudDirectory.SearchMediaByTime(handleForMediaManager,
                recordAttribute.getDevId(),
                recordAttribute.getChnnel(),
                "",
                FunSDK.ToTimeType(startTimes),
                FunSDK.ToTimeType(endTimes),
                0);
    }

    /**
     * Both arrays must use the same six-field layout (year, month, day, hour, minute, second);
     * they are passed on unchecked.
     */
    public int searchFileByTime(int[] startTimes, int[] endTimes)
    {
        mediaFiles.clearData();
        RecordPlayerAttribute recordAttribute = (RecordPlayerAttribute) playerAttribute;
        return CloudDirectory.SearchMediaByTime(handleForMediaManager,
                recordAttribute.getDevId(),
                recordAttribute.getChnnel(),
                "",
                FunSDK.ToTimeType(startTimes),
                FunSDK.ToTimeType(endTimes),
                0);
    }

    @Override
    public int searchFile()
    {
        // Performs no search and returns 0.
        return 0;
    }

    @Override
    public int seekToTime(int channelId, int seektime)
    {
        // Runs before both branches, so the preparation happens whether a new player is opened or
        // an existing one is seeked.
        beforeStartMedia();

        RecordPlayerAttribute recordAttribute = (RecordPlayerAttribute) playerAttribute;

        // A play handle of 0 means no player is open yet, so one is created. Any other value leads
        // to a seek on the existing handle.
        if (recordAttribute.getPlayHandle() == 0)
        {
            int time[] = new int[6];
            // The playback date comes from the calendar of the last search. Calendar.MONTH counts
            // from 0, hence the +1. The end time is fixed at 23:59:59 of that day, while seektime
            // is passed as the start position.
            Calendar cal = mediaFiles.getSearchCalendar();

            time[0] = cal.get(Calendar.YEAR);
            time[1] = cal.get(Calendar.MONTH) + 1;
            time[2] = cal.get(Calendar.DATE);
            time[3] = 23;
            time[4] = 59;
            time[5] = 59;

            int handle = 0;

            // Short records go through the V2 call, which also takes queryMsgName.
            if (recordAttribute.getRecordLenType() == RecordPlayerAttribute.RECORD_LEN_TYPE.RECORD_LEN_SHORT) // 短录
            {
                // 设置短录播放异步消息
                handle = FunSDK.MediaCloudRecordPlayV2(handleForMediaManager,
                        recordAttribute.getDevId(),
                        recordAttribute.getChnnel(),
                        recordAttribute.getStreamType() == 0 ? "Main" : "Sub",
                        seektime,
                        FunSDK.ToTimeType(time),
                        queryMsgName,
                        1,
                        surfaceForGl,
                        0);
            } else
            {
                handle = FunSDK.MediaCloudRecordPlay(
                        handleForMediaManager,
                        recordAttribute.getDevId(),
                        recordAttribute.getChnnel(),
                        recordAttribute.getStreamType() == 0 ? "Main" : "Sub",
                        seektime,
                        FunSDK.ToTimeType(time),
                        surfaceForGl,
                        0);
            }

            // drawIconGlEngineMode chooses which attributes are set on the new handle; any value
            // other than 1 or 2 falls to the last branch.
            if (drawIconGlEngineMode == 1)
            {
                FunSDK.SetIntAttr(handle, 10015, 0);

                FunSDK.SetIntAttr(handle, 10014, 1);
            } else if (drawIconGlEngineMode == 2)
            {
                FunSDK.SetIntAttr(handle, 10016, 1);
            } else
            {
                FunSDK.SetIntAttr(handle, 10015, 1);
            }

            // Set for every draw mode.
            FunSDK.SetIntAttr(handle, 10012, 100);
            // Storing the handle makes the next seekToTime call take the seek branch instead of
            // opening another player.
            recordAttribute.setPlayHandle(handle);
            // Volume is 100 when sound is enabled and 0 otherwise.
            FunSDK.MediaSetSound(handle, recordAttribute.isSound() ? 100 : 0, 0);
        } else
        {
            // Calls setPlaySpeed(0) before seeking the existing handle to seektime.
            setPlaySpeed(0);
            FunSDK.MediaSeekToTime(recordAttribute.getPlayHandle(), 0, seektime, 0);
        }
        return 0;
    }

    /**
     * Returns the end time of the last entry in the parsed list, or 0 when there are no files.
     */
    public long getEndTimes() {
        if (mediaFiles != null && mediaFiles.getFileNum() > 0) {
            List<CloudMediaFileInfoBean> fileInfos = mediaFiles.getFileList();
            if (fileInfos != null) {
                CloudMediaFileInfoBean mediaFileInfo = fileInfos.get(fileInfos.size() - 1);
                if (mediaFileInfo != null) {
                    return mediaFileInfo.getEndTimes();
                }
            }
        }
        return 0;
    }

    /**
     * Returns the start time of the first entry in the parsed list, or 0 when there are no files.
     */
    public long getStartTimes() {
        if (mediaFiles != null && mediaFiles.getFileNum() > 0) {
            List<CloudMediaFileInfoBean> fileInfos = mediaFiles.getFileList();
            if (fileInfos != null) {
                CloudMediaFileInfoBean mediaFileInfo = fileInfos.get(0);
                if (mediaFileInfo != null) {
                    return mediaFileInfo.getStartTimes();
                }
            }
        }
        return 0;
    }

    /**
     * Returns null when parsing fails or finds no files. parseJson also refills mediaFiles.
     * Otherwise it builds a 720-byte day map of 720 slots x 120 s = 86400 s. In each byte, 0x01
     * marks the slot's first minute and 0x10 its second. Time past the end of the day (86400 s)
     * is not marked.
     */
    @Override
    public byte[] getRecordTimes(int channelId, byte[] result, String data, int subRecordType) {
        // Stays null unless parsing succeeds and yields at least one file, so callers must handle
        // a null map.
        byte[] datas = null;
        if (mediaFiles != null && mediaFiles.parseJson(data)
                && mediaFiles.getFileNum() > 0) {
            datas = new byte[720];
            for (CloudMediaFileInfoBean mediaFileInfo : mediaFiles.getFileList()) {
                long times = mediaFileInfo.getFileTimeLong();
                long startTimes = mediaFileInfo.getStartTimes();
                long tmpStartTimes = startTimes;
                // Clamped to 86400 so the slot index stays below 720. For example, a start of
                // 86300 with length 500 stops at 86400.
                long endTimes = Math.min(tmpStartTimes + times, 86400);

                while (tmpStartTimes < endTimes) {
                    // Each slot covers 120 s. Example: a file starting at 130 s with length 300 s
                    // gives end 430. Step 130 sets slot 1 to 0x11 as the first step. Step 250 sets
                    // slot 2 to 0x11. At step 370, 490 >= 430, so slot 3 gets 0x01, and the loop
                    // ends at 490.
                    int index = (int) (tmpStartTimes / 120);
                    int remainTimes = (int) (tmpStartTimes % 120);
                    // True when this step reaches or passes the end, so this is the file's last
                    // slot.
                    if (tmpStartTimes + 120 >= endTimes) {
                        // 本条结束
                        if (remainTimes < 60) {
                            datas[index] = (byte) (datas[index] | 0x01);
                        } else {
                            datas[index] = (byte) (datas[index] | 0x11);
                        }
                    } else if (tmpStartTimes == startTimes) {
                        if (remainTimes < 60) {
                            datas[index] = (byte) (datas[index] | 0x11);
                        } else {
                            datas[index] = (byte) (datas[index] | 0x10);
                        }
                    } else {
                        // Every middle slot is covered entirely, so both halves are set.
                        datas[index] = (byte) (datas[index] | 0x11);
                    }

                    System.out.println("times:" + mediaFileInfo.toString() + "index:" + index + " " + datas[index]);
                    // Moves to the next slot while keeping the same offset within a slot.
                    tmpStartTimes += 120;
                }
            }
        }
        return datas;
    }

    @Override
    public int searchFileByTime(Calendar startCalendar, Calendar endCalendar) {
        // Emptied before the request so that old results do not mix with the new ones.
        mediaFiles.clearData();
        int[] startTimes = new int[6];
        int[] endTimes = new int[6];

        startTimes[0] = startCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added for the SDK's month field; the end date
        // below does the same.
        startTimes[1] = startCalendar.get(Calendar.MONTH) + 1;
        startTimes[2] = startCalendar.get(Calendar.DATE);
        startTimes[3] = startCalendar.get(Calendar.HOUR_OF_DAY);
        startTimes[4] = startCalendar.get(Calendar.MINUTE);
        startTimes[5] = startCalendar.get(Calendar.SECOND);

        endTimes[0] = endCalendar.get(Calendar.YEAR);
        endTimes[1] = endCalendar.get(Calendar.MONTH) + 1;
        endTimes[2] = endCalendar.get(Calendar.DATE);
        endTimes[3] = endCalendar.get(Calendar.HOUR_OF_DAY);
        endTimes[4] = endCalendar.get(Calendar.MINUTE);
        endTimes[5] = endCalendar.get(Calendar.SECOND);

        RecordPlayerAttribute recordAttribute = (RecordPlayerAttribute) playerAttribute;
        int ret;

        // Short records use the V2 search, which also takes queryMsgName.
        if (recordAttribute.getRecordLenType() == RecordPlayerAttribute.RECORD_LEN_TYPE.RECORD_LEN_SHORT) {
            ret = CloudDirectory.SearchMediaByTimeV2(handleForMediaManager,
                    recordAttribute.getDevId(),
                    recordAttribute.getChnnel(),
                    "",
                    FunSDK.ToTimeType(startTimes),
                    FunSDK.ToTimeType(endTimes),
                    queryMsgName,
                    0,
                    0);
        } else {
            ret = CloudDirectory.SearchMediaByTime(handleForMediaManager,
                    recordAttribute.getDevId(),
                    recordAttribute.getChnnel(),
                    "",
                    FunSDK.ToTimeType(startTimes),
                    FunSDK.ToTimeType(endTimes),
                    0);
        }
        // The channel is recorded on the result list after the request has been issued, for either
        // search variant.
        mediaFiles.chnId = recordAttribute.getChnnel();
        return ret;
    }

    /**
     * Returns the live shared object, so changes made by the caller affect later reads here.
     */
    public CloudMediaFilesBean getCloudMediaFiles() {
        return mediaFiles;
    }

    @Override
    public int startPlay(Calendar startCalendar, Calendar endCalendar) {
        // If either calendar is null, nothing is opened and 0 is still returned.
        if (startCalendar != null && endCalendar != null) {
            beforeStartMedia();
            int[] startTimes = {startCalendar.get(Calendar.YEAR)
                    , startCalendar.get(Calendar.MONTH) + 1
                    , startCalendar.get(Calendar.DATE)
                    , startCalendar.get(Calendar.HOUR_OF_DAY)
                    , startCalendar.get(Calendar.MINUTE)
                    , startCalendar.get(Calendar.SECOND)};
            int[] endTimes = {endCalendar.get(Calendar.YEAR)
                    , endCalendar.get(Calendar.MONTH) + 1
                    , endCalendar.get(Calendar.DATE)
                    , endCalendar.get(Calendar.HOUR_OF_DAY)
                    , endCalendar.get(Calendar.MINUTE)
                    , endCalendar.get(Calendar.SECOND)};
            RecordPlayerAttribute searchAttribute = (RecordPlayerAttribute) playerAttribute;
            int handle = 0;
            // Same short-record versus plain choice as in seekToTime, but with an explicit start
            // and end time range.
            if (searchAttribute.getRecordLenType() == RecordPlayerAttribute.RECORD_LEN_TYPE.RECORD_LEN_SHORT) // 短录
            {
                // 设置短录播放异步消息
                handle = FunSDK.MediaCloudRecordPlayV2(handleForMediaManager
                        , searchAttribute.getDevId()
                        , searchAttribute.getChnnel()
                        , searchAttribute.getStreamType() == 0 ? "Main" : "Sub"
                        , FunSDK.ToTimeType(startTimes)
                        , FunSDK.ToTimeType(endTimes)
                        , queryMsgName
                        , 1
                        , surfaceForGl
                        , 0);
            } else
            {
                handle = FunSDK.MediaCloudRecordPlay(handleForMediaManager
                        , searchAttribute.getDevId()
                        , searchAttribute.getChnnel()
                        , searchAttribute.getStreamType() == 0 ? "Main" : "Sub"
                        , FunSDK.ToTimeType(startTimes)
                        , FunSDK.ToTimeType(endTimes)
                        , surfaceForGl
                        , 0);
            }
            searchAttribute.setPlayHandle(handle);
            // Same draw-mode attribute selection as in seekToTime.
            if (drawIconGlEngineMode == 1)
            {
                FunSDK.SetIntAttr(handle, 10015, 0);

                FunSDK.SetIntAttr(handle, 10014, 1);
            } else if (drawIconGlEngineMode == 2)
            {
                FunSDK.SetIntAttr(handle, 10016, 1);
            } else
            {
                FunSDK.SetIntAttr(handle, 10015, 1);
            }

            FunSDK.SetIntAttr(handle, 10012, 100);
            searchAttribute.setPlayHandle(handle);
            // Volume is set from isSound, 100 or 0.
            FunSDK.MediaSetSound(handle, searchAttribute.isSound() ? 100 : 0, 0);
        }
        // Returns 0 whatever handle the SDK gave; the handle itself is only kept in the attribute.
        return 0;
    }
}
