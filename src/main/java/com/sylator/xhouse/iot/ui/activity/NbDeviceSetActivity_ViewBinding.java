/*
 * Binds NbDeviceSetActivity's fields and click handling to views found by id under a root view.
 * Nine views get a debounced listener that passes the clicked view to target.onViewClicked. Four
 * of those nine are also stored in activity fields, and all nine are kept in private references so
 * unbind can detach them. Five more views are bound to fields with no listener. unbind nulls the
 * activity fields, then removes every listener, and throws if called again.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class NbDeviceSetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is what the guard in unbind checks.
   */
  private NbDeviceSetActivity target;

  /**
   * These references are used only by unbind to detach listeners. Five of them (user list, share,
   * init and the two delete controls) have no activity field.
   */
  private View tvSetDeviceNameView;

  private View layoutSetNameView;

  private View layoutDeleteView;

  private View layoutBindCameraView;

  private View layoutUserListView;

  private View layoutShareView;

  private View layoutInitView;

  private View imgbtnDeleteView;

  private View btnDeleteView;

  /**
   * Searches the window's decor view, so the content view must already be set or the required
   * lookups throw.
   */
  public NbDeviceSetActivity_ViewBinding(NbDeviceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NbDeviceSetActivity_ViewBinding(final NbDeviceSetActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so the same view object fills the field and receives the listener;
    // the message names both uses for any thrown error.
    view = Utils.findRequiredView(source, R.id.tv_set_device_name, "field 'tvSetDeviceName' and method 'onViewClicked'");
    target.tvSetDeviceName = Utils.castView(view, R.id.tv_set_device_name, "field 'tvSetDeviceName'", TextView.class);
    tvSetDeviceNameView = view;
    // Every listener in this constructor calls the one onViewClicked(View), so the activity must
    // branch on the clicked view's id. Debouncing drops a repeat tap that comes before clicks are
    // re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_name, "field 'layoutSetName' and method 'onViewClicked'");
    target.layoutSetName = Utils.castView(view, R.id.layout_set_name, "field 'layoutSetName'", LinearLayout.class);
    layoutSetNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views must exist with the given types but get no click listener here.
    target.tvDeviceModel = Utils.findRequiredViewAsType(source, R.id.tv_device_model, "field 'tvDeviceModel'", TextView.class);
    target.layoutDeviceModel = Utils.findRequiredViewAsType(source, R.id.layout_device_model, "field 'layoutDeviceModel'", LinearLayout.class);
    target.tvLockId = Utils.findRequiredViewAsType(source, R.id.tv_lock_id, "field 'tvLockId'", TextView.class);
    target.layoutLockId = Utils.findRequiredViewAsType(source, R.id.layout_lock_id, "field 'layoutLockId'", LinearLayout.class);
    target.layoutPrimaryUser = Utils.findRequiredViewAsType(source, R.id.layout_primary_user, "field 'layoutPrimaryUser'", LinearLayout.class);
    // layoutDelete is cast to RelativeLayout, unlike the LinearLayout rows; castView throws if the
    // view has another type.
    view = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onViewClicked'");
    target.layoutDelete = Utils.castView(view, R.id.layout_delete, "field 'layoutDelete'", RelativeLayout.class);
    layoutDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bind_camera, "field 'layoutBindCamera' and method 'onViewClicked'");
    target.layoutBindCamera = Utils.castView(view, R.id.layout_bind_camera, "field 'layoutBindCamera'", LinearLayout.class);
    layoutBindCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining five views are bound only for clicks and are held only in private references.
    view = Utils.findRequiredView(source, R.id.layout_user_list, "method 'onViewClicked'");
    layoutUserListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'onViewClicked'");
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_init, "method 'onViewClicked'");
    layoutInitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_delete, "method 'onViewClicked'");
    imgbtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking target and nulling the field before any other work makes a repeat call throw rather
    // than touch released views.
    NbDeviceSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetDeviceName = null;
    target.layoutSetName = null;
    target.tvDeviceModel = null;
    target.layoutDeviceModel = null;
    target.tvLockId = null;
    target.layoutLockId = null;
    target.layoutPrimaryUser = null;
    target.layoutDelete = null;
    target.layoutBindCamera = null;

    // Listeners are removed through the private references, which also reach the five views that
    // have no activity field.
    tvSetDeviceNameView.setOnClickListener(null);
    tvSetDeviceNameView = null;
    layoutSetNameView.setOnClickListener(null);
    layoutSetNameView = null;
    layoutDeleteView.setOnClickListener(null);
    layoutDeleteView = null;
    layoutBindCameraView.setOnClickListener(null);
    layoutBindCameraView = null;
    layoutUserListView.setOnClickListener(null);
    layoutUserListView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutInitView.setOnClickListener(null);
    layoutInitView = null;
    imgbtnDeleteView.setOnClickListener(null);
    imgbtnDeleteView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
