/*
 * Binds the delay list activity to its layout: it finds the right title image button, the delay
 * RecyclerView and the SwipeRefreshLayout under a root view, stores all three in the activity's
 * fields, and forwards button clicks to the activity's no-argument onViewClicked. unbind clears
 * these fields and the button listener, and may run only once because a second call throws.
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

public class WifiLcpDelayListActivity_ViewBinding implements Unbinder {
  private WifiLcpDelayListActivity target;

  private View titleImgbtnRightView;

  public WifiLcpDelayListActivity_ViewBinding(WifiLcpDelayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiLcpDelayListActivity_ViewBinding(final WifiLcpDelayListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and this string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recycleDelayList = Utils.findRequiredViewAsType(source, R.id.recycle_delay_list, "field 'recycleDelayList'", RecyclerView.class);
    // The refresh layout is only stored; no refresh listener is attached here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WifiLcpDelayListActivity target = this.target;
    // this.target is nulled next, which is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgbtnRight = null;
    target.recycleDelayList = null;
    target.swipeRefreshLayout = null;

    // The listener captures target, so it is detached before the view reference is dropped.
    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
  }
}
