/*
 * Binds NbLockInitActivity's status text, process layout and background image into its fields, and
 * routes debounced clicks on btn_init to the no-argument onViewClicked(); unbind() reverses this
 * and throws if run twice.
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

public class NbLockInitActivity_ViewBinding implements Unbinder {
  private NbLockInitActivity target;

  private View btnInitView;

  /**
   * Looks up views under the window's decor view, so setContentView must come first.
   */
  public NbLockInitActivity_ViewBinding(NbLockInitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NbLockInitActivity_ViewBinding(final NbLockInitActivity target, View source) {
    this.target = target;

    View view;
    target.tvActionStatus = Utils.findRequiredViewAsType(source, R.id.tv_action_status, "field 'tvActionStatus'", TextView.class);
    target.layoutProcess = Utils.findRequiredViewAsType(source, R.id.layout_process, "field 'layoutProcess'", LinearLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    // Only a listener is attached here, because the activity has no field for this button. The
    // handler takes no View, so it cannot tell callers apart if another view is ever wired to it.
    view = Utils.findRequiredView(source, R.id.btn_init, "method 'onViewClicked'");
    btnInitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NbLockInitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionStatus = null;
    target.layoutProcess = null;
    target.imgBg = null;

    btnInitView.setOnClickListener(null);
    btnInitView = null;
  }
}
