/*
 * Binds the add-countdown activity to its layout. The two-argument constructor finds each required
 * view under a root, assigns the typed ones into the activity's fields, and sets click listeners
 * on 23 views: the title button, the open and close images, seven weekday label-and-row pairs, the
 * once and repeat images, and four text views. Each listener forwards the clicked View to the
 * activity's onViewClicked(View). The time picker, two selection layouts, three radio buttons and
 * the radio group are only stored. unbind clears every field and listener and may run once, since
 * a second call throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiLcpAddCountdownActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and nulled at the start of unbind, which is
   * how a repeated unbind is detected.
   */
  private WifiLcpAddCountdownActivity target;

  /**
   * Each of the 23 private view fields from here through tvRepeatView keeps one clickable view so
   * unbind can remove its listener. The tv_open, tv_close, tv_once and tv_repeat views are held
   * only here, because the activity has no field for them.
   */
  private View titleBtnRightView;

  private View imgOpenView;

  private View imgCloseView;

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

  private View imgOncesView;

  private View imgRepeatView;

  private View tvOpenView;

  private View tvCloseView;

  private View tvOnceView;

  private View tvRepeatView;

  /**
   * Searches from the window decor view, so views anywhere in the window are found. It has to be
   * called after the activity's content view is set, otherwise the required lookups below throw.
   */
  public WifiLcpAddCountdownActivity_ViewBinding(WifiLcpAddCountdownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains the layout. target is final because every anonymous
   * listener below captures it.
   */
  public WifiLcpAddCountdownActivity_ViewBinding(final WifiLcpAddCountdownActivity target,
                                                 View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the
    // description string only feeds that error. For example, a missing title_btn_right reports
    // field 'titleBtnRight' and method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    // castView checks that the found view is a Button and throws, naming the field, if it is not.
    // Changing the widget type in the layout therefore needs a matching change here and in the
    // activity's field.
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after a previous click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself. The activity's onViewClicked(View) can tell this button
        // from the other 22 views sharing the handler only through v, for example by its id.
        target.onViewClicked(v);
      }
    });
    // The time picker gets a field but no listener. findRequiredViewAsType does the lookup and the
    // TimePicker cast in one call.
    target.tpTime = Utils.findRequiredViewAsType(source, R.id.tp_time, "field 'tpTime'", TimePicker.class);
    // imgOpen and imgClose use the same lookup, cast and listener steps as the title button, and
    // only v tells them apart in the shared handler.
    view = Utils.findRequiredView(source, R.id.img_open, "field 'imgOpen' and method 'onViewClicked'");
    target.imgOpen = Utils.castView(view, R.id.img_open, "field 'imgOpen'", ImageView.class);
    imgOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each weekday has two clickable views, the label tvWeekN and its row layoutWeekN, and both
    // are bound to onViewClicked. A tap on either arrives with a different v. The same pattern
    // repeats in order for N = 1 to 7.
    view = Utils.findRequiredView(source, R.id.tv_week1, "field 'tvWeek1' and method 'onViewClicked'");
    target.tvWeek1 = Utils.castView(view, R.id.tv_week1, "field 'tvWeek1'", TextView.class);
    tvWeek1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The row has its own listener apart from its label's. Because the label is clickable, a tap
    // on the label is consumed by the label's listener, and only taps elsewhere in the row reach
    // this one.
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
    // The weekday container is stored without a listener. Each lookup here is independent, so its
    // place between the weekday views and the cycle images does not matter.
    target.layoutSelectWeek = Utils.findRequiredViewAsType(source, R.id.layout_select_week, "field 'layoutSelectWeek'", LinearLayout.class);
    // The once and repeat images follow the same field-plus-listener steps as imgOpen and
    // imgClose.
    view = Utils.findRequiredView(source, R.id.img_onces, "field 'imgOnces' and method 'onViewClicked'");
    target.imgOnces = Utils.castView(view, R.id.img_onces, "field 'imgOnces'", ImageView.class);
    imgOncesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_repeat, "field 'imgRepeat' and method 'onViewClicked'");
    target.imgRepeat = Utils.castView(view, R.id.img_repeat, "field 'imgRepeat'", ImageView.class);
    imgRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here through rgSelectRoute the views are stored without listeners. Any reaction to the
    // radio buttons changing is not wired here and has to come from the activity itself.
    target.layoutSelectCycle = Utils.findRequiredViewAsType(source, R.id.layout_select_cycle, "field 'layoutSelectCycle'", LinearLayout.class);
    target.rbLight1 = Utils.findRequiredViewAsType(source, R.id.rb_light1, "field 'rbLight1'", RadioButton.class);
    target.rbLight2 = Utils.findRequiredViewAsType(source, R.id.rb_light2, "field 'rbLight2'", RadioButton.class);
    target.rbLight3 = Utils.findRequiredViewAsType(source, R.id.rb_light3, "field 'rbLight3'", RadioButton.class);
    target.rgSelectRoute = Utils.findRequiredViewAsType(source, R.id.rg_select_route, "field 'rgSelectRoute'", RadioGroup.class);
    // tv_open, tv_close, tv_once and tv_repeat are bound for clicks only. The description names
    // just the method, no activity field is written, and each view is kept only in its private
    // field so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_once, "method 'onViewClicked'");
    tvOnceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repeat, "method 'onViewClicked'");
    tvRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Tears down in three steps: take the target and null this.target, null every activity field set
   * in the constructor, then detach and drop each of the 23 listeners.
   */
  @Override
  public void unbind() {
    WifiLcpAddCountdownActivity target = this.target;
    // Because this.target is nulled right after this check, a second unbind throws here instead of
    // calling setOnClickListener on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields read as null until a new binding is
    // created, so the activity must not touch them once unbind has run.
    target.titleBtnRight = null;
    target.tpTime = null;
    target.imgOpen = null;
    target.imgClose = null;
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
    target.imgOnces = null;
    target.imgRepeat = null;
    target.layoutSelectCycle = null;
    target.rbLight1 = null;
    target.rbLight2 = null;
    target.rbLight3 = null;
    target.rgSelectRoute = null;

    // Each listener captures target, so leaving it on a view would keep the activity reachable
    // through that view. Clearing it before dropping the field removes that reference.
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
    imgOpenView.setOnClickListener(null);
    imgOpenView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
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
    imgOncesView.setOnClickListener(null);
    imgOncesView = null;
    imgRepeatView.setOnClickListener(null);
    imgRepeatView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvOnceView.setOnClickListener(null);
    tvOnceView = null;
    tvRepeatView.setOnClickListener(null);
    tvRepeatView = null;
  }
}
