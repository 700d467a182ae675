/*
 * Connects NbLockDetailActivity to its layout. The constructor looks up each required view by
 * resource id and stores five of them in the activity's fields. It attaches a debouncing click
 * listener to seven views, and every one of them forwards to onViewClicked(View), so that handler
 * must branch on the view it receives. The binder keeps its own reference to each clicked view so
 * unbind() can detach those listeners later; a second unbind() throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class NbLockDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets this to null, which is how a repeated unbind() is
   * detected.
   */
  private NbLockDetailActivity target;

  /**
   * Views held only so unbind() can clear their click listeners after the activity's fields are
   * nulled; the last four have no matching field on the activity.
   */
  private View titleImgbtnRightView;

  private View imgbtnSyncView;

  private View llBtnCameraView;

  private View imgbtnNblockPowerView;

  private View imgbtnTemPswView;

  private View imgbtnDeviceUserView;

  private View imgbtnHistoryView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * every required lookup fails.
   */
  public NbLockDetailActivity_ViewBinding(NbLockDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NbLockDetailActivity_ViewBinding(final NbLockDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent,
    // and castView throws if the view is not an ImageButton, so a layout mismatch fails at bind
    // time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // post has run, and that flag is shared by all such listeners, so two taps in quick succession
    // trigger only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgBattery = Utils.findRequiredViewAsType(source, R.id.img_battery, "field 'imgBattery'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_sync, "field 'imgbtnSync' and method 'onViewClicked'");
    target.imgbtnSync = Utils.castView(view, R.id.imgbtn_sync, "field 'imgbtnSync'", ImageButton.class);
    imgbtnSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSycn = Utils.findRequiredViewAsType(source, R.id.layout_sycn, "field 'layoutSycn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
    // The field imgBtnCamera is typed LinearLayout and found under ll_btn_camera, so look it up by
    // that id when editing the layout.
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    llBtnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next four views are bound for clicks only: no activity field receives them, so the
    // activity reaches them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.imgbtn_nblock_power, "method 'onViewClicked'");
    imgbtnNblockPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_tem_psw, "method 'onViewClicked'");
    imgbtnTemPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_device_user, "method 'onViewClicked'");
    imgbtnDeviceUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_history, "method 'onViewClicked'");
    imgbtnHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NbLockDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgbtnRight = null;
    target.imgBattery = null;
    target.imgbtnSync = null;
    target.layoutSycn = null;
    target.imgBtnCamera = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable after unbinding.
    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
    imgbtnSyncView.setOnClickListener(null);
    imgbtnSyncView = null;
    llBtnCameraView.setOnClickListener(null);
    llBtnCameraView = null;
    imgbtnNblockPowerView.setOnClickListener(null);
    imgbtnNblockPowerView = null;
    imgbtnTemPswView.setOnClickListener(null);
    imgbtnTemPswView = null;
    imgbtnDeviceUserView.setOnClickListener(null);
    imgbtnDeviceUserView = null;
    imgbtnHistoryView.setOnClickListener(null);
    imgbtnHistoryView = null;
  }
}
