/*
 * Binds the wifi mode selection screen's title bar and two option rows into
 * WifiModeSelectActivity. It also connects the row and title-button taps to the activity's
 * handlers through debouncing listeners. The clickable views are kept so that unbind() can clear
 * the activity's fields and detach those listeners exactly once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiModeSelectActivity_ViewBinding implements Unbinder {
  private WifiModeSelectActivity target;

  private View titleBtnRightView;

  private View llDotView;

  private View llOffView;

  /**
   * Looks views up under the window's decor view, which only works after the content view is set.
   */
  public WifiModeSelectActivity_ViewBinding(WifiModeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiModeSelectActivity_ViewBinding(final WifiModeSelectActivity target, View source) {
    this.target = target;

    View view;
    // The back button, title text and right image button are stored only, with no listener
    // attached here.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the row listeners, this one calls the no-argument onViewClicked, so the activity
        // needs both overloads. This tap never reaches the handler that takes a view.
        target.onViewClicked();
      }
    });
    target.radioDot = Utils.findRequiredViewAsType(source, R.id.radio_dot, "field 'radioDot'", RadioButton.class);
    // The two option rows each forward their view to onViewClicked(View), which must tell them
    // apart by that view.
    view = Utils.findRequiredView(source, R.id.ll_dot, "field 'llDot' and method 'onViewClicked'");
    target.llDot = Utils.castView(view, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
    llDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioLatch = Utils.findRequiredViewAsType(source, R.id.radio_latch, "field 'radioLatch'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_off, "field 'llOff' and method 'onViewClicked'");
    target.llOff = Utils.castView(view, R.id.ll_off, "field 'llOff'", LinearLayout.class);
    llOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the target first makes a repeated unbind() throw IllegalStateException.
    WifiModeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnBack = null;
    target.titleTvText = null;
    target.titleImgbtnRight = null;
    target.titleBtnRight = null;
    target.radioDot = null;
    target.llDot = null;
    target.radioLatch = null;
    target.llOff = null;

    // Detaches the three listeners so the views stop referencing the activity through them.
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
    llDotView.setOnClickListener(null);
    llDotView = null;
    llOffView.setOnClickListener(null);
    llOffView = null;
  }
}
