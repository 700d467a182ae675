/*
 * Wires up the firmware update screen by finding its labels, layouts and icons under a root view
 * and assigning them to the activity. It also connects two tappable views: the update label goes
 * to onViewClicked and the notify icon goes to onViewClickedRemind. Neither handler takes an
 * argument, so each view needs its own listener. unbind reverses this work by nulling every
 * activity field and removing both listeners, and it throws if called a second time.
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

public class FirmwareUpdatesActivity_ViewBinding implements Unbinder {
  private FirmwareUpdatesActivity target;

  private View view7f090a6d;

  private View view7f090375;

  public FirmwareUpdatesActivity_ViewBinding(FirmwareUpdatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirmwareUpdatesActivity_ViewBinding(final FirmwareUpdatesActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source. It is found once as a plain View and then cast
    // to TextView for the field, while the uncast reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, so a change to this view's type in the layout
    // fails here at bind time rather than later.
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    view7f090a6d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    target.tvUpdateMessage = Utils.findRequiredViewAsType(source, R.id.tv_update_message, "field 'tvUpdateMessage'", TextView.class);
    target.layoutVersionExistNew = Utils.findRequiredViewAsType(source, R.id.layout_version_exist_new, "field 'layoutVersionExistNew'", LinearLayout.class);
    target.tvVersionMessage = Utils.findRequiredViewAsType(source, R.id.tv_version_message, "field 'tvVersionMessage'", TextView.class);
    target.layoutVersionIsLast = Utils.findRequiredViewAsType(source, R.id.layout_version_is_last, "field 'layoutVersionIsLast'", LinearLayout.class);
    target.imgDeviceIcon = Utils.findRequiredViewAsType(source, R.id.img_device_icon, "field 'imgDeviceIcon'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    // This follows the same pattern as the update label. The notify-setting image is looked up
    // once, cast to ImageView for imgNotify, and kept uncast so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.img_notify_set, "field 'imgNotify' and method 'onViewClickedRemind'");
    target.imgNotify = Utils.castView(view, R.id.img_notify_set, "field 'imgNotify'", ImageView.class);
    view7f090375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickedRemind();
      }
    });
  }

  @Override
  public void unbind() {
    FirmwareUpdatesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdate = null;
    target.tvCurrentVersion = null;
    target.tvNewVersion = null;
    target.tvUpdateMessage = null;
    target.layoutVersionExistNew = null;
    target.tvVersionMessage = null;
    target.layoutVersionIsLast = null;
    target.imgDeviceIcon = null;
    target.tvDeviceName = null;
    target.tvVersionName = null;
    target.imgNotify = null;

    // Removing the listeners stops the views from referencing anonymous classes that capture the
    // activity.
    view7f090a6d.setOnClickListener(null);
    view7f090a6d = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
  }
}
