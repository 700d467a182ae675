/*
 * Binds the views of LogOutActivity's layout into the activity's fields and sends clicks on four
 * of them to its onViewClicked method, then undoes both on unbind. The two-argument constructor
 * finds each view by id under a root view, casts it to the field's type, and keeps each clickable
 * view in a view7f field so unbind can detach its listener. Build the binding only after the
 * layout is in place. Call unbind at most once; afterwards all 19 bound fields on the activity are
 * null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class LogOutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which unbind uses to detect a second
   * call.
   */
  private LogOutActivity target;

  /**
   * This field and the three below hold the views that got click listeners, so unbind can remove
   * those listeners.
   */
  private View view7f0901e4;

  private View view7f090451;

  private View view7f090257;

  private View view7f090258;

  public LogOutActivity_ViewBinding(LogOutActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LogOutActivity_ViewBinding(final LogOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing, so
    // a layout without this view fails here at construction, not later on use.
    view = Utils.findRequiredView(source, R.id.edt_area_code, "field 'edtAreaCode' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so the layout's view type must match
    // the field.
    target.edtAreaCode = Utils.castView(view, R.id.edt_area_code, "field 'edtAreaCode'", TextView.class);
    view7f0901e4 = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been re-enabled on the main thread, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the clicked view p0, which is the only
        // thing that tells the four sources apart.
        target.onViewClicked(p0);
      }
    });
    target.layoutAreaLine = Utils.findRequiredViewAsType(source, R.id.layout_area_line, "field 'layoutAreaLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layou_select_area_code, "field 'layouSelectAreaCode' and method 'onViewClicked'");
    target.layouSelectAreaCode = Utils.castView(view, R.id.layou_select_area_code, "field 'layouSelectAreaCode'", LinearLayout.class);
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconAccount = Utils.findRequiredViewAsType(source, R.id.icon_account, "field 'iconAccount'", ImageView.class);
    target.forgetEdtAccount = Utils.findRequiredViewAsType(source, R.id.forget_edt_account, "field 'forgetEdtAccount'", TextView.class);
    target.layoutR1 = Utils.findRequiredViewAsType(source, R.id.layout_r1, "field 'layoutR1'", RelativeLayout.class);
    target.imgAccount = Utils.findRequiredViewAsType(source, R.id.img_account, "field 'imgAccount'", ImageView.class);
    target.forgotPswEdtVerCode = Utils.findRequiredViewAsType(source, R.id.forgot_psw_edt_ver_code, "field 'forgotPswEdtVerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_tv_get_code, "field 'forgetTvGetCode' and method 'onViewClicked'");
    target.forgetTvGetCode = Utils.castView(view, R.id.forget_tv_get_code, "field 'forgetTvGetCode'", TextView.class);
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_btn_next, "field 'forgotPasswordBtnNext' and method 'onViewClicked'");
    target.forgotPasswordBtnNext = Utils.castView(view, R.id.forgot_password_btn_next, "field 'forgotPasswordBtnNext'", Button.class);
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutVerCode = Utils.findRequiredViewAsType(source, R.id.layout_ver_code, "field 'layoutVerCode'", LinearLayout.class);
    target.imgPsw = Utils.findRequiredViewAsType(source, R.id.img_psw, "field 'imgPsw'", ImageView.class);
    target.forgotPasswordEdtPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password_edt_password, "field 'forgotPasswordEdtPassword'", EditText.class);
    target.layoutR3 = Utils.findRequiredViewAsType(source, R.id.layout_r3, "field 'layoutR3'", RelativeLayout.class);
    target.imgPswSure = Utils.findRequiredViewAsType(source, R.id.img_psw_sure, "field 'imgPswSure'", ImageView.class);
    target.forgotPswEdtPasswordSure = Utils.findRequiredViewAsType(source, R.id.forgot_psw_edt_password_sure, "field 'forgotPswEdtPasswordSure'", EditText.class);
    // Bound as a field only; no listener is set here, so clicks on this button do not reach
    // onViewClicked through this class.
    target.forgotPasswordBtnOk = Utils.findRequiredViewAsType(source, R.id.forgot_password_btn_ok, "field 'forgotPasswordBtnOk'", Button.class);
    target.layoutAlertPassword = Utils.findRequiredViewAsType(source, R.id.layout_alert_password, "field 'layoutAlertPassword'", LinearLayout.class);
    target.rlGetcode = Utils.findRequiredViewAsType(source, R.id.rl_getcode, "field 'rlGetcode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LogOutActivity target = this.target;
    // A second unbind fails fast rather than running into the nulled view7f fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAreaCode = null;
    target.layoutAreaLine = null;
    target.layouSelectAreaCode = null;
    target.iconAccount = null;
    target.forgetEdtAccount = null;
    target.layoutR1 = null;
    target.imgAccount = null;
    target.forgotPswEdtVerCode = null;
    target.forgetTvGetCode = null;
    target.forgotPasswordBtnNext = null;
    target.layoutVerCode = null;
    target.imgPsw = null;
    target.forgotPasswordEdtPassword = null;
    target.layoutR3 = null;
    target.imgPswSure = null;
    target.forgotPswEdtPasswordSure = null;
    target.forgotPasswordBtnOk = null;
    target.layoutAlertPassword = null;
    target.rlGetcode = null;

    // Each listener captures target, so clearing it stops the view from keeping a reference to the
    // activity after unbind.
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
  }
}
