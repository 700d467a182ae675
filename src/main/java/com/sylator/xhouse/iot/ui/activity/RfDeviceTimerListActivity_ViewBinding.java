/*
 * Binds RfDeviceTimerListActivity's right title image button and its timer RecyclerView, and sends
 * debounced taps on that button to target.onViewClicked(). unbind() clears both fields and removes
 * the listener, and can run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RfDeviceTimerListActivity_ViewBinding implements Unbinder {
  private RfDeviceTimerListActivity target;

  private View titleImgbtnRightClickedView;

  public RfDeviceTimerListActivity_ViewBinding(RfDeviceTimerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RfDeviceTimerListActivity_ViewBinding(final RfDeviceTimerListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only one view forwards here, so the handler takes no view argument and needs no id
        // check.
        target.onViewClicked();
      }
    });
    // Bound as a RecyclerView with no adapter set here; the activity is expected to configure it.
    target.recycleTimerList = Utils.findRequiredViewAsType(source, R.id.recycle_timer_list, "field 'recycleTimerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RfDeviceTimerListActivity target = this.target;
    // A null target means unbind() already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgbtnRight = null;
    target.recycleTimerList = null;

    // Removing the listener releases the captured activity before the saved view reference is
    // dropped.
    titleImgbtnRightClickedView.setOnClickListener(null);
    titleImgbtnRightClickedView = null;
  }
}
