/*
 * Binds views from the device-detail layout into the activity's fields and routes their clicks to
 * the activity, then undoes both on request. The constructor looks up each required id under a
 * root view, casts it where the activity keeps a field, and attaches a click debouncer to the
 * clickable ones. Every click listener calls the same target.onViewClicked, so the activity must
 * tell sources apart by view id. unbind must run at most once: it clears the activity's fields and
 * detaches every listener, and a second call throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiSM05W02DetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; set by the constructor and nulled by unbind, so null
   * here means the bindings were already cleared.
   */
  private WifiSM05W02DetailActivity target;

  /**
   * Each ...ClickView field keeps the view that got a listener so unbind can detach it after the
   * activity's own fields are nulled; ids with no activity field are reachable only through these.
   */
  private View titleImgbtnRightClickView;

  private View tvKey1ClickView;

  private View tvKey2ClickView;

  private View tvKey3ClickView;

  private View tvKey4ClickView;

  private View imgBtnCameraClickView;

  private View imgKey1ClickView;

  private View layoutKey1ClickView;

  private View imgKey2ClickView;

  private View layoutKey2ClickView;

  private View imgKey3ClickView;

  private View layoutKey3ClickView;

  private View imgKey4ClickView;

  private View layoutKey4ClickView;

  private View imgTimerClickView;

  private View imgLogClickView;

  /**
   * Searches the whole window from its decor view, so it must run after the activity has set its
   * content view, or the first required lookup throws.
   */
  public WifiSM05W02DetailActivity_ViewBinding(WifiSM05W02DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is final because each anonymous listener
   * captures it and calls back into it.
   */
  public WifiSM05W02DetailActivity_ViewBinding(final WifiSM05W02DetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source, with the quoted description naming both the field
    // and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    // castView checks the found view against ImageButton and throws on a mismatch instead of a
    // later ClassCastException.
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // a second click on any bound view before the main thread re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: found and type-checked in one call, but given no listener and not stored
    // for unbind.
    target.imgDetailBg = Utils.findRequiredViewAsType(source, R.id.img_detail_bg, "field 'imgDetailBg'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_device_no, "field 'tvDeviceNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_key_1, "field 'tvKey1' and method 'onViewClicked'");
    target.tvKey1 = Utils.castView(view, R.id.tv_key_1, "field 'tvKey1'", TextView.class);
    tvKey1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_2, "field 'tvKey2' and method 'onViewClicked'");
    target.tvKey2 = Utils.castView(view, R.id.tv_key_2, "field 'tvKey2'", TextView.class);
    tvKey2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_3, "field 'tvKey3' and method 'onViewClicked'");
    target.tvKey3 = Utils.castView(view, R.id.tv_key_3, "field 'tvKey3'", TextView.class);
    tvKey3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_4, "field 'tvKey4' and method 'onViewClicked'");
    target.tvKey4 = Utils.castView(view, R.id.tv_key_4, "field 'tvKey4'", TextView.class);
    tvKey4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView reference is bound; adapter and layout manager are not set here.
    target.recycleOptLog = Utils.findRequiredViewAsType(source, R.id.recycle_opt_log, "field 'recycleOptLog'", RecyclerView.class);
    // The field and cast target are a LinearLayout, so the layout element with id ll_btn_camera
    // must be a LinearLayout or subclass or castView throws.
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    imgBtnCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wifiMode = Utils.findRequiredViewAsType(source, R.id.wifi_mode, "field 'wifiMode'", LinearLayout.class);
    target.tvBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_status, "field 'tvBluetoothStatus'", TextView.class);
    target.imgRssId = Utils.findRequiredViewAsType(source, R.id.img_rssId, "field 'imgRssId'", ImageView.class);
    // From here on the ids are clickable only: the activity has no field for them, so the
    // description mentions just the method and no cast is done.
    view = Utils.findRequiredView(source, R.id.img_key_1, "method 'onViewClicked'");
    imgKey1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image and the layout for each key are wired separately to the same handler, so
    // onViewClicked may receive either id for the same key.
    view = Utils.findRequiredView(source, R.id.layout_key_1, "method 'onViewClicked'");
    layoutKey1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_key_2, "method 'onViewClicked'");
    imgKey2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_2, "method 'onViewClicked'");
    layoutKey2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_key_3, "method 'onViewClicked'");
    imgKey3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_3, "method 'onViewClicked'");
    layoutKey3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_key_4, "method 'onViewClicked'");
    imgKey4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_4, "method 'onViewClicked'");
    layoutKey4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Timer and log views follow the same pattern; adding a new clickable id needs a field here, a
    // lookup and listener, and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.img_timer, "method 'onViewClicked'");
    imgTimerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_log, "method 'onViewClicked'");
    imgLogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target before clearing it so the field assignments below still have the activity to
    // write to.
    WifiSM05W02DetailActivity target = this.target;
    // Guards against a double unbind; the null check depends on this.target being cleared right
    // after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set on the activity so it no longer holds the view
    // tree; this list must match the constructor's field assignments.
    target.titleImgbtnRight = null;
    target.imgDetailBg = null;
    target.tvDeviceName = null;
    target.tvDeviceNo = null;
    target.tvKey1 = null;
    target.tvKey2 = null;
    target.tvKey3 = null;
    target.tvKey4 = null;
    target.recycleOptLog = null;
    target.imgBtnCamera = null;
    target.wifiMode = null;
    target.tvBluetoothStatus = null;
    target.imgRssId = null;

    // Detaching listeners removes the captured reference to the activity from each view; every
    // stored click view is non-null here because the constructor either set all of them or threw.
    titleImgbtnRightClickView.setOnClickListener(null);
    titleImgbtnRightClickView = null;
    tvKey1ClickView.setOnClickListener(null);
    tvKey1ClickView = null;
    tvKey2ClickView.setOnClickListener(null);
    tvKey2ClickView = null;
    tvKey3ClickView.setOnClickListener(null);
    tvKey3ClickView = null;
    tvKey4ClickView.setOnClickListener(null);
    tvKey4ClickView = null;
    imgBtnCameraClickView.setOnClickListener(null);
    imgBtnCameraClickView = null;
    imgKey1ClickView.setOnClickListener(null);
    imgKey1ClickView = null;
    layoutKey1ClickView.setOnClickListener(null);
    layoutKey1ClickView = null;
    imgKey2ClickView.setOnClickListener(null);
    imgKey2ClickView = null;
    layoutKey2ClickView.setOnClickListener(null);
    layoutKey2ClickView = null;
    imgKey3ClickView.setOnClickListener(null);
    imgKey3ClickView = null;
    layoutKey3ClickView.setOnClickListener(null);
    layoutKey3ClickView = null;
    imgKey4ClickView.setOnClickListener(null);
    imgKey4ClickView = null;
    layoutKey4ClickView.setOnClickListener(null);
    layoutKey4ClickView = null;
    imgTimerClickView.setOnClickListener(null);
    imgTimerClickView = null;
    imgLogClickView.setOnClickListener(null);
    imgLogClickView = null;
  }
}
