/*
 * Connects the views of BleSmartDoorDetailActivity's layout to that activity's fields and click
 * handler through ButterKnife, and later releases them. The two-argument constructor looks up each
 * view by id under a source view, type-checks it, and stores it into the matching activity field.
 * For 21 of those views it also attaches a debouncing click listener that forwards to
 * target.onViewClicked, so a single handler serves every button. Each clickable view is kept in a
 * private field here so that unbind can detach its listener. unbind then nulls every bound
 * activity field, and it may run only once per binding.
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

/**
 * Implements ButterKnife's Unbinder; a null target field is the marker that this binding has
 * already been released.
 */
public class BleSmartDoorDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and cleared first in unbind; the guard in unbind checks this
     * value to reject a second release.
     */
    private BleSmartDoorDetailActivity target;

    /**
     * Each of these fields keeps one view that received a click listener; only unbind reads them,
     * to remove the listener and drop the reference. The last four of them are bound only for
     * clicks, so these fields are the only references to those views.
     */
    private View view7f09082a;
    private View view7f0905e4;
    private View view7f090379;
    private View view7f0903ae;
    private View view7f090317;
    private View view7f090314;
    private View view7f090315;
    private View view7f090482;
    private View view7f090385;
    private View view7f090529;
    private View view7f0903c7;
    private View view7f090854;
    private View view7f0903e5;
    private View view7f090a24;
    private View view7f0903eb;
    private View view7f090a47;
    private View view7f0909c4;
    private View view7f09037a;
    private View view7f0903af;
    private View view7f0903f6;
    private View view7f0903cd;

    /**
     * Searches the window's decor view, so the whole content hierarchy is covered. The content
     * view must already be set when this runs, because otherwise the required lookups find nothing
     * and throw.
     */
    public BleSmartDoorDetailActivity_ViewBinding(BleSmartDoorDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id makes ButterKnife throw an IllegalStateException
     * whose message quotes the description string, and a view of the wrong class also throws.
     * Fields assigned before a failing lookup stay assigned, because binding stops at the first
     * exception.
     */
    public BleSmartDoorDetailActivity_ViewBinding(final BleSmartDoorDetailActivity target, View source) {
        this.target = target;

        // One local is reused for every clickable lookup; its value is copied into a field before
        // the next lookup overwrites it, which is what lets unbind reach each listener later.
        View view;
        // The description string is used only in error messages; it names both the field and the
        // method that depend on this id, so a layout change that drops the id reports both.
        view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
        target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        view7f09082a = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has run the
        // re-enable step posted by the previous debounced click. A fast double tap on one button,
        // or near-simultaneous taps on two of these buttons, therefore reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click lands in this one method with the clicked view as its
                // argument, so the activity has to branch on the view's id to tell the buttons
                // apart.
                target.onViewClicked(p0);
            }
        });
        // From here, plain fields are bound without listeners; the type check demands an
        // ImageButton for imgDeviceIcon, so the layout element with this id must be an ImageButton
        // or a subclass of it.
        target.imgDeviceIcon = Utils.findRequiredViewAsType(source, R.id.img_device_icon, "field 'imgDeviceIcon'", ImageButton.class);
        target.tvBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_status, "field 'tvBluetoothStatus'", TextView.class);
        target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_validtime, "field 'tvValidTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCountdownTimes = Utils.findRequiredViewAsType(source, R.id.tv_countdown_times, "field 'tvCountdownTimes'", TextView.class);
        target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
        target.layoutRemindTime = Utils.findRequiredViewAsType(source, R.id.layout_remind_time, "field 'layoutRemindTime'", LinearLayout.class);
        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
        target.tvTimingQuantity = Utils.findRequiredViewAsType(source, R.id.tv_timing_quantity, "field 'tvTimingQuantity'", TextView.class);
        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
        // The element with id ll_btn_camera is checked as a LinearLayout and stored in
        // imgBtnCamera, so that field's declared type must accept a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
        target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
        view7f0905e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_open, "field 'imgOpen' and method 'onViewClicked'");
        target.imgOpen = Utils.castView(view, R.id.img_open, "field 'imgOpen'", ImageView.class);
        view7f090379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_stop, "field 'imgStop' and method 'onViewClicked'");
        target.imgStop = Utils.castView(view, R.id.img_stop, "field 'imgStop'", ImageView.class);
        view7f0903ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // imgCharge gets a field but no listener, so taps on it never reach onViewClicked.
        target.imgCharge = Utils.findRequiredViewAsType(source, R.id.img_charge, "field 'imgCharge'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        view7f090317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_circle, "field 'imgCircle' and method 'onViewClicked'");
        target.imgCircle = Utils.castView(view, R.id.img_circle, "field 'imgCircle'", ImageView.class);
        view7f090314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_circle1, "field 'imgCircle1' and method 'onViewClicked'");
        target.imgCircle1 = Utils.castView(view, R.id.img_circle1, "field 'imgCircle1'", ImageView.class);
        view7f090315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four containers are bound as fields only; none of them has a click listener.
        target.layoutOpen = Utils.findRequiredViewAsType(source, R.id.layout_open, "field 'layoutOpen'", LinearLayout.class);
        target.layoutStop = Utils.findRequiredViewAsType(source, R.id.layout_stop, "field 'layoutStop'", LinearLayout.class);
        target.layoutOpen1 = Utils.findRequiredViewAsType(source, R.id.layout_open1, "field 'layoutOpen1'", LinearLayout.class);
        target.layoutStop1 = Utils.findRequiredViewAsType(source, R.id.layout_stop1, "field 'layoutStop1'", LinearLayout.class);
        // A LinearLayout with a listener: the debounced click fires for taps on the container, and
        // the view passed to onViewClicked is the container itself.
        view = Utils.findRequiredView(source, R.id.layout_circle, "field 'layoutCircle' and method 'onViewClicked'");
        target.layoutCircle = Utils.castView(view, R.id.layout_circle, "field 'layoutCircle'", LinearLayout.class);
        view7f090482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutClose = Utils.findRequiredViewAsType(source, R.id.layout_close, "field 'layoutClose'", LinearLayout.class);
        // The push control is clickable in three places: imgPush, layoutPush and tvPush. Each one
        // arrives in onViewClicked with its own id.
        view = Utils.findRequiredView(source, R.id.img_push, "field 'imgPush' and method 'onViewClicked'");
        target.imgPush = Utils.castView(view, R.id.img_push, "field 'imgPush'", ImageView.class);
        view7f090385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_push, "field 'layoutPush' and method 'onViewClicked'");
        target.layoutPush = Utils.castView(view, R.id.layout_push, "field 'layoutPush'", LinearLayout.class);
        view7f090529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNoCamera = Utils.findRequiredViewAsType(source, R.id.ll_nocamera, "field 'llNoCamera'", LinearLayout.class);
        // The add-card image button and text view are both made clickable, and each one reaches
        // onViewClicked separately with its own id.
        view = Utils.findRequiredView(source, R.id.imgbtn_addcard, "field 'imgbtnAddcard' and method 'onViewClicked'");
        target.imgbtnAddcard = Utils.castView(view, R.id.imgbtn_addcard, "field 'imgbtnAddcard'", ImageButton.class);
        view7f0903c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addcard, "field 'tvAddcard' and method 'onViewClicked'");
        target.tvAddcard = Utils.castView(view, R.id.tv_addcard, "field 'tvAddcard'", TextView.class);
        view7f090854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAirStatus = Utils.findRequiredViewAsType(source, R.id.tv_air_status, "field 'tvAirStatus'", TextView.class);
        target.tvPowerError1 = Utils.findRequiredViewAsType(source, R.id.tv_power_error1, "field 'tvPowerError1'", TextView.class);
        target.tvPowerError2 = Utils.findRequiredViewAsType(source, R.id.tv_power_error2, "field 'tvPowerError2'", TextView.class);
        target.llAddcard = Utils.findRequiredViewAsType(source, R.id.ll_addcard, "field 'llAddcard'", LinearLayout.class);
        // The share control follows the same pattern as add-card, with an image button and a text
        // view that are both clickable.
        view = Utils.findRequiredView(source, R.id.imgbtn_share, "field 'imgbtnShare' and method 'onViewClicked'");
        target.imgbtnShare = Utils.castView(view, R.id.imgbtn_share, "field 'imgbtnShare'", ImageButton.class);
        view7f0903e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        view7f090a24 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.llSysn = Utils.findRequiredViewAsType(source, R.id.ll_sysn, "field 'llSysn'", LinearLayout.class);
        // The sync image button and text view are both clickable; the sync container and the
        // assistance text above and below have fields only.
        view = Utils.findRequiredView(source, R.id.imgbtn_sycn, "field 'imgbtnSycn' and method 'onViewClicked'");
        target.imgbtnSycn = Utils.castView(view, R.id.imgbtn_sycn, "field 'imgbtnSycn'", ImageButton.class);
        view7f0903eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sycn, "field 'tvSycn' and method 'onViewClicked'");
        target.tvSycn = Utils.castView(view, R.id.tv_sycn, "field 'tvSycn'", TextView.class);
        view7f090a47 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These text views are bound as fields only, with no listeners attached.
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
        target.tvOpen1 = Utils.findRequiredViewAsType(source, R.id.tv_open1, "field 'tvOpen1'", TextView.class);
        target.tvSycnAssistance = Utils.findRequiredViewAsType(source, R.id.tv_sycn_assistance, "field 'tvSycnAssistance'", TextView.class);
        target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
        target.tvStop1 = Utils.findRequiredViewAsType(source, R.id.tv_stop1, "field 'tvStop1'", TextView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
        target.tvSingle1 = Utils.findRequiredViewAsType(source, R.id.tv_single1, "field 'tvSingle1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'onViewClicked'");
        target.tvPush = Utils.castView(view, R.id.tv_push, "field 'tvPush'", TextView.class);
        view7f0909c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutCircle1 = Utils.findRequiredViewAsType(source, R.id.layout_circle1, "field 'layoutCircle1'", LinearLayout.class);
        // From here on, views are bound only for their clicks: the activity has no field for them,
        // so the description omits a field name and the private field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.img_open1, "method 'onViewClicked'");
        view7f09037a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_stop1, "method 'onViewClicked'");
        view7f0903af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The timer and countdown buttons also go to the same onViewClicked, so the handler sees
        // their ids alongside all the others.
        view = Utils.findRequiredView(source, R.id.imgbtn_timer, "method 'onViewClicked'");
        view7f0903f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgbtn_countdown, "method 'onViewClicked'");
        view7f0903cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor. Reading target and clearing it before doing anything else makes a
     * second call throw instead of touching views that were already released.
     */
    @Override
    public void unbind() {
        BleSmartDoorDetailActivity target = this.target;
        // A second unbind, or one after a failed release, ends here with an IllegalStateException,
        // because the target field is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 49 bound activity fields are nulled, so any activity code that reads them after
        // unbind sees null and must check for it.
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
        target.tvPower = null;
        target.imgBtnCamera = null;
        target.imgOpen = null;
        target.imgStop = null;
        target.imgCharge = null;
        target.imgClose = null;
        target.imgCircle = null;
        target.imgCircle1 = null;
        target.layoutOpen = null;
        target.layoutStop = null;
        target.layoutOpen1 = null;
        target.layoutStop1 = null;
        target.layoutCircle = null;
        target.layoutClose = null;
        target.imgPush = null;
        target.layoutPush = null;
        target.llNoCamera = null;
        target.imgbtnAddcard = null;
        target.tvAddcard = null;
        target.tvAirStatus = null;
        target.tvPowerError1 = null;
        target.tvPowerError2 = null;
        target.llAddcard = null;
        target.imgbtnShare = null;
        target.tvShare = null;
        target.llShare = null;
        target.llSysn = null;
        target.imgbtnSycn = null;
        target.tvSycn = null;
        target.tvOpen = null;
        target.tvOpen1 = null;
        target.tvSycnAssistance = null;
        target.tvStop = null;
        target.tvStop1 = null;
        target.tvClose = null;
        target.tvSingle = null;
        target.tvSingle1 = null;
        target.tvPush = null;
        target.layoutCircle1 = null;

        // Each anonymous listener captured the final target parameter, so clearing the listeners
        // removes the views' path back to the activity. Nulling each field afterwards drops this
        // binding's own hold on the view.
        view7f09082a.setOnClickListener(null);
        view7f09082a = null;
        view7f0905e4.setOnClickListener(null);
        view7f0905e4 = null;
        view7f090379.setOnClickListener(null);
        view7f090379 = null;
        view7f0903ae.setOnClickListener(null);
        view7f0903ae = null;
        view7f090317.setOnClickListener(null);
        view7f090317 = null;
        view7f090314.setOnClickListener(null);
        view7f090314 = null;
        view7f090315.setOnClickListener(null);
        view7f090315 = null;
        view7f090482.setOnClickListener(null);
        view7f090482 = null;
        view7f090385.setOnClickListener(null);
        view7f090385 = null;
        view7f090529.setOnClickListener(null);
        view7f090529 = null;
        view7f0903c7.setOnClickListener(null);
        view7f0903c7 = null;
        view7f090854.setOnClickListener(null);
        view7f090854 = null;
        view7f0903e5.setOnClickListener(null);
        view7f0903e5 = null;
        view7f090a24.setOnClickListener(null);
        view7f090a24 = null;
        view7f0903eb.setOnClickListener(null);
        view7f0903eb = null;
        view7f090a47.setOnClickListener(null);
        view7f090a47 = null;
        view7f0909c4.setOnClickListener(null);
        view7f0909c4 = null;
        // The last four views have no activity field, so removing their listeners here is the only
        // cleanup they get.
        view7f09037a.setOnClickListener(null);
        view7f09037a = null;
        view7f0903af.setOnClickListener(null);
        view7f0903af = null;
        view7f0903f6.setOnClickListener(null);
        view7f0903f6 = null;
        view7f0903cd.setOnClickListener(null);
        view7f0903cd = null;
    }
}
