/*
 * Binds the right title image button and the device list of an AddWifiDeviceBleActivity layout to
 * its fields, with no click handling. unbind releases both fields.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddWifiDeviceBleActivity_ViewBinding implements Unbinder {
  private AddWifiDeviceBleActivity target;

  public AddWifiDeviceBleActivity_ViewBinding(AddWifiDeviceBleActivity target) {
    // Looks up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiDeviceBleActivity_ViewBinding(AddWifiDeviceBleActivity target, View source) {
    this.target = target;

    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    target.addDeviceRv = Utils.findRequiredViewAsType(source, R.id.add_device_rv, "field 'addDeviceRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddWifiDeviceBleActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgbtnRight = null;
    target.addDeviceRv = null;
  }
}
