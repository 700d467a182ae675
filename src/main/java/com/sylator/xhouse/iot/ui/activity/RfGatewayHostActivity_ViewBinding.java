/*
 * Wires the RF gateway host screen's views into fields of its activity and sends clicks on six
 * views to the activity's single onViewClicked(View) handler. unbind undoes both steps. The
 * constructor resolves each id under a root view, casts it to the declared widget type and stores
 * it on the activity. It also keeps its own reference to every clickable view so unbind can detach
 * each listener later. The activity fields are usable only between construction and unbind, and
 * unbind may run once, since a second call throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RfGatewayHostActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can detect a repeated call; it is set to null on the first unbind.
   */
  private RfGatewayHostActivity target;

  /**
   * Kept apart from target.tvTitleGateway so unbind can remove the listener after the activity's
   * field has been nulled; the other view fields here follow the same pattern.
   */
  private View tvTitleGatewayView;

  private View tvTitleDeviceView;

  private View tvTitleInfoView;

  private View llBtnCameraView;

  private View imgBtnBackView;

  private View rfHostDetailSetView;

  public RfGatewayHostActivity_ViewBinding(RfGatewayHostActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public RfGatewayHostActivity_ViewBinding(final RfGatewayHostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the quoted description is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_title_gateway, "field 'tvTitleGateway' and method 'onViewClicked'");
    // castView checks the type and fails with the description if the view is not a TextView.
    target.tvTitleGateway = Utils.castView(view, R.id.tv_title_gateway, "field 'tvTitleGateway'", TextView.class);
    tvTitleGatewayView = view;
    // DebouncingOnClickListener drops clicks that arrive before its shared re-enable step has run
    // on the main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call this same handler with the clicked view, so the activity must
        // tell them apart from the view it receives, for example by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_device, "field 'tvTitleDevice' and method 'onViewClicked'");
    target.tvTitleDevice = Utils.castView(view, R.id.tv_title_device, "field 'tvTitleDevice'", TextView.class);
    tvTitleDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_info, "field 'tvTitleInfo' and method 'onViewClicked'");
    target.tvTitleInfo = Utils.castView(view, R.id.tv_title_info, "field 'tvTitleInfo'", TextView.class);
    tvTitleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so the one-step typed lookup is enough.
    target.layoutTitleTab = Utils.findRequiredViewAsType(source, R.id.layout_title_tab, "field 'layoutTitleTab'", LinearLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_rf_detail_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
    // Must be a LinearLayout; castView fails otherwise.
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    llBtnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and settings views get a listener but no activity field, so this class holds the
    // only reference to them.
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'onViewClicked'");
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rf_host_detail_set, "method 'onViewClicked'");
    rfHostDetailSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RfGatewayHostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above instead of touching a
    // released activity.
    this.target = null;

    // The activity's fields are cleared first; the clickable views stay reachable through this
    // object's own references for the listener removal below.
    target.tvTitleGateway = null;
    target.tvTitleDevice = null;
    target.tvTitleInfo = null;
    target.layoutTitleTab = null;
    target.flContainer = null;
    target.imgBtnCamera = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    tvTitleGatewayView.setOnClickListener(null);
    tvTitleGatewayView = null;
    tvTitleDeviceView.setOnClickListener(null);
    tvTitleDeviceView = null;
    tvTitleInfoView.setOnClickListener(null);
    tvTitleInfoView = null;
    llBtnCameraView.setOnClickListener(null);
    llBtnCameraView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rfHostDetailSetView.setOnClickListener(null);
    rfHostDetailSetView = null;
  }
}
