/*
 * Finds SubUserListActivity's single RecyclerView under a root view and stores it in the
 * activity's recycleUserList field. unbind nulls that field and throws if the bindings were
 * already cleared.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class SubUserListActivity_ViewBinding implements Unbinder {
  private SubUserListActivity target;

  public SubUserListActivity_ViewBinding(SubUserListActivity target) {
    // Because the search starts at the decor view, the content view must be set first, or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SubUserListActivity_ViewBinding(SubUserListActivity target, View source) {
    this.target = target;

    target.recycleUserList = Utils.findRequiredViewAsType(source, R.id.recycle_user_list, "field 'recycleUserList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubUserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleUserList = null;
  }
}
