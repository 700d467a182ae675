/*
 * Binds twelve views of a CameraAlarmTypeActivity to its fields and routes clicks from three of
 * them, the motion-detection checkbox and the email and buzzer rows, to the activity's
 * onViewClicked(View). The constructor stops at the first missing or mistyped view. unbind clears
 * every field, detaches the three listeners and throws if called again.
 */
package com.sylator.xhouse.iot.camera;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class CameraAlarmTypeActivity_ViewBinding implements Unbinder {
    private CameraAlarmTypeActivity target;

    /**
     * References to the three listener hosts, needed only so unbind can detach them.
     */
    private View cbMoveMotionDetectionClickView;
    private View llAlarmEmailClickView;
    private View llAlarmBuzzerClickView;

    public CameraAlarmTypeActivity_ViewBinding(CameraAlarmTypeActivity target) {
        // Searches from the window's decor view, so the layout must be inflated before this runs
        // or the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public CameraAlarmTypeActivity_ViewBinding(final CameraAlarmTypeActivity target,
            View source) {
        this.target = target;

        View view;
        target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
        target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
        target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
        // The checkbox gets a plain click listener, not a checked-change one, so onViewClicked
        // runs on user taps; setChecked calls from code do not trigger it.
        view = Utils.findRequiredView(source, R.id.cb_move_motion_detection, "field 'cbMoveMotionDetection' and method 'onViewClicked'");
        target.cbMoveMotionDetection = Utils.castView(view, R.id.cb_move_motion_detection, "field 'cbMoveMotionDetection'", CheckBox.class);
        cbMoveMotionDetectionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cbMoveAlarmPrompt and the text views are bound without listeners, so the activity learns
        // of changes to them only by reading or listening to them itself.
        target.cbMoveAlarmPrompt = Utils.findRequiredViewAsType(source, R.id.cb_move_alarm_prompt, "field 'cbMoveAlarmPrompt'", CheckBox.class);
        target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
        target.tvAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'tvAlarmTime'", TextView.class);
        target.tvAlarmEmail = Utils.findRequiredViewAsType(source, R.id.tv_alarm_email, "field 'tvAlarmEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_alarm_email, "field 'llAlarmEmail' and method 'onViewClicked'");
        target.llAlarmEmail = Utils.castView(view, R.id.ll_alarm_email, "field 'llAlarmEmail'", LinearLayout.class);
        llAlarmEmailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDeviceBuzzer = Utils.findRequiredViewAsType(source, R.id.tv_device_buzzer, "field 'tvDeviceBuzzer'", TextView.class);
        // castView throws if ll_alarm_buzzer is not a LinearLayout, so a layout change to another
        // container type fails at bind time.
        view = Utils.findRequiredView(source, R.id.ll_alarm_buzzer, "field 'llAlarmBuzzer' and method 'onViewClicked'");
        target.llAlarmBuzzer = Utils.castView(view, R.id.ll_alarm_buzzer, "field 'llAlarmBuzzer'", LinearLayout.class);
        llAlarmBuzzerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target before any other step makes a repeated unbind throw rather than hit
        // already-null listener holders.
        CameraAlarmTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBtnBack = null;
        target.titleTvText = null;
        target.titleImgbtnRight = null;
        target.titleBtnRight = null;
        target.cbMoveMotionDetection = null;
        target.cbMoveAlarmPrompt = null;
        target.tvAlarmType = null;
        target.tvAlarmTime = null;
        target.tvAlarmEmail = null;
        target.llAlarmEmail = null;
        target.tvDeviceBuzzer = null;
        target.llAlarmBuzzer = null;

        // Removing each listener drops the captured activity reference held by its view; the
        // holders are non-null because the constructor set all three or failed.
        cbMoveMotionDetectionClickView.setOnClickListener(null);
        cbMoveMotionDetectionClickView = null;
        llAlarmEmailClickView.setOnClickListener(null);
        llAlarmEmailClickView = null;
        llAlarmBuzzerClickView.setOnClickListener(null);
        llAlarmBuzzerClickView = null;
    }
}
