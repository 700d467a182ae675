/*
 * Binds the views of LoraAddDefenceTaskActivity's layout into the activity's fields and sends
 * clicks on fifteen of them to its onViewClicked method: the title's right button and, for each of
 * seven week entries, both its TextView and its LinearLayout. The other twelve fields, such as the
 * time picker, the radio buttons and their groups, get no listener here. The two-argument
 * constructor looks up every view under a root view, failing at once if one is missing or has the
 * wrong type, and stores each clickable view in a view7f field. unbind reverses this: it nulls all
 * 27 bound fields, then removes the fifteen listeners, and may run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class LoraAddDefenceTaskActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and treats a null here as "already unbound".
   */
  private LoraAddDefenceTaskActivity target;

  /**
   * This and the fourteen view7f fields below each keep one view that got a click listener; unbind
   * walks all fifteen to clear them.
   */
  private View view7f090829;

  private View view7f090a88;

  private View view7f0905a4;

  private View view7f090a89;

  private View view7f0905a5;

  private View view7f090a8a;

  private View view7f0905a6;

  private View view7f090a8b;

  private View view7f0905a7;

  private View view7f090a8c;

  private View view7f0905a8;

  private View view7f090a8d;

  private View view7f0905a9;

  private View view7f090a8e;

  private View view7f0905aa;

  public LoraAddDefenceTaskActivity_ViewBinding(LoraAddDefenceTaskActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoraAddDefenceTaskActivity_ViewBinding(final LoraAddDefenceTaskActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent, so a layout change that drops a view fails here.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    view7f090829 = view;
    // The debouncing listener drops a click that comes before the previous debounced click has
    // been re-enabled on the main thread, so a fast double tap triggers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call the same onViewClicked with the clicked view p0, so that view
        // is the only thing telling the sources apart.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; a missing view or a view that is not a
    // TimePicker throws here.
    target.tpTime = Utils.findRequiredViewAsType(source, R.id.tp_time, "field 'tpTime'", TimePicker.class);
    target.radioArming = Utils.findRequiredViewAsType(source, R.id.radio_arming, "field 'radioArming'", RadioButton.class);
    target.radioDisarm = Utils.findRequiredViewAsType(source, R.id.radio_disarm, "field 'radioDisarm'", RadioButton.class);
    // The two radio buttons above and their group are all bound, but no change listener is set on
    // them in this class.
    target.groupSelectAction = Utils.findRequiredViewAsType(source, R.id.group_select_action, "field 'groupSelectAction'", RadioGroup.class);
    // Both the day TextView and its enclosing LinearLayout get listeners, so the activity sees
    // clicks from either one; the same pairing repeats for week entries 1 to 7.
    view = Utils.findRequiredView(source, R.id.tv_week1, "field 'tvWeek1' and method 'onViewClicked'");
    target.tvWeek1 = Utils.castView(view, R.id.tv_week1, "field 'tvWeek1'", TextView.class);
    view7f090a88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout view is stored apart from the TextView in its own view7f field, since both need
    // their listeners cleared in unbind.
    view = Utils.findRequiredView(source, R.id.layout_week1, "field 'layoutWeek1' and method 'onViewClicked'");
    target.layoutWeek1 = Utils.castView(view, R.id.layout_week1, "field 'layoutWeek1'", LinearLayout.class);
    view7f0905a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week2, "field 'tvWeek2' and method 'onViewClicked'");
    target.tvWeek2 = Utils.castView(view, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
    view7f090a89 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week2, "field 'layoutWeek2' and method 'onViewClicked'");
    target.layoutWeek2 = Utils.castView(view, R.id.layout_week2, "field 'layoutWeek2'", LinearLayout.class);
    view7f0905a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week3, "field 'tvWeek3' and method 'onViewClicked'");
    target.tvWeek3 = Utils.castView(view, R.id.tv_week3, "field 'tvWeek3'", TextView.class);
    view7f090a8a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week3, "field 'layoutWeek3' and method 'onViewClicked'");
    target.layoutWeek3 = Utils.castView(view, R.id.layout_week3, "field 'layoutWeek3'", LinearLayout.class);
    view7f0905a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week4, "field 'tvWeek4' and method 'onViewClicked'");
    target.tvWeek4 = Utils.castView(view, R.id.tv_week4, "field 'tvWeek4'", TextView.class);
    view7f090a8b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week4, "field 'layoutWeek4' and method 'onViewClicked'");
    target.layoutWeek4 = Utils.castView(view, R.id.layout_week4, "field 'layoutWeek4'", LinearLayout.class);
    view7f0905a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week5, "field 'tvWeek5' and method 'onViewClicked'");
    target.tvWeek5 = Utils.castView(view, R.id.tv_week5, "field 'tvWeek5'", TextView.class);
    view7f090a8c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week5, "field 'layoutWeek5' and method 'onViewClicked'");
    target.layoutWeek5 = Utils.castView(view, R.id.layout_week5, "field 'layoutWeek5'", LinearLayout.class);
    view7f0905a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week6, "field 'tvWeek6' and method 'onViewClicked'");
    target.tvWeek6 = Utils.castView(view, R.id.tv_week6, "field 'tvWeek6'", TextView.class);
    view7f090a8d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week6, "field 'layoutWeek6' and method 'onViewClicked'");
    target.layoutWeek6 = Utils.castView(view, R.id.layout_week6, "field 'layoutWeek6'", LinearLayout.class);
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week7, "field 'tvWeek7' and method 'onViewClicked'");
    target.tvWeek7 = Utils.castView(view, R.id.tv_week7, "field 'tvWeek7'", TextView.class);
    view7f090a8e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two lookups fall between tvWeek7 and layoutWeek7; the order only decides which missing
    // view is reported first, since every lookup must succeed for construction to finish.
    target.layoutChooseDevice = Utils.findRequiredViewAsType(source, R.id.layout_choose_device, "field 'layoutChooseDevice'", LinearLayout.class);
    target.tvChooseDevice = Utils.findRequiredViewAsType(source, R.id.tv_choose_device, "field 'tvChooseDevice'", TextView.class);
    // layoutWeek7 follows the same pattern as the other six week layouts, just bound later in the
    // sequence.
    view = Utils.findRequiredView(source, R.id.layout_week7, "field 'layoutWeek7' and method 'onViewClicked'");
    target.layoutWeek7 = Utils.castView(view, R.id.layout_week7, "field 'layoutWeek7'", LinearLayout.class);
    view7f0905aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSelectWeek = Utils.findRequiredViewAsType(source, R.id.layout_select_week, "field 'layoutSelectWeek'", LinearLayout.class);
    // The radio buttons and their group are bound only as fields; no listener is attached here.
    target.radioOnces = Utils.findRequiredViewAsType(source, R.id.radio_onces, "field 'radioOnces'", RadioButton.class);
    target.radioRepeat = Utils.findRequiredViewAsType(source, R.id.radio_repeat, "field 'radioRepeat'", RadioButton.class);
    target.groupSelectCycle = Utils.findRequiredViewAsType(source, R.id.group_select_cycle, "field 'groupSelectCycle'", RadioGroup.class);
    target.layoutSelectCycle = Utils.findRequiredViewAsType(source, R.id.layout_select_cycle, "field 'layoutSelectCycle'", LinearLayout.class);
    target.layoutDeviceAction = Utils.findRequiredViewAsType(source, R.id.layout_device_action, "field 'layoutDeviceAction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoraAddDefenceTaskActivity target = this.target;
    // Throws on a repeated unbind instead of calling setOnClickListener on view7f fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read into a local and the field cleared first, so a second call sees null even if
    // a later line throws.
    this.target = null;

    // The 27 assignments cover every field set in the constructor, 15 clickable and 12 plain, in
    // the same order they were bound.
    target.titleBtnRight = null;
    target.tpTime = null;
    target.radioArming = null;
    target.radioDisarm = null;
    target.groupSelectAction = null;
    target.tvWeek1 = null;
    target.layoutWeek1 = null;
    target.tvWeek2 = null;
    target.layoutWeek2 = null;
    target.tvWeek3 = null;
    target.layoutWeek3 = null;
    target.tvWeek4 = null;
    target.layoutWeek4 = null;
    target.tvWeek5 = null;
    target.layoutWeek5 = null;
    target.tvWeek6 = null;
    target.layoutWeek6 = null;
    target.tvWeek7 = null;
    target.layoutChooseDevice = null;
    target.tvChooseDevice = null;
    target.layoutWeek7 = null;
    target.layoutSelectWeek = null;
    target.radioOnces = null;
    target.radioRepeat = null;
    target.groupSelectCycle = null;
    target.layoutSelectCycle = null;
    target.layoutDeviceAction = null;

    // Each listener captures the activity, so clearing it stops the view from holding the activity
    // after unbind; each view is then dropped from this binding.
    view7f090829.setOnClickListener(null);
    view7f090829 = null;
    view7f090a88.setOnClickListener(null);
    view7f090a88 = null;
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;
    view7f090a89.setOnClickListener(null);
    view7f090a89 = null;
    view7f0905a5.setOnClickListener(null);
    view7f0905a5 = null;
    view7f090a8a.setOnClickListener(null);
    view7f090a8a = null;
    view7f0905a6.setOnClickListener(null);
    view7f0905a6 = null;
    view7f090a8b.setOnClickListener(null);
    view7f090a8b = null;
    view7f0905a7.setOnClickListener(null);
    view7f0905a7 = null;
    view7f090a8c.setOnClickListener(null);
    view7f090a8c = null;
    view7f0905a8.setOnClickListener(null);
    view7f0905a8 = null;
    view7f090a8d.setOnClickListener(null);
    view7f090a8d = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
    view7f090a8e.setOnClickListener(null);
    view7f090a8e = null;
    // The last of the fifteen views; after this line the binding holds no views and no activity.
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
  }
}
