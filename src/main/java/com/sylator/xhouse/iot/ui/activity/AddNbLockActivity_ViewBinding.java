/*
 * Wires an AddNbLockActivity's serial-number field and two buttons to views found under a source
 * view, and undoes that wiring in unbind. The constructor looks up each required view by id. It
 * stores the text field on the activity and keeps the two button views here so unbind can later
 * detach their listeners. Both buttons send clicks to the same onViewClicked(View), which must
 * tell them apart by the view it receives.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddNbLockActivity_ViewBinding implements Unbinder {
  private AddNbLockActivity target;

  private View btnScanView;
  private View btnAddView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public AddNbLockActivity_ViewBinding(AddNbLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNbLockActivity_ViewBinding(final AddNbLockActivity target, View source) {
    this.target = target;

    View view;
    target.edtSerialNumber = Utils.findRequiredViewAsType(source, R.id.edt_serial_number, "field 'edtSerialNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onViewClicked'");
    btnScanView = view;
    // The debouncing listener ignores rapid repeat taps rather than calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddNbLockActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSerialNumber = null;

    btnScanView.setOnClickListener(null);
    btnScanView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
