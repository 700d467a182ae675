/*
 * Binds the RF device detail screen's views to fields on RfDeviceDetailActivity. Each required id
 * is looked up under the source view and type-checked before it is stored on the target. Six of
 * those views (four control image buttons, the right title image button and a camera layout)
 * forward debounced taps to target.onViewClicked(v) and are kept in fields here. unbind() clears
 * the activity's fields and then detaches those listeners, and may run only once.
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

public class RfDeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); null afterwards is what makes a repeat unbind()
   * throw.
   */
  private RfDeviceDetailActivity target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind() can remove it
   * directly.
   */
  private View imgbtnControl1ClickedView;

  private View imgbtnControl2ClickedView;

  private View imgbtnControl3ClickedView;

  private View imgbtnControl4ClickedView;

  private View titleImgbtnRightClickedView;

  private View llBtnCameraClickedView;

  /**
   * Binds against the whole window through its decor view; it needs the content view to be set
   * first.
   */
  public RfDeviceDetailActivity_ViewBinding(RfDeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing or mistyped id throws at the point it is reached, so the fields bound earlier stay
   * set while the later ones stay null.
   */
  public RfDeviceDetailActivity_ViewBinding(final RfDeviceDetailActivity target, View source) {
    this.target = target;

    View view;
    // These display views need only the lookup and the type check, since none of them has a click
    // handler here.
    target.imgDetailBg = Utils.findRequiredViewAsType(source, R.id.img_detail_bg, "field 'imgDetailBg'", ImageView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvRfDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_rf_device_name, "field 'tvRfDeviceName'", TextView.class);
    target.tvRfDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_rf_device_no, "field 'tvRfDeviceNo'", TextView.class);
    // findRequiredView and castView are split so that the untyped view can be saved for detaching
    // and the typed one can be stored on the activity.
    view = Utils.findRequiredView(source, R.id.imgbtn_control_1, "field 'imgbtnControl1' and method 'onViewClicked'");
    target.imgbtnControl1 = Utils.castView(view, R.id.imgbtn_control_1, "field 'imgbtnControl1'", ImageButton.class);
    imgbtnControl1ClickedView = view;
    // The captured target is the final parameter, which keeps the activity alive through this
    // listener until unbind(); rapid repeat taps are debounced away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler serves all six clickable views, so it has to branch on v.getId().
        target.onViewClicked(v);
      }
    });
    // Each control's text label is bound without a listener, so tapping the text does not reach
    // onViewClicked.
    target.tvControl1 = Utils.findRequiredViewAsType(source, R.id.tv_control_1, "field 'tvControl1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_control_2, "field 'imgbtnControl2' and method 'onViewClicked'");
    target.imgbtnControl2 = Utils.castView(view, R.id.imgbtn_control_2, "field 'imgbtnControl2'", ImageButton.class);
    imgbtnControl2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvControl2 = Utils.findRequiredViewAsType(source, R.id.tv_control_2, "field 'tvControl2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_control_3, "field 'imgbtnControl3' and method 'onViewClicked'");
    target.imgbtnControl3 = Utils.castView(view, R.id.imgbtn_control_3, "field 'imgbtnControl3'", ImageButton.class);
    imgbtnControl3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvControl3 = Utils.findRequiredViewAsType(source, R.id.tv_control_3, "field 'tvControl3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_control_4, "field 'imgbtnControl4' and method 'onViewClicked'");
    target.imgbtnControl4 = Utils.castView(view, R.id.imgbtn_control_4, "field 'imgbtnControl4'", ImageButton.class);
    imgbtnControl4ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvControl4 = Utils.findRequiredViewAsType(source, R.id.tv_control_4, "field 'tvControl4'", TextView.class);
    // The log list is bound as a RecyclerView; nothing here sets its adapter or layout manager.
    target.recycleRemoteDetailLog = Utils.findRequiredViewAsType(source, R.id.recycle_remote_detail_log, "field 'recycleRemoteDetailLog'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.tvModels = Utils.findRequiredViewAsType(source, R.id.tv_models, "field 'tvModels'", TextView.class);
    target.layoutDeviceControl = Utils.findRequiredViewAsType(source, R.id.layout_device_control, "field 'layoutDeviceControl'", LinearLayout.class);
    target.layoutDeviceInfo = Utils.findRequiredViewAsType(source, R.id.layout_device_info, "field 'layoutDeviceInfo'", LinearLayout.class);
    // The id ll_btn_camera is stored in the field imgBtnCamera and cast to LinearLayout, while its
    // saved listener view is named after the id, so a rename has to keep the field name, id and
    // cast type in agreement.
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    llBtnCameraClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must follow a completed constructor, because the six listener fields are dereferenced without
   * null checks.
   */
  @Override
  public void unbind() {
    RfDeviceDetailActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor stored on the activity, including the
    // non-clickable ones.
    target.imgDetailBg = null;
    target.imgStatus = null;
    target.tvRfDeviceName = null;
    target.tvRfDeviceNo = null;
    target.imgbtnControl1 = null;
    target.tvControl1 = null;
    target.imgbtnControl2 = null;
    target.tvControl2 = null;
    target.imgbtnControl3 = null;
    target.tvControl3 = null;
    target.imgbtnControl4 = null;
    target.tvControl4 = null;
    target.recycleRemoteDetailLog = null;
    target.titleImgbtnRight = null;
    target.tvNames = null;
    target.tvModels = null;
    target.layoutDeviceControl = null;
    target.layoutDeviceInfo = null;
    target.imgBtnCamera = null;

    // Detaching each listener releases the activity it captured; each ...ClickedView field is then
    // cleared.
    imgbtnControl1ClickedView.setOnClickListener(null);
    imgbtnControl1ClickedView = null;
    imgbtnControl2ClickedView.setOnClickListener(null);
    imgbtnControl2ClickedView = null;
    imgbtnControl3ClickedView.setOnClickListener(null);
    imgbtnControl3ClickedView = null;
    imgbtnControl4ClickedView.setOnClickListener(null);
    imgbtnControl4ClickedView = null;
    titleImgbtnRightClickedView.setOnClickListener(null);
    titleImgbtnRightClickedView = null;
    llBtnCameraClickedView.setOnClickListener(null);
    llBtnCameraClickedView = null;
  }
}
