/*
 * Looks up the views of AddWifiDeviceSecondApActivity under a root view, stores them in the
 * activity's fields, and sends clicks on three of them to the activity's handler methods. The
 * constructor keeps each clicked view in a private field so that unbind can detach its listener
 * later. unbind may be called only once. It clears the activity's view fields and every listener,
 * so the views no longer hold a reference back to the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddWifiDeviceSecondApActivity_ViewBinding implements Unbinder {
  private AddWifiDeviceSecondApActivity target;

  private View view7f090110;

  private View view7f090829;

  private View view7f09010f;

  /**
   * Searches under the window's decor view, so it must run after the activity has set its content
   * view; otherwise every required lookup fails with an exception.
   */
  public AddWifiDeviceSecondApActivity_ViewBinding(AddWifiDeviceSecondApActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiDeviceSecondApActivity_ViewBinding(final AddWifiDeviceSecondApActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgSecondBg = Utils.findRequiredViewAsType(source, R.id.img_second_bg, "field 'imgSecondBg'", ImageView.class);
    target.tvSecondMsg = Utils.findRequiredViewAsType(source, R.id.tv_second_msg, "field 'tvSecondMsg'", TextView.class);
    // Finding the view and casting it are separate steps because the same view also gets a
    // listener; the description names both uses, so the error for a missing view points to the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.btn_second_next, "field 'btnSecondNext' and method 'onClick'");
    target.btnSecondNext = Utils.castView(view, R.id.btn_second_next, "field 'btnSecondNext'", Button.class);
    view7f090110 = view;
    // The debouncing listener ignores a click that comes in while an earlier one is still being
    // handled, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.isReadCheckBox = Utils.findRequiredViewAsType(source, R.id.isRead_checkBox, "field 'isReadCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    view7f090829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.imgBtnCamera = Utils.findRequiredViewAsType(source, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    // This view gets a listener but no activity field, so after binding only view7f09010f refers
    // to it.
    view = Utils.findRequiredView(source, R.id.btn_second_last, "method 'onViewClickedLast'");
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLast();
      }
    });
  }

  @Override
  public void unbind() {
    AddWifiDeviceSecondApActivity target = this.target;
    // target is nulled on the first call, so a second unbind always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSecondBg = null;
    target.tvSecondMsg = null;
    target.btnSecondNext = null;
    target.isReadCheckBox = null;
    target.titleBtnRight = null;
    target.titleBtnBack = null;
    target.titleTvText = null;
    target.imgBtnCamera = null;
    target.titleImgbtnRight = null;

    // Each anonymous listener captures the activity, so the views would keep the activity
    // reachable until their listeners are removed.
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f090829.setOnClickListener(null);
    view7f090829 = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
  }
}
