/*
 * Binds NbDeviceSyncBootActivity's progress bar, status text, process layout and background image.
 * It also wires the sync button's debounced click to onViewClicked without passing the view, and
 * unbind undoes all of it.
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
import com.sylator.xhouse.iot.ui.views.SmoothRoundProgressBar;

public class NbDeviceSyncBootActivity_ViewBinding implements Unbinder {
  private NbDeviceSyncBootActivity target;

  private View btnSycnView;

  public NbDeviceSyncBootActivity_ViewBinding(NbDeviceSyncBootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NbDeviceSyncBootActivity_ViewBinding(final NbDeviceSyncBootActivity target, View source) {
    this.target = target;

    View view;
    // progressBar must be a SmoothRoundProgressBar, or the typed lookup throws with the field name
    // in its message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SmoothRoundProgressBar.class);
    target.tvActionStatus = Utils.findRequiredViewAsType(source, R.id.tv_action_status, "field 'tvActionStatus'", TextView.class);
    target.layoutProcess = Utils.findRequiredViewAsType(source, R.id.layout_process, "field 'layoutProcess'", LinearLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    // The sync button has no activity field; btnSycnView keeps it so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_sycn, "method 'onViewClicked'");
    btnSycnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target also serves as the bound flag: nulling it first makes a repeat unbind throw.
    NbDeviceSyncBootActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvActionStatus = null;
    target.layoutProcess = null;
    target.imgBg = null;

    btnSycnView.setOnClickListener(null);
    btnSycnView = null;
  }
}
