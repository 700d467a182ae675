/*
 * Wires the click-target views of WifiRfKeySetActivity's screen to the activity and releases them
 * again. The constructor finds 33 views under one root view by resource id and copies 15 of them
 * into the activity's fields. It gives every one of the 33 views a debouncing click listener, and
 * every listener forwards to the same target.onViewClicked, so that method must branch on the
 * clicked view's id. Each view is also kept in a private field here, so unbind can detach its
 * listener later; unbind is the closing call and may run only once.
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
 * Nothing is bound until a constructor runs. Once unbind runs, the instance is finished; a second
 * unbind throws instead of silently doing nothing.
 */
public class WifiRfKeySetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as its "already cleared"
   * marker, so no other code should clear this field.
   */
  private WifiRfKeySetActivity target;
  /**
   * The View fields keep each clicked view even where the activity also holds it in a field,
   * because unbind nulls the activity's fields before it detaches the listeners from these copies.
   */
  private View tvSetKey1View;
  private View tvSetKey2View;
  private View layoutKey2View;
  private View tvSetKey3View;
  private View layoutKey3View;
  private View tvSetKey4View;
  private View layoutKey4View;
  private View tvSetKey5View;
  private View layoutKey5View;
  private View tvSetKey6View;
  private View layoutKey6View;
  private View tvSetKey7View;
  private View layoutKey7View;
  private View tvSetKey8View;
  private View layoutKey8View;
  /**
   * The remote-key labels, the set-key rows and the save button are bound only for clicks: the
   * activity gets no field for them, so it reaches them only through the View passed to
   * onViewClicked.
   */
  private View tvRemoteKey1View;
  private View layoutSetKey1View;
  /**
   * Unlike rows 2 to 8, the key-1 row is not copied into the activity (there is no layoutKey1
   * field assignment), so it exists here only to carry its listener.
   */
  private View layoutKey1View;
  private View tvRemoteKey2View;
  private View layoutSetKey2View;
  private View tvRemoteKey3View;
  private View layoutSetKey3View;
  private View tvRemoteKey4View;
  private View layoutSetKey4View;
  private View tvRemoteKey5View;
  private View layoutSetKey5View;
  private View tvRemoteKey6View;
  private View layoutSetKey6View;
  private View tvRemoteKey7View;
  private View layoutSetKey7View;
  private View tvRemoteKey8View;
  private View layoutSetKey8View;
  private View btnSaveOkView;

  /**
   * Searches the activity's whole window by starting from the decor view. The activity's content
   * must already be set: before that, the ids cannot be found and the lookups below throw.
   */
  public WifiRfKeySetActivity_ViewBinding(WifiRfKeySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each block below repeats the same steps: find the view, optionally cast and store it on the
   * activity, keep it here, and attach a listener. If any required id is missing from the source
   * tree, construction stops with an exception partway through. Listeners already attached stay on
   * their views, and the binding object is never returned.
   */
  public WifiRfKeySetActivity_ViewBinding(final WifiRfKeySetActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for every lookup; the permanent reference for each view goes
    // into its own field right after the lookup.
    View view;
    // The description string is used only for the error message when the id is absent. It names
    // both the field and the method, so a failure points at what depends on this view.
    view = Utils.findRequiredView(source, R.id.tv_set_key1, "field 'tvSetKey1' and method 'onViewClicked'");
    // The cast is checked against TextView: a layout that uses another widget type for this id
    // fails here rather than later with a ClassCastException inside the activity.
    target.tvSetKey1 = Utils.castView(view, R.id.tv_set_key1, "field 'tvSetKey1'", TextView.class);
    tvSetKey1View = view;
    // DebouncingOnClickListener holds one shared enabled flag and re-enables it with a post to the
    // main thread. A second tap on any bound view in the same burst is therefore dropped, not just
    // a tap on this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The view passed in is the one that was tapped, so the activity tells the 33 sources
        // apart by this argument. Example: tapping tv_set_key3 calls onViewClicked with the view
        // whose id is R.id.tv_set_key3.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_key2, "field 'tvSetKey2' and method 'onViewClicked'");
    target.tvSetKey2 = Utils.castView(view, R.id.tv_set_key2, "field 'tvSetKey2'", TextView.class);
    tvSetKey2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Rows 2 to 8 follow this pattern: a LinearLayout that is both clickable and stored on the
    // activity, so the activity can change the row itself, for example its visibility.
    view = Utils.findRequiredView(source, R.id.layout_key2, "field 'layoutKey2' and method 'onViewClicked'");
    // Cast to LinearLayout, so the row's root in the layout must be a LinearLayout or a subclass
    // of it.
    target.layoutKey2 = Utils.castView(view, R.id.layout_key2, "field 'layoutKey2'", LinearLayout.class);
    layoutKey2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_key3, "field 'tvSetKey3' and method 'onViewClicked'");
    target.tvSetKey3 = Utils.castView(view, R.id.tv_set_key3, "field 'tvSetKey3'", TextView.class);
    tvSetKey3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key3, "field 'layoutKey3' and method 'onViewClicked'");
    target.layoutKey3 = Utils.castView(view, R.id.layout_key3, "field 'layoutKey3'", LinearLayout.class);
    layoutKey3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_key4, "field 'tvSetKey4' and method 'onViewClicked'");
    target.tvSetKey4 = Utils.castView(view, R.id.tv_set_key4, "field 'tvSetKey4'", TextView.class);
    tvSetKey4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key4, "field 'layoutKey4' and method 'onViewClicked'");
    target.layoutKey4 = Utils.castView(view, R.id.layout_key4, "field 'layoutKey4'", LinearLayout.class);
    layoutKey4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_key5, "field 'tvSetKey5' and method 'onViewClicked'");
    target.tvSetKey5 = Utils.castView(view, R.id.tv_set_key5, "field 'tvSetKey5'", TextView.class);
    tvSetKey5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key5, "field 'layoutKey5' and method 'onViewClicked'");
    target.layoutKey5 = Utils.castView(view, R.id.layout_key5, "field 'layoutKey5'", LinearLayout.class);
    layoutKey5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_key6, "field 'tvSetKey6' and method 'onViewClicked'");
    target.tvSetKey6 = Utils.castView(view, R.id.tv_set_key6, "field 'tvSetKey6'", TextView.class);
    tvSetKey6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key6, "field 'layoutKey6' and method 'onViewClicked'");
    target.layoutKey6 = Utils.castView(view, R.id.layout_key6, "field 'layoutKey6'", LinearLayout.class);
    layoutKey6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_key7, "field 'tvSetKey7' and method 'onViewClicked'");
    target.tvSetKey7 = Utils.castView(view, R.id.tv_set_key7, "field 'tvSetKey7'", TextView.class);
    tvSetKey7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key7, "field 'layoutKey7' and method 'onViewClicked'");
    target.layoutKey7 = Utils.castView(view, R.id.layout_key7, "field 'layoutKey7'", LinearLayout.class);
    layoutKey7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_key8, "field 'tvSetKey8' and method 'onViewClicked'");
    target.tvSetKey8 = Utils.castView(view, R.id.tv_set_key8, "field 'tvSetKey8'", TextView.class);
    tvSetKey8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key8, "field 'layoutKey8' and method 'onViewClicked'");
    // This is the last lookup that writes into the activity. The remaining blocks only store the
    // view locally and attach a listener, matching the 15 assignments that unbind clears.
    target.layoutKey8 = Utils.castView(view, R.id.layout_key8, "field 'layoutKey8'", LinearLayout.class);
    layoutKey8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The description here names only the method because no field depends on this view. The lookup
    // still fails hard if the id is absent, since the click handler is required.
    view = Utils.findRequiredView(source, R.id.tv_remote_key1, "method 'onViewClicked'");
    tvRemoteKey1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key1, "method 'onViewClicked'");
    layoutSetKey1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The key-1 row is bound after the set-key-1 row rather than next to the other key rows. The
    // order does not matter for behaviour, because every listener calls the same method.
    view = Utils.findRequiredView(source, R.id.layout_key1, "method 'onViewClicked'");
    layoutKey1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_key2, "method 'onViewClicked'");
    tvRemoteKey2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key2, "method 'onViewClicked'");
    layoutSetKey2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_key3, "method 'onViewClicked'");
    tvRemoteKey3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key3, "method 'onViewClicked'");
    layoutSetKey3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_key4, "method 'onViewClicked'");
    tvRemoteKey4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key4, "method 'onViewClicked'");
    layoutSetKey4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_key5, "method 'onViewClicked'");
    tvRemoteKey5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key5, "method 'onViewClicked'");
    layoutSetKey5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_key6, "method 'onViewClicked'");
    tvRemoteKey6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key6, "method 'onViewClicked'");
    layoutSetKey6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_key7, "method 'onViewClicked'");
    tvRemoteKey7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key7, "method 'onViewClicked'");
    layoutSetKey7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_key8, "method 'onViewClicked'");
    tvRemoteKey8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_key8, "method 'onViewClicked'");
    layoutSetKey8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The save button shares the single handler too; nothing here tells it apart from the key rows
    // except its id.
    view = Utils.findRequiredView(source, R.id.btn_save_ok, "method 'onViewClicked'");
    btnSaveOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // activity after the guard below has marked the binding as used.
    WifiRfKeySetActivity target = this.target;
    // A null target means unbind has already run, or the fields were otherwise cleared; repeating
    // the clearing would fail on the now-null View fields, so this check fails early with a clear
    // message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a retry hits the guard rather
    // than running part of the clearing twice.
    this.target = null;

    // Only the 15 fields assigned in the constructor are cleared. The activity code must treat
    // them as unusable from here on, because any access after unbind would dereference null.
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

    // Detaching each listener drops the anonymous listener's captured reference to the activity. A
    // view that outlives the activity then cannot keep it reachable or call onViewClicked on it.
    tvSetKey1View.setOnClickListener(null);
    tvSetKey1View = null;
    tvSetKey2View.setOnClickListener(null);
    tvSetKey2View = null;
    layoutKey2View.setOnClickListener(null);
    layoutKey2View = null;
    tvSetKey3View.setOnClickListener(null);
    tvSetKey3View = null;
    layoutKey3View.setOnClickListener(null);
    layoutKey3View = null;
    tvSetKey4View.setOnClickListener(null);
    tvSetKey4View = null;
    layoutKey4View.setOnClickListener(null);
    layoutKey4View = null;
    tvSetKey5View.setOnClickListener(null);
    tvSetKey5View = null;
    layoutKey5View.setOnClickListener(null);
    layoutKey5View = null;
    tvSetKey6View.setOnClickListener(null);
    tvSetKey6View = null;
    layoutKey6View.setOnClickListener(null);
    layoutKey6View = null;
    tvSetKey7View.setOnClickListener(null);
    tvSetKey7View = null;
    layoutKey7View.setOnClickListener(null);
    layoutKey7View = null;
    tvSetKey8View.setOnClickListener(null);
    tvSetKey8View = null;
    layoutKey8View.setOnClickListener(null);
    layoutKey8View = null;
    // The click-only views get the same detach-and-clear pair even though the activity never held
    // them; their listeners still reference the activity.
    tvRemoteKey1View.setOnClickListener(null);
    tvRemoteKey1View = null;
    layoutSetKey1View.setOnClickListener(null);
    layoutSetKey1View = null;
    layoutKey1View.setOnClickListener(null);
    layoutKey1View = null;
    tvRemoteKey2View.setOnClickListener(null);
    tvRemoteKey2View = null;
    layoutSetKey2View.setOnClickListener(null);
    layoutSetKey2View = null;
    tvRemoteKey3View.setOnClickListener(null);
    tvRemoteKey3View = null;
    layoutSetKey3View.setOnClickListener(null);
    layoutSetKey3View = null;
    tvRemoteKey4View.setOnClickListener(null);
    tvRemoteKey4View = null;
    layoutSetKey4View.setOnClickListener(null);
    layoutSetKey4View = null;
    tvRemoteKey5View.setOnClickListener(null);
    tvRemoteKey5View = null;
    layoutSetKey5View.setOnClickListener(null);
    layoutSetKey5View = null;
    tvRemoteKey6View.setOnClickListener(null);
    tvRemoteKey6View = null;
    layoutSetKey6View.setOnClickListener(null);
    layoutSetKey6View = null;
    tvRemoteKey7View.setOnClickListener(null);
    tvRemoteKey7View = null;
    layoutSetKey7View.setOnClickListener(null);
    layoutSetKey7View = null;
    tvRemoteKey8View.setOnClickListener(null);
    tvRemoteKey8View = null;
    layoutSetKey8View.setOnClickListener(null);
    layoutSetKey8View = null;
    // The save button is the last of the 33 views bound in the constructor. After this line no
    // listener from this binding remains, and every field here is null.
    btnSaveOkView.setOnClickListener(null);
    btnSaveOkView = null;
  }
}
