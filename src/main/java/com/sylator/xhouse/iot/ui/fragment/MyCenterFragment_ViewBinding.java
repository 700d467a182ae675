/*
 * Binds MyCenterFragment to its layout. It stores twenty-three views on the fragment's fields,
 * with the type checks each field requires. It attaches a debounced click listener to thirteen of
 * them, and every one forwards the clicked view to the single onViewClicked(View) handler. Each
 * clicked view is also kept in one of this binder's own fields, so unbind can null the fragment
 * fields first and then detach every listener through those references. Construction must come
 * before unbind, and unbind works only once. Lookups fail at bind time if an id is missing or has
 * the wrong view type.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.views.CircleImageView;

public class MyCenterFragment_ViewBinding implements Unbinder {
  private MyCenterFragment target;

  /**
   * This field and the twelve below it each keep one view that receives a listener in the
   * constructor, one per click binding. A click binding added to the constructor needs a matching
   * field here and a matching removal in unbind.
   */
  private View centerLayoutAreaClickView;

  private View centerLayoutLanguageClickView;

  private View centerLayoutAboutClickView;

  private View centerLayoutHelpClickView;

  private View tvNickNameClickView;

  private View btnLogoutClickView;

  private View imgbtnMsgClickView;

  private View centerLayoutUpdateClickView;

  private View centerAcountSecurityClickView;

  private View centerLayoutThirdVoiceClickView;

  private View centerLayoutFeedbackClickView;

  private View tvEngineerClickView;

  private View centerLayoutEngineerClickView;

  @UiThread
  public MyCenterFragment_ViewBinding(final MyCenterFragment target, View source) {
    this.target = target;

    View view;
    // The header is cast to the app's own CircleImageView, so the layout must use that class at
    // img_center_user_header.
    target.imgUserHeader = Utils.findRequiredViewAsType(source, R.id.img_center_user_header, "field 'imgUserHeader'", CircleImageView.class);
    target.layoutAreaSelect = Utils.findRequiredViewAsType(source, R.id.layout_area_select, "field 'layoutAreaSelect'", LinearLayout.class);
    target.centerTvCurrentArea = Utils.findRequiredViewAsType(source, R.id.center_tv_current_area, "field 'centerTvCurrentArea'", TextView.class);
    // The field name imgLanguage differs from the id center_img_language; the id, not the name,
    // decides which view is bound.
    target.imgLanguage = Utils.findRequiredViewAsType(source, R.id.center_img_language, "field 'imgLanguage'", ImageView.class);
    // For each clickable row, one lookup feeds both the typed fragment field and the listener.
    // castView then checks the type of that same view.
    view = Utils.findRequiredView(source, R.id.center_layout_area, "field 'centerLayoutArea' and method 'onViewClicked'");
    target.centerLayoutArea = Utils.castView(view, R.id.center_layout_area, "field 'centerLayoutArea'", RelativeLayout.class);
    centerLayoutAreaClickView = view;
    // All thirteen listeners call the same onViewClicked(View). Passing p0 is what lets that
    // handler tell which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_layout_language, "field 'centerLayoutLanguage' and method 'onViewClicked'");
    target.centerLayoutLanguage = Utils.castView(view, R.id.center_layout_language, "field 'centerLayoutLanguage'", RelativeLayout.class);
    centerLayoutLanguageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_layout_about, "field 'centerLayoutAbout' and method 'onViewClicked'");
    target.centerLayoutAbout = Utils.castView(view, R.id.center_layout_about, "field 'centerLayoutAbout'", RelativeLayout.class);
    centerLayoutAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_layout_help, "field 'centerLayoutHelp' and method 'onViewClicked'");
    target.centerLayoutHelp = Utils.castView(view, R.id.center_layout_help, "field 'centerLayoutHelp'", RelativeLayout.class);
    centerLayoutHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_user_nick_name is both a displayed TextView and a click target, so it is bound with
    // castView and also gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_user_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_user_nick_name, "field 'tvNickName'", TextView.class);
    tvNickNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_logout goes through the same shared handler as the other rows. The debouncing means a
    // double tap on it delivers only one click.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The device count, version and engineer status labels are display-only: they get typed fields
    // but no listener.
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvEngineerStatus = Utils.findRequiredViewAsType(source, R.id.tv_engineer_status, "field 'tvEngineerStatus'", TextView.class);
    // viewRed is bound with findRequiredView and no type argument, so any view type at view_red is
    // accepted and stored as a plain View.
    target.viewRed = Utils.findRequiredView(source, R.id.view_red, "field 'viewRed'");
    // imgbtn_msg must be an ImageButton, because castView rejects any other type.
    view = Utils.findRequiredView(source, R.id.imgbtn_msg, "field 'imgbtnMsg' and method 'onViewClicked'");
    target.imgbtnMsg = Utils.castView(view, R.id.imgbtn_msg, "field 'imgbtnMsg'", ImageButton.class);
    imgbtnMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_layout_update, "field 'centerLayoutUpdate' and method 'onViewClicked'");
    target.centerLayoutUpdate = Utils.castView(view, R.id.center_layout_update, "field 'centerLayoutUpdate'", RelativeLayout.class);
    centerLayoutUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_acount_security, "field 'centerAcountSecurity' and method 'onViewClicked'");
    target.centerAcountSecurity = Utils.castView(view, R.id.center_acount_security, "field 'centerAcountSecurity'", RelativeLayout.class);
    centerAcountSecurityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_layout_third_voice, "field 'centerLayoutThirdVoice' and method 'onViewClicked'");
    target.centerLayoutThirdVoice = Utils.castView(view, R.id.center_layout_third_voice, "field 'centerLayoutThirdVoice'", RelativeLayout.class);
    centerLayoutThirdVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_rl1 and my_center_tv_area are stored for the fragment's use only, with no listener.
    target.layoutRl1 = Utils.findRequiredViewAsType(source, R.id.layout_rl1, "field 'layoutRl1'", RelativeLayout.class);
    target.myCenterTvArea = Utils.findRequiredViewAsType(source, R.id.my_center_tv_area, "field 'myCenterTvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.center_layout_feedback, "field 'centerLayoutFeedback' and method 'onViewClicked'");
    target.centerLayoutFeedback = Utils.castView(view, R.id.center_layout_feedback, "field 'centerLayoutFeedback'", RelativeLayout.class);
    centerLayoutFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_engineer and center_layout_engineer are separate click targets routed to the same
    // handler, which gets a different p0 for each.
    view = Utils.findRequiredView(source, R.id.tv_engineer, "field 'tvEngineer' and method 'onViewClicked'");
    target.tvEngineer = Utils.castView(view, R.id.tv_engineer, "field 'tvEngineer'", TextView.class);
    tvEngineerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_layout_engineer, "field 'centerLayoutEngineer' and method 'onViewClicked'");
    target.centerLayoutEngineer = Utils.castView(view, R.id.center_layout_engineer, "field 'centerLayoutEngineer'", RelativeLayout.class);
    centerLayoutEngineerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCenterFragment target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three fragment fields are nulled so the fragment holds no view references after
    // unbinding. Any field added to the constructor must also be cleared here.
    target.imgUserHeader = null;
    target.layoutAreaSelect = null;
    target.centerTvCurrentArea = null;
    target.imgLanguage = null;
    target.centerLayoutArea = null;
    target.centerLayoutLanguage = null;
    target.centerLayoutAbout = null;
    target.centerLayoutHelp = null;
    target.tvNickName = null;
    target.btnLogout = null;
    target.tvDeviceNum = null;
    target.tvVersion = null;
    target.tvEngineerStatus = null;
    target.viewRed = null;
    target.imgbtnMsg = null;
    target.centerLayoutUpdate = null;
    target.centerAcountSecurity = null;
    target.centerLayoutThirdVoice = null;
    target.layoutRl1 = null;
    target.myCenterTvArea = null;
    target.centerLayoutFeedback = null;
    target.tvEngineer = null;
    target.centerLayoutEngineer = null;

    // Every listener captures the fragment through the final target parameter. Removing all
    // thirteen, then dropping the binder's references, leaves no path from these views back to the
    // fragment.
    centerLayoutAreaClickView.setOnClickListener(null);
    centerLayoutAreaClickView = null;
    centerLayoutLanguageClickView.setOnClickListener(null);
    centerLayoutLanguageClickView = null;
    centerLayoutAboutClickView.setOnClickListener(null);
    centerLayoutAboutClickView = null;
    centerLayoutHelpClickView.setOnClickListener(null);
    centerLayoutHelpClickView = null;
    tvNickNameClickView.setOnClickListener(null);
    tvNickNameClickView = null;
    btnLogoutClickView.setOnClickListener(null);
    btnLogoutClickView = null;
    imgbtnMsgClickView.setOnClickListener(null);
    imgbtnMsgClickView = null;
    centerLayoutUpdateClickView.setOnClickListener(null);
    centerLayoutUpdateClickView = null;
    centerAcountSecurityClickView.setOnClickListener(null);
    centerAcountSecurityClickView = null;
    centerLayoutThirdVoiceClickView.setOnClickListener(null);
    centerLayoutThirdVoiceClickView = null;
    centerLayoutFeedbackClickView.setOnClickListener(null);
    centerLayoutFeedbackClickView = null;
    tvEngineerClickView.setOnClickListener(null);
    tvEngineerClickView = null;
    centerLayoutEngineerClickView.setOnClickListener(null);
    centerLayoutEngineerClickView = null;
  }
}
