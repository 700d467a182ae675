/*
 * Binds the PIN-setting screen's views into the activity's fields and sends clicks on two of them
 * to the activity's onViewClicked. The constructor finds each required id under a root view and
 * type-checks it; the image and confirm button also get click debouncers and are kept for later
 * detaching. unbind must run at most once; it nulls the activity's fields and removes both
 * listeners, and a second call throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiSetPinActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used as the already-cleared marker.
   */
  private WifiSetPinActivity target;

  private View imgPinSetClickView;

  private View sureBtnClickView;

  /**
   * Uses the window's decor view as the root, so this needs the content view already set or the
   * lookups throw.
   */
  public WifiSetPinActivity_ViewBinding(WifiSetPinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the two listeners capture it; any missing id or wrong view type throws
   * during construction.
   */
  public WifiSetPinActivity_ViewBinding(final WifiSetPinActivity target, View source) {
    this.target = target;

    View view;
    // Title bar views are bound as fields only; no click listener is attached to them here,
    // including the back button.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    // Four PIN EditTexts and four TextViews are bound individually in order one to four; how they
    // are filled or read is up to the activity.
    target.etPin1 = Utils.findRequiredViewAsType(source, R.id.et_pin1, "field 'etPin1'", EditText.class);
    target.etPin2 = Utils.findRequiredViewAsType(source, R.id.et_pin2, "field 'etPin2'", EditText.class);
    target.etPin3 = Utils.findRequiredViewAsType(source, R.id.et_pin3, "field 'etPin3'", EditText.class);
    target.etPin4 = Utils.findRequiredViewAsType(source, R.id.et_pin4, "field 'etPin4'", EditText.class);
    target.tvPin1 = Utils.findRequiredViewAsType(source, R.id.tv_pin1, "field 'tvPin1'", TextView.class);
    target.tvPin2 = Utils.findRequiredViewAsType(source, R.id.tv_pin2, "field 'tvPin2'", TextView.class);
    target.tvPin3 = Utils.findRequiredViewAsType(source, R.id.tv_pin3, "field 'tvPin3'", TextView.class);
    target.tvPin4 = Utils.findRequiredViewAsType(source, R.id.tv_pin4, "field 'tvPin4'", TextView.class);
    // One of the two clickable views; its listener and sureBtn's both call the same onViewClicked,
    // which must branch on the view id.
    view = Utils.findRequiredView(source, R.id.img_pin_set, "field 'imgPinSet' and method 'onViewClicked'");
    target.imgPinSet = Utils.castView(view, R.id.img_pin_set, "field 'imgPinSet'", ImageView.class);
    imgPinSetClickView = view;
    // Debounced with ButterKnife's shared flag, so a quick repeat click on this or the confirm
    // button is dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkboxPswOpt = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_opt, "field 'checkboxPswOpt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WifiSetPinActivity target = this.target;
    // A second unbind throws here rather than detaching listeners from already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnBack = null;
    target.titleTvText = null;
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

    // Removes the listeners that hold the captured activity, after its fields are cleared.
    imgPinSetClickView.setOnClickListener(null);
    imgPinSetClickView = null;
    sureBtnClickView.setOnClickListener(null);
    sureBtnClickView = null;
  }
}
