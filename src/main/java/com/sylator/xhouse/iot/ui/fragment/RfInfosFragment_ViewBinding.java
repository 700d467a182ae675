/*
 * Binds RfInfosFragment's RecyclerView from the given root view and nulls it again in unbind.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RfInfosFragment_ViewBinding implements Unbinder {
  private RfInfosFragment target;

  public RfInfosFragment_ViewBinding(RfInfosFragment target, View source) {
    this.target = target;

    // ButterKnife throws IllegalStateException, naming recycleInfoList in the message, when the
    // layout lacks R.id.recycle_info_list or that view is not a RecyclerView.
    target.recycleInfoList = Utils.findRequiredViewAsType(source, R.id.recycle_info_list, "field 'recycleInfoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RfInfosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleInfoList = null;
  }
}
