/*
 * Connects LightOneZbActivity's title button, light icon, name and device-number labels, log list
 * and switch button to its fields, and sends clicks on three views to its onViewClicked method.
 * The constructor must run before those fields are used. unbind nulls the six fields, detaches the
 * three listeners and throws if it is called twice.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class LightOneZbActivity_ViewBinding implements Unbinder {
  private LightOneZbActivity target;

  private View view2131296345;

  private View view2131296347;

  private View view2131296457;

  /**
   * This uses the window's decor view as the root, so the content view must already be set.
   */
  public LightOneZbActivity_ViewBinding(LightOneZbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LightOneZbActivity_ViewBinding(final LightOneZbActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLightIcon = Utils.findRequiredViewAsType(source, R.id.img_light_icon, "field 'imgLightIcon'", ImageView.class);
    target.tvLightNameOne = Utils.findRequiredViewAsType(source, R.id.tv_light_name_one, "field 'tvLightNameOne'", TextView.class);
    target.tvLightDeviceNoOne = Utils.findRequiredViewAsType(source, R.id.tv_light_device_no_one, "field 'tvLightDeviceNoOne'", TextView.class);
    target.recycleRemoteDetailLog = Utils.findRequiredViewAsType(source, R.id.recycle_remote_detail_log, "field 'recycleRemoteDetailLog'", RecyclerView.class);
    // imgbtnSwitch is stored in the activity and also saved here, because it gets a debouncing
    // listener.
    view = Utils.findRequiredView(source, R.id.imgbtn_switch, "field 'imgbtnSwitch' and method 'onViewClicked'");
    target.imgbtnSwitch = Utils.castView(view, R.id.imgbtn_switch, "field 'imgbtnSwitch'", ImageButton.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_light_switch gets a click listener but no activity field. The reference saved here is
    // the only way unbind can detach it, and taps on it reach the same handler as imgbtnSwitch.
    view = Utils.findRequiredView(source, R.id.layout_light_switch, "method 'onViewClicked'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LightOneZbActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgbtnRight = null;
    target.imgLightIcon = null;
    target.tvLightNameOne = null;
    target.tvLightDeviceNoOne = null;
    target.recycleRemoteDetailLog = null;
    target.imgbtnSwitch = null;

    // Each of the three listeners is removed so the views no longer hold the activity through the
    // captured target.
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
  }
}
