/*
 * Looks up the add_tv_search view in the given view tree as a TextView and stores it in the
 * fragment's addTvSearch field; unbind nulls that field again, so the fragment keeps no view
 * reference after unbinding.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddDeviceFragment_ViewBinding implements Unbinder {
  private AddDeviceFragment target;

  @UiThread
  public AddDeviceFragment_ViewBinding(AddDeviceFragment target, View source) {
    this.target = target;

    target.addTvSearch = Utils.findRequiredViewAsType(source, R.id.add_tv_search, "field 'addTvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceFragment target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTvSearch = null;
  }
}
