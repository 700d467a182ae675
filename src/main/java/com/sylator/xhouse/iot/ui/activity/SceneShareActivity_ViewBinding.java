/*
 * Binds the share activity's right title button and user list. The button is wired through a
 * debounced listener to onViewClicked(). unbind nulls both fields and removes the listener, and
 * throws on a second call.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class SceneShareActivity_ViewBinding implements Unbinder {
  private SceneShareActivity target;

  private View titleBtnRightView;

  public SceneShareActivity_ViewBinding(SceneShareActivity target) {
    // Searches the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SceneShareActivity_ViewBinding(final SceneShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since only this view is wired.
        target.onViewClicked();
      }
    });
    target.recycleUser = Utils.findRequiredViewAsType(source, R.id.recycle_user, "field 'recycleUser'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SceneShareActivity target = this.target;
    // The first unbind cleared target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnRight = null;
    target.recycleUser = null;

    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
  }
}
