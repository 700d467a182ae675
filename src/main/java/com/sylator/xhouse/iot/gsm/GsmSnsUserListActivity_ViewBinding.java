/*
 * Binds a GSM user list screen: a title ImageButton, a RecyclerView and a title Button are placed
 * into fields of a GsmSnsUserListActivity. Clicks on the Button go through a debouncing listener
 * to the activity's no-argument onViewClicked(). unbind() clears those fields and detaches the
 * listener, and may run only once.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class GsmSnsUserListActivity_ViewBinding implements Unbinder {
  private GsmSnsUserListActivity target;

  private View titleBtnRightClickView;

  public GsmSnsUserListActivity_ViewBinding(GsmSnsUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and type-checked, so a missing id or wrong view class throws
   * IllegalStateException while the binding is built.
   */
  public GsmSnsUserListActivity_ViewBinding(final GsmSnsUserListActivity target, View source) {
    this.target = target;

    View view;
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    target.recycleGsmSnsList = Utils.findRequiredViewAsType(source, R.id.recycle_gsm_sns_user, "field 'recycleGsmSnsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped here; only this one button
        // reaches it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GsmSnsUserListActivity target = this.target;
    // Throws on a second call because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgbtnRight = null;
    target.recycleGsmSnsList = null;
    target.titleBtnRight = null;

    titleBtnRightClickView.setOnClickListener(null);
    titleBtnRightClickView = null;
  }
}
