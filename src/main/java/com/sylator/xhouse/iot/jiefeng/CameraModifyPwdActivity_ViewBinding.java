/*
 * Binds the password-change screen's views to fields of CameraModifyPwdActivity and routes taps on
 * the next-step button to its onClick. The constructor looks up each view by id under the source
 * view, and ButterKnife's required lookups throw if an id is missing or the view has the wrong
 * type. unbind reverses every assignment and detaches the listener, and it may run only once per
 * binding.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class CameraModifyPwdActivity_ViewBinding implements Unbinder {
  private CameraModifyPwdActivity target;

  /**
   * Kept so unbind can remove the listener from this same button.
   */
  private View btnNextStep;

  public CameraModifyPwdActivity_ViewBinding(CameraModifyPwdActivity target) {
    // Uses the window's decor view as the source, so the ids are looked up across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CameraModifyPwdActivity_ViewBinding(final CameraModifyPwdActivity target, View source) {
    this.target = target;

    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwdAgain = Utils.findRequiredViewAsType(source, R.id.edt_pwd_again, "field 'edtPwdAgain'", EditText.class);
    target.deviceNo = Utils.findRequiredViewAsType(source, R.id.device_no, "field 'deviceNo'", TextView.class);
    target.edtOldPwd = Utils.findRequiredViewAsType(source, R.id.edt_old_pwd, "field 'edtOldPwd'", EditText.class);
    target.checkboxPswOld = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_old, "field 'checkboxPswOld'", CheckBox.class);
    target.checkboxPswNew = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_new, "field 'checkboxPswNew'", CheckBox.class);
    target.checkboxPswConf = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_conf, "field 'checkboxPswConf'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    btnNextStep = view;
    // The debouncing listener drops taps that arrive in quick succession, so onClick is not fired
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CameraModifyPwdActivity target = this.target;
    // target is cleared before the fields, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPwd = null;
    target.edtPwdAgain = null;
    target.deviceNo = null;
    target.edtOldPwd = null;
    target.checkboxPswOld = null;
    target.checkboxPswNew = null;
    target.checkboxPswConf = null;

    // The anonymous listener captures target, so it is removed to stop the button from keeping the
    // activity reachable.
    btnNextStep.setOnClickListener(null);
    btnNextStep = null;
  }
}
