/*
 * Binds BleParametersSetActivity's view fields to views found by resource id under a root view.
 * For 91 of those views it also routes clicks to the activity's single onViewClicked(View) handler
 * through ButterKnife's debouncing listener. The constructor runs once per binding: for each id it
 * looks up the view, casts it to the field's type and stores it on the activity, and for clickable
 * views it also keeps the view in a private field of its own and attaches a listener. unbind()
 * undoes this in two phases: it first nulls all 97 activity fields, then detaches every listener
 * and drops the private references. One instance binds one activity once, and calling unbind() a
 * second time throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

/**
 * Holds the bound activity plus one private reference per clickable view. The activity's own
 * fields can't serve unbind() here, because unbind() nulls them before it detaches the listeners;
 * these private copies are what it detaches from.
 */
public class BleParametersSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(). A null value is the only record
   * that the bindings were already released, and unbind() relies on it to refuse a second call.
   */
  private BleParametersSetActivity target;

  /**
   * Each view* field keeps the exact View that received a listener, one field per clickable id, 91
   * in all. Listener removal in unbind() goes through these fields, not the activity's, so it
   * doesn't depend on the activity field's declared type or on any later change to that field.
   */
  private View viewTitleBtnRight;

  /**
   * Most settings come as a tv/ll pair, a TextView and a LinearLayout, each with its own listener.
   * Both lead to the same handler, so the activity receives whichever of the two views was tapped,
   * never its partner.
   */
  private View viewTvHightspeedObstruction;

  private View viewLlHightspeedObstruction;

  private View viewTvLowspeed;

  private View viewLlLowspeed;

  private View viewTvHightspeed;

  private View viewLlHightspeed;

  private View viewTvHightspeedClose;

  private View viewLlHightspeedClose;

  private View viewTvHightspeedTime;

  private View viewLlHightspeedTime;

  private View viewTvOpendoorTime;

  private View viewLlOpendoorTime;

  private View viewTvClosedoorTime;

  private View viewLlClosedoorTime;

  private View viewTvClosedoorCountdown;

  private View viewLlClosedoorCountdown;

  private View viewTvLimitMode;

  private View viewLlLimitMode;

  private View viewTvRemoteMode;

  private View viewLlRemoteMode;

  private View viewTvAirMode;

  private View viewLlAirMode;

  private View viewTvPowerDirection;

  private View viewLlPowerDirection;

  private View viewTvLimitDirection;

  private View viewLlLimitDirection;

  /**
   * For the OneOpen pair the row is declared before the text view, the reverse of the pairs above.
   * The constructor binds and unbind() releases them in this same order; beyond which missing id
   * gets reported first, the order has no effect.
   */
  private View viewLlOneOpen;

  private View viewTvOneOpen;

  private View viewTvLowspeed1Obstruction;

  private View viewLlLowspeed1Obstruction;

  private View viewTvLowspeed2Obstruction;

  private View viewLlLowspeed2Obstruction;

  private View viewTvHighpeed1Obstruction;

  private View viewLlHighpeed1Obstruction;

  private View viewTvHighpeed2Obstruction;

  private View viewLlHighpeed2Obstruction;

  private View viewTvHightspeedTime1;

  private View viewLlHightspeedTime1;

  private View viewTvHightspeedTime2;

  private View viewLlHightspeedTime2;

  private View viewTvCardCloseTime;

  private View viewLlCardCloseTime;

  /**
   * The ...18 pair uses ids separate from the unsuffixed card close time pair, and each gets its
   * own required lookup. The layout must therefore contain all four ids, or the constructor
   * throws.
   */
  private View viewTvCardCloseTime18;

  private View viewLlCardCloseTime18;

  private View viewTvOpenDoorDelay;

  private View viewLlOpenDoorDelay;

  private View viewTvCloseDoorDelay;

  private View viewLlCloseDoorDelay;

  private View viewTvCloseDoorAuth;

  private View viewLlCloseDoorAuth;

  private View viewTvAlarmMode;

  private View viewLlAlarmMode;

  private View viewTvElectLockTime;

  private View viewLlElectLockTime;

  private View viewTvElectLockMode;

  private View viewLlElectLockMode;

  private View viewTvSidePort1;

  private View viewLlSidePort1;

  private View viewTvSidePort2;

  private View viewLlSidePort2;

  private View viewTvOpenSockTime;

  private View viewLlOpenSockTime;

  private View viewTvOneOpen1;

  private View viewLlOneOpen1;

  /**
   * viewTvAirMode1 and viewLlAirMode1 are declared apart, with the DoorNum pair between them. This
   * follows the order in which the constructor binds them.
   */
  private View viewTvAirMode1;

  private View viewLlDoorNum;

  private View viewTvDoorNum;

  private View viewLlAirMode1;

  private View viewTvSlowSpeed;

  private View viewLlLimit2Mode;

  private View viewTvLimit2Mode;

  private View viewLlSlowSpeed;

  /**
   * llEga14, llDeviceReset and llDeviceSycn are clickable rows with no clickable tv partner. Only
   * the row itself receives a listener.
   */
  private View viewLlEga14;

  private View viewLlDeviceReset;

  /**
   * Stored as a plain View, although the constructor casts the same view to RelativeLayout for the
   * activity field. The private copy only needs setOnClickListener, which every View has.
   */
  private View viewLlDeviceSycn;

  /**
   * tvSycn is clickable, while tvSycnAssistance, bound beside it, is not. That is why only tvSycn
   * has a field here.
   */
  private View viewTvSycn;

  /**
   * The ...17 set repeats the obstruction and time pairs with ids of its own. Like every other
   * clickable view, each needs its own listener cleared in unbind().
   */
  private View viewTvLowspeed1Obstruction17;

  private View viewLlLowspeed1Obstruction17;

  private View viewTvHighpeed1Obstruction17;

  private View viewLlHighpeed1Obstruction17;

  private View viewTvLowspeed2Obstruction17;

  private View viewLlLowspeed2Obstruction17;

  private View viewTvHighpeed2Obstruction17;

  private View viewLlHighpeed2Obstruction17;

  private View viewTvHightspeedTime117;

  private View viewLlHightspeedTime117;

  private View viewTvHightspeedTime217;

  private View viewLlHightspeedTime217;

  /**
   * The MotionSlow pair is the last one bound in the constructor and the last one released in
   * unbind().
   */
  private View viewTvMotionSlow;

  private View viewLlMotionSlow;

  /**
   * Binds against the activity's whole window. The layout must already be inflated, normally by
   * setContentView, before this runs, because every lookup below is required and throws if its id
   * isn't under the decor view.
   */
  public BleParametersSetActivity_ViewBinding(BleParametersSetActivity target) {
    // getDecorView() returns the window's top-level view, which contains the content view, so any
    // id inside the activity's layout can be reached from this root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search explicitly, so the binding can run against any view tree that holds
   * all the ids. target is final because the anonymous listeners below capture it. They keep that
   * reference to the activity until unbind() detaches them, regardless of this.target.
   */
  public BleParametersSetActivity_ViewBinding(final BleParametersSetActivity target, View source) {
    // Assigned before any lookup. If a lookup later throws, the constructor never completes and no
    // Unbinder is returned, but the fields bound so far stay set on the activity with their
    // listeners attached.
    this.target = target;

    // One local is reused for every clickable view. Each block assigns it, then copies it into the
    // activity field and the matching private field before the next block overwrites it.
    View view;
    // findRequiredView throws IllegalStateException when source has no view with this id. The
    // quoted text only feeds that message, naming the field and the handler so the failing binding
    // can be found.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view isn't a Button. For example, if the
    // layout turned title_btn_right into an ImageButton, which does not extend Button, binding
    // would fail here instead of at some later field access.
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    // Kept separately so that unbind() can remove the listener from this exact view after the
    // activity field has already been nulled.
    viewTitleBtnRight = view;
    // The debouncing listener lets a click through only when no earlier click is still waiting for
    // its flag to be reset on the main thread. That flag is shared by all such listeners, so two
    // taps on different rows before the reset runs deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class forwards to the same onViewClicked and passes the view that
        // was clicked. The handler therefore has to tell the 91 sources apart using only the view
        // it receives.
        target.onViewClicked(v);
      }
    });
    // titleBtnBack, title_tv_text, imgBtnCamera and titleImgbtnRight get no listener here, so they
    // need no private field and unbind() only nulls them on the activity. If they react to clicks,
    // this class does not wire it.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    // findRequiredViewAsType does the lookup and the cast in one call. It throws the same
    // IllegalStateException as the two-step form if the id is missing or the view isn't a
    // TextView.
    target.title_tv_text = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    // imgBtnCamera is bound to id ll_btn_camera and cast to LinearLayout. The activity field must
    // be declared as LinearLayout or a supertype of it; a mismatch fails at compile time, not at
    // run time.
    target.imgBtnCamera = Utils.findRequiredViewAsType(source, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    // First of the tv/ll pairs. The text view and its row have separate ids, each with its own
    // listener, and a tap on either one arrives at onViewClicked with that view.
    view = Utils.findRequiredView(source, R.id.tv_hightspeed_obstruction, "field 'tvHightspeedObstruction' and method 'onViewClicked'");
    target.tvHightspeedObstruction = Utils.castView(view, R.id.tv_hightspeed_obstruction, "field 'tvHightspeedObstruction'", TextView.class);
    viewTvHightspeedObstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The row gets a listener of its own instead of relying on the text view's. Whether a tap on
    // the row's area also reaches the text depends on the layout, which this class does not
    // control.
    view = Utils.findRequiredView(source, R.id.ll_hightspeed_obstruction, "field 'llHightspeedObstruction' and method 'onViewClicked'");
    target.llHightspeedObstruction = Utils.castView(view, R.id.ll_hightspeed_obstruction, "field 'llHightspeedObstruction'", LinearLayout.class);
    viewLlHightspeedObstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For example, tapping the view with id tv_lowspeed runs this listener's onClick. If no other
    // click is pending, that calls doClick and then target.onViewClicked with this TextView; a
    // second tap made before the reset is dropped.
    view = Utils.findRequiredView(source, R.id.tv_lowspeed, "field 'tvLowspeed' and method 'onViewClicked'");
    target.tvLowspeed = Utils.castView(view, R.id.tv_lowspeed, "field 'tvLowspeed'", TextView.class);
    viewTvLowspeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lowspeed, "field 'llLowspeed' and method 'onViewClicked'");
    target.llLowspeed = Utils.castView(view, R.id.ll_lowspeed, "field 'llLowspeed'", LinearLayout.class);
    viewLlLowspeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_hightspeed is a distinct id from tv_hightspeed_obstruction and tv_hightspeed_close.
    // Lookups match whole ids only, so similar prefixes never select each other's views.
    view = Utils.findRequiredView(source, R.id.tv_hightspeed, "field 'tvHightspeed' and method 'onViewClicked'");
    target.tvHightspeed = Utils.castView(view, R.id.tv_hightspeed, "field 'tvHightspeed'", TextView.class);
    viewTvHightspeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hightspeed, "field 'llHightspeed' and method 'onViewClicked'");
    target.llHightspeed = Utils.castView(view, R.id.ll_hightspeed, "field 'llHightspeed'", LinearLayout.class);
    viewLlHightspeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hightspeed_close, "field 'tvHightspeedClose' and method 'onViewClicked'");
    target.tvHightspeedClose = Utils.castView(view, R.id.tv_hightspeed_close, "field 'tvHightspeedClose'", TextView.class);
    viewTvHightspeedClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hightspeed_close, "field 'llHightspeedClose' and method 'onViewClicked'");
    target.llHightspeedClose = Utils.castView(view, R.id.ll_hightspeed_close, "field 'llHightspeedClose'", LinearLayout.class);
    viewLlHightspeedClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every clickable block repeats four steps: lookup, cast and store, keep the view, attach a
    // listener. Adding a setting means adding a block here, a private field above, a nulling line
    // in unbind() and a listener-clearing line there.
    view = Utils.findRequiredView(source, R.id.tv_hightspeed_time, "field 'tvHightspeedTime' and method 'onViewClicked'");
    target.tvHightspeedTime = Utils.castView(view, R.id.tv_hightspeed_time, "field 'tvHightspeedTime'", TextView.class);
    viewTvHightspeedTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hightspeed_time, "field 'llHightspeedTime' and method 'onViewClicked'");
    target.llHightspeedTime = Utils.castView(view, R.id.ll_hightspeed_time, "field 'llHightspeedTime'", LinearLayout.class);
    viewLlHightspeedTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opendoor_time, "field 'tvOpendoorTime' and method 'onViewClicked'");
    target.tvOpendoorTime = Utils.castView(view, R.id.tv_opendoor_time, "field 'tvOpendoorTime'", TextView.class);
    viewTvOpendoorTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opendoor_time, "field 'llOpendoorTime' and method 'onViewClicked'");
    target.llOpendoorTime = Utils.castView(view, R.id.ll_opendoor_time, "field 'llOpendoorTime'", LinearLayout.class);
    viewLlOpendoorTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_closedoor_time, "field 'tvClosedoorTime' and method 'onViewClicked'");
    target.tvClosedoorTime = Utils.castView(view, R.id.tv_closedoor_time, "field 'tvClosedoorTime'", TextView.class);
    viewTvClosedoorTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_closedoor_time, "field 'llClosedoorTime' and method 'onViewClicked'");
    target.llClosedoorTime = Utils.castView(view, R.id.ll_closedoor_time, "field 'llClosedoorTime'", LinearLayout.class);
    viewLlClosedoorTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binding order also decides error reporting. If several ids were missing, only the first one
    // in this sequence is reported, because the exception stops the constructor at that point.
    view = Utils.findRequiredView(source, R.id.tv_closedoor_countdown, "field 'tvClosedoorCountdown' and method 'onViewClicked'");
    target.tvClosedoorCountdown = Utils.castView(view, R.id.tv_closedoor_countdown, "field 'tvClosedoorCountdown'", TextView.class);
    viewTvClosedoorCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_closedoor_countdown, "field 'llClosedoorCountdown' and method 'onViewClicked'");
    target.llClosedoorCountdown = Utils.castView(view, R.id.ll_closedoor_countdown, "field 'llClosedoorCountdown'", LinearLayout.class);
    viewLlClosedoorCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_limit_mode, "field 'tvLimitMode' and method 'onViewClicked'");
    target.tvLimitMode = Utils.castView(view, R.id.tv_limit_mode, "field 'tvLimitMode'", TextView.class);
    viewTvLimitMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_limit_mode, "field 'llLimitMode' and method 'onViewClicked'");
    target.llLimitMode = Utils.castView(view, R.id.ll_limit_mode, "field 'llLimitMode'", LinearLayout.class);
    viewLlLimitMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Mode pairs such as LimitMode, RemoteMode and AirMode are bound exactly like the time pairs.
    // This class treats all kinds of setting the same and leaves their meaning to the handler.
    view = Utils.findRequiredView(source, R.id.tv_remote_mode, "field 'tvRemoteMode' and method 'onViewClicked'");
    target.tvRemoteMode = Utils.castView(view, R.id.tv_remote_mode, "field 'tvRemoteMode'", TextView.class);
    viewTvRemoteMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remote_mode, "field 'llRemoteMode' and method 'onViewClicked'");
    target.llRemoteMode = Utils.castView(view, R.id.ll_remote_mode, "field 'llRemoteMode'", LinearLayout.class);
    viewLlRemoteMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_air_mode, "field 'tvAirMode' and method 'onViewClicked'");
    target.tvAirMode = Utils.castView(view, R.id.tv_air_mode, "field 'tvAirMode'", TextView.class);
    viewTvAirMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_air_mode, "field 'llAirMode' and method 'onViewClicked'");
    target.llAirMode = Utils.castView(view, R.id.ll_air_mode, "field 'llAirMode'", LinearLayout.class);
    viewLlAirMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_direction, "field 'tvPowerDirection' and method 'onViewClicked'");
    target.tvPowerDirection = Utils.castView(view, R.id.tv_power_direction, "field 'tvPowerDirection'", TextView.class);
    viewTvPowerDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_power_direction, "field 'llPowerDirection' and method 'onViewClicked'");
    target.llPowerDirection = Utils.castView(view, R.id.ll_power_direction, "field 'llPowerDirection'", LinearLayout.class);
    viewLlPowerDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_limit_direction, "field 'tvLimitDirection' and method 'onViewClicked'");
    target.tvLimitDirection = Utils.castView(view, R.id.tv_limit_direction, "field 'tvLimitDirection'", TextView.class);
    viewTvLimitDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_limit_direction, "field 'llLimitDirection' and method 'onViewClicked'");
    target.llLimitDirection = Utils.castView(view, R.id.ll_limit_direction, "field 'llLimitDirection'", LinearLayout.class);
    viewLlLimitDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For the OneOpen pair the row is looked up before its text view, the reverse of the pairs
    // above. Both still use the same handler.
    view = Utils.findRequiredView(source, R.id.ll_one_open, "field 'llOneOpen' and method 'onViewClicked'");
    target.llOneOpen = Utils.castView(view, R.id.ll_one_open, "field 'llOneOpen'", LinearLayout.class);
    viewLlOneOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_open, "field 'tvOneOpen' and method 'onViewClicked'");
    target.tvOneOpen = Utils.castView(view, R.id.tv_one_open, "field 'tvOneOpen'", TextView.class);
    viewTvOneOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llEgb18 is bound without a listener and without a private field. It is not made clickable by
    // this class, and unbind() only nulls it.
    target.llEgb18 = Utils.findRequiredViewAsType(source, R.id.ll_egb18, "field 'llEgb18'", LinearLayout.class);
    // tvLowspeed1Obstruction through llHighpeed2Obstruction form four pairs with eight distinct
    // ids. The handler therefore sees four different text views and four different rows.
    view = Utils.findRequiredView(source, R.id.tv_lowspeed1_obstruction, "field 'tvLowspeed1Obstruction' and method 'onViewClicked'");
    target.tvLowspeed1Obstruction = Utils.castView(view, R.id.tv_lowspeed1_obstruction, "field 'tvLowspeed1Obstruction'", TextView.class);
    viewTvLowspeed1Obstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lowspeed1_obstruction, "field 'llLowspeed1Obstruction' and method 'onViewClicked'");
    target.llLowspeed1Obstruction = Utils.castView(view, R.id.ll_lowspeed1_obstruction, "field 'llLowspeed1Obstruction'", LinearLayout.class);
    viewLlLowspeed1Obstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lowspeed2_obstruction, "field 'tvLowspeed2Obstruction' and method 'onViewClicked'");
    target.tvLowspeed2Obstruction = Utils.castView(view, R.id.tv_lowspeed2_obstruction, "field 'tvLowspeed2Obstruction'", TextView.class);
    viewTvLowspeed2Obstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lowspeed2_obstruction, "field 'llLowspeed2Obstruction' and method 'onViewClicked'");
    target.llLowspeed2Obstruction = Utils.castView(view, R.id.ll_lowspeed2_obstruction, "field 'llLowspeed2Obstruction'", LinearLayout.class);
    viewLlLowspeed2Obstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highpeed1_obstruction, "field 'tvHighpeed1Obstruction' and method 'onViewClicked'");
    target.tvHighpeed1Obstruction = Utils.castView(view, R.id.tv_highpeed1_obstruction, "field 'tvHighpeed1Obstruction'", TextView.class);
    viewTvHighpeed1Obstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_highpeed1_obstruction, "field 'llHighpeed1Obstruction' and method 'onViewClicked'");
    target.llHighpeed1Obstruction = Utils.castView(view, R.id.ll_highpeed1_obstruction, "field 'llHighpeed1Obstruction'", LinearLayout.class);
    viewLlHighpeed1Obstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highpeed2_obstruction, "field 'tvHighpeed2Obstruction' and method 'onViewClicked'");
    target.tvHighpeed2Obstruction = Utils.castView(view, R.id.tv_highpeed2_obstruction, "field 'tvHighpeed2Obstruction'", TextView.class);
    viewTvHighpeed2Obstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_highpeed2_obstruction, "field 'llHighpeed2Obstruction' and method 'onViewClicked'");
    target.llHighpeed2Obstruction = Utils.castView(view, R.id.ll_highpeed2_obstruction, "field 'llHighpeed2Obstruction'", LinearLayout.class);
    viewLlHighpeed2Obstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvHightspeedTime1 and tvHightspeedTime2 are separate from tvHightspeedTime bound earlier.
    // All three pairs need their own ids present in the layout.
    view = Utils.findRequiredView(source, R.id.tv_hightspeed_time1, "field 'tvHightspeedTime1' and method 'onViewClicked'");
    target.tvHightspeedTime1 = Utils.castView(view, R.id.tv_hightspeed_time1, "field 'tvHightspeedTime1'", TextView.class);
    viewTvHightspeedTime1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hightspeed_time1, "field 'llHightspeedTime1' and method 'onViewClicked'");
    target.llHightspeedTime1 = Utils.castView(view, R.id.ll_hightspeed_time1, "field 'llHightspeedTime1'", LinearLayout.class);
    viewLlHightspeedTime1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hightspeed_time2, "field 'tvHightspeedTime2' and method 'onViewClicked'");
    target.tvHightspeedTime2 = Utils.castView(view, R.id.tv_hightspeed_time2, "field 'tvHightspeedTime2'", TextView.class);
    viewTvHightspeedTime2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hightspeed_time2, "field 'llHightspeedTime2' and method 'onViewClicked'");
    target.llHightspeedTime2 = Utils.castView(view, R.id.ll_hightspeed_time2, "field 'llHightspeedTime2'", LinearLayout.class);
    viewLlHightspeedTime2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_close_time, "field 'tvCardCloseTime' and method 'onViewClicked'");
    target.tvCardCloseTime = Utils.castView(view, R.id.tv_card_close_time, "field 'tvCardCloseTime'", TextView.class);
    viewTvCardCloseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_close_time, "field 'llCardCloseTime' and method 'onViewClicked'");
    target.llCardCloseTime = Utils.castView(view, R.id.ll_card_close_time, "field 'llCardCloseTime'", LinearLayout.class);
    viewLlCardCloseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_close_time18, "field 'tvCardCloseTime18' and method 'onViewClicked'");
    target.tvCardCloseTime18 = Utils.castView(view, R.id.tv_card_close_time18, "field 'tvCardCloseTime18'", TextView.class);
    viewTvCardCloseTime18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_close_time18, "field 'llCardCloseTime18' and method 'onViewClicked'");
    target.llCardCloseTime18 = Utils.castView(view, R.id.ll_card_close_time18, "field 'llCardCloseTime18'", LinearLayout.class);
    viewLlCardCloseTime18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here through the SidePort2 pair, every block follows the tv-then-ll order again.
    view = Utils.findRequiredView(source, R.id.tv_open_door_delay, "field 'tvOpenDoorDelay' and method 'onViewClicked'");
    target.tvOpenDoorDelay = Utils.castView(view, R.id.tv_open_door_delay, "field 'tvOpenDoorDelay'", TextView.class);
    viewTvOpenDoorDelay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_door_delay, "field 'llOpenDoorDelay' and method 'onViewClicked'");
    target.llOpenDoorDelay = Utils.castView(view, R.id.ll_open_door_delay, "field 'llOpenDoorDelay'", LinearLayout.class);
    viewLlOpenDoorDelay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_door_delay, "field 'tvCloseDoorDelay' and method 'onViewClicked'");
    target.tvCloseDoorDelay = Utils.castView(view, R.id.tv_close_door_delay, "field 'tvCloseDoorDelay'", TextView.class);
    viewTvCloseDoorDelay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close_door_delay, "field 'llCloseDoorDelay' and method 'onViewClicked'");
    target.llCloseDoorDelay = Utils.castView(view, R.id.ll_close_door_delay, "field 'llCloseDoorDelay'", LinearLayout.class);
    viewLlCloseDoorDelay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_door_auth, "field 'tvCloseDoorAuth' and method 'onViewClicked'");
    target.tvCloseDoorAuth = Utils.castView(view, R.id.tv_close_door_auth, "field 'tvCloseDoorAuth'", TextView.class);
    viewTvCloseDoorAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close_door_auth, "field 'llCloseDoorAuth' and method 'onViewClicked'");
    target.llCloseDoorAuth = Utils.castView(view, R.id.ll_close_door_auth, "field 'llCloseDoorAuth'", LinearLayout.class);
    viewLlCloseDoorAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_mode, "field 'tvAlarmMode' and method 'onViewClicked'");
    target.tvAlarmMode = Utils.castView(view, R.id.tv_alarm_mode, "field 'tvAlarmMode'", TextView.class);
    viewTvAlarmMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alarm_mode, "field 'llAlarmMode' and method 'onViewClicked'");
    target.llAlarmMode = Utils.castView(view, R.id.ll_alarm_mode, "field 'llAlarmMode'", LinearLayout.class);
    viewLlAlarmMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Class.cast accepts subclasses, so a layout that used a TextView subclass, such as a Button,
    // for this id would still pass the cast.
    view = Utils.findRequiredView(source, R.id.tv_elect_lock_time, "field 'tvElectLockTime' and method 'onViewClicked'");
    target.tvElectLockTime = Utils.castView(view, R.id.tv_elect_lock_time, "field 'tvElectLockTime'", TextView.class);
    viewTvElectLockTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_elect_lock_time, "field 'llElectLockTime' and method 'onViewClicked'");
    target.llElectLockTime = Utils.castView(view, R.id.ll_elect_lock_time, "field 'llElectLockTime'", LinearLayout.class);
    viewLlElectLockTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_elect_lock_mode, "field 'tvElectLockMode' and method 'onViewClicked'");
    target.tvElectLockMode = Utils.castView(view, R.id.tv_elect_lock_mode, "field 'tvElectLockMode'", TextView.class);
    viewTvElectLockMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_elect_lock_mode, "field 'llElectLockMode' and method 'onViewClicked'");
    target.llElectLockMode = Utils.castView(view, R.id.ll_elect_lock_mode, "field 'llElectLockMode'", LinearLayout.class);
    viewLlElectLockMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_side_port1 and tv_side_port2 differ only by id. If a layout reused one id for both, the
    // lookup would return the first match each time, and the same view would be bound to both
    // fields with the second listener replacing the first.
    view = Utils.findRequiredView(source, R.id.tv_side_port1, "field 'tvSidePort1' and method 'onViewClicked'");
    target.tvSidePort1 = Utils.castView(view, R.id.tv_side_port1, "field 'tvSidePort1'", TextView.class);
    viewTvSidePort1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_side_port1, "field 'llSidePort1' and method 'onViewClicked'");
    target.llSidePort1 = Utils.castView(view, R.id.ll_side_port1, "field 'llSidePort1'", LinearLayout.class);
    viewLlSidePort1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_side_port2, "field 'tvSidePort2' and method 'onViewClicked'");
    target.tvSidePort2 = Utils.castView(view, R.id.tv_side_port2, "field 'tvSidePort2'", TextView.class);
    viewTvSidePort2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_side_port2, "field 'llSidePort2' and method 'onViewClicked'");
    target.llSidePort2 = Utils.castView(view, R.id.ll_side_port2, "field 'llSidePort2'", LinearLayout.class);
    viewLlSidePort2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_sock_time, "field 'tvOpenSockTime' and method 'onViewClicked'");
    target.tvOpenSockTime = Utils.castView(view, R.id.tv_open_sock_time, "field 'tvOpenSockTime'", TextView.class);
    viewTvOpenSockTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_sock_time, "field 'llOpenSockTime' and method 'onViewClicked'");
    target.llOpenSockTime = Utils.castView(view, R.id.ll_open_sock_time, "field 'llOpenSockTime'", LinearLayout.class);
    viewLlOpenSockTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_open1, "field 'tvOneOpen1' and method 'onViewClicked'");
    target.tvOneOpen1 = Utils.castView(view, R.id.tv_one_open1, "field 'tvOneOpen1'", TextView.class);
    viewTvOneOpen1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one_open1, "field 'llOneOpen1' and method 'onViewClicked'");
    target.llOneOpen1 = Utils.castView(view, R.id.ll_one_open1, "field 'llOneOpen1'", LinearLayout.class);
    viewLlOneOpen1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvAirMode1 is bound here, but its row llAirMode1 comes after the DoorNum pair. The split
    // changes only the order of lookups and of error reports.
    view = Utils.findRequiredView(source, R.id.tv_air_mode1, "field 'tvAirMode1' and method 'onViewClicked'");
    target.tvAirMode1 = Utils.castView(view, R.id.tv_air_mode1, "field 'tvAirMode1'", TextView.class);
    viewTvAirMode1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The DoorNum ids are spelled ll_doorNum and tv_doorNum. R.id names are case-sensitive Java
    // identifiers, so the layout must use exactly this spelling.
    view = Utils.findRequiredView(source, R.id.ll_doorNum, "field 'llDoorNum' and method 'onViewClicked'");
    target.llDoorNum = Utils.castView(view, R.id.ll_doorNum, "field 'llDoorNum'", LinearLayout.class);
    viewLlDoorNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doorNum, "field 'tvDoorNum' and method 'onViewClicked'");
    target.tvDoorNum = Utils.castView(view, R.id.tv_doorNum, "field 'tvDoorNum'", TextView.class);
    viewTvDoorNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_air_mode1, "field 'llAirMode1' and method 'onViewClicked'");
    target.llAirMode1 = Utils.castView(view, R.id.ll_air_mode1, "field 'llAirMode1'", LinearLayout.class);
    viewLlAirMode1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSlowSpeed and llSlowSpeed are split by the Limit2Mode pair, with the row bound last of the
    // three blocks.
    view = Utils.findRequiredView(source, R.id.tv_slow_speed, "field 'tvSlowSpeed' and method 'onViewClicked'");
    target.tvSlowSpeed = Utils.castView(view, R.id.tv_slow_speed, "field 'tvSlowSpeed'", TextView.class);
    viewTvSlowSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llLimit2Mode is looked up before tvLimit2Mode, the same row-first order as the OneOpen pair.
    view = Utils.findRequiredView(source, R.id.ll_limit2_mode, "field 'llLimit2Mode' and method 'onViewClicked'");
    target.llLimit2Mode = Utils.castView(view, R.id.ll_limit2_mode, "field 'llLimit2Mode'", LinearLayout.class);
    viewLlLimit2Mode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_limit2_mode, "field 'tvLimit2Mode' and method 'onViewClicked'");
    target.tvLimit2Mode = Utils.castView(view, R.id.tv_limit2_mode, "field 'tvLimit2Mode'", TextView.class);
    viewTvLimit2Mode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slow_speed, "field 'llSlowSpeed' and method 'onViewClicked'");
    target.llSlowSpeed = Utils.castView(view, R.id.ll_slow_speed, "field 'llSlowSpeed'", LinearLayout.class);
    viewLlSlowSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llEga14 and llDeviceReset are rows with a listener but no paired text view bound in this
    // class.
    view = Utils.findRequiredView(source, R.id.ll_ega14, "field 'llEga14' and method 'onViewClicked'");
    target.llEga14 = Utils.castView(view, R.id.ll_ega14, "field 'llEga14'", LinearLayout.class);
    viewLlEga14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device_reset, "field 'llDeviceReset' and method 'onViewClicked'");
    target.llDeviceReset = Utils.castView(view, R.id.ll_device_reset, "field 'llDeviceReset'", LinearLayout.class);
    viewLlDeviceReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the other ll fields, this one is cast to RelativeLayout. Changing ll_device_sycn in
    // the layout to a LinearLayout would make castView throw, even though the field name begins
    // with ll.
    view = Utils.findRequiredView(source, R.id.ll_device_sycn, "field 'llDeviceSycn' and method 'onViewClicked'");
    target.llDeviceSycn = Utils.castView(view, R.id.ll_device_sycn, "field 'llDeviceSycn'", RelativeLayout.class);
    viewLlDeviceSycn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSycnAssistance gets no listener and no private field, so this class only assigns it and
    // later nulls it.
    target.tvSycnAssistance = Utils.findRequiredViewAsType(source, R.id.tv_sycn_assistance, "field 'tvSycnAssistance'", TextView.class);
    // tvSycn is clickable and dispatches with its own id, which is distinct from llDeviceSycn's.
    view = Utils.findRequiredView(source, R.id.tv_sycn, "field 'tvSycn' and method 'onViewClicked'");
    target.tvSycn = Utils.castView(view, R.id.tv_sycn, "field 'tvSycn'", TextView.class);
    viewTvSycn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ...17 pairs mirror the obstruction and time pairs bound earlier but use their own ids.
    // Each one needs its own entry in the layout and its own required lookup.
    view = Utils.findRequiredView(source, R.id.tv_lowspeed1_obstruction17, "field 'tvLowspeed1Obstruction17' and method 'onViewClicked'");
    target.tvLowspeed1Obstruction17 = Utils.castView(view, R.id.tv_lowspeed1_obstruction17, "field 'tvLowspeed1Obstruction17'", TextView.class);
    viewTvLowspeed1Obstruction17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lowspeed1_obstruction17, "field 'llLowspeed1Obstruction17' and method 'onViewClicked'");
    target.llLowspeed1Obstruction17 = Utils.castView(view, R.id.ll_lowspeed1_obstruction17, "field 'llLowspeed1Obstruction17'", LinearLayout.class);
    viewLlLowspeed1Obstruction17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highpeed1_obstruction17, "field 'tvHighpeed1Obstruction17' and method 'onViewClicked'");
    target.tvHighpeed1Obstruction17 = Utils.castView(view, R.id.tv_highpeed1_obstruction17, "field 'tvHighpeed1Obstruction17'", TextView.class);
    viewTvHighpeed1Obstruction17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_highpeed1_obstruction17, "field 'llHighpeed1Obstruction17' and method 'onViewClicked'");
    target.llHighpeed1Obstruction17 = Utils.castView(view, R.id.ll_highpeed1_obstruction17, "field 'llHighpeed1Obstruction17'", LinearLayout.class);
    viewLlHighpeed1Obstruction17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lowspeed2_obstruction17, "field 'tvLowspeed2Obstruction17' and method 'onViewClicked'");
    target.tvLowspeed2Obstruction17 = Utils.castView(view, R.id.tv_lowspeed2_obstruction17, "field 'tvLowspeed2Obstruction17'", TextView.class);
    viewTvLowspeed2Obstruction17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lowspeed2_obstruction17, "field 'llLowspeed2Obstruction17' and method 'onViewClicked'");
    target.llLowspeed2Obstruction17 = Utils.castView(view, R.id.ll_lowspeed2_obstruction17, "field 'llLowspeed2Obstruction17'", LinearLayout.class);
    viewLlLowspeed2Obstruction17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highpeed2_obstruction17, "field 'tvHighpeed2Obstruction17' and method 'onViewClicked'");
    target.tvHighpeed2Obstruction17 = Utils.castView(view, R.id.tv_highpeed2_obstruction17, "field 'tvHighpeed2Obstruction17'", TextView.class);
    viewTvHighpeed2Obstruction17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_highpeed2_obstruction17, "field 'llHighpeed2Obstruction17' and method 'onViewClicked'");
    target.llHighpeed2Obstruction17 = Utils.castView(view, R.id.ll_highpeed2_obstruction17, "field 'llHighpeed2Obstruction17'", LinearLayout.class);
    viewLlHighpeed2Obstruction17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvHightspeedTime117 and tvHightspeedTime217 are distinct from tvHightspeedTime1 and
    // tvHightspeedTime2. Each resolves to its own id.
    view = Utils.findRequiredView(source, R.id.tv_hightspeed_time117, "field 'tvHightspeedTime117' and method 'onViewClicked'");
    target.tvHightspeedTime117 = Utils.castView(view, R.id.tv_hightspeed_time117, "field 'tvHightspeedTime117'", TextView.class);
    viewTvHightspeedTime117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hightspeed_time117, "field 'llHightspeedTime117' and method 'onViewClicked'");
    target.llHightspeedTime117 = Utils.castView(view, R.id.ll_hightspeed_time117, "field 'llHightspeedTime117'", LinearLayout.class);
    viewLlHightspeedTime117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hightspeed_time217, "field 'tvHightspeedTime217' and method 'onViewClicked'");
    target.tvHightspeedTime217 = Utils.castView(view, R.id.tv_hightspeed_time217, "field 'tvHightspeedTime217'", TextView.class);
    viewTvHightspeedTime217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hightspeed_time217, "field 'llHightspeedTime217' and method 'onViewClicked'");
    target.llHightspeedTime217 = Utils.castView(view, R.id.ll_hightspeed_time217, "field 'llHightspeedTime217'", LinearLayout.class);
    viewLlHightspeedTime217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The MotionSlow pair is bound last. Once the listener below is attached the constructor
    // returns, and all 97 activity fields are then non-null, since every lookup either returns a
    // view or throws.
    view = Utils.findRequiredView(source, R.id.tv_motion_slow, "field 'tvMotionSlow' and method 'onViewClicked'");
    target.tvMotionSlow = Utils.castView(view, R.id.tv_motion_slow, "field 'tvMotionSlow'", TextView.class);
    viewTvMotionSlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_motion_slow, "field 'llMotionSlow' and method 'onViewClicked'");
    target.llMotionSlow = Utils.castView(view, R.id.ll_motion_slow, "field 'llMotionSlow'", LinearLayout.class);
    viewLlMotionSlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings. After it returns, the activity's bound fields are null and no view
   * keeps a listener from this class that reaches the activity. Call it once, when the views will
   * no longer be used; a method call on any bound field afterwards throws NullPointerException.
   */
  @Override
  public void unbind() {
    // Copies the field into a local that shadows it, so the nulling below still reaches the
    // activity after this.target is cleared two lines later.
    BleParametersSetActivity target = this.target;
    // A second unbind() finds null here and throws IllegalStateException instead of clearing
    // again. Without this check, a repeat call would reach setOnClickListener on a private field
    // that was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the binding counts as released even if a later line
    // throws.
    this.target = null;

    // Nulls all 97 activity fields in declaration order. This drops the activity's references to
    // its views but leaves the views' listeners in place; those still capture the activity until
    // the second phase below.
    target.titleBtnRight = null;
    target.titleBtnBack = null;
    // The activity field is named title_tv_text, and it is nulled under that name. Renaming it on
    // the activity means renaming it both in the constructor and here.
    target.title_tv_text = null;
    target.imgBtnCamera = null;
    target.titleImgbtnRight = null;
    target.tvHightspeedObstruction = null;
    target.llHightspeedObstruction = null;
    target.tvLowspeed = null;
    target.llLowspeed = null;
    target.tvHightspeed = null;
    target.llHightspeed = null;
    target.tvHightspeedClose = null;
    target.llHightspeedClose = null;
    target.tvHightspeedTime = null;
    target.llHightspeedTime = null;
    target.tvOpendoorTime = null;
    target.llOpendoorTime = null;
    target.tvClosedoorTime = null;
    target.llClosedoorTime = null;
    target.tvClosedoorCountdown = null;
    target.llClosedoorCountdown = null;
    target.tvLimitMode = null;
    target.llLimitMode = null;
    target.tvRemoteMode = null;
    target.llRemoteMode = null;
    target.tvAirMode = null;
    target.llAirMode = null;
    target.tvPowerDirection = null;
    target.llPowerDirection = null;
    target.tvLimitDirection = null;
    target.llLimitDirection = null;
    target.llOneOpen = null;
    target.tvOneOpen = null;
    // llEgb18 appears only in this phase, because it never got a listener or a private field. The
    // same holds for tvSycnAssistance further down.
    target.llEgb18 = null;
    target.tvLowspeed1Obstruction = null;
    target.llLowspeed1Obstruction = null;
    target.tvLowspeed2Obstruction = null;
    target.llLowspeed2Obstruction = null;
    target.tvHighpeed1Obstruction = null;
    target.llHighpeed1Obstruction = null;
    target.tvHighpeed2Obstruction = null;
    target.llHighpeed2Obstruction = null;
    target.tvHightspeedTime1 = null;
    target.llHightspeedTime1 = null;
    target.tvHightspeedTime2 = null;
    target.llHightspeedTime2 = null;
    target.tvCardCloseTime = null;
    target.llCardCloseTime = null;
    target.tvCardCloseTime18 = null;
    target.llCardCloseTime18 = null;
    target.tvOpenDoorDelay = null;
    target.llOpenDoorDelay = null;
    target.tvCloseDoorDelay = null;
    target.llCloseDoorDelay = null;
    target.tvCloseDoorAuth = null;
    target.llCloseDoorAuth = null;
    target.tvAlarmMode = null;
    target.llAlarmMode = null;
    target.tvElectLockTime = null;
    target.llElectLockTime = null;
    target.tvElectLockMode = null;
    target.llElectLockMode = null;
    target.tvSidePort1 = null;
    target.llSidePort1 = null;
    target.tvSidePort2 = null;
    target.llSidePort2 = null;
    target.tvOpenSockTime = null;
    target.llOpenSockTime = null;
    target.tvOneOpen1 = null;
    target.llOneOpen1 = null;
    target.tvAirMode1 = null;
    target.llDoorNum = null;
    target.tvDoorNum = null;
    target.llAirMode1 = null;
    target.tvSlowSpeed = null;
    target.llLimit2Mode = null;
    target.tvLimit2Mode = null;
    target.llSlowSpeed = null;
    target.llEga14 = null;
    target.llDeviceReset = null;
    target.llDeviceSycn = null;
    target.tvSycnAssistance = null;
    target.tvSycn = null;
    target.tvLowspeed1Obstruction17 = null;
    target.llLowspeed1Obstruction17 = null;
    target.tvHighpeed1Obstruction17 = null;
    target.llHighpeed1Obstruction17 = null;
    target.tvLowspeed2Obstruction17 = null;
    target.llLowspeed2Obstruction17 = null;
    target.tvHighpeed2Obstruction17 = null;
    target.llHighpeed2Obstruction17 = null;
    target.tvHightspeedTime117 = null;
    target.llHightspeedTime117 = null;
    target.tvHightspeedTime217 = null;
    target.llHightspeedTime217 = null;
    target.tvMotionSlow = null;
    // Last activity field. From here on, the work is on this object's own private fields.
    target.llMotionSlow = null;

    // Removing the listener matters because each anonymous listener holds the activity captured in
    // the constructor; while the view lives, that reference keeps the activity reachable. After
    // this, a tap on the view has no handler to reach.
    viewTitleBtnRight.setOnClickListener(null);
    // Dropping the private reference means this Unbinder no longer keeps the view reachable,
    // whatever its own lifetime.
    viewTitleBtnRight = null;
    // Each pair of lines here must match a block in the constructor. A view bound there but left
    // out here would keep its listener, and through it the activity, after unbind().
    viewTvHightspeedObstruction.setOnClickListener(null);
    viewTvHightspeedObstruction = null;
    viewLlHightspeedObstruction.setOnClickListener(null);
    viewLlHightspeedObstruction = null;
    viewTvLowspeed.setOnClickListener(null);
    viewTvLowspeed = null;
    viewLlLowspeed.setOnClickListener(null);
    viewLlLowspeed = null;
    viewTvHightspeed.setOnClickListener(null);
    viewTvHightspeed = null;
    viewLlHightspeed.setOnClickListener(null);
    viewLlHightspeed = null;
    viewTvHightspeedClose.setOnClickListener(null);
    viewTvHightspeedClose = null;
    viewLlHightspeedClose.setOnClickListener(null);
    viewLlHightspeedClose = null;
    viewTvHightspeedTime.setOnClickListener(null);
    viewTvHightspeedTime = null;
    viewLlHightspeedTime.setOnClickListener(null);
    viewLlHightspeedTime = null;
    viewTvOpendoorTime.setOnClickListener(null);
    viewTvOpendoorTime = null;
    viewLlOpendoorTime.setOnClickListener(null);
    viewLlOpendoorTime = null;
    viewTvClosedoorTime.setOnClickListener(null);
    viewTvClosedoorTime = null;
    viewLlClosedoorTime.setOnClickListener(null);
    viewLlClosedoorTime = null;
    viewTvClosedoorCountdown.setOnClickListener(null);
    viewTvClosedoorCountdown = null;
    viewLlClosedoorCountdown.setOnClickListener(null);
    viewLlClosedoorCountdown = null;
    viewTvLimitMode.setOnClickListener(null);
    viewTvLimitMode = null;
    viewLlLimitMode.setOnClickListener(null);
    viewLlLimitMode = null;
    viewTvRemoteMode.setOnClickListener(null);
    viewTvRemoteMode = null;
    viewLlRemoteMode.setOnClickListener(null);
    viewLlRemoteMode = null;
    viewTvAirMode.setOnClickListener(null);
    viewTvAirMode = null;
    viewLlAirMode.setOnClickListener(null);
    viewLlAirMode = null;
    viewTvPowerDirection.setOnClickListener(null);
    viewTvPowerDirection = null;
    viewLlPowerDirection.setOnClickListener(null);
    viewLlPowerDirection = null;
    viewTvLimitDirection.setOnClickListener(null);
    viewTvLimitDirection = null;
    viewLlLimitDirection.setOnClickListener(null);
    viewLlLimitDirection = null;
    // OneOpen is released row first, mirroring the order in which it was bound.
    viewLlOneOpen.setOnClickListener(null);
    viewLlOneOpen = null;
    viewTvOneOpen.setOnClickListener(null);
    viewTvOneOpen = null;
    viewTvLowspeed1Obstruction.setOnClickListener(null);
    viewTvLowspeed1Obstruction = null;
    viewLlLowspeed1Obstruction.setOnClickListener(null);
    viewLlLowspeed1Obstruction = null;
    viewTvLowspeed2Obstruction.setOnClickListener(null);
    viewTvLowspeed2Obstruction = null;
    viewLlLowspeed2Obstruction.setOnClickListener(null);
    viewLlLowspeed2Obstruction = null;
    viewTvHighpeed1Obstruction.setOnClickListener(null);
    viewTvHighpeed1Obstruction = null;
    viewLlHighpeed1Obstruction.setOnClickListener(null);
    viewLlHighpeed1Obstruction = null;
    viewTvHighpeed2Obstruction.setOnClickListener(null);
    viewTvHighpeed2Obstruction = null;
    viewLlHighpeed2Obstruction.setOnClickListener(null);
    viewLlHighpeed2Obstruction = null;
    viewTvHightspeedTime1.setOnClickListener(null);
    viewTvHightspeedTime1 = null;
    viewLlHightspeedTime1.setOnClickListener(null);
    viewLlHightspeedTime1 = null;
    viewTvHightspeedTime2.setOnClickListener(null);
    viewTvHightspeedTime2 = null;
    viewLlHightspeedTime2.setOnClickListener(null);
    viewLlHightspeedTime2 = null;
    viewTvCardCloseTime.setOnClickListener(null);
    viewTvCardCloseTime = null;
    viewLlCardCloseTime.setOnClickListener(null);
    viewLlCardCloseTime = null;
    viewTvCardCloseTime18.setOnClickListener(null);
    viewTvCardCloseTime18 = null;
    viewLlCardCloseTime18.setOnClickListener(null);
    viewLlCardCloseTime18 = null;
    viewTvOpenDoorDelay.setOnClickListener(null);
    viewTvOpenDoorDelay = null;
    viewLlOpenDoorDelay.setOnClickListener(null);
    viewLlOpenDoorDelay = null;
    viewTvCloseDoorDelay.setOnClickListener(null);
    viewTvCloseDoorDelay = null;
    viewLlCloseDoorDelay.setOnClickListener(null);
    viewLlCloseDoorDelay = null;
    viewTvCloseDoorAuth.setOnClickListener(null);
    viewTvCloseDoorAuth = null;
    viewLlCloseDoorAuth.setOnClickListener(null);
    viewLlCloseDoorAuth = null;
    viewTvAlarmMode.setOnClickListener(null);
    viewTvAlarmMode = null;
    viewLlAlarmMode.setOnClickListener(null);
    viewLlAlarmMode = null;
    viewTvElectLockTime.setOnClickListener(null);
    viewTvElectLockTime = null;
    viewLlElectLockTime.setOnClickListener(null);
    viewLlElectLockTime = null;
    viewTvElectLockMode.setOnClickListener(null);
    viewTvElectLockMode = null;
    viewLlElectLockMode.setOnClickListener(null);
    viewLlElectLockMode = null;
    viewTvSidePort1.setOnClickListener(null);
    viewTvSidePort1 = null;
    viewLlSidePort1.setOnClickListener(null);
    viewLlSidePort1 = null;
    viewTvSidePort2.setOnClickListener(null);
    viewTvSidePort2 = null;
    viewLlSidePort2.setOnClickListener(null);
    viewLlSidePort2 = null;
    viewTvOpenSockTime.setOnClickListener(null);
    viewTvOpenSockTime = null;
    viewLlOpenSockTime.setOnClickListener(null);
    viewLlOpenSockTime = null;
    viewTvOneOpen1.setOnClickListener(null);
    viewTvOneOpen1 = null;
    viewLlOneOpen1.setOnClickListener(null);
    viewLlOneOpen1 = null;
    // tvAirMode1's release is separated from llAirMode1's by the DoorNum pair, as in the
    // constructor.
    viewTvAirMode1.setOnClickListener(null);
    viewTvAirMode1 = null;
    viewLlDoorNum.setOnClickListener(null);
    viewLlDoorNum = null;
    viewTvDoorNum.setOnClickListener(null);
    viewTvDoorNum = null;
    viewLlAirMode1.setOnClickListener(null);
    viewLlAirMode1 = null;
    viewTvSlowSpeed.setOnClickListener(null);
    viewTvSlowSpeed = null;
    viewLlLimit2Mode.setOnClickListener(null);
    viewLlLimit2Mode = null;
    viewTvLimit2Mode.setOnClickListener(null);
    viewTvLimit2Mode = null;
    viewLlSlowSpeed.setOnClickListener(null);
    viewLlSlowSpeed = null;
    viewLlEga14.setOnClickListener(null);
    viewLlEga14 = null;
    viewLlDeviceReset.setOnClickListener(null);
    viewLlDeviceReset = null;
    // viewLlDeviceSycn is typed as View, so this line works regardless of the RelativeLayout cast
    // used for the activity field.
    viewLlDeviceSycn.setOnClickListener(null);
    viewLlDeviceSycn = null;
    viewTvSycn.setOnClickListener(null);
    viewTvSycn = null;
    viewTvLowspeed1Obstruction17.setOnClickListener(null);
    viewTvLowspeed1Obstruction17 = null;
    viewLlLowspeed1Obstruction17.setOnClickListener(null);
    viewLlLowspeed1Obstruction17 = null;
    viewTvHighpeed1Obstruction17.setOnClickListener(null);
    viewTvHighpeed1Obstruction17 = null;
    viewLlHighpeed1Obstruction17.setOnClickListener(null);
    viewLlHighpeed1Obstruction17 = null;
    viewTvLowspeed2Obstruction17.setOnClickListener(null);
    viewTvLowspeed2Obstruction17 = null;
    viewLlLowspeed2Obstruction17.setOnClickListener(null);
    viewLlLowspeed2Obstruction17 = null;
    viewTvHighpeed2Obstruction17.setOnClickListener(null);
    viewTvHighpeed2Obstruction17 = null;
    viewLlHighpeed2Obstruction17.setOnClickListener(null);
    viewLlHighpeed2Obstruction17 = null;
    viewTvHightspeedTime117.setOnClickListener(null);
    viewTvHightspeedTime117 = null;
    viewLlHightspeedTime117.setOnClickListener(null);
    viewLlHightspeedTime117 = null;
    viewTvHightspeedTime217.setOnClickListener(null);
    viewTvHightspeedTime217 = null;
    viewLlHightspeedTime217.setOnClickListener(null);
    viewLlHightspeedTime217 = null;
    viewTvMotionSlow.setOnClickListener(null);
    viewTvMotionSlow = null;
    viewLlMotionSlow.setOnClickListener(null);
    // Final release. After this the Unbinder holds no reference to the activity or to any of its
    // views, and binding again requires a new instance.
    viewLlMotionSlow = null;
  }
}
