/*
 * Connects WifiRfControlDetailActivity to the views of its inflated layout and later disconnects
 * it. The constructor looks up each view by resource id under a root view and stores it in a field
 * of the activity. For most of these views it also installs a debounced click listener that
 * forwards the click to the activity's single onViewClicked handler, which must tell the views
 * apart by the View it receives. The binding keeps the activity in target and each clickable view
 * in a field of its own, so that unbind can clear the activity's fields and detach every listener
 * it installed. Construction must come first, and unbind may run only once per instance.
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

/**
 * Implements ButterKnife's Unbinder, so the caller gets back a handle whose unbind call undoes
 * exactly what the constructor set up.
 */
public class WifiRfControlDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; set to null once unbind has run, which is how a
   * second unbind is detected.
   */
  private WifiRfControlDetailActivity target;

  /**
   * Each ...ClickView field holds the view a listener was set on, apart from the activity's own
   * field, so unbind can still reach the view and remove its listener after it has nulled the
   * activity's fields. Views bound without a listener, such as imgDetailBg or recycleOptLog, have
   * no matching field.
   */
  private View titleImgbtnRightClickView;

  private View tvKey1ClickView;

  private View tvKey2ClickView;

  private View tvKey3ClickView;

  private View tvKey4ClickView;

  private View imgBtnCameraClickView;

  private View imgKey1ClickView;

  private View layoutKey1ClickView;

  private View imgKey5ClickView;

  private View tvKey5ClickView;

  private View layoutKey5ClickView;

  private View imgKey2ClickView;

  private View layoutKey2ClickView;

  private View imgKey6ClickView;

  private View tvKey6ClickView;

  private View layoutKey6ClickView;

  private View imgKey3ClickView;

  private View layoutKey3ClickView;

  private View imgKey7ClickView;

  private View tvKey7ClickView;

  private View layoutKey7ClickView;

  private View imgKey4ClickView;

  private View layoutKey4ClickView;

  private View imgKey8ClickView;

  private View tvKey8ClickView;

  private View layoutKey8ClickView;

  /**
   * Uses the window's decor view as the search root, so every id below must already be in the
   * hierarchy the activity has set as its content; calling this before the content view exists
   * makes the first lookup fail.
   */
  public WifiRfControlDetailActivity_ViewBinding(WifiRfControlDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, so the same bindings can be applied to any view tree that
   * contains these ids. Lookups run in a fixed order, and the first id that is missing or has the
   * wrong type stops the constructor with an exception, leaving earlier fields assigned and their
   * listeners installed.
   */
  public WifiRfControlDetailActivity_ViewBinding(final WifiRfControlDetailActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable view, so each one must be stored in its ...ClickView field before
    // the variable moves on to the next lookup.
    View view;
    // Fetched as a plain View first because the same view also gets a listener; the description
    // string names both the field and the method and appears in the exception message if no view
    // with this id exists under source.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    // castView checks the found view against ImageButton and throws with the field description on
    // a mismatch, so a change of widget type in the layout fails here at bind time rather than
    // later in the activity.
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // listener of that class is still being handled, so a quick double tap reaches onViewClicked
    // once; the anonymous class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through unchanged; every listener in this constructor calls this
        // same method, so the activity must branch on the view or its id to know which control was
        // pressed.
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are fetched and cast in one call and get no listener.
    target.imgDetailBg = Utils.findRequiredViewAsType(source, R.id.img_detail_bg, "field 'imgDetailBg'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_device_no, "field 'tvDeviceNo'", TextView.class);
    // tvKey1 to tvKey4 are bound here, ahead of the image buttons and layouts of their keys.
    view = Utils.findRequiredView(source, R.id.tv_key_1, "field 'tvKey1' and method 'onViewClicked'");
    target.tvKey1 = Utils.castView(view, R.id.tv_key_1, "field 'tvKey1'", TextView.class);
    tvKey1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_2, "field 'tvKey2' and method 'onViewClicked'");
    target.tvKey2 = Utils.castView(view, R.id.tv_key_2, "field 'tvKey2'", TextView.class);
    tvKey2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_3, "field 'tvKey3' and method 'onViewClicked'");
    target.tvKey3 = Utils.castView(view, R.id.tv_key_3, "field 'tvKey3'", TextView.class);
    tvKey3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_4, "field 'tvKey4' and method 'onViewClicked'");
    target.tvKey4 = Utils.castView(view, R.id.tv_key_4, "field 'tvKey4'", TextView.class);
    tvKey4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The operation log list is only bound here; its adapter and layout manager are not set in
    // this class.
    target.recycleOptLog = Utils.findRequiredViewAsType(source, R.id.recycle_opt_log, "field 'recycleOptLog'", RecyclerView.class);
    // Id ll_btn_camera fills field imgBtnCamera, which is cast to LinearLayout rather than to a
    // button type, so the click comes from the whole container.
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    imgBtnCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each key 1 to 8 ends up with three clickable views, its text, image button and layout, so
    // one key can reach onViewClicked through any of three different views and the activity has to
    // map all three to the same key if they should act alike.
    view = Utils.findRequiredView(source, R.id.img_key_1, "field 'imgKey1' and method 'onViewClicked'");
    target.imgKey1 = Utils.castView(view, R.id.img_key_1, "field 'imgKey1'", ImageButton.class);
    imgKey1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_1, "field 'layoutKey1' and method 'onViewClicked'");
    target.layoutKey1 = Utils.castView(view, R.id.layout_key_1, "field 'layoutKey1'", LinearLayout.class);
    layoutKey1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Keys are bound in the order 1, 5, 2, 6, 3, 7, 4, 8, pairing key n with key n+4; for keys 5
    // to 8 the text view is bound between the image and the layout, whereas the texts of keys 1 to
    // 4 were bound earlier.
    view = Utils.findRequiredView(source, R.id.img_key_5, "field 'imgKey5' and method 'onViewClicked'");
    target.imgKey5 = Utils.castView(view, R.id.img_key_5, "field 'imgKey5'", ImageButton.class);
    imgKey5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_5, "field 'tvKey5' and method 'onViewClicked'");
    target.tvKey5 = Utils.castView(view, R.id.tv_key_5, "field 'tvKey5'", TextView.class);
    tvKey5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_5, "field 'layoutKey5' and method 'onViewClicked'");
    target.layoutKey5 = Utils.castView(view, R.id.layout_key_5, "field 'layoutKey5'", LinearLayout.class);
    layoutKey5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_key_2, "field 'imgKey2' and method 'onViewClicked'");
    target.imgKey2 = Utils.castView(view, R.id.img_key_2, "field 'imgKey2'", ImageButton.class);
    imgKey2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_2, "field 'layoutKey2' and method 'onViewClicked'");
    target.layoutKey2 = Utils.castView(view, R.id.layout_key_2, "field 'layoutKey2'", LinearLayout.class);
    layoutKey2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_key_6, "field 'imgKey6' and method 'onViewClicked'");
    target.imgKey6 = Utils.castView(view, R.id.img_key_6, "field 'imgKey6'", ImageButton.class);
    imgKey6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_6, "field 'tvKey6' and method 'onViewClicked'");
    target.tvKey6 = Utils.castView(view, R.id.tv_key_6, "field 'tvKey6'", TextView.class);
    tvKey6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_6, "field 'layoutKey6' and method 'onViewClicked'");
    target.layoutKey6 = Utils.castView(view, R.id.layout_key_6, "field 'layoutKey6'", LinearLayout.class);
    layoutKey6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_key_3, "field 'imgKey3' and method 'onViewClicked'");
    target.imgKey3 = Utils.castView(view, R.id.img_key_3, "field 'imgKey3'", ImageButton.class);
    imgKey3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_3, "field 'layoutKey3' and method 'onViewClicked'");
    target.layoutKey3 = Utils.castView(view, R.id.layout_key_3, "field 'layoutKey3'", LinearLayout.class);
    layoutKey3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_key_7, "field 'imgKey7' and method 'onViewClicked'");
    target.imgKey7 = Utils.castView(view, R.id.img_key_7, "field 'imgKey7'", ImageButton.class);
    imgKey7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_7, "field 'tvKey7' and method 'onViewClicked'");
    target.tvKey7 = Utils.castView(view, R.id.tv_key_7, "field 'tvKey7'", TextView.class);
    tvKey7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_7, "field 'layoutKey7' and method 'onViewClicked'");
    target.layoutKey7 = Utils.castView(view, R.id.layout_key_7, "field 'layoutKey7'", LinearLayout.class);
    layoutKey7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_key_4, "field 'imgKey4' and method 'onViewClicked'");
    target.imgKey4 = Utils.castView(view, R.id.img_key_4, "field 'imgKey4'", ImageButton.class);
    imgKey4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_4, "field 'layoutKey4' and method 'onViewClicked'");
    target.layoutKey4 = Utils.castView(view, R.id.layout_key_4, "field 'layoutKey4'", LinearLayout.class);
    layoutKey4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_key_8, "field 'imgKey8' and method 'onViewClicked'");
    target.imgKey8 = Utils.castView(view, R.id.img_key_8, "field 'imgKey8'", ImageButton.class);
    imgKey8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_8, "field 'tvKey8' and method 'onViewClicked'");
    target.tvKey8 = Utils.castView(view, R.id.tv_key_8, "field 'tvKey8'", TextView.class);
    tvKey8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last lookup; once it returns, all 30 activity fields and 26 listeners are in place.
    view = Utils.findRequiredView(source, R.id.layout_key_8, "field 'layoutKey8' and method 'onViewClicked'");
    target.layoutKey8 = Utils.castView(view, R.id.layout_key_8, "field 'layoutKey8'", LinearLayout.class);
    layoutKey8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Undoes the constructor: clears the activity's view fields, then removes each listener through
   * the stored views.
   */
  @Override
  public void unbind() {
    WifiRfControlDetailActivity target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the binding no longer holds the activity and a repeated call
    // is caught by the check above.
    this.target = null;

    // Nulling these fields leaves the activity with no references into the old view tree; any code
    // in the activity that reads them after unbind sees null.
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
    target.imgKey1 = null;
    target.layoutKey1 = null;
    target.imgKey5 = null;
    target.tvKey5 = null;
    target.layoutKey5 = null;
    target.imgKey2 = null;
    target.layoutKey2 = null;
    target.imgKey6 = null;
    target.tvKey6 = null;
    target.layoutKey6 = null;
    target.imgKey3 = null;
    target.layoutKey3 = null;
    target.imgKey7 = null;
    target.tvKey7 = null;
    target.layoutKey7 = null;
    target.imgKey4 = null;
    target.layoutKey4 = null;
    target.imgKey8 = null;
    target.tvKey8 = null;
    target.layoutKey8 = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null; each reference is dropped right after so the binding keeps no view alive.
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
    imgKey5ClickView.setOnClickListener(null);
    imgKey5ClickView = null;
    tvKey5ClickView.setOnClickListener(null);
    tvKey5ClickView = null;
    layoutKey5ClickView.setOnClickListener(null);
    layoutKey5ClickView = null;
    imgKey2ClickView.setOnClickListener(null);
    imgKey2ClickView = null;
    layoutKey2ClickView.setOnClickListener(null);
    layoutKey2ClickView = null;
    imgKey6ClickView.setOnClickListener(null);
    imgKey6ClickView = null;
    tvKey6ClickView.setOnClickListener(null);
    tvKey6ClickView = null;
    layoutKey6ClickView.setOnClickListener(null);
    layoutKey6ClickView = null;
    imgKey3ClickView.setOnClickListener(null);
    imgKey3ClickView = null;
    layoutKey3ClickView.setOnClickListener(null);
    layoutKey3ClickView = null;
    imgKey7ClickView.setOnClickListener(null);
    imgKey7ClickView = null;
    tvKey7ClickView.setOnClickListener(null);
    tvKey7ClickView = null;
    layoutKey7ClickView.setOnClickListener(null);
    layoutKey7ClickView = null;
    imgKey4ClickView.setOnClickListener(null);
    imgKey4ClickView = null;
    layoutKey4ClickView.setOnClickListener(null);
    layoutKey4ClickView = null;
    imgKey8ClickView.setOnClickListener(null);
    imgKey8ClickView = null;
    tvKey8ClickView.setOnClickListener(null);
    tvKey8ClickView = null;
    // After this the binding holds no references and cannot be reused; binding again needs a new
    // instance.
    layoutKey8ClickView.setOnClickListener(null);
    layoutKey8ClickView = null;
  }
}
