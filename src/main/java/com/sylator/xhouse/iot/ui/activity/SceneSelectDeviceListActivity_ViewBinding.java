/*
 * Binds the device-selection activity's right title button, two lists and their enclosing layouts.
 * The button is wired to onViewClicked() with no argument. unbind nulls the five fields and
 * detaches the listener, and throws if called again.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class SceneSelectDeviceListActivity_ViewBinding implements Unbinder {
  private SceneSelectDeviceListActivity target;

  private View titleBtnRightView;

  public SceneSelectDeviceListActivity_ViewBinding(SceneSelectDeviceListActivity target) {
    // The decor view serves as the search root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SceneSelectDeviceListActivity_ViewBinding(final SceneSelectDeviceListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives no view, which works because this is the only clickable view bound
        // here.
        target.onViewClicked();
      }
    });
    // Each required lookup throws IllegalStateException if the id is absent or the view's type
    // differs from the field's type.
    target.recycleRfList = Utils.findRequiredViewAsType(source, R.id.recycle_rf_list, "field 'recycleRfList'", RecyclerView.class);
    target.layoutSelectHost = Utils.findRequiredViewAsType(source, R.id.layout_select_host, "field 'layoutSelectHost'", LinearLayout.class);
    target.recycleDeviceSelect = Utils.findRequiredViewAsType(source, R.id.recycle_device_select, "field 'recycleDeviceSelect'", RecyclerView.class);
    target.layoutSelectDevice = Utils.findRequiredViewAsType(source, R.id.layout_select_device, "field 'layoutSelectDevice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SceneSelectDeviceListActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnRight = null;
    target.recycleRfList = null;
    target.layoutSelectHost = null;
    target.recycleDeviceSelect = null;
    target.layoutSelectDevice = null;

    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
  }
}
