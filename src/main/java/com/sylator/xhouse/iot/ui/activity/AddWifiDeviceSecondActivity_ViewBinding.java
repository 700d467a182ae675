/*
 * Binds the second-step views of an AddWifiDeviceSecondActivity layout to that activity's fields
 * and handlers. The image and message text are fields only. btn_second_next calls onClick and
 * title_btn_right calls onViewClicked, both with no argument and through debouncing listeners.
 * unbind may run only once; it nulls all four fields and removes both listeners.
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

public class AddWifiDeviceSecondActivity_ViewBinding implements Unbinder {
  private AddWifiDeviceSecondActivity target;

  private View view7f090110;

  private View view7f090829;

  public AddWifiDeviceSecondActivity_ViewBinding(AddWifiDeviceSecondActivity target) {
    // Looks views up under the window's decor view; the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiDeviceSecondActivity_ViewBinding(final AddWifiDeviceSecondActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgSecondBg = Utils.findRequiredViewAsType(source, R.id.img_second_bg, "field 'imgSecondBg'", ImageView.class);
    target.tvSecondMsg = Utils.findRequiredViewAsType(source, R.id.tv_second_msg, "field 'tvSecondMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_second_next, "field 'btnSecondNext' and method 'onClick'");
    target.btnSecondNext = Utils.castView(view, R.id.btn_second_next, "field 'btnSecondNext'", Button.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each button has its own handler, so no view needs to be passed.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    view7f090829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddWifiDeviceSecondActivity target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSecondBg = null;
    target.tvSecondMsg = null;
    target.btnSecondNext = null;
    target.titleBtnRight = null;

    // The anonymous listeners still refer to the activity, so they are detached.
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f090829.setOnClickListener(null);
    view7f090829 = null;
  }
}
