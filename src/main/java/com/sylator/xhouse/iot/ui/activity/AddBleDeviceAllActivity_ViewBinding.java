/*
 * Binds AddBleDeviceAllActivity's device list, permission text and refresh button by resource id.
 * The permission and refresh views get debouncing listeners that both forward to
 * target.onViewClicked with the clicked view. unbind clears the three fields and both listeners,
 * and it can succeed only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddBleDeviceAllActivity_ViewBinding implements Unbinder {
  private AddBleDeviceAllActivity target;

  /**
   * Kept so unbind can still reach the view after target.tv_permission is nulled.
   */
  private View permissionView;

  private View refreshView;

  public AddBleDeviceAllActivity_ViewBinding(AddBleDeviceAllActivity target) {
    // Resolves views under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AddBleDeviceAllActivity_ViewBinding(final AddBleDeviceAllActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView.
    target.recycleDevice = Utils.findRequiredViewAsType(source, R.id.recycle_device, "field 'recycleDevice'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_permission, "field 'tv_permission' and method 'onViewClicked'");
    target.tv_permission = Utils.castView(view, R.id.tv_permission, "field 'tv_permission'", TextView.class);
    permissionView = view;
    // The debouncing listener suppresses rapid repeat taps, so onViewClicked runs once for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onViewClicked'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddBleDeviceAllActivity target = this.target;
    // A second call fails here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleDevice = null;
    target.tv_permission = null;
    target.btn_refresh = null;

    // Detaching the listeners removes the last references these views hold to the activity.
    permissionView.setOnClickListener(null);
    permissionView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
