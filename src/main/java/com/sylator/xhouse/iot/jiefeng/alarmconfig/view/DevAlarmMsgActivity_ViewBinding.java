/*
 * Connects DevAlarmMsgActivity's fields to views found under a root view and wires the back button
 * to the activity's onViewClicked(). The constructor does all lookups at once. unbind() later
 * reverses them, clearing the fields and the stored listener, and may run only once per binding.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class DevAlarmMsgActivity_ViewBinding implements Unbinder {
  private DevAlarmMsgActivity target;

  /**
   * Holds the back button so unbind() can detach its click listener; the views bound only as
   * fields need no such handle.
   */
  private View view7f0a0151;

  public DevAlarmMsgActivity_ViewBinding(DevAlarmMsgActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DevAlarmMsgActivity_ViewBinding(final DevAlarmMsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_btn_back, "field 'titleBtnBack' and method 'onViewClicked'");
    target.titleBtnBack = Utils.castView(view, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    view7f0a0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.llBtnCamera = Utils.findRequiredViewAsType(source, R.id.ll_btn_camera, "field 'llBtnCamera'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DevAlarmMsgActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnBack = null;
    target.titleTvText = null;
    target.llBtnCamera = null;

    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
  }
}
