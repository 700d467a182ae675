/*
 * Binds the device detail screen: it finds the required views under a root, stores ten of them on
 * the activity, and attaches debounced click listeners to eight views that all call the activity's
 * onViewClicked(View). Five of the clicked views (ll_phone, ll_send_sns, imgbtn_control,
 * imgbtn_timer, imgbtn_countdown) are bound for clicks only and have no activity field. unbind()
 * clears the ten fields and detaches all eight listeners, and it may be called only once.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class GsmDeviceDetailActivity_ViewBinding implements Unbinder {
  private GsmDeviceDetailActivity target;

  private View titleImgbtnRightView;

  private View imgDeviceIconView;

  private View imgBtnCameraView;

  private View llPhoneView;

  private View llSendSnsView;

  private View imgbtnControlView;

  private View imgbtnTimerView;

  private View imgbtnCountdownView;

  /**
   * Searches the window's decor view, so the content view must already be set or the first lookup
   * throws.
   */
  public GsmDeviceDetailActivity_ViewBinding(GsmDeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GsmDeviceDetailActivity_ViewBinding(final GsmDeviceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each clicked view is looked up once, then cast for the activity field and kept in a *View
    // field so that unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_device_icon, "field 'imgDeviceIcon' and method 'onViewClicked'");
    target.imgDeviceIcon = Utils.castView(view, R.id.img_device_icon, "field 'imgDeviceIcon'", ImageView.class);
    imgDeviceIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are fetched and type-checked in one step; a missing id or a view of
    // another class throws immediately.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCountdownTimes = Utils.findRequiredViewAsType(source, R.id.tv_countdown_times, "field 'tvCountdownTimes'", TextView.class);
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    target.layoutRemindTime = Utils.findRequiredViewAsType(source, R.id.layout_remind_time, "field 'layoutRemindTime'", LinearLayout.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", FrameLayout.class);
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    target.tvTimingQuantity = Utils.findRequiredViewAsType(source, R.id.tv_timing_quantity, "field 'tvTimingQuantity'", TextView.class);
    // The id ll_btn_camera is checked against LinearLayout and stored in imgBtnCamera, so the
    // activity field's declared type must accept a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    imgBtnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is a click-only binding: the description mentions just the method, the view is kept
    // only in llPhoneView, and the activity never receives a reference to it.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_sns, "method 'onViewClicked'");
    llSendSnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_control, "method 'onViewClicked'");
    imgbtnControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_timer, "method 'onViewClicked'");
    imgbtnTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_countdown, "method 'onViewClicked'");
    imgbtnCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call; the target field is cleared first so that this
   * check works.
   */
  @Override
  public void unbind() {
    GsmDeviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten views that were stored on the activity are nulled here; the click-only views
    // were never assigned to it.
    target.titleImgbtnRight = null;
    target.imgDeviceIcon = null;
    target.tvStatus = null;
    target.tvCountdownTimes = null;
    target.tvRemindTime = null;
    target.layoutRemindTime = null;
    target.layoutBg = null;
    target.fl_top = null;
    target.tvTimingQuantity = null;
    target.imgBtnCamera = null;

    // Detaching each listener drops its captured reference to the activity. The five click-only
    // views are reachable only through these fields, so this is the only place they are released.
    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
    imgDeviceIconView.setOnClickListener(null);
    imgDeviceIconView = null;
    imgBtnCameraView.setOnClickListener(null);
    imgBtnCameraView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llSendSnsView.setOnClickListener(null);
    llSendSnsView = null;
    imgbtnControlView.setOnClickListener(null);
    imgbtnControlView = null;
    imgbtnTimerView.setOnClickListener(null);
    imgbtnTimerView = null;
    imgbtnCountdownView.setOnClickListener(null);
    imgbtnCountdownView = null;
  }
}
