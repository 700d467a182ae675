/*
 * Binds ShareDeviceListActivity's RecyclerView and two buttons, found under a root view, into the
 * activity's fields. Clicks on both buttons go through debouncing listeners to its onViewClicked
 * method, which must branch on the view it receives. The two button views are also kept here, so
 * unbind can detach their listeners after clearing the activity's fields; unbind can run only
 * once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class ShareDeviceListActivity_ViewBinding implements Unbinder {
  private ShareDeviceListActivity target;

  private View btnSelectOkView;

  private View titleBtnRightView;

  public ShareDeviceListActivity_ViewBinding(ShareDeviceListActivity target) {
    // The decor view is the search root, so this must be called after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDeviceListActivity_ViewBinding(final ShareDeviceListActivity target, View source) {
    this.target = target;

    View view;
    // Bound only as a field; the list gets no click listener here, so unbind just nulls it.
    target.rvRemoteList = Utils.findRequiredViewAsType(source, R.id.rv_remote_list, "field 'rvRemoteList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_ok, "field 'btnSelectOk' and method 'onViewClicked'");
    target.btnSelectOk = Utils.castView(view, R.id.btn_select_ok, "field 'btnSelectOk'", Button.class);
    btnSelectOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDeviceListActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRemoteList = null;
    target.btnSelectOk = null;
    target.titleBtnRight = null;

    btnSelectOkView.setOnClickListener(null);
    btnSelectOkView = null;
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
  }
}
