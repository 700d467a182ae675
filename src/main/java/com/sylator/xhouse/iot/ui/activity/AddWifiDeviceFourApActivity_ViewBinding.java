/*
 * Binds an AddWifiDeviceFourApActivity layout's image, network list and refresh button to that
 * activity's fields. The refresh button's debouncing listener calls onViewClicked on the target.
 * unbind may run only once; it nulls the fields and removes that listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddWifiDeviceFourApActivity_ViewBinding implements Unbinder {
  private AddWifiDeviceFourApActivity target;

  private View view7f090102;

  public AddWifiDeviceFourApActivity_ViewBinding(AddWifiDeviceFourApActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiDeviceFourApActivity_ViewBinding(final AddWifiDeviceFourApActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgSecondBg = Utils.findRequiredViewAsType(source, R.id.img_second_bg, "field 'imgSecondBg'", ImageView.class);
    target.lvNetwork = Utils.findRequiredViewAsType(source, R.id.lv_network, "field 'lvNetwork'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onViewClicked'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; this button is the only one with a handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddWifiDeviceFourApActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSecondBg = null;
    target.lvNetwork = null;
    target.btn_refresh = null;

    // The listener captures the activity, so it is removed explicitly.
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
  }
}
