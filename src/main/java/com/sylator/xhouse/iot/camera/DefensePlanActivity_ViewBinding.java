/*
 * Binds the single TimePicker of the defense plan screen to a DefensePlanActivity field and clears
 * it in unbind, which throws if called twice.
 */
package com.sylator.xhouse.iot.camera;

import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class DefensePlanActivity_ViewBinding implements Unbinder {
  private DefensePlanActivity target;

  public DefensePlanActivity_ViewBinding(DefensePlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DefensePlanActivity_ViewBinding(DefensePlanActivity target, View source) {
    this.target = target;

    // Throws at bind time if tp_time is missing or is not a TimePicker.
    target.tpTime = Utils.findRequiredViewAsType(source, R.id.tp_time, "field 'tpTime'", TimePicker.class);
  }

  @Override
  public void unbind() {
    DefensePlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpTime = null;
  }
}
