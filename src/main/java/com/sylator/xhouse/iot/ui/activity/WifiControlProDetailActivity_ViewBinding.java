/*
 * Wires the detail screen's layout to a WifiControlProDetailActivity through Butter Knife. The
 * two-argument constructor looks up each required view under a root view and stores the typed ones
 * in the activity's fields. Each clickable view gets a debounced listener that forwards to the
 * activity's single onViewClicked handler. The binding keeps its own reference to every clickable
 * view so that unbind can detach the listeners later. Construction happens once the layout exists,
 * and unbind may run only once; a second call throws.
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

public class WifiControlProDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; unbind sets it to null, and that null is
   * how a second unbind is detected.
   */
  private WifiControlProDetailActivity target;

  /**
   * Each *View field keeps the raw view that received a click listener, whether or not the
   * activity also has a field for it, so unbind can remove the listener without going through the
   * activity.
   */
  private View titleImgbtnRightView;

  private View tvKey1View;

  private View tvKey2View;

  private View tvKey3View;

  private View tvKey4View;

  private View imgBtnCameraView;

  private View imgKey1View;

  private View layoutKey1View;

  private View imgKey2View;

  private View layoutKey2View;

  private View imgKey3View;

  private View layoutKey3View;

  private View imgKey4View;

  private View layoutKey4View;

  public WifiControlProDetailActivity_ViewBinding(WifiControlProDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the first required lookup throws an exception naming the missing field.
    this(target, target.getWindow().getDecorView());
  }

  public WifiControlProDetailActivity_ViewBinding(final WifiControlProDetailActivity target,
      View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view: it is found untyped, cast
    // separately when the activity has a field for it, and then stored in the matching *View
    // field.
    View view;
    // findRequiredView throws when the id is absent under source; the description string only
    // feeds that error message, so it names the field and the method that depend on the id.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    // The listener captures the final constructor parameter, not this.target, so clicks still
    // reach the activity after unbind nulls this.target; only clearing the listener in unbind
    // stops them. Butter Knife's debouncing drops any click that arrives before the previous
    // debounced click has been re-enabled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view to the same handler, so that view is the only
        // thing telling the title button, key texts, key images, key layouts and camera view
        // apart.
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no listener, so unbind only nulls
    // their field.
    target.imgDetailBg = Utils.findRequiredViewAsType(source, R.id.img_detail_bg, "field 'imgDetailBg'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_device_no, "field 'tvDeviceNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_key_1, "field 'tvKey1' and method 'onViewClicked'");
    target.tvKey1 = Utils.castView(view, R.id.tv_key_1, "field 'tvKey1'", TextView.class);
    tvKey1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_2, "field 'tvKey2' and method 'onViewClicked'");
    target.tvKey2 = Utils.castView(view, R.id.tv_key_2, "field 'tvKey2'", TextView.class);
    tvKey2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_3, "field 'tvKey3' and method 'onViewClicked'");
    target.tvKey3 = Utils.castView(view, R.id.tv_key_3, "field 'tvKey3'", TextView.class);
    tvKey3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_4, "field 'tvKey4' and method 'onViewClicked'");
    target.tvKey4 = Utils.castView(view, R.id.tv_key_4, "field 'tvKey4'", TextView.class);
    tvKey4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleOptLog = Utils.findRequiredViewAsType(source, R.id.recycle_opt_log, "field 'recycleOptLog'", RecyclerView.class);
    // The id ll_btn_camera is cast to LinearLayout and stored as imgBtnCamera; a layout that
    // declares a different widget type under this id makes castView throw at bind time.
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    imgBtnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on each view only carries the shared click handler: the activity has no field for
    // it, so the binding's *View field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.img_key_1, "method 'onViewClicked'");
    imgKey1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_1, "method 'onViewClicked'");
    layoutKey1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_key_2, "method 'onViewClicked'");
    imgKey2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_2, "method 'onViewClicked'");
    layoutKey2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_key_3, "method 'onViewClicked'");
    imgKey3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_3, "method 'onViewClicked'");
    layoutKey3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_key_4, "method 'onViewClicked'");
    imgKey4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_4, "method 'onViewClicked'");
    layoutKey4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing this.target lets the rest of the method reach the
    // activity while the binding already reads as cleared.
    WifiControlProDetailActivity target = this.target;
    // A second unbind call ends here instead of reaching the *View fields below, which would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any use of them after
    // unbind, for example from a late callback, then throws a NullPointerException.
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

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener; the binding then drops its own reference.
    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
    tvKey1View.setOnClickListener(null);
    tvKey1View = null;
    tvKey2View.setOnClickListener(null);
    tvKey2View = null;
    tvKey3View.setOnClickListener(null);
    tvKey3View = null;
    tvKey4View.setOnClickListener(null);
    tvKey4View = null;
    imgBtnCameraView.setOnClickListener(null);
    imgBtnCameraView = null;
    imgKey1View.setOnClickListener(null);
    imgKey1View = null;
    layoutKey1View.setOnClickListener(null);
    layoutKey1View = null;
    imgKey2View.setOnClickListener(null);
    imgKey2View = null;
    layoutKey2View.setOnClickListener(null);
    layoutKey2View = null;
    imgKey3View.setOnClickListener(null);
    imgKey3View = null;
    layoutKey3View.setOnClickListener(null);
    layoutKey3View = null;
    imgKey4View.setOnClickListener(null);
    imgKey4View = null;
    layoutKey4View.setOnClickListener(null);
    layoutKey4View = null;
  }
}
