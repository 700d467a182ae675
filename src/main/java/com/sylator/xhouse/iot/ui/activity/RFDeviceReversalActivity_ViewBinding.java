/*
 * Binds RFDeviceReversalActivity's guide image, start text and OK button into its fields and
 * forwards debounced OK clicks to the no-argument onViewClicked(). unbind() clears the fields and
 * the listener, and throws if it is called again.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RFDeviceReversalActivity_ViewBinding implements Unbinder {
  private RFDeviceReversalActivity target;

  private View btnOkView;

  public RFDeviceReversalActivity_ViewBinding(RFDeviceReversalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RFDeviceReversalActivity_ViewBinding(final RFDeviceReversalActivity target, View source) {
    this.target = target;

    View view;
    target.imgGuideAddDeviceTop = Utils.findRequiredViewAsType(source, R.id.img_guide_add_device_top, "field 'imgGuideAddDeviceTop'", ImageView.class);
    target.tvAddRfDeviceStart = Utils.findRequiredViewAsType(source, R.id.tv_add_rf_device_start, "field 'tvAddRfDeviceStart'", TextView.class);
    // btn_ok is both stored in the field btnOk and given a listener, so the same View is held
    // twice: once by the activity and once in btnOkView for unbind().
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RFDeviceReversalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGuideAddDeviceTop = null;
    target.tvAddRfDeviceStart = null;
    target.btnOk = null;

    // Listener removal goes through btnOkView rather than target.btnOk because the activity field
    // was already nulled above.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
