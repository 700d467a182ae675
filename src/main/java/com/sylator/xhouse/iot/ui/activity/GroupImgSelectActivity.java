/*
 * Lets the user pick either a group background or a group icon and returns the choice to the
 * caller. The "imgType" intent extra picks the mode: "GROUP_BG" shows the five background images,
 * and any other value, or none, shows the twenty room icons. Every image and the title's right
 * button get a click listener, and onViewClicked dispatches on the view id. An image tap stores a
 * key string in selectImg and moves the orange border to that view through highlightSelectedImage.
 * The right button returns the key under "selectImg" and finishes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public class GroupImgSelectActivity extends BaseActivity {

    /**
     * Compared only against "GROUP_BG"; both checks tolerate null, which falls to icon mode.
     */
    private String currType;

    /**
     * onCreate makes only one of these two layouts visible and never hides the other, so their
     * starting visibility comes from the layout file.
     */
    LinearLayout layoutImgSelect;
    LinearLayout layoutBgSelect;

    ImageView imgLivingRoom;
    ImageView imgKitchen;
    ImageView imgBedRoom;
    ImageView imgCloakRoom;
    ImageView imgToilet;
    ImageView imgInterplant;
    ImageView imgEntertainmentRoom;
    ImageView imgLounge;
    ImageView imgStorageRoom;
    ImageView imgBasement;
    ImageView imgBabyRoom;
    ImageView imgRestaurant;
    ImageView imgAvRoom;
    ImageView imgOffice;
    ImageView imgShowerRoom;
    ImageView imgBalcony;
    ImageView imgStudyRoom;
    ImageView imgChildrenRoom;
    ImageView imgCourtYard;
    ImageView imgGarden;
    ImageView imgBg1;
    ImageView imgBg2;
    ImageView imgBg3;
    ImageView imgBg4;
    ImageView imgBg5;

    Button titleBtnRight;

    /**
     * The view that holds the border now; it is null until the first tap and is kept so the next
     * tap can clear it.
     */
    private ImageView selectImgView;
    /**
     * Key sent back to the caller. It is null if the right button is pressed before any image is
     * tapped, and each tap overwrites it, so only the last tap is returned.
     */
    private String selectImg;
    /**
     * Setting resource 0 removes the old view's background before the new one gets the border, so
     * only one view is marked at a time. Tapping the same view twice clears and then restores its
     * border, leaving it marked.
     */
    public final void highlightSelectedImage(final ImageView imgView){
        if(selectImgView!=null){
            selectImgView.setBackgroundResource(0);
        }
        imgView.setBackgroundResource(R.drawable.shape_orange_border);
        selectImgView=imgView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_img_select);

        //get view
        layoutImgSelect = (LinearLayout) findViewById(R.id.layout_img_select);
        layoutBgSelect = (LinearLayout) findViewById(R.id.layout_bg_select);

        imgLivingRoom = (ImageView) findViewById(R.id.img_living_room);
        imgKitchen = (ImageView) findViewById(R.id.img_kitchen);
        imgBedRoom = (ImageView) findViewById(R.id.img_bed_room);
        imgCloakRoom = (ImageView) findViewById(R.id.img_cloak_room);
        imgToilet = (ImageView) findViewById(R.id.img_toilet);
        imgInterplant = (ImageView) findViewById(R.id.img_interplant);
        imgEntertainmentRoom = (ImageView) findViewById(R.id.img_entertainment_room);
        imgLounge = (ImageView) findViewById(R.id.img_lounge);
        imgStorageRoom = (ImageView) findViewById(R.id.img_storage_room);
        imgBasement = (ImageView) findViewById(R.id.img_basement);
        imgBabyRoom = (ImageView) findViewById(R.id.img_baby_room);
        imgRestaurant = (ImageView) findViewById(R.id.img_restaurant);
        imgAvRoom = (ImageView) findViewById(R.id.img_av_room);
        imgOffice = (ImageView) findViewById(R.id.img_office);
        imgShowerRoom = (ImageView) findViewById(R.id.img_shower_room);
        imgBalcony = (ImageView) findViewById(R.id.img_balcony);
        imgStudyRoom = (ImageView) findViewById(R.id.img_study_room);
        imgChildrenRoom = (ImageView) findViewById(R.id.img_children_room);
        imgCourtYard = (ImageView) findViewById(R.id.img_court_yard);
        imgGarden = (ImageView) findViewById(R.id.img_garden);
        imgBg1 = (ImageView) findViewById(R.id.img_bg_1);
        imgBg2 = (ImageView) findViewById(R.id.img_bg_2);
        imgBg3 = (ImageView) findViewById(R.id.img_bg_3);
        imgBg4 = (ImageView) findViewById(R.id.img_bg_4);
        imgBg5 = (ImageView) findViewById(R.id.img_bg_5);
		
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);

        //set bar title
        currType = getIntent().getStringExtra("imgType");
        String title = "";
        if(currType!=null && currType.equals("GROUP_BG")){
	        title = getString(R.string.add_group_txt_bg_select);
	        layoutBgSelect.setVisibility(View.VISIBLE);
        }
        else{
	        title = getString(R.string.group_select_txt_title_icon_select);
	        layoutImgSelect.setVisibility(View.VISIBLE);
        }
        // The title is chosen by the same mode test that picked the visible layout, so title and
        // grid always match.
        setBarTitle(title);
        registerBack();
		
        //show btn
        titleBtnRight.setVisibility(View.VISIBLE);
        // The right button confirms the choice, and its text comes from a string resource.
        titleBtnRight.setText(getString(R.string.language_title_right_btn_txt));

        //set listener
        int[] clickViewIds = new int[]{R.id.title_btn_right,
                R.id.img_living_room,
                R.id.img_kitchen,
                R.id.img_bed_room,
                R.id.img_cloak_room,
                R.id.img_toilet,
                R.id.img_interplant,
                R.id.img_entertainment_room,
                R.id.img_lounge,
                R.id.img_storage_room,
                R.id.img_basement,
                R.id.img_baby_room,
                R.id.img_restaurant,
                R.id.img_av_room,
                R.id.img_office,
                R.id.img_shower_room,
                R.id.img_balcony,
                R.id.img_study_room,
                R.id.img_children_room,
                R.id.img_court_yard,
                R.id.img_garden,
                R.id.img_bg_1,
                R.id.img_bg_2,
                R.id.img_bg_3,
                R.id.img_bg_4,
                R.id.img_bg_5,
        };
        for(int i=0;i<clickViewIds.length;i++) {
            // Each view gets its own ViewClickListener, built with this activity and 13.
            findViewById(clickViewIds[i]).setOnClickListener(new ViewClickListener(this, 13));
        }
    }

    /**
     * An id outside the list does nothing. For example, in background mode, tapping img_bg_3 sets
     * selectImg to "BACKGROUND3", and the right button then returns result 102 with that key
     * before finishing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_btn_right) {
            // The result intent carries only the "selectImg" extra, so the caller tells the mode
            // apart by the result code.
            Intent intent = new Intent();
            intent.putExtra("selectImg", selectImg);
            // 102 returns a background, 101 an icon
            if("GROUP_BG".equals(currType)){
                setResult(102, intent);
            }
            else{
                setResult(101, intent);
            }
            // setResult comes first, so the result is already set when this screen closes.
            finish();
        } else if (id == R.id.img_living_room) {
            // Room keys are the upper-case room names without spaces; for example, img_living_room
            // gives "LIVINGROOM".
            selectImg = "LIVINGROOM";
            highlightSelectedImage(imgLivingRoom);
        } else if (id == R.id.img_kitchen) {
            selectImg = "KITCHEN";
            highlightSelectedImage(imgKitchen);
        } else if (id == R.id.img_bed_room) {
            selectImg = "BEDROOM";
            highlightSelectedImage(imgBedRoom);
        } else if (id == R.id.img_cloak_room) {
            selectImg = "CLOAKROOM";
            highlightSelectedImage(imgCloakRoom);
        } else if (id == R.id.img_toilet) {
            selectImg = "TOILET";
            highlightSelectedImage(imgToilet);
        } else if (id == R.id.img_interplant) {
            selectImg = "INTERPLANT";
            highlightSelectedImage(imgInterplant);
        } else if (id == R.id.img_entertainment_room) {
            selectImg = "ENTERTAINMENTROOM";
            highlightSelectedImage(imgEntertainmentRoom);
        } else if (id == R.id.img_lounge) {
            selectImg = "LOUNGE";
            highlightSelectedImage(imgLounge);
        } else if (id == R.id.img_storage_room) {
            selectImg = "STORAGEROOM";
            highlightSelectedImage(imgStorageRoom);
        } else if (id == R.id.img_basement) {
            selectImg = "BASEMENT";
            highlightSelectedImage(imgBasement);
        } else if (id == R.id.img_baby_room) {
            selectImg = "BABYROOM";
            highlightSelectedImage(imgBabyRoom);
        } else if (id == R.id.img_restaurant) {
            selectImg = "RESTAURANT";
            highlightSelectedImage(imgRestaurant);
        } else if (id == R.id.img_av_room) {
            selectImg = "AVROOM";
            highlightSelectedImage(imgAvRoom);
        } else if (id == R.id.img_office) {
            selectImg = "OFFICE";
            highlightSelectedImage(imgOffice);
        } else if (id == R.id.img_shower_room) {
            selectImg = "SHOWERROOM";
            highlightSelectedImage(imgShowerRoom);
        } else if (id == R.id.img_balcony) {
            selectImg = "BALCONY";
            highlightSelectedImage(imgBalcony);
        } else if (id == R.id.img_study_room) {
            selectImg = "STUDYROOM";
            highlightSelectedImage(imgStudyRoom);
        } else if (id == R.id.img_children_room) {
            selectImg = "CHILDRENROOM";
            highlightSelectedImage(imgChildrenRoom);
        } else if (id == R.id.img_court_yard) {
            selectImg = "COURTYARD";
            highlightSelectedImage(imgCourtYard);
        } else if (id == R.id.img_garden) {
            selectImg = "GARDEN";
            highlightSelectedImage(imgGarden);
        } else if (id == R.id.img_bg_1) {
            // Background keys are numbered 1 to 5, matching img_bg_1 to img_bg_5.
            selectImg = "BACKGROUND1";
            highlightSelectedImage(imgBg1);
        } else if (id == R.id.img_bg_2) {
            selectImg = "BACKGROUND2";
            highlightSelectedImage(imgBg2);
        } else if (id == R.id.img_bg_3) {
            selectImg = "BACKGROUND3";
            highlightSelectedImage(imgBg3);
        } else if (id == R.id.img_bg_4) {
            selectImg = "BACKGROUND4";
            highlightSelectedImage(imgBg4);
        } else if (id == R.id.img_bg_5) {
            selectImg = "BACKGROUND5";
            highlightSelectedImage(imgBg5);
        }
    }

}
