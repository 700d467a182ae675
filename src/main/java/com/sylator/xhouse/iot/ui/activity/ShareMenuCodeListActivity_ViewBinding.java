/*
 * Binds ShareMenuCodeListActivity's list, title bar parts and buttons, found under a root view,
 * into the activity's fields. Of the seven views looked up, only btnSelectOk and titleBtnRight get
 * debouncing click listeners, and both call onViewClicked. Those two views are also held here, so
 * unbind can detach their listeners after nulling all seven fields.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class ShareMenuCodeListActivity_ViewBinding implements Unbinder {
  private ShareMenuCodeListActivity target;

  private View btnSelectOkView;

  private View titleBtnRightView;

  public ShareMenuCodeListActivity_ViewBinding(ShareMenuCodeListActivity target) {
    // Uses the activity window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareMenuCodeListActivity_ViewBinding(final ShareMenuCodeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvRemoteList = Utils.findRequiredViewAsType(source, R.id.rv_remote_list, "field 'rvRemoteList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_ok, "field 'btnSelectOk' and method 'onViewClicked'");
    target.btnSelectOk = Utils.castView(view, R.id.btn_select_ok, "field 'btnSelectOk'", Button.class);
    btnSelectOkView = view;
    // onViewClicked is shared by both buttons and must branch on the view it receives. A tap that
    // lands before the previous one has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // titleBtnBack and titleImgbtnRight are bound without listeners, so any click handling for
    // them lies outside this binding.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    // Field imgBtnCamera receives the view with id ll_btn_camera as a LinearLayout. If that view's
    // type changes in the layout, the lookup throws.
    target.imgBtnCamera = Utils.findRequiredViewAsType(source, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareMenuCodeListActivity target = this.target;
    // Nulling target first makes a repeat call throw here instead of dereferencing the listener
    // fields, which the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRemoteList = null;
    target.btnSelectOk = null;
    target.titleBtnBack = null;
    target.titleTvText = null;
    target.imgBtnCamera = null;
    target.titleImgbtnRight = null;
    target.titleBtnRight = null;

    btnSelectOkView.setOnClickListener(null);
    btnSelectOkView = null;
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
  }
}
