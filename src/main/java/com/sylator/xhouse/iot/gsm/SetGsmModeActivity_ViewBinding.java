/*
 * Connects SetGsmModeActivity's view fields to views in its layout and routes their clicks. The
 * title's right button calls the no-argument onViewClicked. The two row layouts call onViewClicked
 * with the clicked view, so one handler can tell them apart. The constructor looks up every view
 * from one root; unbind later clears those fields and detaches the three click listeners, and it
 * may run only once per binding.
 */
package com.sylator.xhouse.iot.gsm;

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

public class SetGsmModeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; it is set to null when unbound, which is how a
   * repeated unbind is detected.
   */
  private SetGsmModeActivity target;

  /**
   * The clickable views are held separately so unbind can remove their listeners.
   */
  private View titleBtnRightView;

  private View llDotView;

  private View llOffView;

  public SetGsmModeActivity_ViewBinding(SetGsmModeActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetGsmModeActivity_ViewBinding(final SetGsmModeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.radioDot = Utils.findRequiredViewAsType(source, R.id.radio_dot, "field 'radioDot'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_dot, "field 'llDot' and method 'onViewClicked'");
    target.llDot = Utils.castView(view, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
    llDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler tell ll_dot from ll_off by the view's id.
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
    SetGsmModeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // fields.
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

    // Removing each listener drops the reference that the anonymous listener holds to the
    // activity.
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
    llDotView.setOnClickListener(null);
    llDotView = null;
    llOffView.setOnClickListener(null);
    llOffView = null;
  }
}
