/*
 * Binds the countdown screen's views to fields on RfDeviceCountdownActivity and routes its taps to
 * that activity. The constructor looks up each required id under the source view, checks its type
 * and stores it on the target. Fifteen of those views (the right title button and seven
 * label/layout pairs) also get a debounced click listener that calls target.onViewClicked(v), and
 * each is kept in a field here. unbind() then clears every target field and detaches those
 * listeners, and can run only once per binding.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RfDeviceCountdownActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind(), which sets it to null so
   * a second unbind() fails at the guard.
   */
  private RfDeviceCountdownActivity target;

  /**
   * Each ...ClickedView field keeps the exact View that received a listener, so unbind() can
   * detach it without looking the id up again.
   */
  private View titleBtnRightClickedView;

  private View tvWeek1ClickedView;

  private View layoutWeek1ClickedView;

  private View tvWeek2ClickedView;

  private View layoutWeek2ClickedView;

  private View tvWeek3ClickedView;

  private View layoutWeek3ClickedView;

  private View tvWeek4ClickedView;

  private View layoutWeek4ClickedView;

  private View tvWeek5ClickedView;

  private View layoutWeek5ClickedView;

  private View tvWeek6ClickedView;

  private View layoutWeek6ClickedView;

  private View tvWeek7ClickedView;

  private View layoutWeek7ClickedView;

  /**
   * Uses the window's decor view as the lookup root, so the whole window is searched; the layout
   * must already be set or every required lookup throws.
   */
  public RfDeviceCountdownActivity_ViewBinding(RfDeviceCountdownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups follow the layout ids in a fixed order, and the first missing or wrongly typed
   * view throws, leaving the rest unbound and the activity half-populated.
   */
  public RfDeviceCountdownActivity_ViewBinding(final RfDeviceCountdownActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing title_btn_right
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    // findRequiredView only finds the view; castView then checks it is a Button, and the untyped
    // reference is kept in view for the listener below.
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightClickedView = view;
    // The listener captures the final constructor parameter, not this.target, so it keeps the
    // activity reachable until unbind() removes it. Because DebouncingOnClickListener drops
    // further debounced clicks until the current one has been handled, a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen clickable views share this one handler, so onViewClicked must tell them
        // apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and needs no saved reference.
    target.tpTime = Utils.findRequiredViewAsType(source, R.id.tp_time, "field 'tpTime'", TimePicker.class);
    target.radioOpen = Utils.findRequiredViewAsType(source, R.id.radio_open, "field 'radioOpen'", RadioButton.class);
    target.radioClose = Utils.findRequiredViewAsType(source, R.id.radio_close, "field 'radioClose'", RadioButton.class);
    target.groupSelectAction = Utils.findRequiredViewAsType(source, R.id.group_select_action, "field 'groupSelectAction'", RadioGroup.class);
    // Each weekday has a label and an enclosing layout, and both get the same handler. A tap on
    // the label passes the tv_week1 view, while a tap on the surrounding area passes the
    // layout_week1 view, so the handler must accept either id for the same day.
    view = Utils.findRequiredView(source, R.id.tv_week1, "field 'tvWeek1' and method 'onViewClicked'");
    target.tvWeek1 = Utils.castView(view, R.id.tv_week1, "field 'tvWeek1'", TextView.class);
    tvWeek1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound right after its label so that the pair for a day is set up together; the layout is
    // cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_week1, "field 'layoutWeek1' and method 'onViewClicked'");
    target.layoutWeek1 = Utils.castView(view, R.id.layout_week1, "field 'layoutWeek1'", LinearLayout.class);
    layoutWeek1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week2, "field 'tvWeek2' and method 'onViewClicked'");
    target.tvWeek2 = Utils.castView(view, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
    tvWeek2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week2, "field 'layoutWeek2' and method 'onViewClicked'");
    target.layoutWeek2 = Utils.castView(view, R.id.layout_week2, "field 'layoutWeek2'", LinearLayout.class);
    layoutWeek2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week3, "field 'tvWeek3' and method 'onViewClicked'");
    target.tvWeek3 = Utils.castView(view, R.id.tv_week3, "field 'tvWeek3'", TextView.class);
    tvWeek3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week3, "field 'layoutWeek3' and method 'onViewClicked'");
    target.layoutWeek3 = Utils.castView(view, R.id.layout_week3, "field 'layoutWeek3'", LinearLayout.class);
    layoutWeek3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week4, "field 'tvWeek4' and method 'onViewClicked'");
    target.tvWeek4 = Utils.castView(view, R.id.tv_week4, "field 'tvWeek4'", TextView.class);
    tvWeek4ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week4, "field 'layoutWeek4' and method 'onViewClicked'");
    target.layoutWeek4 = Utils.castView(view, R.id.layout_week4, "field 'layoutWeek4'", LinearLayout.class);
    layoutWeek4ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week5, "field 'tvWeek5' and method 'onViewClicked'");
    target.tvWeek5 = Utils.castView(view, R.id.tv_week5, "field 'tvWeek5'", TextView.class);
    tvWeek5ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week5, "field 'layoutWeek5' and method 'onViewClicked'");
    target.layoutWeek5 = Utils.castView(view, R.id.layout_week5, "field 'layoutWeek5'", LinearLayout.class);
    layoutWeek5ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week6, "field 'tvWeek6' and method 'onViewClicked'");
    target.tvWeek6 = Utils.castView(view, R.id.tv_week6, "field 'tvWeek6'", TextView.class);
    tvWeek6ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week6, "field 'layoutWeek6' and method 'onViewClicked'");
    target.layoutWeek6 = Utils.castView(view, R.id.layout_week6, "field 'layoutWeek6'", LinearLayout.class);
    layoutWeek6ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The seventh pair completes the weekday row. Adding or removing a day here also needs a
    // matching ClickedView field and the matching lines in unbind().
    view = Utils.findRequiredView(source, R.id.tv_week7, "field 'tvWeek7' and method 'onViewClicked'");
    target.tvWeek7 = Utils.castView(view, R.id.tv_week7, "field 'tvWeek7'", TextView.class);
    tvWeek7ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week7, "field 'layoutWeek7' and method 'onViewClicked'");
    target.layoutWeek7 = Utils.castView(view, R.id.layout_week7, "field 'layoutWeek7'", LinearLayout.class);
    layoutWeek7ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are plain references with no listeners, so none of them has a
    // ClickedView field or a detach step in unbind().
    target.layoutSelectWeek = Utils.findRequiredViewAsType(source, R.id.layout_select_week, "field 'layoutSelectWeek'", LinearLayout.class);
    target.radioOnces = Utils.findRequiredViewAsType(source, R.id.radio_onces, "field 'radioOnces'", RadioButton.class);
    target.radioRepeat = Utils.findRequiredViewAsType(source, R.id.radio_repeat, "field 'radioRepeat'", RadioButton.class);
    target.groupSelectCycle = Utils.findRequiredViewAsType(source, R.id.group_select_cycle, "field 'groupSelectCycle'", RadioGroup.class);
    target.layoutSelectCycle = Utils.findRequiredViewAsType(source, R.id.layout_select_cycle, "field 'layoutSelectCycle'", LinearLayout.class);
    target.layoutDeviceAction = Utils.findRequiredViewAsType(source, R.id.layout_device_action, "field 'layoutDeviceAction'", LinearLayout.class);
    target.tvSelectAction = Utils.findRequiredViewAsType(source, R.id.tv_select_action, "field 'tvSelectAction'", TextView.class);
    // Bound as a SeekBar; nothing here attaches a change listener, so the activity must wire its
    // progress handling itself.
    target.seekbarWindows = Utils.findRequiredViewAsType(source, R.id.seekbar_windows, "field 'seekbarWindows'", SeekBar.class);
    target.tvProcessNum = Utils.findRequiredViewAsType(source, R.id.tv_process_num, "field 'tvProcessNum'", TextView.class);
  }

  /**
   * Releases everything the constructor set up. It must run at most once, and only after the
   * constructor finished, because the listener fields are dereferenced without null checks.
   */
  @Override
  public void unbind() {
    RfDeviceCountdownActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; any code reading them
    // after unbind() gets null.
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
    target.tvSelectAction = null;
    target.seekbarWindows = null;
    target.tvProcessNum = null;

    // Removing the listener drops the anonymous class that captured the activity, and then the
    // saved view reference is dropped too.
    titleBtnRightClickedView.setOnClickListener(null);
    titleBtnRightClickedView = null;
    tvWeek1ClickedView.setOnClickListener(null);
    tvWeek1ClickedView = null;
    layoutWeek1ClickedView.setOnClickListener(null);
    layoutWeek1ClickedView = null;
    tvWeek2ClickedView.setOnClickListener(null);
    tvWeek2ClickedView = null;
    layoutWeek2ClickedView.setOnClickListener(null);
    layoutWeek2ClickedView = null;
    tvWeek3ClickedView.setOnClickListener(null);
    tvWeek3ClickedView = null;
    layoutWeek3ClickedView.setOnClickListener(null);
    layoutWeek3ClickedView = null;
    tvWeek4ClickedView.setOnClickListener(null);
    tvWeek4ClickedView = null;
    layoutWeek4ClickedView.setOnClickListener(null);
    layoutWeek4ClickedView = null;
    tvWeek5ClickedView.setOnClickListener(null);
    tvWeek5ClickedView = null;
    layoutWeek5ClickedView.setOnClickListener(null);
    layoutWeek5ClickedView = null;
    tvWeek6ClickedView.setOnClickListener(null);
    tvWeek6ClickedView = null;
    layoutWeek6ClickedView.setOnClickListener(null);
    layoutWeek6ClickedView = null;
    tvWeek7ClickedView.setOnClickListener(null);
    tvWeek7ClickedView = null;
    // The last pair detached; every listener set in the constructor has a matching removal above.
    layoutWeek7ClickedView.setOnClickListener(null);
    layoutWeek7ClickedView = null;
  }
}
