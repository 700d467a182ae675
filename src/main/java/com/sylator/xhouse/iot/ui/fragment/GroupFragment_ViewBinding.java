/*
 * Binds GroupFragment to its layout. It stores three views on the fragment and attaches debounced
 * click listeners to imgbtn_add_group and img_add, which call onViewClicked and onViewClickedAdd.
 * The clicked views are also kept in this binder's own fields, because unbind must detach those
 * listeners even though img_add has no field on the fragment. Unbind works once, after
 * construction; a second call throws.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  /**
   * Keeps the clicked view so unbind can remove its listener without going through the fragment's
   * field, which unbind nulls first.
   */
  private View imgbtnAddGroupClickView;

  private View imgAddClickView;

  @UiThread
  public GroupFragment_ViewBinding(final GroupFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView then checks that this same view
    // really is an ImageButton.
    view = Utils.findRequiredView(source, R.id.imgbtn_add_group, "field 'imgbtnAddGroup' and method 'onViewClicked'");
    target.imgbtnAddGroup = Utils.castView(view, R.id.imgbtn_add_group, "field 'imgbtnAddGroup'", ImageButton.class);
    imgbtnAddGroupClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleGroupList = Utils.findRequiredViewAsType(source, R.id.recycle_group_list, "field 'recycleGroupList'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // img_add gets no fragment field; imgAddClickView is the only reference to it that unbind can
    // use.
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClickedAdd'");
    imgAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnAddGroup = null;
    target.recycleGroupList = null;
    target.llNodata = null;

    imgbtnAddGroupClickView.setOnClickListener(null);
    imgbtnAddGroupClickView = null;
    imgAddClickView.setOnClickListener(null);
    imgAddClickView = null;
  }
}
