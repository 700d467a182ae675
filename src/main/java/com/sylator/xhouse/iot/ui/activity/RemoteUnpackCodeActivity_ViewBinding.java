/*
 * Binds RemoteUnpackCodeActivity's title controls, title text and a RecyclerView into fields
 * without listeners. It attaches a single debouncing listener to btn_select_ok that calls the
 * no-argument onViewClicked(). unbind() nulls the five fields and detaches that listener, and
 * calling it twice throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RemoteUnpackCodeActivity_ViewBinding implements Unbinder {
  private RemoteUnpackCodeActivity target;

  private View btnSelectOkView;

  public RemoteUnpackCodeActivity_ViewBinding(RemoteUnpackCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoteUnpackCodeActivity_ViewBinding(final RemoteUnpackCodeActivity target, View source) {
    this.target = target;

    View view;
    // The title back and right buttons are only stored, with no listener attached here, so any
    // click handling for them must be set up by the activity itself.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    // rc_page_code is only looked up; this class sets no adapter or layout manager on it.
    target.rcPageCode = Utils.findRequiredViewAsType(source, R.id.rc_page_code, "field 'rcPageCode'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_ok, "method 'onViewClicked'");
    btnSelectOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RemoteUnpackCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnBack = null;
    target.titleTvText = null;
    target.titleImgbtnRight = null;
    target.titleBtnRight = null;
    target.rcPageCode = null;

    // The listener is removed through btnSelectOkView because the activity holds no field for this
    // button.
    btnSelectOkView.setOnClickListener(null);
    btnSelectOkView = null;
  }
}
