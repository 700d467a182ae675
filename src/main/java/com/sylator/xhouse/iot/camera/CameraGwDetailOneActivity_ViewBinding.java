/*
 * Wires the views of the camera gateway detail screen into the fields of a
 * CameraGwDetailOneActivity and routes clicks on seven of them to its onViewClicked handler. The
 * two-argument constructor looks up each view by id under a root view, casts it to the field's
 * type and stores it on the target. Where a click is bound, it also attaches a debouncing listener
 * and keeps its own reference to the view. unbind may run once; it nulls the fields and detaches
 * every listener.
 */
package com.sylator.xhouse.iot.camera;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class CameraGwDetailOneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CameraGwDetailOneActivity target;

  /**
   * Each view that got a click listener is held in a field like this so unbind can remove that
   * listener.
   */
  private View clickTitleImgbtnRight;

  private View clickImgView;

  private View clickImgPlay;

  private View clickImgAlarmSet;

  private View clickImgImages;

  private View clickTvAlarmStatue;

  private View clickImgRecord;

  public CameraGwDetailOneActivity_ViewBinding(CameraGwDetailOneActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CameraGwDetailOneActivity_ViewBinding(final CameraGwDetailOneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent, so a missing view fails at bind time rather than as a null later.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    // A view that is both a field and a click target is fetched once and then cast, so the field
    // and the listener share the same object.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    clickTitleImgbtnRight = view;
    // All seven listeners call the same onViewClicked with the clicked view, so the activity must
    // branch on its id; the debouncing base class drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    view = Utils.findRequiredView(source, R.id.img_view, "field 'imgView' and method 'onViewClicked'");
    target.imgView = Utils.castView(view, R.id.img_view, "field 'imgView'", ImageView.class);
    clickImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    clickImgPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_alarm_set, "field 'imgAlarmSet' and method 'onViewClicked'");
    target.imgAlarmSet = Utils.castView(view, R.id.img_alarm_set, "field 'imgAlarmSet'", ImageView.class);
    clickImgAlarmSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlP2pview = Utils.findRequiredViewAsType(source, R.id.rl_p2pview, "field 'rlP2pview'", RelativeLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_images, "field 'imgImages' and method 'onViewClicked'");
    target.imgImages = Utils.castView(view, R.id.img_images, "field 'imgImages'", ImageView.class);
    clickImgImages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_alarm_statue, "field 'tv_alarm_statue' and method 'onViewClicked'");
    target.tv_alarm_statue = Utils.castView(view, R.id.tv_alarm_statue, "field 'tv_alarm_statue'", TextView.class);
    clickTvAlarmStatue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutElse = Utils.findRequiredViewAsType(source, R.id.layout_else, "field 'layoutElse'", LinearLayout.class);
    // img_record is bound only for its click and has no activity field, so unbind has no field to
    // clear for it.
    view = Utils.findRequiredView(source, R.id.img_record, "method 'onViewClicked'");
    clickImgRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraGwDetailOneActivity target = this.target;
    // A second unbind reaches this with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnBack = null;
    target.titleTvText = null;
    target.titleImgbtnRight = null;
    target.titleBtnRight = null;
    target.imgView = null;
    target.imgPlay = null;
    target.imgAlarmSet = null;
    target.rlP2pview = null;
    target.layoutTop = null;
    target.imgImages = null;
    target.imgStatus = null;
    target.tvStatus = null;
    target.tv_alarm_statue = null;
    target.layoutElse = null;

    // Detaching each listener stops the view from holding the activity through the anonymous
    // class; the local reference is dropped after.
    clickTitleImgbtnRight.setOnClickListener(null);
    clickTitleImgbtnRight = null;
    clickImgView.setOnClickListener(null);
    clickImgView = null;
    clickImgPlay.setOnClickListener(null);
    clickImgPlay = null;
    clickImgAlarmSet.setOnClickListener(null);
    clickImgAlarmSet = null;
    clickImgImages.setOnClickListener(null);
    clickImgImages = null;
    clickTvAlarmStatue.setOnClickListener(null);
    clickTvAlarmStatue = null;
    clickImgRecord.setOnClickListener(null);
    clickImgRecord = null;
  }
}
