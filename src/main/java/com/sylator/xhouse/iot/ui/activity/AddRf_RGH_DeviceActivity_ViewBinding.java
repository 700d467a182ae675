/*
 * Binds AddRf_RGH_DeviceActivity's background image, OK button and reminder text, and clears them
 * in unbind. The OK button is found once and cast to Button for the activity's btnOk field. It is
 * also kept here so its debounced listener, which calls onViewClicked(), can be detached. unbind
 * nulls the three activity fields and then removes that listener.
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

public class AddRf_RGH_DeviceActivity_ViewBinding implements Unbinder {
  private AddRf_RGH_DeviceActivity target;

  private View btnOkView;

  public AddRf_RGH_DeviceActivity_ViewBinding(AddRf_RGH_DeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRf_RGH_DeviceActivity_ViewBinding(final AddRf_RGH_DeviceActivity target, View source) {
    this.target = target;

    View view;
    target.imgAddDeviceBg = Utils.findRequiredViewAsType(source, R.id.img_add_device_bg, "field 'imgAddDeviceBg'", ImageView.class);
    // The description names both the field and the method, so the error for a missing id points at
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvAddremind = Utils.findRequiredViewAsType(source, R.id.tv_addremind, "field 'tvAddremind'", TextView.class);
  }

  @Override
  public void unbind() {
    AddRf_RGH_DeviceActivity target = this.target;
    // A repeated unbind throws here; after this, this.target is null, so the local copy is used to
    // clear the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAddDeviceBg = null;
    target.btnOk = null;
    target.tvAddremind = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
