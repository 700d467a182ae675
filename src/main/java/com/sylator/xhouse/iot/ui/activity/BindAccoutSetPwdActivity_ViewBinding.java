/*
 * Binds a set-password screen: two password inputs and a title-bar button whose clicks call the
 * activity's no-argument onClick. The button is stored in both the activity's field and a private
 * click-view field. That lets unbind detach its listener after clearing the activity's references.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class BindAccoutSetPwdActivity_ViewBinding implements Unbinder {
  private BindAccoutSetPwdActivity target;

  private View titleBtnRightClickView;

  public BindAccoutSetPwdActivity_ViewBinding(BindAccoutSetPwdActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindAccoutSetPwdActivity_ViewBinding(final BindAccoutSetPwdActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onClick'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since the title button is the only click source bound here.
        target.onClick();
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwdAgain = Utils.findRequiredViewAsType(source, R.id.edt_pwd_again, "field 'edtPwdAgain'", EditText.class);
  }

  @Override
  public void unbind() {
    BindAccoutSetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws instead of running again.
    this.target = null;

    target.titleBtnRight = null;
    target.edtPwd = null;
    target.edtPwdAgain = null;

    // Removing the listener releases the anonymous class holding the activity.
    titleBtnRightClickView.setOnClickListener(null);
    titleBtnRightClickView = null;
  }
}
