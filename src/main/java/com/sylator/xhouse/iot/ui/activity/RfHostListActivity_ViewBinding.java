/*
 * Binds the RF host list screen's recycler view and confirm button to its activity and sends
 * confirm clicks to the no-argument onViewClicked(); unbind reverses both.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RfHostListActivity_ViewBinding implements Unbinder {
  private RfHostListActivity target;

  private View btnAddOkView;

  public RfHostListActivity_ViewBinding(RfHostListActivity target) {
    // Looks up views under the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RfHostListActivity_ViewBinding(final RfHostListActivity target, View source) {
    this.target = target;

    View view;
    target.recycleRfList = Utils.findRequiredViewAsType(source, R.id.recycle_rf_list, "field 'recycleRfList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_ok, "field 'btnAddOk' and method 'onViewClicked'");
    target.btnAddOk = Utils.castView(view, R.id.btn_add_ok, "field 'btnAddOk'", Button.class);
    btnAddOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; this button is the only view bound to a handler here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RfHostListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.recycleRfList = null;
    target.btnAddOk = null;

    // The listener captures the activity, so removing it keeps the button from holding a reference
    // to the activity.
    btnAddOkView.setOnClickListener(null);
    btnAddOkView = null;
  }
}
