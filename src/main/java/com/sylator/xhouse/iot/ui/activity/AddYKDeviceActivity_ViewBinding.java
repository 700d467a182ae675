/*
 * Looks up nine views of an add-device screen in the activity's layout, stores them in the
 * activity's fields, and clears those fields again on unbind. No click listeners are attached
 * here, so unbind only has to null fields. The lookups run in the constructor, so binding has to
 * happen after the layout is in place. A missing id or a view of the wrong type throws at that
 * point rather than later, when the field is first used.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.views.RoundProcess;

public class AddYKDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once null, it marks this binding as spent.
   */
  private AddYKDeviceActivity target;

  public AddYKDeviceActivity_ViewBinding(AddYKDeviceActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AddYKDeviceActivity_ViewBinding(AddYKDeviceActivity target, View source) {
    this.target = target;

    // The string is only used in the error message, naming which field failed if the id is absent
    // or the view is not a TextView.
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.edtWifiPassword = Utils.findRequiredViewAsType(source, R.id.edt_wifi_password, "field 'edtWifiPassword'", EditText.class);
    target.imgBtnClear = Utils.findRequiredViewAsType(source, R.id.img_btn_clear, "field 'imgBtnClear'", ImageButton.class);
    target.checkBoxPswOpt = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_opt, "field 'checkBoxPswOpt'", CheckBox.class);
    target.btnWifiAdd = Utils.findRequiredViewAsType(source, R.id.btn_wifi_add, "field 'btnWifiAdd'", Button.class);
    target.layoutPasswrod = Utils.findRequiredViewAsType(source, R.id.layout_passwrod, "field 'layoutPasswrod'", RelativeLayout.class);
    target.roundProcess = Utils.findRequiredViewAsType(source, R.id.round_process, "field 'roundProcess'", RoundProcess.class);
    target.layoutProcess = Utils.findRequiredViewAsType(source, R.id.layout_process, "field 'layoutProcess'", RelativeLayout.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AddYKDeviceActivity target = this.target;
    // A second unbind call fails here, because the first call already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWifiName = null;
    target.edtWifiPassword = null;
    target.imgBtnClear = null;
    target.checkBoxPswOpt = null;
    target.btnWifiAdd = null;
    target.layoutPasswrod = null;
    target.roundProcess = null;
    target.layoutProcess = null;
    target.titleImgbtnRight = null;
  }
}
