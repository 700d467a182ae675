/*
 * Fills AddWifiDeviceSetBLEActivity's fields with views looked up under a root view and routes
 * clicks on the add and refresh views to the activity. Both listeners call the same
 * onViewClicked(View), which gets the clicked view and can tell the two apart by its id. unbind
 * may run once; it clears the fields and both listeners.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddWifiDeviceSetBLEActivity_ViewBinding implements Unbinder {
  private AddWifiDeviceSetBLEActivity target;

  private View view7f090051;

  private View view7f090102;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public AddWifiDeviceSetBLEActivity_ViewBinding(AddWifiDeviceSetBLEActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiDeviceSetBLEActivity_ViewBinding(final AddWifiDeviceSetBLEActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgSecondBg = Utils.findRequiredViewAsType(source, R.id.img_second_bg, "field 'imgSecondBg'", ImageView.class);
    target.lvNetwork = Utils.findRequiredViewAsType(source, R.id.lv_network, "field 'lvNetwork'", RecyclerView.class);
    // A missing view or one of another type makes the lookup throw, and the description string in
    // the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.ble_add, "field 'bleAdd' and method 'onViewClicked'");
    target.bleAdd = Utils.castView(view, R.id.ble_add, "field 'bleAdd'", TextView.class);
    view7f090051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDeviceWifi = Utils.findRequiredViewAsType(source, R.id.tv_device_wifi, "field 'tvDeviceWifi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onViewClicked'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddWifiDeviceSetBLEActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSecondBg = null;
    target.lvNetwork = null;
    target.bleAdd = null;
    target.tvDeviceWifi = null;
    target.btn_refresh = null;

    // The listeners capture the activity, so they are cleared to stop the views from keeping it
    // reachable.
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
  }
}
