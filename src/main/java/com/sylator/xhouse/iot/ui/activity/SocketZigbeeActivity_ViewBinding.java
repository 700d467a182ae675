/*
 * Binds SocketZigbeeActivity's status image, name and number labels, a log list and four image
 * buttons into the activity's fields. The four buttons get debouncing listeners that all call
 * onViewClicked, and each button is also held in a field here. unbind nulls the eight activity
 * fields, then uses the four held views to detach the listeners; a second call fails.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class SocketZigbeeActivity_ViewBinding implements Unbinder {
  private SocketZigbeeActivity target;

  /**
   * The four View fields exist so unbind can still reach the clicked views after the activity's
   * fields are cleared.
   */
  private View titleImgbtnRightView;

  private View imgbtnSwitchView;

  private View imgbtnLockView;

  private View imgbtnUnlockView;

  public SocketZigbeeActivity_ViewBinding(SocketZigbeeActivity target) {
    // The search root is the window's decor view, so call this after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public SocketZigbeeActivity_ViewBinding(final SocketZigbeeActivity target, View source) {
    this.target = target;

    View view;
    // A missing title_imgbtn_right throws here with the given description, and a view of another
    // type makes castView throw. The layout must therefore contain an ImageButton with this id.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_device_no, "field 'tvDeviceNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_switch, "field 'imgbtnSwitch' and method 'onViewClicked'");
    target.imgbtnSwitch = Utils.castView(view, R.id.imgbtn_switch, "field 'imgbtnSwitch'", ImageButton.class);
    imgbtnSwitchView = view;
    // Every button routes to onViewClicked, which must tell switch, lock and unlock apart by the
    // view argument. A tap that arrives before the previous tap has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_lock, "field 'imgbtnLock' and method 'onViewClicked'");
    target.imgbtnLock = Utils.castView(view, R.id.imgbtn_lock, "field 'imgbtnLock'", ImageButton.class);
    imgbtnLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_unlock, "field 'imgbtnUnlock' and method 'onViewClicked'");
    target.imgbtnUnlock = Utils.castView(view, R.id.imgbtn_unlock, "field 'imgbtnUnlock'", ImageButton.class);
    imgbtnUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last; the log list has no listener, so unbind only nulls its field.
    target.recycleRemoteDetailLog = Utils.findRequiredViewAsType(source, R.id.recycle_remote_detail_log, "field 'recycleRemoteDetailLog'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SocketZigbeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgbtnRight = null;
    target.imgStatus = null;
    target.tvDeviceName = null;
    target.tvDeviceNo = null;
    target.imgbtnSwitch = null;
    target.imgbtnLock = null;
    target.imgbtnUnlock = null;
    target.recycleRemoteDetailLog = null;

    // Removing each listener drops its reference to the activity, which the anonymous listener
    // captured through the final target parameter.
    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
    imgbtnSwitchView.setOnClickListener(null);
    imgbtnSwitchView = null;
    imgbtnLockView.setOnClickListener(null);
    imgbtnLockView = null;
    imgbtnUnlockView.setOnClickListener(null);
    imgbtnUnlockView = null;
  }
}
