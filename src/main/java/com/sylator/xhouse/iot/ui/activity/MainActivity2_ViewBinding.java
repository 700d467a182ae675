/*
 * Connects MainActivity2's bound fields to views found under a root view, and wires click
 * listeners that forward to onViewClicked. The one-argument constructor uses the window's decor
 * view as the root. Each view is looked up with Utils.findRequiredView, which throws if the id is
 * absent, and is then cast to its field type. Each clickable view is kept in a *Click field so
 * unbind can detach its listener. unbind clears everything and may run once; a second call throws
 * IllegalStateException.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class MainActivity2_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the bindings as cleared.
   */
  private MainActivity2 target;

  /**
   * Each *Click field holds a view whose click listener unbind must remove.
   */
  private View imgHomeClick;
  private View tvHomeClick;
  private View layoutHomeClick;
  private View imgCenterClick;
  private View tvCenterClick;
  private View imgGroupClick;
  private View tvGroupClick;
  private View imgScenesClick;
  private View tvScenesClick;
  private View layoutGroupClick;
  private View layoutScenesClick;

  public MainActivity2_ViewBinding(MainActivity2 target) {
    // Needs the activity's content to be set first, so the views can be found under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity2_ViewBinding(final MainActivity2 target, View source) {
    this.target = target;

    View view;
    // The container only gets a field; it has no click listener.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_home, "field 'imgHome' and method 'onViewClicked'");
    target.imgHome = Utils.castView(view, R.id.img_home, "field 'imgHome'", ImageView.class);
    imgHomeClick = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home, "field 'layoutHome' and method 'onViewClicked'");
    target.layoutHome = Utils.castView(view, R.id.layout_home, "field 'layoutHome'", LinearLayout.class);
    layoutHomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_center, "field 'imgCenter' and method 'onViewClicked'");
    target.imgCenter = Utils.castView(view, R.id.img_center, "field 'imgCenter'", ImageView.class);
    imgCenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
    tvCenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_group, "field 'imgGroup' and method 'onViewClicked'");
    target.imgGroup = Utils.castView(view, R.id.img_group, "field 'imgGroup'", ImageView.class);
    imgGroupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    tvGroupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scenes, "field 'imgScenes' and method 'onViewClicked'");
    target.imgScenes = Utils.castView(view, R.id.img_scenes, "field 'imgScenes'", ImageView.class);
    imgScenesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scenes, "field 'tvScenes' and method 'onViewClicked'");
    target.tvScenes = Utils.castView(view, R.id.tv_scenes, "field 'tvScenes'", TextView.class);
    tvScenesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // layout_group gets a listener but no activity field, so only the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_group, "method 'onViewClicked'");
    layoutGroupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same as layout_group: listener only, no field.
    view = Utils.findRequiredView(source, R.id.layout_scenes, "method 'onViewClicked'");
    layoutScenesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity2 target = this.target;
    // Guard that makes a second unbind fail instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard sees null on any later call.
    this.target = null;

    // Dropping the view references lets the activity no longer hold the views after unbinding.
    target.flContainer = null;
    target.imgHome = null;
    target.tvHome = null;
    target.layoutHome = null;
    target.imgCenter = null;
    target.tvCenter = null;
    target.imgGroup = null;
    target.tvGroup = null;
    target.imgScenes = null;
    target.tvScenes = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity through
    // target.
    imgHomeClick.setOnClickListener(null);
    imgHomeClick = null;
    tvHomeClick.setOnClickListener(null);
    tvHomeClick = null;
    layoutHomeClick.setOnClickListener(null);
    layoutHomeClick = null;
    imgCenterClick.setOnClickListener(null);
    imgCenterClick = null;
    tvCenterClick.setOnClickListener(null);
    tvCenterClick = null;
    imgGroupClick.setOnClickListener(null);
    imgGroupClick = null;
    tvGroupClick.setOnClickListener(null);
    tvGroupClick = null;
    imgScenesClick.setOnClickListener(null);
    imgScenesClick = null;
    tvScenesClick.setOnClickListener(null);
    tvScenesClick = null;
    layoutGroupClick.setOnClickListener(null);
    layoutGroupClick = null;
    layoutScenesClick.setOnClickListener(null);
    layoutScenesClick = null;
  }
}
