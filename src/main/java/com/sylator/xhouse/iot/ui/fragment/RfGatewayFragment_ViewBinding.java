/*
 * Connects RfGatewayFragment to its layout: the constructor finds two text labels, a RecyclerView,
 * a button and one more label, stores each in the fragment, and sends the button's clicks to
 * onViewClicked. unbind reverses this by nulling the fragment fields and then detaching the click
 * listener, and it can run only once per binding because the target is cleared first.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RfGatewayFragment_ViewBinding implements Unbinder {
  private RfGatewayFragment target;

  /**
   * Kept so unbind can still remove the listener after the fragment's own btnScanAdd field has
   * been nulled.
   */
  private View btnScanAddClickView;

  public RfGatewayFragment_ViewBinding(final RfGatewayFragment target, View source) {
    this.target = target;

    target.tvGatewayHostAlias = Utils.findRequiredViewAsType(source, R.id.tv_gateway_host_alias, "field 'tvGatewayHostAlias'", TextView.class);
    target.tvGatewayHostNo = Utils.findRequiredViewAsType(source, R.id.tv_gateway_host_no, "field 'tvGatewayHostNo'", TextView.class);
    target.recycleUserList = Utils.findRequiredViewAsType(source, R.id.recycle_user_list, "field 'recycleUserList'", RecyclerView.class);
    View view;
    // The lookup is untyped because the same view serves as both a field and a click source;
    // castView then checks that it is a Button and throws, naming btnScanAdd, if it is not.
    view = Utils.findRequiredView(source, R.id.btn_scan_add, "field 'btnScanAdd' and method 'onViewClicked'");
    target.btnScanAdd = Utils.castView(view, R.id.btn_scan_add, "field 'btnScanAdd'", Button.class);
    btnScanAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    RfGatewayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGatewayHostAlias = null;
    target.tvGatewayHostNo = null;
    target.recycleUserList = null;
    target.btnScanAdd = null;
    target.tvUserNumber = null;

    btnScanAddClickView.setOnClickListener(null);
    btnScanAddClickView = null;
  }
}
