/*
 * Binds NbDeviceUsersActivity's title image button, user list and sync-log button. The two buttons
 * forward debounced clicks, with the clicked view, to one onViewClicked(View), which must tell
 * them apart by id. unbind clears the three fields, then detaches both listeners, and throws if
 * called twice.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class NbDeviceUsersActivity_ViewBinding implements Unbinder {
  private NbDeviceUsersActivity target;

  private View titleImgbtnRightView;

  private View btnSycnLogView;

  public NbDeviceUsersActivity_ViewBinding(NbDeviceUsersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NbDeviceUsersActivity_ViewBinding(final NbDeviceUsersActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and cast once, so the same object becomes the field and carries the
    // listener; a missing id or a view that is not an ImageButton throws.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleUserList = Utils.findRequiredViewAsType(source, R.id.recycle_user_list, "field 'recycleUserList'", RecyclerView.class);
    // NbDeviceSyncListActivity binds the same btn_sycn_log id only for clicks; here the view must
    // also be a Button, because it is stored in a field.
    view = Utils.findRequiredView(source, R.id.btn_sycn_log, "field 'btnSycnLog' and method 'onViewClicked'");
    target.btnSycnLog = Utils.castView(view, R.id.btn_sycn_log, "field 'btnSycnLog'", Button.class);
    btnSycnLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NbDeviceUsersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgbtnRight = null;
    target.recycleUserList = null;
    target.btnSycnLog = null;

    // Listeners are detached through the private references because the activity fields were
    // already nulled above.
    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
    btnSycnLogView.setOnClickListener(null);
    btnSycnLogView = null;
  }
}
