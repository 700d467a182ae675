/*
 * Binds the time settings screen to a CameraTimeSetActivity: three text views become fields, and
 * two layout rows with no fields forward clicks to onViewClicked. unbind clears the fields,
 * detaches both listeners, and throws if run twice.
 */
package com.sylator.xhouse.iot.camera;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class CameraTimeSetActivity_ViewBinding implements Unbinder {
  private CameraTimeSetActivity target;

  /**
   * The clickable rows are stored only here because the activity has no field for them; unbind
   * needs them to remove the listeners.
   */
  private View clickLayoutTimeZone;

  private View clickLayoutTime;

  public CameraTimeSetActivity_ViewBinding(CameraTimeSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraTimeSetActivity_ViewBinding(final CameraTimeSetActivity target, View source) {
    this.target = target;

    View view;
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time_zone = Utils.findRequiredViewAsType(source, R.id.tv_time_zone, "field 'tv_time_zone'", TextView.class);
    // The quoted text names only the method, so a missing layout_time_zone row throws at bind time
    // with that description.
    view = Utils.findRequiredView(source, R.id.layout_time_zone, "method 'onViewClicked'");
    clickLayoutTimeZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows share onViewClicked, which receives the clicked view and must branch on its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onViewClicked'");
    clickLayoutTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraTimeSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvText = null;
    target.tv_time = null;
    target.tv_time_zone = null;

    clickLayoutTimeZone.setOnClickListener(null);
    clickLayoutTimeZone = null;
    clickLayoutTime.setOnClickListener(null);
    clickLayoutTime = null;
  }
}
