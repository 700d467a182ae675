/*
 * Binds NbDeviceSyncListActivity's RecyclerView and the sync-log button's debounced click, and
 * undoes both in unbind.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class NbDeviceSyncListActivity_ViewBinding implements Unbinder {
  private NbDeviceSyncListActivity target;

  private View btnSycnLogView;

  public NbDeviceSyncListActivity_ViewBinding(NbDeviceSyncListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NbDeviceSyncListActivity_ViewBinding(final NbDeviceSyncListActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup requires the androidx RecyclerView class; a missing id or another type
    // throws with the field name in the message.
    target.recyclerNbSycnList = Utils.findRequiredViewAsType(source, R.id.recycler_nb_sycn_list, "field 'recyclerNbSycnList'", RecyclerView.class);
    // Clicks go to the no-argument onViewClicked. That works because only this one view is wired,
    // so the activity never needs to know which view fired.
    view = Utils.findRequiredView(source, R.id.btn_sycn_log, "method 'onViewClicked'");
    btnSycnLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Once target is null, any repeat call throws.
    NbDeviceSyncListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNbSycnList = null;

    btnSycnLogView.setOnClickListener(null);
    btnSycnLogView = null;
  }
}
