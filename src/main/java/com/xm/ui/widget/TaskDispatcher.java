/*
 * Runs one small action on a view or manager object chosen by kind, so instances can be handed to
 * post or a scheduler. The clock path links two kinds: kind 2 advances a TimeTextView's devSysTime
 * and posts a kind 1 task wrapping itself, which reads the view back through that wrapper and
 * renders the time. Kind 3 ticks a dialog countdown, and kinds 10 and 11 call into FunSDK. Any
 * other kind value matches no case and does nothing.
 */
package com.xm.ui.widget;

import android.graphics.Path;

import androidx.appcompat.widget.Toolbar;

import com.basic.ByteArrayUtils;
import com.lib.FunSDK;
import com.lib.sdk.struct.SDK_CONFIG_NET_COMMON_V2;
import com.manager.db.DevDataCenter;
import com.utils.LogUtils;
import com.utils.TimeUtils;
import com.xm.ui.widget.dialog.HeartbeatTask;
import com.xm.ui.widget.dialog.MyAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Runs one of several posted actions; {@code kind} selects the action and {@code payload} is its target.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                RotateView view = (RotateView) payload;
                if (view.direction == Path.Direction.CCW) {
                    view.angle = view.angle - view.step;
                } else {
                    view.angle = (view.angle + view.step) % 360.0f;
                }
                // postInvalidate lets the new angle be drawn even when this runs off the UI
                // thread.
                view.postInvalidate();
                return;
            }
            case 1: {
                TaskDispatcher dispatcher = (TaskDispatcher) payload;
                // Here payload is the kind 2 task, so the view is two payload hops away.
                TimeTextView view = (TimeTextView) dispatcher.payload;
                if (view.showTimeFormat == 0) {
                    // Format 0 treats devSysTime as epoch milliseconds for Date; format 1 passes
                    // it, cast to int, to TimeUtils.formatTimes. Any other format leaves the text
                    // unchanged.
                    view.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((TimeTextView) dispatcher.payload).devSysTime)));
                } else if (view.showTimeFormat == 1) {
                    view.setText(TimeUtils.formatTimes((int) view.devSysTime));
                }
                return;
            }
            case 2: {
                synchronized (this) {
                    TimeTextView view = (TimeTextView) payload;
                    // Matching the two formats, format 0 adds 1000 to the millisecond time and
                    // format 1 adds 1 to the counter; rendering is then posted to the view so
                    // setText runs on its thread.
                    if (view.showTimeFormat == 0) {
                        ((TimeTextView) payload).devSysTime += 1000;
                    } else if (view.showTimeFormat == 1) {
                        ((TimeTextView) payload).devSysTime++;
                    }
                    ((TimeTextView) payload).post(new TaskDispatcher(1, this));
                }
                return;
            }
            case 3: {
                HeartbeatTask task = (HeartbeatTask) payload;
                MyAlertDialog dialog = (MyAlertDialog) task.target;
                // The pre-decrement means the label shows the new value, so 5 seconds left becomes
                // "(4s)".
                dialog.countdownText.setText("(" + (--((MyAlertDialog) task.target).countDownSeconds) + "s)");
                MyAlertDialog dialog2 = (MyAlertDialog) task.target;
                // At zero the countdown clicks the negative button if one exists, as if the user
                // had pressed it.
                if (dialog2.countDownSeconds == 0) {
                    if (dialog2.negativeLayout != null) {
                        dialog2.negativeLayout.performClick();
                        return;
                    }
                    return;
                }
                return;
            }
            case 9: {
                ((Toolbar) this.payload).showOverflowMenu();
                return;
            }
            case 10:
                FunSDK.DevIsDetectTCPService(ByteArrayUtils.ObjToBytes((SDK_CONFIG_NET_COMMON_V2[]) this.payload), 15000);
                break;
            case 11: {
                String params = FunSDK.SysGetCurLoginParams();
                HashMap<String, String> map = new HashMap<String, String>();
                ((DevDataCenter) this.payload).parseLoginParams(params, map);
                ((DevDataCenter) this.payload).accessToken = map.get("accessToken");
                // Only whether a token was found is logged, never its value.
                LogUtils.debugInfo("accessToken", ((DevDataCenter) this.payload).accessToken != null ? "<hidden>" : "null");
                return;
            }
        }
    }
}
