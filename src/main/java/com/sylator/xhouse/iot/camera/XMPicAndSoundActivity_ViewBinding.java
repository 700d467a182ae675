/*
 * Binds the views of the activity's layout to fields on the target activity and routes clicks from
 * four of them to its onViewClicked method. The constructor looks up each view by id under a root
 * view, casts it, and stores it on the target. For the four clickable views it also keeps the view
 * here and attaches a debounced listener. unbind reverses this once: it clears the target's fields
 * and removes those four listeners, and a second call throws.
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

public class XMPicAndSoundActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value is how unbind detects that
   * bindings were already cleared.
   */
  private XMPicAndSoundActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View cbSwitchView;
  private View cbSwitchLeftView;
  private View recordQualityView;
  private View layoutTypeView;

  public XMPicAndSoundActivity_ViewBinding(XMPicAndSoundActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public XMPicAndSoundActivity_ViewBinding(final XMPicAndSoundActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw IllegalStateException if the id is absent or the view
    // has the wrong type; the quoted text names the field in that message.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    view = Utils.findRequiredView(source, R.id.cb_switchup, "field 'cbSwitch' and method 'onViewClicked'");
    target.cbSwitch = Utils.castView(view, R.id.cb_switchup, "field 'cbSwitch'", CheckBox.class);
    cbSwitchView = view;
    // The debouncing listener ignores further clicks until its pending re-enable runs on the main
    // thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this one handler, so the clicked view passed as p0 is the only
        // thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_switchleft, "field 'cb_switchleft' and method 'onViewClicked'");
    target.cb_switchleft = Utils.castView(view, R.id.cb_switchleft, "field 'cb_switchleft'", CheckBox.class);
    cbSwitchLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.sbVoide = Utils.findRequiredViewAsType(source, R.id.sb_voide, "field 'sbVoide'", SeekBar.class);
    target.tvRecodeQualityProgress = Utils.findRequiredViewAsType(source, R.id.tv_recode_quality_progress, "field 'tvRecodeQualityProgress'", TextView.class);
    // This seek bar gets a click listener as well as being stored, so it is one of the four views
    // unbind must detach.
    view = Utils.findRequiredView(source, R.id.sb_record_quality, "field 'sbRecordQuality' and method 'onViewClicked'");
    target.sbRecordQuality = Utils.castView(view, R.id.sb_record_quality, "field 'sbRecordQuality'", SeekBar.class);
    recordQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoType = Utils.findRequiredViewAsType(source, R.id.tv_video_type, "field 'tvVideoType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType' and method 'onViewClicked'");
    target.layoutType = Utils.castView(view, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
    layoutTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XMPicAndSoundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any later unbind call hits the check above and fails.
    this.target = null;

    target.titleBtnBack = null;
    target.titleTvText = null;
    target.titleImgbtnRight = null;
    target.titleBtnRight = null;
    target.cbSwitch = null;
    target.cb_switchleft = null;
    target.tvProgress = null;
    target.sbVoide = null;
    target.tvRecodeQualityProgress = null;
    target.sbRecordQuality = null;
    target.tvVideoType = null;
    target.layoutType = null;

    // Removing each listener drops the anonymous listener, which holds a captured reference to the
    // target activity.
    cbSwitchView.setOnClickListener(null);
    cbSwitchView = null;
    cbSwitchLeftView.setOnClickListener(null);
    cbSwitchLeftView = null;
    recordQualityView.setOnClickListener(null);
    recordQualityView = null;
    layoutTypeView.setOnClickListener(null);
    layoutTypeView = null;
  }
}
