/*
 * Binds AddWifiDeviceThreeApActivity's background image, message text, next button and permission
 * text to its fields. Clicks on the next button go to onClick() and clicks on the permission text
 * go to onClickPermission(). Neither handler receives the view. unbind may run once and undoes
 * both the fields and the listeners.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddWifiDeviceThreeApActivity_ViewBinding implements Unbinder {
  private AddWifiDeviceThreeApActivity target;

  private View view7f090110;

  private View view7f0909b0;

  /**
   * Searches from the decor view, so the content view must already be in place.
   */
  public AddWifiDeviceThreeApActivity_ViewBinding(AddWifiDeviceThreeApActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiDeviceThreeApActivity_ViewBinding(final AddWifiDeviceThreeApActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgSecondBg = Utils.findRequiredViewAsType(source, R.id.img_second_bg, "field 'imgSecondBg'", ImageView.class);
    target.tvSecondMsg = Utils.findRequiredViewAsType(source, R.id.tv_second_msg, "field 'tvSecondMsg'", TextView.class);
    // The cast throws if the view with this id is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_second_next, "field 'btnSecondNext' and method 'onClick'");
    target.btnSecondNext = Utils.castView(view, R.id.btn_second_next, "field 'btnSecondNext'", Button.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_permission, "field 'tv_permission' and method 'onClickPermission'");
    target.tv_permission = Utils.castView(view, R.id.tv_permission, "field 'tv_permission'", TextView.class);
    view7f0909b0 = view;
    // The debouncing listener ignores a second tap that arrives while the first is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPermission();
      }
    });
  }

  @Override
  public void unbind() {
    AddWifiDeviceThreeApActivity target = this.target;
    // Throws on a repeated unbind because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSecondBg = null;
    target.tvSecondMsg = null;
    target.btnSecondNext = null;
    target.tv_permission = null;

    // The two listeners are removed so that they no longer hold the activity.
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f0909b0.setOnClickListener(null);
    view7f0909b0 = null;
  }
}
