/*
 * Binds a door detail activity to its layout. It stores 18 views in the activity's fields and
 * routes clicks on 10 views to one shared onViewClicked, which receives the clicked view to tell
 * the controls apart. Unlike the BLE variant, it binds no Bluetooth status or validity time text.
 * The binding keeps each clickable view so that unbind can detach the listeners. Three of those
 * views, timer, countdown and tv_push, are reachable only through this binding. Binding happens
 * once in a constructor and is undone once by unbind.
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

public class WifiAndGsmDoorDetailActivity_ViewBinding implements Unbinder {
    private WifiAndGsmDoorDetailActivity target;

    /**
     * Listener-owning views are remembered here because unbind must clear their listeners even
     * where the activity keeps no field for them.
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
     * Looks views up under the decor view. If setContentView has not run yet, the first required
     * lookup throws IllegalStateException.
     */
    public WifiAndGsmDoorDetailActivity_ViewBinding(WifiAndGsmDoorDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WifiAndGsmDoorDetailActivity_ViewBinding(final WifiAndGsmDoorDetailActivity target, View source) {
        this.target = target;

        View view;
        // Finding the view and casting it are separate steps. A missing id and a wrong widget type
        // produce distinct messages that name the field and method.
        view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
        target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        titleImgbtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The device icon is an ImageButton, but no click listener is wired for it in this
        // binding.
        target.imgDeviceIcon = Utils.findRequiredViewAsType(source, R.id.img_device_icon, "field 'imgDeviceIcon'", ImageButton.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCountdownTimes = Utils.findRequiredViewAsType(source, R.id.tv_countdown_times, "field 'tvCountdownTimes'", TextView.class);
        target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
        target.layoutRemindTime = Utils.findRequiredViewAsType(source, R.id.layout_remind_time, "field 'layoutRemindTime'", LinearLayout.class);
        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
        target.tvTimingQuantity = Utils.findRequiredViewAsType(source, R.id.tv_timing_quantity, "field 'tvTimingQuantity'", TextView.class);
        // ll_btn_camera is bound as a LinearLayout, so the whole row receives the click. Code that
        // uses imgBtnCamera must treat it as a layout, not a button.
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
        // The open, stop and close wrappers are bound without listeners. Only the images inside
        // them forward clicks.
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
        // The push image and its surrounding layout both forward clicks. The handler receives
        // whichever view consumed the tap.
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
        // These are the listener-only views. They have no activity field and are held solely by
        // this binding.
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
     * Unbinding first guards against a repeat call, then nulls the 18 activity fields, then
     * detaches the 10 listeners. A second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        WifiAndGsmDoorDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes the repeat-call guard work.
        this.target = null;

        // Nulling the fields releases the activity's references into the layout.
        target.titleImgbtnRight = null;
        target.imgDeviceIcon = null;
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

        // The anonymous listeners captured target. Clearing them stops post-unbind clicks from
        // reaching the activity and releases the captured reference.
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
        // Because the timer, countdown and tv_push views have no activity field, their listeners
        // can be removed only here.
        imgbtnTimerView.setOnClickListener(null);
        imgbtnTimerView = null;
        imgbtnCountdownView.setOnClickListener(null);
        imgbtnCountdownView = null;
        tvPushView.setOnClickListener(null);
        tvPushView = null;
    }
}
