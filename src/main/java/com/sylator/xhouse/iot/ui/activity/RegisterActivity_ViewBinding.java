/*
 * Binds RegisterActivity's form: the account, code and password inputs, the terms checkbox, the
 * area-code and country views and the title button go into fields. Eight views get debouncing
 * listeners, and every one of them calls onViewClicked(View). Seven of those eight are also
 * fields, while tv_service_policy is listener-only. The constructor must run after the layout is
 * set, and unbind() nulls the fourteen fields before detaching the eight listeners from views the
 * binder kept itself.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * One View per listener, kept here so unbind() can still reach them after the activity's fields
   * are nulled.
   */
  private View registerEdtAccountView;

  private View registerTvGetVerCodeView;

  private View tvServiceTermView;

  private View registerBtnOkView;

  private View edtAreaCodeView;

  private View layouSelectAreaCodeView;

  private View titleBtnRightView;

  private View tvServicePolicyView;

  /**
   * Searches the window decor view, so call this after setContentView. A missing id throws partway
   * through, leaving the fields bound before it already set on the activity.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The account EditText gets a click listener as well as a field, so onViewClicked must handle
    // its id alongside the buttons.
    view = Utils.findRequiredView(source, R.id.register_edt_account, "field 'edtAccount' and method 'onViewClicked'");
    target.edtAccount = Utils.castView(view, R.id.register_edt_account, "field 'edtAccount'", EditText.class);
    registerEdtAccountView = view;
    // All eight listeners are separate instances that forward to the same method, so onViewClicked
    // alone decides what each tap does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtVerCode = Utils.findRequiredViewAsType(source, R.id.register_edt_ver_code, "field 'edtVerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_get_ver_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.register_tv_get_ver_code, "field 'tvGetCode'", TextView.class);
    registerTvGetVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.register_edt_password, "field 'edtPassword'", EditText.class);
    // register_edt_sure_password fills edtPasswordAgain and isRead_checkBox fills cbxServiceTerms;
    // the ids and field names differ, so match by id when editing the layout.
    target.edtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.register_edt_sure_password, "field 'edtPasswordAgain'", EditText.class);
    target.cbxServiceTerms = Utils.findRequiredViewAsType(source, R.id.isRead_checkBox, "field 'cbxServiceTerms'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_service_term, "field 'tvServiceTerm' and method 'onViewClicked'");
    target.tvServiceTerm = Utils.castView(view, R.id.tv_service_term, "field 'tvServiceTerm'", TextView.class);
    tvServiceTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_ok, "field 'registerBtnOk' and method 'onViewClicked'");
    target.registerBtnOk = Utils.castView(view, R.id.register_btn_ok, "field 'registerBtnOk'", Button.class);
    registerBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // edt_area_code is cast to TextView; castView throws only if the view is not a TextView or a
    // subclass, and since EditText extends TextView, either widget passes.
    view = Utils.findRequiredView(source, R.id.edt_area_code, "field 'edtAreaCode' and method 'onViewClicked'");
    target.edtAreaCode = Utils.castView(view, R.id.edt_area_code, "field 'edtAreaCode'", TextView.class);
    edtAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The area-code row and the area-code text each have their own listener, so a tap on either
    // reaches the handler with its own View.
    view = Utils.findRequiredView(source, R.id.layou_select_area_code, "field 'layouSelectAreaCode' and method 'onViewClicked'");
    target.layouSelectAreaCode = Utils.castView(view, R.id.layou_select_area_code, "field 'layouSelectAreaCode'", LinearLayout.class);
    layouSelectAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutAreaLine = Utils.findRequiredViewAsType(source, R.id.layout_area_line, "field 'layoutAreaLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvGetCodeemind = Utils.findRequiredViewAsType(source, R.id.tv_get_code_remind, "field 'tvGetCodeemind'", TextView.class);
    // tv_service_policy is the only clickable view here with no activity field, so the handler
    // sees it only through v.
    view = Utils.findRequiredView(source, R.id.tv_service_policy, "method 'onViewClicked'");
    tvServicePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws because the first one nulled target, so callers must unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAccount = null;
    target.edtVerCode = null;
    target.tvGetCode = null;
    target.edtPassword = null;
    target.edtPasswordAgain = null;
    target.cbxServiceTerms = null;
    target.tvServiceTerm = null;
    target.registerBtnOk = null;
    target.edtAreaCode = null;
    target.layouSelectAreaCode = null;
    target.layoutAreaLine = null;
    target.titleBtnRight = null;
    target.tvCountry = null;
    target.tvGetCodeemind = null;

    // The views are held by the binder, so their listeners are cleared after the fields; the
    // listeners capture the activity and would otherwise keep it reachable from the view tree.
    registerEdtAccountView.setOnClickListener(null);
    registerEdtAccountView = null;
    registerTvGetVerCodeView.setOnClickListener(null);
    registerTvGetVerCodeView = null;
    tvServiceTermView.setOnClickListener(null);
    tvServiceTermView = null;
    registerBtnOkView.setOnClickListener(null);
    registerBtnOkView = null;
    edtAreaCodeView.setOnClickListener(null);
    edtAreaCodeView = null;
    layouSelectAreaCodeView.setOnClickListener(null);
    layouSelectAreaCodeView = null;
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
    tvServicePolicyView.setOnClickListener(null);
    tvServicePolicyView = null;
  }
}
