/*
 * Binds the record screen's views to a CameraGwRecordActivity and sends clicks on the date text to
 * its onClick method. unbind may run once; it nulls the four fields and removes the listener.
 */
package com.sylator.xhouse.iot.camera;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class CameraGwRecordActivity_ViewBinding implements Unbinder {
  private CameraGwRecordActivity target;

  /**
   * The date view, kept so unbind can still remove its click listener after the activity's field
   * is cleared.
   */
  private View clickTvDate;

  public CameraGwRecordActivity_ViewBinding(CameraGwRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraGwRecordActivity_ViewBinding(final CameraGwRecordActivity target, View source) {
    this.target = target;

    View view;
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    // tv_date is both the tvDate field and the click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    clickTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CameraGwRecordActivity target = this.target;
    // Guards against a second unbind; target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvText = null;
    target.tvDate = null;
    target.titleImgbtnRight = null;
    target.rvRecord = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    clickTvDate.setOnClickListener(null);
    clickTvDate = null;
  }
}
