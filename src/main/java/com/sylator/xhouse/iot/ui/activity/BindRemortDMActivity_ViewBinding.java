/*
 * Binds BindRemortDMActivity's remote list and confirm button to its fields, and sends a debounced
 * tap on the button to the activity's no-argument onViewClicked. unbind undoes each step, and it
 * may run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class BindRemortDMActivity_ViewBinding implements Unbinder {
  private BindRemortDMActivity target;

  private View btnSelectOkClickView;

  /**
   * Looks the views up under the window's decor view, so call this only after the activity's
   * content view is set; otherwise the required lookups throw.
   */
  public BindRemortDMActivity_ViewBinding(BindRemortDMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindRemortDMActivity_ViewBinding(final BindRemortDMActivity target, View source) {
    this.target = target;

    View view;
    target.rvRemoteList = Utils.findRequiredViewAsType(source, R.id.rv_remote_list, "field 'rvRemoteList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_ok, "field 'btnSelectOk' and method 'onViewClicked'");
    target.btnSelectOk = Utils.castView(view, R.id.btn_select_ok, "field 'btnSelectOk'", Button.class);
    btnSelectOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindRemortDMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRemoteList = null;
    target.btnSelectOk = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity.
    btnSelectOkClickView.setOnClickListener(null);
    btnSelectOkClickView = null;
  }
}
