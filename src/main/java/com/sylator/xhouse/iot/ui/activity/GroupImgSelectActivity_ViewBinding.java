/*
 * Binds the views of a room-image selection screen onto fields of GroupImgSelectActivity and
 * routes their clicks back to that activity, using ButterKnife's helpers. The two-argument
 * constructor looks up two LinearLayout containers, twenty room ImageViews, five background
 * ImageViews and one Button under a root view, and stores each on the activity. It attaches a
 * debouncing click listener to 26 of those views, and every one of those listeners calls the
 * single handler onViewClicked(View). unbind() undoes all of this exactly once: it nulls the
 * activity's fields, detaches the listeners and drops this object's own view references.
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

public class GroupImgSelectActivity_ViewBinding implements Unbinder {
  /**
   * Points to the activity while bindings are live; unbind() sets it to null, and that null is how
   * a second unbind() call is detected.
   */
  private GroupImgSelectActivity target;

  /**
   * Each *View field below keeps the clickable view this binder set a listener on, so unbind() can
   * detach that listener without reading the activity's fields, which it has already nulled by
   * then.
   */
  private View imgLivingRoomView;

  private View imgKitchenView;

  private View imgBedRoomView;

  private View imgCloakRoomView;

  private View imgToiletView;

  private View imgInterplantView;

  private View imgEntertainmentRoomView;

  private View imgLoungeView;

  private View imgStorageRoomView;

  private View imgBasementView;

  private View imgBabyRoomView;

  private View imgRestaurantView;

  private View imgAvRoomView;

  private View imgOfficeView;

  private View imgShowerRoomView;

  private View imgBalconyView;

  private View imgStudyRoomView;

  private View imgChildrenRoomView;

  private View imgCourtYardView;

  private View imgGardenView;

  /**
   * The five background choices are held the same way as the room images, one field per view.
   */
  private View imgBg1View;

  private View imgBg2View;

  private View imgBg3View;

  private View imgBg4View;

  private View imgBg5View;

  /**
   * Kept separately from the activity's titleBtnRight so the listener can still be removed after
   * that field is cleared.
   */
  private View titleBtnRightView;

  /**
   * Uses the window's decor view as the search root, so it only finds the views if the activity
   * has already inflated its layout, for example through setContentView; called earlier, every
   * required lookup fails.
   */
  public GroupImgSelectActivity_ViewBinding(GroupImgSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it. Every lookup is "required":
   * if an id is missing from the layout, or the view has a different class, ButterKnife throws
   * IllegalStateException and includes the description string, so a layout mismatch shows up when
   * binding rather than later as a NullPointerException.
   */
  public GroupImgSelectActivity_ViewBinding(final GroupImgSelectActivity target, View source) {
    this.target = target;

    // These two containers are bound without a listener, so clicking them does nothing through
    // this binder.
    target.layoutImgSelect = Utils.findRequiredViewAsType(source, R.id.layout_img_select, "field 'layoutImgSelect'", LinearLayout.class);
    target.layoutBgSelect = Utils.findRequiredViewAsType(source, R.id.layout_bg_select, "field 'layoutBgSelect'", LinearLayout.class);
    // A single local is reused for each clickable view: it is found, cast into the activity's
    // field, remembered, and then given a listener.
    View view;
    // The description names both the field and the method, so an error caused by a missing view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.img_living_room, "field 'imgLivingRoom' and method 'onViewClicked'");
    // castView checks the view's class against ImageView and throws with the field name if the
    // layout declares something else at this id.
    target.imgLivingRoom = Utils.castView(view, R.id.img_living_room, "field 'imgLivingRoom'", ImageView.class);
    imgLivingRoomView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable step has run on
    // the main thread, so a fast double tap calls the handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along because all 26 listeners share this one handler, so the
        // activity has to tell the choices apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Same find, cast, store and listen steps as the living-room image; only the id, the field and
    // the description change.
    view = Utils.findRequiredView(source, R.id.img_kitchen, "field 'imgKitchen' and method 'onViewClicked'");
    target.imgKitchen = Utils.castView(view, R.id.img_kitchen, "field 'imgKitchen'", ImageView.class);
    imgKitchenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bed_room, "field 'imgBedRoom' and method 'onViewClicked'");
    target.imgBedRoom = Utils.castView(view, R.id.img_bed_room, "field 'imgBedRoom'", ImageView.class);
    imgBedRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cloak_room, "field 'imgCloakRoom' and method 'onViewClicked'");
    target.imgCloakRoom = Utils.castView(view, R.id.img_cloak_room, "field 'imgCloakRoom'", ImageView.class);
    imgCloakRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_toilet, "field 'imgToilet' and method 'onViewClicked'");
    target.imgToilet = Utils.castView(view, R.id.img_toilet, "field 'imgToilet'", ImageView.class);
    imgToiletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_interplant, "field 'imgInterplant' and method 'onViewClicked'");
    target.imgInterplant = Utils.castView(view, R.id.img_interplant, "field 'imgInterplant'", ImageView.class);
    imgInterplantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Ids and field names here follow the layout's naming, and a typo in either would only surface
    // when the required lookup throws.
    view = Utils.findRequiredView(source, R.id.img_entertainment_room, "field 'imgEntertainmentRoom' and method 'onViewClicked'");
    target.imgEntertainmentRoom = Utils.castView(view, R.id.img_entertainment_room, "field 'imgEntertainmentRoom'", ImageView.class);
    imgEntertainmentRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lounge, "field 'imgLounge' and method 'onViewClicked'");
    target.imgLounge = Utils.castView(view, R.id.img_lounge, "field 'imgLounge'", ImageView.class);
    imgLoungeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_storage_room, "field 'imgStorageRoom' and method 'onViewClicked'");
    target.imgStorageRoom = Utils.castView(view, R.id.img_storage_room, "field 'imgStorageRoom'", ImageView.class);
    imgStorageRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_basement, "field 'imgBasement' and method 'onViewClicked'");
    target.imgBasement = Utils.castView(view, R.id.img_basement, "field 'imgBasement'", ImageView.class);
    imgBasementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_baby_room, "field 'imgBabyRoom' and method 'onViewClicked'");
    target.imgBabyRoom = Utils.castView(view, R.id.img_baby_room, "field 'imgBabyRoom'", ImageView.class);
    imgBabyRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_restaurant, "field 'imgRestaurant' and method 'onViewClicked'");
    target.imgRestaurant = Utils.castView(view, R.id.img_restaurant, "field 'imgRestaurant'", ImageView.class);
    imgRestaurantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pattern continues unchanged, one block per room image, each ending in the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.img_av_room, "field 'imgAvRoom' and method 'onViewClicked'");
    target.imgAvRoom = Utils.castView(view, R.id.img_av_room, "field 'imgAvRoom'", ImageView.class);
    imgAvRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_office, "field 'imgOffice' and method 'onViewClicked'");
    target.imgOffice = Utils.castView(view, R.id.img_office, "field 'imgOffice'", ImageView.class);
    imgOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shower_room, "field 'imgShowerRoom' and method 'onViewClicked'");
    target.imgShowerRoom = Utils.castView(view, R.id.img_shower_room, "field 'imgShowerRoom'", ImageView.class);
    imgShowerRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_balcony, "field 'imgBalcony' and method 'onViewClicked'");
    target.imgBalcony = Utils.castView(view, R.id.img_balcony, "field 'imgBalcony'", ImageView.class);
    imgBalconyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_study_room, "field 'imgStudyRoom' and method 'onViewClicked'");
    target.imgStudyRoom = Utils.castView(view, R.id.img_study_room, "field 'imgStudyRoom'", ImageView.class);
    imgStudyRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_children_room, "field 'imgChildrenRoom' and method 'onViewClicked'");
    target.imgChildrenRoom = Utils.castView(view, R.id.img_children_room, "field 'imgChildrenRoom'", ImageView.class);
    imgChildrenRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_court_yard, "field 'imgCourtYard' and method 'onViewClicked'");
    target.imgCourtYard = Utils.castView(view, R.id.img_court_yard, "field 'imgCourtYard'", ImageView.class);
    imgCourtYardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Garden is the last of the twenty room images. The blocks that follow bind the background
    // group with the same steps.
    view = Utils.findRequiredView(source, R.id.img_garden, "field 'imgGarden' and method 'onViewClicked'");
    target.imgGarden = Utils.castView(view, R.id.img_garden, "field 'imgGarden'", ImageView.class);
    imgGardenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The background images feed the same onViewClicked as the room images, so the activity's
    // handler must cover both sets of ids in one place.
    view = Utils.findRequiredView(source, R.id.img_bg_1, "field 'imgBg1' and method 'onViewClicked'");
    target.imgBg1 = Utils.castView(view, R.id.img_bg_1, "field 'imgBg1'", ImageView.class);
    imgBg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bg_2, "field 'imgBg2' and method 'onViewClicked'");
    target.imgBg2 = Utils.castView(view, R.id.img_bg_2, "field 'imgBg2'", ImageView.class);
    imgBg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bg_3, "field 'imgBg3' and method 'onViewClicked'");
    target.imgBg3 = Utils.castView(view, R.id.img_bg_3, "field 'imgBg3'", ImageView.class);
    imgBg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bg_4, "field 'imgBg4' and method 'onViewClicked'");
    target.imgBg4 = Utils.castView(view, R.id.img_bg_4, "field 'imgBg4'", ImageView.class);
    imgBg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // After this block all five background images are bound; adding a sixth needs a matching field
    // above and matching cleanup in unbind().
    view = Utils.findRequiredView(source, R.id.img_bg_5, "field 'imgBg5' and method 'onViewClicked'");
    target.imgBg5 = Utils.castView(view, R.id.img_bg_5, "field 'imgBg5'", ImageView.class);
    imgBg5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title button is cast to Button rather than ImageView, but its clicks reach the same
    // onViewClicked(View) as the images.
    view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
    target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
    titleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once, normally when the activity is being torn down; after it returns,
   * the activity's bound fields are null and none of these views calls back into it.
   */
  @Override
  public void unbind() {
    GroupImgSelectActivity target = this.target;
    // A repeated call fails here, before anything else is touched, instead of dereferencing the
    // nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binder no longer refers to the activity, even though the local
    // copy is still used for the rest of the method.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so any activity code that runs after
    // unbind() and reads these fields gets null.
    target.layoutImgSelect = null;
    target.layoutBgSelect = null;
    target.imgLivingRoom = null;
    target.imgKitchen = null;
    target.imgBedRoom = null;
    target.imgCloakRoom = null;
    target.imgToilet = null;
    target.imgInterplant = null;
    target.imgEntertainmentRoom = null;
    target.imgLounge = null;
    target.imgStorageRoom = null;
    target.imgBasement = null;
    target.imgBabyRoom = null;
    target.imgRestaurant = null;
    target.imgAvRoom = null;
    target.imgOffice = null;
    target.imgShowerRoom = null;
    target.imgBalcony = null;
    target.imgStudyRoom = null;
    target.imgChildrenRoom = null;
    target.imgCourtYard = null;
    target.imgGarden = null;
    target.imgBg1 = null;
    target.imgBg2 = null;
    target.imgBg3 = null;
    target.imgBg4 = null;
    target.imgBg5 = null;
    target.titleBtnRight = null;

    // Removing the listeners matters because each one holds the captured activity; a view that
    // outlived the activity would otherwise keep it reachable and could still call onViewClicked.
    imgLivingRoomView.setOnClickListener(null);
    imgLivingRoomView = null;
    imgKitchenView.setOnClickListener(null);
    imgKitchenView = null;
    imgBedRoomView.setOnClickListener(null);
    imgBedRoomView = null;
    imgCloakRoomView.setOnClickListener(null);
    imgCloakRoomView = null;
    imgToiletView.setOnClickListener(null);
    imgToiletView = null;
    imgInterplantView.setOnClickListener(null);
    imgInterplantView = null;
    imgEntertainmentRoomView.setOnClickListener(null);
    imgEntertainmentRoomView = null;
    imgLoungeView.setOnClickListener(null);
    imgLoungeView = null;
    imgStorageRoomView.setOnClickListener(null);
    imgStorageRoomView = null;
    imgBasementView.setOnClickListener(null);
    imgBasementView = null;
    imgBabyRoomView.setOnClickListener(null);
    imgBabyRoomView = null;
    imgRestaurantView.setOnClickListener(null);
    imgRestaurantView = null;
    imgAvRoomView.setOnClickListener(null);
    imgAvRoomView = null;
    imgOfficeView.setOnClickListener(null);
    imgOfficeView = null;
    imgShowerRoomView.setOnClickListener(null);
    imgShowerRoomView = null;
    imgBalconyView.setOnClickListener(null);
    imgBalconyView = null;
    imgStudyRoomView.setOnClickListener(null);
    imgStudyRoomView = null;
    imgChildrenRoomView.setOnClickListener(null);
    imgChildrenRoomView = null;
    imgCourtYardView.setOnClickListener(null);
    imgCourtYardView = null;
    imgGardenView.setOnClickListener(null);
    imgGardenView = null;
    // Background views are detached in the same way as the room images, listener first and then
    // the reference.
    imgBg1View.setOnClickListener(null);
    imgBg1View = null;
    imgBg2View.setOnClickListener(null);
    imgBg2View = null;
    imgBg3View.setOnClickListener(null);
    imgBg3View = null;
    imgBg4View.setOnClickListener(null);
    imgBg4View = null;
    imgBg5View.setOnClickListener(null);
    imgBg5View = null;
    // The title button is released last, which completes the cleanup of all 26 views that had
    // listeners.
    titleBtnRightView.setOnClickListener(null);
    titleBtnRightView = null;
  }
}
