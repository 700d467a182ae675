/*
 * Binds LimitedPasswordFragment to its layout. It stores seven views on the fragment and attaches
 * debounced click listeners to five views. The two time rows, tv_copy and btn_make_psw all call
 * onViewClicked(View) with the clicked view, while the layout root itself calls the no-argument
 * onViewClicked. Each clicked view, including the root, is kept in a field of this binder so
 * unbind can detach its listener after nulling the fragment fields. Unbind runs once; a second
 * call throws.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class LimitedPasswordFragment_ViewBinding implements Unbinder {
  private LimitedPasswordFragment target;

  private View layoutStarTimeClickView;

  private View layoutFinishTimeClickView;

  /**
   * Holds source itself rather than a looked-up child, so unbind can remove the listener placed on
   * the root.
   */
  private View rootView;

  private View tvCopyClickView;

  private View btnMakePswClickView;

  @UiThread
  public LimitedPasswordFragment_ViewBinding(final LimitedPasswordFragment target, View source) {
    this.target = target;

    View view;
    // The lock id, admin password input, both time labels and the password label are bound for
    // display and input only; none of them gets a listener.
    target.tvLockId = Utils.findRequiredViewAsType(source, R.id.tv_lock_id, "field 'tvLockId'", TextView.class);
    target.edtAdminPsw = Utils.findRequiredViewAsType(source, R.id.edt_admin_psw, "field 'edtAdminPsw'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvPsw = Utils.findRequiredViewAsType(source, R.id.tv_psw, "field 'tvPsw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_star_time, "field 'layoutStarTime' and method 'onViewClicked'");
    target.layoutStarTime = Utils.castView(view, R.id.layout_star_time, "field 'layoutStarTime'", RelativeLayout.class);
    layoutStarTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is the only argument that lets the shared onViewClicked(View) tell
        // layout_star_time, layout_finish_time, tv_copy and btn_make_psw apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_finish_time, "field 'layoutFinishTime' and method 'onViewClicked'");
    target.layoutFinishTime = Utils.castView(view, R.id.layout_finish_time, "field 'layoutFinishTime'", RelativeLayout.class);
    layoutFinishTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root is not looked up by id. source gets its own listener that calls the no-argument
    // overload. With normal Android touch dispatch, it fires for taps that no clickable child
    // consumes.
    view = source;
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tv_copy and btn_make_psw have no fragment field; their lookups exist only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_make_psw, "method 'onViewClicked'");
    btnMakePswClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitedPasswordFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLockId = null;
    target.edtAdminPsw = null;
    target.tvStartTime = null;
    target.tvFinishTime = null;
    target.tvPsw = null;
    target.layoutStarTime = null;
    target.layoutFinishTime = null;

    layoutStarTimeClickView.setOnClickListener(null);
    layoutStarTimeClickView = null;
    layoutFinishTimeClickView.setOnClickListener(null);
    layoutFinishTimeClickView = null;
    // The root listener is detached like the others; skipping it would leave source holding a
    // listener that references the fragment.
    rootView.setOnClickListener(null);
    rootView = null;
    tvCopyClickView.setOnClickListener(null);
    tvCopyClickView = null;
    btnMakePswClickView.setOnClickListener(null);
    btnMakePswClickView = null;
  }
}
