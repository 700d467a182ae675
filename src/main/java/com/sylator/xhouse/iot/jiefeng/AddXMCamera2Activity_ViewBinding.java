/*
 * Binds AddXMCamera2Activity's next button from its layout and sends its debounced clicks to the
 * activity's no-argument onViewClicked. unbind clears the button field and its listener. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AddXMCamera2Activity_ViewBinding implements Unbinder {
  private AddXMCamera2Activity target;

  private View btnNextView;

  public AddXMCamera2Activity_ViewBinding(AddXMCamera2Activity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AddXMCamera2Activity_ViewBinding(final AddXMCamera2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when btn_next is missing; castView then checks that the view is a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddXMCamera2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;

    // Detaching the listener releases the activity reference captured by the anonymous listener.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
