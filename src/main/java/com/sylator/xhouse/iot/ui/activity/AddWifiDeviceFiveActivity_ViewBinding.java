/*
 * Binds the views of an AddWifiDeviceFiveActivity layout to that activity's fields and click
 * handlers, and undoes the binding in unbind. Each view is found by id under a root view. Five
 * views are clickable: four pass the clicked view to a shared onClick, and title_btn_right calls
 * onViewClicked with no argument. Those views are kept in private fields so unbind can detach
 * their listeners after nulling the target's fields; a second unbind throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.views.RoundProcess;

public class AddWifiDeviceFiveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity, or null once unbind has run.
   */
  private AddWifiDeviceFiveActivity target;

  /**
   * This field and the four below exist only for listener removal in unbind.
   */
  private View view7f0904ce;

  private View view7f090309;

  private View view7f090075;

  private View view7f090829;

  private View view7f0900b4;

  public AddWifiDeviceFiveActivity_ViewBinding(AddWifiDeviceFiveActivity target) {
    // Lookups run under the window's decor view, so they need the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiDeviceFiveActivity_ViewBinding(final AddWifiDeviceFiveActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_helps, "field 'layoutHelps' and method 'onClick'");
    target.layoutHelps = Utils.castView(view, R.id.layout_helps, "field 'layoutHelps'", LinearLayout.class);
    view7f0904ce = view;
    // Debouncing drops rapid repeat taps, and the listener holds the final target until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Because layout_helps, img_btn_clear, btn_add and btn_faile all arrive here, onClick
        // tells them apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.tvSsid = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'tvSsid'", TextView.class);
    target.edtWifiPassword = Utils.findRequiredViewAsType(source, R.id.edt_wifi_password, "field 'edtWifiPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_btn_clear, "field 'imgBtnClear' and method 'onClick'");
    target.imgBtnClear = Utils.castView(view, R.id.img_btn_clear, "field 'imgBtnClear'", ImageButton.class);
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkboxPswOpt = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_opt, "field 'checkboxPswOpt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.roundProcess = Utils.findRequiredViewAsType(source, R.id.round_process, "field 'roundProcess'", RoundProcess.class);
    target.layoutProcess = Utils.findRequiredViewAsType(source, R.id.layout_process, "field 'layoutProcess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    view7f090829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only click in this binding that goes to onViewClicked.
        target.onViewClicked();
      }
    });
    target.rlConnectFaile = Utils.findRequiredViewAsType(source, R.id.ll_connect_faile, "field 'rlConnectFaile'", RelativeLayout.class);
    // btn_faile is not stored on the target; the lookup exists only to attach its listener.
    view = Utils.findRequiredView(source, R.id.btn_faile, "method 'onClick'");
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWifiDeviceFiveActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHelps = null;
    target.tvSsid = null;
    target.edtWifiPassword = null;
    target.imgBtnClear = null;
    target.checkboxPswOpt = null;
    target.btnAdd = null;
    target.roundProcess = null;
    target.layoutProcess = null;
    target.titleBtnRight = null;
    target.rlConnectFaile = null;

    // Nulling the fields alone would leave each listener referring to the activity, so the
    // listeners are cleared too.
    view7f0904ce.setOnClickListener(null);
    view7f0904ce = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090829.setOnClickListener(null);
    view7f090829 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
  }
}
