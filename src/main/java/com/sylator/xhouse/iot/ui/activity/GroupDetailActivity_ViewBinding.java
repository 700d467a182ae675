/*
 * Binds the group detail screen's background image, RecyclerView and right-hand title image button
 * onto the activity. Taps on that button go to the activity's onViewClicked, which takes no
 * argument. unbind nulls the three fields, detaches the button's listener, and refuses to run
 * twice.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  private View view7f09082a;

  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgGroupBg = Utils.findRequiredViewAsType(source, R.id.img_group_bg, "field 'imgGroupBg'", ImageView.class);
    target.recycleGroupDetail = Utils.findRequiredViewAsType(source, R.id.recycle_group_detail, "field 'recycleGroupDetail'", RecyclerView.class);
    // If the view is missing, this lookup throws an exception that names the quoted field and
    // method, so the layout must contain the button for the activity to bind.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    view7f09082a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGroupBg = null;
    target.recycleGroupDetail = null;
    target.titleImgbtnRight = null;

    // The button is still reachable through this field after titleImgbtnRight is nulled, which is
    // why its listener can be removed here.
    view7f09082a.setOnClickListener(null);
    view7f09082a = null;
  }
}
