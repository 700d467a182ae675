/*
 * Connects the item editor XMDevAlarmTimesSetItemActivity to its layout. The constructor finds the
 * title-bar views, btnDevAlarmMotion, tvBegin, tvEndTime, seven tvWeek/layoutWeek pairs,
 * layoutSelectWeek and tvSave, and stores each in the activity's fields. It routes clicks on ten
 * of these views to the activity's onViewClicked. unbind clears those fields and removes the ten
 * listeners. As with the list screen's binding, create it once the layout exists and call unbind
 * exactly once.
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

public class XMDevAlarmTimesSetItemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks this binding as already cleared.
   */
  private XMDevAlarmTimesSetItemActivity target;

  /**
   * Holds just the ten views that receive click listeners, so unbind can reach them after the
   * activity's fields are gone.
   */
  private View btnDevAlarmMotionView;
  private View tvBeginView;
  private View tvEndTimeView;
  private View layoutWeek1View;
  private View layoutWeek2View;
  private View layoutWeek3View;
  private View layoutWeek4View;
  private View layoutWeek5View;
  private View layoutWeek6View;
  private View layoutWeek7View;

  public XMDevAlarmTimesSetItemActivity_ViewBinding(XMDevAlarmTimesSetItemActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and all are required. The first missing ID or wrong view type throws
   * there, leaving the fields assigned before it in place.
   */
  public XMDevAlarmTimesSetItemActivity_ViewBinding(final XMDevAlarmTimesSetItemActivity target, View source) {
    this.target = target;

    View view;
    // Unlike the list screen's binding, the back button here is only stored and gets no listener,
    // so this class never routes its clicks to onViewClicked.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.llBtnCamera = Utils.findRequiredViewAsType(source, R.id.ll_btn_camera, "field 'llBtnCamera'", LinearLayout.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    target.titleImgbtnRight1 = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right1, "field 'titleImgbtnRight1'", ImageView.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_dev_alarm_motion, "field 'btnDevAlarmMotion' and method 'onViewClicked'");
    target.btnDevAlarmMotion = Utils.castView(view, R.id.btn_dev_alarm_motion, "field 'btnDevAlarmMotion'", ImageButton.class);
    btnDevAlarmMotionView = view;
    // The debouncing listener lets only the first of several rapid taps through, so the motion
    // button cannot fire onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvBegin and tvEndTime are plain TextViews. Setting a click listener also makes a view
    // clickable, so no layout attribute is needed for taps on them to register.
    view = Utils.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onViewClicked'");
    target.tvBegin = Utils.castView(view, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    tvBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each week entry binds its label first, then the LinearLayout that takes the click. All seven
    // rows share onViewClicked, which must switch on the ID of v to tell them apart.
    target.tvWeek1 = Utils.findRequiredViewAsType(source, R.id.tv_week1, "field 'tvWeek1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_week1, "field 'layoutWeek1' and method 'onViewClicked'");
    target.layoutWeek1 = Utils.castView(view, R.id.layout_week1, "field 'layoutWeek1'", LinearLayout.class);
    layoutWeek1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWeek2 = Utils.findRequiredViewAsType(source, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_week2, "field 'layoutWeek2' and method 'onViewClicked'");
    target.layoutWeek2 = Utils.castView(view, R.id.layout_week2, "field 'layoutWeek2'", LinearLayout.class);
    layoutWeek2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWeek3 = Utils.findRequiredViewAsType(source, R.id.tv_week3, "field 'tvWeek3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_week3, "field 'layoutWeek3' and method 'onViewClicked'");
    target.layoutWeek3 = Utils.castView(view, R.id.layout_week3, "field 'layoutWeek3'", LinearLayout.class);
    layoutWeek3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWeek4 = Utils.findRequiredViewAsType(source, R.id.tv_week4, "field 'tvWeek4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_week4, "field 'layoutWeek4' and method 'onViewClicked'");
    target.layoutWeek4 = Utils.castView(view, R.id.layout_week4, "field 'layoutWeek4'", LinearLayout.class);
    layoutWeek4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWeek5 = Utils.findRequiredViewAsType(source, R.id.tv_week5, "field 'tvWeek5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_week5, "field 'layoutWeek5' and method 'onViewClicked'");
    target.layoutWeek5 = Utils.castView(view, R.id.layout_week5, "field 'layoutWeek5'", LinearLayout.class);
    layoutWeek5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWeek6 = Utils.findRequiredViewAsType(source, R.id.tv_week6, "field 'tvWeek6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_week6, "field 'layoutWeek6' and method 'onViewClicked'");
    target.layoutWeek6 = Utils.castView(view, R.id.layout_week6, "field 'layoutWeek6'", LinearLayout.class);
    layoutWeek6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWeek7 = Utils.findRequiredViewAsType(source, R.id.tv_week7, "field 'tvWeek7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_week7, "field 'layoutWeek7' and method 'onViewClicked'");
    target.layoutWeek7 = Utils.castView(view, R.id.layout_week7, "field 'layoutWeek7'", LinearLayout.class);
    layoutWeek7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutSelectWeek and tvSave are stored with no listener, so unbind only nulls them.
    target.layoutSelectWeek = Utils.findRequiredViewAsType(source, R.id.layout_select_week, "field 'layoutSelectWeek'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy first lets the field be cleared immediately while the activity stays
    // reachable for the nulling below.
    XMDevAlarmTimesSetItemActivity target = this.target;
    // A repeated unbind stops here instead of failing on the null listener views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor placed in the activity, in the order it was
    // set.
    target.titleBtnBack = null;
    target.titleTvText = null;
    target.llBtnCamera = null;
    target.titleImgbtnRight = null;
    target.titleImgbtnRight1 = null;
    target.titleBtnRight = null;
    target.btnDevAlarmMotion = null;
    target.tvBegin = null;
    target.tvEndTime = null;
    target.tvWeek1 = null;
    target.layoutWeek1 = null;
    target.tvWeek2 = null;
    target.layoutWeek2 = null;
    target.tvWeek3 = null;
    target.layoutWeek3 = null;
    target.tvWeek4 = null;
    target.layoutWeek4 = null;
    target.tvWeek5 = null;
    target.layoutWeek5 = null;
    target.tvWeek6 = null;
    target.layoutWeek6 = null;
    target.tvWeek7 = null;
    target.layoutWeek7 = null;
    target.layoutSelectWeek = null;
    target.tvSave = null;

    // Removing each listener breaks the link from the view to the captured activity. The view
    // reference held here is cleared afterwards.
    btnDevAlarmMotionView.setOnClickListener(null);
    btnDevAlarmMotionView = null;
    tvBeginView.setOnClickListener(null);
    tvBeginView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    layoutWeek1View.setOnClickListener(null);
    layoutWeek1View = null;
    layoutWeek2View.setOnClickListener(null);
    layoutWeek2View = null;
    layoutWeek3View.setOnClickListener(null);
    layoutWeek3View = null;
    layoutWeek4View.setOnClickListener(null);
    layoutWeek4View = null;
    layoutWeek5View.setOnClickListener(null);
    layoutWeek5View = null;
    layoutWeek6View.setOnClickListener(null);
    layoutWeek6View = null;
    layoutWeek7View.setOnClickListener(null);
    layoutWeek7View = null;
  }
}
