/*
 * Binds eight views of a Zigbee add screen into the activity's fields and routes the add button's
 * clicks to the activity's onViewClicked method. The button is also kept in a private field, so
 * unbind can still remove its listener after the activity's references are cleared. Lookups happen
 * in the constructor, so the layout must be set first. A missing id or a view of the wrong type
 * throws there.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.views.RoundProcess;

public class AddZigbeeDeviceActivity_ViewBinding implements Unbinder {
  private AddZigbeeDeviceActivity target;

  /**
   * Kept apart from the activity's field because unbind nulls target.btnAdd before it detaches the
   * listener.
   */
  private View btnAddClickView;

  public AddZigbeeDeviceActivity_ViewBinding(AddZigbeeDeviceActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public AddZigbeeDeviceActivity_ViewBinding(final AddZigbeeDeviceActivity target, View source) {
    this.target = target;

    target.imgDeviceGif = Utils.findRequiredViewAsType(source, R.id.img_device_gif, "field 'imgDeviceGif'", ImageView.class);
    target.tvAddMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_add_msg2, "field 'tvAddMsg2'", TextView.class);
    View view;
    // Fetched as a plain View first, so the same reference can be cast into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
    // The debouncing listener drops taps that arrive before the main thread re-enables clicks, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layoutAdd'", LinearLayout.class);
    target.roundProcess = Utils.findRequiredViewAsType(source, R.id.round_process, "field 'roundProcess'", RoundProcess.class);
    target.tvAddMsgConnecting = Utils.findRequiredViewAsType(source, R.id.tv_add_msg_connecting, "field 'tvAddMsgConnecting'", TextView.class);
    target.tvAddMsgClose = Utils.findRequiredViewAsType(source, R.id.tv_add_msg_close, "field 'tvAddMsgClose'", TextView.class);
    target.layoutProcess = Utils.findRequiredViewAsType(source, R.id.layout_process, "field 'layoutProcess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddZigbeeDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any later unbind call throw above instead of clearing views twice.
    this.target = null;

    target.imgDeviceGif = null;
    target.tvAddMsg2 = null;
    target.btnAdd = null;
    target.layoutAdd = null;
    target.roundProcess = null;
    target.tvAddMsgConnecting = null;
    target.tvAddMsgClose = null;
    target.layoutProcess = null;

    // Detaching the listener releases the anonymous class, which captured the activity through the
    // final constructor parameter.
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
  }
}
