/*
 * Binds MainActivity's fields and click handling to views found by id under a root view, and
 * undoes that in unbind. The constructor looks up each required id and casts it into the matching
 * activity field where one exists. It keeps a private reference to every clickable view and gives
 * each one a debounced listener that passes the clicked view to target.onViewClicked. unbind
 * clears the activity fields, then removes the listeners through those private references, so it
 * can run once per binding; a second call throws.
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

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views; unbind sets it to null, and that null also marks
   * the binding as already released.
   */
  private MainActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener. layoutCenter, layoutGroup
   * and layoutScenes exist only here and have no matching activity field.
   */
  private View imgHomeView;

  private View tvHomeView;

  private View layoutHomeView;

  private View imgCenterView;

  private View tvCenterView;

  private View imgGroupView;

  private View tvGroupView;

  private View imgScenesView;

  private View tvScenesView;

  private View layoutCenterView;

  private View layoutGroupView;

  private View layoutScenesView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; otherwise the required lookups throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing or the view is not a FrameLayout; flContainer gets no click listener.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // The view is fetched once and then cast because the same object serves both the field and the
    // click handler; the description names both uses so an error reports each.
    view = Utils.findRequiredView(source, R.id.img_home, "field 'imgHome' and method 'onViewClicked'");
    target.imgHome = Utils.castView(view, R.id.img_home, "field 'imgHome'", ImageView.class);
    imgHomeView = view;
    // All twelve listeners in this constructor call the same onViewClicked with the clicked view,
    // so the activity must tell them apart by v's id. The debouncing base class drops a repeat
    // click that arrives before clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home, "field 'layoutHome' and method 'onViewClicked'");
    target.layoutHome = Utils.castView(view, R.id.layout_home, "field 'layoutHome'", LinearLayout.class);
    layoutHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_center, "field 'imgCenter' and method 'onViewClicked'");
    target.imgCenter = Utils.castView(view, R.id.img_center, "field 'imgCenter'", ImageView.class);
    imgCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
    tvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_group, "field 'imgGroup' and method 'onViewClicked'");
    target.imgGroup = Utils.castView(view, R.id.img_group, "field 'imgGroup'", ImageView.class);
    imgGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    tvGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scenes, "field 'imgScenes' and method 'onViewClicked'");
    target.imgScenes = Utils.castView(view, R.id.img_scenes, "field 'imgScenes'", ImageView.class);
    imgScenesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scenes, "field 'tvScenes' and method 'onViewClicked'");
    target.tvScenes = Utils.castView(view, R.id.tv_scenes, "field 'tvScenes'", TextView.class);
    tvScenesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the description names only the method, because these three layouts are bound for
    // clicks but never stored on the activity.
    view = Utils.findRequiredView(source, R.id.layout_center, "method 'onViewClicked'");
    layoutCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_group, "method 'onViewClicked'");
    layoutGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scenes, "method 'onViewClicked'");
    layoutScenesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied locally and nulled before the fields are cleared, so a second unbind hits the guard
    // and throws instead of touching released views.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached through the private references, not the activity fields just nulled,
    // which also reaches the layouts that never had a field; each reference is then dropped.
    imgHomeView.setOnClickListener(null);
    imgHomeView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    layoutHomeView.setOnClickListener(null);
    layoutHomeView = null;
    imgCenterView.setOnClickListener(null);
    imgCenterView = null;
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
    imgGroupView.setOnClickListener(null);
    imgGroupView = null;
    tvGroupView.setOnClickListener(null);
    tvGroupView = null;
    imgScenesView.setOnClickListener(null);
    imgScenesView = null;
    tvScenesView.setOnClickListener(null);
    tvScenesView = null;
    layoutCenterView.setOnClickListener(null);
    layoutCenterView = null;
    layoutGroupView.setOnClickListener(null);
    layoutGroupView = null;
    layoutScenesView.setOnClickListener(null);
    layoutScenesView = null;
  }
}
