/*
 * Binds six clickable views of VoiceControlActivity into the activity's fields, three for each of
 * two entries. Each entry has a label, an image and the layout around them. All six views get a
 * debouncing listener that calls onViewClicked, so a tap on any part of an entry reaches the same
 * method. The six views are also kept here; unbind clears the activity's fields, then detaches and
 * drops each listener, and runs once only.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class VoiceControlActivity_ViewBinding implements Unbinder {
  private VoiceControlActivity target;

  /**
   * Held so unbind can remove listeners after the activity fields are nulled; each is set in the
   * constructor and cleared by unbind.
   */
  private View tvTmallCenieView;

  private View imgTmallCenieView;

  private View layoutTmallCenieView;

  private View tvAmazonAlexaView;

  private View imgAmazonAlexaView;

  private View layoutAmazonAlexaView;

  public VoiceControlActivity_ViewBinding(VoiceControlActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceControlActivity_ViewBinding(final VoiceControlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing under source. castView
    // then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_tmall_cenie, "field 'tvTmallCenie' and method 'onViewClicked'");
    target.tvTmallCenie = Utils.castView(view, R.id.tv_tmall_cenie, "field 'tvTmallCenie'", TextView.class);
    tvTmallCenieView = view;
    // A click landing before an earlier click has been handled is dropped, so quick repeated taps
    // trigger onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tmall_cenie, "field 'imgTmallCenie' and method 'onViewClicked'");
    target.imgTmallCenie = Utils.castView(view, R.id.img_tmall_cenie, "field 'imgTmallCenie'", ImageView.class);
    imgTmallCenieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout, its label and its image all call the same method, so onViewClicked must accept
    // any of the three views for this entry.
    view = Utils.findRequiredView(source, R.id.layout_tmall_cenie, "field 'layoutTmallCenie' and method 'onViewClicked'");
    target.layoutTmallCenie = Utils.castView(view, R.id.layout_tmall_cenie, "field 'layoutTmallCenie'", LinearLayout.class);
    layoutTmallCenieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_amazon_alexa, "field 'tvAmazonAlexa' and method 'onViewClicked'");
    target.tvAmazonAlexa = Utils.castView(view, R.id.tv_amazon_alexa, "field 'tvAmazonAlexa'", TextView.class);
    tvAmazonAlexaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_amazon_alexa, "field 'imgAmazonAlexa' and method 'onViewClicked'");
    target.imgAmazonAlexa = Utils.castView(view, R.id.img_amazon_alexa, "field 'imgAmazonAlexa'", ImageView.class);
    imgAmazonAlexaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_amazon_alexa, "field 'layoutAmazonAlexa' and method 'onViewClicked'");
    target.layoutAmazonAlexa = Utils.castView(view, R.id.layout_amazon_alexa, "field 'layoutAmazonAlexa'", LinearLayout.class);
    layoutAmazonAlexaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceControlActivity target = this.target;
    // Fails on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTmallCenie = null;
    target.imgTmallCenie = null;
    target.layoutTmallCenie = null;
    target.tvAmazonAlexa = null;
    target.imgAmazonAlexa = null;
    target.layoutAmazonAlexa = null;

    // Listeners are detached through the kept views because the activity fields were nulled above.
    // Each listener holds the activity and would otherwise keep it reachable from its view.
    tvTmallCenieView.setOnClickListener(null);
    tvTmallCenieView = null;
    imgTmallCenieView.setOnClickListener(null);
    imgTmallCenieView = null;
    layoutTmallCenieView.setOnClickListener(null);
    layoutTmallCenieView = null;
    tvAmazonAlexaView.setOnClickListener(null);
    tvAmazonAlexaView = null;
    imgAmazonAlexaView.setOnClickListener(null);
    imgAmazonAlexaView = null;
    layoutAmazonAlexaView.setOnClickListener(null);
    layoutAmazonAlexaView = null;
  }
}
