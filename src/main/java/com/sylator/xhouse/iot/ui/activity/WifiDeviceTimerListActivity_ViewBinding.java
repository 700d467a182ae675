/*
 * Binds the timer list activity to its layout: it finds the right title image button and the timer
 * RecyclerView under a root view, stores both in the activity's fields, and forwards button clicks
 * to the activity's no-argument onViewClicked. The one-argument constructor searches the window
 * decor view, so it must run after the content view is set. unbind clears the fields and the
 * listener and may run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiDeviceTimerListActivity_ViewBinding implements Unbinder {
  private WifiDeviceTimerListActivity target;

  private View titleImgbtnRightView;

  public WifiDeviceTimerListActivity_ViewBinding(WifiDeviceTimerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiDeviceTimerListActivity_ViewBinding(final WifiDeviceTimerListActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent this throws instead of returning null, and the string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recycleTimerList = Utils.findRequiredViewAsType(source, R.id.recycle_timer_list, "field 'recycleTimerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WifiDeviceTimerListActivity target = this.target;
    // Since this.target is nulled right after, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgbtnRight = null;
    target.recycleTimerList = null;

    // The listener captures target, so removing it stops the button keeping the activity
    // reachable.
    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
  }
}
