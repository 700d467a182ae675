/*
 * Looks up three views of ShareQrCodeActivity, an image and two text views, under a root view and
 * stores them in the activity's fields; unbind nulls them again. No click listeners are attached,
 * so the binding holds no views of its own, only the activity reference.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class ShareQrCodeActivity_ViewBinding implements Unbinder {
  private ShareQrCodeActivity target;

  public ShareQrCodeActivity_ViewBinding(ShareQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareQrCodeActivity_ViewBinding(ShareQrCodeActivity target, View source) {
    this.target = target;

    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    target.tvShowMessage = Utils.findRequiredViewAsType(source, R.id.tv_show_message, "field 'tvShowMessage'", TextView.class);
    target.tvShowMessageWithInfrared = Utils.findRequiredViewAsType(source, R.id.tv_show_message_with_infrared, "field 'tvShowMessageWithInfrared'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareQrCodeActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQr = null;
    target.tvShowMessage = null;
    target.tvShowMessageWithInfrared = null;
  }
}
