/*
 * Drives one device's record screen through the DevRecordManager that initRecordPlayer makes. It
 * must run first, since the searches, playing and voice calls use that manager. Search replies
 * come back through searchResult, which refills the file list and drops cached thumbnails; the
 * month calendar goes through a device config command instead. searchRecordByFile stores the
 * searched day, and playback starts, thumbnail paths and download names take their date from that
 * stored day. Downloads go straight through FunSDK under the id this object registers, and their
 * progress returns through OnFunSDKResult, keyed by list position.
 */
package player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.basic.G;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.manager.base.BaseManager;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;
import com.manager.device.media.MediaManager;
import com.manager.device.media.attribute.PlayerAttribute;
import com.manager.device.media.playback.DevRecordManager;
import com.manager.path.PathManager;
import com.xm.activity.base.XMBasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Presenter of the device record screen: the record files of a day, the days of a month that
 * have records, playing a file or a time of the day, the play time on the time scale, and
 * downloading a file.
 */
public class RecordPlayer extends XMBasePresenter implements MediaManager.OnRecordManagerListener, IFunSDKResult {
    /**
     * Minutes one cell of the time scale stands for.
     */
    private static final int TIME_UNIT = 10;
    /**
     * Cells of the time scale shown at once.
     */
    private static final int SHOW_COUNT = 6;
    private final IRecordPlayerView view;
    /**
     * Files of the last successful file search; positions in it key the thumbnails and the
     * download sequence numbers.
     */
    private final List<H264_DVR_FILE_DATA> recordList = new ArrayList<>();
    /**
     * Decoded thumbnails by list position, filled by loadThumbnail and emptied with each new file
     * list.
     */
    private final HashMap<Integer, Bitmap> thumbnails = new HashMap<>();
    /**
     * Id registered with FunSDK; download results arrive under it, and release unregisters it.
     */
    private final int userId;
    private DevRecordManager recordManager;
    /**
     * Day of the last file search, and the current time until a search runs; play starts and file
     * names take their date from it.
     */
    private Calendar searchCalendar = Calendar.getInstance();
    /**
     * Play position as minutes and seconds of the day, set on play start, on each time report and
     * through the setters.
     */
    private int playTimeByMinute;
    private int playTimeBySecond;

    public RecordPlayer(IRecordPlayerView view) {
        this.view = view;
        // Registers this object with FunSDK, so results sent to the returned id reach
        // OnFunSDKResult.
        this.userId = FunSDK.GetId(0, this);
    }

    @Override
    public BaseManager getManager() {
        return DeviceManager.getInstance();
    }

    /**
     * Makes the player in the given layout; the searches and playing need it.
     */
    public void initRecordPlayer(ViewGroup playLayout) {
        // This object becomes the manager's listener, so search, play-state, failure and time
        // callbacks come back to the methods below.
        recordManager = (DevRecordManager) DeviceManager.getInstance().createRecordPlayer(playLayout, getDevId(),
                DeviceManager.RECORD_TYPE_DEV);
        recordManager.setOnMediaManagerListener(this);
    }

    /**
     * The record files of the calendar's day.
     */
    public void searchRecordByFile(Calendar calendar) {
        // Kept as a copy, so later changes to the caller's calendar don't move the stored day.
        searchCalendar = (Calendar) calendar.clone();
        Calendar start = (Calendar) calendar.clone();
        // The search spans 00:00:00 to 23:59:59 of that day.
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        recordManager.searchFileByTime(start, end);
    }

    /**
     * Which parts of the calendar's day have records, for the time scale.
     */
    public void searchRecordByTime(Calendar calendar) {
        recordManager.searchFileByTime(DevRecordManager.toTimes(calendar));
    }

