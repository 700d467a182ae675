/*
 * Binds the views of WifiRfModeSetActivity's layout to its fields and routes clicks on 32 views to
 * the activity's single onViewClicked(View) handler, then undoes both in unbind. The constructor
 * looks up each id under a root view. It stores fifteen TextView or LinearLayout references into
 * the activity and keeps every clickable view in a private field of its own, so that unbind can
 * later detach that view's listener. Because every listener forwards to the same handler, the
 * activity has to tell the views apart by the View it receives. unbind may run only once, after
 * construction: it clears the activity's fields and then removes each click listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

/**
 * Implements Unbinder, so whoever creates this binding can call unbind when the activity's views
 * are torn down.
 */
public class WifiRfModeSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and nulled by unbind, which uses its
   * null state to detect a second unbind call.
   */
  private WifiRfModeSetActivity target;

  /**
   * Each of the ClickView fields below holds the raw view that received a listener. Only these
   * references let unbind detach the listeners, including for views the activity itself has no
   * field for.
   */
  private View tvSetKey1ClickView;

  private View tvSetKey2ClickView;

  private View layoutKey2ClickView;

  private View tvSetKey3ClickView;

  private View layoutKey3ClickView;

  private View tvSetKey4ClickView;

  private View layoutKey4ClickView;

  private View tvSetKey5ClickView;

  private View layoutKey5ClickView;

  private View tvSetKey6ClickView;

  private View layoutKey6ClickView;

  private View tvSetKey7ClickView;

  private View layoutKey7ClickView;

  private View tvSetKey8ClickView;

  private View layoutKey8ClickView;

  /**
   * From here on, the tv_remote_key, layout_set_key and layout_key1 views are only click sources
   * and are never stored into the activity, so these private fields are their only reference in
   * this class.
   */
  private View tvRemoteKey1ClickView;

  private View layoutSetKey1ClickView;

  private View layoutKey1ClickView;

  private View tvRemoteKey2ClickView;

  private View layoutSetKey2ClickView;

  private View tvRemoteKey3ClickView;

  private View layoutSetKey3ClickView;

  private View tvRemoteKey4ClickView;

  private View layoutSetKey4ClickView;

  private View tvRemoteKey5ClickView;

  private View layoutSetKey5ClickView;

  private View tvRemoteKey6ClickView;

  private View layoutSetKey6ClickView;

  private View tvRemoteKey7ClickView;

  private View layoutSetKey7ClickView;

  private View tvRemoteKey8ClickView;

  private View layoutSetKey8ClickView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window. Call this only after the activity has set its content view, or the required lookups
   * below will throw.
   */
  public WifiRfModeSetActivity_ViewBinding(WifiRfModeSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because each anonymous listener captures it. That means every
   * listener holds a reference to the activity until unbind clears it.
   */
  public WifiRfModeSetActivity_ViewBinding(final WifiRfModeSetActivity target, View source) {
    this.target = target;

    // One local variable is reused for each lookup. Each block overwrites it, so the value is
    // saved into its ClickView field before the next lookup replaces it.
    View view;
    // findRequiredView throws an IllegalStateException that quotes this description if the id is
    // absent under source. A layout missing any one of these ids therefore fails the whole binding
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_set_key1, "field 'tvSetKey1' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView and throws naming the field if it
    // is not. The activity's tvSetKey1 is typed by this cast.
    target.tvSetKey1 = Utils.castView(view, R.id.tv_set_key1, "field 'tvSetKey1'", TextView.class);
    tvSetKey1ClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, until its re-enable runs on the main thread. Rapid taps on any of these
    // views therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so the activity's one handler can branch on v.getId()
        // to tell the 32 sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_key2, "field 'tvSetKey2' and method 'onViewClicked'");
    target.tvSetKey2 = Utils.castView(view, R.id.tv_set_key2, "field 'tvSetKey2'", TextView.class);
    tvSetKey2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout_key2 to layout_key8 containers are stored as LinearLayout in the activity and are
    // also clickable. Key 1's container is bound further down as a click source only.
    view = Utils.findRequiredView(source, R.id.layout_key2, "field 'layoutKey2' and method 'onViewClicked'");
    target.layoutKey2 = Utils.castView(view, R.id.layout_key2, "field 'layoutKey2'", LinearLayout.class);
    layoutKey2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_key3, "field 'tvSetKey3' and method 'onViewClicked'");
    target.tvSetKey3 = Utils.castView(view, R.id.tv_set_key3, "field 'tvSetKey3'", TextView.class);
    tvSetKey3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key3, "field 'layoutKey3' and method 'onViewClicked'");
    target.layoutKey3 = Utils.castView(view, R.id.layout_key3, "field 'layoutKey3'", LinearLayout.class);
    layoutKey3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_key4, "field 'tvSetKey4' and method 'onViewClicked'");
    target.tvSetKey4 = Utils.castView(view, R.id.tv_set_key4, "field 'tvSetKey4'", TextView.class);
    tvSetKey4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key4, "field 'layoutKey4' and method 'onViewClicked'");
    target.layoutKey4 = Utils.castView(view, R.id.layout_key4, "field 'layoutKey4'", LinearLayout.class);
    layoutKey4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_key5, "field 'tvSetKey5' and method 'onViewClicked'");
    target.tvSetKey5 = Utils.castView(view, R.id.tv_set_key5, "field 'tvSetKey5'", TextView.class);
    tvSetKey5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key5, "field 'layoutKey5' and method 'onViewClicked'");
    target.layoutKey5 = Utils.castView(view, R.id.layout_key5, "field 'layoutKey5'", LinearLayout.class);
    layoutKey5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_key6, "field 'tvSetKey6' and method 'onViewClicked'");
    target.tvSetKey6 = Utils.castView(view, R.id.tv_set_key6, "field 'tvSetKey6'", TextView.class);
    tvSetKey6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key6, "field 'layoutKey6' and method 'onViewClicked'");
    target.layoutKey6 = Utils.castView(view, R.id.layout_key6, "field 'layoutKey6'", LinearLayout.class);
    layoutKey6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_key7, "field 'tvSetKey7' and method 'onViewClicked'");
    target.tvSetKey7 = Utils.castView(view, R.id.tv_set_key7, "field 'tvSetKey7'", TextView.class);
    tvSetKey7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key7, "field 'layoutKey7' and method 'onViewClicked'");
    target.layoutKey7 = Utils.castView(view, R.id.layout_key7, "field 'layoutKey7'", LinearLayout.class);
    layoutKey7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_key8, "field 'tvSetKey8' and method 'onViewClicked'");
    target.tvSetKey8 = Utils.castView(view, R.id.tv_set_key8, "field 'tvSetKey8'", TextView.class);
    tvSetKey8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key8, "field 'layoutKey8' and method 'onViewClicked'");
    target.layoutKey8 = Utils.castView(view, R.id.layout_key8, "field 'layoutKey8'", LinearLayout.class);
    layoutKey8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups carry only a method in their description: the view must exist, but no
    // cast is made and no activity field is written, so its type does not matter here.
    view = Utils.findRequiredView(source, R.id.tv_remote_key1, "method 'onViewClicked'");
    tvRemoteKey1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key1, "method 'onViewClicked'");
    layoutSetKey1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_key1 is looked up here, after the eight set-key and layout pairs, and has no activity
    // field, unlike layout_key2 to layout_key8.
    view = Utils.findRequiredView(source, R.id.layout_key1, "method 'onViewClicked'");
    layoutKey1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_key2, "method 'onViewClicked'");
    tvRemoteKey2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key2, "method 'onViewClicked'");
    layoutSetKey2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_key3, "method 'onViewClicked'");
    tvRemoteKey3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key3, "method 'onViewClicked'");
    layoutSetKey3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_key4, "method 'onViewClicked'");
    tvRemoteKey4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key4, "method 'onViewClicked'");
    layoutSetKey4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_key5, "method 'onViewClicked'");
    tvRemoteKey5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key5, "method 'onViewClicked'");
    layoutSetKey5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_key6, "method 'onViewClicked'");
    tvRemoteKey6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key6, "method 'onViewClicked'");
    layoutSetKey6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_key7, "method 'onViewClicked'");
    tvRemoteKey7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key7, "method 'onViewClicked'");
    layoutSetKey7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_key8, "method 'onViewClicked'");
    tvRemoteKey8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key8, "method 'onViewClicked'");
    layoutSetKey8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the views and listeners this binding holds, so the activity and its views are not
   * kept reachable through this object or through the listeners.
   */
  @Override
  public void unbind() {
    WifiRfModeSetActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else makes any later call hit the check above even if an
    // exception occurs further down.
    this.target = null;

    // Only the fifteen views that were stored into the activity are nulled here. Views bound as
    // click sources only were never written to the activity.
    target.tvSetKey1 = null;
    target.tvSetKey2 = null;
    target.layoutKey2 = null;
    target.tvSetKey3 = null;
    target.layoutKey3 = null;
    target.tvSetKey4 = null;
    target.layoutKey4 = null;
    target.tvSetKey5 = null;
    target.layoutKey5 = null;
    target.tvSetKey6 = null;
    target.layoutKey6 = null;
    target.tvSetKey7 = null;
    target.layoutKey7 = null;
    target.tvSetKey8 = null;
    target.layoutKey8 = null;

    // Removing each listener drops the anonymous class that captured the activity, and nulling the
    // field drops this binding's own reference to the view. The same two steps are repeated for
    // all 32 click views.
    tvSetKey1ClickView.setOnClickListener(null);
    tvSetKey1ClickView = null;
    tvSetKey2ClickView.setOnClickListener(null);
    tvSetKey2ClickView = null;
    layoutKey2ClickView.setOnClickListener(null);
    layoutKey2ClickView = null;
    tvSetKey3ClickView.setOnClickListener(null);
    tvSetKey3ClickView = null;
    layoutKey3ClickView.setOnClickListener(null);
    layoutKey3ClickView = null;
    tvSetKey4ClickView.setOnClickListener(null);
    tvSetKey4ClickView = null;
    layoutKey4ClickView.setOnClickListener(null);
    layoutKey4ClickView = null;
    tvSetKey5ClickView.setOnClickListener(null);
    tvSetKey5ClickView = null;
    layoutKey5ClickView.setOnClickListener(null);
    layoutKey5ClickView = null;
    tvSetKey6ClickView.setOnClickListener(null);
    tvSetKey6ClickView = null;
    layoutKey6ClickView.setOnClickListener(null);
    layoutKey6ClickView = null;
    tvSetKey7ClickView.setOnClickListener(null);
    tvSetKey7ClickView = null;
    layoutKey7ClickView.setOnClickListener(null);
    layoutKey7ClickView = null;
    tvSetKey8ClickView.setOnClickListener(null);
    tvSetKey8ClickView = null;
    layoutKey8ClickView.setOnClickListener(null);
    layoutKey8ClickView = null;
    // These click-only views need the same listener removal as the others, since their listeners
    // also capture the activity.
    tvRemoteKey1ClickView.setOnClickListener(null);
    tvRemoteKey1ClickView = null;
    layoutSetKey1ClickView.setOnClickListener(null);
    layoutSetKey1ClickView = null;
    layoutKey1ClickView.setOnClickListener(null);
    layoutKey1ClickView = null;
    tvRemoteKey2ClickView.setOnClickListener(null);
    tvRemoteKey2ClickView = null;
    layoutSetKey2ClickView.setOnClickListener(null);
    layoutSetKey2ClickView = null;
    tvRemoteKey3ClickView.setOnClickListener(null);
    tvRemoteKey3ClickView = null;
    layoutSetKey3ClickView.setOnClickListener(null);
    layoutSetKey3ClickView = null;
    tvRemoteKey4ClickView.setOnClickListener(null);
    tvRemoteKey4ClickView = null;
    layoutSetKey4ClickView.setOnClickListener(null);
    layoutSetKey4ClickView = null;
    tvRemoteKey5ClickView.setOnClickListener(null);
    tvRemoteKey5ClickView = null;
    layoutSetKey5ClickView.setOnClickListener(null);
    layoutSetKey5ClickView = null;
    tvRemoteKey6ClickView.setOnClickListener(null);
    tvRemoteKey6ClickView = null;
    layoutSetKey6ClickView.setOnClickListener(null);
    layoutSetKey6ClickView = null;
    tvRemoteKey7ClickView.setOnClickListener(null);
    tvRemoteKey7ClickView = null;
    layoutSetKey7ClickView.setOnClickListener(null);
    layoutSetKey7ClickView = null;
    tvRemoteKey8ClickView.setOnClickListener(null);
    tvRemoteKey8ClickView = null;
    // After this last pair, no field of this binding refers to the activity or to any of its
    // views.
    layoutSetKey8ClickView.setOnClickListener(null);
    layoutSetKey8ClickView = null;
  }
}
