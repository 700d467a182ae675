/*
 * Binds a frequency selection screen to its activity. The constructor finds seven views under the
 * root and stores them in activity fields: the right title button and the min5, min10 and min20
 * image/layout pairs. Each of the seven gets a debouncing listener that passes the clicked view to
 * onViewClicked(View). The views are also kept in this class, so unbind can null the activity's
 * fields and then detach every listener. unbind may run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class LoraSmsFrequencyActivity_ViewBinding implements Unbinder {
  private LoraSmsFrequencyActivity target;

  /**
   * Each view* field holds a clickable view only so that unbind can clear its listener.
   */
  private View viewTitleBtnRight;

  private View viewImgMin5;

  private View viewLayoutMin5;

  private View viewImgMin10;

  private View viewLayoutMin10;

  private View viewImgMin20;

  private View viewLayoutMin20;

  public LoraSmsFrequencyActivity_ViewBinding(LoraSmsFrequencyActivity target) {
    // Using the window's decor view as root requires the content view to be set already; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoraSmsFrequencyActivity_ViewBinding(final LoraSmsFrequencyActivity target, View source) {
    this.target = target;

    // This local is reused for all seven views. Each listener reads the clicked view from its
    // parameter, not from the local.
    View view;
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    viewTitleBtnRight = view;
    // The debouncing listener ignores extra clicks until it re-enables, so a quick double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls this same handler, so the activity must branch on the passed view,
        // for example its id, to know which option was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_min5, "field 'imgMin5' and method 'onViewClicked'");
    target.imgMin5 = Utils.castView(view, R.id.img_min5, "field 'imgMin5'", ImageView.class);
    viewImgMin5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image and the layout of each option get separate listeners. A tap on imgMin5 arrives
    // with the image view, and a tap on layoutMin5 arrives with the layout.
    view = Utils.findRequiredView(source, R.id.layout_min5, "field 'layoutMin5' and method 'onViewClicked'");
    target.layoutMin5 = Utils.castView(view, R.id.layout_min5, "field 'layoutMin5'", RelativeLayout.class);
    viewLayoutMin5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_min10, "field 'imgMin10' and method 'onViewClicked'");
    target.imgMin10 = Utils.castView(view, R.id.img_min10, "field 'imgMin10'", ImageView.class);
    viewImgMin10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_min10, "field 'layoutMin10' and method 'onViewClicked'");
    target.layoutMin10 = Utils.castView(view, R.id.layout_min10, "field 'layoutMin10'", RelativeLayout.class);
    viewLayoutMin10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_min20, "field 'imgMin20' and method 'onViewClicked'");
    target.imgMin20 = Utils.castView(view, R.id.img_min20, "field 'imgMin20'", ImageView.class);
    viewImgMin20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_min20, "field 'layoutMin20' and method 'onViewClicked'");
    target.layoutMin20 = Utils.castView(view, R.id.layout_min20, "field 'layoutMin20'", RelativeLayout.class);
    viewLayoutMin20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoraSmsFrequencyActivity target = this.target;
    // Clearing target right after this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields first means that after unbind, any activity code still using these views
    // fails on null.
    target.titleBtnRight = null;
    target.imgMin5 = null;
    target.layoutMin5 = null;
    target.imgMin10 = null;
    target.layoutMin10 = null;
    target.imgMin20 = null;
    target.layoutMin20 = null;

    // Each anonymous listener holds the activity. Clearing all seven lets the activity be freed
    // even if a view is still referenced elsewhere.
    viewTitleBtnRight.setOnClickListener(null);
    viewTitleBtnRight = null;
    viewImgMin5.setOnClickListener(null);
    viewImgMin5 = null;
    viewLayoutMin5.setOnClickListener(null);
    viewLayoutMin5 = null;
    viewImgMin10.setOnClickListener(null);
    viewImgMin10 = null;
    viewLayoutMin10.setOnClickListener(null);
    viewLayoutMin10 = null;
    viewImgMin20.setOnClickListener(null);
    viewImgMin20 = null;
    viewLayoutMin20.setOnClickListener(null);
    viewLayoutMin20 = null;
  }
}
