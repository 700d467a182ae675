/*
 * Binds the operation-record screen's single SwipeRecyclerView, found by id swiperefreshlayout,
 * onto the activity, and clears it again in unbind(), which throws if called twice.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

public class GsmDeviceOptRecordActivity_ViewBinding implements Unbinder {
  private GsmDeviceOptRecordActivity target;

  public GsmDeviceOptRecordActivity_ViewBinding(GsmDeviceOptRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GsmDeviceOptRecordActivity_ViewBinding(GsmDeviceOptRecordActivity target, View source) {
    this.target = target;

    // No listener is attached, so no view reference is kept here and unbind() only nulls the
    // activity field.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    GsmDeviceOptRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
  }
}
