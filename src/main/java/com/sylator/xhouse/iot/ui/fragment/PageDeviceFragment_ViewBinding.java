/*
 * Attaches debounced click listeners to two views of PageDeviceFragment's layout: main_imgbtn_add
 * calls onViewClicked and img_add calls onViewClickedAdd. No fragment fields are set. The two
 * views are kept only in this binder so unbind can detach their listeners.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class PageDeviceFragment_ViewBinding implements Unbinder {
  private PageDeviceFragment target;

  private View mainImgbtnAddClickView;

  private View imgAddClickView;

  @UiThread
  public PageDeviceFragment_ViewBinding(final PageDeviceFragment target, View source) {
    this.target = target;

    View view;
    // main_imgbtn_add is looked up only for its listener, so its description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.main_imgbtn_add, "method 'onViewClicked'");
    mainImgbtnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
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
    PageDeviceFragment target = this.target;
    // No fragment fields are cleared here, but the null check still makes a second unbind throw
    // before the listener fields, already null by then, are used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    mainImgbtnAddClickView.setOnClickListener(null);
    mainImgbtnAddClickView = null;
    imgAddClickView.setOnClickListener(null);
    imgAddClickView = null;
  }
}
