/*
 * Binds the time zone picker screen to a CameraTimeZoneSetActivity: the title text, a right-hand
 * title view cast to TextView, and the time zone RecyclerView. Clicks on that title view go to
 * onViewClicked. unbind clears the three fields and the listener, and throws on a second call.
 */
package com.sylator.xhouse.iot.camera;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class CameraTimeZoneSetActivity_ViewBinding implements Unbinder {
  private CameraTimeZoneSetActivity target;

  private View clickTitleBtnRight;

  public CameraTimeZoneSetActivity_ViewBinding(CameraTimeZoneSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraTimeZoneSetActivity_ViewBinding(final CameraTimeZoneSetActivity target, View source) {
    this.target = target;

    View view;
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    // Lookup and cast are split so the view can be both the title_btn_right field and the click
    // source. castView throws if the layout's view is not a TextView.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'title_btn_right' and method 'onViewClicked'");
    target.title_btn_right = Utils.castView(view, R.id.title_btn_right, "field 'title_btn_right'", TextView.class);
    clickTitleBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTimezone = Utils.findRequiredViewAsType(source, R.id.rv_timezone, "field 'rvTimezone'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CameraTimeZoneSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.titleTvText = null;
    target.title_btn_right = null;
    target.rvTimezone = null;

    clickTitleBtnRight.setOnClickListener(null);
    clickTitleBtnRight = null;
  }
}
