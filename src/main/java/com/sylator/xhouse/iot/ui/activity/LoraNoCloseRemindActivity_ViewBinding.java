/*
 * Binds a reminder screen's views to its activity. The constructor looks up a right title image
 * button, a task RecyclerView and a SwipeRefreshLayout under the given root and stores them in the
 * activity's fields. It also routes the button's clicks to the activity's no-argument
 * onViewClicked. unbind may run once: it nulls those fields and detaches the button's listener.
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

public class LoraNoCloseRemindActivity_ViewBinding implements Unbinder {
  private LoraNoCloseRemindActivity target;

  private View viewTitleImgbtnRight;

  public LoraNoCloseRemindActivity_ViewBinding(LoraNoCloseRemindActivity target) {
    // The decor view is the root, so the content view must already be set; otherwise every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoraNoCloseRemindActivity_ViewBinding(final LoraNoCloseRemindActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout without the
    // button fails here instead of later on a null field.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    viewTitleImgbtnRight = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recycleTasks = Utils.findRequiredViewAsType(source, R.id.recycle_tasks, "field 'recycleTasks'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LoraNoCloseRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the work makes a second unbind throw at the check above.
    this.target = null;

    target.titleImgbtnRight = null;
    target.recycleTasks = null;
    target.swipeRefreshLayout = null;

    // The anonymous listener holds the activity as target; removing it lets the activity be freed
    // even if the button outlives it.
    viewTitleImgbtnRight.setOnClickListener(null);
    viewTitleImgbtnRight = null;
  }
}
