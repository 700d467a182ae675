/*
 * Connects an RfRemoteDetailActivity to the views of its layout and routes their clicks back to
 * it. The constructor searches a root view for each required id, checks it against the widget type
 * the activity field declares, and assigns it to that field. For the clickable views it also adds
 * a debouncing listener that calls the activity's onViewClicked, and keeps the view in one of its
 * own fields. unbind uses those fields to remove every listener and sets the activity's fields
 * back to null; it may succeed only once per binding.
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
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

/**
 * While bound, this object and every listener it installs hold a strong reference to the activity,
 * which is released only by unbind.
 */
public class RfRemoteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private RfRemoteDetailActivity target;

  /**
   * Each field of this kind holds one view that received a click listener, one field for each of
   * the twenty-six listeners set below. It is read only by unbind, to detach that listener, and
   * has no other use.
   */
  private View view7f09082a;

  private View view7f090343;

  private View view7f09094f;

  private View view7f0904e2;

  private View view7f090347;

  private View view7f090953;

  private View view7f0904e6;

  private View view7f090344;

  private View view7f090950;

  private View view7f0904e3;

  private View view7f090348;

  private View view7f090954;

  private View view7f0904e7;

  private View view7f090345;

  private View view7f090951;

  private View view7f0904e4;

  private View view7f090349;

  private View view7f090955;

  private View view7f0904e8;

  private View view7f090346;

  private View view7f090952;

  private View view7f0904e5;

  private View view7f09034a;

  private View view7f090956;

  private View view7f0904e9;

  private View view7f0905e4;

  /**
   * Searches from the window's decor view, so the ids may sit anywhere in the activity's
   * hierarchy. The content view must already be set, or the first required lookup fails.
   */
  public RfRemoteDetailActivity_ViewBinding(RfRemoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id throws, and a view of the wrong class fails the
   * cast. The quoted description strings appear only in those error messages. The target parameter
   * is final so the anonymous listeners can capture it.
   */
  public RfRemoteDetailActivity_ViewBinding(final RfRemoteDetailActivity target, View source) {
    this.target = target;

    View view;
    // Pattern repeated for every clickable view: find the view, cast it for the activity field,
    // remember it for unbind, then attach the listener. The local variable is reused for each one.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    view7f09082a = view;
    // The debouncing listener ignores further clicks until its re-enable step, posted to the main
    // thread, has run. A fast double tap therefore reaches onViewClicked once. Because the library
    // keeps this flag shared across such listeners, a second tap on another key in the same moment
    // is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view ends in this same method, so onViewClicked must tell them apart
        // from the id of v.
        target.onViewClicked(v);
      }
    });
    // Views that take no click are found and cast in one call, and no field is kept for them here
    // because unbind has no listener to remove.
    target.tvRfDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_rf_device_name, "field 'tvRfDeviceName'", TextView.class);
    target.tvRfDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_rf_device_no, "field 'tvRfDeviceNo'", TextView.class);
    // The field name is kept as declared by the activity. The check is against SwipeRecyclerView,
    // so this id must name that widget in the layout.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.recycle_remote_detail_log, "field 'swiperefreshlayout'", SwipeRecyclerView.class);
    target.imgRemoteDetailBg = Utils.findRequiredViewAsType(source, R.id.img_remote_detail_bg, "field 'imgRemoteDetailBg'", ImageView.class);
    target.imgRemoteStatus = Utils.findRequiredViewAsType(source, R.id.img_remote_status, "field 'imgRemoteStatus'", ImageView.class);
    target.layoutRemoteInfoBg = Utils.findRequiredViewAsType(source, R.id.layout_remote_info_bg, "field 'layoutRemoteInfoBg'", LinearLayout.class);
    // Each of the eight keys has three clickable parts: an image, a text and the layout that holds
    // them. Each is bound to its own field, and all three call the same handler. The keys are
    // bound in the order 1, 5, 2, 6, 3, 7, 4, 8. That order only decides which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.img_key_1, "field 'imgKey1' and method 'onViewClicked'");
    target.imgKey1 = Utils.castView(view, R.id.img_key_1, "field 'imgKey1'", ImageView.class);
    view7f090343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_1, "field 'tvKey1' and method 'onViewClicked'");
    target.tvKey1 = Utils.castView(view, R.id.tv_key_1, "field 'tvKey1'", TextView.class);
    view7f09094f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_1, "field 'layoutKey1' and method 'onViewClicked'");
    target.layoutKey1 = Utils.castView(view, R.id.layout_key_1, "field 'layoutKey1'", LinearLayout.class);
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Key 5 follows the same three-part pattern as key 1, with its own listener-holding fields.
    view = Utils.findRequiredView(source, R.id.img_key_5, "field 'imgKey5' and method 'onViewClicked'");
    target.imgKey5 = Utils.castView(view, R.id.img_key_5, "field 'imgKey5'", ImageView.class);
    view7f090347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_5, "field 'tvKey5' and method 'onViewClicked'");
    target.tvKey5 = Utils.castView(view, R.id.tv_key_5, "field 'tvKey5'", TextView.class);
    view7f090953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_5, "field 'layoutKey5' and method 'onViewClicked'");
    target.layoutKey5 = Utils.castView(view, R.id.layout_key_5, "field 'layoutKey5'", LinearLayout.class);
    view7f0904e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Key 2's image, text and layout are bound in the same way.
    view = Utils.findRequiredView(source, R.id.img_key_2, "field 'imgKey2' and method 'onViewClicked'");
    target.imgKey2 = Utils.castView(view, R.id.img_key_2, "field 'imgKey2'", ImageView.class);
    view7f090344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_2, "field 'tvKey2' and method 'onViewClicked'");
    target.tvKey2 = Utils.castView(view, R.id.tv_key_2, "field 'tvKey2'", TextView.class);
    view7f090950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_2, "field 'layoutKey2' and method 'onViewClicked'");
    target.layoutKey2 = Utils.castView(view, R.id.layout_key_2, "field 'layoutKey2'", LinearLayout.class);
    view7f0904e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Key 6 follows the same three-part pattern.
    view = Utils.findRequiredView(source, R.id.img_key_6, "field 'imgKey6' and method 'onViewClicked'");
    target.imgKey6 = Utils.castView(view, R.id.img_key_6, "field 'imgKey6'", ImageView.class);
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_6, "field 'tvKey6' and method 'onViewClicked'");
    target.tvKey6 = Utils.castView(view, R.id.tv_key_6, "field 'tvKey6'", TextView.class);
    view7f090954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_6, "field 'layoutKey6' and method 'onViewClicked'");
    target.layoutKey6 = Utils.castView(view, R.id.layout_key_6, "field 'layoutKey6'", LinearLayout.class);
    view7f0904e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Key 3's image, text and layout follow the same three-part pattern.
    view = Utils.findRequiredView(source, R.id.img_key_3, "field 'imgKey3' and method 'onViewClicked'");
    target.imgKey3 = Utils.castView(view, R.id.img_key_3, "field 'imgKey3'", ImageView.class);
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_3, "field 'tvKey3' and method 'onViewClicked'");
    target.tvKey3 = Utils.castView(view, R.id.tv_key_3, "field 'tvKey3'", TextView.class);
    view7f090951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_3, "field 'layoutKey3' and method 'onViewClicked'");
    target.layoutKey3 = Utils.castView(view, R.id.layout_key_3, "field 'layoutKey3'", LinearLayout.class);
    view7f0904e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Key 7 follows the same three-part pattern.
    view = Utils.findRequiredView(source, R.id.img_key_7, "field 'imgKey7' and method 'onViewClicked'");
    target.imgKey7 = Utils.castView(view, R.id.img_key_7, "field 'imgKey7'", ImageView.class);
    view7f090349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_7, "field 'tvKey7' and method 'onViewClicked'");
    target.tvKey7 = Utils.castView(view, R.id.tv_key_7, "field 'tvKey7'", TextView.class);
    view7f090955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_7, "field 'layoutKey7' and method 'onViewClicked'");
    target.layoutKey7 = Utils.castView(view, R.id.layout_key_7, "field 'layoutKey7'", LinearLayout.class);
    view7f0904e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Key 4 follows the same three-part pattern.
    view = Utils.findRequiredView(source, R.id.img_key_4, "field 'imgKey4' and method 'onViewClicked'");
    target.imgKey4 = Utils.castView(view, R.id.img_key_4, "field 'imgKey4'", ImageView.class);
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_4, "field 'tvKey4' and method 'onViewClicked'");
    target.tvKey4 = Utils.castView(view, R.id.tv_key_4, "field 'tvKey4'", TextView.class);
    view7f090952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_4, "field 'layoutKey4' and method 'onViewClicked'");
    target.layoutKey4 = Utils.castView(view, R.id.layout_key_4, "field 'layoutKey4'", LinearLayout.class);
    view7f0904e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Key 8 is the last of the key views; its three parts are bound like the others.
    view = Utils.findRequiredView(source, R.id.img_key_8, "field 'imgKey8' and method 'onViewClicked'");
    target.imgKey8 = Utils.castView(view, R.id.img_key_8, "field 'imgKey8'", ImageView.class);
    view7f09034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_8, "field 'tvKey8' and method 'onViewClicked'");
    target.tvKey8 = Utils.castView(view, R.id.tv_key_8, "field 'tvKey8'", TextView.class);
    view7f090956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_8, "field 'layoutKey8' and method 'onViewClicked'");
    target.layoutKey8 = Utils.castView(view, R.id.layout_key_8, "field 'layoutKey8'", LinearLayout.class);
    view7f0904e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The key container and the group layouts are bound without listeners. Code in the activity
    // can reach and change them, but taps on them are not routed here.
    target.layoutKeys = Utils.findRequiredViewAsType(source, R.id.layout_keys, "field 'layoutKeys'", LinearLayout.class);
    target.group2 = Utils.findRequiredViewAsType(source, R.id.group2, "field 'group2'", LinearLayout.class);
    target.group3 = Utils.findRequiredViewAsType(source, R.id.group3, "field 'group3'", LinearLayout.class);
    target.group4 = Utils.findRequiredViewAsType(source, R.id.group4, "field 'group4'", LinearLayout.class);
    target.tvNameTag = Utils.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'tvNameTag'", TextView.class);
    // These three are bound as plain View with no cast, so any widget type under these ids is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvModelTag = Utils.findRequiredViewAsType(source, R.id.tv_model_tag, "field 'tvModelTag'", TextView.class);
    // The field name suggests an image button, but the cast is to LinearLayout, matching the
    // ll_btn_camera id. A layout that used another class here would fail at this cast.
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    view7f0905e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's view fields and this object's listeners; meant to be called once when
   * the activity's views are no longer used.
   */
  @Override
  public void unbind() {
    RfRemoteDetailActivity target = this.target;
    // Reads the target into a local first so the guard and the clearing below work on the same
    // reference. A second call finds null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a repeated call fails at the guard even if a later
    // step throws.
    this.target = null;

    // After these assignments the activity's code must not touch any bound view. Each field is
    // null, and use would throw a NullPointerException.
    target.titleImgbtnRight = null;
    target.tvRfDeviceName = null;
    target.tvRfDeviceNo = null;
    target.swiperefreshlayout = null;
    target.imgRemoteDetailBg = null;
    target.imgRemoteStatus = null;
    target.layoutRemoteInfoBg = null;
    target.imgKey1 = null;
    target.tvKey1 = null;
    target.layoutKey1 = null;
    target.imgKey5 = null;
    target.tvKey5 = null;
    target.layoutKey5 = null;
    target.imgKey2 = null;
    target.tvKey2 = null;
    target.layoutKey2 = null;
    target.imgKey6 = null;
    target.tvKey6 = null;
    target.layoutKey6 = null;
    target.imgKey3 = null;
    target.tvKey3 = null;
    target.layoutKey3 = null;
    target.imgKey7 = null;
    target.tvKey7 = null;
    target.layoutKey7 = null;
    target.imgKey4 = null;
    target.tvKey4 = null;
    target.layoutKey4 = null;
    target.imgKey8 = null;
    target.tvKey8 = null;
    target.layoutKey8 = null;
    // The group, divider and tag fields are cleared as well, although they never received
    // listeners.
    target.layoutKeys = null;
    target.group2 = null;
    target.group3 = null;
    target.group4 = null;
    target.tvNameTag = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.tvModelTag = null;
    target.imgBtnCamera = null;

    // Each listener's anonymous class captures the target. A view that outlives the activity would
    // keep it reachable until its listener is removed here. Nulling the field then drops this
    // object's own reference to the view.
    view7f09082a.setOnClickListener(null);
    view7f09082a = null;
    view7f090343.setOnClickListener(null);
    view7f090343 = null;
    view7f09094f.setOnClickListener(null);
    view7f09094f = null;
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
    view7f090347.setOnClickListener(null);
    view7f090347 = null;
    view7f090953.setOnClickListener(null);
    view7f090953 = null;
    view7f0904e6.setOnClickListener(null);
    view7f0904e6 = null;
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
    view7f090950.setOnClickListener(null);
    view7f090950 = null;
    view7f0904e3.setOnClickListener(null);
    view7f0904e3 = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f090954.setOnClickListener(null);
    view7f090954 = null;
    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
    view7f090951.setOnClickListener(null);
    view7f090951 = null;
    view7f0904e4.setOnClickListener(null);
    view7f0904e4 = null;
    view7f090349.setOnClickListener(null);
    view7f090349 = null;
    view7f090955.setOnClickListener(null);
    view7f090955 = null;
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
    view7f090952.setOnClickListener(null);
    view7f090952 = null;
    view7f0904e5.setOnClickListener(null);
    view7f0904e5 = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
    view7f090956.setOnClickListener(null);
    view7f090956 = null;
    view7f0904e9.setOnClickListener(null);
    view7f0904e9 = null;
    // The camera layout's listener is the last one removed. After this every field of this object
    // is null, so nothing here can call back into the activity.
    view7f0905e4.setOnClickListener(null);
    view7f0905e4 = null;
  }
}
