/*
 * Binds the activity's swiperefreshlayout field to a SwipeRecyclerView found in the layout, and
 * unbind clears that field again. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any root it is given.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

public class DeviceMsgRecordActivity_ViewBinding implements Unbinder {
  private DeviceMsgRecordActivity target;

  public DeviceMsgRecordActivity_ViewBinding(DeviceMsgRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceMsgRecordActivity_ViewBinding(DeviceMsgRecordActivity target, View source) {
    this.target = target;

    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceMsgRecordActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
  }
}
