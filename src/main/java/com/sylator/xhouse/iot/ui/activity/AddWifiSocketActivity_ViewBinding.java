/*
 * Binds AddWifiSocketActivity's password input, clear and add buttons, progress views, SSID text
 * and background layout to its fields. Only the clear button and the add button get listeners, and
 * both call onViewClicked(View), so the handler tells them apart by the view passed in. unbind
 * must be called at most once; it clears all eight fields and the two listeners.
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

public class AddWifiSocketActivity_ViewBinding implements Unbinder {
  private AddWifiSocketActivity target;

  private View view7f090309;

  private View view7f090075;

  /**
   * Searches under the window's decor view, so it requires the content view to be set already.
   */
  public AddWifiSocketActivity_ViewBinding(AddWifiSocketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiSocketActivity_ViewBinding(final AddWifiSocketActivity target, View source) {
    this.target = target;

    View view;
    target.edtWifiPassword = Utils.findRequiredViewAsType(source, R.id.edt_wifi_password, "field 'edtWifiPassword'", EditText.class);
    // Kept as a separate lookup and cast because the view gets both a field and a listener.
    view = Utils.findRequiredView(source, R.id.img_btn_clear, "field 'imgBtnClear' and method 'onViewClicked'");
    target.imgBtnClear = Utils.castView(view, R.id.img_btn_clear, "field 'imgBtnClear'", ImageButton.class);
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkboxPswOpt = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_opt, "field 'checkboxPswOpt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view7f090075 = view;
    // The debouncing listener keeps repeated fast taps on the add button from reaching the handler
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are only looked up and cast, and any type mismatch throws; none of them
    // gets a listener.
    target.roundProcess = Utils.findRequiredViewAsType(source, R.id.round_process, "field 'roundProcess'", RoundProcess.class);
    target.layoutProcess = Utils.findRequiredViewAsType(source, R.id.layout_process, "field 'layoutProcess'", LinearLayout.class);
    target.tvSsid = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'tvSsid'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddWifiSocketActivity target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtWifiPassword = null;
    target.imgBtnClear = null;
    target.checkboxPswOpt = null;
    target.btnAdd = null;
    target.roundProcess = null;
    target.layoutProcess = null;
    target.tvSsid = null;
    target.layoutBg = null;

    // Each listener captures the activity, so clearing it stops the view from keeping the activity
    // alive.
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
