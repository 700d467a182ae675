/*
 * Holds one recording segment, with its type code and its start, end and duration values, plus the
 * shared type codes and display colours. Record codes run 0x00–0x05 and picture codes 0x0a–0x0e.
 * color_type is read by type code as an index.
 */
package com.xm.ui.widget.data;

import android.graphics.Color;

public class RecordInfo {
    public static final int SDK_RECORD_ALL = 0x00;     // 所有录像
    public static final int SDK_RECORD_ALARM = 0x01;   // 警报录像
    public static final int SDK_RECORD_DETECT = 0x02;  // 侦测录像
    public static final int SDK_RECORD_REGULAR = 0x03; // 定时录像
    public static final int SDK_RECORD_MANUAL = 0x04;  // 手动录像
    public static final int SDK_NO_RECORD = 0x05;  //无录像
    public static final int SDK_PIC_ALARM = 0x0b;   // 警报图片
    public static final int SDK_PIC_ALL = 0x0a;     // 所有图片
    public static final int SDK_PIC_DETECT = 0x0c;  // 侦测图片
    public static final int SDK_PIC_REGULAR = 0x0d; // 定时图片
    public static final int SDK_PIC_MANUAL = 0x0e;  // 手动图片

    /**
     * The 11 entries cover indexes 0–10, e.g. SDK_RECORD_DETECT (2) maps to rgb(0xfe,0x53,0x53)
     * and SDK_PIC_ALL (10) to opaque green.
     */
    public static final int[] color_type = new int[]{
            0xffffffff,
            Color.rgb(0x7f, 0xa8, 0xd0),
            Color.rgb(0xfe, 0x53, 0x53),
            Color.rgb(0xfe, 0x53, 0x53),
            Color.rgb(0xfe, 0x53, 0x53),

            Color.rgb(0x7f, 0xa8, 0xd0),
            Color.rgb(0x7f, 0xa8, 0xd0),
            Color.rgb(0x7f, 0xa8, 0xd0),
            Color.rgb(0x7f, 0xa8, 0xd0),
            Color.rgb(0x7f, 0xa8, 0xd0),
            0xff00ff00,
    };
    /**
     * 15 is one past the highest code, SDK_PIC_MANUAL (14).
     */
    public static final int SDK_TYPE_NUM = 0x0f;

    public int recordType;
    public int startTime;
    public int endTime;
    /**
     * Duration is stored on its own and is not computed from startTime and endTime.
     */
    public int duration;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getStartTime() {
        return startTime;
    }
}
