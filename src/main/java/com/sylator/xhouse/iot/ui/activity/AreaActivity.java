/*
 * Area picker screen: it lists eight regions, each a row made of a label, a check image and a
 * clickable layout, and keeps one row highlighted while choosedArea holds that row's code (1 to 7,
 * or 0 or 100 for the China row). onCreate binds the views and restores the saved choice from the
 * "xhouseiot" preferences. It also reads the token, the user id and the "isNeedQuit" intent extra.
 * After that, clicks go through onClick to one select method per region, the right bar button is
 * handed to an AreaBackClickListener, and showChangeAreaDialog builds the confirmation dialog.
 * Static getters hand the private state, including the shared preferences editor, to code outside
 * the class.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.User;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import app.constants.AppConstants;

public class AreaActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Label, check-image and container views per region; the select methods style the label and
     * image of each region together, and the layouts only receive click listeners.
     */
    public  TextView tvAreaEurop, tvAreaSouthAmerica,
            tvAreaNorthAmerica, tvAreaOceania;
    public  ImageView imgAreaEurop, imgAreaSouthAmerica,
            imgAreaNorthAmerica, imgAreaOceania;
    public  RelativeLayout layoutAreaEurop, layoutAreaSouthAmerica,
            layoutAreaNorthAmerica, layoutAreaOceania;
    /**
     * Preferences file opened in onCreate; edit is one editor created from it once and handed out
     * through getEdit, so anything written through it persists only after commit or apply is
     * called on it.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;

    public ImageView imgAreaAfrica;
    TextView tvAreaAfrica;
    public RelativeLayout layoutAreaAfrica;

    ImageView imgAreaChina;
    TextView tvAreaChina;
    RelativeLayout layoutAreaChina;

    ImageView imgAreaAsia;
    TextView tvAreaAsia;
    RelativeLayout layoutAreaAsia;

    ImageView imgAreaSoutheastAsia;
    TextView tvAreaSoutheastAsia;
    RelativeLayout layoutAreaSoutheastAsia;
    /**
     * Region code loaded from "saveAreaType" in onCreate (-1 when absent) and not reassigned in
     * this class; it picks the initial row and also steers selectChina's choice between 0 and 100.
     */
    private int saveAreaType;
    private int choosedArea = 0; // 默认是中国区
    private User currUser;
    private Button btnOk;

    /**
     * Stored login token, "" when absent; read by other code through getToken.
     */
    private String token;

    /**
     * Taken from the launching intent's "isNeedQuit" extra (false when absent); it decides which
     * message showChangeAreaDialog shows.
     */
    private boolean isNeedQuit;

    /**
     * Saved province name; selectChina compares it against three fixed names to pick code 100 over
     * 0.
     */
    private String province;

    /**
     * Stays null when the stored "userId" string is empty.
     */
    private Long userId;

    /**
     * All views are looked up before the initial select call below because every select method
     * dereferences all eight label and image fields; selecting before these lookups would throw
     * NullPointerException.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);

        /** 东南亚 */
        tvAreaSoutheastAsia = (TextView) findViewById(R.id.tv_area_southeast_asia);
        imgAreaSoutheastAsia = (ImageView) findViewById(R.id.img_area_southeast_asia);
        layoutAreaSoutheastAsia = (RelativeLayout) findViewById(R.id.layout_area_southeast_asia);

        /** 中国区 */
        tvAreaChina = (TextView) findViewById(R.id.tv_area_china);
        imgAreaChina = (ImageView) findViewById(R.id.img_area_china);
        layoutAreaChina = (RelativeLayout) findViewById(R.id.layout_area_china);

        /** 亚洲 */
        tvAreaAsia = (TextView) findViewById(R.id.tv_area_asia);
        imgAreaAsia = (ImageView) findViewById(R.id.img_area_asia);
        layoutAreaAsia = (RelativeLayout) findViewById(R.id.layout_area_asia);

        /** 非洲 */
        tvAreaAfrica = (TextView) findViewById(R.id.tv_area_africa);
        imgAreaAfrica = (ImageView) findViewById(R.id.img_area_africa);
        layoutAreaAfrica = (RelativeLayout) findViewById(R.id.layout_area_africa);

        /** 欧洲 */
        tvAreaEurop = (TextView) findViewById(R.id.tv_area_europ);
        imgAreaEurop = (ImageView) findViewById(R.id.img_area_europ);
        layoutAreaEurop = (RelativeLayout) findViewById(R.id.layout_area_europ);

        /** 南美 */
        tvAreaSouthAmerica = (TextView) findViewById(R.id.tv_area_south_america);
        imgAreaSouthAmerica = (ImageView) findViewById(R.id.img_area_south_america);
        layoutAreaSouthAmerica = (RelativeLayout) findViewById(R.id.layout_area_south_america);

        /** 北美 */
        tvAreaNorthAmerica = (TextView) findViewById(R.id.tv_area_north_america);
        imgAreaNorthAmerica = (ImageView) findViewById(R.id.img_area_north_america);
        layoutAreaNorthAmerica = (RelativeLayout) findViewById(R.id.layout_area_north_america);

        /** 大洋洲 */
        tvAreaOceania = (TextView) findViewById(R.id.tv_area_oceania);
        imgAreaOceania = (ImageView) findViewById(R.id.img_area_oceania);
        layoutAreaOceania = (RelativeLayout) findViewById(R.id.layout_area_oceania);

        /** 东南亚 */
        tvAreaSoutheastAsia.setOnClickListener(this);
        // Label and row share this activity as listener, so a tap on either selects the region;
        // onClick maps both ids to the same select method.
        layoutAreaSoutheastAsia.setOnClickListener(this);


        /** 中国区*/
        tvAreaChina.setOnClickListener(this);
        layoutAreaChina.setOnClickListener(this);


        /** 亚洲 */
        tvAreaAsia.setOnClickListener(this);
        layoutAreaAsia.setOnClickListener(this);

        /** 非洲 */
        tvAreaAfrica.setOnClickListener(this);
        layoutAreaAfrica.setOnClickListener(this);


        /** 欧洲 */
        tvAreaEurop.setOnClickListener(this);
        layoutAreaEurop.setOnClickListener(this);


        tvAreaSouthAmerica.setOnClickListener(this);
        layoutAreaSouthAmerica.setOnClickListener(this);

        tvAreaNorthAmerica.setOnClickListener(this);
        layoutAreaNorthAmerica.setOnClickListener(this);

        tvAreaOceania.setOnClickListener(this);
        layoutAreaOceania.setOnClickListener(this);

        // Copies the reference held in AppConstants at creation time, so a later reassignment of
        // that static field is not seen here.
        currUser = AppConstants.currUser;

        setBarTitle(getString(R.string.area_title_txt));
        registerBack();
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        edit = sp.edit();
        saveAreaType = sp.getInt("saveAreaType", -1);// 保存用户选择的大洲,默认选中中国
        // Read before the initial selection, which selectChina bases on it. The "0" fallback is
        // neither empty nor one of the matched names, so it yields code 0.
        province = sp.getString("province", "0");
        // Maps the saved code to a row. 0 and 100 both land on China, and any other unmatched
        // value, including -1 for nothing saved, also falls to China. Example: saved 5 gives
        // selectSouthAmerica and choosedArea 5; saved -1 gives selectChina, where the province
        // check yields 0 or 100.
        if (saveAreaType == 0 || saveAreaType == 100) {
            selectChina();
        } else if (saveAreaType == 1) {
            selectSoutheastAsia();
        } else if (saveAreaType == 2) {
            selectAsia();
        } else if (saveAreaType == 3) {
            selectAfrica();
        } else if (saveAreaType == 4) {
            selectEurope();
        } else if (saveAreaType == 5) {
            selectSouthAmerica();
        } else if (saveAreaType == 6) {
            selectNorthAmerica();
        } else if (saveAreaType == 7) {
            selectOceania();
        } else {
            selectChina();
        }
        // The bar's right button becomes the switch-area button; its click listener is built with
        // this activity, which it can query through the static getters below.
        btnOk = getRightBtn();
        btnOk.setVisibility(View.VISIBLE);
        btnOk.setText(R.string.area_txt_switch_area);

        btnOk.setOnClickListener(new AreaBackClickListener(this));

        // Missing token falls back to "".
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");

        // Empty means no stored id and leaves userId null; a non-empty value that is not a decimal
        // long would make Long.parseLong throw NumberFormatException and end onCreate there.
        if (!"".equals(userIdStr)){
            userId = Long.parseLong(userIdStr);
        }
        // Nothing earlier in onCreate depends on this flag; it is consumed later by
        // showChangeAreaDialog.
        isNeedQuit = getIntent().getBooleanExtra("isNeedQuit", false);
    }

    @Override
    public void onClick(View v) {
        // Checks the id against each region's label and layout ids in turn; an id matching none of
        // them does nothing. The China branch goes through selectChina, so tapping China
        // re-applies the saved-type and province rule instead of always setting 0.
        int i = v.getId();
        if (i == R.id.tv_area_southeast_asia || i == R.id.layout_area_southeast_asia) {
            selectSoutheastAsia();

        } else if (i == R.id.tv_area_china || i == R.id.layout_area_china) {
            selectChina();

        } else if (i == R.id.tv_area_asia || i == R.id.layout_area_asia) {
            selectAsia();

        } else if (i == R.id.tv_area_africa || i == R.id.layout_area_africa) {
            selectAfrica();

        } else if (i == R.id.tv_area_europ || i == R.id.layout_area_europ) {
            selectEurope();

        } else if (i == R.id.tv_area_south_america || i == R.id.layout_area_south_america) {
            selectSouthAmerica();

        } else if (i == R.id.tv_area_north_america || i == R.id.layout_area_north_america) {
            selectNorthAmerica();

        } else if (i == R.id.tv_area_oceania || i == R.id.layout_area_oceania) {
            selectOceania();

        }
    }

    /**
     * Each select method sets its code, then rewrites all eight rows: highlight color and a
     * visible check for its own row, the default color and INVISIBLE (space kept) for the other
     * seven. Because every row is reset, calls may come in any order and the last one decides what
     * is shown.
     */
    public final void selectAfrica() {
        choosedArea = 3;
        tvAreaSoutheastAsia.setTextColor(Color.parseColor("#212121"));
        imgAreaSoutheastAsia.setVisibility(View.INVISIBLE);

        tvAreaChina.setTextColor(Color.parseColor("#212121"));
        imgAreaChina.setVisibility(View.INVISIBLE);

        tvAreaAsia.setTextColor(Color.parseColor("#212121"));
        imgAreaAsia.setVisibility(View.INVISIBLE);

        tvAreaAfrica.setTextColor(Color.parseColor("#EC921A"));
        imgAreaAfrica.setVisibility(View.VISIBLE);

        tvAreaEurop.setTextColor(Color.parseColor("#212121"));
        imgAreaEurop.setVisibility(View.INVISIBLE);

        tvAreaSouthAmerica.setTextColor(Color.parseColor("#212121"));
        imgAreaSouthAmerica.setVisibility(View.INVISIBLE);

        tvAreaNorthAmerica.setTextColor(Color.parseColor("#212121"));
        imgAreaNorthAmerica.setVisibility(View.INVISIBLE);

        tvAreaOceania.setTextColor(Color.parseColor("#212121"));
        imgAreaOceania.setVisibility(View.INVISIBLE);
    }

    /**
     * Asia row, code 2, with the same full reset of the other seven rows.
     */
    public final void selectAsia() {
        choosedArea = 2;
        tvAreaSoutheastAsia.setTextColor(Color.parseColor("#212121"));
        imgAreaSoutheastAsia.setVisibility(View.INVISIBLE);

        tvAreaChina.setTextColor(Color.parseColor("#212121"));
        imgAreaChina.setVisibility(View.INVISIBLE);

        tvAreaAsia.setTextColor(Color.parseColor("#EC921A"));
        imgAreaAsia.setVisibility(View.VISIBLE);

        tvAreaAfrica.setTextColor(Color.parseColor("#212121"));
        imgAreaAfrica.setVisibility(View.INVISIBLE);

        tvAreaEurop.setTextColor(Color.parseColor("#212121"));
        imgAreaEurop.setVisibility(View.INVISIBLE);

        tvAreaSouthAmerica.setTextColor(Color.parseColor("#212121"));
        imgAreaSouthAmerica.setVisibility(View.INVISIBLE);

        tvAreaNorthAmerica.setTextColor(Color.parseColor("#212121"));
        imgAreaNorthAmerica.setVisibility(View.INVISIBLE);

        tvAreaOceania.setTextColor(Color.parseColor("#212121"));
        imgAreaOceania.setVisibility(View.INVISIBLE);
    }

    /**
     * The code depends on saveAreaType first and on province only when that is neither 0 nor 100.
     * Example: saved 100 gives 100 whatever the province; saved 4 with province "0" matches none
     * of the three names and gives 0; saved 4 with one of the three names gives 100.
     */
    public final void selectChina() {
        if (saveAreaType == 0){
            choosedArea = 0;
        } else if (saveAreaType == 100){
            choosedArea = 100;
        } else {
            // 如果用户资料未填写省份，则默认国内区
            if (province == null || "".equals(province) || (!(province.equals("\u53f0\u6e7e\u7701")
                    || province.equals("\u9999\u6e2f\u7279\u522b\u884c\u653f\u533a")
                    || province.equals("\u6fb3\u95e8\u7279\u522b\u884c\u653f\u533a")))){
                // Null, empty or any province other than the three listed names gives code 0.
                choosedArea = 0;
            } else {
                // Reached only when province equals one of the three listed names.
                choosedArea = 100;
            }
        }

        // Row styling is the same whether the code ended as 0 or 100; only choosedArea tells them
        // apart.
        tvAreaSoutheastAsia.setTextColor(Color.parseColor("#212121"));
        imgAreaSoutheastAsia.setVisibility(View.INVISIBLE);

        tvAreaChina.setTextColor(Color.parseColor("#EC921A"));
        imgAreaChina.setVisibility(View.VISIBLE);

        tvAreaAsia.setTextColor(Color.parseColor("#212121"));
        imgAreaAsia.setVisibility(View.INVISIBLE);

        tvAreaAfrica.setTextColor(Color.parseColor("#212121"));
        imgAreaAfrica.setVisibility(View.INVISIBLE);

        tvAreaEurop.setTextColor(Color.parseColor("#212121"));
        imgAreaEurop.setVisibility(View.INVISIBLE);

        tvAreaSouthAmerica.setTextColor(Color.parseColor("#212121"));
        imgAreaSouthAmerica.setVisibility(View.INVISIBLE);

        tvAreaNorthAmerica.setTextColor(Color.parseColor("#212121"));
        imgAreaNorthAmerica.setVisibility(View.INVISIBLE);

        tvAreaOceania.setTextColor(Color.parseColor("#212121"));
        imgAreaOceania.setVisibility(View.INVISIBLE);
    }

    /**
     * Southeast Asia row, code 1; like the others, it clears every other row before this one stays
     * highlighted.
     */
    public final void selectSoutheastAsia() {
        choosedArea = 1;

        tvAreaSoutheastAsia.setTextColor(Color.parseColor("#EC921A"));
        imgAreaSoutheastAsia.setVisibility(View.VISIBLE);

        tvAreaChina.setTextColor(Color.parseColor("#212121"));
        imgAreaChina.setVisibility(View.INVISIBLE);

        tvAreaAsia.setTextColor(Color.parseColor("#212121"));
        imgAreaAsia.setVisibility(View.INVISIBLE);

        tvAreaAfrica.setTextColor(Color.parseColor("#212121"));
        imgAreaAfrica.setVisibility(View.INVISIBLE);

        tvAreaEurop.setTextColor(Color.parseColor("#212121"));
        imgAreaEurop.setVisibility(View.INVISIBLE);

        tvAreaSouthAmerica.setTextColor(Color.parseColor("#212121"));
        imgAreaSouthAmerica.setVisibility(View.INVISIBLE);

        tvAreaNorthAmerica.setTextColor(Color.parseColor("#212121"));
        imgAreaNorthAmerica.setVisibility(View.INVISIBLE);

        tvAreaOceania.setTextColor(Color.parseColor("#212121"));
        imgAreaOceania.setVisibility(View.INVISIBLE);
    }

    /**
     * Europe row, code 4, highlighted with all other rows reset.
     */
    public final void selectEurope() {
        choosedArea = 4;
        tvAreaSoutheastAsia.setTextColor(Color.parseColor("#212121"));
        imgAreaSoutheastAsia.setVisibility(View.INVISIBLE);

        tvAreaChina.setTextColor(Color.parseColor("#212121"));
        imgAreaChina.setVisibility(View.INVISIBLE);

        tvAreaAsia.setTextColor(Color.parseColor("#212121"));
        imgAreaAsia.setVisibility(View.INVISIBLE);

        tvAreaAfrica.setTextColor(Color.parseColor("#212121"));
        imgAreaAfrica.setVisibility(View.INVISIBLE);

        tvAreaEurop.setTextColor(Color.parseColor("#EC921A"));
        imgAreaEurop.setVisibility(View.VISIBLE);

        tvAreaSouthAmerica.setTextColor(Color.parseColor("#212121"));
        imgAreaSouthAmerica.setVisibility(View.INVISIBLE);

        tvAreaNorthAmerica.setTextColor(Color.parseColor("#212121"));
        imgAreaNorthAmerica.setVisibility(View.INVISIBLE);

        tvAreaOceania.setTextColor(Color.parseColor("#212121"));
        imgAreaOceania.setVisibility(View.INVISIBLE);
    }

    /**
     * South America row, code 5, highlighted with all other rows reset.
     */
    public final void selectSouthAmerica() {
        choosedArea = 5;
        tvAreaSoutheastAsia.setTextColor(Color.parseColor("#212121"));
        imgAreaSoutheastAsia.setVisibility(View.INVISIBLE);

        tvAreaChina.setTextColor(Color.parseColor("#212121"));
        imgAreaChina.setVisibility(View.INVISIBLE);

        tvAreaAsia.setTextColor(Color.parseColor("#212121"));
        imgAreaAsia.setVisibility(View.INVISIBLE);

        tvAreaAfrica.setTextColor(Color.parseColor("#212121"));
        imgAreaAfrica.setVisibility(View.INVISIBLE);

        tvAreaEurop.setTextColor(Color.parseColor("#212121"));
        imgAreaEurop.setVisibility(View.INVISIBLE);

        tvAreaSouthAmerica.setTextColor(Color.parseColor("#EC921A"));
        imgAreaSouthAmerica.setVisibility(View.VISIBLE);

        tvAreaNorthAmerica.setTextColor(Color.parseColor("#212121"));
        imgAreaNorthAmerica.setVisibility(View.INVISIBLE);

        tvAreaOceania.setTextColor(Color.parseColor("#212121"));
        imgAreaOceania.setVisibility(View.INVISIBLE);
    }

    /**
     * North America row, code 6, highlighted with all other rows reset.
     */
    public final void selectNorthAmerica() {
        choosedArea = 6;
        tvAreaSoutheastAsia.setTextColor(Color.parseColor("#212121"));
        imgAreaSoutheastAsia.setVisibility(View.INVISIBLE);

        tvAreaChina.setTextColor(Color.parseColor("#212121"));
        imgAreaChina.setVisibility(View.INVISIBLE);

        tvAreaAsia.setTextColor(Color.parseColor("#212121"));
        imgAreaAsia.setVisibility(View.INVISIBLE);

        tvAreaAfrica.setTextColor(Color.parseColor("#212121"));
        imgAreaAfrica.setVisibility(View.INVISIBLE);

        tvAreaEurop.setTextColor(Color.parseColor("#212121"));
        imgAreaEurop.setVisibility(View.INVISIBLE);

        tvAreaSouthAmerica.setTextColor(Color.parseColor("#212121"));
        imgAreaSouthAmerica.setVisibility(View.INVISIBLE);

        tvAreaNorthAmerica.setTextColor(Color.parseColor("#EC921A"));
        imgAreaNorthAmerica.setVisibility(View.VISIBLE);

        tvAreaOceania.setTextColor(Color.parseColor("#212121"));
        imgAreaOceania.setVisibility(View.INVISIBLE);
    }

    /**
     * Oceania row, code 7, highlighted with all other rows reset.
     */
    public final void selectOceania() {
        choosedArea = 7;
        tvAreaSoutheastAsia.setTextColor(Color.parseColor("#212121"));
        imgAreaSoutheastAsia.setVisibility(View.INVISIBLE);

        tvAreaChina.setTextColor(Color.parseColor("#212121"));
        imgAreaChina.setVisibility(View.INVISIBLE);

        tvAreaAsia.setTextColor(Color.parseColor("#212121"));
        imgAreaAsia.setVisibility(View.INVISIBLE);

        tvAreaAfrica.setTextColor(Color.parseColor("#212121"));
        imgAreaAfrica.setVisibility(View.INVISIBLE);

        tvAreaEurop.setTextColor(Color.parseColor("#212121"));
        imgAreaEurop.setVisibility(View.INVISIBLE);

        tvAreaSouthAmerica.setTextColor(Color.parseColor("#212121"));
        imgAreaSouthAmerica.setVisibility(View.INVISIBLE);

        tvAreaNorthAmerica.setTextColor(Color.parseColor("#212121"));
        imgAreaNorthAmerica.setVisibility(View.INVISIBLE);

        tvAreaOceania.setTextColor(Color.parseColor("#EC921A"));
        imgAreaOceania.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels an open change-area dialog so its window is not left attached to the destroyed
     * activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mSetDialog != null) {
            mSetDialog.cancel();
        }
    }

    /**
     * Static and taking the activity as argument, so code outside the class can show it; the
     * message text is chosen by the activity's isNeedQuit flag.
     */
    public static void showChangeAreaDialog(AreaActivity activity) {
        String dialogMsg = "";
        if (activity.isNeedQuit){
            dialogMsg = activity.getString(R.string.device_set_area_change_need_logout);
        } else {
            dialogMsg = activity.getString(R.string.device_set_area_change_need_change);
        }
        // Any previous dialog is dismissed and cleared first, so repeated calls leave one dialog
        // showing and mSetDialog always points at the latest one.
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        // The dialog listener is built with the activity; storing the dialog in mSetDialog is what
        // lets onDestroy cancel it.
        activity.mSetDialog = new DeviceOptionDialog(3, dialogMsg,
                activity, R.style.DialogTheme, new AreaDialogListener(activity));
        activity.mSetDialog.show();
    }

    /**
     * Current change-area dialog, null until first shown and replaced on every
     * showChangeAreaDialog call.
     */
    private DeviceOptionDialog mSetDialog;

    /**
     * Static accessors: each takes the activity and returns one private field as it stands at call
     * time, e.g. getChoosedArea returns the code set by the most recent select call.
     */
    public static User getCurrUser(AreaActivity activity) {
        return activity.currUser;
    }

    public static DeviceOptionDialog getMSetDialog(AreaActivity activity) {
        return activity.mSetDialog;
    }

    /**
     * Returns the single editor created in onCreate, so every caller writes into the same pending
     * edit.
     */
    public static SharedPreferences.Editor getEdit(AreaActivity activity) {
        return activity.edit;
    }

    /**
     * Returns the code as loaded in onCreate; selections made on this screen do not change it.
     */
    public static int getSaveAreaType(AreaActivity activity) {
        return activity.saveAreaType;
    }

    public static Handler getMHandler(AreaActivity activity) {
        return activity.mHandler;
    }

    /**
     * Assigned by a field initializer, so it exists from construction, before onCreate, and is not
     * reassigned in this class.
     */
    private Handler mHandler = new LogoutHandler(this);

    public static int getChoosedArea(AreaActivity activity) {
        return activity.choosedArea;
    }

    public static boolean isNeedQuit(AreaActivity activity) {
        return activity.isNeedQuit;
    }

    public static String getToken(AreaActivity activity) {
        return activity.token;
    }

    /**
     * Forwards to onClick, so any view passed here goes through the same id matching.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }
}
