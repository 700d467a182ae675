/*
 * Finds the feedback screen's five views under a root view and stores them on the activity. Clicks
 * on the back title button and the submit button both go to the activity's single onClick, which
 * receives the clicked view so it can tell them apart. unbind drops the view references and
 * detaches both listeners, and it can run only once per binding.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f090828;

  private View view7f0907f6;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneNumberEt'", EditText.class);
    target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    // Only the listener is needed for this view, so no activity field receives it. It is kept in
    // its own field so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.title_btn_back, "method 'onClick'");
    view7f090828 = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    view7f0907f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;
    target.numberTv = null;
    target.phoneNumberEt = null;
    target.titleTvText = null;
    target.imageRv = null;

    view7f090828.setOnClickListener(null);
    view7f090828 = null;
    view7f0907f6.setOnClickListener(null);
    view7f0907f6 = null;
  }
}
