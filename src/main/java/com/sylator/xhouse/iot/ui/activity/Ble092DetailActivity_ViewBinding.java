/*
 * Connects Ble092DetailActivity to its layout by finding each view under a root view and storing
 * twenty of them in the activity's fields. It attaches debounced click listeners to fourteen
 * views. Thirteen of those listeners pass the clicked view to onViewClicked(View), so one handler
 * can switch on the view id. The ll_btn_camera listener calls the no-argument onViewClicked
 * instead. Each clickable view is also kept here so unbind can detach its listener after nulling
 * the activity's fields, and unbind may run only once.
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

public class Ble092DetailActivity_ViewBinding implements Unbinder {
  private Ble092DetailActivity target;

  /**
   * These are the saved click targets, one per listener attached in the constructor; unbind calls
   * each of them, so all must be set.
   */
  private View titleImgbtnRightClickView;

  private View imgOpenClickView;

  private View tvSwitch1ClickView;

  private View imgStopClickView;

  private View imgCloseClickView;

  private View imgbtnAddcardClickView;

  private View tvAddcardClickView;

  private View imgbtnShareClickView;

  private View tvShareClickView;

  private View imgbtnSycnClickView;

  private View tvSycnClickView;

  private View imgBtnCameraClickView;

  private View imgPushClickView;

  private View tvPushClickView;

  /**
   * Looks views up under the window's decor view, so it must run after the activity's content view
   * is set; otherwise the first required lookup throws.
   */
  public Ble092DetailActivity_ViewBinding(Ble092DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Ble092DetailActivity_ViewBinding(final Ble092DetailActivity target, View source) {
    this.target = target;

    View view;
    // For each clickable field, lookup, cast, saving for unbind and listener registration happen
    // together; a missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightClickView = view;
    // DebouncingOnClickListener forwards to doClick only for clicks it does not debounce, so a
    // rapid repeat tap may never reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_device_icon is cast to ImageButton, so the layout must supply an ImageButton or a
    // subclass there, or the cast check throws.
    target.imgDeviceIcon = Utils.findRequiredViewAsType(source, R.id.img_device_icon, "field 'imgDeviceIcon'", ImageButton.class);
    target.tvBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_status, "field 'tvBluetoothStatus'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_validtime, "field 'tvValidTime'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_open, "field 'imgOpen' and method 'onViewClicked'");
    target.imgOpen = Utils.castView(view, R.id.img_open, "field 'imgOpen'", ImageView.class);
    imgOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_switch1 is clickable, but tv_switch2 below is only stored, so only taps on the first
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_switch1, "field 'tvSwitch1' and method 'onViewClicked'");
    target.tvSwitch1 = Utils.castView(view, R.id.tv_switch1, "field 'tvSwitch1'", TextView.class);
    tvSwitch1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is stored only, so unbind nulls its field but has no listener to remove.
    target.tvSwitch2 = Utils.findRequiredViewAsType(source, R.id.tv_switch2, "field 'tvSwitch2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_stop, "field 'imgStop' and method 'onViewClicked'");
    target.imgStop = Utils.castView(view, R.id.img_stop, "field 'imgStop'", ImageView.class);
    imgStopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Icon and label pairs such as imgbtn_addcard and tv_addcard get separate listeners that both
    // forward to onViewClicked(View). The handler receives whichever view was tapped, so each id
    // of a pair arrives on its own.
    view = Utils.findRequiredView(source, R.id.imgbtn_addcard, "field 'imgbtnAddcard' and method 'onViewClicked'");
    target.imgbtnAddcard = Utils.castView(view, R.id.imgbtn_addcard, "field 'imgbtnAddcard'", ImageButton.class);
    imgbtnAddcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addcard, "field 'tvAddcard' and method 'onViewClicked'");
    target.tvAddcard = Utils.castView(view, R.id.tv_addcard, "field 'tvAddcard'", TextView.class);
    tvAddcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddcard = Utils.findRequiredViewAsType(source, R.id.ll_addcard, "field 'llAddcard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_share, "field 'imgbtnShare' and method 'onViewClicked'");
    target.imgbtnShare = Utils.castView(view, R.id.imgbtn_share, "field 'imgbtnShare'", ImageButton.class);
    imgbtnShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like llAddcard, this container is stored without a listener; the share icon and label carry
    // the clicks.
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // imgbtn_sycn and tv_sycn are another icon and label pair, each with its own listener and its
    // own saved view.
    view = Utils.findRequiredView(source, R.id.imgbtn_sycn, "field 'imgbtnSycn' and method 'onViewClicked'");
    target.imgbtnSycn = Utils.castView(view, R.id.imgbtn_sycn, "field 'imgbtnSycn'", ImageButton.class);
    imgbtnSycnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sycn, "field 'tvSycn' and method 'onViewClicked'");
    target.tvSycn = Utils.castView(view, R.id.tv_sycn, "field 'tvSycn'", TextView.class);
    tvSycnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This listener calls onViewClicked() with no argument, so taps on ll_btn_camera do not go
    // through the View-taking handler the other controls use.
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    imgBtnCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // img_push and tv_push are bound for clicks only. The activity has no fields for them, so
    // unbind reaches them only through these saved views.
    view = Utils.findRequiredView(source, R.id.img_push, "method 'onViewClicked'");
    imgPushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onViewClicked'");
    tvPushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes any later call throw instead of clearing the fields a
    // second time.
    Ble092DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twenty fields set in the constructor are nulled; img_push and tv_push have none.
    target.titleImgbtnRight = null;
    target.imgDeviceIcon = null;
    target.tvBluetoothStatus = null;
    target.tvValidTime = null;
    target.tv1 = null;
    target.tv2 = null;
    target.imgOpen = null;
    target.tvSwitch1 = null;
    target.tvSwitch2 = null;
    target.imgStop = null;
    target.imgClose = null;
    target.imgbtnAddcard = null;
    target.tvAddcard = null;
    target.llAddcard = null;
    target.imgbtnShare = null;
    target.tvShare = null;
    target.llShare = null;
    target.imgbtnSycn = null;
    target.tvSycn = null;
    target.imgBtnCamera = null;

    // Each listener is removed before its saved view is dropped, because the anonymous listeners
    // hold the activity captured as the final target.
    titleImgbtnRightClickView.setOnClickListener(null);
    titleImgbtnRightClickView = null;
    imgOpenClickView.setOnClickListener(null);
    imgOpenClickView = null;
    tvSwitch1ClickView.setOnClickListener(null);
    tvSwitch1ClickView = null;
    imgStopClickView.setOnClickListener(null);
    imgStopClickView = null;
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    imgbtnAddcardClickView.setOnClickListener(null);
    imgbtnAddcardClickView = null;
    tvAddcardClickView.setOnClickListener(null);
    tvAddcardClickView = null;
    imgbtnShareClickView.setOnClickListener(null);
    imgbtnShareClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
    imgbtnSycnClickView.setOnClickListener(null);
    imgbtnSycnClickView = null;
    tvSycnClickView.setOnClickListener(null);
    tvSycnClickView = null;
    imgBtnCameraClickView.setOnClickListener(null);
    imgBtnCameraClickView = null;
    imgPushClickView.setOnClickListener(null);
    imgPushClickView = null;
    tvPushClickView.setOnClickListener(null);
    tvPushClickView = null;
  }
}
