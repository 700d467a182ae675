/*
 * Binds the views of the firmware update screen to fields of WifiBleFirmwareUpdatesActivity, and
 * unbind clears them again. The constructor finds each required view under a root view, casts it
 * to the field's widget type and assigns it to the activity. Four of these views take clicks
 * through debouncing listeners. The update text, the BLE update text and btn1 each pass the tapped
 * view to onViewClicked, which therefore has to branch on the view it is given. The notify image
 * calls onViewClickedRemind with no argument. The binder also holds the four clickable views so
 * that unbind can remove their listeners.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiBleFirmwareUpdatesActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind sets it to null. A null value means the bindings are
   * already cleared, and a further call to unbind throws.
   */
  private WifiBleFirmwareUpdatesActivity target;

  /**
   * This is held only for unbind, which clears this view's listener. imgNotifyView,
   * tvUpdateBleView and btn1View serve the same purpose.
   */
  private View tvUpdateView;

  private View imgNotifyView;

  private View tvUpdateBleView;

  private View btn1View;

  public WifiBleFirmwareUpdatesActivity_ViewBinding(WifiBleFirmwareUpdatesActivity target) {
    // The search starts from the window's decor view, which holds the layout only after
    // setContentView. This binder therefore has to be created after that call.
    this(target, target.getWindow().getDecorView());
  }

  public WifiBleFirmwareUpdatesActivity_ViewBinding(final WifiBleFirmwareUpdatesActivity target,
                                                    View source) {
    this.target = target;

    View view;
    // If the id is absent, the lookup throws, and the quoted text naming the field and its handler
    // becomes part of that error. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // Note that the id here is img_notify_set while the field is imgNotify. A layout without this
    // id makes construction fail.
    view = Utils.findRequiredView(source, R.id.img_notify_set, "field 'imgNotify' and method 'onViewClickedRemind'");
    target.imgNotify = Utils.castView(view, R.id.img_notify_set, "field 'imgNotify'", ImageView.class);
    imgNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers, this one receives no view, so only this image can reach
        // onViewClickedRemind.
        target.onViewClickedRemind();
      }
    });
    // These views are bound without listeners, so unbind only has to null their fields.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.llBtnCamera = Utils.findRequiredViewAsType(source, R.id.ll_btn_camera, "field 'llBtnCamera'", LinearLayout.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    target.titleImgbtnRight1 = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right1, "field 'titleImgbtnRight1'", ImageView.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    target.llBle = Utils.findRequiredViewAsType(source, R.id.ll_ble, "field 'llBle'", LinearLayout.class);
    target.imgDeviceIconBle = Utils.findRequiredViewAsType(source, R.id.img_device_icon_ble, "field 'imgDeviceIconBle'", ImageView.class);
    target.tvDeviceNameBle = Utils.findRequiredViewAsType(source, R.id.tv_device_name_ble, "field 'tvDeviceNameBle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_ble, "field 'tvUpdateBle' and method 'onViewClicked'");
    target.tvUpdateBle = Utils.castView(view, R.id.tv_update_ble, "field 'tvUpdateBle'", TextView.class);
    tvUpdateBleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCurrentVersionBle = Utils.findRequiredViewAsType(source, R.id.tv_current_version_ble, "field 'tvCurrentVersionBle'", TextView.class);
    target.tvNewVersionBle = Utils.findRequiredViewAsType(source, R.id.tv_new_version_ble, "field 'tvNewVersionBle'", TextView.class);
    target.tvUpdateMessageBle = Utils.findRequiredViewAsType(source, R.id.tv_update_message_ble, "field 'tvUpdateMessageBle'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    btn1View = view;
    // This listener is debounced like the others: a second tap that arrives before the first is
    // dispatched is dropped, so a quick double tap on btn1 triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WifiBleFirmwareUpdatesActivity target = this.target;
    // The field is copied to a local and set to null before anything else, so a repeated call
    // throws here instead of touching state that is already cleared.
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
    target.titleBtnBack = null;
    target.titleTvText = null;
    target.llBtnCamera = null;
    target.titleImgbtnRight = null;
    target.titleImgbtnRight1 = null;
    target.titleBtnRight = null;
    target.llBle = null;
    target.imgDeviceIconBle = null;
    target.tvDeviceNameBle = null;
    target.tvUpdateBle = null;
    target.tvCurrentVersionBle = null;
    target.tvNewVersionBle = null;
    target.tvUpdateMessageBle = null;
    target.llWifi = null;
    target.btn1 = null;

    // The listeners capture the activity, so they are removed first. Setting a view field to null
    // before clearing its listener would make this call throw a NullPointerException.
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    imgNotifyView.setOnClickListener(null);
    imgNotifyView = null;
    tvUpdateBleView.setOnClickListener(null);
    tvUpdateBleView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
  }
}
