/*
 * Binds the defense settings screen to a DefenseSetActivity: ten views become fields, and three
 * views route clicks to onViewClicked. Display-only views are looked up and typed in one step.
 * Clickable ones are fetched, cast where they have a field, and given a debouncing listener, with
 * a private reference kept for unbind. unbind may run once; it clears the ten fields and detaches
 * the three listeners.
 */
package com.sylator.xhouse.iot.camera;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class DefenseSetActivity_ViewBinding implements Unbinder {
  private DefenseSetActivity target;

  /**
   * Clickable views are kept here for unbind; ll_alarm_buzzer has no activity field, so this is
   * its only reference.
   */
  private View clickLlIsMotion;

  private View clickTvSave;

  private View clickLlAlarmBuzzer;

  public DefenseSetActivity_ViewBinding(DefenseSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DefenseSetActivity_ViewBinding(final DefenseSetActivity target, View source) {
    this.target = target;

    View view;
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    target.cbMoveDetection = Utils.findRequiredViewAsType(source, R.id.cb_move_detection, "field 'cbMoveDetection'", CheckBox.class);
    target.tvSensition = Utils.findRequiredViewAsType(source, R.id.tv_sensition, "field 'tvSensition'", TextView.class);
    target.tvDeviceBuzzer = Utils.findRequiredViewAsType(source, R.id.tv_device_buzzer, "field 'tvDeviceBuzzer'", TextView.class);
    // progressBar2 is typed as SeekBar, so the view with that id must be a SeekBar or a subclass,
    // or binding throws.
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", SeekBar.class);
    // One lookup serves both the llIsMotion field and the click listener, so they refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.ll_is_motion, "field 'llIsMotion' and method 'onViewClicked'");
    target.llIsMotion = Utils.castView(view, R.id.ll_is_motion, "field 'llIsMotion'", LinearLayout.class);
    clickLlIsMotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    clickTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alarm_buzzer, "method 'onViewClicked'");
    clickLlAlarmBuzzer = view;
    // All three listeners pass the clicked view to onViewClicked, which must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefenseSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnBack = null;
    target.titleTvText = null;
    target.titleImgbtnRight = null;
    target.titleBtnRight = null;
    target.cbMoveDetection = null;
    target.tvSensition = null;
    target.tvDeviceBuzzer = null;
    target.progressBar2 = null;
    target.llIsMotion = null;
    target.tvSave = null;

    // Removing each listener stops the view from keeping the activity reachable through the
    // anonymous class.
    clickLlIsMotion.setOnClickListener(null);
    clickLlIsMotion = null;
    clickTvSave.setOnClickListener(null);
    clickTvSave = null;
    clickLlAlarmBuzzer.setOnClickListener(null);
    clickLlAlarmBuzzer = null;
  }
}
