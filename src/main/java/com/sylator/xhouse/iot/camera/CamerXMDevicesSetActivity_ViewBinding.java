/*
 * Wires a CamerXMDevicesSetActivity to its layout: twenty views are looked up by id into the
 * activity's fields, and seventeen views get a click listener that forwards to the activity's
 * single onViewClicked(View) method. Because every listener calls that same method, it must tell
 * clicks apart from the View it receives. The constructor resolves everything in one pass and
 * fails at the first missing or wrongly typed view. unbind may run once, and it clears both the
 * activity's view fields and this object's listener references.
 */
package com.sylator.xhouse.iot.camera;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class CamerXMDevicesSetActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; cleared at the start of unbind so a repeated unbind is detected.
     */
    private CamerXMDevicesSetActivity target;

    /**
     * One reference per view that received a listener, kept so unbind can detach it. For the last
     * four (rlShare, titleBtnBack, layoutDelete, btnDelete) the activity has no field, so these
     * references are the only ones held to those views.
     */
    private View tvSetDeviceNameClickView;
    private View tvUpdateVersionClickView;
    private View layoutNameClickView;
    private View layoutSubNewworkClickView;
    private View layoutDeviceConnectComputerClickView;
    private View layoutCameraSetClickView;
    private View layoutSubTimesettingClickView;
    private View layoutSubAlarmClickView;
    private View layoutRecodeQualityClickView;
    private View layoutImgSoundClickView;
    private View layoutSubUserListClickView;
    private View layoutModifyPwdClickView;
    private View layoutDeviceLaunghClickView;
    private View rlShareClickView;
    private View titleBtnBackClickView;
    private View layoutDeleteClickView;
    private View btnDeleteClickView;

    public CamerXMDevicesSetActivity_ViewBinding(CamerXMDevicesSetActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CamerXMDevicesSetActivity_ViewBinding(final CamerXMDevicesSetActivity target,
            View source) {
        this.target = target;

        // Reused for each clickable view: the view is first fetched untyped so it can serve both
        // as the listener host and, through castView, as the typed activity field.
        View view;
        // The description names both the field and the handler, so a missing id reports exactly
        // which binding failed; castView on the next line throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_set_device_name, "field 'tvSetDeviceName' and " +
                "method 'onViewClicked'");
        target.tvSetDeviceName = Utils.castView(view, R.id.tv_set_device_name, "field 'tvSetDeviceName'", TextView.class);
        tvSetDeviceNameClickView = view;
        // The anonymous listener captures target, so the view keeps the activity reachable for as
        // long as it holds the listener; unbind removes it for that reason.
        // DebouncingOnClickListener ignores a further click that arrives before the main thread
        // has finished with the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views: bound to fields with no listener, so unbind only nulls them.
        target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
        target.tvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'tvDeviceVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_update_version, "field 'tvUpdateVersion' and method 'onViewClicked'");
        target.tvUpdateVersion = Utils.castView(view, R.id.tv_update_version, "field 'tvUpdateVersion'", TextView.class);
        tvUpdateVersionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
        target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
        layoutNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity field is named layout_sub_newwork while the holder here is
        // layoutSubNewworkClickView; both refer to the same view.
        view = Utils.findRequiredView(source, R.id.layout_sub_newwork, "field 'layout_sub_newwork' and method 'onViewClicked'");
        target.layout_sub_newwork = Utils.castView(view, R.id.layout_sub_newwork, "field 'layout_sub_newwork'", LinearLayout.class);
        layoutSubNewworkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_device_connect_computer, "field 'layoutDeviceConnectComputer' and method 'onViewClicked'");
        target.layoutDeviceConnectComputer = Utils.castView(view, R.id.layout_device_connect_computer, "field 'layoutDeviceConnectComputer'", LinearLayout.class);
        layoutDeviceConnectComputerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layoutDeviceNo is bound without a listener, so clicks on it never reach onViewClicked
        // through this class.
        target.layoutDeviceNo = Utils.findRequiredViewAsType(source, R.id.layout_device_no, "field 'layoutDeviceNo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_camera_set, "field 'layoutCameraSet' and method 'onViewClicked'");
        target.layoutCameraSet = Utils.castView(view, R.id.layout_camera_set, "field 'layoutCameraSet'", LinearLayout.class);
        layoutCameraSetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sub_timesetting, "field 'layoutSubTimesetting' and method 'onViewClicked'");
        target.layoutSubTimesetting = Utils.castView(view, R.id.layout_sub_timesetting, "field 'layoutSubTimesetting'", LinearLayout.class);
        layoutSubTimesettingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sub_alarm, "field 'layoutSubAlarm' and method 'onViewClicked'");
        target.layoutSubAlarm = Utils.castView(view, R.id.layout_sub_alarm, "field 'layoutSubAlarm'", LinearLayout.class);
        layoutSubAlarmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_recode_quality, "field 'layoutRecodeQuality' and method 'onViewClicked'");
        target.layoutRecodeQuality = Utils.castView(view, R.id.layout_recode_quality, "field 'layoutRecodeQuality'", LinearLayout.class);
        layoutRecodeQualityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_img_sound, "field 'layoutImgSound' and method 'onViewClicked'");
        target.layoutImgSound = Utils.castView(view, R.id.layout_img_sound, "field 'layoutImgSound'", LinearLayout.class);
        layoutImgSoundClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sub_user_list, "field 'layoutSubUserList' and method 'onViewClicked'");
        target.layoutSubUserList = Utils.castView(view, R.id.layout_sub_user_list, "field 'layoutSubUserList'", LinearLayout.class);
        layoutSubUserListClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share, user-manual and update rows are display-only here; rl_share, bound further
        // down, is a separate id that does receive a listener.
        target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
        target.layoutUserManual = Utils.findRequiredViewAsType(source, R.id.layout_user_manual, "field 'layoutUserManual'", LinearLayout.class);
        target.layoutDeviceCheckUpdate = Utils.findRequiredViewAsType(source, R.id.layout_device_check_update, "field 'layoutDeviceCheckUpdate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_modify_pwd, "field 'layoutModifyPwd' and method 'onViewClicked'");
        target.layoutModifyPwd = Utils.castView(view, R.id.layout_modify_pwd, "field 'layoutModifyPwd'", LinearLayout.class);
        layoutModifyPwdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLayoutDeviceLanguage = Utils.findRequiredViewAsType(source, R.id.tv_layout_device_language, "field 'tvLayoutDeviceLanguage'", TextView.class);
        // The activity field and its holder keep the spelling layoutDeviceLaungh; the id is
        // layout_device_laungh, and a mismatch would fail the lookup at once.
        view = Utils.findRequiredView(source, R.id.layout_device_laungh, "field 'layoutDeviceLaungh' and method 'onViewClicked'");
        target.layoutDeviceLaungh = Utils.castView(view, R.id.layout_device_laungh, "field 'layoutDeviceLaungh'", LinearLayout.class);
        layoutDeviceLaunghClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, views are bound only for their clicks: no activity field is set, so the
        // description names just the method and the ClickView field is the sole reference to each
        // view.
        view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
        rlShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_btn_back, "method 'onViewClicked'");
        titleBtnBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_delete, "method 'onViewClicked'");
        layoutDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        btnDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and clears target first so a second call throws instead of repeating the cleanup.
        CamerXMDevicesSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all twenty view fields on the activity, including the display-only ones that
        // never had a listener.
        target.tvSetDeviceName = null;
        target.tvDeviceId = null;
        target.tvDeviceVersion = null;
        target.tvUpdateVersion = null;
        target.layoutName = null;
        target.layout_sub_newwork = null;
        target.layoutDeviceConnectComputer = null;
        target.layoutDeviceNo = null;
        target.layoutCameraSet = null;
        target.layoutSubTimesetting = null;
        target.layoutSubAlarm = null;
        target.layoutRecodeQuality = null;
        target.layoutImgSound = null;
        target.layoutSubUserList = null;
        target.layoutShare = null;
        target.layoutUserManual = null;
        target.layoutDeviceCheckUpdate = null;
        target.layoutModifyPwd = null;
        target.tvLayoutDeviceLanguage = null;
        target.layoutDeviceLaungh = null;

        // Detaching each listener breaks the view-to-activity link through the captured target.
        // These references are non-null here because the constructor assigns every one or throws
        // before the binding exists.
        tvSetDeviceNameClickView.setOnClickListener(null);
        tvSetDeviceNameClickView = null;
        tvUpdateVersionClickView.setOnClickListener(null);
        tvUpdateVersionClickView = null;
        layoutNameClickView.setOnClickListener(null);
        layoutNameClickView = null;
        layoutSubNewworkClickView.setOnClickListener(null);
        layoutSubNewworkClickView = null;
        layoutDeviceConnectComputerClickView.setOnClickListener(null);
        layoutDeviceConnectComputerClickView = null;
        layoutCameraSetClickView.setOnClickListener(null);
        layoutCameraSetClickView = null;
        layoutSubTimesettingClickView.setOnClickListener(null);
        layoutSubTimesettingClickView = null;
        layoutSubAlarmClickView.setOnClickListener(null);
        layoutSubAlarmClickView = null;
        layoutRecodeQualityClickView.setOnClickListener(null);
        layoutRecodeQualityClickView = null;
        layoutImgSoundClickView.setOnClickListener(null);
        layoutImgSoundClickView = null;
        layoutSubUserListClickView.setOnClickListener(null);
        layoutSubUserListClickView = null;
        layoutModifyPwdClickView.setOnClickListener(null);
        layoutModifyPwdClickView = null;
        layoutDeviceLaunghClickView.setOnClickListener(null);
        layoutDeviceLaunghClickView = null;
        // The four listener-only views are released the same way; after this the binding holds no
        // view or activity reference.
        rlShareClickView.setOnClickListener(null);
        rlShareClickView = null;
        titleBtnBackClickView.setOnClickListener(null);
        titleBtnBackClickView = null;
        layoutDeleteClickView.setOnClickListener(null);
        layoutDeleteClickView = null;
        btnDeleteClickView.setOnClickListener(null);
        btnDeleteClickView = null;
    }
}
