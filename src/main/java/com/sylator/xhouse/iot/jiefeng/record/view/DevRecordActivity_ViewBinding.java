/*
 * Ties four views of the record screen to fields of DevRecordActivity and later releases them. The
 * one-argument constructor searches the activity's window decor view, while the other accepts any
 * root view. Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.sylator.xhouse.iot.jiefeng.record.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class DevRecordActivity_ViewBinding implements Unbinder {
  private DevRecordActivity target;

  public DevRecordActivity_ViewBinding(DevRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevRecordActivity_ViewBinding(DevRecordActivity target, View source) {
    this.target = target;

    target.llBtnCamera = Utils.findRequiredViewAsType(source, R.id.ll_btn_camera, "field 'llBtnCamera'", LinearLayout.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbNomal = Utils.findRequiredViewAsType(source, R.id.rb_nomal, "field 'rbNomal'", RadioButton.class);
    target.rbAlarm = Utils.findRequiredViewAsType(source, R.id.rb_alarm, "field 'rbAlarm'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DevRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails the null check above.
    this.target = null;

    target.llBtnCamera = null;
    target.rbAll = null;
    target.rbNomal = null;
    target.rbAlarm = null;
  }
}
