/*
 * Binds LoraDeviceListActivity's title button, host RecyclerView and reminder TextView to the
 * activity's fields, and sends debounced button taps to the no-argument onClick. unbind clears the
 * three fields and the button listener, and it throws if the bindings were already cleared.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class LoraDeviceListActivity_ViewBinding implements Unbinder {
  private LoraDeviceListActivity target;

  private View titleBtnRightClick;

  public LoraDeviceListActivity_ViewBinding(LoraDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoraDeviceListActivity_ViewBinding(final LoraDeviceListActivity target, View source) {
    this.target = target;

    View view;
    // The button is looked up untyped and then cast, so the same view can be kept in
    // titleBtnRightClick for unbind.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onClick'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped, since only one clickable view exists here.
        target.onClick();
      }
    });
    target.recycleHosts = Utils.findRequiredViewAsType(source, R.id.recycle_hosts, "field 'recycleHosts'", RecyclerView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
  }

  @Override
  public void unbind() {
    LoraDeviceListActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnRight = null;
    target.recycleHosts = null;
    target.tvRemind = null;

    // The removed listener had captured target, so clearing it releases the activity.
    titleBtnRightClick.setOnClickListener(null);
    titleBtnRightClick = null;
  }
}
