/*
 * Binds XMDevAlarmSetActivity's view fields to the views under a root and routes clicks from
 * thirteen views to the activity's single onViewClicked(View) handler, passing the clicked view
 * along so the activity can tell the sources apart. The constructor does every lookup and listener
 * registration up front. unbind() undoes both, nulling the activity's fields and detaching each
 * listener through the view references kept in this class. Construction must follow content setup,
 * and unbind() may be called only once.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class XMDevAlarmSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound is set in the constructor and cleared by unbind(), which treats null
   * here as a sign of a repeat call.
   */
  private XMDevAlarmSetActivity target;

  /**
   * This field and the twelve below hold only the views that received click listeners, so unbind()
   * can remove those listeners; views bound purely as fields are not kept here.
   */
  private View view7f0a0151;

  private View view7f0a0073;

  private View view7f0a0075;

  private View view7f0a0076;

  private View view7f0a013b;

  private View view7f0a015a;

  private View view7f0a0057;

  private View view7f0a005b;

  private View view7f0a005d;

  private View view7f0a005f;

  private View view7f0a0061;

  private View view7f0a0066;

  private View view7f0a00f8;

  public XMDevAlarmSetActivity_ViewBinding(XMDevAlarmSetActivity target) {
    // Searches from the window's decor view, which holds the whole activity layout; calling this
    // before the layout is set makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public XMDevAlarmSetActivity_ViewBinding(final XMDevAlarmSetActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the activity field, stored for
    // unbind(), then given a listener. The stored reference must be the same view that got the
    // listener, or unbind() would detach the wrong one.
    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout missing
    // any of these ids fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.title_btn_back, "field 'titleBtnBack' and method 'onViewClicked'");
    target.titleBtnBack = Utils.castView(view, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    view7f0a0151 = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.llBtnCamera = Utils.findRequiredViewAsType(source, R.id.ll_btn_camera, "field 'llBtnCamera'", LinearLayout.class);
    // findRequiredViewAsType throws if the view is not of the stated class, so the layout's widget
    // types must match: titleImgbtnRight must be an ImageButton and titleImgbtnRight1 an
    // ImageView.
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    target.titleImgbtnRight1 = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right1, "field 'titleImgbtnRight1'", ImageView.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    // Every clickable view from here on calls the same onViewClicked(p0). Adding another needs a
    // stored field here, a listener, and matching cleanup in unbind().
    view = Utils.findRequiredView(source, R.id.btn_dev_alarm_motion, "field 'btnDevAlarmMotion' and method 'onViewClicked'");
    target.btnDevAlarmMotion = Utils.castView(view, R.id.btn_dev_alarm_motion, "field 'btnDevAlarmMotion'", ImageButton.class);
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDevAlarmMotion = Utils.findRequiredViewAsType(source, R.id.ll_dev_alarm_motion, "field 'llDevAlarmMotion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_dev_alarm_human, "field 'btnDevAlarmHuman' and method 'onViewClicked'");
    target.btnDevAlarmHuman = Utils.castView(view, R.id.btn_dev_alarm_human, "field 'btnDevAlarmHuman'", ImageButton.class);
    view7f0a0073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dev_alarm_human_push_msg, "field 'btnDevAlarmHumanPushMsg' and method 'onViewClicked'");
    target.btnDevAlarmHumanPushMsg = Utils.castView(view, R.id.btn_dev_alarm_human_push_msg, "field 'btnDevAlarmHumanPushMsg'", ImageButton.class);
    view7f0a0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dev_high_level, "field 'btnDevHighLevel' and method 'onViewClicked'");
    target.btnDevHighLevel = Utils.castView(view, R.id.btn_dev_high_level, "field 'btnDevHighLevel'", ImageButton.class);
    view7f0a013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDevAlarmHuman = Utils.findRequiredViewAsType(source, R.id.ll_dev_alarm_human, "field 'llDevAlarmHuman'", LinearLayout.class);
    target.llIsMotion = Utils.findRequiredViewAsType(source, R.id.ll_is_motion, "field 'llIsMotion'", LinearLayout.class);
    target.llHumanSet = Utils.findRequiredViewAsType(source, R.id.ll_human_set, "field 'llHumanSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_alarm_type, "field 'llAlarmType' and method 'onViewClicked'");
    target.llAlarmType = Utils.castView(view, R.id.ll_alarm_type, "field 'llAlarmType'", LinearLayout.class);
    view7f0a00f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0a015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarmType, "field 'tvAlarmType'", TextView.class);
    target.tvLlAlarmInterval = Utils.findRequiredViewAsType(source, R.id.tv_ll_alarm_interval, "field 'tvLlAlarmInterval'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alarm_interval, "field 'llAlarmInterval' and method 'onViewClicked'");
    target.llAlarmInterval = Utils.castView(view, R.id.ll_alarm_interval, "field 'llAlarmInterval'", LinearLayout.class);
    view7f0a005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.highSet = Utils.findRequiredViewAsType(source, R.id.high_set, "field 'highSet'", LinearLayout.class);
    // Both the text tvLlAlarmTimes and the row llAlarmTimes get listeners, so a tap on either
    // reaches onViewClicked, each passing its own view.
    view = Utils.findRequiredView(source, R.id.tv_ll_alarm_times, "field 'tvLlAlarmTimes' and method 'onViewClicked'");
    target.tvLlAlarmTimes = Utils.castView(view, R.id.tv_ll_alarm_times, "field 'tvLlAlarmTimes'", TextView.class);
    view7f0a0066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alarm_times, "field 'llAlarmTimes' and method 'onViewClicked'");
    target.llAlarmTimes = Utils.castView(view, R.id.ll_alarm_times, "field 'llAlarmTimes'", LinearLayout.class);
    view7f0a0061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLlAlarmSensit = Utils.findRequiredViewAsType(source, R.id.tv_ll_alarm_sensit, "field 'tvLlAlarmSensit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alarm_sensit, "field 'llAlarmSensit' and method 'onViewClicked'");
    target.llAlarmSensit = Utils.castView(view, R.id.ll_alarm_sensit, "field 'llAlarmSensit'", LinearLayout.class);
    view7f0a005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_highleve, "field 'llHighleve' and method 'onViewClicked'");
    target.llHighleve = Utils.castView(view, R.id.ll_highleve, "field 'llHighleve'", LinearLayout.class);
    view7f0a005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_alarm_type is bound for clicks only and has no activity field. It is a different id from
    // tv_alarmType above, which is bound as a field with no listener.
    view = Utils.findRequiredView(source, R.id.tv_alarm_type, "method 'onViewClicked'");
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the remaining lines still reach
    // the activity while a repeated unbind() sees null.
    XMDevAlarmSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, activity code that touches any of them gets null.
    target.titleBtnBack = null;
    target.titleTvText = null;
    target.llBtnCamera = null;
    target.titleImgbtnRight = null;
    target.titleImgbtnRight1 = null;
    target.titleBtnRight = null;
    target.btnDevAlarmMotion = null;
    target.llDevAlarmMotion = null;
    target.btnDevAlarmHuman = null;
    target.btnDevAlarmHumanPushMsg = null;
    target.btnDevHighLevel = null;
    target.llDevAlarmHuman = null;
    target.llIsMotion = null;
    target.llHumanSet = null;
    target.llAlarmType = null;
    target.tvSave = null;
    target.tvAlarmType = null;
    target.tvLlAlarmInterval = null;
    target.llAlarmInterval = null;
    target.highSet = null;
    target.tvLlAlarmTimes = null;
    target.llAlarmTimes = null;
    target.tvLlAlarmSensit = null;
    target.llAlarmSensit = null;
    target.llHighleve = null;

    // Listeners are detached through the stored views because each anonymous listener captures
    // target; if they stayed set, the views would keep the activity reachable.
    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
    view7f0a0073.setOnClickListener(null);
    view7f0a0073 = null;
    view7f0a0076.setOnClickListener(null);
    view7f0a0076 = null;
    view7f0a013b.setOnClickListener(null);
    view7f0a013b = null;
    view7f0a00f8.setOnClickListener(null);
    view7f0a00f8 = null;
    view7f0a015a.setOnClickListener(null);
    view7f0a015a = null;
    view7f0a005f.setOnClickListener(null);
    view7f0a005f = null;
    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
    view7f0a005d.setOnClickListener(null);
    view7f0a005d = null;
    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
    // The click-only tv_alarm_type view is cleaned up here too, since the activity never held it
    // and this field is the only handle to it.
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
