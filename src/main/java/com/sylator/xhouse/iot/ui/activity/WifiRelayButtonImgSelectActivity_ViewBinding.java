/*
 * Wires WifiRelayButtonImgSelectActivity to its inflated layout through Butter Knife. The
 * constructor looks up a title button and nine image/layout pairs by resource id and stores each
 * one in the activity's fields. It also gives each view a debounced click listener that passes the
 * clicked view to the activity's single onViewClicked method. All nineteen listeners call that
 * same method, so the activity must tell the views apart by the View argument it receives. The
 * constructor must run after the layout exists. unbind must be called exactly once afterwards to
 * drop the activity's view references and detach every listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiRelayButtonImgSelectActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and a later unbind call checks it to
   * detect that bindings were already cleared.
   */
  private WifiRelayButtonImgSelectActivity target;

  /**
   * Each ...ClickView field keeps its own reference to a clicked view. The activity's matching
   * field is nulled first in unbind, so these references are still needed there to remove the
   * listener.
   */
  private View titleBtnRightClickView;

  private View imgDoor1ClickView;

  private View layoutDoor1ClickView;

  private View imgDoor2ClickView;

  private View layoutDoor2ClickView;

  private View imgDoor3ClickView;

  private View layoutDoor3ClickView;

  private View imgDoor4ClickView;

  private View layoutDoor4ClickView;

  private View imgDoor5ClickView;

  private View layoutDoor5ClickView;

  private View imgDoor6ClickView;

  private View layoutDoor6ClickView;

  private View imgDoor7ClickView;

  private View layoutDoor7ClickView;

  private View imgDoor8ClickView;

  private View layoutDoor8ClickView;

  private View imgDoor9ClickView;

  private View layoutDoor9ClickView;

  /**
   * Uses the window's decor view as the search root. The activity must already have set its
   * content view, otherwise the required lookups below fail.
   */
  public WifiRelayButtonImgSelectActivity_ViewBinding(
      WifiRelayButtonImgSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup under source is required: findRequiredView throws IllegalStateException if the id
   * is not found, and castView throws if the view is not of the expected class. The error message
   * is built from the description string, for example "field 'titleBtnRight' and method
   * 'onViewClicked'".
   */
  public WifiRelayButtonImgSelectActivity_ViewBinding(
      final WifiRelayButtonImgSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    // The view must be a Button, because the activity's field is typed that way.
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightClickView = view;
    // The Butter Knife debouncing listener drops a repeated click that arrives before clicking is
    // re-enabled on the main thread. This stops a quick double tap from calling onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view itself is passed on, which lets onViewClicked branch on its id among
        // the nineteen bound views.
        target.onViewClicked(clickedView);
      }
    });
    // Each door has two clickable views, an ImageView and a LinearLayout, bound in that order. For
    // example, a tap on img_door1 passes the ImageView to onViewClicked, and a tap on layout_door1
    // passes the LinearLayout. The activity decides whether to treat both as the same choice.
    view = Utils.findRequiredView(source, R.id.img_door1, "field 'imgDoor1' and method 'onViewClicked'");
    target.imgDoor1 = Utils.castView(view, R.id.img_door1, "field 'imgDoor1'", ImageView.class);
    imgDoor1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout view is cast to LinearLayout. A layout that declares layout_door1 as another
    // container type makes castView throw here.
    view = Utils.findRequiredView(source, R.id.layout_door1, "field 'layoutDoor1' and method 'onViewClicked'");
    target.layoutDoor1 = Utils.castView(view, R.id.layout_door1, "field 'layoutDoor1'", LinearLayout.class);
    layoutDoor1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_door2, "field 'imgDoor2' and method 'onViewClicked'");
    target.imgDoor2 = Utils.castView(view, R.id.img_door2, "field 'imgDoor2'", ImageView.class);
    imgDoor2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_door2, "field 'layoutDoor2' and method 'onViewClicked'");
    target.layoutDoor2 = Utils.castView(view, R.id.layout_door2, "field 'layoutDoor2'", LinearLayout.class);
    layoutDoor2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Doors 3 to 9 repeat the door 1 pattern exactly: the image is bound first, then its layout,
    // each with its own field, listener and ClickView reference.
    view = Utils.findRequiredView(source, R.id.img_door3, "field 'imgDoor3' and method 'onViewClicked'");
    target.imgDoor3 = Utils.castView(view, R.id.img_door3, "field 'imgDoor3'", ImageView.class);
    imgDoor3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_door3, "field 'layoutDoor3' and method 'onViewClicked'");
    target.layoutDoor3 = Utils.castView(view, R.id.layout_door3, "field 'layoutDoor3'", LinearLayout.class);
    layoutDoor3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_door4, "field 'imgDoor4' and method 'onViewClicked'");
    target.imgDoor4 = Utils.castView(view, R.id.img_door4, "field 'imgDoor4'", ImageView.class);
    imgDoor4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_door4, "field 'layoutDoor4' and method 'onViewClicked'");
    target.layoutDoor4 = Utils.castView(view, R.id.layout_door4, "field 'layoutDoor4'", LinearLayout.class);
    layoutDoor4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_door5, "field 'imgDoor5' and method 'onViewClicked'");
    target.imgDoor5 = Utils.castView(view, R.id.img_door5, "field 'imgDoor5'", ImageView.class);
    imgDoor5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_door5, "field 'layoutDoor5' and method 'onViewClicked'");
    target.layoutDoor5 = Utils.castView(view, R.id.layout_door5, "field 'layoutDoor5'", LinearLayout.class);
    layoutDoor5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_door6, "field 'imgDoor6' and method 'onViewClicked'");
    target.imgDoor6 = Utils.castView(view, R.id.img_door6, "field 'imgDoor6'", ImageView.class);
    imgDoor6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_door6, "field 'layoutDoor6' and method 'onViewClicked'");
    target.layoutDoor6 = Utils.castView(view, R.id.layout_door6, "field 'layoutDoor6'", LinearLayout.class);
    layoutDoor6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Binding order among doors makes no difference to behaviour, because each listener is
    // independent. The first missing id stops the constructor and leaves the remaining views
    // unbound.
    view = Utils.findRequiredView(source, R.id.img_door7, "field 'imgDoor7' and method 'onViewClicked'");
    target.imgDoor7 = Utils.castView(view, R.id.img_door7, "field 'imgDoor7'", ImageView.class);
    imgDoor7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_door7, "field 'layoutDoor7' and method 'onViewClicked'");
    target.layoutDoor7 = Utils.castView(view, R.id.layout_door7, "field 'layoutDoor7'", LinearLayout.class);
    layoutDoor7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_door8, "field 'imgDoor8' and method 'onViewClicked'");
    target.imgDoor8 = Utils.castView(view, R.id.img_door8, "field 'imgDoor8'", ImageView.class);
    imgDoor8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_door8, "field 'layoutDoor8' and method 'onViewClicked'");
    target.layoutDoor8 = Utils.castView(view, R.id.layout_door8, "field 'layoutDoor8'", LinearLayout.class);
    layoutDoor8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_door9, "field 'imgDoor9' and method 'onViewClicked'");
    target.imgDoor9 = Utils.castView(view, R.id.img_door9, "field 'imgDoor9'", ImageView.class);
    imgDoor9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the last binding. Only after it succeeds are all nineteen ClickView fields non-null,
    // which unbind depends on when it calls setOnClickListener on each.
    view = Utils.findRequiredView(source, R.id.layout_door9, "field 'layoutDoor9' and method 'onViewClicked'");
    target.layoutDoor9 = Utils.castView(view, R.id.layout_door9, "field 'layoutDoor9'", LinearLayout.class);
    layoutDoor9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases the activity's view references and removes all listeners so the views no longer call
   * into the activity. Call it when the activity is torn down, and only once per binding.
   */
  @Override
  public void unbind() {
    WifiRelayButtonImgSelectActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work. If anything below throws, a retry still
    // reports the bindings as already cleared.
    this.target = null;

    // Nulls the nineteen view fields on the activity, in the same order they were bound.
    target.titleBtnRight = null;
    target.imgDoor1 = null;
    target.layoutDoor1 = null;
    target.imgDoor2 = null;
    target.layoutDoor2 = null;
    target.imgDoor3 = null;
    target.layoutDoor3 = null;
    target.imgDoor4 = null;
    target.layoutDoor4 = null;
    target.imgDoor5 = null;
    target.layoutDoor5 = null;
    target.imgDoor6 = null;
    target.layoutDoor6 = null;
    target.imgDoor7 = null;
    target.layoutDoor7 = null;
    target.imgDoor8 = null;
    target.layoutDoor8 = null;
    target.imgDoor9 = null;
    target.layoutDoor9 = null;

    // Each listener is removed before its reference is dropped. Clearing the field alone would
    // leave the view still holding a listener that captures the activity.
    titleBtnRightClickView.setOnClickListener(null);
    titleBtnRightClickView = null;
    imgDoor1ClickView.setOnClickListener(null);
    imgDoor1ClickView = null;
    layoutDoor1ClickView.setOnClickListener(null);
    layoutDoor1ClickView = null;
    imgDoor2ClickView.setOnClickListener(null);
    imgDoor2ClickView = null;
    layoutDoor2ClickView.setOnClickListener(null);
    layoutDoor2ClickView = null;
    imgDoor3ClickView.setOnClickListener(null);
    imgDoor3ClickView = null;
    layoutDoor3ClickView.setOnClickListener(null);
    layoutDoor3ClickView = null;
    imgDoor4ClickView.setOnClickListener(null);
    imgDoor4ClickView = null;
    layoutDoor4ClickView.setOnClickListener(null);
    layoutDoor4ClickView = null;
    imgDoor5ClickView.setOnClickListener(null);
    imgDoor5ClickView = null;
    layoutDoor5ClickView.setOnClickListener(null);
    layoutDoor5ClickView = null;
    imgDoor6ClickView.setOnClickListener(null);
    imgDoor6ClickView = null;
    layoutDoor6ClickView.setOnClickListener(null);
    layoutDoor6ClickView = null;
    imgDoor7ClickView.setOnClickListener(null);
    imgDoor7ClickView = null;
    layoutDoor7ClickView.setOnClickListener(null);
    layoutDoor7ClickView = null;
    imgDoor8ClickView.setOnClickListener(null);
    imgDoor8ClickView = null;
    layoutDoor8ClickView.setOnClickListener(null);
    layoutDoor8ClickView = null;
    imgDoor9ClickView.setOnClickListener(null);
    imgDoor9ClickView = null;
    // After this line every ClickView field is null, so unbind cannot be repeated on this
    // instance.
    layoutDoor9ClickView.setOnClickListener(null);
    layoutDoor9ClickView = null;
  }
}
