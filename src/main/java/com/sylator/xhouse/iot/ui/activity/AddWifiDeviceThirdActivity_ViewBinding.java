/*
 * Binds the views of AddWifiDeviceThirdActivity's layout to its fields and attaches debouncing
 * click listeners to five of them. Four of these (help layout, clear button, add button,
 * permission text) all call onClick(View), so the activity has to branch on the clicked view. The
 * title's right button calls a separate no-argument onViewClicked. Every clicked view is also kept
 * here so unbind can remove its listener. unbind runs once and clears the ten activity fields and
 * the five listeners.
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

public class AddWifiDeviceThirdActivity_ViewBinding implements Unbinder {
  private AddWifiDeviceThirdActivity target;

  private View view7f0904ce;

  private View view7f090309;

  private View view7f090075;

  private View view7f090829;

  private View view7f0909b0;

  /**
   * Searches from the window's decor view, so call it only after the content view has been set.
   */
  public AddWifiDeviceThirdActivity_ViewBinding(AddWifiDeviceThirdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiDeviceThirdActivity_ViewBinding(final AddWifiDeviceThirdActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks up the view and casts it as separate steps because it needs both a field and a
    // listener; the description string names both in any failure message.
    view = Utils.findRequiredView(source, R.id.layout_helps, "field 'layoutHelps' and method 'onClick'");
    target.layoutHelps = Utils.castView(view, R.id.layout_helps, "field 'layoutHelps'", LinearLayout.class);
    view7f0904ce = view;
    // Passes v through so the shared onClick can tell which of its four views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSsid = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'tvSsid'", TextView.class);
    target.edtWifiPassword = Utils.findRequiredViewAsType(source, R.id.edt_wifi_password, "field 'edtWifiPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_btn_clear, "field 'imgBtnClear' and method 'onClick'");
    target.imgBtnClear = Utils.castView(view, R.id.img_btn_clear, "field 'imgBtnClear'", ImageButton.class);
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkboxPswOpt = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_opt, "field 'checkboxPswOpt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with this id must be a RoundProcess or a subclass; any other widget class makes the
    // lookup throw.
    target.roundProcess = Utils.findRequiredViewAsType(source, R.id.round_process, "field 'roundProcess'", RoundProcess.class);
    target.layoutProcess = Utils.findRequiredViewAsType(source, R.id.layout_process, "field 'layoutProcess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    view7f090829 = view;
    // This listener calls the no-argument onViewClicked, so the title button never reaches the
    // shared onClick branching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_permission, "field 'tv_permission' and method 'onClick'");
    target.tv_permission = Utils.castView(view, R.id.tv_permission, "field 'tv_permission'", TextView.class);
    view7f0909b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddWifiDeviceThirdActivity target = this.target;
    // Guards against a second unbind: target becomes null on the first call, and this check throws
    // after that.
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
    target.tv_permission = null;

    // Each listener holds the final target captured by the constructor, so it is removed to
    // release the activity.
    view7f0904ce.setOnClickListener(null);
    view7f0904ce = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090829.setOnClickListener(null);
    view7f090829 = null;
    view7f0909b0.setOnClickListener(null);
    view7f0909b0 = null;
  }
}
