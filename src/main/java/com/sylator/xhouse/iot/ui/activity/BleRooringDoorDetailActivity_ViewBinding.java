/*
 * Finds the views of a door-detail activity's layout, stores them in that activity's fields, and
 * routes clicks on 14 of them to the activity's single onViewClicked(View) handler. The
 * constructor does all lookups in one pass: it looks up each view by id and casts it to the type
 * of its field, which fails at once if the view is absent or of another type. Clickable views are
 * also kept in this binder so that unbind() can detach their listeners. After unbind() has cleared
 * every reference, a second call throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class BleRooringDoorDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being populated; set to null by unbind(), which is how a repeated unbind() is
   * detected.
   */
  private BleRooringDoorDetailActivity target;

  /**
   * Each clickable* field keeps the view that got a listener, including those with no activity
   * field, so unbind() can remove the listener.
   */
  private View clickableTitleImgbtnRight;

  private View clickableImgOpen;

  private View clickableTvSwitch1;

  private View clickableImgStop;

  private View clickableImgClose;

  private View clickableImgbtnAddcard;

  private View clickableTvAddcard;

  private View clickableImgbtnCountdown;

  private View clickableImgbtnShare;

  private View clickableTvShare;

  private View clickableImgbtnSycn;

  private View clickableTvSycn;

  /**
   * img_push and tv_push have no field on the activity; this binder's fields are the only
   * references kept to them.
   */
  private View clickableImgPush;

  private View clickableTvPush;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set; otherwise
   * the required lookups below find nothing and fail.
   */
  public BleRooringDoorDetailActivity_ViewBinding(BleRooringDoorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Precondition: source must contain every id looked up here. A missing view or a wrong widget
   * type makes a lookup throw with the given description, before later fields are assigned.
   */
  public BleRooringDoorDetailActivity_ViewBinding(final BleRooringDoorDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are looked up as plain View first, so the same reference can be cast for the
    // field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    clickableTitleImgbtnRight = view;
    // Every listener forwards the clicked view itself, so onViewClicked must tell the 14 sources
    // apart by the view's id. The debouncing base class drops repeat clicks that arrive before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Declared as an ImageButton but given no listener here, so clicks on the device icon are not
    // routed to the activity.
    target.imgDeviceIcon = Utils.findRequiredViewAsType(source, R.id.img_device_icon, "field 'imgDeviceIcon'", ImageButton.class);
    target.tvBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_status, "field 'tvBluetoothStatus'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_validtime, "field 'tvValidTime'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_open, "field 'imgOpen' and method 'onViewClicked'");
    target.imgOpen = Utils.castView(view, R.id.img_open, "field 'imgOpen'", ImageView.class);
    clickableImgOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch1, "field 'tvSwitch1' and method 'onViewClicked'");
    target.tvSwitch1 = Utils.castView(view, R.id.tv_switch1, "field 'tvSwitch1'", TextView.class);
    clickableTvSwitch1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSwitch2 is bound only as a field; unlike tvSwitch1 it gets no click handler.
    target.tvSwitch2 = Utils.findRequiredViewAsType(source, R.id.tv_switch2, "field 'tvSwitch2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_stop, "field 'imgStop' and method 'onViewClicked'");
    target.imgStop = Utils.castView(view, R.id.img_stop, "field 'imgStop'", ImageView.class);
    clickableImgStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    clickableImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_addcard, "field 'imgbtnAddcard' and method 'onViewClicked'");
    target.imgbtnAddcard = Utils.castView(view, R.id.imgbtn_addcard, "field 'imgbtnAddcard'", ImageButton.class);
    clickableImgbtnAddcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addcard, "field 'tvAddcard' and method 'onViewClicked'");
    target.tvAddcard = Utils.castView(view, R.id.tv_addcard, "field 'tvAddcard'", TextView.class);
    clickableTvAddcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_countdown, "field 'imgbtnCountdown' and method 'onViewClicked'");
    target.imgbtnCountdown = Utils.castView(view, R.id.imgbtn_countdown, "field 'imgbtnCountdown'", ImageButton.class);
    clickableImgbtnCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The LinearLayout containers are field-only; their child button and text view each carry
    // their own listener.
    target.llAddcard = Utils.findRequiredViewAsType(source, R.id.ll_addcard, "field 'llAddcard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_share, "field 'imgbtnShare' and method 'onViewClicked'");
    target.imgbtnShare = Utils.castView(view, R.id.imgbtn_share, "field 'imgbtnShare'", ImageButton.class);
    clickableImgbtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    clickableTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_sycn, "field 'imgbtnSycn' and method 'onViewClicked'");
    target.imgbtnSycn = Utils.castView(view, R.id.imgbtn_sycn, "field 'imgbtnSycn'", ImageButton.class);
    clickableImgbtnSycn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sycn, "field 'tvSycn' and method 'onViewClicked'");
    target.tvSycn = Utils.castView(view, R.id.tv_sycn, "field 'tvSycn'", TextView.class);
    clickableTvSycn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound for its click only; the description names just the method because no
    // field receives it.
    view = Utils.findRequiredView(source, R.id.img_push, "method 'onViewClicked'");
    clickableImgPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Paired with img_push above: both the icon and its label send clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onViewClicked'");
    clickableTvPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BleRooringDoorDetailActivity target = this.target;
    // Guards the one-shot contract: a second unbind() finds target already null and throws instead
    // of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binder drops its hold on the activity even though the
    // local copy is still used below.
    this.target = null;

    // Resets all 20 view fields the constructor assigned; any later access to them in the activity
    // will see null.
    target.titleImgbtnRight = null;
    target.imgDeviceIcon = null;
    target.tvBluetoothStatus = null;
    target.tvValidTime = null;
    target.tv1 = null;
    target.tv2 = null;
    target.imgOpen = null;
    target.tvSwitch1 = null;
    target.tvSwitch2 = null;
    target.imgStop = null;
    target.imgClose = null;
    target.imgbtnAddcard = null;
    target.tvAddcard = null;
    target.imgbtnCountdown = null;
    target.llAddcard = null;
    target.imgbtnShare = null;
    target.tvShare = null;
    target.llShare = null;
    target.imgbtnSycn = null;
    target.tvSycn = null;

    // Each listener captures the activity through target, so removing it breaks the path from the
    // view back to the activity. The activity field is already null, so this uses the binder's own
    // saved view instead.
    clickableTitleImgbtnRight.setOnClickListener(null);
    clickableTitleImgbtnRight = null;
    clickableImgOpen.setOnClickListener(null);
    clickableImgOpen = null;
    clickableTvSwitch1.setOnClickListener(null);
    clickableTvSwitch1 = null;
    clickableImgStop.setOnClickListener(null);
    clickableImgStop = null;
    clickableImgClose.setOnClickListener(null);
    clickableImgClose = null;
    clickableImgbtnAddcard.setOnClickListener(null);
    clickableImgbtnAddcard = null;
    clickableTvAddcard.setOnClickListener(null);
    clickableTvAddcard = null;
    clickableImgbtnCountdown.setOnClickListener(null);
    clickableImgbtnCountdown = null;
    clickableImgbtnShare.setOnClickListener(null);
    clickableImgbtnShare = null;
    clickableTvShare.setOnClickListener(null);
    clickableTvShare = null;
    clickableImgbtnSycn.setOnClickListener(null);
    clickableImgbtnSycn = null;
    clickableTvSycn.setOnClickListener(null);
    clickableTvSycn = null;
    // img_push and tv_push are reachable only through these saved views, so clearing their
    // listeners here is the sole cleanup they get.
    clickableImgPush.setOnClickListener(null);
    clickableImgPush = null;
    clickableTvPush.setOnClickListener(null);
    clickableTvPush = null;
  }
}
