/*
 * Connects a door detail screen's layout to its activity. The binding writes 20 view fields into
 * the activity and attaches debounced click listeners to 10 views. Every listener forwards to the
 * single onViewClicked, so that method must tell the controls apart by the view it is handed. The
 * binding keeps its own reference to each clickable view, because three of them have no activity
 * field. unbind uses these references to remove the listeners and then clears all 20 fields. A
 * binding supports exactly one bind followed by one unbind.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiAndBleSmartDoorDetailActivity_ViewBinding implements Unbinder {
    private WifiAndBleSmartDoorDetailActivity target;

    /**
     * These ten references exist only so unbind can reach every view that has a listener. Each is
     * set in the constructor and nulled in unbind.
     */
    private View titleImgbtnRightView;
    private View imgBtnCameraView;
    private View imgOpenView;
    private View imgStopView;
    private View imgCloseView;
    private View imgPushView;
    private View layoutPushView;
    private View imgbtnTimerView;
    private View imgbtnCountdownView;
    private View tvPushView;

    /**
     * The decor view is the search root, so the content view must be set before this runs. Any
     * missing id aborts binding with IllegalStateException.
     */
    public WifiAndBleSmartDoorDetailActivity_ViewBinding(WifiAndBleSmartDoorDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WifiAndBleSmartDoorDetailActivity_ViewBinding(final WifiAndBleSmartDoorDetailActivity target, View source) {
        this.target = target;

        View view;
        // With findRequiredView followed by castView, a missing view and a wrong view type are
        // reported as separate errors, each naming the field and method in its message.
        view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
        target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        titleImgbtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // imgDeviceIcon is bound as an ImageButton but gets no listener here, so taps on it are
        // not forwarded to onViewClicked.
        target.imgDeviceIcon = Utils.findRequiredViewAsType(source, R.id.img_device_icon, "field 'imgDeviceIcon'", ImageButton.class);
        target.tvBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_status, "field 'tvBluetoothStatus'", TextView.class);
        target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_validtime, "field 'tvValidTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCountdownTimes = Utils.findRequiredViewAsType(source, R.id.tv_countdown_times, "field 'tvCountdownTimes'", TextView.class);
        target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
        target.layoutRemindTime = Utils.findRequiredViewAsType(source, R.id.layout_remind_time, "field 'layoutRemindTime'", LinearLayout.class);
        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
        target.tvTimingQuantity = Utils.findRequiredViewAsType(source, R.id.tv_timing_quantity, "field 'tvTimingQuantity'", TextView.class);
        // The field is typed LinearLayout even though the name suggests a button. Any view type
        // can take a click listener, so the whole row is clickable.
        view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
        target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
        imgBtnCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_open, "field 'imgOpen' and method 'onViewClicked'");
        target.imgOpen = Utils.castView(view, R.id.img_open, "field 'imgOpen'", ImageView.class);
        imgOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_stop, "field 'imgStop' and method 'onViewClicked'");
        target.imgStop = Utils.castView(view, R.id.img_stop, "field 'imgStop'", ImageView.class);
        imgStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The three layouts that wrap open, stop and close are bound for display only; clicks are
        // wired on the images inside them.
        target.layoutOpen = Utils.findRequiredViewAsType(source, R.id.layout_open, "field 'layoutOpen'", LinearLayout.class);
        target.layoutStop = Utils.findRequiredViewAsType(source, R.id.layout_stop, "field 'layoutStop'", LinearLayout.class);
        target.layoutClose = Utils.findRequiredViewAsType(source, R.id.layout_close, "field 'layoutClose'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_push, "field 'imgPush' and method 'onViewClicked'");
        target.imgPush = Utils.castView(view, R.id.img_push, "field 'imgPush'", ImageView.class);
        imgPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Both imgPush and its enclosing layoutPush forward clicks. A tap on the image will
        // normally be consumed by the image, so the handler sees the image rather than the layout.
        view = Utils.findRequiredView(source, R.id.layout_push, "field 'layoutPush' and method 'onViewClicked'");
        target.layoutPush = Utils.castView(view, R.id.layout_push, "field 'layoutPush'", LinearLayout.class);
        layoutPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llNoCamera = Utils.findRequiredViewAsType(source, R.id.ll_nocamera, "field 'llNoCamera'", LinearLayout.class);
        // The timer, countdown and tv_push views are bound for clicks only. They have no activity
        // field, so these binding fields are the only references to them.
        view = Utils.findRequiredView(source, R.id.imgbtn_timer, "method 'onViewClicked'");
        imgbtnTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgbtn_countdown, "method 'onViewClicked'");
        imgbtnCountdownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_push, "method 'onViewClicked'");
        tvPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Unbinding runs in three steps. First it guards against a repeat call, then it clears the
     * activity's fields, then it detaches the listeners. Calling it twice throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        WifiAndBleSmartDoorDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else is what lets the guard above catch a second call.
        this.target = null;

        // Releasing the 20 view references keeps the activity from holding the view tree after
        // unbinding.
        target.titleImgbtnRight = null;
        target.imgDeviceIcon = null;
        target.tvBluetoothStatus = null;
        target.tvValidTime = null;
        target.tvStatus = null;
        target.tvCountdownTimes = null;
        target.tvRemindTime = null;
        target.layoutRemindTime = null;
        target.layoutBg = null;
        target.tvTimingQuantity = null;
        target.imgBtnCamera = null;
        target.imgOpen = null;
        target.imgStop = null;
        target.imgClose = null;
        target.layoutOpen = null;
        target.layoutStop = null;
        target.layoutClose = null;
        target.imgPush = null;
        target.layoutPush = null;
        target.llNoCamera = null;

        // Each anonymous listener captured target. Removing it stops clicks that arrive after
        // unbind from calling into the activity and releases that capture.
        titleImgbtnRightView.setOnClickListener(null);
        titleImgbtnRightView = null;
        imgBtnCameraView.setOnClickListener(null);
        imgBtnCameraView = null;
        imgOpenView.setOnClickListener(null);
        imgOpenView = null;
        imgStopView.setOnClickListener(null);
        imgStopView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        imgPushView.setOnClickListener(null);
        imgPushView = null;
        layoutPushView.setOnClickListener(null);
        layoutPushView = null;
        // These three views have no activity field, so this is the only place their listeners are
        // cleared.
        imgbtnTimerView.setOnClickListener(null);
        imgbtnTimerView = null;
        imgbtnCountdownView.setOnClickListener(null);
        imgbtnCountdownView = null;
        tvPushView.setOnClickListener(null);
        tvPushView = null;
    }
}
