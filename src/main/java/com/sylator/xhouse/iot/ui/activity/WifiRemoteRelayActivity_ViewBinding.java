/*
 * Connects WifiRemoteRelayActivity's fields to its layout views and sends taps on six controls to
 * the activity's onClick method. Views are found by id under a root view and checked against their
 * field types. Two of the tappable views, the timer and log icons, get a listener but no field on
 * the activity. unbind clears the fields and removes every listener, and it may be called only
 * once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;
import com.google.android.material.tabs.TabLayout;

public class WifiRemoteRelayActivity_ViewBinding implements Unbinder {
    private WifiRemoteRelayActivity target;

    /**
     * These six references cover every view given a listener, including the two that have no
     * activity field, so unbind can detach all of them.
     */
    private View titleImgbtnRightView;
    private View imgGrouplistView;
    private View imgBtnCameraView;
    private View imgLightView;
    private View imgTimerView;
    private View imgLogView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups throw.
     */
    public WifiRemoteRelayActivity_ViewBinding(WifiRemoteRelayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WifiRemoteRelayActivity_ViewBinding(final WifiRemoteRelayActivity target, View source) {
        this.target = target;

        View view;
        // The background image is bound without a listener; only the views passed to
        // setOnClickListener below respond to taps through onClick.
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onClick'");
        target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        titleImgbtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_grouplist, "field 'imgGrouplist' and method 'onClick'");
        target.imgGrouplist = Utils.castView(view, R.id.img_grouplist, "field 'imgGrouplist'", ImageView.class);
        imgGrouplistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The tab layout and view pager are only bound here; connecting them to each other and to
        // pages is up to the activity.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // The id ll_btn_camera is cast to LinearLayout for the field imgBtnCamera, so the layout
        // must declare that id as a LinearLayout or the cast throws.
        view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onClick'");
        target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
        imgBtnCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imgRssId = Utils.findRequiredViewAsType(source, R.id.img_rssId, "field 'imgRssId'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_light, "field 'imgLight' and method 'onClick'");
        target.imgLight = Utils.castView(view, R.id.img_light, "field 'imgLight'", ImageView.class);
        imgLightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llNoCamera = Utils.findRequiredViewAsType(source, R.id.ll_nocamera, "field 'llNoCamera'", LinearLayout.class);
        target.llWifiInfo = Utils.findRequiredViewAsType(source, R.id.ll_wifi_info, "field 'llWifiInfo'", LinearLayout.class);
        // This view is found only for its click: nothing is stored on the activity, and the
        // reference lives only in imgTimerView.
        view = Utils.findRequiredView(source, R.id.img_timer, "method 'onClick'");
        imgTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The log icon works like the timer icon: it has a listener and a local reference but no
        // activity field.
        view = Utils.findRequiredView(source, R.id.img_log, "method 'onClick'");
        imgLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WifiRemoteRelayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBg = null;
        target.titleImgbtnRight = null;
        target.imgGrouplist = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.imgBtnCamera = null;
        target.imgRssId = null;
        target.imgLight = null;
        target.llNoCamera = null;
        target.llWifiInfo = null;

        // The six listener-bearing views are cleared from local fields because imgTimerView and
        // imgLogView have no activity field to reach them through.
        titleImgbtnRightView.setOnClickListener(null);
        titleImgbtnRightView = null;
        imgGrouplistView.setOnClickListener(null);
        imgGrouplistView = null;
        imgBtnCameraView.setOnClickListener(null);
        imgBtnCameraView = null;
        imgLightView.setOnClickListener(null);
        imgLightView = null;
        imgTimerView.setOnClickListener(null);
        imgTimerView = null;
        imgLogView.setOnClickListener(null);
        imgLogView = null;
    }
}
