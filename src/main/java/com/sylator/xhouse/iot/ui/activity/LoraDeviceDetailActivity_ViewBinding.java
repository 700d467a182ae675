/*
 * Binds LoraDeviceDetailActivity's views: the title button, the device and battery images, mode,
 * status, open/close labels, device and host numbers, the log RecyclerView and the open, close and
 * camera controls. Four of these views get a debouncing listener that passes the clicked view to
 * target.onClick, and each of them is also kept here for unbind. unbind nulls all thirteen
 * activity fields, then detaches the four listeners; a second call throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class LoraDeviceDetailActivity_ViewBinding implements Unbinder {
  private LoraDeviceDetailActivity target;

  /**
   * Each *Click field mirrors one clickable activity field, typed as View, so unbind can remove
   * its listener.
   */
  private View titleImgbtnRightClick;

  private View imbOpenClick;

  private View imbCloseClick;

  private View imgBtnCameraClick;

  public LoraDeviceDetailActivity_ViewBinding(LoraDeviceDetailActivity target) {
    // Uses the window's decor view, so the layout must already be set; otherwise the required
    // lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public LoraDeviceDetailActivity_ViewBinding(final LoraDeviceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onClick'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Because all four listeners call the same onClick with the view, the handler must
        // distinguish title, open, close and camera by v.getId().
        target.onClick(v);
      }
    });
    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'imgDevice'", ImageView.class);
    target.imgBattery = Utils.findRequiredViewAsType(source, R.id.img_battery, "field 'imgBattery'", ImageView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The open and close buttons each follow the lookup, cast, store and listen sequence, so a
    // rapid tap on one right after the other is dropped by the shared debounce flag.
    view = Utils.findRequiredView(source, R.id.imb_open, "field 'imbOpen' and method 'onClick'");
    target.imbOpen = Utils.castView(view, R.id.imb_open, "field 'imbOpen'", ImageButton.class);
    imbOpenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_close, "field 'imbClose' and method 'onClick'");
    target.imbClose = Utils.castView(view, R.id.imb_close, "field 'imbClose'", ImageButton.class);
    imbCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycleLogs = Utils.findRequiredViewAsType(source, R.id.recycle_logs, "field 'recycleLogs'", RecyclerView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_device_no, "field 'tvDeviceNo'", TextView.class);
    // The id ll_btn_camera is cast to LinearLayout into imgBtnCamera, so the camera control is a
    // layout rather than an ImageButton; a view of another class makes castView throw.
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onClick'");
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    imgBtnCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHostNo = Utils.findRequiredViewAsType(source, R.id.tv_host_no, "field 'tvHostNo'", TextView.class);
  }

  @Override
  public void unbind() {
    LoraDeviceDetailActivity target = this.target;
    // unbind is single-use: the null target left by the first call makes the second one fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgbtnRight = null;
    target.imgDevice = null;
    target.imgBattery = null;
    target.tvMode = null;
    target.tvStatus = null;
    target.imbOpen = null;
    target.imbClose = null;
    target.recycleLogs = null;
    target.tvOpen = null;
    target.tvClose = null;
    target.tvDeviceNo = null;
    target.imgBtnCamera = null;
    target.tvHostNo = null;

    // The four listeners each captured target; clearing them before dropping the views keeps no
    // path from the views back to the activity.
    titleImgbtnRightClick.setOnClickListener(null);
    titleImgbtnRightClick = null;
    imbOpenClick.setOnClickListener(null);
    imbOpenClick = null;
    imbCloseClick.setOnClickListener(null);
    imbCloseClick = null;
    imgBtnCameraClick.setOnClickListener(null);
    imgBtnCameraClick = null;
  }
}
