/*
 * Binds the views of the activity's layout to the activity's fields and sends clicks on most of
 * them to one handler, the activity's onViewClicked, which receives the clicked View and so must
 * tell the views apart by id. The constructor looks up each view by resource id under a source
 * root and casts it to the field's type where the activity has a field. Where a click listener is
 * attached, it also keeps the raw View in a private reference and sets a debouncing listener.
 * unbind undoes all of this by clearing every activity field, removing each listener and dropping
 * the stored references. The expected order is one construction followed by at most one unbind,
 * because a second unbind throws.
 */
package com.sylator.xhouse.iot.ui.activity;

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

/**
 * Holds the bound activity plus one plain View reference for each view that received a click
 * listener. Those references let unbind detach listeners even from views with no field on the
 * activity, namely img_check_update, tv_scan and img_scan.
 */
public class RfDeviceSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value here means the bindings are
   * already cleared. unbind checks it before doing any other work.
   */
  private RfDeviceSetActivity target;

  /**
   * Each ...ViewRef field holds the same object as the matching activity field, or the only
   * reference for views without one, typed as View. They are read only in unbind to clear
   * listeners and are never exposed to the activity.
   */
  private View tvDeviceNameViewRef;
  private View tvSetRfNameViewRef;
  private View layoutSetRfNameViewRef;
  private View tvLookDeviceNoViewRef;
  private View tvSetRfNoViewRef;
  private View layoutLookDeviceNoViewRef;
  private View tvRfDeviceKeyNameViewRef;
  private View layoutRfDeviceKeyNameViewRef;
  private View tvRfShareViewRef;
  private View layoutRfDeviceShareViewRef;
  private View imgbtnDeleteRfDeviceViewRef;
  private View btnDeleteRfDeviceViewRef;
  private View layoutDeleteRfDeviceViewRef;
  private View tvChangePrimaryUserViewRef;
  private View layoutChangePrimaryUserViewRef;
  private View tvRfCheckUpdateeViewRef;
  private View layoutRfDeviceCheckUpdateViewRef;
  private View tvRfgatewayRecoveryViewRef;
  private View layoutRfgatewayRecoveryViewRef;
  private View tvRfAddGuideViewRef;
  private View imgRfAddGuideViewRef;
  private View layoutRfDeviceAddGuideViewRef;
  private View layoutScanViewRef;
  private View layoutBindCameraViewRef;
  private View layoutPinSetViewRef;
  private View imgPinSetViewRef;
  private View layoutLogViewRef;
  private View layoutBingAlarmViewRef;
  private View layoutSubUserListViewRef;
  private View layoutCardListViewRef;
  private View imgReverseViewRef;
  private View layoutLearnProViewRef;
  private View imgCheckUpdateViewRef;
  private View tvScanViewRef;
  private View imgScanViewRef;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set
   * before this runs. Otherwise the required lookups below find nothing and fail with an exception
   * that names the field.
   */
  public RfDeviceSetActivity_ViewBinding(RfDeviceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. source is the root
   * searched for each id. Every lookup here is a required one, so one missing id stops binding at
   * that point and leaves later fields unset.
   */
  public RfDeviceSetActivity_ViewBinding(final RfDeviceSetActivity target, View source) {
    this.target = target;

    // Reused for every lookup. Each block assigns it before using it, so no value carries over
    // between blocks.
    View view;
    // The description string names both the field and the handler. If the id is absent under
    // source, Butter Knife's error message then shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName' and method 'onViewClicked'");
    // castView checks that the found view fits TextView. A layout that uses a different widget
    // class for this id fails here with an error quoting the description, rather than failing
    // later in the activity.
    target.tvDeviceName = Utils.castView(view, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // Stored before the listener is set so that unbind can later reach this exact view to remove
    // that listener.
    tvDeviceNameViewRef = view;
    // Butter Knife's debouncing listener drops a click that arrives while a previous click is
    // still pending re-enable on the main thread. A quick double tap therefore runs onViewClicked
    // once, and this holds across all of these listeners, not only this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same method with the clicked view.
        // Adding a clickable view here without handling its id in onViewClicked leaves the click
        // silently ignored there.
        target.onViewClicked(v);
      }
    });
    // Same pattern as above: required lookup, typed cast, stored reference, then a debounced
    // listener that calls the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_set_rf_name, "field 'tvSetRfName' and method 'onViewClicked'");
    target.tvSetRfName = Utils.castView(view, R.id.tv_set_rf_name, "field 'tvSetRfName'", TextView.class);
    tvSetRfNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text and the row that share this name both get listeners. Tapping either one reaches
    // onViewClicked, but with different ids, so the handler has to accept both.
    view = Utils.findRequiredView(source, R.id.layout_set_rf_name, "field 'layoutSetRfName' and method 'onViewClicked'");
    target.layoutSetRfName = Utils.castView(view, R.id.layout_set_rf_name, "field 'layoutSetRfName'", LinearLayout.class);
    layoutSetRfNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The device-number text, its sibling text and its row are wired separately. The handler sees
    // three distinct ids for what may be one tappable area.
    view = Utils.findRequiredView(source, R.id.tv_look_device_no, "field 'tvLookDeviceNo' and method 'onViewClicked'");
    target.tvLookDeviceNo = Utils.castView(view, R.id.tv_look_device_no, "field 'tvLookDeviceNo'", TextView.class);
    tvLookDeviceNoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_rf_no, "field 'tvSetRfNo' and method 'onViewClicked'");
    target.tvSetRfNo = Utils.castView(view, R.id.tv_set_rf_no, "field 'tvSetRfNo'", TextView.class);
    tvSetRfNoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is cast to LinearLayout. The key-name, share, delete and other rows further down are
    // cast to RelativeLayout, so the layout file must keep those exact classes.
    view = Utils.findRequiredView(source, R.id.layout_look_device_no, "field 'layoutLookDeviceNo' and method 'onViewClicked'");
    target.layoutLookDeviceNo = Utils.castView(view, R.id.layout_look_device_no, "field 'layoutLookDeviceNo'", LinearLayout.class);
    layoutLookDeviceNoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rf_device_key_name, "field 'tvRfDeviceKeyName' and method 'onViewClicked'");
    target.tvRfDeviceKeyName = Utils.castView(view, R.id.tv_rf_device_key_name, "field 'tvRfDeviceKeyName'", TextView.class);
    tvRfDeviceKeyNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to RelativeLayout. A layout change to another container type breaks binding at this
    // line.
    view = Utils.findRequiredView(source, R.id.layout_rf_device_key_name, "field 'layoutRfDeviceKeyName' and method 'onViewClicked'");
    target.layoutRfDeviceKeyName = Utils.castView(view, R.id.layout_rf_device_key_name, "field 'layoutRfDeviceKeyName'", RelativeLayout.class);
    layoutRfDeviceKeyNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A plain View with no cast and no listener. It gets no ViewRef, so unbind only nulls the
    // activity field.
    target.viewLineRemoteKeys = Utils.findRequiredView(source, R.id.view_line_remote_keys, "field 'viewLineRemoteKeys'");
    // Both the share text and its row, bound next, report clicks with their own ids.
    view = Utils.findRequiredView(source, R.id.tv_rf_share, "field 'tvRfShare' and method 'onViewClicked'");
    target.tvRfShare = Utils.castView(view, R.id.tv_rf_share, "field 'tvRfShare'", TextView.class);
    tvRfShareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rf_device_share, "field 'layoutRfDeviceShare' and method 'onViewClicked'");
    target.layoutRfDeviceShare = Utils.castView(view, R.id.layout_rf_device_share, "field 'layoutRfDeviceShare'", RelativeLayout.class);
    layoutRfDeviceShareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete action is reachable from an ImageButton, a Button and the enclosing row. All
    // three funnel into onViewClicked, so a delete confirmation in the handler must cover each id.
    view = Utils.findRequiredView(source, R.id.imgbtn_delete_rf_device, "field 'imgbtnDeleteRfDevice' and method 'onViewClicked'");
    target.imgbtnDeleteRfDevice = Utils.castView(view, R.id.imgbtn_delete_rf_device, "field 'imgbtnDeleteRfDevice'", ImageButton.class);
    imgbtnDeleteRfDeviceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_rf_device, "field 'btnDeleteRfDevice' and method 'onViewClicked'");
    target.btnDeleteRfDevice = Utils.castView(view, R.id.btn_delete_rf_device, "field 'btnDeleteRfDevice'", Button.class);
    btnDeleteRfDeviceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_delete_rf_device, "field 'layoutDeleteRfDevice' and method 'onViewClicked'");
    target.layoutDeleteRfDevice = Utils.castView(view, R.id.layout_delete_rf_device, "field 'layoutDeleteRfDevice'", RelativeLayout.class);
    layoutDeleteRfDeviceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // only need a field and no click listener.
    target.tvBindHostName = Utils.findRequiredViewAsType(source, R.id.tv_bind_host_name, "field 'tvBindHostName'", TextView.class);
    // This is a separate id from tv_bind_host_name, bound to its own field. Both must exist in the
    // layout.
    target.tvBindHostName1 = Utils.findRequiredViewAsType(source, R.id.tv_bind_host_name1, "field 'tvBindHostName1'", TextView.class);
    // Divider-style views and the bind row bound here get fields but no listeners, so they are not
    // clickable through this class.
    target.viewLineBindRf = Utils.findRequiredView(source, R.id.view_line_bind_rf, "field 'viewLineBindRf'");
    target.layoutBindRf = Utils.findRequiredViewAsType(source, R.id.layout_bind_rf, "field 'layoutBindRf'", LinearLayout.class);
    target.viewLineChangePrimaryUser = Utils.findRequiredView(source, R.id.view_line_change_primary_user, "field 'viewLineChangePrimaryUser'");
    // Change-primary-user text and row follow the same paired text-and-row wiring as the other
    // settings entries.
    view = Utils.findRequiredView(source, R.id.tv_change_primary_user, "field 'tvChangePrimaryUser' and method 'onViewClicked'");
    target.tvChangePrimaryUser = Utils.castView(view, R.id.tv_change_primary_user, "field 'tvChangePrimaryUser'", TextView.class);
    tvChangePrimaryUserViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_primary_user, "field 'layoutChangePrimaryUser' and method 'onViewClicked'");
    target.layoutChangePrimaryUser = Utils.castView(view, R.id.layout_change_primary_user, "field 'layoutChangePrimaryUser'", RelativeLayout.class);
    layoutChangePrimaryUserViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A required plain View with no listener. Like the other view_line ids, it is only nulled on
    // unbind.
    target.viewLineCheckUpdate = Utils.findRequiredView(source, R.id.view_line_check_update, "field 'viewLineCheckUpdate'");
    // The description quotes the field name exactly as the activity declares it. Renaming the
    // field means updating this string too, or error messages will point at a name that no longer
    // exists.
    view = Utils.findRequiredView(source, R.id.tv_rf_check_updatee, "field 'tvRfCheckUpdatee' and method 'onViewClicked'");
    target.tvRfCheckUpdatee = Utils.castView(view, R.id.tv_rf_check_updatee, "field 'tvRfCheckUpdatee'", TextView.class);
    tvRfCheckUpdateeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rf_device_check_update, "field 'layoutRfDeviceCheckUpdate' and method 'onViewClicked'");
    target.layoutRfDeviceCheckUpdate = Utils.castView(view, R.id.layout_rf_device_check_update, "field 'layoutRfDeviceCheckUpdate'", RelativeLayout.class);
    layoutRfDeviceCheckUpdateViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id and the activity field name spell the recovery entry differently. The lookup uses the
    // id, while the assignment uses the field name.
    target.viewRfgatewayRecovery = Utils.findRequiredView(source, R.id.view_rfgateway_recovery, "field 'viewRfgatewayRecovery'");
    // The private reference is named after the id (tvRfgatewayRecoveryViewRef), not the field
    // (tvRfGatewayRecover), so search both spellings when changing this entry.
    view = Utils.findRequiredView(source, R.id.tv_rfgateway_recovery, "field 'tvRfGatewayRecover' and method 'onViewClicked'");
    target.tvRfGatewayRecover = Utils.castView(view, R.id.tv_rfgateway_recovery, "field 'tvRfGatewayRecover'", TextView.class);
    tvRfgatewayRecoveryViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rfgateway_recovery, "field 'layoutRfGatewayRecover' and method 'onViewClicked'");
    target.layoutRfGatewayRecover = Utils.castView(view, R.id.layout_rfgateway_recovery, "field 'layoutRfGatewayRecover'", RelativeLayout.class);
    layoutRfgatewayRecoveryViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewLineGuide = Utils.findRequiredView(source, R.id.view_line_guide, "field 'viewLineGuide'");
    // The add-guide entry wires three views: text, image and row. Each click reaches the handler
    // with its own id.
    view = Utils.findRequiredView(source, R.id.tv_rf_add_guide, "field 'tvRfAddGuide' and method 'onViewClicked'");
    target.tvRfAddGuide = Utils.castView(view, R.id.tv_rf_add_guide, "field 'tvRfAddGuide'", TextView.class);
    tvRfAddGuideViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rf_add_guide, "field 'imgRfAddGuide' and method 'onViewClicked'");
    target.imgRfAddGuide = Utils.castView(view, R.id.img_rf_add_guide, "field 'imgRfAddGuide'", ImageView.class);
    imgRfAddGuideViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rf_device_add_guide, "field 'layoutRfDeviceAddGuide' and method 'onViewClicked'");
    target.layoutRfDeviceAddGuide = Utils.castView(view, R.id.layout_rf_device_add_guide, "field 'layoutRfDeviceAddGuide'", RelativeLayout.class);
    layoutRfDeviceAddGuideViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_scan is clickable here, and tv_scan and img_scan are wired at the end of the
    // constructor without fields. That makes three ids the handler may see for scanning.
    view = Utils.findRequiredView(source, R.id.layout_scan, "field 'layoutScan' and method 'onViewClicked'");
    target.layoutScan = Utils.castView(view, R.id.layout_scan, "field 'layoutScan'", LinearLayout.class);
    layoutScanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bind_camera, "field 'layoutBindCamera' and method 'onViewClicked'");
    target.layoutBindCamera = Utils.castView(view, R.id.layout_bind_camera, "field 'layoutBindCamera'", LinearLayout.class);
    layoutBindCameraViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewDots gets a field only. Any visibility or state changes to it are left to the activity.
    target.viewDots = Utils.findRequiredView(source, R.id.view_dots, "field 'viewDots'");
    // The PIN row and its image both get listeners, so a tap on the image does not rely on the row
    // receiving the click.
    view = Utils.findRequiredView(source, R.id.layout_pin_set, "field 'layoutPinSet' and method 'onViewClicked'");
    target.layoutPinSet = Utils.castView(view, R.id.layout_pin_set, "field 'layoutPinSet'", LinearLayout.class);
    layoutPinSetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pin_set, "field 'imgPinSet' and method 'onViewClicked'");
    target.imgPinSet = Utils.castView(view, R.id.img_pin_set, "field 'imgPinSet'", ImageView.class);
    imgPinSetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Log, alarm, sub-user and card rows each get a LinearLayout field and a listener, in the same
    // lookup-cast-store-listen sequence.
    view = Utils.findRequiredView(source, R.id.layout_log, "field 'layoutLog' and method 'onViewClicked'");
    target.layoutLog = Utils.castView(view, R.id.layout_log, "field 'layoutLog'", LinearLayout.class);
    layoutLogViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bing_alarm, "field 'layoutBingAlarm' and method 'onViewClicked'");
    target.layoutBingAlarm = Utils.castView(view, R.id.layout_bing_alarm, "field 'layoutBingAlarm'", LinearLayout.class);
    layoutBingAlarmViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sub_user_list, "field 'layoutSubUserList' and method 'onViewClicked'");
    target.layoutSubUserList = Utils.castView(view, R.id.layout_sub_user_list, "field 'layoutSubUserList'", LinearLayout.class);
    layoutSubUserListViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_card_list, "field 'layoutCardList' and method 'onViewClicked'");
    target.layoutCardList = Utils.castView(view, R.id.layout_card_list, "field 'layoutCardList'", LinearLayout.class);
    layoutCardListViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutReverse is typed but not clickable here. Only imgReverse, bound next, forwards clicks.
    target.layoutReverse = Utils.findRequiredViewAsType(source, R.id.layout_reverse, "field 'layoutReverse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_reverse, "field 'imgReverse' and method 'onViewClicked'");
    target.imgReverse = Utils.castView(view, R.id.img_reverse, "field 'imgReverse'", ImageView.class);
    imgReverseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last view that has both a field and a listener. The three views after it have
    // listeners only.
    view = Utils.findRequiredView(source, R.id.layout_learn_pro, "field 'layoutLearnPro' and method 'onViewClicked'");
    target.layoutLearnPro = Utils.castView(view, R.id.layout_learn_pro, "field 'layoutLearnPro'", LinearLayout.class);
    layoutLearnProViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // There is no field on the activity for this view, so the description mentions only the
    // method. The stored ViewRef is the sole reference that unbind can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.img_check_update, "method 'onViewClicked'");
    imgCheckUpdateViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click, like img_check_update. It reaches onViewClicked with the tv_scan
    // id.
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    tvScanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last listener set in the constructor. Like the two before it, it has no activity field
    // to null on unbind.
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    imgScanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * This must run at most once per instance. It first nulls the activity's view fields, then
   * detaches each listener and drops each stored reference.
   */
  @Override
  public void unbind() {
    RfDeviceSetActivity target = this.target;
    // The null check makes a second call fail loudly instead of reaching the stored references,
    // which earlier calls have already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the per-field work means any later call sees the bindings as cleared,
    // even if this call stops partway.
    this.target = null;

    // After these assignments, activity code that touches a bound view field gets null. Such code
    // must not run after unbind.
    target.tvDeviceName = null;
    target.tvSetRfName = null;
    target.layoutSetRfName = null;
    target.tvLookDeviceNo = null;
    target.tvSetRfNo = null;
    target.layoutLookDeviceNo = null;
    target.tvRfDeviceKeyName = null;
    target.layoutRfDeviceKeyName = null;
    // Fields that were bound without listeners are only nulled here. They have no ViewRef and no
    // listener to remove.
    target.viewLineRemoteKeys = null;
    target.tvRfShare = null;
    target.layoutRfDeviceShare = null;
    target.imgbtnDeleteRfDevice = null;
    target.btnDeleteRfDevice = null;
    target.layoutDeleteRfDevice = null;
    target.tvBindHostName = null;
    target.tvBindHostName1 = null;
    target.viewLineBindRf = null;
    target.layoutBindRf = null;
    target.viewLineChangePrimaryUser = null;
    target.tvChangePrimaryUser = null;
    target.layoutChangePrimaryUser = null;
    target.viewLineCheckUpdate = null;
    target.tvRfCheckUpdatee = null;
    target.layoutRfDeviceCheckUpdate = null;
    target.viewRfgatewayRecovery = null;
    target.tvRfGatewayRecover = null;
    target.layoutRfGatewayRecover = null;
    target.viewLineGuide = null;
    target.tvRfAddGuide = null;
    target.imgRfAddGuide = null;
    target.layoutRfDeviceAddGuide = null;
    target.layoutScan = null;
    target.layoutBindCamera = null;
    target.viewDots = null;
    target.layoutPinSet = null;
    target.imgPinSet = null;
    target.layoutLog = null;
    target.layoutBingAlarm = null;
    target.layoutSubUserList = null;
    target.layoutCardList = null;
    target.layoutReverse = null;
    target.imgReverse = null;
    target.layoutLearnPro = null;

    // Each listener is an anonymous class that captures the activity. Setting the listener to null
    // breaks that link from the view back to the activity before the reference itself is dropped.
    tvDeviceNameViewRef.setOnClickListener(null);
    // The reference is nulled right after its listener is removed, keeping each detach-then-drop
    // pair together.
    tvDeviceNameViewRef = null;
    tvSetRfNameViewRef.setOnClickListener(null);
    tvSetRfNameViewRef = null;
    layoutSetRfNameViewRef.setOnClickListener(null);
    layoutSetRfNameViewRef = null;
    tvLookDeviceNoViewRef.setOnClickListener(null);
    tvLookDeviceNoViewRef = null;
    tvSetRfNoViewRef.setOnClickListener(null);
    tvSetRfNoViewRef = null;
    layoutLookDeviceNoViewRef.setOnClickListener(null);
    layoutLookDeviceNoViewRef = null;
    tvRfDeviceKeyNameViewRef.setOnClickListener(null);
    tvRfDeviceKeyNameViewRef = null;
    layoutRfDeviceKeyNameViewRef.setOnClickListener(null);
    layoutRfDeviceKeyNameViewRef = null;
    tvRfShareViewRef.setOnClickListener(null);
    tvRfShareViewRef = null;
    layoutRfDeviceShareViewRef.setOnClickListener(null);
    layoutRfDeviceShareViewRef = null;
    imgbtnDeleteRfDeviceViewRef.setOnClickListener(null);
    imgbtnDeleteRfDeviceViewRef = null;
    btnDeleteRfDeviceViewRef.setOnClickListener(null);
    btnDeleteRfDeviceViewRef = null;
    layoutDeleteRfDeviceViewRef.setOnClickListener(null);
    layoutDeleteRfDeviceViewRef = null;
    tvChangePrimaryUserViewRef.setOnClickListener(null);
    tvChangePrimaryUserViewRef = null;
    layoutChangePrimaryUserViewRef.setOnClickListener(null);
    layoutChangePrimaryUserViewRef = null;
    tvRfCheckUpdateeViewRef.setOnClickListener(null);
    tvRfCheckUpdateeViewRef = null;
    layoutRfDeviceCheckUpdateViewRef.setOnClickListener(null);
    layoutRfDeviceCheckUpdateViewRef = null;
    tvRfgatewayRecoveryViewRef.setOnClickListener(null);
    tvRfgatewayRecoveryViewRef = null;
    layoutRfgatewayRecoveryViewRef.setOnClickListener(null);
    layoutRfgatewayRecoveryViewRef = null;
    tvRfAddGuideViewRef.setOnClickListener(null);
    tvRfAddGuideViewRef = null;
    imgRfAddGuideViewRef.setOnClickListener(null);
    imgRfAddGuideViewRef = null;
    layoutRfDeviceAddGuideViewRef.setOnClickListener(null);
    layoutRfDeviceAddGuideViewRef = null;
    layoutScanViewRef.setOnClickListener(null);
    layoutScanViewRef = null;
    layoutBindCameraViewRef.setOnClickListener(null);
    layoutBindCameraViewRef = null;
    layoutPinSetViewRef.setOnClickListener(null);
    layoutPinSetViewRef = null;
    imgPinSetViewRef.setOnClickListener(null);
    imgPinSetViewRef = null;
    layoutLogViewRef.setOnClickListener(null);
    layoutLogViewRef = null;
    layoutBingAlarmViewRef.setOnClickListener(null);
    layoutBingAlarmViewRef = null;
    layoutSubUserListViewRef.setOnClickListener(null);
    layoutSubUserListViewRef = null;
    layoutCardListViewRef.setOnClickListener(null);
    layoutCardListViewRef = null;
    imgReverseViewRef.setOnClickListener(null);
    imgReverseViewRef = null;
    layoutLearnProViewRef.setOnClickListener(null);
    layoutLearnProViewRef = null;
    // The three views that have no activity field are cleared the same way. Without these calls
    // their listeners would keep referring to the activity.
    imgCheckUpdateViewRef.setOnClickListener(null);
    imgCheckUpdateViewRef = null;
    tvScanViewRef.setOnClickListener(null);
    tvScanViewRef = null;
    // After this last pair, neither this object nor any of the wired views holds a listener that
    // points to the activity.
    imgScanViewRef.setOnClickListener(null);
    imgScanViewRef = null;
  }
}
