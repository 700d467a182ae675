/*
 * Wires AboutCompanyActivity to its layout. The constructor looks up six views by resource id and
 * stores them in the activity's fields. The service-term and service-policy views get debouncing
 * click listeners that forward to target.onViewClicked. unbind reverses this, nulling the fields
 * and detaching both listeners, and succeeds only once per binding.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AboutCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AboutCompanyActivity target;

  /**
   * Kept apart from target.tvServiceTerm so unbind can still detach the listener after nulling the
   * activity's fields.
   */
  private View serviceTermView;

  private View servicePolicyView;

  public AboutCompanyActivity_ViewBinding(AboutCompanyActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutCompanyActivity_ViewBinding(final AboutCompanyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted string names the field in that error.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.imgAboutSlogan = Utils.findRequiredViewAsType(source, R.id.img_about_slogan, "field 'imgAboutSlogan'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_service_term, "field 'tvServiceTerm' and method 'onViewClicked'");
    target.tvServiceTerm = Utils.castView(view, R.id.tv_service_term, "field 'tvServiceTerm'", TextView.class);
    serviceTermView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_policy, "field 'tvServicePolicy' and method 'onViewClicked'");
    target.tvServicePolicy = Utils.castView(view, R.id.tv_service_policy, "field 'tvServicePolicy'", TextView.class);
    servicePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutCompanyActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.imgContent = null;
    target.tvAppVersion = null;
    target.imgAboutSlogan = null;
    target.tvServiceTerm = null;
    target.tvServicePolicy = null;

    // Removing the listeners drops the anonymous classes' references back to the activity.
    serviceTermView.setOnClickListener(null);
    serviceTermView = null;
    servicePolicyView.setOnClickListener(null);
    servicePolicyView = null;
  }
}
