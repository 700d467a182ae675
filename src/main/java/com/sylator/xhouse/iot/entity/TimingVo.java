/*
 * Stores a time of day or delay (hours, minutes, seconds) plus seven weekday flags, and turns them
 * into user-facing text using Android string resources. getDelayTimes renders a delay, getTimes a
 * clock time, and getTimingCycle a localized description of the selected weekdays. It implements
 * Serializable and has three constructors: empty, time only, and hour and minute with day flags.
 */
package com.sylator.xhouse.iot.entity;

import android.content.Context;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

import format.LogFormatter;

import java.io.Serializable;
import java.util.ArrayList;

public class TimingVo implements Serializable {
    private int hou;
    private int min;
    private int sec;

    /**
     * A day counts as selected only when its flag equals 1; getTimingCycle treats any other value,
     * including 0, as not selected.
     */
    private int mon;
    private int tue;
    private int wed;
    private int thu;
    private int fri;
    private int sat;
    private int sun;

    public TimingVo() {
    }

    /**
     * Drops leading zero units: hou=0, min=5, sec=30 gives "5", the minute label, "30", then the
     * second label. A nonzero hour always shows minutes and seconds as well, even when they are 0,
     * and with all three at 0 the result is "0" followed by the second label.
     */
    public String getDelayTimes(Context context) {
        if (this.getHou() != 0) {
            StringBuilder builder = (new StringBuilder()).append(this.getHou())
                    .append(context.getResources().getString(R.string.wifilcp_add_delay_txt_hour)).append(this.getMin())
                    .append(context.getResources().getString(R.string.wifilcp_add_delay_txt_minute)).append(this.getSec());
            // CameraLogUtils.appendResourceString receives the resources, the second label id and
            // the builder to produce the final string; the same call ends all three branches.
            return CameraLogUtils.appendResourceString(context.getResources(), R.string.wifilcp_add_delay_txt_second, builder);
        }
        if (this.getMin() != 0) {
            StringBuilder builder = (new StringBuilder()).append(this.getMin())
                    .append(context.getResources().getString(R.string.wifilcp_add_delay_txt_minute)).append(this.getSec());
            return CameraLogUtils.appendResourceString(context.getResources(), R.string.wifilcp_add_delay_txt_second, builder);
        }
        StringBuilder builder = (new StringBuilder()).append(this.getSec());
        return CameraLogUtils.appendResourceString(context.getResources(), R.string.wifilcp_add_delay_txt_second, builder);
    }

    public int getFri() {
        return this.fri;
    }

    public int getHou() {
        return this.hou;
    }

    public int getMin() {
        return this.min;
    }

    public int getMon() {
        return this.mon;
    }

    public int getSat() {
        return this.sat;
    }

    public int getSec() {
        return this.sec;
    }

    public int getSun() {
        return this.sun;
    }

    public int getThu() {
        return this.thu;
    }

    /**
     * Example: hou=7, min=5 gives "07:05"; values of 10 or more are written as they are, so hou=12
     * gives "12". Seconds are not shown.
     */
    public String getTimes() {
        // zero-padded "HH:mm"
        return LogFormatter.concatThree(this.getHou() < 10 ? "0" + this.getHou() : "" + this.getHou(), ":",
                this.getMin() < 10 ? "0" + this.getMin() : "" + this.getMin());
    }

