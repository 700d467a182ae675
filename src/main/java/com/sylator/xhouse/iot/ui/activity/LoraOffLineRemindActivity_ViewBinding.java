/*
 * Binds an offline-reminder settings screen to its activity. The constructor finds fifteen views
 * under the root and stores each in an activity field. Ten of them get a debouncing listener that
 * passes the clicked view to onViewClicked(View): the right title button, the push image, the
 * min5, min10 and min20 image/layout pairs, and both radio buttons. The same ten views are also
 * kept here, so unbind can detach their listeners after nulling the activity's fields. unbind may
 * run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class LoraOffLineRemindActivity_ViewBinding implements Unbinder {
  private LoraOffLineRemindActivity target;

  /**
   * Each view* field keeps a clickable view, so its listener can still be removed after the
   * activity's own field has been nulled.
   */
  private View viewTitleBtnRight;

  private View viewImgPush;

  private View viewImgMin5;

  private View viewLayoutMin5;

  private View viewImgMin10;

  private View viewLayoutMin10;

  private View viewImgMin20;

  private View viewLayoutMin20;

  private View viewRadioOnces;

  private View viewRadioRepeat;

  public LoraOffLineRemindActivity_ViewBinding(LoraOffLineRemindActivity target) {
    // Using the window's decor view as root means the content view must already be set; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoraOffLineRemindActivity_ViewBinding(final LoraOffLineRemindActivity target, View source
      ) {
    this.target = target;

    // This local is reused for each clickable view. The listeners take the clicked view from their
    // v parameter, so reassigning the local does not affect earlier listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    viewTitleBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call this one handler with their own view. The activity must tell them
        // apart, for example by v.getId(). A tap on imgMin5 and a tap on layoutMin5 arrive with
        // different views.
        target.onViewClicked(v);
      }
    });
    // These text views and layoutPush are only type-checked and stored. Clicks on them are not
    // wired here.
    target.tvPushSet = Utils.findRequiredViewAsType(source, R.id.tv_push_set, "field 'tvPushSet'", TextView.class);
    target.tvSmsNum = Utils.findRequiredViewAsType(source, R.id.tv_sms_num, "field 'tvSmsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_push, "field 'imgPush' and method 'onViewClicked'");
    target.imgPush = Utils.castView(view, R.id.img_push, "field 'imgPush'", ImageView.class);
    viewImgPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutPush = Utils.findRequiredViewAsType(source, R.id.layout_push, "field 'layoutPush'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_min5, "field 'imgMin5' and method 'onViewClicked'");
    target.imgMin5 = Utils.castView(view, R.id.img_min5, "field 'imgMin5'", ImageView.class);
    viewImgMin5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout around each min image gets its own listener too, so a tap on either the image or
    // its layout reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_min5, "field 'layoutMin5' and method 'onViewClicked'");
    target.layoutMin5 = Utils.castView(view, R.id.layout_min5, "field 'layoutMin5'", RelativeLayout.class);
    viewLayoutMin5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_min10, "field 'imgMin10' and method 'onViewClicked'");
    target.imgMin10 = Utils.castView(view, R.id.img_min10, "field 'imgMin10'", ImageView.class);
    viewImgMin10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_min10, "field 'layoutMin10' and method 'onViewClicked'");
    target.layoutMin10 = Utils.castView(view, R.id.layout_min10, "field 'layoutMin10'", RelativeLayout.class);
    viewLayoutMin10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_min20, "field 'imgMin20' and method 'onViewClicked'");
    target.imgMin20 = Utils.castView(view, R.id.img_min20, "field 'imgMin20'", ImageView.class);
    viewImgMin20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_min20, "field 'layoutMin20' and method 'onViewClicked'");
    target.layoutMin20 = Utils.castView(view, R.id.layout_min20, "field 'layoutMin20'", RelativeLayout.class);
    viewLayoutMin20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_onces, "field 'radioOnces' and method 'onViewClicked'");
    target.radioOnces = Utils.castView(view, R.id.radio_onces, "field 'radioOnces'", RadioButton.class);
    viewRadioOnces = view;
    // The radio buttons get click listeners, so only user clicks reach the handler. A change of
    // checked state made in code through setChecked produces no call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_repeat, "field 'radioRepeat' and method 'onViewClicked'");
    target.radioRepeat = Utils.castView(view, R.id.radio_repeat, "field 'radioRepeat'", RadioButton.class);
    viewRadioRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio group and its surrounding layout are stored without listeners, so group-level
    // check changes are not forwarded by this binding.
    target.groupSelectCycle = Utils.findRequiredViewAsType(source, R.id.group_select_cycle, "field 'groupSelectCycle'", RadioGroup.class);
    target.layoutSelectCycle = Utils.findRequiredViewAsType(source, R.id.layout_select_cycle, "field 'layoutSelectCycle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoraOffLineRemindActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets their views be freed with the window, and any later use
    // of them in the activity fails fast on null.
    target.titleBtnRight = null;
    target.tvPushSet = null;
    target.tvSmsNum = null;
    target.imgPush = null;
    target.layoutPush = null;
    target.imgMin5 = null;
    target.layoutMin5 = null;
    target.imgMin10 = null;
    target.layoutMin10 = null;
    target.imgMin20 = null;
    target.layoutMin20 = null;
    target.radioOnces = null;
    target.radioRepeat = null;
    target.groupSelectCycle = null;
    target.layoutSelectCycle = null;

    // Each listener is an anonymous class that holds the activity. Clearing all ten releases those
    // references even if a view outlives the activity.
    viewTitleBtnRight.setOnClickListener(null);
    viewTitleBtnRight = null;
    viewImgPush.setOnClickListener(null);
    viewImgPush = null;
    viewImgMin5.setOnClickListener(null);
    viewImgMin5 = null;
    viewLayoutMin5.setOnClickListener(null);
    viewLayoutMin5 = null;
    viewImgMin10.setOnClickListener(null);
    viewImgMin10 = null;
    viewLayoutMin10.setOnClickListener(null);
    viewLayoutMin10 = null;
    viewImgMin20.setOnClickListener(null);
    viewImgMin20 = null;
    viewLayoutMin20.setOnClickListener(null);
    viewLayoutMin20 = null;
    viewRadioOnces.setOnClickListener(null);
    viewRadioOnces = null;
    viewRadioRepeat.setOnClickListener(null);
    viewRadioRepeat = null;
  }
}
