/*
 * Binds AddBle4Activity's device list, permission text and refresh button from its layout. The two
 * clickable views get debouncing listeners forwarding to target.onViewClicked. unbind nulls the
 * three fields and detaches both listeners, and it works only once.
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

public class AddBle4Activity_ViewBinding implements Unbinder {
  private AddBle4Activity target;

  /**
   * Held here so unbind can remove the listener after the activity's field is nulled.
   */
  private View permissionView;

  private View refreshView;

  public AddBle4Activity_ViewBinding(AddBle4Activity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddBle4Activity_ViewBinding(final AddBle4Activity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.recycleDevice = Utils.findRequiredViewAsType(source, R.id.recycle_device, "field 'recycleDevice'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_permission, "field 'tv_permission' and method 'onViewClicked'");
    target.tv_permission = Utils.castView(view, R.id.tv_permission, "field 'tv_permission'", TextView.class);
    permissionView = view;
    // Both listeners call the same onViewClicked, passing the clicked view, and repeat taps in
    // quick succession are suppressed.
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
    AddBle4Activity target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleDevice = null;
    target.tv_permission = null;
    target.btn_refresh = null;

    // Removing the listeners drops their references back to the activity.
    permissionView.setOnClickListener(null);
    permissionView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
