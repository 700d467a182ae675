/*
 * Wires the settings screen's layout to a WifiControlProSetActivity through Butter Knife. The
 * two-argument constructor finds each required view under a root, then casts and stores the ones
 * the activity keeps fields for. Every clickable view gets a debounced listener that calls the
 * activity's single onViewClicked with the clicked view. Clickable views are also kept in this
 * binding's own fields, because unbind must later remove their listeners, even for views the
 * activity never stores. The binding supports one construct-then-unbind cycle: unbind clears
 * this.target first, so a second call throws.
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

public class WifiControlProSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null value is the only marker that the
   * bindings were already cleared.
   */
  private WifiControlProSetActivity target;

  /**
   * One field per view that gets a click listener, including the manual, update and delete views
   * the activity has no field for; unbind dereferences each one, so all must be set when the
   * constructor finishes.
   */
  private View tvSetDeviceNameView;

  private View layoutNameView;

  private View layoutSetKeysView;

  private View layoutSubUserListView;

  private View layoutShareView;

  private View layoutSetTimingView;

  private View layoutUserManualView;

  private View layoutDeviceCheckUpdateView;

  private View layoutBindCameraView;

  private View layoutCloseSwitchView;

  private View layoutModeView;

  private View layoutTransferManagerView;

  private View layoutPinSetView;

  private View imgPinSetView;

  private View layoutLogView;

  private View tvUserManualView;

  private View imgUserManualView;

  private View tvCheckUpdateView;

  private View imgCheckUpdateView;

  private View imgbtnDeleteView;

  private View btnDeleteView;

  private View layoutDeleteView;

  public WifiControlProSetActivity_ViewBinding(WifiControlProSetActivity target) {
    // Searches the window's decor view, so it only works once the activity's content view is in
    // place; a missing id throws from findRequiredView with the description text in its message.
    this(target, target.getWindow().getDecorView());
  }

  public WifiControlProSetActivity_ViewBinding(final WifiControlProSetActivity target,
      View source) {
    this.target = target;

    // The scratch variable is reused: each clickable view is found untyped, cast only if the
    // activity has a matching field, recorded in its *View field, and then given its listener.
    View view;
    // The description string goes only into the exception text for a missing id, naming both the
    // field and the onViewClicked method that rely on it.
    view = Utils.findRequiredView(source, R.id.tv_set_device_name, "field 'tvSetDeviceName' and method 'onViewClicked'");
    target.tvSetDeviceName = Utils.castView(view, R.id.tv_set_device_name, "field 'tvSetDeviceName'", TextView.class);
    tvSetDeviceNameView = view;
    // Butter Knife's debouncing drops further clicks after one debounced click until a re-enable
    // step posted to the main thread runs, so when two rows are tapped at almost the same instant,
    // only the first reaches the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous class holds the constructor's final target, not this.target, so it keeps
        // calling the activity until unbind clears the listener.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    layoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvDeviceNo is typed and stored but gets no listener, so taps on it never reach
    // onViewClicked.
    target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_device_no, "field 'tvDeviceNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_set_keys, "field 'layoutSetKeys' and method 'onViewClicked'");
    target.layoutSetKeys = Utils.castView(view, R.id.layout_set_keys, "field 'layoutSetKeys'", LinearLayout.class);
    layoutSetKeysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sub_user_list, "field 'layoutSubUserList' and method 'onViewClicked'");
    target.layoutSubUserList = Utils.castView(view, R.id.layout_sub_user_list, "field 'layoutSubUserList'", LinearLayout.class);
    layoutSubUserListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = Utils.castView(view, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_timing, "field 'layoutSetTiming' and method 'onViewClicked'");
    target.layoutSetTiming = Utils.castView(view, R.id.layout_set_timing, "field 'layoutSetTiming'", LinearLayout.class);
    layoutSetTimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_manual, "field 'layoutUserManual' and method 'onViewClicked'");
    target.layoutUserManual = Utils.castView(view, R.id.layout_user_manual, "field 'layoutUserManual'", LinearLayout.class);
    layoutUserManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_device_check_update, "field 'layoutDeviceCheckUpdate' and method 'onViewClicked'");
    target.layoutDeviceCheckUpdate = Utils.castView(view, R.id.layout_device_check_update, "field 'layoutDeviceCheckUpdate'", LinearLayout.class);
    layoutDeviceCheckUpdateView = view;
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
    view = Utils.findRequiredView(source, R.id.layout_close_switch, "field 'layoutCloseSwitch' and method 'onViewClicked'");
    target.layoutCloseSwitch = Utils.castView(view, R.id.layout_close_switch, "field 'layoutCloseSwitch'", LinearLayout.class);
    layoutCloseSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mode, "field 'layoutMode' and method 'onViewClicked'");
    target.layoutMode = Utils.castView(view, R.id.layout_mode, "field 'layoutMode'", LinearLayout.class);
    layoutModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_transfer_manager, "field 'layoutTransferManager' and method 'onViewClicked'");
    target.layoutTransferManager = Utils.castView(view, R.id.layout_transfer_manager, "field 'layoutTransferManager'", LinearLayout.class);
    layoutTransferManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewDots is bound as a plain View with no cast, so any widget type under view_dots is
    // accepted.
    target.viewDots = Utils.findRequiredView(source, R.id.view_dots, "field 'viewDots'");
    // layoutPinSet and imgPinSet both route to onViewClicked; a tap on either reaches the same
    // handler, told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.layout_pin_set, "field 'layoutPinSet' and method 'onViewClicked'");
    target.layoutPinSet = Utils.castView(view, R.id.layout_pin_set, "field 'layoutPinSet'", LinearLayout.class);
    layoutPinSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pin_set, "field 'imgPinSet' and method 'onViewClicked'");
    target.imgPinSet = Utils.castView(view, R.id.img_pin_set, "field 'imgPinSet'", ImageView.class);
    imgPinSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_log, "field 'layoutLog' and method 'onViewClicked'");
    target.layoutLog = Utils.castView(view, R.id.layout_log, "field 'layoutLog'", LinearLayout.class);
    layoutLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound only for clicks: the activity gets no field, and this
    // binding's *View field is the only reference kept, which unbind relies on.
    view = Utils.findRequiredView(source, R.id.tv_user_manual, "method 'onViewClicked'");
    tvUserManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_manual, "method 'onViewClicked'");
    imgUserManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_check_update and img_check_update carry the same handler as layout_device_check_update
    // above, so the handler sees three different views and can only distinguish them by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.tv_check_update, "method 'onViewClicked'");
    tvCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check_update, "method 'onViewClicked'");
    imgCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgbtn_delete, btn_delete and layout_delete are three separate click sources for
    // onViewClicked; because of the debouncing, near-simultaneous taps on them still produce a
    // single call.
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
    // layout_delete is the last lookup, so a missing id anywhere above stops construction before
    // the later views get listeners, and the half-built binding is never returned for unbind.
    view = Utils.findRequiredView(source, R.id.layout_delete, "method 'onViewClicked'");
    layoutDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the field clearing below after this.target
    // is already null.
    WifiControlProSetActivity target = this.target;
    // Reached on a second unbind call, before the *View fields are touched; those would already be
    // null and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned on the activity are cleared here; views bound
    // solely for clicks are handled in the listener section below.
    target.tvSetDeviceName = null;
    target.layoutName = null;
    target.tvDeviceNo = null;
    target.layoutSetKeys = null;
    target.layoutSubUserList = null;
    target.layoutShare = null;
    target.layoutSetTiming = null;
    target.layoutUserManual = null;
    target.layoutDeviceCheckUpdate = null;
    target.layoutBindCamera = null;
    target.layoutCloseSwitch = null;
    target.layoutMode = null;
    target.layoutTransferManager = null;
    // viewDots is cleared like the others, but it never had a listener, so it has no *View
    // counterpart below.
    target.viewDots = null;
    target.layoutPinSet = null;
    target.imgPinSet = null;
    target.layoutLog = null;

    // Each listener is removed before its field is dropped: the listener links a view back to the
    // activity, so leaving it would keep the activity reachable from any view that outlives it.
    tvSetDeviceNameView.setOnClickListener(null);
    tvSetDeviceNameView = null;
    layoutNameView.setOnClickListener(null);
    layoutNameView = null;
    layoutSetKeysView.setOnClickListener(null);
    layoutSetKeysView = null;
    layoutSubUserListView.setOnClickListener(null);
    layoutSubUserListView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutSetTimingView.setOnClickListener(null);
    layoutSetTimingView = null;
    layoutUserManualView.setOnClickListener(null);
    layoutUserManualView = null;
    layoutDeviceCheckUpdateView.setOnClickListener(null);
    layoutDeviceCheckUpdateView = null;
    layoutBindCameraView.setOnClickListener(null);
    layoutBindCameraView = null;
    layoutCloseSwitchView.setOnClickListener(null);
    layoutCloseSwitchView = null;
    layoutModeView.setOnClickListener(null);
    layoutModeView = null;
    layoutTransferManagerView.setOnClickListener(null);
    layoutTransferManagerView = null;
    layoutPinSetView.setOnClickListener(null);
    layoutPinSetView = null;
    imgPinSetView.setOnClickListener(null);
    imgPinSetView = null;
    layoutLogView.setOnClickListener(null);
    layoutLogView = null;
    // These views exist only in the binding, so this is the one place their listeners can be
    // removed.
    tvUserManualView.setOnClickListener(null);
    tvUserManualView = null;
    imgUserManualView.setOnClickListener(null);
    imgUserManualView = null;
    tvCheckUpdateView.setOnClickListener(null);
    tvCheckUpdateView = null;
    imgCheckUpdateView.setOnClickListener(null);
    imgCheckUpdateView = null;
    imgbtnDeleteView.setOnClickListener(null);
    imgbtnDeleteView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    layoutDeleteView.setOnClickListener(null);
    layoutDeleteView = null;
  }
}
