/*
 * Connects the views of LoraAddNoCloseTaskActivity's layout to the activity's fields and routes
 * their clicks. The constructor looks up each view by id under a root view and assigns it to the
 * matching activity field. For sixteen of the views (the title button, the seven tvWeek and seven
 * layoutWeek views, and the device chooser), it also installs a debouncing listener that passes
 * the clicked view to target.onViewClicked. It keeps each of those sixteen views in a private
 * field here so unbind can later detach its listener. unbind works only once: it nulls every
 * activity field, then clears each listener.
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

public class LoraAddNoCloseTaskActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity that receives the bound views; unbind sets it to null, and a repeated
   * unbind is detected by finding it already null.
   */
  private LoraAddNoCloseTaskActivity target;

  /**
   * Each *Click field holds the same object as the matching activity field, but typed as View; it
   * exists only so unbind can call setOnClickListener(null) on it.
   */
  private View titleBtnRightClick;

  /**
   * Each weekday has a tvWeek and a layoutWeek view, and both are wired to the same onViewClicked,
   * so the handler must tell them apart by v.getId().
   */
  private View tvWeek1Click;

  private View layoutWeek1Click;

  private View tvWeek2Click;

  private View layoutWeek2Click;

  private View tvWeek3Click;

  private View layoutWeek3Click;

  private View tvWeek4Click;

  private View layoutWeek4Click;

  private View tvWeek5Click;

  private View layoutWeek5Click;

  private View tvWeek6Click;

  private View layoutWeek6Click;

  private View tvWeek7Click;

  private View layoutWeek7Click;

  /**
   * This is the last of the sixteen listener-bearing views; it has no weekday counterpart.
   */
  private View layoutChooseDeviceClick;

  /**
   * Binds against the window's decor view, so setContentView must already have run; otherwise the
   * first required lookup throws.
   */
  public LoraAddNoCloseTaskActivity_ViewBinding(LoraAddNoCloseTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing or its view has the wrong class, Utils throws IllegalStateException with
   * the quoted description in the message; fields assigned before that point stay set.
   */
  public LoraAddNoCloseTaskActivity_ViewBinding(final LoraAddNoCloseTaskActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split here because the untyped view is also stored in
    // titleBtnRightClick and given a listener; findRequiredViewAsType would return only the cast
    // field.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightClick = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it by posting to the view's thread. A second tap on any of these sixteen views before that
    // post runs is therefore ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All sixteen clickable views funnel into this one method with the clicked view as
        // argument; target is the final constructor parameter, so the listener keeps a reference
        // to the activity.
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which looks up and casts in one step;
    // only the activity keeps a reference to them.
    target.tpTime = Utils.findRequiredViewAsType(source, R.id.tp_time, "field 'tpTime'", TimePicker.class);
    target.radioArming = Utils.findRequiredViewAsType(source, R.id.radio_arming, "field 'radioArming'", RadioButton.class);
    target.radioDisarm = Utils.findRequiredViewAsType(source, R.id.radio_disarm, "field 'radioDisarm'", RadioButton.class);
    // The two action radio buttons are bound individually as well as through their RadioGroup, so
    // the activity can read the choice either way.
    target.groupSelectAction = Utils.findRequiredViewAsType(source, R.id.group_select_action, "field 'groupSelectAction'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_week1, "field 'tvWeek1' and method 'onViewClicked'");
    target.tvWeek1 = Utils.castView(view, R.id.tv_week1, "field 'tvWeek1'", TextView.class);
    tvWeek1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The surrounding layout of the first weekday forwards to the same handler as tvWeek1, so a
    // tap on either lands in onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_week1, "field 'layoutWeek1' and method 'onViewClicked'");
    target.layoutWeek1 = Utils.castView(view, R.id.layout_week1, "field 'layoutWeek1'", LinearLayout.class);
    layoutWeek1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week2, "field 'tvWeek2' and method 'onViewClicked'");
    target.tvWeek2 = Utils.castView(view, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
    tvWeek2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week2, "field 'layoutWeek2' and method 'onViewClicked'");
    target.layoutWeek2 = Utils.castView(view, R.id.layout_week2, "field 'layoutWeek2'", LinearLayout.class);
    layoutWeek2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week3, "field 'tvWeek3' and method 'onViewClicked'");
    target.tvWeek3 = Utils.castView(view, R.id.tv_week3, "field 'tvWeek3'", TextView.class);
    tvWeek3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week3, "field 'layoutWeek3' and method 'onViewClicked'");
    target.layoutWeek3 = Utils.castView(view, R.id.layout_week3, "field 'layoutWeek3'", LinearLayout.class);
    layoutWeek3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week4, "field 'tvWeek4' and method 'onViewClicked'");
    target.tvWeek4 = Utils.castView(view, R.id.tv_week4, "field 'tvWeek4'", TextView.class);
    tvWeek4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week4, "field 'layoutWeek4' and method 'onViewClicked'");
    target.layoutWeek4 = Utils.castView(view, R.id.layout_week4, "field 'layoutWeek4'", LinearLayout.class);
    layoutWeek4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week5, "field 'tvWeek5' and method 'onViewClicked'");
    target.tvWeek5 = Utils.castView(view, R.id.tv_week5, "field 'tvWeek5'", TextView.class);
    tvWeek5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week5, "field 'layoutWeek5' and method 'onViewClicked'");
    target.layoutWeek5 = Utils.castView(view, R.id.layout_week5, "field 'layoutWeek5'", LinearLayout.class);
    layoutWeek5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week6, "field 'tvWeek6' and method 'onViewClicked'");
    target.tvWeek6 = Utils.castView(view, R.id.tv_week6, "field 'tvWeek6'", TextView.class);
    tvWeek6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_week6, "field 'layoutWeek6' and method 'onViewClicked'");
    target.layoutWeek6 = Utils.castView(view, R.id.layout_week6, "field 'layoutWeek6'", LinearLayout.class);
    layoutWeek6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week7, "field 'tvWeek7' and method 'onViewClicked'");
    target.tvWeek7 = Utils.castView(view, R.id.tv_week7, "field 'tvWeek7'", TextView.class);
    tvWeek7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvDeviceNo takes no listener and is looked up between the seventh weekday's two views.
    // Lookups are independent, so this order only matters for which fields are already set when a
    // later lookup throws.
    target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_device_no, "field 'tvDeviceNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_week7, "field 'layoutWeek7' and method 'onViewClicked'");
    target.layoutWeek7 = Utils.castView(view, R.id.layout_week7, "field 'layoutWeek7'", LinearLayout.class);
    layoutWeek7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSelectWeek = Utils.findRequiredViewAsType(source, R.id.layout_select_week, "field 'layoutSelectWeek'", LinearLayout.class);
    // The device chooser follows the same split lookup as the title button, so it too can be
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.layout_choose_device, "field 'layoutChooseDevice' and method 'onViewClicked'");
    target.layoutChooseDevice = Utils.castView(view, R.id.layout_choose_device, "field 'layoutChooseDevice'", LinearLayout.class);
    layoutChooseDeviceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The once/repeat radio buttons and their group follow the same pattern as the action group
    // above.
    target.radioOnces = Utils.findRequiredViewAsType(source, R.id.radio_onces, "field 'radioOnces'", RadioButton.class);
    target.radioRepeat = Utils.findRequiredViewAsType(source, R.id.radio_repeat, "field 'radioRepeat'", RadioButton.class);
    target.groupSelectCycle = Utils.findRequiredViewAsType(source, R.id.group_select_cycle, "field 'groupSelectCycle'", RadioGroup.class);
    target.layoutSelectCycle = Utils.findRequiredViewAsType(source, R.id.layout_select_cycle, "field 'layoutSelectCycle'", LinearLayout.class);
    // This is the last lookup; once it returns, all twenty-seven activity fields and all sixteen
    // *Click fields are non-null.
    target.layoutDeviceAction = Utils.findRequiredViewAsType(source, R.id.layout_device_action, "field 'layoutDeviceAction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoraAddNoCloseTaskActivity target = this.target;
    // A second call, or a call after target was cleared, fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, even if one of the steps below fails.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; code in the
    // activity that reads them after unbind will see null.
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
    target.tvDeviceNo = null;
    target.layoutWeek7 = null;
    target.layoutSelectWeek = null;
    target.layoutChooseDevice = null;
    target.radioOnces = null;
    target.radioRepeat = null;
    target.groupSelectCycle = null;
    target.layoutSelectCycle = null;
    target.layoutDeviceAction = null;

    // Each listener captured target, so a listener left on a view would keep the activity
    // reachable. These fields were all set by the constructor, so none is null here while target
    // was non-null.
    titleBtnRightClick.setOnClickListener(null);
    titleBtnRightClick = null;
    tvWeek1Click.setOnClickListener(null);
    tvWeek1Click = null;
    layoutWeek1Click.setOnClickListener(null);
    layoutWeek1Click = null;
    tvWeek2Click.setOnClickListener(null);
    tvWeek2Click = null;
    layoutWeek2Click.setOnClickListener(null);
    layoutWeek2Click = null;
    tvWeek3Click.setOnClickListener(null);
    tvWeek3Click = null;
    layoutWeek3Click.setOnClickListener(null);
    layoutWeek3Click = null;
    tvWeek4Click.setOnClickListener(null);
    tvWeek4Click = null;
    layoutWeek4Click.setOnClickListener(null);
    layoutWeek4Click = null;
    tvWeek5Click.setOnClickListener(null);
    tvWeek5Click = null;
    layoutWeek5Click.setOnClickListener(null);
    layoutWeek5Click = null;
    tvWeek6Click.setOnClickListener(null);
    tvWeek6Click = null;
    layoutWeek6Click.setOnClickListener(null);
    layoutWeek6Click = null;
    tvWeek7Click.setOnClickListener(null);
    tvWeek7Click = null;
    layoutWeek7Click.setOnClickListener(null);
    layoutWeek7Click = null;
    layoutChooseDeviceClick.setOnClickListener(null);
    layoutChooseDeviceClick = null;
  }
}
