/*
 * Binds WifiSocketDetailActivity's layout views into the activity's fields and sends clicks on
 * seven of them through debouncing listeners to target.onViewClicked. The constructor finds each
 * id under the source root, casts it to the field's type, and keeps every clickable view in a
 * private field. unbind clears the activity's fields first and then detaches those listeners. It
 * may run once; a second call throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiSocketDetailActivity_ViewBinding implements Unbinder {
  private WifiSocketDetailActivity target;

  /**
   * These private copies of the clickable views are read only by unbind, to remove their listeners
   * after the activity's fields are nulled.
   */
  private View titleImgbtnRightView;

  private View imgbtnPowerView;

  private View imgbtnLocksView;

  private View imgbtnElectricityView;

  private View imgbtnTimerView;

  private View imgbtnCountdownView;

  private View imgBtnCameraView;

  public WifiSocketDetailActivity_ViewBinding(WifiSocketDetailActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws on a missing id or a mismatched type. Fields bound before the
   * failure stay set.
   */
  public WifiSocketDetailActivity_ViewBinding(final WifiSocketDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every clickable view here forwards to the same onViewClicked, which has to branch on v's id
    // to know which button was pressed.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_power, "field 'imgbtnPower' and method 'onViewClicked'");
    target.imgbtnPower = Utils.castView(view, R.id.imgbtn_power, "field 'imgbtnPower'", ImageButton.class);
    imgbtnPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_locks, "field 'imgbtnLocks' and method 'onViewClicked'");
    target.imgbtnLocks = Utils.castView(view, R.id.imgbtn_locks, "field 'imgbtnLocks'", ImageButton.class);
    imgbtnLocksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_electricity, "field 'imgbtnElectricity' and method 'onViewClicked'");
    target.imgbtnElectricity = Utils.castView(view, R.id.imgbtn_electricity, "field 'imgbtnElectricity'", ImageButton.class);
    imgbtnElectricityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binding is by the id R.id.imgbtn_timing, whose name differs from the field imgbtnTimer. The
    // cast check and the id seen in onViewClicked both come from that id.
    view = Utils.findRequiredView(source, R.id.imgbtn_timing, "field 'imgbtnTimer' and method 'onViewClicked'");
    target.imgbtnTimer = Utils.castView(view, R.id.imgbtn_timing, "field 'imgbtnTimer'", ImageButton.class);
    imgbtnTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_countdown, "field 'imgbtnCountdown' and method 'onViewClicked'");
    target.imgbtnCountdown = Utils.castView(view, R.id.imgbtn_countdown, "field 'imgbtnCountdown'", ImageButton.class);
    imgbtnCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The status and timer text views are display-only: they are found and cast, with no listener
    // to remove later.
    target.tvSocketStauts = Utils.findRequiredViewAsType(source, R.id.tv_socket_stauts, "field 'tvSocketStauts'", TextView.class);
    target.tvTimerMsg = Utils.findRequiredViewAsType(source, R.id.tv_timer_msg, "field 'tvTimerMsg'", TextView.class);
    target.tvTimingQuantity = Utils.findRequiredViewAsType(source, R.id.tv_timing_quantity, "field 'tvTimingQuantity'", TextView.class);
    // The imgBtnCamera field is typed LinearLayout, so the ll_btn_camera element must be a
    // LinearLayout or castView throws.
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    imgBtnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutElectricty = Utils.findRequiredViewAsType(source, R.id.layout_electricty, "field 'layoutElectricty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WifiSocketDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast instead of acting on
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgbtnRight = null;
    target.imgbtnPower = null;
    target.imgbtnLocks = null;
    target.imgbtnElectricity = null;
    target.imgbtnTimer = null;
    target.imgbtnCountdown = null;
    target.tvSocketStauts = null;
    target.tvTimerMsg = null;
    target.tvTimingQuantity = null;
    target.imgBtnCamera = null;
    target.layoutElectricty = null;

    // Detaching listeners releases the anonymous listeners that hold target, so the view tree
    // stops keeping the activity reachable through them.
    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
    imgbtnPowerView.setOnClickListener(null);
    imgbtnPowerView = null;
    imgbtnLocksView.setOnClickListener(null);
    imgbtnLocksView = null;
    imgbtnElectricityView.setOnClickListener(null);
    imgbtnElectricityView = null;
    imgbtnTimerView.setOnClickListener(null);
    imgbtnTimerView = null;
    imgbtnCountdownView.setOnClickListener(null);
    imgbtnCountdownView = null;
    imgBtnCameraView.setOnClickListener(null);
    imgBtnCameraView = null;
  }
}
