/*
 * Stores three views from the given tree on AddWifiDeviceBleFragment: a RecyclerView, a TextView
 * and a LinearLayout, each cast to its declared type. It registers no listeners, so unbind only
 * has to null the same three fields. Unbind can run only once; the cleared target makes a second
 * call throw.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddWifiDeviceBleFragment_ViewBinding implements Unbinder {
  private AddWifiDeviceBleFragment target;

  @UiThread
  public AddWifiDeviceBleFragment_ViewBinding(AddWifiDeviceBleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and names
    // the field in its message. A layout that drops or retypes add_device_rv therefore breaks at
    // bind time, not at first use.
    target.addDeviceRv = Utils.findRequiredViewAsType(source, R.id.add_device_rv, "field 'addDeviceRv'", RecyclerView.class);
    target.tvSeacher = Utils.findRequiredViewAsType(source, R.id.tv_seacher, "field 'tvSeacher'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWifiDeviceBleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDeviceRv = null;
    target.tvSeacher = null;
    target.llNodata = null;
  }
}
