/*
 * Binds the account-binding form: the account and verification-code inputs, their labels, a
 * get-code text and a message line go into the activity's fields. Two views report clicks to the
 * activity's onClick method with the tapped view: the get-code text and the next-step button. The
 * next-step button has no activity field. It is reachable only through the click-view field kept
 * here, which unbind uses to detach its listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  private View tvGetVerCodeClickView;

  private View btnNextStepClickView;

  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // The decor view is the lookup root, so the content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    target.tvTabAccount = Utils.findRequiredViewAsType(source, R.id.tv_tab_account, "field 'tvTabAccount'", TextView.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.tvTabCode = Utils.findRequiredViewAsType(source, R.id.tv_tab_code, "field 'tvTabCode'", TextView.class);
    target.edtVerCode = Utils.findRequiredViewAsType(source, R.id.edt_ver_code, "field 'edtVerCode'", EditText.class);
    View view;
    // The description names both the field and the method, so a missing view produces an error
    // stating what needed it.
    view = Utils.findRequiredView(source, R.id.tv_get_ver_code, "field 'tvGetVerCode' and method 'onClick'");
    target.tvGetVerCode = Utils.castView(view, R.id.tv_get_ver_code, "field 'tvGetVerCode'", TextView.class);
    tvGetVerCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, which is the only thing that tells this tap apart from a
        // next-step tap in the shared onClick.
        target.onClick(p0);
      }
    });
    target.tvMsgAlarm = Utils.findRequiredViewAsType(source, R.id.tv_msg_alarm, "field 'tvMsgAlarm'", TextView.class);
    // Only the method is named here, so the button is looked up but never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    btnNextStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind throws above before any field is touched.
    this.target = null;

    target.tvTabAccount = null;
    target.edtAccount = null;
    target.tvTabCode = null;
    target.edtVerCode = null;
    target.tvGetVerCode = null;
    target.tvMsgAlarm = null;

    tvGetVerCodeClickView.setOnClickListener(null);
    tvGetVerCodeClickView = null;
    // This is the only place the next-step button's listener is removed, since the activity holds
    // no reference to it.
    btnNextStepClickView.setOnClickListener(null);
    btnNextStepClickView = null;
  }
}
