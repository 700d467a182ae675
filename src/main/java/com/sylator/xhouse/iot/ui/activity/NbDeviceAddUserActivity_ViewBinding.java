/*
 * Binds the user-name edit text and the OK button's debounced click for NbDeviceAddUserActivity,
 * and releases both in unbind.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class NbDeviceAddUserActivity_ViewBinding implements Unbinder {
  private NbDeviceAddUserActivity target;

  private View btnOkView;

  public NbDeviceAddUserActivity_ViewBinding(NbDeviceAddUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NbDeviceAddUserActivity_ViewBinding(final NbDeviceAddUserActivity target, View source) {
    this.target = target;

    View view;
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    // The button is looked up only for its click, so it has no activity field. The listener calls
    // the no-argument onViewClicked, so which view was clicked is not passed on.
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
    // Clearing target first makes a second unbind call throw.
    NbDeviceAddUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserName = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
