/*
 * Connects the views of a light control panel layout to fields of LightControlPanelActivity and
 * sends clicks on sixteen of them to the activity's single onViewClicked method. The constructor
 * looks up each view under the given root, checks its type and stores it in the matching activity
 * field. For clickable views it also keeps its own reference and attaches a debouncing listener.
 * unbind reverses all of this: it nulls the activity fields, detaches the sixteen listeners and
 * drops its references. It may be called only once, after the constructor.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

/**
 * The object's only state is the activity and the sixteen clicked views, held so unbind can
 * release them later.
 */
public class LightControlPanelActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind, and unbind treats null as proof that it
   * already ran.
   */
  private LightControlPanelActivity target;

  /**
   * Each field named this way keeps one view that was given a click listener, so unbind can detach
   * it. Display-only views are not kept here because unbind reaches them through the activity's
   * own fields.
   */
  private View view2131296345;

  private View view2131296320;

  private View view2131296321;

  private View view2131296339;

  private View view2131296340;

  private View view2131296349;

  private View view2131296350;

  private View view2131296341;

  private View view2131296342;

  private View view2131296351;

  private View view2131296353;

  private View view2131296352;

  private View view2131296354;

  private View view2131296331;

  private View view2131296332;

  private View view2131296546;

  /**
   * This form searches the whole window through its decor view, so it must run after the
   * activity's content view is set. Otherwise the required lookups find nothing and throw.
   */
  public LightControlPanelActivity_ViewBinding(LightControlPanelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing under source, Utils throws an
   * IllegalStateException whose message uses the description string. The layout and the activity's
   * fields must therefore stay in step.
   */
  public LightControlPanelActivity_ViewBinding(final LightControlPanelActivity target,
      View source) {
    this.target = target;

    View view;
    // A clickable view takes two steps. findRequiredView returns a plain View, kept for the
    // listener, and castView then checks it is an ImageButton before storing it in the activity
    // field.
    view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
    target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    view2131296345 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a rapid double tap yields one call. The tapped view is passed through, so
    // one handler can serve all sixteen views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and type-checks in a single call.
    // Nothing is saved in this object for them because they get no listener.
    target.imgLightIcon = Utils.findRequiredViewAsType(source, R.id.img_light_icon, "field 'imgLightIcon'", ImageView.class);
    target.tvLightNameOne = Utils.findRequiredViewAsType(source, R.id.tv_light_name_one, "field 'tvLightNameOne'", TextView.class);
    target.tvLightDeviceNoOne = Utils.findRequiredViewAsType(source, R.id.tv_light_device_no_one, "field 'tvLightDeviceNoOne'", TextView.class);
    target.layoutTopOne = Utils.findRequiredViewAsType(source, R.id.layout_top_one, "field 'layoutTopOne'", RelativeLayout.class);
    target.imgLightTwo1 = Utils.findRequiredViewAsType(source, R.id.img_light_two_1, "field 'imgLightTwo1'", ImageView.class);
    target.imgLightTwo2 = Utils.findRequiredViewAsType(source, R.id.img_light_two_2, "field 'imgLightTwo2'", ImageView.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", LinearLayout.class);
    target.tvLightNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_light_name_two, "field 'tvLightNameTwo'", TextView.class);
    target.tvLightDeviceNoTwo = Utils.findRequiredViewAsType(source, R.id.tv_light_device_no_two, "field 'tvLightDeviceNoTwo'", TextView.class);
    target.layoutTopTwo = Utils.findRequiredViewAsType(source, R.id.layout_top_two, "field 'layoutTopTwo'", RelativeLayout.class);
    target.imgLightThree1 = Utils.findRequiredViewAsType(source, R.id.img_light_three_1, "field 'imgLightThree1'", ImageView.class);
    target.imgLightThree2 = Utils.findRequiredViewAsType(source, R.id.img_light_three_2, "field 'imgLightThree2'", ImageView.class);
    target.imgLightThree3 = Utils.findRequiredViewAsType(source, R.id.img_light_three_3, "field 'imgLightThree3'", ImageView.class);
    target.layoutThree = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layoutThree'", LinearLayout.class);
    target.tvRfDeviceNameThree = Utils.findRequiredViewAsType(source, R.id.tv_rf_device_name_three, "field 'tvRfDeviceNameThree'", TextView.class);
    target.tvRfDeviceNoThree = Utils.findRequiredViewAsType(source, R.id.tv_rf_device_no_three, "field 'tvRfDeviceNoThree'", TextView.class);
    target.layoutTopThree = Utils.findRequiredViewAsType(source, R.id.layout_top_three, "field 'layoutTopThree'", RelativeLayout.class);
    // The same pattern repeats for each open and close button. The view is saved in its own field
    // before its listener is set, so unbind can later clear it.
    view = Utils.findRequiredView(source, R.id.imgbtn_one_open1, "field 'imgbtnOneOpen1' and method 'onViewClicked'");
    target.imgbtnOneOpen1 = Utils.castView(view, R.id.imgbtn_one_open1, "field 'imgbtnOneOpen1'", ImageButton.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_one_close1, "field 'imgbtnOneClose1' and method 'onViewClicked'");
    target.imgbtnOneClose1 = Utils.castView(view, R.id.imgbtn_one_close1, "field 'imgbtnOneClose1'", ImageButton.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutControlOne = Utils.findRequiredViewAsType(source, R.id.layout_control_one, "field 'layoutControlOne'", LinearLayout.class);
    // The seek bar is bound to the activity but gets no listener here, so any reaction to dragging
    // it is left to the activity.
    target.seekbarDimmingPanel = Utils.findRequiredViewAsType(source, R.id.seekbar_dimming_panel, "field 'seekbarDimmingPanel'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_process_open, "field 'imgbtnProcessOpen' and method 'onViewClicked'");
    target.imgbtnProcessOpen = Utils.castView(view, R.id.imgbtn_process_open, "field 'imgbtnProcessOpen'", ImageButton.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_process_close, "field 'imgbtnProcessClose' and method 'onViewClicked'");
    target.imgbtnProcessClose = Utils.castView(view, R.id.imgbtn_process_close, "field 'imgbtnProcessClose'", ImageButton.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout is only bound, with no listener; the two process buttons around it are the
    // clickable views.
    target.layoutControlOneProcess = Utils.findRequiredViewAsType(source, R.id.layout_control_one_process, "field 'layoutControlOneProcess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_two_open1, "field 'imgbtnTwoOpen1' and method 'onViewClicked'");
    target.imgbtnTwoOpen1 = Utils.castView(view, R.id.imgbtn_two_open1, "field 'imgbtnTwoOpen1'", ImageButton.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_two_close1, "field 'imgbtnTwoClose1' and method 'onViewClicked'");
    target.imgbtnTwoClose1 = Utils.castView(view, R.id.imgbtn_two_close1, "field 'imgbtnTwoClose1'", ImageButton.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_two_open2, "field 'imgbtnTwoOpen2' and method 'onViewClicked'");
    target.imgbtnTwoOpen2 = Utils.castView(view, R.id.imgbtn_two_open2, "field 'imgbtnTwoOpen2'", ImageButton.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_two_close2, "field 'imgbtnTwoClose2' and method 'onViewClicked'");
    target.imgbtnTwoClose2 = Utils.castView(view, R.id.imgbtn_two_close2, "field 'imgbtnTwoClose2'", ImageButton.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutControlTwo = Utils.findRequiredViewAsType(source, R.id.layout_control_two, "field 'layoutControlTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_three_open1, "field 'imgbtnThreeOpen1' and method 'onViewClicked'");
    target.imgbtnThreeOpen1 = Utils.castView(view, R.id.imgbtn_three_open1, "field 'imgbtnThreeOpen1'", ImageButton.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_three_close1, "field 'imgbtnThreeClose1' and method 'onViewClicked'");
    target.imgbtnThreeClose1 = Utils.castView(view, R.id.imgbtn_three_close1, "field 'imgbtnThreeClose1'", ImageButton.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_three_open2, "field 'imgbtnThreeOpen2' and method 'onViewClicked'");
    target.imgbtnThreeOpen2 = Utils.castView(view, R.id.imgbtn_three_open2, "field 'imgbtnThreeOpen2'", ImageButton.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_three_close2, "field 'imgbtnThreeClose2' and method 'onViewClicked'");
    target.imgbtnThreeClose2 = Utils.castView(view, R.id.imgbtn_three_close2, "field 'imgbtnThreeClose2'", ImageButton.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_three_open3, "field 'imgbtnThreeOpen3' and method 'onViewClicked'");
    target.imgbtnThreeOpen3 = Utils.castView(view, R.id.imgbtn_three_open3, "field 'imgbtnThreeOpen3'", ImageButton.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_three_close3, "field 'imgbtnThreeClose3' and method 'onViewClicked'");
    target.imgbtnThreeClose3 = Utils.castView(view, R.id.imgbtn_three_close3, "field 'imgbtnThreeClose3'", ImageButton.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three control layouts are bound without listeners, like the other container views.
    target.layoutControlThree = Utils.findRequiredViewAsType(source, R.id.layout_control_three, "field 'layoutControlThree'", LinearLayout.class);
    target.recycleRemoteDetailLog = Utils.findRequiredViewAsType(source, R.id.recycle_remote_detail_log, "field 'recycleRemoteDetailLog'", RecyclerView.class);
    target.tvProcessNum = Utils.findRequiredViewAsType(source, R.id.tv_process_num, "field 'tvProcessNum'", TextView.class);
    // This view is cast to LinearLayout, not ImageButton, so the activity's field must be declared
    // as LinearLayout or a supertype, or castView throws.
    view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
    target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind may run once, after the constructor. A second call finds target null and throws
   * IllegalStateException instead of nulling fields again.
   */
  @Override
  public void unbind() {
    LightControlPanelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, which marks this binding as released even though the
    // fields are still being reset.
    this.target = null;

    // Nulling every field drops the activity's references to the views, so the view tree can be
    // freed once the activity is destroyed. Any code using these fields after unbind sees null.
    target.titleImgbtnRight = null;
    target.imgLightIcon = null;
    target.tvLightNameOne = null;
    target.tvLightDeviceNoOne = null;
    target.layoutTopOne = null;
    target.imgLightTwo1 = null;
    target.imgLightTwo2 = null;
    target.layoutTwo = null;
    target.tvLightNameTwo = null;
    target.tvLightDeviceNoTwo = null;
    target.layoutTopTwo = null;
    target.imgLightThree1 = null;
    target.imgLightThree2 = null;
    target.imgLightThree3 = null;
    target.layoutThree = null;
    target.tvRfDeviceNameThree = null;
    target.tvRfDeviceNoThree = null;
    target.layoutTopThree = null;
    target.imgbtnOneOpen1 = null;
    target.imgbtnOneClose1 = null;
    target.layoutControlOne = null;
    target.seekbarDimmingPanel = null;
    target.imgbtnProcessOpen = null;
    target.imgbtnProcessClose = null;
    target.layoutControlOneProcess = null;
    target.imgbtnTwoOpen1 = null;
    target.imgbtnTwoClose1 = null;
    target.imgbtnTwoOpen2 = null;
    target.imgbtnTwoClose2 = null;
    target.layoutControlTwo = null;
    target.imgbtnThreeOpen1 = null;
    target.imgbtnThreeClose1 = null;
    target.imgbtnThreeOpen2 = null;
    target.imgbtnThreeClose2 = null;
    target.imgbtnThreeOpen3 = null;
    target.imgbtnThreeClose3 = null;
    target.layoutControlThree = null;
    target.recycleRemoteDetailLog = null;
    target.tvProcessNum = null;
    target.imgBtnCamera = null;

    // Each listener is removed before its saved view is dropped. The listeners capture target, so
    // leaving them attached would keep the activity reachable from the views. All sixteen views
    // saved in the constructor are handled here.
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
  }
}
