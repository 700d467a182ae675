/*
 * Binds WifiRemoteButtonListActivity to its layout through Butter Knife. The constructor stores a
 * RecyclerView, a title image button, a delete layout and two text views in the activity's fields.
 * It attaches debounced click listeners to the title button, the delete layout and img_add, and
 * each listener calls a different no-argument method on the activity. unbind clears those fields
 * and listeners, and calling it a second time throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiRemoteButtonListActivity_ViewBinding implements Unbinder {
  private WifiRemoteButtonListActivity target;

  /**
   * These three references exist only so unbind can remove the listeners. img_add has no field on
   * the activity at all, so addClickView is the only reference to that view kept here.
   */
  private View titleImgbtnRightClickView;

  private View delRemoteClickView;

  private View addClickView;

  public WifiRemoteButtonListActivity_ViewBinding(
      WifiRemoteButtonListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiRemoteButtonListActivity_ViewBinding(
      final WifiRemoteButtonListActivity target, View source) {
    this.target = target;

    View view;
    // The RecyclerView and both text views are found and type-checked but get no listener.
    target.recycleGroupList = Utils.findRequiredViewAsType(source, R.id.recycle_group_list, "field 'recycleGroupList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // No view is passed along. Each clickable view here has its own handler, so the activity
        // does not need to tell them apart.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.del_remote, "field 'delRemote' and method 'onViewClicdelmoted'");
    target.delRemote = Utils.castView(view, R.id.del_remote, "field 'delRemote'", LinearLayout.class);
    delRemoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicdelmoted();
      }
    });
    target.tvRemindTop = Utils.findRequiredViewAsType(source, R.id.tv_remind_top, "field 'tvRemindTop'", TextView.class);
    target.tv_remindButtom = Utils.findRequiredViewAsType(source, R.id.tv_remind_buttom, "field 'tv_remindButtom'", TextView.class);
    // img_add is looked up only to attach onViewClickedAdd. It is never cast, so any View type
    // works for this id.
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClickedAdd'");
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickedAdd();
      }
    });
  }

  @Override
  public void unbind() {
    WifiRemoteButtonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind call throws at the check above.
    this.target = null;

    target.recycleGroupList = null;
    target.titleImgbtnRight = null;
    target.delRemote = null;
    target.tvRemindTop = null;
    target.tv_remindButtom = null;

    // Removes the three listeners after the five activity fields are nulled, using the references
    // kept by this binding.
    titleImgbtnRightClickView.setOnClickListener(null);
    titleImgbtnRightClickView = null;
    delRemoteClickView.setOnClickListener(null);
    delRemoteClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
