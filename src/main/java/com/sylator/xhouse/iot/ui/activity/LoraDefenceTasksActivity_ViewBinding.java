/*
 * Binds LoraDefenceTasksActivity's title image button, task RecyclerView and SwipeRefreshLayout to
 * the activity's fields. It sends debounced taps on the button to the no-argument onViewClicked.
 * unbind clears those fields and the listener, and it throws if called a second time.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class LoraDefenceTasksActivity_ViewBinding implements Unbinder {
  private LoraDefenceTasksActivity target;

  private View titleImgbtnRightClick;

  public LoraDefenceTasksActivity_ViewBinding(LoraDefenceTasksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoraDefenceTasksActivity_ViewBinding(final LoraDefenceTasksActivity target, View source) {
    this.target = target;

    View view;
    // The button is fetched untyped so the same object can be kept in titleImgbtnRightClick for
    // unbind to detach later.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is not passed on; this button is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    target.recycleTasks = Utils.findRequiredViewAsType(source, R.id.recycle_tasks, "field 'recycleTasks'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LoraDefenceTasksActivity target = this.target;
    // Once target is null, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgbtnRight = null;
    target.recycleTasks = null;
    target.swipeRefreshLayout = null;

    // The listener captured target, so removing it releases the activity from the button.
    titleImgbtnRightClick.setOnClickListener(null);
    titleImgbtnRightClick = null;
  }
}
