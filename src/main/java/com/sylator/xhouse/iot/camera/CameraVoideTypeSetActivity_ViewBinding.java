/*
 * Binds views for a CameraVoideTypeSetActivity: the title text, the right-hand title view, and a
 * RecyclerView taken from the rv_timezone id. The title view also forwards clicks to
 * onViewClicked. unbind may run once; it nulls the three fields and removes the click listener.
 */
package com.sylator.xhouse.iot.camera;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class CameraVoideTypeSetActivity_ViewBinding implements Unbinder {
  private CameraVoideTypeSetActivity target;

  /**
   * Holds the clickable title view so unbind can detach its listener after the activity's field is
   * cleared.
   */
  private View clickTitleBtnRight;

  public CameraVoideTypeSetActivity_ViewBinding(CameraVoideTypeSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraVoideTypeSetActivity_ViewBinding(final CameraVoideTypeSetActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'title_btn_right' and method 'onViewClicked'");
    target.title_btn_right = Utils.castView(view, R.id.title_btn_right, "field 'title_btn_right'", TextView.class);
    clickTitleBtnRight = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession before passing
    // the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_timezone = Utils.findRequiredViewAsType(source, R.id.rv_timezone, "field 'rvTimezone'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CameraVoideTypeSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvText = null;
    target.title_btn_right = null;
    target.rv_timezone = null;

    // Clearing the listener stops the view from holding the activity through the anonymous class.
    clickTitleBtnRight.setOnClickListener(null);
    clickTitleBtnRight = null;
  }
}
