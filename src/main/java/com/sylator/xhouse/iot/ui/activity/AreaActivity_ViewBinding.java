/*
 * Binds the area-selection screen, where each of eight regions is shown as a text view, an image
 * view and an enclosing row layout, giving twenty-four activity fields. The text view and row
 * layout of every region get a click listener that calls the activity's onViewClicked with the
 * tapped view. Sixteen views therefore share one handler, and the activity can only tell them
 * apart by the view it receives. Each clickable view is also kept in a private field, so unbind
 * can detach its listener after the activity's fields are nulled. Image views are bound without
 * listeners.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class AreaActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is what makes a second unbind
   * throw.
   */
  private AreaActivity target;

  /**
   * The sixteen click-view fields that follow are one per listened view, in the same order as the
   * constructor binds them. Every one must be set there, since unbind calls setOnClickListener on
   * each without a null check.
   */
  private View tvAreaSoutheastAsiaClickView;

  private View layoutAreaSoutheastAsiaClickView;

  private View tvAreaChinaClickView;

  private View layoutAreaChinaClickView;

  private View tvAreaAsiaClickView;

  private View layoutAreaAsiaClickView;

  private View tvAreaAfricaClickView;

  private View layoutAreaAfricaClickView;

  private View tvAreaEuropClickView;

  private View layoutAreaEuropClickView;

  private View tvAreaSouthAmericaClickView;

  private View layoutAreaSouthAmericaClickView;

  private View tvAreaNorthAmericaClickView;

  private View layoutAreaNorthAmericaClickView;

  private View tvAreaOceaniaClickView;

  private View layoutAreaOceaniaClickView;

  public AreaActivity_ViewBinding(AreaActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AreaActivity_ViewBinding(final AreaActivity target, View source) {
    this.target = target;

    // One local View is reused for every clickable lookup. Each time it is fetched untyped, cast
    // into the activity's field, stored in the matching click-view field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_area_southeast_asia, "field 'tvAreaSoutheastAsia' and method 'onViewClicked'");
    target.tvAreaSoutheastAsia = Utils.castView(view, R.id.tv_area_southeast_asia, "field 'tvAreaSoutheastAsia'", TextView.class);
    tvAreaSoutheastAsiaClickView = view;
    // The tapped view arrives as p0 and is passed on unchanged, so onViewClicked gets either the
    // South-east Asia text view or its row layout, depending on which one reported the tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up and cast only; no listener is attached, so this image has no click-view field.
    target.imgAreaSoutheastAsia = Utils.findRequiredViewAsType(source, R.id.img_area_southeast_asia, "field 'imgAreaSoutheastAsia'", ImageView.class);
    // A second listener on the row layout means both the row and its text view report taps for the
    // same region.
    view = Utils.findRequiredView(source, R.id.layout_area_southeast_asia, "field 'layoutAreaSoutheastAsia' and method 'onViewClicked'");
    target.layoutAreaSoutheastAsia = Utils.castView(view, R.id.layout_area_southeast_asia, "field 'layoutAreaSoutheastAsia'", RelativeLayout.class);
    layoutAreaSoutheastAsiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // China repeats the text, image and row pattern, with its own pair of listeners calling the
    // same handler.
    view = Utils.findRequiredView(source, R.id.tv_area_china, "field 'tvAreaChina' and method 'onViewClicked'");
    target.tvAreaChina = Utils.castView(view, R.id.tv_area_china, "field 'tvAreaChina'", TextView.class);
    tvAreaChinaClickView = view;
    // The debouncing listener shares one enabled flag across all views. Two taps on different
    // regions arriving before the main thread re-enables clicks therefore yield a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAreaChina = Utils.findRequiredViewAsType(source, R.id.img_area_china, "field 'imgAreaChina'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_area_china, "field 'layoutAreaChina' and method 'onViewClicked'");
    target.layoutAreaChina = Utils.castView(view, R.id.layout_area_china, "field 'layoutAreaChina'", RelativeLayout.class);
    layoutAreaChinaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Asia follows the same pattern. If the layout holds a view under layout_area_asia that is not
    // a RelativeLayout, castView throws on the line below.
    view = Utils.findRequiredView(source, R.id.tv_area_asia, "field 'tvAreaAsia' and method 'onViewClicked'");
    target.tvAreaAsia = Utils.castView(view, R.id.tv_area_asia, "field 'tvAreaAsia'", TextView.class);
    tvAreaAsiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAreaAsia = Utils.findRequiredViewAsType(source, R.id.img_area_asia, "field 'imgAreaAsia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_area_asia, "field 'layoutAreaAsia' and method 'onViewClicked'");
    target.layoutAreaAsia = Utils.castView(view, R.id.layout_area_asia, "field 'layoutAreaAsia'", RelativeLayout.class);
    layoutAreaAsiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Example: tapping the Africa row calls onViewClicked with the RelativeLayout found under
    // layout_area_africa, while tapping its text passes this TextView instead.
    view = Utils.findRequiredView(source, R.id.tv_area_africa, "field 'tvAreaAfrica' and method 'onViewClicked'");
    target.tvAreaAfrica = Utils.castView(view, R.id.tv_area_africa, "field 'tvAreaAfrica'", TextView.class);
    tvAreaAfricaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAreaAfrica = Utils.findRequiredViewAsType(source, R.id.img_area_africa, "field 'imgAreaAfrica'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_area_africa, "field 'layoutAreaAfrica' and method 'onViewClicked'");
    target.layoutAreaAfrica = Utils.castView(view, R.id.layout_area_africa, "field 'layoutAreaAfrica'", RelativeLayout.class);
    layoutAreaAfricaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids and fields for this region are spelled 'europ'. The id, the description string and
    // the activity's field name have to stay in step.
    view = Utils.findRequiredView(source, R.id.tv_area_europ, "field 'tvAreaEurop' and method 'onViewClicked'");
    target.tvAreaEurop = Utils.castView(view, R.id.tv_area_europ, "field 'tvAreaEurop'", TextView.class);
    tvAreaEuropClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAreaEurop = Utils.findRequiredViewAsType(source, R.id.img_area_europ, "field 'imgAreaEurop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_area_europ, "field 'layoutAreaEurop' and method 'onViewClicked'");
    target.layoutAreaEurop = Utils.castView(view, R.id.layout_area_europ, "field 'layoutAreaEurop'", RelativeLayout.class);
    layoutAreaEuropClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // South America is bound the same way, and its click-view fields are the ones unbind detaches
    // seventh in pair order.
    view = Utils.findRequiredView(source, R.id.tv_area_south_america, "field 'tvAreaSouthAmerica' and method 'onViewClicked'");
    target.tvAreaSouthAmerica = Utils.castView(view, R.id.tv_area_south_america, "field 'tvAreaSouthAmerica'", TextView.class);
    tvAreaSouthAmericaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAreaSouthAmerica = Utils.findRequiredViewAsType(source, R.id.img_area_south_america, "field 'imgAreaSouthAmerica'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_area_south_america, "field 'layoutAreaSouthAmerica' and method 'onViewClicked'");
    target.layoutAreaSouthAmerica = Utils.castView(view, R.id.layout_area_south_america, "field 'layoutAreaSouthAmerica'", RelativeLayout.class);
    layoutAreaSouthAmericaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // North America follows the same pattern, and its two click-view fields are assigned just
    // below before the listeners go on.
    view = Utils.findRequiredView(source, R.id.tv_area_north_america, "field 'tvAreaNorthAmerica' and method 'onViewClicked'");
    target.tvAreaNorthAmerica = Utils.castView(view, R.id.tv_area_north_america, "field 'tvAreaNorthAmerica'", TextView.class);
    tvAreaNorthAmericaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAreaNorthAmerica = Utils.findRequiredViewAsType(source, R.id.img_area_north_america, "field 'imgAreaNorthAmerica'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_area_north_america, "field 'layoutAreaNorthAmerica' and method 'onViewClicked'");
    target.layoutAreaNorthAmerica = Utils.castView(view, R.id.layout_area_north_america, "field 'layoutAreaNorthAmerica'", RelativeLayout.class);
    layoutAreaNorthAmericaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Oceania is the last region. After this block all sixteen click-view fields are non-null,
    // which unbind relies on.
    view = Utils.findRequiredView(source, R.id.tv_area_oceania, "field 'tvAreaOceania' and method 'onViewClicked'");
    target.tvAreaOceania = Utils.castView(view, R.id.tv_area_oceania, "field 'tvAreaOceania'", TextView.class);
    tvAreaOceaniaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAreaOceania = Utils.findRequiredViewAsType(source, R.id.img_area_oceania, "field 'imgAreaOceania'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_area_oceania, "field 'layoutAreaOceania' and method 'onViewClicked'");
    target.layoutAreaOceania = Utils.castView(view, R.id.layout_area_oceania, "field 'layoutAreaOceania'", RelativeLayout.class);
    layoutAreaOceaniaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own reference first makes any later unbind throw above instead of
    // touching views twice.
    this.target = null;

    // Activity fields are cleared before the listeners. This still works because the listeners are
    // reached through the click-view fields, not through these.
    target.tvAreaSoutheastAsia = null;
    target.imgAreaSoutheastAsia = null;
    target.layoutAreaSoutheastAsia = null;
    target.tvAreaChina = null;
    target.imgAreaChina = null;
    target.layoutAreaChina = null;
    target.tvAreaAsia = null;
    target.imgAreaAsia = null;
    target.layoutAreaAsia = null;
    target.tvAreaAfrica = null;
    target.imgAreaAfrica = null;
    target.layoutAreaAfrica = null;
    target.tvAreaEurop = null;
    target.imgAreaEurop = null;
    target.layoutAreaEurop = null;
    target.tvAreaSouthAmerica = null;
    target.imgAreaSouthAmerica = null;
    target.layoutAreaSouthAmerica = null;
    target.tvAreaNorthAmerica = null;
    target.imgAreaNorthAmerica = null;
    target.layoutAreaNorthAmerica = null;
    target.tvAreaOceania = null;
    target.imgAreaOceania = null;
    target.layoutAreaOceania = null;

    // Removing each listener releases the anonymous class that captured the activity. The sixteen
    // are detached in pairs, text view then row layout, for each region.
    tvAreaSoutheastAsiaClickView.setOnClickListener(null);
    tvAreaSoutheastAsiaClickView = null;
    layoutAreaSoutheastAsiaClickView.setOnClickListener(null);
    layoutAreaSoutheastAsiaClickView = null;
    tvAreaChinaClickView.setOnClickListener(null);
    tvAreaChinaClickView = null;
    layoutAreaChinaClickView.setOnClickListener(null);
    layoutAreaChinaClickView = null;
    tvAreaAsiaClickView.setOnClickListener(null);
    tvAreaAsiaClickView = null;
    layoutAreaAsiaClickView.setOnClickListener(null);
    layoutAreaAsiaClickView = null;
    tvAreaAfricaClickView.setOnClickListener(null);
    tvAreaAfricaClickView = null;
    layoutAreaAfricaClickView.setOnClickListener(null);
    layoutAreaAfricaClickView = null;
    tvAreaEuropClickView.setOnClickListener(null);
    tvAreaEuropClickView = null;
    layoutAreaEuropClickView.setOnClickListener(null);
    layoutAreaEuropClickView = null;
    tvAreaSouthAmericaClickView.setOnClickListener(null);
    tvAreaSouthAmericaClickView = null;
    layoutAreaSouthAmericaClickView.setOnClickListener(null);
    layoutAreaSouthAmericaClickView = null;
    tvAreaNorthAmericaClickView.setOnClickListener(null);
    tvAreaNorthAmericaClickView = null;
    layoutAreaNorthAmericaClickView.setOnClickListener(null);
    layoutAreaNorthAmericaClickView = null;
    tvAreaOceaniaClickView.setOnClickListener(null);
    tvAreaOceaniaClickView = null;
    layoutAreaOceaniaClickView.setOnClickListener(null);
    layoutAreaOceaniaClickView = null;
  }
}
