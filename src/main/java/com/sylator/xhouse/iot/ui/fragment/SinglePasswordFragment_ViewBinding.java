/*
 * Binds SinglePasswordFragment's text labels, an EditText, two RadioButtons with their RadioGroup,
 * and a LinearLayout from its layout, and routes taps on two further views into a single handler.
 * unbind nulls the eight view fields, then detaches both listeners, and a second call throws
 * because the target is already cleared.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class SinglePasswordFragment_ViewBinding implements Unbinder {
  private SinglePasswordFragment target;

  /**
   * These two click sources are stored only here because the fragment has no field for either
   * view.
   */
  private View tvCopyClickView;
  private View btnMakePswClickView;

  public SinglePasswordFragment_ViewBinding(final SinglePasswordFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming its field if the id is absent or
    // the view has the wrong type, so a layout change fails at bind time rather than as a later
    // null.
    target.tvLockId = Utils.findRequiredViewAsType(source, R.id.tv_lock_id, "field 'tvLockId'", TextView.class);
    target.edtAdminPsw = Utils.findRequiredViewAsType(source, R.id.edt_admin_psw, "field 'edtAdminPsw'", EditText.class);
    target.radioMin = Utils.findRequiredViewAsType(source, R.id.radio_min, "field 'radioMin'", RadioButton.class);
    target.radioHour = Utils.findRequiredViewAsType(source, R.id.radio_hour, "field 'radioHour'", RadioButton.class);
    target.groupSelectCycle = Utils.findRequiredViewAsType(source, R.id.group_select_cycle, "field 'groupSelectCycle'", RadioGroup.class);
    target.tvPsw = Utils.findRequiredViewAsType(source, R.id.tv_psw, "field 'tvPsw'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.layoutRemainingTime = Utils.findRequiredViewAsType(source, R.id.layout_remaining_time, "field 'layoutRemainingTime'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners pass the tapped view, so onViewClicked(View) has to tell the two sources
        // apart by that view, for example by comparing its id with R.id.tv_copy or
        // R.id.btn_make_psw.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_make_psw, "method 'onViewClicked'");
    btnMakePswClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SinglePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLockId = null;
    target.edtAdminPsw = null;
    target.radioMin = null;
    target.radioHour = null;
    target.groupSelectCycle = null;
    target.tvPsw = null;
    target.tvRemainingTime = null;
    target.layoutRemainingTime = null;

    // Both views are still reachable here after the target's fields are cleared because this
    // binding, not the fragment, keeps them.
    tvCopyClickView.setOnClickListener(null);
    tvCopyClickView = null;
    btnMakePswClickView.setOnClickListener(null);
    btnMakePswClickView = null;
  }
}
