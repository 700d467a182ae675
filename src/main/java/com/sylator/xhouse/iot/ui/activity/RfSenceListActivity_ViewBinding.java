/*
 * Binds the list activity's right title button, host list and reminder text, and wires the button
 * to onClick(). unbind clears the fields and the listener, and may run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RfSenceListActivity_ViewBinding implements Unbinder {
  private RfSenceListActivity target;

  private View titleBtnRightView;

  public RfSenceListActivity_ViewBinding(RfSenceListActivity target) {
    // Searches the activity's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RfSenceListActivity_ViewBinding(final RfSenceListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onClick'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view is dropped. That is enough because only
        // this one view is wired.
        target.onClick();
      }
    });
    target.recycleHosts = Utils.findRequiredViewAsType(source, R.id.recycle_hosts, "field 'recycleHosts'", RecyclerView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
  }

  @Override
  public void unbind() {
    RfSenceListActivity target = this.target;
    // A null target means unbind already ran, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnRight = null;
    target.recycleHosts = null;
    target.tvRemind = null;

    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
  }
}
