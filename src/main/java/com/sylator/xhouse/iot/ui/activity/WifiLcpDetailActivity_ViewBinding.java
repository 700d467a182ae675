/*
 * Binds the views of the light-panel detail screen to the activity's fields and routes the
 * screen's button clicks to the activity's onViewClicked(View). The constructor looks up each view
 * by id, stores it in the activity, and attaches a debouncing listener to the clickable ones. It
 * also keeps its own reference to every view that got a listener. unbind() later clears the
 * activity's fields and detaches those listeners. Binding must happen before the activity touches
 * these fields, and unbind() may run only once per binding.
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

public class WifiLcpDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, which is how a repeated
   * unbind() is detected.
   */
  private WifiLcpDetailActivity target;

  /**
   * Each View field here holds a view that received a click listener, so unbind() can detach it
   * later. The delay-off, timing and countdown views are kept only for that purpose, because the
   * activity has no field for them.
   */
  private View titleImgbtnRightView;

  private View imgbtnLight1View;

  private View imgbtnLight2View;

  private View imgbtnLight3View;

  private View imgBtnCameraView;

  private View imgbtnDelayOffView;

  private View imgbtnTimingView;

  private View imgbtnCountdownView;

  /**
   * Searches the window's decor view, so it must run after the activity's content view is set;
   * otherwise the required ids are absent and the lookup throws.
   */
  public WifiLcpDetailActivity_ViewBinding(WifiLcpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiLcpDetailActivity_ViewBinding(final WifiLcpDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // missing, and castView throws when the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // a fast double tap calls the handler once. Every listener in this class passes the clicked
    // view to the same onViewClicked, which must tell the buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_light1, "field 'imgbtnLight1' and method 'onViewClicked'");
    target.imgbtnLight1 = Utils.castView(view, R.id.imgbtn_light1, "field 'imgbtnLight1'", ImageButton.class);
    imgbtnLight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views and layouts are stored in fields only; they get no listener.
    target.tvTimeLight1 = Utils.findRequiredViewAsType(source, R.id.tv_time_light1, "field 'tvTimeLight1'", TextView.class);
    target.tvActionLight1 = Utils.findRequiredViewAsType(source, R.id.tv_action_light1, "field 'tvActionLight1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_light2, "field 'imgbtnLight2' and method 'onViewClicked'");
    target.imgbtnLight2 = Utils.castView(view, R.id.imgbtn_light2, "field 'imgbtnLight2'", ImageButton.class);
    imgbtnLight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeLight2 = Utils.findRequiredViewAsType(source, R.id.tv_time_light2, "field 'tvTimeLight2'", TextView.class);
    target.tvActionLight2 = Utils.findRequiredViewAsType(source, R.id.tv_action_light2, "field 'tvActionLight2'", TextView.class);
    target.layoutLight2 = Utils.findRequiredViewAsType(source, R.id.layout_light2, "field 'layoutLight2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_light3, "field 'imgbtnLight3' and method 'onViewClicked'");
    target.imgbtnLight3 = Utils.castView(view, R.id.imgbtn_light3, "field 'imgbtnLight3'", ImageButton.class);
    imgbtnLight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeLight3 = Utils.findRequiredViewAsType(source, R.id.tv_time_light3, "field 'tvTimeLight3'", TextView.class);
    target.tvActionLight3 = Utils.findRequiredViewAsType(source, R.id.tv_action_light3, "field 'tvActionLight3'", TextView.class);
    target.layoutLight3 = Utils.findRequiredViewAsType(source, R.id.layout_light3, "field 'layoutLight3'", LinearLayout.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    target.tvDelayQuantity = Utils.findRequiredViewAsType(source, R.id.tv_delay_quantity, "field 'tvDelayQuantity'", TextView.class);
    target.tvTimingQuantity = Utils.findRequiredViewAsType(source, R.id.tv_timing_quantity, "field 'tvTimingQuantity'", TextView.class);
    target.tvCountdownQuantity = Utils.findRequiredViewAsType(source, R.id.tv_countdown_quantity, "field 'tvCountdownQuantity'", TextView.class);
    // The camera control is found under ll_btn_camera and cast to LinearLayout, so that id must
    // sit on a LinearLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    imgBtnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delay-off, timing and countdown get a listener only, and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.imgbtn_delay_off, "method 'onViewClicked'");
    imgbtnDelayOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_timing, "method 'onViewClicked'");
    imgbtnTimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_countdown, "method 'onViewClicked'");
    imgbtnCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then cleared first, so a second call throws
    // IllegalStateException instead of working on null views.
    WifiLcpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field this binding set, so the activity no longer references these
    // views.
    target.titleImgbtnRight = null;
    target.imgbtnLight1 = null;
    target.tvTimeLight1 = null;
    target.tvActionLight1 = null;
    target.imgbtnLight2 = null;
    target.tvTimeLight2 = null;
    target.tvActionLight2 = null;
    target.layoutLight2 = null;
    target.imgbtnLight3 = null;
    target.tvTimeLight3 = null;
    target.tvActionLight3 = null;
    target.layoutLight3 = null;
    target.layoutBg = null;
    target.tvDelayQuantity = null;
    target.tvTimingQuantity = null;
    target.tvCountdownQuantity = null;
    target.imgBtnCamera = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which holds
    // the activity.
    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
    imgbtnLight1View.setOnClickListener(null);
    imgbtnLight1View = null;
    imgbtnLight2View.setOnClickListener(null);
    imgbtnLight2View = null;
    imgbtnLight3View.setOnClickListener(null);
    imgbtnLight3View = null;
    imgBtnCameraView.setOnClickListener(null);
    imgBtnCameraView = null;
    imgbtnDelayOffView.setOnClickListener(null);
    imgbtnDelayOffView = null;
    imgbtnTimingView.setOnClickListener(null);
    imgbtnTimingView = null;
    imgbtnCountdownView.setOnClickListener(null);
    imgbtnCountdownView = null;
  }
}
