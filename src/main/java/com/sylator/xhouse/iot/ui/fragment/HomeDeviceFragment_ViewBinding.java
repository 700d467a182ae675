/*
 * Binds HomeDeviceFragment to its layout. It stores four views on the fragment and attaches
 * debounced click listeners to three views: main_imgbtn_add calls onViewClicked, img_grouplist
 * calls toGroupList and img_add calls onViewClickedAdd. Each clicked view is also kept in a field
 * of this binder, and unbind uses those to detach the listeners after nulling the fragment fields.
 * Unbind may run once; the cleared target makes a repeat call throw.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class HomeDeviceFragment_ViewBinding implements Unbinder {
  private HomeDeviceFragment target;

  private View mainImgbtnAddClickView;

  private View imgGrouplistClickView;

  private View imgAddClickView;

  @UiThread
  public HomeDeviceFragment_ViewBinding(final HomeDeviceFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing main_imgbtn_add is
    // reported against both uses.
    view = Utils.findRequiredView(source, R.id.main_imgbtn_add, "field 'mainImgbtnAdd' and method 'onViewClicked'");
    target.mainImgbtnAdd = Utils.castView(view, R.id.main_imgbtn_add, "field 'mainImgbtnAdd'", ImageButton.class);
    mainImgbtnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCanel = Utils.findRequiredViewAsType(source, R.id.tv_canel, "field 'tvCanel'", TextView.class);
    // img_grouplist and img_add are bound only for clicks. The fragment has no field for them, so
    // imgGrouplistClickView and imgAddClickView are the only handles unbind has to remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.img_grouplist, "method 'toGroupList'");
    imgGrouplistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGroupList();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClickedAdd'");
    imgAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImgbtnAdd = null;
    target.llNodata = null;
    target.tvContent = null;
    target.tvCanel = null;

    // The anonymous listeners capture the final target parameter. Clearing them breaks the chain
    // from views, which may outlive this binding, back to the fragment.
    mainImgbtnAddClickView.setOnClickListener(null);
    mainImgbtnAddClickView = null;
    imgGrouplistClickView.setOnClickListener(null);
    imgGrouplistClickView = null;
    imgAddClickView.setOnClickListener(null);
    imgAddClickView = null;
  }
}