    /**
     * Two parallel lists: dayKeys holds fixed English names used only to classify the selection,
     * and dayNames holds the localized labels shown to the user; both are filled in
     * Monday-to-Sunday order.
     */
    public String getTimingCycle(Context context) {
        ArrayList dayKeys = new ArrayList();
        ArrayList dayNames = new ArrayList();
        if (this.getMon() == 1) {
            dayKeys.add("monday");
            dayNames.add(context.getString(R.string.utils_week_mon));
        }

        if (this.getTue() == 1) {
            dayKeys.add("tuesday");
            dayNames.add(context.getString(R.string.utils_week_tue));
        }

        if (this.getWed() == 1) {
            dayKeys.add("wednesday");
            dayNames.add(context.getString(R.string.utils_week_wen));
        }

        if (this.getThu() == 1) {
            dayKeys.add("thursday");
            dayNames.add(context.getString(R.string.utils_week_thu));
        }

        if (this.getFri() == 1) {
            dayKeys.add("friday");
            dayNames.add(context.getString(R.string.utils_week_fri));
        }

        if (this.getSat() == 1) {
            dayKeys.add("saturday");
            dayNames.add(context.getString(R.string.utils_week_sat));
        }

        if (this.getSun() == 1) {
            dayKeys.add("sunday");
            dayNames.add(context.getString(R.string.utils_week_sun));
        }

        int index;
        // Checks run in this order: all seven days, exactly Saturday and Sunday, exactly five days
        // without the weekend (which can only be Monday to Friday), then a single day, then
        // several days.
        if (dayKeys.size() == 7) {
            StringBuilder builder = new StringBuilder();
            // For all seven days the text is the weekend label, "、", then the working-day label.
            CameraLogUtils.appendResourceAndString(context.getResources(), R.string.time_txt_weekend, builder, "、");
            return builder.append(context.getString(R.string.time_txt_working_day)).toString();
        } else if (dayKeys.size() == 2 && dayKeys.contains("saturday") && dayKeys.contains("sunday")) {
            return context.getResources().getString(R.string.time_txt_weekend);
        } else if (dayKeys.size() == 5 && !dayKeys.contains("saturday") && !dayKeys.contains("sunday")) {
            return context.getString(R.string.time_txt_working_day);
        } else if (dayNames.size() == 1) {
            return (String) dayNames.get(0);
        } else {
            // Example: mon=1, wed=1, sat=1 joins the three labels as Monday's, "、", Wednesday's,
            // "、", Saturday's; when no flag equals 1 the result is an empty string.
            if (dayNames.size() > 1) {
                StringBuffer buffer = new StringBuffer();

                for (index = 0; index < dayNames.size(); ++index) {
                    if (index == dayNames.size() - 1) {
                        buffer.append((String) dayNames.get(index));
                    } else {
                        buffer.append(((String) dayNames.get(index)) + "、");
                    }
                }

                return buffer.toString();
            } else {
                return "";
            }
        }
    }

    public int getTue() {
        return this.tue;
    }

    public int getWed() {
        return this.wed;
    }

    public void setFri(int fri) {
        this.fri = fri;
    }

    public void setHou(int hou) {
        this.hou = hou;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMon(int mon) {
        this.mon = mon;
    }

    public void setSat(int sat) {
        this.sat = sat;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }

    public void setSun(int sun) {
        this.sun = sun;
    }

    public void setThu(int thu) {
        this.thu = thu;
    }

    public void setTue(int tue) {
        this.tue = tue;
    }

    public void setWed(int wed) {
        this.wed = wed;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes; the builder, sun and the closing "'}" are passed to
        // LogFormatter.appendIntAndString for the final text.
        return LogFormatter.appendIntAndString(new StringBuilder("TimingVo{hou='").append(this.hou)
                .append("', min='").append(this.min)
                .append("', sec='").append(this.sec)
                .append("', mon='").append(this.mon)
                .append("', thu='").append(this.thu)
                .append("', wed='").append(this.wed)
                .append("', tue='").append(this.tue)
                .append("', fri='").append(this.fri)
                .append("', sat='").append(this.sat)
                .append("', sun='"), this.sun, "'}");
    }

    /**
     * Sets only the time; every day flag stays 0, so getTimingCycle returns an empty string for
     * such an instance.
     */
    public TimingVo(int hou, int min, int sec) {
        this.hou = hou;
        this.min = min;
        this.sec = sec;
    }

    /**
     * Takes hour, minute and the seven day flags but no seconds, so sec stays 0.
     */
    public TimingVo(int hou, int min, int mon, int tue, int wed, int thu, int fri, int sat, int sun) {
        this.hou = hou;
        this.min = min;
        this.mon = mon;
        this.tue = tue;
        this.wed = wed;
        this.thu = thu;
        this.fri = fri;
        this.sat = sat;
        this.sun = sun;
    }

}
