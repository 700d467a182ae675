/*
 * Connects SetRelayTimeActivity's title views, its right title button and the relay time input to
 * views in its layout. Clicks on that button go to the activity's no-argument onViewClicked.
 * unbind clears the fields and the one listener, and it may be called only once.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class SetRelayTimeActivity_ViewBinding implements Unbinder {
  private SetRelayTimeActivity target;

  private View titleBtnRightView;

  public SetRelayTimeActivity_ViewBinding(SetRelayTimeActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetRelayTimeActivity_ViewBinding(final SetRelayTimeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    // Looking the view up uncast keeps a reference for listener removal in unbind; castView then
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The input field gets no listener, so titleBtnRightView is the only view unbind has to
    // detach.
    target.edtRelayTime = Utils.findRequiredViewAsType(source, R.id.edt_relay_time, "field 'edtRelayTime'", EditText.class);
  }

  @Override
  public void unbind() {
    SetRelayTimeActivity target = this.target;
    // target is null after the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnBack = null;
    target.titleTvText = null;
    target.titleImgbtnRight = null;
    target.titleBtnRight = null;
    target.edtRelayTime = null;

    // Detaching the listener releases the activity reference held by the anonymous listener.
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
  }
}
