/*
 * Binds the light image selection screen's views into WifiLcpImgSelectActivity and sends the
 * screen's taps to its onViewClicked(View). In the constructor, some views are only stored in
 * activity fields, the six light rows are stored and also made clickable, and the six switch
 * images are only made clickable. The binding keeps each clickable view so that unbind() can
 * remove its listener. Every listener forwards the tapped view to one handler. unbind() undoes the
 * fields and the listeners in a single pass and fails if called again.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiLcpImgSelectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here means this binding has already been released.
   */
  private WifiLcpImgSelectActivity target;

  /**
   * Each View field holds a view that got a click listener. The six switch-image fields exist only
   * for detaching, because the activity receives no field for those views.
   */
  private View titleBtnRightView;

  private View layoutLight1View;

  private View layoutLight2View;

  private View layoutLight3View;

  private View layoutLight4View;

  private View layoutLight5View;

  private View layoutLight6View;

  private View imgLightSwitch1View;

  private View imgLightSwitch2View;

  private View imgLightSwitch3View;

  private View imgLightSwitch4View;

  private View imgLightSwitch5View;

  private View imgLightSwitch6View;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run, or
   * the first required lookup throws.
   */
  public WifiLcpImgSelectActivity_ViewBinding(WifiLcpImgSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiLcpImgSelectActivity_ViewBinding(final WifiLcpImgSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a Button makes the lookup throw IllegalStateException
    // with the quoted description.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables, then forwards
    // the clicked view to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group, images and route layouts are stored in fields only, with no listener.
    target.rgSelectRoute = Utils.findRequiredViewAsType(source, R.id.rg_select_route, "field 'rgSelectRoute'", RadioGroup.class);
    target.imgLight1 = Utils.findRequiredViewAsType(source, R.id.img_light1, "field 'imgLight1'", ImageView.class);
    target.imgLight2 = Utils.findRequiredViewAsType(source, R.id.img_light2, "field 'imgLight2'", ImageView.class);
    target.layoutRbLight2 = Utils.findRequiredViewAsType(source, R.id.layout_rb_light2, "field 'layoutRbLight2'", LinearLayout.class);
    target.imgLight3 = Utils.findRequiredViewAsType(source, R.id.img_light3, "field 'imgLight3'", ImageView.class);
    target.layoutRbLight3 = Utils.findRequiredViewAsType(source, R.id.layout_rb_light3, "field 'layoutRbLight3'", LinearLayout.class);
    // Each of the six light rows is both stored and clickable. All six forward to the same
    // onViewClicked, so the handler must distinguish rows by the view it is given.
    view = Utils.findRequiredView(source, R.id.layout_light1, "field 'layoutLight1' and method 'onViewClicked'");
    target.layoutLight1 = Utils.castView(view, R.id.layout_light1, "field 'layoutLight1'", LinearLayout.class);
    layoutLight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light2, "field 'layoutLight2' and method 'onViewClicked'");
    target.layoutLight2 = Utils.castView(view, R.id.layout_light2, "field 'layoutLight2'", LinearLayout.class);
    layoutLight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light3, "field 'layoutLight3' and method 'onViewClicked'");
    target.layoutLight3 = Utils.castView(view, R.id.layout_light3, "field 'layoutLight3'", LinearLayout.class);
    layoutLight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light4, "field 'layoutLight4' and method 'onViewClicked'");
    target.layoutLight4 = Utils.castView(view, R.id.layout_light4, "field 'layoutLight4'", LinearLayout.class);
    layoutLight4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light5, "field 'layoutLight5' and method 'onViewClicked'");
    target.layoutLight5 = Utils.castView(view, R.id.layout_light5, "field 'layoutLight5'", LinearLayout.class);
    layoutLight5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light6, "field 'layoutLight6' and method 'onViewClicked'");
    target.layoutLight6 = Utils.castView(view, R.id.layout_light6, "field 'layoutLight6'", LinearLayout.class);
    layoutLight6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three radio buttons are field-only bindings.
    target.rbLight1 = Utils.findRequiredViewAsType(source, R.id.rb_light1, "field 'rbLight1'", RadioButton.class);
    target.rbLight2 = Utils.findRequiredViewAsType(source, R.id.rb_light2, "field 'rbLight2'", RadioButton.class);
    target.rbLight3 = Utils.findRequiredViewAsType(source, R.id.rb_light3, "field 'rbLight3'", RadioButton.class);
    // The six switch images receive a listener but no activity field; the view is kept here so
    // unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.img_light_switch1, "method 'onViewClicked'");
    imgLightSwitch1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_light_switch2, "method 'onViewClicked'");
    imgLightSwitch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_light_switch3, "method 'onViewClicked'");
    imgLightSwitch3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_light_switch4, "method 'onViewClicked'");
    imgLightSwitch4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_light_switch5, "method 'onViewClicked'");
    imgLightSwitch5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_light_switch6, "method 'onViewClicked'");
    imgLightSwitch6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else, so a second
    // unbind() throws instead of running on already-cleared state.
    WifiLcpImgSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned on the activity.
    target.titleBtnRight = null;
    target.rgSelectRoute = null;
    target.imgLight1 = null;
    target.imgLight2 = null;
    target.layoutRbLight2 = null;
    target.imgLight3 = null;
    target.layoutRbLight3 = null;
    target.layoutLight1 = null;
    target.layoutLight2 = null;
    target.layoutLight3 = null;
    target.layoutLight4 = null;
    target.layoutLight5 = null;
    target.layoutLight6 = null;
    target.rbLight1 = null;
    target.rbLight2 = null;
    target.rbLight3 = null;

    // Removes all thirteen listeners, each of which holds the activity, and drops this binding's
    // references to their views.
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
    layoutLight1View.setOnClickListener(null);
    layoutLight1View = null;
    layoutLight2View.setOnClickListener(null);
    layoutLight2View = null;
    layoutLight3View.setOnClickListener(null);
    layoutLight3View = null;
    layoutLight4View.setOnClickListener(null);
    layoutLight4View = null;
    layoutLight5View.setOnClickListener(null);
    layoutLight5View = null;
    layoutLight6View.setOnClickListener(null);
    layoutLight6View = null;
    imgLightSwitch1View.setOnClickListener(null);
    imgLightSwitch1View = null;
    imgLightSwitch2View.setOnClickListener(null);
    imgLightSwitch2View = null;
    imgLightSwitch3View.setOnClickListener(null);
    imgLightSwitch3View = null;
    imgLightSwitch4View.setOnClickListener(null);
    imgLightSwitch4View = null;
    imgLightSwitch5View.setOnClickListener(null);
    imgLightSwitch5View = null;
    imgLightSwitch6View.setOnClickListener(null);
    imgLightSwitch6View = null;
  }
}
