/*
 * Finds the views of Ble092AddCardActivity's screen under a root view and stores them in the
 * activity's fields. It attaches a debounced click listener to seven of them. Each listener passes
 * the clicked view to onViewClicked(View), so one handler can tell the controls apart by id. The
 * View fields here keep each clickable view so unbind can detach its listener after nulling the
 * activity's fields. The constructor must run before unbind, and unbind may run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class Ble092AddCardActivity_ViewBinding implements Unbinder {
  private Ble092AddCardActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity's own tvStartTime field is
   * cleared separately.
   */
  private View tvStartTimeClickView;

  private View tvEndTimeClickView;

  private View edtSerialNumberClickView;

  private View btnRfAddClickView;

  private View tvSetDeviceNameClickView;

  private View layoutNameClickView;

  private View imgScanClickView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the content view is set,
   * or the first required lookup throws.
   */
  public Ble092AddCardActivity_ViewBinding(Ble092AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Ble092AddCardActivity_ViewBinding(final Ble092AddCardActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: it is found once, cast to the
    // field's type, saved for unbind and given a listener.
    View view;
    // Each required lookup throws if the id is absent under source, using the quoted description
    // in the message, so a layout mismatch fails here rather than as a later null dereference.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.imgBtnCamera = Utils.findRequiredViewAsType(source, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeClickView = view;
    // DebouncingOnClickListener calls doClick only for clicks it does not debounce, so a quick
    // repeated tap may reach the activity just once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_serial_number, "field 'edtSerialNumber' and method 'onViewClicked'");
    // castView throws if the view is not an EditText. The field also gets a click listener, and
    // onViewClicked receives it just like the buttons.
    target.edtSerialNumber = Utils.castView(view, R.id.edt_serial_number, "field 'edtSerialNumber'", EditText.class);
    edtSerialNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rf_add, "field 'btnRfAdd' and method 'onViewClicked'");
    target.btnRfAdd = Utils.castView(view, R.id.btn_rf_add, "field 'btnRfAdd'", Button.class);
    btnRfAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views stored without a listener need no saved reference; unbind only nulls their activity
    // fields.
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_data1 = Utils.findRequiredViewAsType(source, R.id.ll_data1, "field 'll_data1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_set_device_name, "field 'tvSetDeviceName' and method 'onViewClicked'");
    target.tvSetDeviceName = Utils.castView(view, R.id.tv_set_device_name, "field 'tvSetDeviceName'", TextView.class);
    tvSetDeviceNameClickView = view;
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
    target.addCard = Utils.findRequiredViewAsType(source, R.id.add_card, "field 'addCard'", TextView.class);
    target.rgSelectCycle = Utils.findRequiredViewAsType(source, R.id.group_select_cycle, "field 'rgSelectCycle'", RadioGroup.class);
    target.groupSelectButton = Utils.findRequiredViewAsType(source, R.id.group_select_button, "field 'groupSelectButton'", RadioGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    // img_scan is bound only for its click, so the activity has no field for it and
    // imgScanClickView is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    imgScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before this.target is nulled, so the fields can still be
    // cleared. A second call finds null and throws.
    Ble092AddCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even while the activity object
    // is still reachable.
    target.titleBtnBack = null;
    target.titleTvText = null;
    target.imgBtnCamera = null;
    target.titleImgbtnRight = null;
    target.titleBtnRight = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.edtSerialNumber = null;
    target.btnRfAdd = null;
    target.ll_data = null;
    target.ll_data1 = null;
    target.tvSetDeviceName = null;
    target.layoutName = null;
    target.addCard = null;
    target.rgSelectCycle = null;
    target.groupSelectButton = null;
    target.radio1 = null;
    target.radio2 = null;

    // Removing each listener breaks the path from the view back to the activity captured by the
    // anonymous listener; nulling the saved view then drops the binding's own reference.
    tvStartTimeClickView.setOnClickListener(null);
    tvStartTimeClickView = null;
    tvEndTimeClickView.setOnClickListener(null);
    tvEndTimeClickView = null;
    edtSerialNumberClickView.setOnClickListener(null);
    edtSerialNumberClickView = null;
    btnRfAddClickView.setOnClickListener(null);
    btnRfAddClickView = null;
    tvSetDeviceNameClickView.setOnClickListener(null);
    tvSetDeviceNameClickView = null;
    layoutNameClickView.setOnClickListener(null);
    layoutNameClickView = null;
    imgScanClickView.setOnClickListener(null);
    imgScanClickView = null;
  }
}
