/*
 * Binds the password-entry views of an AddWifiDeviceActivity layout to that activity's fields and
 * undoes the binding later. Each view is found by id under a root view and stored on the target.
 * Only img_btn_clear and btn_add get debouncing listeners, and both forward to onViewClicked with
 * the clicked view. unbind nulls every field it set, detaches both listeners, and may be called
 * only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.views.RoundProcess;

public class AddWifiDeviceActivity_ViewBinding implements Unbinder {
  private AddWifiDeviceActivity target;

  private View view7f090309;

  private View view7f090075;

  /**
   * Looks views up under the window's decor view, so the activity's content must already be set,
   * or the required lookups throw.
   */
  public AddWifiDeviceActivity_ViewBinding(AddWifiDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiDeviceActivity_ViewBinding(final AddWifiDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.edtWifiPassword = Utils.findRequiredViewAsType(source, R.id.edt_wifi_password, "field 'edtWifiPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_btn_clear, "field 'imgBtnClear' and method 'onViewClicked'");
    target.imgBtnClear = Utils.castView(view, R.id.img_btn_clear, "field 'imgBtnClear'", ImageButton.class);
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views reach the same handler, which must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.checkboxPswOpt = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_opt, "field 'checkboxPswOpt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are bound as fields only and get no click handling.
    target.roundProcess = Utils.findRequiredViewAsType(source, R.id.round_process, "field 'roundProcess'", RoundProcess.class);
    target.layoutProcess = Utils.findRequiredViewAsType(source, R.id.layout_process, "field 'layoutProcess'", LinearLayout.class);
    target.tvSsid = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'tvSsid'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'tvMsg1'", TextView.class);
    target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tvMsg2'", TextView.class);
  }

  @Override
  public void unbind() {
    AddWifiDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.edtWifiPassword = null;
    target.imgBtnClear = null;
    target.checkboxPswOpt = null;
    target.btnAdd = null;
    target.roundProcess = null;
    target.layoutProcess = null;
    target.tvSsid = null;
    target.layoutBg = null;
    target.tvMsg1 = null;
    target.tvMsg2 = null;

    // Each listener still refers to the activity, so it is removed explicitly.
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
