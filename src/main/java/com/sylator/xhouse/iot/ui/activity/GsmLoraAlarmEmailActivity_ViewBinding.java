/*
 * Binds an alarm contact screen's views onto GsmLoraAlarmEmailActivity fields using ButterKnife's
 * required lookups, which throw IllegalStateException when an id is missing or its view has the
 * wrong class. Three of those views, the switch image, the right title button and the add-phone
 * row, get debouncing listeners. All three listeners call the shared onViewClicked(View), so the
 * activity tells them apart by id. unbind() runs once: it nulls every field and then detaches
 * those three listeners.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class GsmLoraAlarmEmailActivity_ViewBinding implements Unbinder {
  private GsmLoraAlarmEmailActivity target;

  private View imgSwitchView;

  private View titleBtnRightView;

  private View layoutAddPhoneView;

  /**
   * Uses the decor view as the root, so this constructor only works after the activity's content
   * view is in place.
   */
  public GsmLoraAlarmEmailActivity_ViewBinding(GsmLoraAlarmEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GsmLoraAlarmEmailActivity_ViewBinding(final GsmLoraAlarmEmailActivity target, View source) {
    this.target = target;

    View view;
    // The switch image is both stored and made clickable, with its clicks going to the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.img_switch, "field 'imgSwitch' and method 'onViewClicked'");
    target.imgSwitch = Utils.castView(view, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
    imgSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored as a plain View with no type check, because any view class satisfies this field.
    target.viewUnclick = Utils.findRequiredView(source, R.id.view_unclick, "field 'viewUnclick'");
    // The back button, title text and right image button are bound as fields only; this binder
    // attaches no listener to them.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Status text, phone list and add-phone icon are bound for the activity to fill or update;
    // clicks on the icon itself are not wired here.
    target.tvAlarmPhoneStatue = Utils.findRequiredViewAsType(source, R.id.tv_alarm_phone_statue, "field 'tvAlarmPhoneStatue'", TextView.class);
    target.rvPhone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rvPhone'", RecyclerView.class);
    target.imgAddPhone = Utils.findRequiredViewAsType(source, R.id.img_add_phone, "field 'imgAddPhone'", ImageView.class);
    // The whole add-phone row, not just its icon, receives the click listener.
    view = Utils.findRequiredView(source, R.id.layout_add_phone, "field 'layoutAddPhone' and method 'onViewClicked'");
    target.layoutAddPhone = Utils.castView(view, R.id.layout_add_phone, "field 'layoutAddPhone'", RelativeLayout.class);
    layoutAddPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GsmLoraAlarmEmailActivity target = this.target;
    // A second unbind() throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields set in the constructor are cleared, including the ones that have no listener.
    target.imgSwitch = null;
    target.viewUnclick = null;
    target.titleBtnBack = null;
    target.titleTvText = null;
    target.titleImgbtnRight = null;
    target.titleBtnRight = null;
    target.tvAlarmPhoneStatue = null;
    target.rvPhone = null;
    target.imgAddPhone = null;
    target.layoutAddPhone = null;

    // Only the three views that got listeners need detaching; doing so drops their captured
    // reference to the activity.
    imgSwitchView.setOnClickListener(null);
    imgSwitchView = null;
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
    layoutAddPhoneView.setOnClickListener(null);
    layoutAddPhoneView = null;
  }
}
