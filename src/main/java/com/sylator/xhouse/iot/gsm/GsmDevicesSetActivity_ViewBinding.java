/*
 * Binds the views of a GSM device settings screen to fields of a GsmDevicesSetActivity and sends
 * clicks from 24 of those views to the activity's single onViewClicked(View) handler. Construction
 * does all the work: it looks up each view under a root view, stores it in the activity's field,
 * and for clickable views attaches a debouncing listener and keeps the view here. unbind()
 * reverses this once. It clears the activity's view fields and detaches every listener, so the
 * shared target and the kept click views act as the state that links binding to teardown.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class GsmDevicesSetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(), so null here marks a binding that has
   * already been torn down.
   */
  private GsmDevicesSetActivity target;

  /**
   * This field and the other ...ClickView fields keep the views that got a listener, so unbind()
   * can remove those listeners later. Two of them, tvCheckUpdateClickView and
   * imgCheckUpdateClickView, are held only here because the activity has no field for those views.
   */
  private View tvSetDeviceNameClickView;

  private View layoutNameClickView;

  private View layoutIconSelectClickView;

  private View layoutSubUserListClickView;

  private View layoutShareClickView;

  private View layoutLogClickView;

  private View rlPhoneWhiteClickView;

  private View layoutDeviceCheckUpdateClickView;

  private View layoutUserManualClickView;

  private View layoutDeleteClickView;

  private View rlDoorRemainClickView;

  private View imgNotifySetClickView;

  private View layoutBindCameraClickView;

  private View llPhoneClickView;

  private View layoutCloseSwitchClickView;

  private View layoutModeClickView;

  private View tvUserManualClickView;

  private View imgUserManualClickView;

  private View imgbtnDeleteClickView;

  private View btnDeleteClickView;

  private View layoutTransferManagerClickView;

  private View tvCheckUpdateClickView;

  private View imgCheckUpdateClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public GsmDevicesSetActivity_ViewBinding(GsmDevicesSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: ButterKnife's Utils throws IllegalStateException, with the
   * quoted description in the message, when an id is missing from the layout or when a view is not
   * of the stated class. One bad id therefore aborts the whole binding partway through.
   */
  public GsmDevicesSetActivity_ViewBinding(final GsmDevicesSetActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click source follow one pattern: find the view, cast it
    // into the activity field, remember it for unbind(), then attach the listener. The same View
    // is used for all four steps.
    view = Utils.findRequiredView(source, R.id.tv_set_device_name, "field 'tvSetDeviceName' and method 'onViewClicked'");
    target.tvSetDeviceName = Utils.castView(view, R.id.tv_set_device_name, "field 'tvSetDeviceName'", TextView.class);
    tvSetDeviceNameClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its re-enable
    // step, which it posts to the main thread, has run. A fast double tap therefore reaches
    // onViewClicked once. The anonymous class captures the final target, which is why unbind()
    // must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same method with the clicked view as argument, so
        // the activity has to tell the sources apart itself, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    layoutNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as the device number and phone text are bound in one step with
    // findRequiredViewAsType and get no listener or kept click view.
    target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_device_no, "field 'tvDeviceNo'", TextView.class);
    target.tvDevicePhone = Utils.findRequiredViewAsType(source, R.id.tv_set_device_phone, "field 'tvDevicePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_icon_select, "field 'layoutIconSelect' and method 'onViewClicked'");
    target.layoutIconSelect = Utils.castView(view, R.id.layout_icon_select, "field 'layoutIconSelect'", LinearLayout.class);
    layoutIconSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sub_user_list, "field 'layoutSubUserList' and method 'onViewClicked'");
    target.layoutSubUserList = Utils.castView(view, R.id.layout_sub_user_list, "field 'layoutSubUserList'", LinearLayout.class);
    layoutSubUserListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = Utils.castView(view, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    layoutShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_log, "field 'layoutLog' and method 'onViewClicked'");
    target.layoutLog = Utils.castView(view, R.id.layout_log, "field 'layoutLog'", LinearLayout.class);
    layoutLogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone_white, "field 'rlPhoneWhite' and method 'onViewClicked'");
    target.rlPhoneWhite = Utils.castView(view, R.id.rl_phone_white, "field 'rlPhoneWhite'", RelativeLayout.class);
    rlPhoneWhiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_device_check_update, "field 'layoutDeviceCheckUpdate' and method 'onViewClicked'");
    target.layoutDeviceCheckUpdate = Utils.castView(view, R.id.layout_device_check_update, "field 'layoutDeviceCheckUpdate'", LinearLayout.class);
    layoutDeviceCheckUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_manual, "field 'layoutUserManual' and method 'onViewClicked'");
    target.layoutUserManual = Utils.castView(view, R.id.layout_user_manual, "field 'layoutUserManual'", LinearLayout.class);
    layoutUserManualClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onViewClicked'");
    target.layoutDelete = Utils.castView(view, R.id.layout_delete, "field 'layoutDelete'", RelativeLayout.class);
    layoutDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_door_remain, "field 'rlDoorRemain' and method 'onViewClicked'");
    target.rlDoorRemain = Utils.castView(view, R.id.rl_door_remain, "field 'rlDoorRemain'", RelativeLayout.class);
    rlDoorRemainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_notify_set, "field 'imgNotifySet' and method 'onViewClicked'");
    target.imgNotifySet = Utils.castView(view, R.id.img_notify_set, "field 'imgNotifySet'", ImageView.class);
    imgNotifySetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutNotifySet is a field only, while the imgNotifySet image above is what receives clicks.
    target.layoutNotifySet = Utils.findRequiredViewAsType(source, R.id.layout_notify_set, "field 'layoutNotifySet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_bind_camera, "field 'layoutBindCamera' and method 'onViewClicked'");
    target.layoutBindCamera = Utils.castView(view, R.id.layout_bind_camera, "field 'layoutBindCamera'", LinearLayout.class);
    layoutBindCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutDeviceNo = Utils.findRequiredViewAsType(source, R.id.layout_device_no, "field 'layoutDeviceNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAuth = Utils.findRequiredViewAsType(source, R.id.layout_auth, "field 'layoutAuth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_close_switch, "field 'layoutCloseSwitch' and method 'onViewClicked'");
    target.layoutCloseSwitch = Utils.castView(view, R.id.layout_close_switch, "field 'layoutCloseSwitch'", LinearLayout.class);
    layoutCloseSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mode, "field 'layoutMode' and method 'onViewClicked'");
    target.layoutMode = Utils.castView(view, R.id.layout_mode, "field 'layoutMode'", LinearLayout.class);
    layoutModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutSupportApp is bound without a click handler, so taps on it never reach onViewClicked.
    target.layoutSupportApp = Utils.findRequiredViewAsType(source, R.id.layout_support_app, "field 'layoutSupportApp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user_manual, "field 'tvUserManual' and method 'onViewClicked'");
    target.tvUserManual = Utils.castView(view, R.id.tv_user_manual, "field 'tvUserManual'", TextView.class);
    tvUserManualClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user manual has three click sources, this image, the text above and layoutUserManual,
    // and all three deliver to the same handler with different views.
    view = Utils.findRequiredView(source, R.id.img_user_manual, "field 'imgUserManual' and method 'onViewClicked'");
    target.imgUserManual = Utils.castView(view, R.id.img_user_manual, "field 'imgUserManual'", ImageView.class);
    imgUserManualClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delete also has several click sources, layoutDelete, this ImageButton and btnDelete below.
    // Each passes its own view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.imgbtn_delete, "field 'imgbtnDelete' and method 'onViewClicked'");
    target.imgbtnDelete = Utils.castView(view, R.id.imgbtn_delete, "field 'imgbtnDelete'", ImageButton.class);
    imgbtnDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_transfer_manager, "field 'layoutTransferManager' and method 'onViewClicked'");
    target.layoutTransferManager = Utils.castView(view, R.id.layout_transfer_manager, "field 'layoutTransferManager'", LinearLayout.class);
    layoutTransferManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewDots is stored as a plain View with no cast, so any view type under that id is accepted.
    target.viewDots = Utils.findRequiredView(source, R.id.view_dots, "field 'viewDots'");
    // The description names only the method because no activity field receives this view. The
    // listener is the view's only binding, and the reference kept here is the only way unbind()
    // can reach it.
    view = Utils.findRequiredView(source, R.id.tv_check_update, "method 'onViewClicked'");
    tvCheckUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check_update, "method 'onViewClicked'");
    imgCheckUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local and nulls it before clearing anything, so a second unbind()
    // call fails fast at the check below instead of clearing things twice.
    GsmDevicesSetActivity target = this.target;
    // A repeated unbind() throws rather than returning quietly, so callers must unbind exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field that the constructor filled, including the display-only ones.
    // Activity code that touches these fields after unbind() will see null.
    target.tvSetDeviceName = null;
    target.layoutName = null;
    target.tvDeviceNo = null;
    target.tvDevicePhone = null;
    target.layoutIconSelect = null;
    target.layoutSubUserList = null;
    target.layoutShare = null;
    target.layoutLog = null;
    target.rlPhoneWhite = null;
    target.layoutDeviceCheckUpdate = null;
    target.layoutUserManual = null;
    target.layoutDelete = null;
    target.rlDoorRemain = null;
    target.imgNotifySet = null;
    target.layoutNotifySet = null;
    target.layoutBindCamera = null;
    target.layoutDeviceNo = null;
    target.llPhone = null;
    target.layoutAuth = null;
    target.layoutCloseSwitch = null;
    target.layoutMode = null;
    target.layoutSupportApp = null;
    target.tvUserManual = null;
    target.imgUserManual = null;
    target.imgbtnDelete = null;
    target.btnDelete = null;
    target.layoutTransferManager = null;
    target.viewDots = null;

    // Detaching each listener drops the anonymous DebouncingOnClickListener, and with it the
    // captured activity reference, from views that may outlive this binding. Nulling the kept view
    // afterwards releases this object's hold on it too.
    tvSetDeviceNameClickView.setOnClickListener(null);
    tvSetDeviceNameClickView = null;
    layoutNameClickView.setOnClickListener(null);
    layoutNameClickView = null;
    layoutIconSelectClickView.setOnClickListener(null);
    layoutIconSelectClickView = null;
    layoutSubUserListClickView.setOnClickListener(null);
    layoutSubUserListClickView = null;
    layoutShareClickView.setOnClickListener(null);
    layoutShareClickView = null;
    layoutLogClickView.setOnClickListener(null);
    layoutLogClickView = null;
    rlPhoneWhiteClickView.setOnClickListener(null);
    rlPhoneWhiteClickView = null;
    layoutDeviceCheckUpdateClickView.setOnClickListener(null);
    layoutDeviceCheckUpdateClickView = null;
    layoutUserManualClickView.setOnClickListener(null);
    layoutUserManualClickView = null;
    layoutDeleteClickView.setOnClickListener(null);
    layoutDeleteClickView = null;
    rlDoorRemainClickView.setOnClickListener(null);
    rlDoorRemainClickView = null;
    imgNotifySetClickView.setOnClickListener(null);
    imgNotifySetClickView = null;
    layoutBindCameraClickView.setOnClickListener(null);
    layoutBindCameraClickView = null;
    llPhoneClickView.setOnClickListener(null);
    llPhoneClickView = null;
    layoutCloseSwitchClickView.setOnClickListener(null);
    layoutCloseSwitchClickView = null;
    layoutModeClickView.setOnClickListener(null);
    layoutModeClickView = null;
    tvUserManualClickView.setOnClickListener(null);
    tvUserManualClickView = null;
    imgUserManualClickView.setOnClickListener(null);
    imgUserManualClickView = null;
    imgbtnDeleteClickView.setOnClickListener(null);
    imgbtnDeleteClickView = null;
    btnDeleteClickView.setOnClickListener(null);
    btnDeleteClickView = null;
    layoutTransferManagerClickView.setOnClickListener(null);
    layoutTransferManagerClickView = null;
    // The two check-update views have no activity field, so this is the only teardown they get.
    tvCheckUpdateClickView.setOnClickListener(null);
    tvCheckUpdateClickView = null;
    imgCheckUpdateClickView.setOnClickListener(null);
    imgCheckUpdateClickView = null;
  }
}
