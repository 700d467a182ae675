/*
 * Wires the alarm-time settings screen of XMDevAlarmTimesSetActivity to its layout. The
 * constructor looks up each view by resource ID, casts it to the expected widget type and stores
 * it straight into the activity's fields. It attaches click listeners to eight of those views, and
 * every one of them forwards to the activity's single onViewClicked method. unbind reverses all of
 * this by clearing every activity field and detaching the eight listeners. Each instance is meant
 * to be used once: create it after the layout exists and call unbind once, because a second call
 * throws.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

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

public class XMDevAlarmTimesSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private XMDevAlarmTimesSetActivity target;

  /**
   * Only views that got a click listener are kept here, separate from the activity's fields, so
   * unbind can still detach their listeners after it has nulled those fields.
   */
  private View titleBtnBackView;
  private View cbAllDayAlarmView;
  private View cbAlarmMyView;
  private View llAlarmTimes1View;
  private View llAlarmTimes2View;
  private View llAlarmTimes3View;
  private View llAlarmTimes4View;
  private View llAlarmTimes5View;

  /**
   * Searches the window's decor view, so the activity must already have set its content view;
   * otherwise the required lookups below find nothing and throw.
   */
  public XMDevAlarmTimesSetActivity_ViewBinding(XMDevAlarmTimesSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every ID, and every lookup is required: a missing ID or a view
   * of another type throws at that point, with the quoted description in the message, and fields
   * assigned before it stay set.
   */
  public XMDevAlarmTimesSetActivity_ViewBinding(final XMDevAlarmTimesSetActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView followed by castView, not findRequiredViewAsType,
    // because the plain View is also kept in a listener field.
    view = Utils.findRequiredView(source, R.id.title_btn_back, "field 'titleBtnBack' and method 'onViewClicked'");
    target.titleBtnBack = Utils.castView(view, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    titleBtnBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread resets it
    // after the first, so a quick double tap reaches onViewClicked once. All eight listeners share
    // that method, so it must tell views apart by the ID of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.llBtnCamera = Utils.findRequiredViewAsType(source, R.id.ll_btn_camera, "field 'llBtnCamera'", LinearLayout.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    target.titleImgbtnRight1 = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right1, "field 'titleImgbtnRight1'", ImageView.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    // setOnClickListener does not replace the checkbox's own toggling: CompoundButton flips its
    // checked state first and only then calls this listener. onViewClicked therefore already reads
    // the new state.
    view = Utils.findRequiredView(source, R.id.cb_all_day_alarm, "field 'cbAllDayAlarm' and method 'onViewClicked'");
    target.cbAllDayAlarm = Utils.castView(view, R.id.cb_all_day_alarm, "field 'cbAllDayAlarm'", CheckBox.class);
    cbAllDayAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBuzzType = Utils.findRequiredViewAsType(source, R.id.tv_buzz_type, "field 'tvBuzzType'", TextView.class);
    target.llAllDayAlarm = Utils.findRequiredViewAsType(source, R.id.ll_all_day_alarm, "field 'llAllDayAlarm'", LinearLayout.class);
    target.llDevAlarmMotion = Utils.findRequiredViewAsType(source, R.id.ll_dev_alarm_motion, "field 'llDevAlarmMotion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_alarm_my, "field 'cbAlarmMy' and method 'onViewClicked'");
    target.cbAlarmMy = Utils.castView(view, R.id.cb_alarm_my, "field 'cbAlarmMy'", CheckBox.class);
    cbAlarmMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBuzzPicSave = Utils.findRequiredViewAsType(source, R.id.tv_buzz_pic_save, "field 'tvBuzzPicSave'", TextView.class);
    // Each of the five schedule rows is bound the same way: three text views, then the row's
    // LinearLayout container. Clicks are taken on the whole container, not on its text.
    target.tvAlarmTimes1 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_times1, "field 'tvAlarmTimes1'", TextView.class);
    target.tvLlAlarmWeek1 = Utils.findRequiredViewAsType(source, R.id.tv_ll_alarm_week1, "field 'tvLlAlarmWeek1'", TextView.class);
    target.tvLlAlarmInterval = Utils.findRequiredViewAsType(source, R.id.tv_ll_alarm_interval, "field 'tvLlAlarmInterval'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alarm_times1, "field 'llAlarmTimes1' and method 'onViewClicked'");
    target.llAlarmTimes1 = Utils.castView(view, R.id.ll_alarm_times1, "field 'llAlarmTimes1'", LinearLayout.class);
    llAlarmTimes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAlarmTimes2 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_times2, "field 'tvAlarmTimes2'", TextView.class);
    target.tvLlAlarmWeek2 = Utils.findRequiredViewAsType(source, R.id.tv_ll_alarm_week2, "field 'tvLlAlarmWeek2'", TextView.class);
    // The names in these assignments must match the activity's declared fields exactly, spelling
    // included, because they are assigned directly.
    target.tvLlAlarmInterva2 = Utils.findRequiredViewAsType(source, R.id.tv_ll_alarm_interva2, "field 'tvLlAlarmInterva2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alarm_times2, "field 'llAlarmTimes2' and method 'onViewClicked'");
    target.llAlarmTimes2 = Utils.castView(view, R.id.ll_alarm_times2, "field 'llAlarmTimes2'", LinearLayout.class);
    llAlarmTimes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAlarmTimes3 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_times3, "field 'tvAlarmTimes3'", TextView.class);
    target.tvLlAlarmWeek3 = Utils.findRequiredViewAsType(source, R.id.tv_ll_alarm_week3, "field 'tvLlAlarmWeek3'", TextView.class);
    target.tvLlAlarmInterva3 = Utils.findRequiredViewAsType(source, R.id.tv_ll_alarm_interva3, "field 'tvLlAlarmInterva3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alarm_times3, "field 'llAlarmTimes3' and method 'onViewClicked'");
    target.llAlarmTimes3 = Utils.castView(view, R.id.ll_alarm_times3, "field 'llAlarmTimes3'", LinearLayout.class);
    llAlarmTimes3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAlarmTimes4 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_times4, "field 'tvAlarmTimes4'", TextView.class);
    target.tvLlAlarmWeek4 = Utils.findRequiredViewAsType(source, R.id.tv_ll_alarm_week4, "field 'tvLlAlarmWeek4'", TextView.class);
    target.tvLlAlarmInterva4 = Utils.findRequiredViewAsType(source, R.id.tv_ll_alarm_interva4, "field 'tvLlAlarmInterva4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alarm_times4, "field 'llAlarmTimes4' and method 'onViewClicked'");
    target.llAlarmTimes4 = Utils.castView(view, R.id.ll_alarm_times4, "field 'llAlarmTimes4'", LinearLayout.class);
    llAlarmTimes4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAlarmTimes5 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_times5, "field 'tvAlarmTimes5'", TextView.class);
    target.tvLlAlarmWeek5 = Utils.findRequiredViewAsType(source, R.id.tv_ll_alarm_week5, "field 'tvLlAlarmWeek5'", TextView.class);
    target.tvLlAlarmInterva5 = Utils.findRequiredViewAsType(source, R.id.tv_ll_alarm_interva5, "field 'tvLlAlarmInterva5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alarm_times5, "field 'llAlarmTimes5' and method 'onViewClicked'");
    target.llAlarmTimes5 = Utils.castView(view, R.id.ll_alarm_times5, "field 'llAlarmTimes5'", LinearLayout.class);
    llAlarmTimes5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These containers and tvSave get no listener here, so unbind only has to null them.
    target.llSetTimes = Utils.findRequiredViewAsType(source, R.id.ll_set_times, "field 'llSetTimes'", LinearLayout.class);
    target.llDevAlarmMy = Utils.findRequiredViewAsType(source, R.id.ll_dev_alarm_my, "field 'llDevAlarmMy'", LinearLayout.class);
    target.llIsMotion = Utils.findRequiredViewAsType(source, R.id.ll_is_motion, "field 'llIsMotion'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before clearing the field marks the binding as cleared at once
    // while still letting the rest of the method reach the activity.
    XMDevAlarmTimesSetActivity target = this.target;
    // A second unbind fails here, before it could reach the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they can be collected
    // even if the activity object outlives its layout.
    target.titleBtnBack = null;
    target.titleTvText = null;
    target.llBtnCamera = null;
    target.titleImgbtnRight = null;
    target.titleImgbtnRight1 = null;
    target.titleBtnRight = null;
    target.cbAllDayAlarm = null;
    target.tvBuzzType = null;
    target.llAllDayAlarm = null;
    target.llDevAlarmMotion = null;
    target.cbAlarmMy = null;
    target.tvBuzzPicSave = null;
    target.tvAlarmTimes1 = null;
    target.tvLlAlarmWeek1 = null;
    target.tvLlAlarmInterval = null;
    target.llAlarmTimes1 = null;
    target.tvAlarmTimes2 = null;
    target.tvLlAlarmWeek2 = null;
    target.tvLlAlarmInterva2 = null;
    target.llAlarmTimes2 = null;
    target.tvAlarmTimes3 = null;
    target.tvLlAlarmWeek3 = null;
    target.tvLlAlarmInterva3 = null;
    target.llAlarmTimes3 = null;
    target.tvAlarmTimes4 = null;
    target.tvLlAlarmWeek4 = null;
    target.tvLlAlarmInterva4 = null;
    target.llAlarmTimes4 = null;
    target.tvAlarmTimes5 = null;
    target.tvLlAlarmWeek5 = null;
    target.tvLlAlarmInterva5 = null;
    target.llAlarmTimes5 = null;
    target.llSetTimes = null;
    target.llDevAlarmMy = null;
    target.llIsMotion = null;
    target.tvSave = null;

    // Each anonymous listener captures the final target parameter, so detaching it cuts the
    // reference from the view back to the activity. The stored view is then nulled as well.
    titleBtnBackView.setOnClickListener(null);
    titleBtnBackView = null;
    cbAllDayAlarmView.setOnClickListener(null);
    cbAllDayAlarmView = null;
    cbAlarmMyView.setOnClickListener(null);
    cbAlarmMyView = null;
    llAlarmTimes1View.setOnClickListener(null);
    llAlarmTimes1View = null;
    llAlarmTimes2View.setOnClickListener(null);
    llAlarmTimes2View = null;
    llAlarmTimes3View.setOnClickListener(null);
    llAlarmTimes3View = null;
    llAlarmTimes4View.setOnClickListener(null);
    llAlarmTimes4View = null;
    llAlarmTimes5View.setOnClickListener(null);
    llAlarmTimes5View = null;
  }
}
