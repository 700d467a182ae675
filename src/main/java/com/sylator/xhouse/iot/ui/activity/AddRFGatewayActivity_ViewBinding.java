/*
 * Binds AddRFGatewayActivity's serial-number field, add button, two background images and scan
 * button to views under a source view, and releases them in unbind. The add button is stored on
 * the activity as a Button and also kept here as a plain View. The scan button is only kept here.
 * Both buttons send clicks to the single onViewClicked(View). unbind nulls each activity field and
 * detaches both listeners, so the views no longer reference the activity through them.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddRFGatewayActivity_ViewBinding implements Unbinder {
  private AddRFGatewayActivity target;

  private View btnRfAddView;
  private View btnRfScanView;

  public AddRFGatewayActivity_ViewBinding(AddRFGatewayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRFGatewayActivity_ViewBinding(final AddRFGatewayActivity target, View source) {
    this.target = target;

    View view;
    target.edtSerialNumber = Utils.findRequiredViewAsType(source, R.id.edt_serial_number, "field 'edtSerialNumber'", EditText.class);
    // One lookup serves both the field and the click handler; castView then fails if the view at
    // that id is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_rf_add, "field 'btnRfAdd' and method 'onViewClicked'");
    target.btnRfAdd = Utils.castView(view, R.id.btn_rf_add, "field 'btnRfAdd'", Button.class);
    btnRfAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgRfBg = Utils.findRequiredViewAsType(source, R.id.img_rf_bg, "field 'imgRfBg'", ImageView.class);
    target.imgRfBg1 = Utils.findRequiredViewAsType(source, R.id.img_rf_bg1, "field 'imgRfBg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_rf_scan, "method 'onViewClicked'");
    btnRfScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddRFGatewayActivity target = this.target;
    // Guards against a second unbind, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSerialNumber = null;
    target.btnRfAdd = null;
    target.imgRfBg = null;
    target.imgRfBg1 = null;

    // Listeners are removed through the kept views because the scan button has no activity field
    // to reach it through.
    btnRfAddView.setOnClickListener(null);
    btnRfAddView = null;
    btnRfScanView.setOnClickListener(null);
    btnRfScanView = null;
  }
}
