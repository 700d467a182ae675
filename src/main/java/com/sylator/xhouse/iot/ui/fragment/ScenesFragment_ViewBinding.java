/*
 * Attaches ScenesFragment to its layout: a RecyclerView and a LinearLayout become fragment fields,
 * while two images are wired only as click sources, one calling onViewClicked and the other
 * onViewClickedAdd. The two image views are held in this binding rather than in the fragment, so
 * unbind can detach their listeners after it has cleared the fields.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class ScenesFragment_ViewBinding implements Unbinder {
  private ScenesFragment target;

  private View imgAddScenesClickView;
  private View imgAddClickView;

  public ScenesFragment_ViewBinding(final ScenesFragment target, View source) {
    this.target = target;

    target.recycleScenes = Utils.findRequiredViewAsType(source, R.id.recycle_scenes, "field 'recycleScenes'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    View view;
    // No fragment field receives this image, so the lookup only proves it exists; a missing id
    // throws while binding.
    view = Utils.findRequiredView(source, R.id.img_add_scenes, "method 'onViewClicked'");
    imgAddScenesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClickedAdd'");
    imgAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickedAdd();
      }
    });
  }

  @Override
  public void unbind() {
    ScenesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleScenes = null;
    target.llNodata = null;

    // Removing the listeners drops each anonymous class's captured reference to the fragment,
    // which would otherwise stay reachable through the views after this binding is done.
    imgAddScenesClickView.setOnClickListener(null);
    imgAddScenesClickView = null;
    imgAddClickView.setOnClickListener(null);
    imgAddClickView = null;
  }
}
