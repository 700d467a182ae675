/*
 * Binds the host-detail activity's views by id into its fields and sends five clickable views to
 * the activity's single onClick(View). unbind undoes all of it. The constructor looks up each view
 * under one root and casts it where a field is typed. Each clickable view is also kept in a
 * private field, because unbind must later detach its listener. The activity may use its fields
 * only between construction and unbind, and unbind may run once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RfRghHostDetailActivity_ViewBinding implements Unbinder {
  private RfRghHostDetailActivity target;

  private View titleImgbtnRightView;

  private View imbArmView;

  private View imbDisarmView;

  private View imgBtnCameraView;

  /**
   * The stop button has no field on the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View imbStopView;

  public RfRghHostDetailActivity_ViewBinding(RfRghHostDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public RfRghHostDetailActivity_ViewBinding(final RfRghHostDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field if the id is absent or the
    // view has another type, so a layout mismatch fails here at bind time.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvArms = Utils.findRequiredViewAsType(source, R.id.tv_arms, "field 'tvArms'", TextView.class);
    target.recycleDevices = Utils.findRequiredViewAsType(source, R.id.recycle_devices, "field 'recycleDevices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onClick'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    // ButterKnife's debounced listener ignores clicks on any debounced view until a re-enable
    // posted to the main thread runs. All five views share one handler, which tells them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_arm, "field 'imbArm' and method 'onClick'");
    target.imbArm = Utils.castView(view, R.id.imb_arm, "field 'imbArm'", ImageButton.class);
    imbArmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_disarm, "field 'imbDisarm' and method 'onClick'");
    target.imbDisarm = Utils.castView(view, R.id.imb_disarm, "field 'imbDisarm'", ImageButton.class);
    imbDisarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onClick'");
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    imgBtnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekbarWindows = Utils.findRequiredViewAsType(source, R.id.seekbar_windows, "field 'seekbarWindows'", SeekBar.class);
    target.tvProcessNum = Utils.findRequiredViewAsType(source, R.id.tv_process_num, "field 'tvProcessNum'", TextView.class);
    // The view is found only to attach the click handler; it is never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.imb_stop, "method 'onClick'");
    imbStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RfRghHostDetailActivity target = this.target;
    // The first call cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.tvArms = null;
    target.recycleDevices = null;
    target.titleImgbtnRight = null;
    target.imbArm = null;
    target.imbDisarm = null;
    target.imgBtnCamera = null;
    target.seekbarWindows = null;
    target.tvProcessNum = null;

    // Clearing listeners drops the anonymous listeners' captured reference to the activity.
    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
    imbArmView.setOnClickListener(null);
    imbArmView = null;
    imbDisarmView.setOnClickListener(null);
    imbDisarmView = null;
    imgBtnCameraView.setOnClickListener(null);
    imgBtnCameraView = null;
    imbStopView.setOnClickListener(null);
    imbStopView = null;
  }
}
