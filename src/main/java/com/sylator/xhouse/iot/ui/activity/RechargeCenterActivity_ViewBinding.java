/*
 * Binds RechargeCenterActivity's title views, the text and image views of its header and two
 * RecyclerViews into fields, and wires three clickable views. title_btn_right goes to onClick(),
 * and two further views go to pay(View). Every lookup runs in the constructor against the given
 * root, and a missing or mistyped view throws there. unbind() nulls the nine fields and detaches
 * the three listeners, and throws if called again.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RechargeCenterActivity_ViewBinding implements Unbinder {
  private RechargeCenterActivity target;

  private View titleBtnRightView;

  private View wechatIvView;

  private View alipayIvView;

  public RechargeCenterActivity_ViewBinding(RechargeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeCenterActivity_ViewBinding(final RechargeCenterActivity target, View source) {
    this.target = target;

    View view;
    // onClick() receives no View, so it cannot distinguish callers and stays tied to this one
    // button.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onClick'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.statueTv = Utils.findRequiredViewAsType(source, R.id.statue_tv, "field 'statueTv'", TextView.class);
    // Both RecyclerViews are only looked up here; this class sets no adapter or layout manager on
    // them.
    target.packageRv = Utils.findRequiredViewAsType(source, R.id.package_rv, "field 'packageRv'", RecyclerView.class);
    target.addPackageRv = Utils.findRequiredViewAsType(source, R.id.add_package_rv, "field 'addPackageRv'", RecyclerView.class);
    // wechat_iv and alipay_iv share pay(View), so pay must branch on the passed view to know which
    // one was tapped; the two listeners are otherwise identical.
    view = Utils.findRequiredView(source, R.id.wechat_iv, "method 'pay'");
    wechatIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_iv, "method 'pay'");
    alipayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnRight = null;
    target.titleTvText = null;
    target.iconIv = null;
    target.nameTv = null;
    target.numberTv = null;
    target.idTv = null;
    target.statueTv = null;
    target.packageRv = null;
    target.addPackageRv = null;

    // Only the three clickable views need listener cleanup; the eight fields bound without a
    // listener need only the nulling above.
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
    wechatIvView.setOnClickListener(null);
    wechatIvView = null;
    alipayIvView.setOnClickListener(null);
    alipayIvView = null;
  }
}
