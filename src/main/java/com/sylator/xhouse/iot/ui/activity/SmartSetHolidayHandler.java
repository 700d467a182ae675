/*
 * Turns device replies into the state of the holiday-settings screen. Messages 6 and 7 carry the
 * same kind of frame string: 6 as a bare string, 7 inside a JSON "result" field. A frame that
 * starts with "0F" shows the needs-adding notice and stops the connect attempt. A frame that
 * starts with "55" and has at least 40 characters is decoded into the activity's start time, end
 * time and four switch flags, which are then drawn into two text views and four images. Messages
 * 11 and 13 show message.obj as a toast; 11, 14 and 30 close the screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.Calendar;

import org.json.JSONObject;

public final class SmartSetHolidayHandler extends Handler {
    /**
     * Screen whose fields and views every case reads and writes; it is the same object as
     * activity.
     */
    final SmartSetHolidayActivity holidayActivity;
    /** The same screen, as the classes this one hands out read it. */
    final SmartSetHolidayActivity activity;

    /**
     * Both fields receive the same activity, so either name reaches the same screen state.
     */
    public SmartSetHolidayHandler(SmartSetHolidayActivity activity) {
        this.holidayActivity = activity;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // message.what picks the case; any value not listed falls to default and is ignored.
        switch (message.what) {
            case 6:
                // message.obj must be a String or null; this cast runs before the try block, so
                // its failure is not caught below.
                String frame = (String) message.obj;
                try {
                    this.holidayActivity.bleId.replace(" ", "");
                    // A null or empty frame falls through every branch with no effect.
                    if (frame != null && !"".equals(frame)) {
                        // Prefix checks accept both letter cases. On "0F" the connect timer is
                        // cancelled and the connect dialog, if any, is dismissed, with no
                        // decoding.
                        if (frame.startsWith("0F") || frame.startsWith("0f")) {
                            SmartSetHolidayActivity.showToastNotice(this.holidayActivity, this.holidayActivity.getString(R.string.bluetooth_txt_device_init_need_add));
                            this.holidayActivity.cancelConnectTimer();
                            if (SmartSetHolidayActivity.getConnectDialog(this.holidayActivity) != null) {
                                SmartSetHolidayActivity.getConnectDialog(this.holidayActivity).dismiss();
                            }
                        } else if (!frame.startsWith("AA") && !frame.startsWith("aa") && !frame.startsWith("FF") && !frame.startsWith("ff") && frame.startsWith("55")) {
                            // The progress dialog is hidden as soon as a "55" frame arrives, even
                            // when the frame is too short to decode.
                            this.holidayActivity.hindProDialog();
                            // Decoding reads characters up to index 40, so a shorter frame skips
                            // the whole update instead of throwing from substring.
                            if (frame.length() >= 40) {
                                // With isclicked set, BleMessage("01", 113) goes to EventBus
                                // subscribers and finish() is called, yet the fields and views
                                // below are still filled from this frame.
                                if (this.holidayActivity.isclicked) {
                                    EventBus.getDefault().post(new BleMessage("01", 113));
                                    this.holidayActivity.finish();
                                }
                                Log.e("ddd", "sss");
                                // Each field is a two-character slice of the lower-cased frame:
                                // start year at 12-13, month 14-15, day 16-17, hour 18-19, minute
                                // 20-21, end fields at 22-31, flags at 32-39. A start-year slice
                                // of "ff" skips the whole update and leaves the old values.
                                if (!TextUtils.equals(frame.toLowerCase().substring(12, 14), "ff")) {
                                    // When the start-year slice parses to 25, the start becomes
                                    // the current local time and the frame's start slices are not
                                    // read.
                                    if (protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(12, 14)) == 25) {
                                        // Calendar months are 0-based, hence the +1.
                                        Calendar now = Calendar.getInstance();
                                        // These boxed Integers are unboxed further down for the
                                        // end default and the padding checks, so each one must be
                                        // set before that code runs.
                                        this.holidayActivity.startYear = Integer.valueOf(now.get(Calendar.YEAR));
                                        this.holidayActivity.startMonth = Integer.valueOf(now.get(Calendar.MONTH) + 1);
                                        this.holidayActivity.startDay = Integer.valueOf(now.get(Calendar.DAY_OF_MONTH));
                                        this.holidayActivity.startHour = Integer.valueOf(now.get(Calendar.HOUR_OF_DAY));
                                        this.holidayActivity.startMin = Integer.valueOf(now.get(Calendar.MINUTE));
                                    } else {
                                        // The year is stored as an offset from 2000, so a slice
                                        // that parses to 30 gives 2030. Month is taken as already
                                        // 1-based, which matches the +1 used in the other branch.
                                        this.holidayActivity.startYear = Integer.valueOf(protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(12, 14)) + 2000);
                                        this.holidayActivity.startMonth = Integer.valueOf(protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(14, 16)));
                                        this.holidayActivity.startDay = Integer.valueOf(protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(16, 18)));
                                        this.holidayActivity.startHour = Integer.valueOf(protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(18, 20)));
                                        this.holidayActivity.startMin = Integer.valueOf(protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(20, 22)));
                                    }
                                    // When the end-year slice parses to 99, the end is computed
                                    // from the start instead, and slices 22-31 are not read.
                                    if (protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(22, 24)) == 99) {
                                        // End defaults to one day after the start; Calendar months are 0-based
                                        Calendar endDate = Calendar.getInstance();
                                        // set() changes only year, month and day, so the end hour
                                        // and minute come from the current time, not from the
                                        // start. The lenient Calendar rolls day+1 over, so a start
                                        // of 31 January gives an end of 1 February.
                                        endDate.set(this.holidayActivity.startYear.intValue(), this.holidayActivity.startMonth.intValue() - 1, this.holidayActivity.startDay.intValue() + 1);
                                        this.holidayActivity.endYear = Integer.valueOf(endDate.get(Calendar.YEAR));
                                        this.holidayActivity.endMonth = Integer.valueOf(endDate.get(Calendar.MONTH) + 1);
                                        this.holidayActivity.endDay = Integer.valueOf(endDate.get(Calendar.DAY_OF_MONTH));
                                        this.holidayActivity.endHosr = Integer.valueOf(endDate.get(Calendar.HOUR_OF_DAY));
                                        this.holidayActivity.endMin = Integer.valueOf(endDate.get(Calendar.MINUTE));
                                    } else {
                                        this.holidayActivity.endYear = Integer.valueOf(protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(22, 24)) + 2000);
                                        this.holidayActivity.endMonth = Integer.valueOf(protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(24, 26)));
                                        this.holidayActivity.endDay = Integer.valueOf(protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(26, 28)));
                                        this.holidayActivity.endHosr = Integer.valueOf(protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(28, 30)));
                                        this.holidayActivity.endMin = Integer.valueOf(protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(30, 32)));
                                    }
                                    // Four flags are parsed from 32-39; as the image choices below
                                    // show, 0 means off and any other value means on.
                                    this.holidayActivity.closeRemote = protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(32, 34));
                                    this.holidayActivity.alarmEmail = protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(34, 36));
                                    this.holidayActivity.closeport = protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(36, 38));
                                    this.holidayActivity.airalarm = protocol.BleProtocolHelper.parseByte(frame.toLowerCase().substring(38, 40));
                                    // Month, day, hour and minute are padded to two digits, so
                                    // month 3 and minute 5 render as "-03-" and ":05"; the year is
                                    // appended as it is.
                                    this.holidayActivity.tvStartTime.setText(new StringBuilder().append(this.holidayActivity.startYear).append("-")
                                            .append(this.holidayActivity.startMonth.intValue() >= 10 ? (Object) this.holidayActivity.startMonth : (Object) ("0" + this.holidayActivity.startMonth)).append("-")
                                            .append(this.holidayActivity.startDay.intValue() >= 10 ? (Object) this.holidayActivity.startDay : (Object) ("0" + this.holidayActivity.startDay)).append(" ")
                                            .append(this.holidayActivity.startHour.intValue() >= 10 ? (Object) this.holidayActivity.startHour : (Object) ("0" + this.holidayActivity.startHour)).append(":")
                                            .append(this.holidayActivity.startMin.intValue() >= 10 ? (Object) this.holidayActivity.startMin : (Object) ("0" + this.holidayActivity.startMin)).toString());
                                    // The end time uses the same yyyy-MM-dd HH:mm layout and
                                    // padding as the start.
                                    this.holidayActivity.tvEndTime.setText(new StringBuilder().append(this.holidayActivity.endYear).append("-")
                                            .append(this.holidayActivity.endMonth.intValue() >= 10 ? (Object) this.holidayActivity.endMonth : (Object) ("0" + this.holidayActivity.endMonth)).append("-")
                                            .append(this.holidayActivity.endDay.intValue() >= 10 ? (Object) this.holidayActivity.endDay : (Object) ("0" + this.holidayActivity.endDay)).append(" ")
                                            .append(this.holidayActivity.endHosr.intValue() >= 10 ? (Object) this.holidayActivity.endHosr : (Object) ("0" + this.holidayActivity.endHosr)).append(":")
                                            .append(this.holidayActivity.endMin.intValue() >= 10 ? (Object) this.holidayActivity.endMin : (Object) ("0" + this.holidayActivity.endMin)).toString());
                                    // Each switch image shows R.mipmap.close for 0 and
                                    // R.mipmap.open for any other value.
                                    if (this.holidayActivity.closeRemote == 0) {
                                        this.holidayActivity.img_close_remote.setImageResource(R.mipmap.close);
                                    } else {
                                        this.holidayActivity.img_close_remote.setImageResource(R.mipmap.open);
                                    }
                                    if (this.holidayActivity.alarmEmail == 0) {
                                        this.holidayActivity.img_setpush.setImageResource(R.mipmap.close);
                                    } else {
                                        this.holidayActivity.img_setpush.setImageResource(R.mipmap.open);
                                    }
                                    if (this.holidayActivity.closeport == 0) {
                                        this.holidayActivity.img_close_port.setImageResource(R.mipmap.close);
                                    } else {
                                        this.holidayActivity.img_close_port.setImageResource(R.mipmap.open);
                                    }
                                    if (this.holidayActivity.airalarm == 0) {
                                        this.holidayActivity.img_air.setImageResource(R.mipmap.close);
                                    } else {
                                        this.holidayActivity.img_air.setImageResource(R.mipmap.open);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the decode, such as a non-numeric slice, is logged. Its
                    // message, which may be null, is then sent as obj with what 7 through the
                    // activity's mHandler.
                    Log.e("dddeeee", e.toString());
                    CommonUtils.sendHandlerMessage(this.holidayActivity.mHandler, e.getMessage(), 7);
                }
                return;
            // Case 7 reads a JSON body and decodes its "result" string with the same layout,
            // offsets and sentinel values as case 6.
            case 7:
                String body = (String) message.obj;
                try {
                    // optString gives an empty string when "result" is absent, so the empty check
                    // below ends the case quietly; a body that is not valid JSON goes to the
                    // catch.
                    String result = new JSONObject(body).optString("result");
                    this.holidayActivity.bleId.replace(" ", "");
                    if (result != null && !"".equals(result)) {
                        // "0F" is handled as in case 6, except that the notice is shown as a
                        // warning toast.
                        if (result.startsWith("0F") || result.startsWith("0f")) {
                            SmartSetHolidayActivity.showToastWarning(this.holidayActivity, this.holidayActivity.getString(R.string.bluetooth_txt_device_init_need_add));
                            this.holidayActivity.cancelConnectTimer();
                            if (SmartSetHolidayActivity.getConnectDialog(this.holidayActivity) != null) {
                                SmartSetHolidayActivity.getConnectDialog(this.holidayActivity).dismiss();
                            }
                        } else if (!result.startsWith("AA") && !result.startsWith("aa") && !result.startsWith("FF") && !result.startsWith("ff") && result.startsWith("55")) {
                            if (this.holidayActivity.isclicked) {
                                // When isclicked is set, SmartSetPswSuccessRunnable is posted 500 ms
                                // later and the progress dialog is not hidden at this point. This
                                // new Handler binds to the looper of the thread running this
                                // method.
                                new Handler().postDelayed(new SmartSetPswSuccessRunnable(this), 500L);
                            } else {
                                // Without isclicked the progress dialog is hidden here; with it,
                                // the dialog stays up until the delayed runnable runs.
                                this.holidayActivity.hindProDialog();
                            }
                            // The length and "ff" checks are combined here. Unlike case 6, this
                            // branch posts no EventBus message and does not call finish() itself.
                            if (result.length() >= 40 && !TextUtils.equals(result.toLowerCase().substring(12, 14), "ff")) {
                                // A start-year value of 25 again means the current time is used,
                                // and the slice offsets match case 6.
                                if (protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(12, 14)) == 25) {
                                    Calendar now = Calendar.getInstance();
                                    this.holidayActivity.startYear = Integer.valueOf(now.get(Calendar.YEAR));
                                    this.holidayActivity.startMonth = Integer.valueOf(now.get(Calendar.MONTH) + 1);
                                    this.holidayActivity.startDay = Integer.valueOf(now.get(Calendar.DAY_OF_MONTH));
                                    this.holidayActivity.startHour = Integer.valueOf(now.get(Calendar.HOUR_OF_DAY));
                                    this.holidayActivity.startMin = Integer.valueOf(now.get(Calendar.MINUTE));
                                } else {
                                    this.holidayActivity.startYear = Integer.valueOf(protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(12, 14)) + 2000);
                                    this.holidayActivity.startMonth = Integer.valueOf(protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(14, 16)));
                                    this.holidayActivity.startDay = Integer.valueOf(protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(16, 18)));
                                    this.holidayActivity.startHour = Integer.valueOf(protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(18, 20)));
                                    this.holidayActivity.startMin = Integer.valueOf(protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(20, 22)));
                                }
                                // A value of 99 in the end-year slice again replaces the frame's
                                // end with one day after the start.
                                if (protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(22, 24)) == 99) {
                                    // End defaults to one day after the start; Calendar months are 0-based
                                    Calendar endDate = Calendar.getInstance();
                                    // As in case 6, the end hour and minute are taken from the
                                    // current time, because set() leaves them untouched.
                                    endDate.set(this.holidayActivity.startYear.intValue(), this.holidayActivity.startMonth.intValue() - 1, this.holidayActivity.startDay.intValue() + 1);
                                    this.holidayActivity.endYear = Integer.valueOf(endDate.get(Calendar.YEAR));
                                    this.holidayActivity.endMonth = Integer.valueOf(endDate.get(Calendar.MONTH) + 1);
                                    this.holidayActivity.endDay = Integer.valueOf(endDate.get(Calendar.DAY_OF_MONTH));
                                    this.holidayActivity.endHosr = Integer.valueOf(endDate.get(Calendar.HOUR_OF_DAY));
                                    this.holidayActivity.endMin = Integer.valueOf(endDate.get(Calendar.MINUTE));
                                } else {
                                    this.holidayActivity.endYear = Integer.valueOf(protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(22, 24)) + 2000);
                                    this.holidayActivity.endMonth = Integer.valueOf(protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(24, 26)));
                                    this.holidayActivity.endDay = Integer.valueOf(protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(26, 28)));
                                    this.holidayActivity.endHosr = Integer.valueOf(protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(28, 30)));
                                    this.holidayActivity.endMin = Integer.valueOf(protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(30, 32)));
                                }
                                // Flags come from the same four slices as in case 6, and the
                                // switch images below follow them.
                                this.holidayActivity.closeRemote = protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(32, 34));
                                this.holidayActivity.alarmEmail = protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(34, 36));
                                this.holidayActivity.closeport = protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(36, 38));
                                this.holidayActivity.airalarm = protocol.BleProtocolHelper.parseByte(result.toLowerCase().substring(38, 40));
                                // The start and end texts are built exactly as in case 6, with
                                // two-digit padding on every field except the year.
                                this.holidayActivity.tvStartTime.setText(new StringBuilder().append(this.holidayActivity.startYear).append("-")
                                        .append(this.holidayActivity.startMonth.intValue() >= 10 ? (Object) this.holidayActivity.startMonth : (Object) ("0" + this.holidayActivity.startMonth)).append("-")
                                        .append(this.holidayActivity.startDay.intValue() >= 10 ? (Object) this.holidayActivity.startDay : (Object) ("0" + this.holidayActivity.startDay)).append(" ")
                                        .append(this.holidayActivity.startHour.intValue() >= 10 ? (Object) this.holidayActivity.startHour : (Object) ("0" + this.holidayActivity.startHour)).append(":")
                                        .append(this.holidayActivity.startMin.intValue() >= 10 ? (Object) this.holidayActivity.startMin : (Object) ("0" + this.holidayActivity.startMin)).toString());
                                this.holidayActivity.tvEndTime.setText(new StringBuilder().append(this.holidayActivity.endYear).append("-")
                                        .append(this.holidayActivity.endMonth.intValue() >= 10 ? (Object) this.holidayActivity.endMonth : (Object) ("0" + this.holidayActivity.endMonth)).append("-")
                                        .append(this.holidayActivity.endDay.intValue() >= 10 ? (Object) this.holidayActivity.endDay : (Object) ("0" + this.holidayActivity.endDay)).append(" ")
                                        .append(this.holidayActivity.endHosr.intValue() >= 10 ? (Object) this.holidayActivity.endHosr : (Object) ("0" + this.holidayActivity.endHosr)).append(":")
                                        .append(this.holidayActivity.endMin.intValue() >= 10 ? (Object) this.holidayActivity.endMin : (Object) ("0" + this.holidayActivity.endMin)).toString());
                                if (this.holidayActivity.closeRemote == 0) {
                                    this.holidayActivity.img_close_remote.setImageResource(R.mipmap.close);
                                } else {
                                    this.holidayActivity.img_close_remote.setImageResource(R.mipmap.open);
                                }
                                if (this.holidayActivity.alarmEmail == 0) {
                                    this.holidayActivity.img_setpush.setImageResource(R.mipmap.close);
                                } else {
                                    this.holidayActivity.img_setpush.setImageResource(R.mipmap.open);
                                }
                                if (this.holidayActivity.closeport == 0) {
                                    this.holidayActivity.img_close_port.setImageResource(R.mipmap.close);
                                } else {
                                    this.holidayActivity.img_close_port.setImageResource(R.mipmap.open);
                                }
                                if (this.holidayActivity.airalarm == 0) {
                                    this.holidayActivity.img_air.setImageResource(R.mipmap.close);
                                } else {
                                    this.holidayActivity.img_air.setImageResource(R.mipmap.open);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A JSON parse failure or a short frame is logged with the exception text.
                    Log.e("dddeeee", e.toString());
                }
                return;
            // Case 11 shows obj as a toast and then closes the screen; case 13 only shows it.
            case 11:
                SmartSetHolidayActivity.showToastMessage(this.holidayActivity, (String) message.obj);
                this.holidayActivity.finish();
                return;
            case 13:
                SmartSetHolidayActivity.showToastStatus(this.holidayActivity, (String) message.obj);
                return;
            // What values 14 and 30 both just close the screen.
            case 14:
            case 30:
                this.holidayActivity.finish();
                return;
            default:
                return;
        }
    }
}
