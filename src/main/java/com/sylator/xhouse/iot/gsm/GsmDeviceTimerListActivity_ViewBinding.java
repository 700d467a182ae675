/*
 * Binds the timer-list screen: the title's right image button, whose debounced click calls the
 * activity's no-argument onViewClicked(), and the RecyclerView that shows the timers. unbind()
 * nulls both activity fields, detaches the button's listener and rejects a second call.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class GsmDeviceTimerListActivity_ViewBinding implements Unbinder {
  private GsmDeviceTimerListActivity target;

  private View titleImgbtnRightView;

  /**
   * The decor view is the search root, so call this only after the content view is set.
   */
  public GsmDeviceTimerListActivity_ViewBinding(GsmDeviceTimerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GsmDeviceTimerListActivity_ViewBinding(final GsmDeviceTimerListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    // Unlike the other screens, this handler takes no view argument. This is the only click
    // binding here, so the handler does not need to know which view was tapped.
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
    GsmDeviceTimerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgbtnRight = null;
    target.recycleTimerList = null;

    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
  }
}
