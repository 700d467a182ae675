/*
 * Wires WifiDeviceSetActivity's layout. Twelve views get debouncing click listeners that all call
 * onViewClicked(View), and ten views are stored in activity fields. Seven clickable views are also
 * fields. Five (imgbtn_delete, btn_delete, layout_delete, tv_check_update, img_check_update) are
 * click-only and are held only by this binding's own view fields. tvDeviceNo, layoutDeviceNo and
 * viewDots are fields with no listener. unbind clears the ten fields, detaches all twelve
 * listeners, and may run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

/**
 * 设备设置界面
 *
 */
public class WifiDeviceSetActivity_ViewBinding implements Unbinder {
    private WifiDeviceSetActivity target;

    /**
     * One field per clickable view, twelve in all. For the five click-only views, these are the
     * only references that let unbind remove their listeners.
     */
    private View view7f090a0f;
    private View view7f090513;
    private View view7f09057b;
    private View view7f090504;
    private View view7f09056d;
    private View view7f0904a3;
    private View view7f090473;
    private View view7f0903cf;
    private View view7f09009b;
    private View view7f09049e;
    private View view7f090898;
    private View view7f090311;

    public WifiDeviceSetActivity_ViewBinding(WifiDeviceSetActivity target) {
        // Uses the decor view as the root, so it must follow setContentView, or the first lookup
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order shown. The first missing id or class mismatch throws
     * IllegalStateException and stops binding, leaving the earlier fields and listeners in place.
     */
    public WifiDeviceSetActivity_ViewBinding(final WifiDeviceSetActivity target, View source) {
        this.target = target;

        View view;
        // tv_set_device_name and layout_name are two separate click sources, and both call the
        // same onViewClicked. The handler only sees which view was tapped.
        view = Utils.findRequiredView(source, R.id.tv_set_device_name, "field 'tvSetDeviceName' and method 'onViewClicked'");
        target.tvSetDeviceName = Utils.castView(view, R.id.tv_set_device_name, "field 'tvSetDeviceName'", TextView.class);
        view7f090a0f = view;
        // Suppresses a repeat tap until the listener re-enables itself, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
        target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
        view7f090513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // These two are bound between the click bindings but get no listener, so taps on them are
        // not forwarded here.
        target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_device_no, "field 'tvDeviceNo'", TextView.class);
        target.layoutDeviceNo = Utils.findRequiredViewAsType(source, R.id.layout_device_no, "field 'layoutDeviceNo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_sub_user_list, "field 'layoutSubUserList' and method 'onViewClicked'");
        target.layoutSubUserList = Utils.castView(view, R.id.layout_sub_user_list, "field 'layoutSubUserList'", LinearLayout.class);
        view7f09057b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_log, "field 'layoutLog' and method 'onViewClicked'");
        target.layoutLog = Utils.castView(view, R.id.layout_log, "field 'layoutLog'", LinearLayout.class);
        view7f090504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
        target.layoutShare = Utils.castView(view, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
        view7f09056d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_device_check_update, "field 'layoutDeviceCheckUpdate' and method 'onViewClicked'");
        target.layoutDeviceCheckUpdate = Utils.castView(view, R.id.layout_device_check_update, "field 'layoutDeviceCheckUpdate'", LinearLayout.class);
        view7f0904a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_bind_camera, "field 'layoutBindCamera' and method 'onViewClicked'");
        target.layoutBindCamera = Utils.castView(view, R.id.layout_bind_camera, "field 'layoutBindCamera'", LinearLayout.class);
        view7f090473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Bound as a plain View with no cast, so any view class with id view_dots satisfies the
        // lookup.
        target.viewDots = Utils.findRequiredView(source, R.id.view_dots, "field 'viewDots'");

        // The description names only the method. The lookup is still required, but no activity
        // field is set, and view7f0903cf is the only reference.
        view = Utils.findRequiredView(source, R.id.imgbtn_delete, "method 'onViewClicked'");
        view7f0903cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // btn_delete, imgbtn_delete and layout_delete are three distinct click sources for the
        // same handler.
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        view7f09009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_delete, "method 'onViewClicked'");
        view7f09049e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // tv_check_update and img_check_update are click sources separate from
        // layout_device_check_update, so onViewClicked can receive any of these three views.
        view = Utils.findRequiredView(source, R.id.tv_check_update, "method 'onViewClicked'");
        view7f090898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_check_update, "method 'onViewClicked'");
        view7f090311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        WifiDeviceSetActivity target = this.target;
        // A second call throws here, which stops it before it dereferences the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSetDeviceName = null;
        target.layoutName = null;
        target.tvDeviceNo = null;
        target.layoutDeviceNo = null;
        target.layoutSubUserList = null;
        target.layoutLog = null;
        target.layoutShare = null;
        target.layoutDeviceCheckUpdate = null;
        target.layoutBindCamera = null;
        target.viewDots = null;

        // This removes the listeners from the five click-only views as well. Each listener
        // captures the activity, so skipping one would keep the activity reachable from that view.
        view7f090a0f.setOnClickListener(null);
        view7f090a0f = null;
        view7f090513.setOnClickListener(null);
        view7f090513 = null;
        view7f09057b.setOnClickListener(null);
        view7f09057b = null;
        view7f090504.setOnClickListener(null);
        view7f090504 = null;
        view7f09056d.setOnClickListener(null);
        view7f09056d = null;
        view7f0904a3.setOnClickListener(null);
        view7f0904a3 = null;
        view7f090473.setOnClickListener(null);
        view7f090473 = null;
        view7f0903cf.setOnClickListener(null);
        view7f0903cf = null;
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f09049e.setOnClickListener(null);
        view7f09049e = null;
        view7f090898.setOnClickListener(null);
        view7f090898 = null;
        view7f090311.setOnClickListener(null);
        view7f090311 = null;
    }
}
