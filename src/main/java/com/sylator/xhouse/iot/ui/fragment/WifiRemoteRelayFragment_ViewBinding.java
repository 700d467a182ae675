/*
 * Links WifiRemoteRelayFragment to its layout: a RecyclerView, text labels, LinearLayout panels
 * and two battery images become fragment fields. The imgOneKey image is both a field and a click
 * source for onViewClicked, and a second image only triggers onViewClickedAdd. unbind clears all
 * nine fields, then detaches both listeners, and throws if it runs again.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiRemoteRelayFragment_ViewBinding implements Unbinder {
  private WifiRemoteRelayFragment target;

  /**
   * Holds the one-key image a second time, untyped, so unbind can still remove its listener after
   * target.imgOneKey has been nulled.
   */
  private View imgOneKeyClickView;
  private View imgAddRemoteClickView;

  public WifiRemoteRelayFragment_ViewBinding(final WifiRemoteRelayFragment target, View source) {
    this.target = target;

    target.rcWifiRemote = Utils.findRequiredViewAsType(source, R.id.rc_wifi_remote, "field 'rcWifiRemote'", RecyclerView.class);
    target.tvOnekeyName = Utils.findRequiredViewAsType(source, R.id.tv_onekey_name, "field 'tvOnekeyName'", TextView.class);
    target.llOneKey = Utils.findRequiredViewAsType(source, R.id.ll_one_key, "field 'llOneKey'", LinearLayout.class);
    target.llMoreKey = Utils.findRequiredViewAsType(source, R.id.ll_more_key, "field 'llMoreKey'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_one_key, "field 'imgOneKey' and method 'onViewClicked'");
    // castView throws if the view found under R.id.img_one_key is not an ImageView, naming
    // imgOneKey in the message.
    target.imgOneKey = Utils.castView(view, R.id.img_one_key, "field 'imgOneKey'", ImageView.class);
    imgOneKeyClickView = view;
    // DebouncingOnClickListener ignores any click that arrives before its posted re-enable has
    // run, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.imgBattery = Utils.findRequiredViewAsType(source, R.id.img_battery, "field 'imgBattery'", ImageView.class);
    target.imgBattery1 = Utils.findRequiredViewAsType(source, R.id.img_battery1, "field 'imgBattery1'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.llNoRemote = Utils.findRequiredViewAsType(source, R.id.ll_no_remote, "field 'llNoRemote'", LinearLayout.class);
    // This image has no fragment field, so imgAddRemoteClickView is the only reference that unbind
    // can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.img_add_remote, "method 'onViewClickedAdd'");
    imgAddRemoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickedAdd();
      }
    });
  }

  @Override
  public void unbind() {
    WifiRemoteRelayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcWifiRemote = null;
    target.tvOnekeyName = null;
    target.llOneKey = null;
    target.llMoreKey = null;
    target.imgOneKey = null;
    target.imgBattery = null;
    target.imgBattery1 = null;
    target.tv_status = null;
    target.llNoRemote = null;

    imgOneKeyClickView.setOnClickListener(null);
    imgOneKeyClickView = null;
    imgAddRemoteClickView.setOnClickListener(null);
    imgAddRemoteClickView = null;
  }
}
