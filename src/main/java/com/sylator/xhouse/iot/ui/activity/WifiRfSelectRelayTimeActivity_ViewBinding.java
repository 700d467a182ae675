/*
 * Binds five views of WifiRfSelectRelayTimeActivity's layout into its fields and forwards clicks
 * on the right-hand title button to the activity's no-argument onViewClicked(). unbind reverses
 * both, and may be called only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiRfSelectRelayTimeActivity_ViewBinding implements Unbinder {
  private WifiRfSelectRelayTimeActivity target;

  /**
   * Keeps the title button's raw view so unbind can remove its listener. It is the only view here
   * that gets one.
   */
  private View titleBtnRightClickView;

  /**
   * Looks the ids up under the window's decor view, so the activity's content view must already be
   * set.
   */
  public WifiRfSelectRelayTimeActivity_ViewBinding(WifiRfSelectRelayTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiRfSelectRelayTimeActivity_ViewBinding(final WifiRfSelectRelayTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup with a type check and throws if the view is
    // missing or has another type. It is used for the four views that need no listener.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    // Found with findRequiredView and cast separately, because the uncast view is also kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Takes no argument, so the handler serves this button alone. The debouncing listener
        // drops rapid repeat taps.
        target.onViewClicked();
      }
    });
    target.edtRelayTime = Utils.findRequiredViewAsType(source, R.id.edt_relay_time, "field 'edtRelayTime'", EditText.class);
  }

  @Override
  public void unbind() {
    WifiRfSelectRelayTimeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnBack = null;
    target.titleTvText = null;
    target.titleImgbtnRight = null;
    target.titleBtnRight = null;
    target.edtRelayTime = null;

    // Detaches the listener, which captured the activity, and drops this binding's reference to
    // the button.
    titleBtnRightClickView.setOnClickListener(null);
    titleBtnRightClickView = null;
  }
}
