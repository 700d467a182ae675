/*
 * Binds AccountSecurityActivity's views. Eight activity fields are filled from the layout by id.
 * Seven views, four of them without a field in the activity, get debouncing listeners that all
 * call the same target.onClick with the clicked view. Each listened view is also held in a private
 * field here, which unbind uses to detach its listener after nulling the activity's fields; a
 * second unbind throws IllegalStateException.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to reject a second call.
   */
  private AccountSecurityActivity target;

  private View tvAccountView;

  private View layoutModifyPwdView;

  private View layoutLogoutView;

  /**
   * The activity has no field for this view, so this reference is the only one unbind has for
   * removing its listener.
   */
  private View tvModifyPwdView;

  private View tvLogout1View;

  private View tvLogout2View;

  private View imgModifyPwdRightView;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    View view;
    // The description names both the field and the method, and it appears in the exception
    // findRequiredView throws when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    // castView throws if the view at this id is not a TextView.
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layoutWxQq = Utils.findRequiredViewAsType(source, R.id.layout_wx_qq, "field 'layoutWxQq'", LinearLayout.class);
    // The resource id and the activity field are spelled layou..., while the holder kept here is
    // layoutModifyPwdView.
    view = Utils.findRequiredView(source, R.id.layou_modify_pwd, "field 'layouModifyPwd' and method 'onClick'");
    target.layouModifyPwd = Utils.castView(view, R.id.layou_modify_pwd, "field 'layouModifyPwd'", LinearLayout.class);
    layoutModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAccountTxt = Utils.findRequiredViewAsType(source, R.id.tv_account_txt, "field 'tvAccountTxt'", TextView.class);
    target.layoutLine = Utils.findRequiredViewAsType(source, R.id.layout_line, "field 'layoutLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_logout, "field 'layoutLogout' and method 'onClick'");
    target.layoutLogout = Utils.castView(view, R.id.layout_logout, "field 'layoutLogout'", LinearLayout.class);
    layoutLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are looked up only for their click, so no cast is done and a view of any
    // type is accepted.
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "method 'onClick'");
    tvModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout1, "method 'onClick'");
    tvLogout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout2, "method 'onClick'");
    tvLogout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_modify_pwd_right, "method 'onClick'");
    imgModifyPwdRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvText = null;
    target.tvAccount = null;
    target.tvName = null;
    target.layoutWxQq = null;
    target.layouModifyPwd = null;
    target.tvAccountTxt = null;
    target.layoutLine = null;
    target.layoutLogout = null;

    // Detaching the listeners drops the anonymous classes' references back to the activity.
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    layoutModifyPwdView.setOnClickListener(null);
    layoutModifyPwdView = null;
    layoutLogoutView.setOnClickListener(null);
    layoutLogoutView = null;
    tvModifyPwdView.setOnClickListener(null);
    tvModifyPwdView = null;
    tvLogout1View.setOnClickListener(null);
    tvLogout1View = null;
    tvLogout2View.setOnClickListener(null);
    tvLogout2View = null;
    imgModifyPwdRightView.setOnClickListener(null);
    imgModifyPwdRightView = null;
  }
}
