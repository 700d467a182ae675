/*
 * Attaches the views of a WifiAndGsmKeyNumActivity layout to the activity's fields and wires their
 * click handling, and unbind reverses both. The constructor looks up each required view under a
 * root view, casts it to the field's widget type and stores it on the activity. Five of these
 * views also get a debouncing listener that passes the clicked view to onViewClicked, so that
 * method has to tell them apart by the view it receives. The binder keeps its own reference to
 * those five views so that unbind can detach their listeners.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiAndGsmKeyNumActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled in. Unbind sets it to null, which marks this
   * binder as already cleared.
   */
  private WifiAndGsmKeyNumActivity target;

  /**
   * This is kept only so that unbind can remove the listener set on this view. The four view
   * fields below serve the same purpose.
   */
  private View titleBtnRightView;

  private View radioSingleView;

  private View radioMultipleView;

  private View llSingleView;

  private View llMultipleView;

  /**
   * This constructor uses the window's decor view as the search root. The activity's content view
   * must therefore be set first, or the required lookups find nothing and throw.
   */
  public WifiAndGsmKeyNumActivity_ViewBinding(WifiAndGsmKeyNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiAndGsmKeyNumActivity_ViewBinding(final WifiAndGsmKeyNumActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing from the
    // layout. Likewise, castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no click handler, so it is found and cast in one call, and unbind only has to
    // null its field.
    target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.radio_single, "field 'radioSingle' and method 'onViewClicked'");
    target.radioSingle = Utils.castView(view, R.id.radio_single, "field 'radioSingle'", RadioButton.class);
    radioSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radio_multiple, "field 'radioMultiple' and method 'onViewClicked'");
    target.radioMultiple = Utils.castView(view, R.id.radio_multiple, "field 'radioMultiple'", RadioButton.class);
    radioMultipleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_single, "field 'llSingle' and method 'onViewClicked'");
    target.llSingle = Utils.castView(view, R.id.ll_single, "field 'llSingle'", LinearLayout.class);
    llSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_multiple, "field 'llMultiple' and method 'onViewClicked'");
    target.llMultiple = Utils.castView(view, R.id.ll_multiple, "field 'llMultiple'", LinearLayout.class);
    llMultipleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WifiAndGsmKeyNumActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBtnRight = null;
    target.titleBtnBack = null;
    target.titleTvText = null;
    target.titleImgbtnRight = null;
    target.radioSingle = null;
    target.tvDeviceName = null;
    target.radioMultiple = null;
    target.llSingle = null;
    target.llMultiple = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding a reference to it.
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
    radioSingleView.setOnClickListener(null);
    radioSingleView = null;
    radioMultipleView.setOnClickListener(null);
    radioMultipleView = null;
    llSingleView.setOnClickListener(null);
    llSingleView = null;
    llMultipleView.setOnClickListener(null);
    llMultipleView = null;
  }
}
