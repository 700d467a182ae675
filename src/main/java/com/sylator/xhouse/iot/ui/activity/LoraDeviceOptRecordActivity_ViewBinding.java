/*
 * Binds a single SwipeRecyclerView of LoraDeviceOptRecordActivity into its swiperefreshlayout
 * field; unbind nulls it and throws if run twice.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

public class LoraDeviceOptRecordActivity_ViewBinding implements Unbinder {
  private LoraDeviceOptRecordActivity target;

  public LoraDeviceOptRecordActivity_ViewBinding(LoraDeviceOptRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * With no clicks bound, target is not captured by any listener, so no views are kept here for
   * unbind.
   */
  public LoraDeviceOptRecordActivity_ViewBinding(LoraDeviceOptRecordActivity target, View source) {
    this.target = target;

    // This throws IllegalStateException if the id is missing or the view is not a
    // SwipeRecyclerView.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    LoraDeviceOptRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
  }
}
