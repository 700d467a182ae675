/*
 * Binds the views of the smart-door detail screen to fields of BleSmartDoorEga17DetailActivity and
 * forwards clicks on many of them to that activity's single onViewClicked(View) handler. The
 * constructor looks up each view by resource id in a root view. It stores the result in the
 * activity's field, and for clickable views it also keeps the raw View in a local field here.
 * unbind() later uses those saved views to detach the listeners and nulls every activity field it
 * set. The activity must have its layout in place before binding, and unbind may run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class BleSmartDoorEga17DetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; set to null by unbind(), which is how a second
   * unbind() call is detected.
   */
  private BleSmartDoorEga17DetailActivity target;

  /**
   * Each of these click-view fields keeps the exact View that received a listener, so unbind() can
   * detach it without depending on the activity's fields, which it clears first.
   */
  private View cameraClickView;

  private View rightBtnClickView;

  private View key1ImgClickView;

  private View key1TvClickView;

  private View key1LayoutClickView;

  private View key2ImgClickView;

  private View key2TvClickView;

  private View key2LayoutClickView;

  private View key3ImgClickView;

  private View key3TvClickView;

  private View key3LayoutClickView;

  private View key4ImgClickView;

  private View key4TvClickView;

  private View key4LayoutClickView;

  private View logImgClickView;

  private View partImgClickView;

  private View timerImgClickView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run;
   * otherwise the required-view lookups below fail.
   */
  public BleSmartDoorEga17DetailActivity_ViewBinding(BleSmartDoorEga17DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root; every id below must be present under source with the stated
   * type, or construction throws before later fields are set.
   */
  public BleSmartDoorEga17DetailActivity_ViewBinding(final BleSmartDoorEga17DetailActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw View between lookup, cast and listener
    // attachment.
    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type; the quoted description string only feeds that error message.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    // Clickable views are looked up as plain View first so the same object can be cast for the
    // field and also kept in cameraClickView for unbind().
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'llBtnCamera' and method 'onViewClicked'");
    target.llBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'llBtnCamera'", LinearLayout.class);
    cameraClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; doClick passes the clicked view
    // on, and since every listener here calls the same onViewClicked, that view is the only thing
    // telling the handler which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    rightBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up for its field only; unlike title_imgbtn_right above, no click listener is attached
    // here.
    target.titleImgbtnRight1 = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right1, "field 'titleImgbtnRight1'", ImageView.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    // These display views are bound as fields only and take no clicks through this binding.
    target.imgDetailBg = Utils.findRequiredViewAsType(source, R.id.img_detail_bg, "field 'imgDetailBg'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_device_no, "field 'tvDeviceNo'", TextView.class);
    target.tvBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_status, "field 'tvBluetoothStatus'", TextView.class);
    target.imgRssId = Utils.findRequiredViewAsType(source, R.id.img_rssId, "field 'imgRssId'", ImageView.class);
    target.wifiMode = Utils.findRequiredViewAsType(source, R.id.wifi_mode, "field 'wifiMode'", LinearLayout.class);
    // Key 1 is clickable at three levels (image, label and enclosing layout), each with its own
    // listener to the same handler; keys 2 to 4 below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.img_key_1, "field 'imgKey1' and method 'onViewClicked'");
    target.imgKey1 = Utils.castView(view, R.id.img_key_1, "field 'imgKey1'", ImageView.class);
    key1ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_1, "field 'tvKey1' and method 'onViewClicked'");
    target.tvKey1 = Utils.castView(view, R.id.tv_key_1, "field 'tvKey1'", TextView.class);
    key1TvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_1, "field 'layoutKey1' and method 'onViewClicked'");
    target.layoutKey1 = Utils.castView(view, R.id.layout_key_1, "field 'layoutKey1'", LinearLayout.class);
    key1LayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Key 2 group, bound and wired exactly like key 1.
    view = Utils.findRequiredView(source, R.id.img_key_2, "field 'imgKey2' and method 'onViewClicked'");
    target.imgKey2 = Utils.castView(view, R.id.img_key_2, "field 'imgKey2'", ImageView.class);
    key2ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_2, "field 'tvKey2' and method 'onViewClicked'");
    target.tvKey2 = Utils.castView(view, R.id.tv_key_2, "field 'tvKey2'", TextView.class);
    key2TvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_2, "field 'layoutKey2' and method 'onViewClicked'");
    target.layoutKey2 = Utils.castView(view, R.id.layout_key_2, "field 'layoutKey2'", LinearLayout.class);
    key2LayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Key 3 group, same three clickable views as key 1.
    view = Utils.findRequiredView(source, R.id.img_key_3, "field 'imgKey3' and method 'onViewClicked'");
    target.imgKey3 = Utils.castView(view, R.id.img_key_3, "field 'imgKey3'", ImageView.class);
    key3ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_3, "field 'tvKey3' and method 'onViewClicked'");
    target.tvKey3 = Utils.castView(view, R.id.tv_key_3, "field 'tvKey3'", TextView.class);
    key3TvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_3, "field 'layoutKey3' and method 'onViewClicked'");
    target.layoutKey3 = Utils.castView(view, R.id.layout_key_3, "field 'layoutKey3'", LinearLayout.class);
    key3LayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Key 4 group, same three clickable views as key 1.
    view = Utils.findRequiredView(source, R.id.img_key_4, "field 'imgKey4' and method 'onViewClicked'");
    target.imgKey4 = Utils.castView(view, R.id.img_key_4, "field 'imgKey4'", ImageView.class);
    key4ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_4, "field 'tvKey4' and method 'onViewClicked'");
    target.tvKey4 = Utils.castView(view, R.id.tv_key_4, "field 'tvKey4'", TextView.class);
    key4TvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_4, "field 'layoutKey4' and method 'onViewClicked'");
    target.layoutKey4 = Utils.castView(view, R.id.layout_key_4, "field 'layoutKey4'", LinearLayout.class);
    key4LayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The operation-log list is bound as a field only; no listener is set on it here.
    target.recycleOptLog = Utils.findRequiredViewAsType(source, R.id.recycle_opt_log, "field 'recycleOptLog'", RecyclerView.class);
    // The log, part and timer images are the last three clickable views, each wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_log, "field 'imgLog' and method 'onViewClicked'");
    target.imgLog = Utils.castView(view, R.id.img_log, "field 'imgLog'", ImageView.class);
    logImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_part, "field 'imgPart' and method 'onViewClicked'");
    target.imgPart = Utils.castView(view, R.id.img_part, "field 'imgPart'", ImageView.class);
    partImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_timer, "field 'imgTimer' and method 'onViewClicked'");
    target.imgTimer = Utils.castView(view, R.id.img_timer, "field 'imgTimer'", ImageView.class);
    timerImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the binding; calling it a second time throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the rest of the method still has the
    // activity while the binding already reports itself as cleared.
    BleSmartDoorEga17DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor stored on the activity, so the activity no longer
    // holds views after teardown.
    target.titleBtnBack = null;
    target.titleTvText = null;
    target.llBtnCamera = null;
    target.titleImgbtnRight = null;
    target.titleImgbtnRight1 = null;
    target.titleBtnRight = null;
    target.imgDetailBg = null;
    target.tvDeviceName = null;
    target.tvDeviceNo = null;
    target.tvBluetoothStatus = null;
    target.imgRssId = null;
    target.wifiMode = null;
    target.imgKey1 = null;
    target.tvKey1 = null;
    target.layoutKey1 = null;
    target.imgKey2 = null;
    target.tvKey2 = null;
    target.layoutKey2 = null;
    target.imgKey3 = null;
    target.tvKey3 = null;
    target.layoutKey3 = null;
    target.imgKey4 = null;
    target.tvKey4 = null;
    target.layoutKey4 = null;
    target.recycleOptLog = null;
    target.imgLog = null;
    target.imgPart = null;
    target.imgTimer = null;

    // Removing the listeners matters because each anonymous listener captures target; while
    // attached, the views would keep the activity reachable.
    cameraClickView.setOnClickListener(null);
    cameraClickView = null;
    rightBtnClickView.setOnClickListener(null);
    rightBtnClickView = null;
    key1ImgClickView.setOnClickListener(null);
    key1ImgClickView = null;
    key1TvClickView.setOnClickListener(null);
    key1TvClickView = null;
    key1LayoutClickView.setOnClickListener(null);
    key1LayoutClickView = null;
    key2ImgClickView.setOnClickListener(null);
    key2ImgClickView = null;
    key2TvClickView.setOnClickListener(null);
    key2TvClickView = null;
    key2LayoutClickView.setOnClickListener(null);
    key2LayoutClickView = null;
    key3ImgClickView.setOnClickListener(null);
    key3ImgClickView = null;
    key3TvClickView.setOnClickListener(null);
    key3TvClickView = null;
    key3LayoutClickView.setOnClickListener(null);
    key3LayoutClickView = null;
    key4ImgClickView.setOnClickListener(null);
    key4ImgClickView = null;
    key4TvClickView.setOnClickListener(null);
    key4TvClickView = null;
    key4LayoutClickView.setOnClickListener(null);
    key4LayoutClickView = null;
    logImgClickView.setOnClickListener(null);
    logImgClickView = null;
    partImgClickView.setOnClickListener(null);
    partImgClickView = null;
    timerImgClickView.setOnClickListener(null);
    timerImgClickView = null;
  }
}
