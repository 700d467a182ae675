/*
 * Binds the RF learn screen's views to its activity: a top image, eight key-row layouts, one
 * ImageView per key in each row, a start button, a key-count label and a progress layout. Row k
 * holds k key images, numbered kkey1 to kkeyk, so rows 1 to 8 hold 36 images in all. Only the
 * start button and the title back view get click listeners, and both call onViewClicked(View).
 * unbind clears every field it set, detaches both listeners and can run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RfLearnDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null value is what makes a repeated
   * unbind throw.
   */
  private RfLearnDeviceActivity target;

  /**
   * Stored so unbind can remove the start button's listener after target.btnStart has been
   * cleared.
   */
  private View btnStartView;

  /**
   * The title back view has no activity field, so this is its only reference.
   */
  private View titleBtnBackView;

  public RfLearnDeviceActivity_ViewBinding(RfLearnDeviceActivity target) {
    // Searches from the decor view, so the activity's layout must already contain every id below,
    // or the first missing one throws.
    this(target, target.getWindow().getDecorView());
  }

  public RfLearnDeviceActivity_ViewBinding(final RfLearnDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType finds and type-checks in one step and fails with the quoted
    // field name if the id is absent or not of the named class.
    target.imgLearnRfTop = Utils.findRequiredViewAsType(source, R.id.img_learn_rf_top, "field 'imgLearnRfTop'", ImageView.class);
    // Row 1 has a single key image inside layoutKey1.
    target.img1key1 = Utils.findRequiredViewAsType(source, R.id.img_1key_1, "field 'img1key1'", ImageView.class);
    target.layoutKey1 = Utils.findRequiredViewAsType(source, R.id.layout_key_1, "field 'layoutKey1'", LinearLayout.class);
    target.img2key1 = Utils.findRequiredViewAsType(source, R.id.img_2key_1, "field 'img2key1'", ImageView.class);
    target.img2key2 = Utils.findRequiredViewAsType(source, R.id.img_2key_2, "field 'img2key2'", ImageView.class);
    target.layoutKey2 = Utils.findRequiredViewAsType(source, R.id.layout_key_2, "field 'layoutKey2'", LinearLayout.class);
    target.img3key1 = Utils.findRequiredViewAsType(source, R.id.img_3key_1, "field 'img3key1'", ImageView.class);
    target.img3key2 = Utils.findRequiredViewAsType(source, R.id.img_3key_2, "field 'img3key2'", ImageView.class);
    target.img3key3 = Utils.findRequiredViewAsType(source, R.id.img_3key_3, "field 'img3key3'", ImageView.class);
    target.layoutKey3 = Utils.findRequiredViewAsType(source, R.id.layout_key_3, "field 'layoutKey3'", LinearLayout.class);
    target.img4key1 = Utils.findRequiredViewAsType(source, R.id.img_4key_1, "field 'img4key1'", ImageView.class);
    target.img4key2 = Utils.findRequiredViewAsType(source, R.id.img_4key_2, "field 'img4key2'", ImageView.class);
    target.img4key3 = Utils.findRequiredViewAsType(source, R.id.img_4key_3, "field 'img4key3'", ImageView.class);
    target.img4key4 = Utils.findRequiredViewAsType(source, R.id.img_4key_4, "field 'img4key4'", ImageView.class);
    target.layoutKey4 = Utils.findRequiredViewAsType(source, R.id.layout_key_4, "field 'layoutKey4'", LinearLayout.class);
    // Lookup order within a row varies (1, 5, 2, 3, 4 here) but does not matter, because each
    // lookup is independent of the others.
    target.img5key1 = Utils.findRequiredViewAsType(source, R.id.img_5key_1, "field 'img5key1'", ImageView.class);
    target.img5key5 = Utils.findRequiredViewAsType(source, R.id.img_5key_5, "field 'img5key5'", ImageView.class);
    target.img5key2 = Utils.findRequiredViewAsType(source, R.id.img_5key_2, "field 'img5key2'", ImageView.class);
    target.img5key3 = Utils.findRequiredViewAsType(source, R.id.img_5key_3, "field 'img5key3'", ImageView.class);
    target.img5key4 = Utils.findRequiredViewAsType(source, R.id.img_5key_4, "field 'img5key4'", ImageView.class);
    target.layoutKey5 = Utils.findRequiredViewAsType(source, R.id.layout_key_5, "field 'layoutKey5'", LinearLayout.class);
    target.img6key1 = Utils.findRequiredViewAsType(source, R.id.img_6key_1, "field 'img6key1'", ImageView.class);
    target.img6key5 = Utils.findRequiredViewAsType(source, R.id.img_6key_5, "field 'img6key5'", ImageView.class);
    target.img6key2 = Utils.findRequiredViewAsType(source, R.id.img_6key_2, "field 'img6key2'", ImageView.class);
    target.img6key6 = Utils.findRequiredViewAsType(source, R.id.img_6key_6, "field 'img6key6'", ImageView.class);
    target.img6key3 = Utils.findRequiredViewAsType(source, R.id.img_6key_3, "field 'img6key3'", ImageView.class);
    target.img6key4 = Utils.findRequiredViewAsType(source, R.id.img_6key_4, "field 'img6key4'", ImageView.class);
    target.layoutKey6 = Utils.findRequiredViewAsType(source, R.id.layout_key_6, "field 'layoutKey6'", LinearLayout.class);
    target.img7key1 = Utils.findRequiredViewAsType(source, R.id.img_7key_1, "field 'img7key1'", ImageView.class);
    target.img7key5 = Utils.findRequiredViewAsType(source, R.id.img_7key_5, "field 'img7key5'", ImageView.class);
    target.img7key2 = Utils.findRequiredViewAsType(source, R.id.img_7key_2, "field 'img7key2'", ImageView.class);
    target.img7key6 = Utils.findRequiredViewAsType(source, R.id.img_7key_6, "field 'img7key6'", ImageView.class);
    target.img7key3 = Utils.findRequiredViewAsType(source, R.id.img_7key_3, "field 'img7key3'", ImageView.class);
    target.img7key7 = Utils.findRequiredViewAsType(source, R.id.img_7key_7, "field 'img7key7'", ImageView.class);
    target.img7key4 = Utils.findRequiredViewAsType(source, R.id.img_7key_4, "field 'img7key4'", ImageView.class);
    target.layoutKey7 = Utils.findRequiredViewAsType(source, R.id.layout_key_7, "field 'layoutKey7'", LinearLayout.class);
    // Row 8 is the largest, with eight images bound before its layoutKey8.
    target.img8key1 = Utils.findRequiredViewAsType(source, R.id.img_8key_1, "field 'img8key1'", ImageView.class);
    target.img8key5 = Utils.findRequiredViewAsType(source, R.id.img_8key_5, "field 'img8key5'", ImageView.class);
    target.img8key2 = Utils.findRequiredViewAsType(source, R.id.img_8key_2, "field 'img8key2'", ImageView.class);
    target.img8key6 = Utils.findRequiredViewAsType(source, R.id.img_8key_6, "field 'img8key6'", ImageView.class);
    target.img8key3 = Utils.findRequiredViewAsType(source, R.id.img_8key_3, "field 'img8key3'", ImageView.class);
    target.img8key7 = Utils.findRequiredViewAsType(source, R.id.img_8key_7, "field 'img8key7'", ImageView.class);
    target.img8key4 = Utils.findRequiredViewAsType(source, R.id.img_8key_4, "field 'img8key4'", ImageView.class);
    target.img8key8 = Utils.findRequiredViewAsType(source, R.id.img_8key_8, "field 'img8key8'", ImageView.class);
    target.layoutKey8 = Utils.findRequiredViewAsType(source, R.id.layout_key_8, "field 'layoutKey8'", LinearLayout.class);
    // btnStart is both a field and a click source, so it goes through findRequiredView and
    // castView rather than the one-step lookup.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    // Debounced: clicks that arrive before the shared re-enable step has run on the main thread
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the back view below, so it must tell the two apart from the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    // tvKeyNum and layoutProcess carry no listener; binding them after the start button has no
    // effect on the result.
    target.tvKeyNum = Utils.findRequiredViewAsType(source, R.id.tv_key_num, "field 'tvKeyNum'", TextView.class);
    target.layoutProcess = Utils.findRequiredViewAsType(source, R.id.layout_process, "field 'layoutProcess'", LinearLayout.class);
    // Only a listener is attached here; the description names just the method because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.title_btn_back, "method 'onViewClicked'");
    titleBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RfLearnDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check rather than nulling the
    // fields twice.
    this.target = null;

    // Every field set in the constructor is cleared in the same order, so the activity no longer
    // holds the views after unbind, and any later use of them meets null.
    target.imgLearnRfTop = null;
    target.img1key1 = null;
    target.layoutKey1 = null;
    target.img2key1 = null;
    target.img2key2 = null;
    target.layoutKey2 = null;
    target.img3key1 = null;
    target.img3key2 = null;
    target.img3key3 = null;
    target.layoutKey3 = null;
    target.img4key1 = null;
    target.img4key2 = null;
    target.img4key3 = null;
    target.img4key4 = null;
    target.layoutKey4 = null;
    target.img5key1 = null;
    target.img5key5 = null;
    target.img5key2 = null;
    target.img5key3 = null;
    target.img5key4 = null;
    target.layoutKey5 = null;
    target.img6key1 = null;
    target.img6key5 = null;
    target.img6key2 = null;
    target.img6key6 = null;
    target.img6key3 = null;
    target.img6key4 = null;
    target.layoutKey6 = null;
    target.img7key1 = null;
    target.img7key5 = null;
    target.img7key2 = null;
    target.img7key6 = null;
    target.img7key3 = null;
    target.img7key7 = null;
    target.img7key4 = null;
    target.layoutKey7 = null;
    target.img8key1 = null;
    target.img8key5 = null;
    target.img8key2 = null;
    target.img8key6 = null;
    target.img8key3 = null;
    target.img8key7 = null;
    target.img8key4 = null;
    target.img8key8 = null;
    target.layoutKey8 = null;
    target.btnStart = null;
    target.tvKeyNum = null;
    target.layoutProcess = null;

    // The listeners capture the activity, so removing them stops the start and back views from
    // holding it.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    titleBtnBackView.setOnClickListener(null);
    titleBtnBackView = null;
  }
}
