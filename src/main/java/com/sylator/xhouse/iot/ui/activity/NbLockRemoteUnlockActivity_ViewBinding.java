/*
 * Binds NbLockRemoteUnlockActivity's status text, process layout and background image into its
 * fields. It wires btn_unlocked to the no-argument onViewClicked() through a debouncing listener,
 * so rapid repeated taps produce a single call.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class NbLockRemoteUnlockActivity_ViewBinding implements Unbinder {
  private NbLockRemoteUnlockActivity target;

  private View btnUnlockedView;

  public NbLockRemoteUnlockActivity_ViewBinding(NbLockRemoteUnlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if its id is missing or the view has the wrong type,
   * so a layout lacking any of these four views fails at bind time.
   */
  public NbLockRemoteUnlockActivity_ViewBinding(final NbLockRemoteUnlockActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvActionStatus = Utils.findRequiredViewAsType(source, R.id.tv_action_status, "field 'tvActionStatus'", TextView.class);
    target.layoutProcess = Utils.findRequiredViewAsType(source, R.id.layout_process, "field 'layoutProcess'", LinearLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_unlocked, "method 'onViewClicked'");
    btnUnlockedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the method null the binder's reference before
    // clearing the activity's fields; a second unbind() then sees null and throws.
    NbLockRemoteUnlockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionStatus = null;
    target.layoutProcess = null;
    target.imgBg = null;

    btnUnlockedView.setOnClickListener(null);
    btnUnlockedView = null;
  }
}
