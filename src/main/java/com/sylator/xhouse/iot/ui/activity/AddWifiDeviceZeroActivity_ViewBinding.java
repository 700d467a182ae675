/*
 * Binds AddWifiDeviceZeroActivity's background image, message text and two buttons to its fields.
 * A tap on the title's right button calls onViewClicked(), and a tap on the next button calls
 * onClick(). unbind may run once; it clears the four fields and both listeners.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddWifiDeviceZeroActivity_ViewBinding implements Unbinder {
  private AddWifiDeviceZeroActivity target;

  private View view7f090829;

  private View view7f0900b6;

  /**
   * Uses the window's decor view as the root, so it works only after the activity's content view
   * is set.
   */
  public AddWifiDeviceZeroActivity_ViewBinding(AddWifiDeviceZeroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiDeviceZeroActivity_ViewBinding(final AddWifiDeviceZeroActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgFirstBg = Utils.findRequiredViewAsType(source, R.id.img_first_bg, "field 'imgFirstBg'", ImageView.class);
    target.tvFirstMsg = Utils.findRequiredViewAsType(source, R.id.tv_first_msg, "field 'tvFirstMsg'", TextView.class);
    // Throws if the view is missing or is not a Button; the description names the field and the
    // method to make the failure clear.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    view7f090829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_first_next, "field 'btnFirstNext' and method 'onClick'");
    target.btnFirstNext = Utils.castView(view, R.id.btn_first_next, "field 'btnFirstNext'", Button.class);
    view7f0900b6 = view;
    // The debouncing listener keeps a rapid double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddWifiDeviceZeroActivity target = this.target;
    // Once target is null, any further unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFirstBg = null;
    target.tvFirstMsg = null;
    target.titleBtnRight = null;
    target.btnFirstNext = null;

    view7f090829.setOnClickListener(null);
    view7f090829 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
  }
}
