/*
 * Binds the scene-device detail activity's title bar, status, log list and open/close controls,
 * then clears them in unbind. The constructor fills the activity's fields from the given root,
 * casting each view to its field's type. Six views get a debounced listener that forwards to
 * onViewClicked(View); they are kept here so unbind can detach them. After unbind every bound
 * field is null, and a second unbind throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RfSenceDeviceDetailActivity_ViewBinding implements Unbinder {
  private RfSenceDeviceDetailActivity target;

  /**
   * One reference per clickable view, each needed by unbind to remove its listener. Views bound
   * only as fields need none.
   */
  private View imgBtnCameraView;

  private View titleImgbtnRightView;

  private View imbOpenView;

  private View imbCloseView;

  private View tvOpenView;

  private View tvCloseView;

  public RfSenceDeviceDetailActivity_ViewBinding(RfSenceDeviceDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public RfSenceDeviceDetailActivity_ViewBinding(final RfSenceDeviceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is bound as a plain field with no listener here, so any click behaviour for
    // it lies with the activity.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    // The id and the field name differ, and the view is cast to LinearLayout. A layout that places
    // a different view type under this id throws at bind time.
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    imgBtnCameraView = view;
    // All six handlers call the same onViewClicked. The activity must tell them apart by the
    // view's id. Debouncing ignores a click on any debounced view until a re-enable posted to the
    // main thread runs, so one double tap produces a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_btn_right is a separate id from title_imgbtn_right above, so both title buttons must
    // exist in the layout.
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    target.imgBattery = Utils.findRequiredViewAsType(source, R.id.img_battery, "field 'imgBattery'", ImageView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_open, "field 'imbOpen' and method 'onViewClicked'");
    target.imbOpen = Utils.castView(view, R.id.imb_open, "field 'imbOpen'", ImageButton.class);
    imbOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_close, "field 'imbClose' and method 'onViewClicked'");
    target.imbClose = Utils.castView(view, R.id.imb_close, "field 'imbClose'", ImageButton.class);
    imbCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleRemoteDetailLog = Utils.findRequiredViewAsType(source, R.id.recycle_remote_detail_log, "field 'recycleRemoteDetailLog'", RecyclerView.class);
    // The text labels are clickable too and reach the same handler as the open and close image
    // buttons. The handler sees a different view id for each of them.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_device_no, "field 'tvDeviceNo'", TextView.class);
    target.tvHostNo = Utils.findRequiredViewAsType(source, R.id.tv_host_no, "field 'tvHostNo'", TextView.class);
  }

  @Override
  public void unbind() {
    RfSenceDeviceDetailActivity target = this.target;
    // A cleared target marks an earlier unbind, so a repeated call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnBack = null;
    target.titleTvText = null;
    target.imgBtnCamera = null;
    target.titleImgbtnRight = null;
    target.titleBtnRight = null;
    target.imgBattery = null;
    target.tvMode = null;
    target.tvStatus = null;
    target.imbOpen = null;
    target.imbClose = null;
    target.recycleRemoteDetailLog = null;
    target.tvOpen = null;
    target.tvClose = null;
    target.tvDeviceNo = null;
    target.tvHostNo = null;

    // Removing each listener releases the anonymous listener that captured the activity.
    imgBtnCameraView.setOnClickListener(null);
    imgBtnCameraView = null;
    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
    imbOpenView.setOnClickListener(null);
    imbOpenView = null;
    imbCloseView.setOnClickListener(null);
    imbCloseView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
