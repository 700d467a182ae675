/*
 * Binds WifiChangePrimaryUserActivity's title_btn_right button and recycle_user_list view to its
 * fields, with the button's debounced clicks calling target.onClick(). unbind reverses both and
 * may run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiChangePrimaryUserActivity_ViewBinding implements Unbinder {
  private WifiChangePrimaryUserActivity target;

  private View clickTitleBtnRight;

  public WifiChangePrimaryUserActivity_ViewBinding(WifiChangePrimaryUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiChangePrimaryUserActivity_ViewBinding(final WifiChangePrimaryUserActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if title_btn_right is missing, and castView then requires the
    // view to be a Button.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onClick'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    clickTitleBtnRight = view;
    clickTitleBtnRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClick takes no argument; this button is the only view bound to it.
        target.onClick();
      }
    });
    target.recycleUserList = Utils.findRequiredViewAsType(source, R.id.recycle_user_list, "field 'recycleUserList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WifiChangePrimaryUserActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnRight = null;
    target.recycleUserList = null;

    // Detaching the listener drops its captured reference to the activity.
    clickTitleBtnRight.setOnClickListener(null);
    clickTitleBtnRight = null;
  }
}
