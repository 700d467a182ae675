package com.lib.sdk.bean.cloudmedia;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the camera SDK's cloud media file list bean (CloudMediaFilesBean): the records of
 * one searched day, read from a {@code {"VideoArray": [{"StartTime": s, "StopTime": s}]}} answer
 * whose times are seconds of the day.
 */
public class CloudMediaFilesBean {

    public int chnId;

    private final List<CloudMediaFileInfoBean> fileList = new ArrayList<>();
    private final Calendar searchCalendar;

    public CloudMediaFilesBean() {
        this(Calendar.getInstance());
    }

    /**
     * The searched day starts as the given one.
     */
    public CloudMediaFilesBean(Calendar searchCalendar) {
        this.searchCalendar = searchCalendar;
    }

    public void clearData() {
        fileList.clear();
    }

    public int getFileNum() {
        return fileList.size();
    }

    public List<CloudMediaFileInfoBean> getFileList() {
        return fileList;
    }

    public Calendar getSearchCalendar() {
        return searchCalendar;
    }

    /**
     * Refills the list from an answer; false when it holds no list.
     */
    public boolean parseJson(String data) {
        try {
            JSONObject answer = JSON.parseObject(data);
            JSONArray array = answer == null ? null : answer.getJSONArray("VideoArray");
            if (array == null) {
                return false;
            }
            fileList.clear();
            for (int i = 0; i < array.size(); i++) {
                JSONObject item = array.getJSONObject(i);
                fileList.add(new CloudMediaFileInfoBean(item.getLongValue("StartTime"), item.getLongValue("StopTime")));
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The records as record file entries of the searched day.
     */
    public List<H264_DVR_FILE_DATA> cloudMediaInfoToH264FileData() {
        List<H264_DVR_FILE_DATA> result = new ArrayList<>();
        for (CloudMediaFileInfoBean info : fileList) {
            result.add(new H264_DVR_FILE_DATA(info.getStartTimes(), info.getEndTimes()));
        }
        return result;
    }
}
