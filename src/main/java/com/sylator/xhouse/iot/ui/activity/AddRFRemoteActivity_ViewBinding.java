/*
 * Binds AddRFRemoteActivity's RecyclerView of remote types and its confirm button, and unbinds
 * them later. The confirm button is stored on the activity and also held here so its click
 * listener can be removed. Its clicks call the no-argument onViewClicked(), since it is the only
 * clickable view bound here. unbind clears target first, so a second call throws instead of
 * running twice.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddRFRemoteActivity_ViewBinding implements Unbinder {
  private AddRFRemoteActivity target;

  private View btnSelectRemoteTypeOkView;

  public AddRFRemoteActivity_ViewBinding(AddRFRemoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRFRemoteActivity_ViewBinding(final AddRFRemoteActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent from the layout or the view there is not a RecyclerView.
    target.recycleRfRemoteTypes = Utils.findRequiredViewAsType(source, R.id.recycle_rf_remote_types, "field 'recycleRfRemoteTypes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_remote_type_ok, "field 'btnSelectRemoteTypeOk' and method 'onViewClicked'");
    target.btnSelectRemoteTypeOk = Utils.castView(view, R.id.btn_select_remote_type_ok, "field 'btnSelectRemoteTypeOk'", Button.class);
    btnSelectRemoteTypeOkView = view;
    // Debounced, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddRFRemoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleRfRemoteTypes = null;
    target.btnSelectRemoteTypeOk = null;

    btnSelectRemoteTypeOkView.setOnClickListener(null);
    btnSelectRemoteTypeOkView = null;
  }
}
