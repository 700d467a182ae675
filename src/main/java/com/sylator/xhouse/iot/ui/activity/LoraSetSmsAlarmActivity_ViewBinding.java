/*
 * Binds a PIN and SMS alarm setup screen to its activity. The constructor finds sixteen views
 * under the root and stores each in an activity field. Only imgPinSet and sureBtn get debouncing
 * click listeners, and both pass the clicked view to onViewClicked(View). The other fourteen are
 * stored with no listener: five header views, four pin EditTexts, four pin TextViews and a
 * checkbox. unbind may run only once: it nulls all sixteen fields and detaches both listeners.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class LoraSetSmsAlarmActivity_ViewBinding implements Unbinder {
  private LoraSetSmsAlarmActivity target;

  private View viewImgPinSet;

  private View viewSureBtn;

  public LoraSetSmsAlarmActivity_ViewBinding(LoraSetSmsAlarmActivity target) {
    // The window's decor view is the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LoraSetSmsAlarmActivity_ViewBinding(final LoraSetSmsAlarmActivity target, View source) {
    this.target = target;

    // The local is assigned only for the two clickable views further down.
    View view;
    // The header buttons are stored without listeners, so their clicks are not handled through
    // this binding.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    // The lookup checks that the view under ll_btn_camera is a LinearLayout and throws if its type
    // differs.
    target.imgBtnCamera = Utils.findRequiredViewAsType(source, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    // Each pin field is required; a missing id or a non-EditText view throws here with its
    // description.
    target.etPin1 = Utils.findRequiredViewAsType(source, R.id.et_pin1, "field 'etPin1'", EditText.class);
    target.etPin2 = Utils.findRequiredViewAsType(source, R.id.et_pin2, "field 'etPin2'", EditText.class);
    target.etPin3 = Utils.findRequiredViewAsType(source, R.id.et_pin3, "field 'etPin3'", EditText.class);
    target.etPin4 = Utils.findRequiredViewAsType(source, R.id.et_pin4, "field 'etPin4'", EditText.class);
    target.tvPin1 = Utils.findRequiredViewAsType(source, R.id.tv_pin1, "field 'tvPin1'", TextView.class);
    target.tvPin2 = Utils.findRequiredViewAsType(source, R.id.tv_pin2, "field 'tvPin2'", TextView.class);
    target.tvPin3 = Utils.findRequiredViewAsType(source, R.id.tv_pin3, "field 'tvPin3'", TextView.class);
    target.tvPin4 = Utils.findRequiredViewAsType(source, R.id.tv_pin4, "field 'tvPin4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pin_set, "field 'imgPinSet' and method 'onViewClicked'");
    target.imgPinSet = Utils.castView(view, R.id.img_pin_set, "field 'imgPinSet'", ImageView.class);
    viewImgPinSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox is stored only, so its checked changes reach nothing through this class.
    target.checkboxPswOpt = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_opt, "field 'checkboxPswOpt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners share this handler, so it has to tell imgPinSet and sureBtn apart by the
        // view it receives.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoraSetSmsAlarmActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnBack = null;
    target.titleTvText = null;
    target.imgBtnCamera = null;
    target.titleImgbtnRight = null;
    target.titleBtnRight = null;
    target.etPin1 = null;
    target.etPin2 = null;
    target.etPin3 = null;
    target.etPin4 = null;
    target.tvPin1 = null;
    target.tvPin2 = null;
    target.tvPin3 = null;
    target.tvPin4 = null;
    target.imgPinSet = null;
    target.checkboxPswOpt = null;
    target.sureBtn = null;

    // Removing the listeners drops their captured reference to the activity.
    viewImgPinSet.setOnClickListener(null);
    viewImgPinSet = null;
    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
  }
}
