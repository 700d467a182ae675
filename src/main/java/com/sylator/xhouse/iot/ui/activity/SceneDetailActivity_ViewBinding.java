/*
 * Binds the scene detail activity's title button, background image, condition texts and layouts,
 * trigger and action lists, and action button. The two clickable views forward to
 * onViewClicked(View), which tells them apart by the view's id. Both views are stored here so
 * unbind can remove their listeners after nulling the activity's fields. unbind may be called
 * once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class SceneDetailActivity_ViewBinding implements Unbinder {
  private SceneDetailActivity target;

  private View titleImgbtnRightView;

  private View btnActionView;

  public SceneDetailActivity_ViewBinding(SceneDetailActivity target) {
    // Using the decor view means the activity's layout must already be inflated, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SceneDetailActivity_ViewBinding(final SceneDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is missing or the view is
    // not an ImageButton.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    titleImgbtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are fetched and cast in one step, and no reference is kept
    // here, since unbind only nulls the field.
    target.imgSceneBg = Utils.findRequiredViewAsType(source, R.id.img_scene_bg, "field 'imgSceneBg'", ImageView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.layoutActiveCondition = Utils.findRequiredViewAsType(source, R.id.layout_active_condition, "field 'layoutActiveCondition'", LinearLayout.class);
    target.recycleTrigger = Utils.findRequiredViewAsType(source, R.id.recycle_trigger, "field 'recycleTrigger'", RecyclerView.class);
    target.layoutTriggerCondition = Utils.findRequiredViewAsType(source, R.id.layout_trigger_condition, "field 'layoutTriggerCondition'", LinearLayout.class);
    target.recycleActive = Utils.findRequiredViewAsType(source, R.id.recycle_active, "field 'recycleActive'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
    btnActionView = view;
    // Debounced, so a click is ignored while an earlier debounced click's re-enable is still
    // pending on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    target.tvDevices = Utils.findRequiredViewAsType(source, R.id.tv_devices, "field 'tvDevices'", TextView.class);
  }

  @Override
  public void unbind() {
    SceneDetailActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgbtnRight = null;
    target.imgSceneBg = null;
    target.tvCondition = null;
    target.layoutActiveCondition = null;
    target.recycleTrigger = null;
    target.layoutTriggerCondition = null;
    target.recycleActive = null;
    target.btnAction = null;
    target.tvWeek = null;
    target.tvSceneName = null;
    target.tvDevices = null;

    // Detaching listeners drops their captured reference to the activity.
    titleImgbtnRightView.setOnClickListener(null);
    titleImgbtnRightView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
