/*
 * Looks up seven views of the device configuration screen and assigns them to fields of a
 * ConfigurationDeviceActivity. No click handlers are bound here, so unbind only has fields to
 * clear. Each lookup must succeed and match its declared type, or the constructor throws an error
 * naming the quoted field.
 */
package com.sylator.xhouse.iot.camera;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

/**
 * Unlike the clickable screens, it keeps no view references of its own, because nothing here
 * attaches a listener.
 */
public class ConfigurationDeviceActivity_ViewBinding implements Unbinder {
  private ConfigurationDeviceActivity target;

  public ConfigurationDeviceActivity_ViewBinding(ConfigurationDeviceActivity target) {
    // The decor view is the search root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ConfigurationDeviceActivity_ViewBinding(ConfigurationDeviceActivity target, View source) {
    this.target = target;

    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.imgCameraBg = Utils.findRequiredViewAsType(source, R.id.img_camera_bg, "field 'imgCameraBg'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.layoutSendDudu = Utils.findRequiredViewAsType(source, R.id.layout_send_dudu, "field 'layoutSendDudu'", LinearLayout.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvListenFail = Utils.findRequiredViewAsType(source, R.id.tv_listen_fail, "field 'tvListenFail'", TextView.class);
    target.layoutProcess = Utils.findRequiredViewAsType(source, R.id.layout_process, "field 'layoutProcess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfigurationDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind throws IllegalStateException rather than silently doing
    // nothing.
    this.target = null;

    target.titleTvText = null;
    target.imgCameraBg = null;
    target.btnSend = null;
    target.layoutSendDudu = null;
    target.tvSecond = null;
    target.tvListenFail = null;
    target.layoutProcess = null;
  }
}
