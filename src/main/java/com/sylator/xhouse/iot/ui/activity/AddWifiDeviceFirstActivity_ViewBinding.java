/*
 * Binds the first-step views of an AddWifiDeviceFirstActivity layout to that activity's fields and
 * click methods, and removes them again in unbind. The image and the message text are bound as
 * fields only. title_btn_right and btn_first_next each get a debouncing listener that calls a
 * separate no-argument method on the target. unbind works only once and detaches both listeners.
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

public class AddWifiDeviceFirstActivity_ViewBinding implements Unbinder {
  private AddWifiDeviceFirstActivity target;

  private View view7f090829;

  private View view7f0900b6;

  public AddWifiDeviceFirstActivity_ViewBinding(AddWifiDeviceFirstActivity target) {
    // Uses the decor view as the lookup root; the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiDeviceFirstActivity_ViewBinding(final AddWifiDeviceFirstActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgFirstBg = Utils.findRequiredViewAsType(source, R.id.img_first_bg, "field 'imgFirstBg'", ImageView.class);
    target.tvFirstMsg = Utils.findRequiredViewAsType(source, R.id.tv_first_msg, "field 'tvFirstMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    view7f090829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; each button has its own handler method.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_first_next, "field 'btnFirstNext' and method 'onClick'");
    target.btnFirstNext = Utils.castView(view, R.id.btn_first_next, "field 'btnFirstNext'", Button.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onClick with no argument, so only btn_first_next leads here.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddWifiDeviceFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFirstBg = null;
    target.tvFirstMsg = null;
    target.titleBtnRight = null;
    target.btnFirstNext = null;

    // The listeners capture the activity, so they are removed along with the fields.
    view7f090829.setOnClickListener(null);
    view7f090829 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
  }
}
