/*
 * Binds the set-password screen's edit texts, device label and show-password checkboxes into
 * CameraSetPwdActivity and sends next-step taps to its onClick. Each required lookup throws if its
 * id is missing or has the wrong type. unbind nulls each bound field and detaches the listener,
 * and a second call throws.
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

public class CameraSetPwdActivity_ViewBinding implements Unbinder {
  private CameraSetPwdActivity target;

  /**
   * Held only so unbind can clear this button's listener.
   */
  private View btnNextStep;

  public CameraSetPwdActivity_ViewBinding(CameraSetPwdActivity target) {
    // Resolves ids against the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CameraSetPwdActivity_ViewBinding(final CameraSetPwdActivity target, View source) {
    this.target = target;

    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwdAgain = Utils.findRequiredViewAsType(source, R.id.edt_pwd_again, "field 'edtPwdAgain'", EditText.class);
    target.deviceNo = Utils.findRequiredViewAsType(source, R.id.device_no, "field 'deviceNo'", TextView.class);
    target.checkboxPsw = Utils.findRequiredViewAsType(source, R.id.checkbox_psw, "field 'checkboxPsw'", CheckBox.class);
    target.checkboxPswConf = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_conf, "field 'checkboxPswConf'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    btnNextStep = view;
    // Rapid repeated taps are debounced, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CameraSetPwdActivity target = this.target;
    // Reaching this means unbind already ran, since target is nulled next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPwd = null;
    target.edtPwdAgain = null;
    target.deviceNo = null;
    target.checkboxPsw = null;
    target.checkboxPswConf = null;

    // Dropping the listener releases the captured activity reference.
    btnNextStep.setOnClickListener(null);
    btnNextStep = null;
  }
}
