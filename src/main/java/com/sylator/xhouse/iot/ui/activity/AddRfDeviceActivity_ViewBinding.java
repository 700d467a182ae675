/*
 * Binds AddRfDeviceActivity's background image and OK button, and removes that wiring in unbind.
 * The button's clicks go to the no-argument onViewClicked(). The button has no activity field, so
 * only this object holds it, and unbind may run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddRfDeviceActivity_ViewBinding implements Unbinder {
  private AddRfDeviceActivity target;

  private View btnOkView;

  /**
   * Searches the whole window decor view, so the activity's layout must already be inflated.
   */
  public AddRfDeviceActivity_ViewBinding(AddRfDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRfDeviceActivity_ViewBinding(final AddRfDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.imgAddDeviceBg = Utils.findRequiredViewAsType(source, R.id.img_add_device_bg, "field 'imgAddDeviceBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddRfDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAddDeviceBg = null;

    // The anonymous listener holds target, so clearing it drops that reference from the view.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
