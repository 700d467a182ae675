/*
 * Binds a group-list screen's RecyclerView, empty-state LinearLayout and title ImageButton onto
 * GroupListAcitvity through ButterKnife, and sends two clicks to separate no-argument handlers.
 * unbind() clears the fields and detaches both listeners, and a second call throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class GroupListAcitvity_ViewBinding implements Unbinder {
  private GroupListAcitvity target;

  private View titleImgbtnRightView;

  private View imgAddView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public GroupListAcitvity_ViewBinding(GroupListAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupListAcitvity_ViewBinding(final GroupListAcitvity target, View source) {
    this.target = target;

    target.recycleGroupList = Utils.findRequiredViewAsType(source, R.id.recycle_group_list, "field 'recycleGroupList'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler takes no arguments, so the view that was clicked is not passed on.
        target.onViewClicked();
      }
    });
    // Only a method is bound here: the activity gets no field for this view, and imgAddView is the
    // only reference used later to detach its listener.
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClickedAdd'");
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedAdd();
      }
    });
  }

  @Override
  public void unbind() {
    GroupListAcitvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleGroupList = null;
    target.llNodata = null;
    target.titleImgbtnRight = null;

    // Detaches both listeners so the views stop holding the captured activity.
    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
