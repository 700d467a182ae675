/*
 * Binds the views of AddWifiDeviceTwoBLEActivity's layout to its fields and routes clicks on four
 * of them to onViewClicked(View). The back button, the right title image, the add text and the
 * refresh button all call that one handler, which can only tell them apart by the view it
 * receives. The background image and the network list are looked up without listeners. unbind runs
 * once and releases the six fields and the four listeners.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddWifiDeviceTwoBLEActivity_ViewBinding implements Unbinder {
  private AddWifiDeviceTwoBLEActivity target;

  private View view7f090828;

  private View view7f09082b;

  private View view7f090051;

  private View view7f090102;

  /**
   * Searches from the window's decor view, so the content view has to be set first.
   */
  public AddWifiDeviceTwoBLEActivity_ViewBinding(AddWifiDeviceTwoBLEActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWifiDeviceTwoBLEActivity_ViewBinding(final AddWifiDeviceTwoBLEActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks up the view and casts it separately because it is needed both as a field and as a
    // listener host.
    view = Utils.findRequiredView(source, R.id.title_btn_back, "field 'title_btn_back' and method 'onViewClicked'");
    target.title_btn_back = Utils.castView(view, R.id.title_btn_back, "field 'title_btn_back'", ImageButton.class);
    view7f090828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id title_imgbtn_right1 fills the field titleImgbtnRight and must be an
    // ImageView, or the cast throws.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right1, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right1, "field 'titleImgbtnRight'", ImageView.class);
    view7f09082b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views are only looked up, so unbind clears their fields but has no listener to
    // remove.
    target.imgSecondBg = Utils.findRequiredViewAsType(source, R.id.img_second_bg, "field 'imgSecondBg'", ImageView.class);
    target.lvNetwork = Utils.findRequiredViewAsType(source, R.id.lv_network, "field 'lvNetwork'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ble_add, "field 'bleAdd' and method 'onViewClicked'");
    target.bleAdd = Utils.castView(view, R.id.ble_add, "field 'bleAdd'", TextView.class);
    view7f090051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onViewClicked'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddWifiDeviceTwoBLEActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_btn_back = null;
    target.titleImgbtnRight = null;
    target.imgSecondBg = null;
    target.lvNetwork = null;
    target.bleAdd = null;
    target.btn_refresh = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // captured target.
    view7f090828.setOnClickListener(null);
    view7f090828 = null;
    view7f09082b.setOnClickListener(null);
    view7f09082b = null;
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
  }
}
