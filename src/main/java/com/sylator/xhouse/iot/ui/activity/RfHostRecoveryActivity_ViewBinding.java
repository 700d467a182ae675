/*
 * Binds the RF host recovery screen's list and two title buttons to its activity and routes both
 * buttons' clicks to onViewClicked(View). unbind reverses the bindings, so the activity fields are
 * set only between construction and unbind.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RfHostRecoveryActivity_ViewBinding implements Unbinder {
  private RfHostRecoveryActivity target;

  private View titleBtnRightView;

  private View titleBtnBackView;

  public RfHostRecoveryActivity_ViewBinding(RfHostRecoveryActivity target) {
    // Requires the activity's content view to be set, since the ids are looked up from the decor
    // view down.
    this(target, target.getWindow().getDecorView());
  }

  public RfHostRecoveryActivity_ViewBinding(final RfHostRecoveryActivity target, View source) {
    this.target = target;

    View view;
    target.recycleRfList = Utils.findRequiredViewAsType(source, R.id.recycle_rf_list, "field 'recycleRfList'", RecyclerView.class);
    // Throws if title_btn_right is absent; castView then fails unless the view is a Button.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'title_btn_right' and method 'onViewClicked'");
    target.title_btn_right = Utils.castView(view, R.id.title_btn_right, "field 'title_btn_right'", Button.class);
    titleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler, so it must branch on the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_btn_back, "field 'title_btn_back' and method 'onViewClicked'");
    // The back control must be an ImageButton, unlike the right-hand Button.
    target.title_btn_back = Utils.castView(view, R.id.title_btn_back, "field 'title_btn_back'", ImageButton.class);
    titleBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RfHostRecoveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws at the check above because target is cleared here.
    this.target = null;

    target.recycleRfList = null;
    target.title_btn_right = null;
    target.title_btn_back = null;

    // The listeners captured the activity, so detaching them stops the views from keeping it
    // reachable after unbind.
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
    titleBtnBackView.setOnClickListener(null);
    titleBtnBackView = null;
  }
}
