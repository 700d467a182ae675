/*
 * Binds views from WifiBleSmartDoorDetailActivity's layout to the activity's fields, wires their
 * clicks, and undoes both in unbind. The constructor looks up each view by resource id under a
 * root view and assigns typed views to target fields. For each clickable view it also stores the
 * view in a private field and installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked with the clicked view. unbind uses those stored views to detach the
 * listeners and clears the target fields, so it can only follow a completed constructor and can
 * run only once per instance.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

import util.LoadAnimationTextView;

/**
 * Implementing Unbinder lets whoever holds this object release every binding through a single
 * unbind call.
 */
public class WifiBleSmartDoorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind tests it for null to detect a second call,
   * then sets it to null so this object no longer references the activity.
   */
  private WifiBleSmartDoorDetailActivity target;

  /**
   * Each click* field keeps the exact view that received a listener in the constructor, so unbind
   * can remove that listener. For img_open1, img_stop1, img_timer, imgbtn_countdown and img_part
   * these fields are the only references, because those views get no activity field.
   */
  private View clickTitleImgbtnRight;

  private View clickLlBtnCamera;

  private View clickImgOpen;

  private View clickImgStop;

  private View clickImgClose;

  private View clickImgCircle;

  private View clickImgCircle1;

  private View clickImgLog;

  private View clickLayoutCircle;

  private View clickImgPush;

  private View clickLayoutPush;

  private View clickImgbtnAddcard;

  private View clickTvAddcard;

  private View clickImgbtnShare;

  private View clickTvShare;

  private View clickImgbtnSycn;

  private View clickTvSycn;

  private View clickTvPush;

  private View clickImgOpen1;

  private View clickImgStop1;

  private View clickImgTimer;

  private View clickImgbtnCountdown;

  private View clickImgPart;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window. The layout must already be inflated into that window, or the first required lookup
   * throws.
   */
  public WifiBleSmartDoorDetailActivity_ViewBinding(WifiBleSmartDoorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. target is final because the anonymous listeners below capture
   * it. Lookups run in the order written, and the first missing or wrongly typed view throws
   * IllegalStateException, leaving the fields and listeners set before it in place.
   */
  public WifiBleSmartDoorDetailActivity_ViewBinding(final WifiBleSmartDoorDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if title_imgbtn_right is absent, and the description string only
    // makes that error message name the field and method. castView then requires the view to be an
    // ImageButton before it is assigned.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    clickTitleImgbtnRight = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts to
    // the main thread re-enables them, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets onViewClicked tell its many sources apart by id, because
        // every listener in this class calls this same method.
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are looked up and type-checked in one call and get no listener, so unbind
    // only has to null their fields.
    target.imgDeviceIcon = Utils.findRequiredViewAsType(source, R.id.img_device_icon, "field 'imgDeviceIcon'", ImageView.class);
    target.imgDeviceIconR = Utils.findRequiredViewAsType(source, R.id.img_device_iconr, "field 'imgDeviceIconR'", ImageView.class);
    target.imgDeviceIconRight = Utils.findRequiredViewAsType(source, R.id.img_device_iconright, "field 'imgDeviceIconRight'", ImageView.class);
    target.imgDeviceIcon2 = Utils.findRequiredViewAsType(source, R.id.img_device_icon2, "field 'imgDeviceIcon2'", ImageView.class);
    target.imgRssId = Utils.findRequiredViewAsType(source, R.id.img_rssId, "field 'imgRssId'", ImageView.class);
    target.tvBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_status, "field 'tvBluetoothStatus'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_validtime, "field 'tvValidTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCountdownTimes = Utils.findRequiredViewAsType(source, R.id.tv_countdown_times, "field 'tvCountdownTimes'", TextView.class);
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    target.layoutRemindTime = Utils.findRequiredViewAsType(source, R.id.layout_remind_time, "field 'layoutRemindTime'", LinearLayout.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    target.tvTimingQuantity = Utils.findRequiredViewAsType(source, R.id.tv_timing_quantity, "field 'tvTimingQuantity'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    // The field named imgBtnCamera is bound to the ll_btn_camera view and checked as a
    // LinearLayout. The layout element must therefore be a LinearLayout or a subclass for castView
    // to succeed.
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    clickLlBtnCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_open, "field 'imgOpen' and method 'onViewClicked'");
    target.imgOpen = Utils.castView(view, R.id.img_open, "field 'imgOpen'", ImageView.class);
    clickImgOpen = view;
    // From here on the listener is set through the click* field rather than the local variable.
    // Both refer to the view just looked up, so the effect is the same.
    clickImgOpen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stop, "field 'imgStop' and method 'onViewClicked'");
    target.imgStop = Utils.castView(view, R.id.img_stop, "field 'imgStop'", ImageView.class);
    clickImgStop = view;
    clickImgStop.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgCharge = Utils.findRequiredViewAsType(source, R.id.img_charge, "field 'imgCharge'", ImageView.class);
    target.imgDeviceIconegb = Utils.findRequiredViewAsType(source, R.id.img_device_iconegb, "field 'imgDeviceIconegb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    clickImgClose = view;
    clickImgClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_circle, "field 'imgCircle' and method 'onViewClicked'");
    target.imgCircle = Utils.castView(view, R.id.img_circle, "field 'imgCircle'", ImageView.class);
    clickImgCircle = view;
    clickImgCircle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_circle1, "field 'imgCircle1' and method 'onViewClicked'");
    target.imgCircle1 = Utils.castView(view, R.id.img_circle1, "field 'imgCircle1'", ImageView.class);
    clickImgCircle1 = view;
    clickImgCircle1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_log, "field 'imgLog' and method 'onViewClicked'");
    target.imgLog = Utils.castView(view, R.id.img_log, "field 'imgLog'", ImageView.class);
    clickImgLog = view;
    clickImgLog.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutOpen = Utils.findRequiredViewAsType(source, R.id.layout_open, "field 'layoutOpen'", LinearLayout.class);
    target.layoutStop = Utils.findRequiredViewAsType(source, R.id.layout_stop, "field 'layoutStop'", LinearLayout.class);
    target.layoutOpen1 = Utils.findRequiredViewAsType(source, R.id.layout_open1, "field 'layoutOpen1'", LinearLayout.class);
    target.layoutStop1 = Utils.findRequiredViewAsType(source, R.id.layout_stop1, "field 'layoutStop1'", LinearLayout.class);
    // layout_circle is both a field and a click source, unlike layout_circle1 just below, which is
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.layout_circle, "field 'layoutCircle' and method 'onViewClicked'");
    target.layoutCircle = Utils.castView(view, R.id.layout_circle, "field 'layoutCircle'", LinearLayout.class);
    clickLayoutCircle = view;
    clickLayoutCircle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutCircle1 = Utils.findRequiredViewAsType(source, R.id.layout_circle1, "field 'layoutCircle1'", LinearLayout.class);
    target.layoutClose = Utils.findRequiredViewAsType(source, R.id.layout_close, "field 'layoutClose'", LinearLayout.class);
    // The two containers are checked as different classes: RelativeLayout for fl_ega14 and
    // FrameLayout for fl_egb18. Each layout element must be that class or a subclass, or the cast
    // check throws.
    target.flEga14 = Utils.findRequiredViewAsType(source, R.id.fl_ega14, "field 'flEga14'", RelativeLayout.class);
    target.flEgb18 = Utils.findRequiredViewAsType(source, R.id.fl_egb18, "field 'flEgb18'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_push, "field 'imgPush' and method 'onViewClicked'");
    target.imgPush = Utils.castView(view, R.id.img_push, "field 'imgPush'", ImageView.class);
    clickImgPush = view;
    clickImgPush.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // img_push, layout_push and, further down, tv_push all forward to onViewClicked. The handler
    // must recognise each of these ids itself.
    view = Utils.findRequiredView(source, R.id.layout_push, "field 'layoutPush' and method 'onViewClicked'");
    target.layoutPush = Utils.castView(view, R.id.layout_push, "field 'layoutPush'", LinearLayout.class);
    clickLayoutPush = view;
    clickLayoutPush.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llNoCamera = Utils.findRequiredViewAsType(source, R.id.ll_nocamera, "field 'llNoCamera'", LinearLayout.class);
    // The add-card, share and sync groups each register both an ImageButton and a TextView for
    // clicks. Each pair means two listeners and two click* fields, which unbind clears separately.
    view = Utils.findRequiredView(source, R.id.imgbtn_addcard, "field 'imgbtnAddcard' and method 'onViewClicked'");
    target.imgbtnAddcard = Utils.castView(view, R.id.imgbtn_addcard, "field 'imgbtnAddcard'", ImageButton.class);
    clickImgbtnAddcard = view;
    clickImgbtnAddcard.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addcard, "field 'tvAddcard' and method 'onViewClicked'");
    target.tvAddcard = Utils.castView(view, R.id.tv_addcard, "field 'tvAddcard'", TextView.class);
    clickTvAddcard = view;
    clickTvAddcard.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAirStatus = Utils.findRequiredViewAsType(source, R.id.tv_air_status, "field 'tvAirStatus'", TextView.class);
    target.tvPowerError1 = Utils.findRequiredViewAsType(source, R.id.tv_power_error1, "field 'tvPowerError1'", TextView.class);
    target.tvPowerError2 = Utils.findRequiredViewAsType(source, R.id.tv_power_error2, "field 'tvPowerError2'", TextView.class);
    target.llAddcard = Utils.findRequiredViewAsType(source, R.id.ll_addcard, "field 'llAddcard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_share, "field 'imgbtnShare' and method 'onViewClicked'");
    target.imgbtnShare = Utils.castView(view, R.id.imgbtn_share, "field 'imgbtnShare'", ImageButton.class);
    clickImgbtnShare = view;
    clickImgbtnShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    clickTvShare = view;
    clickTvShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // The ids are spelled ll_sysn, imgbtn_sycn and tv_sycn. Renaming either the layout id or the
    // R.id reference without the other makes the lookup throw.
    target.llSysn = Utils.findRequiredViewAsType(source, R.id.ll_sysn, "field 'llSysn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_sycn, "field 'imgbtnSycn' and method 'onViewClicked'");
    target.imgbtnSycn = Utils.castView(view, R.id.imgbtn_sycn, "field 'imgbtnSycn'", ImageButton.class);
    clickImgbtnSycn = view;
    clickImgbtnSycn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sycn, "field 'tvSycn' and method 'onViewClicked'");
    target.tvSycn = Utils.castView(view, R.id.tv_sycn, "field 'tvSycn'", TextView.class);
    clickTvSycn = view;
    clickTvSycn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    clickTvPush = view;
    clickTvPush.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The check only requires the view at ltv_status to be an instance of LoadAnimationTextView
    // from the util package.
    target.ltvStatus = Utils.findRequiredViewAsType(source, R.id.ltv_status, "field 'ltvStatus'", LoadAnimationTextView.class);
    // From here the views get listeners but no activity field, so the description mentions only
    // the method and castView is skipped.
    view = Utils.findRequiredView(source, R.id.img_open1, "method 'onViewClicked'");
    clickImgOpen1 = view;
    clickImgOpen1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stop1, "method 'onViewClicked'");
    clickImgStop1 = view;
    clickImgStop1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_timer, "method 'onViewClicked'");
    clickImgTimer = view;
    clickImgTimer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_countdown, "method 'onViewClicked'");
    clickImgbtnCountdown = view;
    clickImgbtnCountdown.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // img_part is the last binding. Once the constructor returns, every click* field is non-null,
    // which unbind relies on when it calls setOnClickListener on each of them.
    view = Utils.findRequiredView(source, R.id.img_part, "method 'onViewClicked'");
    clickImgPart = view;
    clickImgPart.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the activity's view fields, then detaches and forgets
   * every listener.
   */
  @Override
  public void unbind() {
    WifiBleSmartDoorDetailActivity target = this.target;
    // A second call finds target already null and throws, so each instance must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the rest of the method works through the local copy.
    this.target = null;

    // Nulling these fields drops the activity's references to its views. Activity code that reads
    // them after unbind sees null.
    target.titleImgbtnRight = null;
    target.imgDeviceIcon = null;
    target.imgDeviceIconR = null;
    target.imgDeviceIconRight = null;
    target.imgDeviceIcon2 = null;
    target.imgRssId = null;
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
    target.imgDeviceIconegb = null;
    target.imgClose = null;
    target.imgCircle = null;
    target.imgCircle1 = null;
    target.imgLog = null;
    target.layoutOpen = null;
    target.layoutStop = null;
    target.layoutOpen1 = null;
    target.layoutStop1 = null;
    target.layoutCircle = null;
    target.layoutCircle1 = null;
    target.layoutClose = null;
    target.flEga14 = null;
    target.flEgb18 = null;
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
    target.ltvStatus = null;

    // Each anonymous listener captures target, so leaving one attached would keep the activity
    // reachable from its view. Each click* field is then cleared as well.
    clickTitleImgbtnRight.setOnClickListener(null);
    clickTitleImgbtnRight = null;
    clickLlBtnCamera.setOnClickListener(null);
    clickLlBtnCamera = null;
    clickImgOpen.setOnClickListener(null);
    clickImgOpen = null;
    clickImgStop.setOnClickListener(null);
    clickImgStop = null;
    clickImgClose.setOnClickListener(null);
    clickImgClose = null;
    clickImgCircle.setOnClickListener(null);
    clickImgCircle = null;
    clickImgCircle1.setOnClickListener(null);
    clickImgCircle1 = null;
    clickImgLog.setOnClickListener(null);
    clickImgLog = null;
    clickLayoutCircle.setOnClickListener(null);
    clickLayoutCircle = null;
    clickImgPush.setOnClickListener(null);
    clickImgPush = null;
    clickLayoutPush.setOnClickListener(null);
    clickLayoutPush = null;
    clickImgbtnAddcard.setOnClickListener(null);
    clickImgbtnAddcard = null;
    clickTvAddcard.setOnClickListener(null);
    clickTvAddcard = null;
    clickImgbtnShare.setOnClickListener(null);
    clickImgbtnShare = null;
    clickTvShare.setOnClickListener(null);
    clickTvShare = null;
    clickImgbtnSycn.setOnClickListener(null);
    clickImgbtnSycn = null;
    clickTvSycn.setOnClickListener(null);
    clickTvSycn = null;
    clickTvPush.setOnClickListener(null);
    clickTvPush = null;
    clickImgOpen1.setOnClickListener(null);
    clickImgOpen1 = null;
    clickImgStop1.setOnClickListener(null);
    clickImgStop1 = null;
    clickImgTimer.setOnClickListener(null);
    clickImgTimer = null;
    clickImgbtnCountdown.setOnClickListener(null);
    clickImgbtnCountdown = null;
    clickImgPart.setOnClickListener(null);
    clickImgPart = null;
  }
}
