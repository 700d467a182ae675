/*
 * Binds the two password checkboxes and two password edit texts of NbDeviceSetPswActivity, plus
 * the OK button's debounced click, and releases them in unbind.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class NbDeviceSetPswActivity_ViewBinding implements Unbinder {
  private NbDeviceSetPswActivity target;

  private View btnOkView;

  public NbDeviceSetPswActivity_ViewBinding(NbDeviceSetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NbDeviceSetPswActivity_ViewBinding(final NbDeviceSetPswActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // is not the expected type, so all four views must exist in the layout.
    target.checkboxPsw = Utils.findRequiredViewAsType(source, R.id.checkbox_psw, "field 'checkboxPsw'", CheckBox.class);
    target.checkboxPswSure = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_sure, "field 'checkboxPswSure'", CheckBox.class);
    target.edtSetPsw = Utils.findRequiredViewAsType(source, R.id.edt_set_psw, "field 'edtSetPsw'", EditText.class);
    target.edtSurePsw = Utils.findRequiredViewAsType(source, R.id.edt_sure_psw, "field 'edtSurePsw'", EditText.class);
    // The OK button is held only privately, for unbind, and its listener calls the no-argument
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws.
    NbDeviceSetPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxPsw = null;
    target.checkboxPswSure = null;
    target.edtSetPsw = null;
    target.edtSurePsw = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
