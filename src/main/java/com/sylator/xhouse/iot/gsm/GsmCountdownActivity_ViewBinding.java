/*
 * Looks up every view the countdown screen's activity needs inside a given root view, stores each
 * one in a field of that activity, and wires click listeners that all forward to the activity's
 * single onViewClicked(View) handler. Construction does all lookups in one pass, so the layout
 * must already be inflated; any missing id or wrong view type throws at once instead of leaving a
 * null field. The binding keeps its own references to every clicked view so unbind() can detach
 * those listeners and clear the activity fields, after which the object cannot be reused.
 */
package com.sylator.xhouse.iot.gsm;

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

public class GsmCountdownActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind() sets it to null, and that is how a second
   * unbind() call is detected.
   */
  private GsmCountdownActivity target;

  /**
   * Each *View field below holds the raw view that got a click listener. It is kept apart from the
   * activity field so unbind() can still remove the listener after the activity field has been
   * nulled.
   */
  private View titleBtnRightView;

  private View tvWeek1View;

  private View layoutWeek1View;

  private View tvWeek2View;

  private View layoutWeek2View;

  private View tvWeek3View;

  private View layoutWeek3View;

  private View tvWeek4View;

  private View layoutWeek4View;

  private View tvWeek5View;

  private View layoutWeek5View;

  private View tvWeek6View;

  private View layoutWeek6View;

  private View tvWeek7View;

  private View layoutWeek7View;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view; otherwise the first required lookup throws.
   */
  public GsmCountdownActivity_ViewBinding(GsmCountdownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; target is final because every anonymous click listener
   * captures it and calls back into it.
   */
  public GsmCountdownActivity_ViewBinding(final GsmCountdownActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so the exception raised for a
    // missing id says which binding failed. findRequiredView and castView are separate calls here
    // because the same view is both stored on the activity and given a listener.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post has run on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are fetched and cast in one call and get no retained *View
    // field, since unbind() only needs to null them on the activity.
    target.tpTime = Utils.findRequiredViewAsType(source, R.id.tp_time, "field 'tpTime'", TimePicker.class);
    target.radioOpen = Utils.findRequiredViewAsType(source, R.id.radio_open, "field 'radioOpen'", RadioButton.class);
    target.radioClose = Utils.findRequiredViewAsType(source, R.id.radio_close, "field 'radioClose'", RadioButton.class);
    target.groupSelectAction = Utils.findRequiredViewAsType(source, R.id.group_select_action, "field 'groupSelectAction'", RadioGroup.class);
    // Each of the seven week days binds both a TextView and a LinearLayout, and both route to the
    // same onViewClicked(View). The passed view is therefore what distinguishes a tap on, for
    // example, tv_week3 from one on layout_week3, and v.getId() tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_week1, "field 'tvWeek1' and method 'onViewClicked'");
    target.tvWeek1 = Utils.castView(view, R.id.tv_week1, "field 'tvWeek1'", TextView.class);
    tvWeek1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The day's LinearLayout gets its own listener as well, so a tap on it reaches the handler
    // with the layout as v.
    view = Utils.findRequiredView(source, R.id.layout_week1, "field 'layoutWeek1' and method 'onViewClicked'");
    target.layoutWeek1 = Utils.castView(view, R.id.layout_week1, "field 'layoutWeek1'", LinearLayout.class);
    layoutWeek1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week2, "field 'tvWeek2' and method 'onViewClicked'");
    target.tvWeek2 = Utils.castView(view, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
    tvWeek2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week2, "field 'layoutWeek2' and method 'onViewClicked'");
    target.layoutWeek2 = Utils.castView(view, R.id.layout_week2, "field 'layoutWeek2'", LinearLayout.class);
    layoutWeek2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week3, "field 'tvWeek3' and method 'onViewClicked'");
    target.tvWeek3 = Utils.castView(view, R.id.tv_week3, "field 'tvWeek3'", TextView.class);
    tvWeek3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week3, "field 'layoutWeek3' and method 'onViewClicked'");
    target.layoutWeek3 = Utils.castView(view, R.id.layout_week3, "field 'layoutWeek3'", LinearLayout.class);
    layoutWeek3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week4, "field 'tvWeek4' and method 'onViewClicked'");
    target.tvWeek4 = Utils.castView(view, R.id.tv_week4, "field 'tvWeek4'", TextView.class);
    tvWeek4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week4, "field 'layoutWeek4' and method 'onViewClicked'");
    target.layoutWeek4 = Utils.castView(view, R.id.layout_week4, "field 'layoutWeek4'", LinearLayout.class);
    layoutWeek4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week5, "field 'tvWeek5' and method 'onViewClicked'");
    target.tvWeek5 = Utils.castView(view, R.id.tv_week5, "field 'tvWeek5'", TextView.class);
    tvWeek5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week5, "field 'layoutWeek5' and method 'onViewClicked'");
    target.layoutWeek5 = Utils.castView(view, R.id.layout_week5, "field 'layoutWeek5'", LinearLayout.class);
    layoutWeek5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week6, "field 'tvWeek6' and method 'onViewClicked'");
    target.tvWeek6 = Utils.castView(view, R.id.tv_week6, "field 'tvWeek6'", TextView.class);
    tvWeek6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week6, "field 'layoutWeek6' and method 'onViewClicked'");
    target.layoutWeek6 = Utils.castView(view, R.id.layout_week6, "field 'layoutWeek6'", LinearLayout.class);
    layoutWeek6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week7, "field 'tvWeek7' and method 'onViewClicked'");
    target.tvWeek7 = Utils.castView(view, R.id.tv_week7, "field 'tvWeek7'", TextView.class);
    tvWeek7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week7, "field 'layoutWeek7' and method 'onViewClicked'");
    target.layoutWeek7 = Utils.castView(view, R.id.layout_week7, "field 'layoutWeek7'", LinearLayout.class);
    layoutWeek7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups only store fields. No listener is attached to them, so unbind() does
    // nothing for them beyond nulling.
    target.layoutSelectWeek = Utils.findRequiredViewAsType(source, R.id.layout_select_week, "field 'layoutSelectWeek'", LinearLayout.class);
    target.radioOnces = Utils.findRequiredViewAsType(source, R.id.radio_onces, "field 'radioOnces'", RadioButton.class);
    target.radioRepeat = Utils.findRequiredViewAsType(source, R.id.radio_repeat, "field 'radioRepeat'", RadioButton.class);
    target.groupSelectCycle = Utils.findRequiredViewAsType(source, R.id.group_select_cycle, "field 'groupSelectCycle'", RadioGroup.class);
    target.layoutSelectCycle = Utils.findRequiredViewAsType(source, R.id.layout_select_cycle, "field 'layoutSelectCycle'", LinearLayout.class);
    target.layoutDeviceAction = Utils.findRequiredViewAsType(source, R.id.layout_device_action, "field 'layoutDeviceAction'", LinearLayout.class);
  }

  /**
   * Releases the bindings exactly once: a second call finds target null and throws
   * IllegalStateException. Listeners are detached through the retained *View fields, so nulling
   * the activity fields first does not prevent their removal.
   */
  @Override
  public void unbind() {
    GsmCountdownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeat call is rejected by the check above.
    this.target = null;

    // Nulling the activity fields stops the activity from holding the views if the activity object
    // outlives its window. Any activity code that reads these fields after unbind() will get a
    // NullPointerException.
    target.titleBtnRight = null;
    target.tpTime = null;
    target.radioOpen = null;
    target.radioClose = null;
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
    target.layoutWeek7 = null;
    target.layoutSelectWeek = null;
    target.radioOnces = null;
    target.radioRepeat = null;
    target.groupSelectCycle = null;
    target.layoutSelectCycle = null;
    target.layoutDeviceAction = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the
    // activity through the captured target, so the views no longer reference the activity. The
    // retained field is then cleared as well.
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
    tvWeek1View.setOnClickListener(null);
    tvWeek1View = null;
    layoutWeek1View.setOnClickListener(null);
    layoutWeek1View = null;
    tvWeek2View.setOnClickListener(null);
    tvWeek2View = null;
    layoutWeek2View.setOnClickListener(null);
    layoutWeek2View = null;
    tvWeek3View.setOnClickListener(null);
    tvWeek3View = null;
    layoutWeek3View.setOnClickListener(null);
    layoutWeek3View = null;
    tvWeek4View.setOnClickListener(null);
    tvWeek4View = null;
    layoutWeek4View.setOnClickListener(null);
    layoutWeek4View = null;
    tvWeek5View.setOnClickListener(null);
    tvWeek5View = null;
    layoutWeek5View.setOnClickListener(null);
    layoutWeek5View = null;
    tvWeek6View.setOnClickListener(null);
    tvWeek6View = null;
    layoutWeek6View.setOnClickListener(null);
    layoutWeek6View = null;
    tvWeek7View.setOnClickListener(null);
    tvWeek7View = null;
    layoutWeek7View.setOnClickListener(null);
    layoutWeek7View = null;
  }
}
