/*
 * Wires RfDeviceListFragment's RecyclerView from a layout view with ButterKnife, and unbind later
 * drops that reference so the fragment holds no view after teardown.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RfDeviceListFragment_ViewBinding implements Unbinder {
  private RfDeviceListFragment target;

  public RfDeviceListFragment_ViewBinding(RfDeviceListFragment target, View source) {
    this.target = target;

    target.recycleRfRemote = Utils.findRequiredViewAsType(source, R.id.recycle_rf_remote, "field 'recycleRfRemote'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RfDeviceListFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleRfRemote = null;
  }
}
