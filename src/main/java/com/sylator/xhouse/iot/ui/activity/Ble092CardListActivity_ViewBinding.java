/*
 * Binds Ble092CardListActivity's user list, title_btn_right, the tv_numble text and the add,
 * delete and btn_sycn controls under a root view. Each of the four clickable views passes the
 * clicked view to onViewClicked(View), where its id tells which control fired. Four activity
 * fields are set, and four saved views let unbind detach the listeners after those fields are
 * nulled.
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

public class Ble092CardListActivity_ViewBinding implements Unbinder {
  private Ble092CardListActivity target;

  private View titleBtnRightClickView;

  private View imgAddcardClickView;

  private View btnDelClickView;

  private View btnSycnClickView;

  /**
   * The decor view must already contain the content layout when this runs, or the required lookups
   * throw.
   */
  public Ble092CardListActivity_ViewBinding(Ble092CardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Ble092CardListActivity_ViewBinding(final Ble092CardListActivity target, View source) {
    this.target = target;

    View view;
    target.recycleUserList = Utils.findRequiredViewAsType(source, R.id.recycle_user_list, "field 'recycleUserList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'title_btn_right' and method 'onViewClicked'");
    target.title_btn_right = Utils.castView(view, R.id.title_btn_right, "field 'title_btn_right'", Button.class);
    titleBtnRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_numble = Utils.findRequiredViewAsType(source, R.id.tv_numble, "field 'tv_numble'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_addcard, "field 'imgAddcard' and method 'onViewClicked'");
    target.imgAddcard = Utils.castView(view, R.id.img_addcard, "field 'imgAddcard'", ImageView.class);
    imgAddcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_del and btn_sycn are bound for clicks only. The activity keeps no field for either, so
    // these saved views are how unbind reaches their listeners.
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'onViewClicked'");
    btnDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sycn, "method 'onViewClicked'");
    btnSycnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is nulled before any field is cleared, so a second unbind call throws instead of
    // running again.
    Ble092CardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleUserList = null;
    target.title_btn_right = null;
    target.tv_numble = null;
    target.imgAddcard = null;

    // Each saved view has its listener removed and is then dropped; all four must be non-null,
    // which holds once the constructor has finished.
    titleBtnRightClickView.setOnClickListener(null);
    titleBtnRightClickView = null;
    imgAddcardClickView.setOnClickListener(null);
    imgAddcardClickView = null;
    btnDelClickView.setOnClickListener(null);
    btnDelClickView = null;
    btnSycnClickView.setOnClickListener(null);
    btnSycnClickView = null;
  }
}
