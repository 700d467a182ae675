/*
 * Binds the views of BleTKMAddPwdActivity by resource id and routes clicks on the time fields, the
 * RF scan and add buttons and the device-name controls to the activity's onViewClicked(View). The
 * constructor fills the activity's fields and keeps each clicked view here. unbind() later
 * detaches those listeners and clears the fields, and may be called only once. The remaining
 * views, including the password inputs, are bound for field access only.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class BleTKMAddPwdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a null value makes a later unbind() throw.
   */
  private BleTKMAddPwdActivity target;

  /**
   * Views that carry a listener, kept so unbind() can remove it.
   */
  private View startTimeClickView;

  private View endTimeClickView;

  private View rfScanClickView;

  private View rfAddClickView;

  private View setDeviceNameClickView;

  private View layoutNameClickView;

  /**
   * Searches the window decor view, so the activity's layout must already be set.
   */
  public BleTKMAddPwdActivity_ViewBinding(BleTKMAddPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id looked up here must exist under source with the given type, or construction throws
   * partway through.
   */
  public BleTKMAddPwdActivity_ViewBinding(final BleTKMAddPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    // The ll_btn_camera container is stored as imgBtnCamera with no click listener in this
    // binding.
    target.imgBtnCamera = Utils.findRequiredViewAsType(source, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    // Start and end time labels are clickable; both forward the tapped view to the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeClickView = view;
    // The debouncing listener ignores rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Scan and add buttons are wired the same way, to the same handler.
    view = Utils.findRequiredView(source, R.id.btn_rf_scan, "field 'btnRfScan' and method 'onViewClicked'");
    target.btnRfScan = Utils.castView(view, R.id.btn_rf_scan, "field 'btnRfScan'", Button.class);
    rfScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rf_add, "field 'btnRfAdd' and method 'onViewClicked'");
    target.btnRfAdd = Utils.castView(view, R.id.btn_rf_add, "field 'btnRfAdd'", Button.class);
    rfAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain container lookup, no listener.
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    // The device-name label and its enclosing layout each get a listener, so a tap on either
    // reaches onViewClicked with a different view.
    view = Utils.findRequiredView(source, R.id.tv_set_device_name, "field 'tvSetDeviceName' and method 'onViewClicked'");
    target.tvSetDeviceName = Utils.castView(view, R.id.tv_set_device_name, "field 'tvSetDeviceName'", TextView.class);
    setDeviceNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    layoutNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Password label and three inputs are bound as fields only; reading their contents is left to
    // the activity.
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.edtPwd1 = Utils.findRequiredViewAsType(source, R.id.edt_pwd1, "field 'edtPwd1'", EditText.class);
    target.edtPwd2 = Utils.findRequiredViewAsType(source, R.id.edt_pwd2, "field 'edtPwd2'", EditText.class);
    target.edtPwd3 = Utils.findRequiredViewAsType(source, R.id.edt_pwd3, "field 'edtPwd3'", EditText.class);
  }

  /**
   * Throws if the binding was already cleared; otherwise nulls target first, then the activity's
   * fields, then the listeners.
   */
  @Override
  public void unbind() {
    BleTKMAddPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnBack = null;
    target.titleTvText = null;
    target.imgBtnCamera = null;
    target.titleImgbtnRight = null;
    target.titleBtnRight = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.btnRfScan = null;
    target.btnRfAdd = null;
    target.ll_data = null;
    target.tvSetDeviceName = null;
    target.layoutName = null;
    target.tvPwd = null;
    target.edtPwd1 = null;
    target.edtPwd2 = null;
    target.edtPwd3 = null;

    // Detaching the listeners removes the views' reference to the activity captured by each
    // anonymous listener.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    rfScanClickView.setOnClickListener(null);
    rfScanClickView = null;
    rfAddClickView.setOnClickListener(null);
    rfAddClickView = null;
    setDeviceNameClickView.setOnClickListener(null);
    setDeviceNameClickView = null;
    layoutNameClickView.setOnClickListener(null);
    layoutNameClickView = null;
  }
}