    /**
     * Which days of the calendar's month have records; the view gets them as "yyyyMMdd".
     */
    public void searchMediaFileCalendar(Calendar calendar) {
        final int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0; the device query and the day strings start at 1.
        final int month = calendar.get(Calendar.MONTH) + 1;
        DevConfigInfo info = DevConfigInfo.create(new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devId, int operationType, Object result) {
                ArrayList<String> days = new ArrayList<>();
                try {
                    JSONObject calendarObject = new JSONObject(String.valueOf(result)).optJSONObject("OPSCalendar");
                    // A missing OPSCalendar object leaves the mask at 0, so no days are reported.
                    int mask = calendarObject == null ? 0 : calendarObject.optInt("Mask");
                    for (int day = 1; day <= 31; day++) {
                        // Bit day-1 marks a day with records: a mask of 5 sets bits 0 and 2, so
                        // days 1 and 3 are added.
                        if ((mask & (1 << (day - 1))) != 0) {
                            days.add(String.format(Locale.ENGLISH, "%04d%02d%02d", year, month, day));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached even after a parse error, so the view gets a list, possibly empty.
                view.onCalendarResult(days);
            }

            @Override
            public void onFailed(String devId, int msgId, String jsonName, int errorId) {
                view.onCalendarResult(new ArrayList<String>());
            }
        });
        info.setJsonName("OPSCalendar");
        info.setCmdId(1446);
        try {
            JSONObject query = new JSONObject();
            query.put("Event", "*");
            query.put("FileType", "h264");
            query.put("Month", month);
            query.put("Year", year);
            query.put("Rev", "");
            JSONObject json = new JSONObject();
            json.put("Name", "OPSCalendar");
            json.put("OPSCalendar", query);
            info.setJsonData(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply goes to the listener above, not to searchResult.
        DeviceManager.getInstance().getDevConfigManager(getDevId()).setDevCmd(info);
    }

    public int getRecordCount() {
        return recordList.size();
    }

    public H264_DVR_FILE_DATA getRecordInfo(int position) {
        return position >= 0 && position < recordList.size() ? recordList.get(position) : null;
    }

    public Bitmap getThumbnail(int position) {
        // Null until loadThumbnail has decoded one for that position.
        return thumbnails.get(position);
    }

    /**
     * Takes the file's thumbnail from the local cache; the view is told when one is there.
     */
    public void loadThumbnail(int position) {
        H264_DVR_FILE_DATA info = getRecordInfo(position);
        if (info == null) {
            return;
        }
        // The name is the device id, "_", the day as yyyyMMdd and the start time without colons,
        // e.g. start 08:30:15 ends in "083015.jpg".
        String path = PathManager.getInstance(view.getContext()).tempImages + getDevId() + "_"
                + fileDay() + info.getStartTimeOfDay().replace(":", "") + ".jpg";
        // Nothing is fetched from the device; a missing or undecodable file leaves the view
        // untold.
        if (new File(path).exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                thumbnails.put(position, bitmap);
                view.onThumbnailResult(position);
            }
        }
    }

    /**
     * Plays the file from its start to the end of the day.
     */
    public void startPlayRecord(int position) {
        H264_DVR_FILE_DATA info = getRecordInfo(position);
        if (info == null) {
            return;
        }
        // The start time must have three colon-separated fields: "08:30:15" gives playTimeByMinute
        // 510 and playTimeBySecond 15.
        String[] parts = info.getStartTimeOfDay().split(":");
        Calendar start = (Calendar) searchCalendar.clone();
        start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        start.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        start.set(Calendar.SECOND, Integer.parseInt(parts[2]));
        // End is the last second of the stored day, not the end of the file.
        Calendar end = (Calendar) searchCalendar.clone();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        playTimeByMinute = start.get(Calendar.HOUR_OF_DAY) * 60 + start.get(Calendar.MINUTE);
        playTimeBySecond = start.get(Calendar.SECOND);
        recordManager.startPlay(start, end);
    }

    public void stopPlay() {
        // Checked so it can be called before initRecordPlayer.
        if (recordManager != null) {
            recordManager.stopPlay();
        }
    }

    public void openVoice() {
        recordManager.openVoiceBySound();
    }

    public void closeVoice() {
        recordManager.closeVoiceBySound();
    }

    /**
     * Plays the day from the given second of the day.
     */
    public void seekToTime(int timeBySecond) {
        recordManager.seekToTime(0, timeBySecond);
    }

    public int getPlayTimeByMinute() {
        return playTimeByMinute;
    }

    public void setPlayTimeByMinute(int playTimeByMinute) {
        this.playTimeByMinute = playTimeByMinute;
    }

    public int getPlayTimeBySecond() {
        return playTimeBySecond;
    }

    public void setPlayTimeBySecond(int playTimeBySecond) {
        this.playTimeBySecond = playTimeBySecond;
    }

    public int getTimeUnit() {
        return TIME_UNIT;
    }

    public int getShowCount() {
        return SHOW_COUNT;
    }

    /**
     * Downloads the file to the video folder; the view gets the progress in percent.
     */
    public void downloadFile(int position) {
        H264_DVR_FILE_DATA info = getRecordInfo(position);
        if (info == null) {
            return;
        }
        String fileName = PathManager.getInstance(view.getContext()).getPathForVideo(view.getContext()) + getDevId()
                + "_" + fileDay() + info.getStartTimeOfDay().replace(":", "") + ".mp4";
        // position is sent as the sequence number, which OnFunSDKResult gets back as
        // msgContent.seq to name the row.
        FunSDK.DevDowonLoadByFile(userId, getDevId(), G.ObjToBytes(info), fileName, position);
    }

    private String fileDay() {
        // The Calendar month is 0-based, hence +1; this gives the yyyyMMdd part of the cache and
        // download names.
        return String.format(Locale.ENGLISH, "%04d%02d%02d", searchCalendar.get(Calendar.YEAR),
                searchCalendar.get(Calendar.MONTH) + 1, searchCalendar.get(Calendar.DATE));
    }

    /**
     * Stops playing and frees the player and the SDK id.
     */
    public void release() {
        // Checked because no player may have been made; the SDK id is unregistered either way.
        if (recordManager != null) {
            recordManager.destroyPlay();
        }
        FunSDK.UnRegUser(userId);
    }

    /**
     * 5116 a download ended (arg1 below 0 failed), 5117 its progress in arg1 percent; the file is
     * the seq's position.
     */
    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        if (msg.what == 5117) {
            view.onDownloadProgress(msgContent.seq, msg.arg1);
        } else if (msg.what == 5116) {
            // A finished download is reported as 100, whatever its last progress was, and a failed
            // one as -1.
            view.onDownloadProgress(msgContent.seq, msg.arg1 < 0 ? -1 : 100);
        }
        return 0;
    }

    @Override
    public void searchResult(PlayerAttribute attribute, Object data) {
        if (data instanceof H264_DVR_FILE_DATA[]) {
            // Thumbnails are cleared with the list, since they are keyed by positions that now
            // name other files.
            recordList.clear();
            thumbnails.clear();
            // The files are read from the manager, not from data.
            recordList.addAll(recordManager.getFileDataList());
            view.onSearchFileResult(true);
        } else if (data instanceof char[][]) {
            view.onSearchTimeResult(true);
        } else {
            // Any other result, including a failed search, is reported as no files, even when it
            // answers a time search.
            view.onSearchFileResult(false);
        }
    }

    @Override
    public void onMediaPlayState(PlayerAttribute attribute, int state) {
        view.onPlayState(state);
    }

    @Override
    public void onFailed(PlayerAttribute attribute, int msgId, int errorId) {
        // Every failure shows as the cannot-play state; msgId and errorId are dropped.
        view.onPlayState(PlayerAttribute.E_STATE_CANNOT_PLAY);
    }

    /**
     * The play time comes as "yyyy-MM-dd HH:mm:ss"; it moves the time scale.
     */
    @Override
    public void onShowRateAndTime(PlayerAttribute attribute, boolean isShowTime, String time, long rate) {
        // At least 19 characters are needed for the substrings; a time part of 08:30:15 gives 510
        // minutes and 15 seconds.
        if (isShowTime && time != null && time.length() >= 19) {
            playTimeByMinute = Integer.parseInt(time.substring(11, 13)) * 60 + Integer.parseInt(time.substring(14, 16));
            playTimeBySecond = Integer.parseInt(time.substring(17, 19));
            view.onPlayTimeChanged();
        }
    }

    @Override
    public void onVideoBufferEnd(PlayerAttribute attribute, MsgContent msgContent) {
    }

    @Override
    public void onPlayStateClick(View v) {
    }

    /**
     * The record screen as the presenter reports to it.
     */
    public interface IRecordPlayerView {
        Context getContext();

        void onSearchFileResult(boolean hasFiles);

        void onSearchTimeResult(boolean hasRecord);

        void onCalendarResult(ArrayList<String> days);

        void onThumbnailResult(int position);

        /**
         * progress 0 to 100, -1 failed.
         */
        void onDownloadProgress(int position, int progress);

        void onPlayState(int state);

        void onPlayTimeChanged();
    }
}
