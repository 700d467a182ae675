/*
 * Lets the user pick an icon for each switch route of a one-, two- or three-way Wi-Fi light
 * switch, then saves the picks to the server. onCreate copies the Switch_1 to Switch_3 properties
 * of AppConstants.currWifiDevice into maps, shows their current icons and hides the route buttons
 * the device type lacks. currRoute, which the static setter can change, chooses which copy an icon
 * tap edits. A tap on one of six icon tiles writes that icon name into the copy and redraws the
 * border and route image. The title button sends all copies in one modifyWifiDeviceProperties
 * request, and its reply goes to mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import app.constants.AppConstants;

public class WifiLcpImgSelectActivity extends BaseActivity
{
    public static final int DEFAULT_VALUE = 0;
    private SharedPreferences.Editor editor;
    Button titleBtnRight;
    private String token;
    private Long userId;
    private SharedPreferences sp;

    /**
     * Whenever maps is non-empty, this must name a key that maps holds, because onViewClicked and
     * highlightRouteIcon dereference maps.get(currRoute) without a null check.
     */
    private String currRoute = "Switch_1";  // "Switch_2" "Switch_3"
    private WifiDevice mWifiDevice;

    RadioGroup rgSelectRoute;
    ImageView imgLight1;
    ImageView imgLight2;
    LinearLayout layoutRbLight2;
    ImageView imgLight3;
    LinearLayout layoutRbLight3;
    LinearLayout layoutLight1;
    LinearLayout layoutLight2;
    LinearLayout layoutLight3;
    LinearLayout layoutLight4;
    LinearLayout layoutLight5;
    LinearLayout layoutLight6;
    RadioButton rbLight1;
    RadioButton rbLight2;
    RadioButton rbLight3;

    /**
     * Read from the intent. Null or any value other than the three checked in onCreate leaves the
     * route buttons as the layout declares them.
     */
    private String deviceType;
    /**
     * Maps a property key to a copy of its property. Only the keys Switch_1, Switch_2 and Switch_3
     * are ever stored.
     */
    private HashMap<String, PropertyVo> maps;
    /**
     * Receives the result of the save request sent from onViewClicked.
     */
    private Handler mHandler = new WifiLcpImgSelectHandler(this);

    public static String getCurrRoute (WifiLcpImgSelectActivity activity) {
        return activity.currRoute;
    }

    public static SharedPreferences.Editor getEditor (WifiLcpImgSelectActivity activity) {
        return activity.editor;
    }

    public static HashMap<String, PropertyVo> getMaps (WifiLcpImgSelectActivity activity) {
        return activity.maps;
    }

    public static void setCurrRoute (WifiLcpImgSelectActivity activity, String currRoute) {
        activity.currRoute = currRoute;
    }

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_lcp_img_select);
        this.titleBtnRight = (Button) this.findViewById(R.id.title_btn_right);
        this.rgSelectRoute = (RadioGroup) this.findViewById(R.id.rg_select_route);
        this.imgLight1 = (ImageView) this.findViewById(R.id.img_light1);
        this.imgLight2 = (ImageView) this.findViewById(R.id.img_light2);
        this.layoutRbLight2 = (LinearLayout) this.findViewById(R.id.layout_rb_light2);
        this.imgLight3 = (ImageView) this.findViewById(R.id.img_light3);
        this.layoutRbLight3 = (LinearLayout) this.findViewById(R.id.layout_rb_light3);

        this.layoutLight1 = (LinearLayout) this.findViewById(R.id.layout_light1);
        this.layoutLight2 = (LinearLayout) this.findViewById(R.id.layout_light2);
        this.layoutLight3 = (LinearLayout) this.findViewById(R.id.layout_light3);
        this.layoutLight4 = (LinearLayout) this.findViewById(R.id.layout_light4);
        this.layoutLight5 = (LinearLayout) this.findViewById(R.id.layout_light5);
        this.layoutLight6 = (LinearLayout) this.findViewById(R.id.layout_light6);

        this.rbLight1 = (RadioButton) this.findViewById(R.id.rb_light1);
        this.rbLight2 = (RadioButton) this.findViewById(R.id.rb_light2);
        this.rbLight3 = (RadioButton) this.findViewById(R.id.rb_light3);

        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userId_str = sp.getString("userId", "");
        if (!"".equals(userId_str)) {
            userId = Long.parseLong(userId_str);
        }
        maps = new HashMap<>();

        this.deviceType = this.getIntent().getStringExtra("deviceType");

        // The shared device must already be set before this screen starts, because the next line
        // dereferences it.
        mWifiDevice = AppConstants.currWifiDevice;
        if (mWifiDevice.getAliDeviceVo() != null && mWifiDevice.getAliDeviceVo().getProperties() != null && mWifiDevice.getAliDeviceVo().getProperties().size() > 0) {
            for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                PropertyVo proVo = ActivityUtils.getAliDeviceProperty(mWifiDevice, i);
                // Only the three switch properties are kept. Any other property is left out of
                // maps and so is never part of the update request. A copy is kept, so the shared
                // device takes no icon before the server has saved it.
                if (TextUtils.equals(proVo.key, "Switch_1") || TextUtils.equals(proVo.key, "Switch_2") || TextUtils.equals(proVo.key, "Switch_3")) {
                    // The copy is made by serializing to JSON and parsing back, so nested objects
                    // are new too. A second property with the same key replaces the first copy.
                    maps.put(proVo.key, new Gson().fromJson(new Gson().toJson(proVo), PropertyVo.class));
                    // Shows the device's stored icon for that route before any edits.
                    setRouteImage(proVo.key, proVo.icon);
                }
            }
        }

        registerBack();
        setBarTitle(getString(R.string.wifilcp_set_txt_icon_select));//开关图标
        titleBtnRight.setVisibility(View.VISIBLE);

        // The literal on the left makes a null deviceType fall through every branch without
        // throwing. INVISIBLE rather than GONE keeps the hidden buttons' space, so the visible
        // ones do not shift.
        if ("WIFI_ONE_LCP".equals(deviceType)) {//WifiOne，一个开关信息
            layoutRbLight2.setVisibility(View.INVISIBLE);
            layoutRbLight3.setVisibility(View.INVISIBLE);
            rbLight2.setVisibility(View.INVISIBLE);
            rbLight3.setVisibility(View.INVISIBLE);
        }
        else if ("WIFI_TWO_LCP".equals(deviceType)) {
            layoutRbLight2.setVisibility(View.VISIBLE);
            layoutRbLight3.setVisibility(View.INVISIBLE);
            rbLight2.setVisibility(View.VISIBLE);
            rbLight3.setVisibility(View.INVISIBLE);
        }
        else if ("WIFI_THREE_LCP".equals(deviceType)) {
            layoutRbLight2.setVisibility(View.VISIBLE);
            layoutRbLight3.setVisibility(View.VISIBLE);
            rbLight2.setVisibility(View.VISIBLE);
            rbLight3.setVisibility(View.VISIBLE);
        }

        rgSelectRoute.setOnCheckedChangeListener(new WifiLcpImgSelectCheckListener(this));

        // Puts the border on Switch_1's current icon at start. This does nothing when no switch
        // property was found.
        highlightRouteIcon(currRoute);
        // Lists all 13 clickable views: the save button plus an image and a layout for each of the
        // six tiles. Each view gets its own dispatcher.
        int[] activity_ids = {R.id.title_btn_right, R.id.img_light_switch1, R.id.layout_light1, R.id.img_light_switch2, R.id.layout_light2, R.id.img_light_switch3, R.id.layout_light3, R.id.img_light_switch4, R.id.layout_light4, R.id.img_light_switch5, R.id.layout_light5, R.id.img_light_switch6, R.id.layout_light6};
        for (int activity_id : activity_ids) {
            findViewById(activity_id).setOnClickListener(new ActivityClickDispatcher(this, 13));
        }
    }

    /**
     * @param view
     * 0 title_btn_right
     *
     * 1 img_light_switch1
     * 2 layout_light1
     * 3 img_light_switch2
     * 4 layout_light2
     * 5 img_light_switch3
     * 6 layout_light3
     * 7 img_light_switch4
     * 8 layout_light4
     * 9 img_light_switch5
     * 10 layout_light5
     * 11 img_light_switch6
     * 12 layout_light6
     */
    public void onViewClicked (View view) {
        // With no switch properties there is nothing to edit or save, so even the save button does
        // nothing.
        if (maps == null || maps.size() <= 0) {
            return;
        }

        int viewId = view.getId();
        // Stays empty for the save button and for any unlisted view, which skips the edit at the
        // end of the method.
        String lightIcon = "";
        if (viewId == R.id.title_btn_right) {
            // HashMap gives no fixed order, so the properties go to the server in no set order.
            Collection<PropertyVo> propertyVoCollection = maps.values();
            List<PropertyVo> properties = new ArrayList<>(propertyVoCollection);
            if (properties.size() > 0) {
                // The shared device takes the icons in the handler, once the server has saved them.
                ApiRequests.modifyWifiDeviceProperties(this, token, userId, mWifiDevice.getAliDeviceVo().getId(), properties, mHandler, 0, 31, TAG);
            }
        }
        else if (viewId == R.id.img_light_switch1 || viewId == R.id.layout_light1) {
            lightIcon = "LIGHT_SWITCH_1";
        }
        else if (viewId == R.id.img_light_switch2 || viewId == R.id.layout_light2) {
            lightIcon = "LIGHT_SWITCH_2";
        }
        else if (viewId == R.id.img_light_switch3 || viewId == R.id.layout_light3) {
            lightIcon = "LIGHT_SWITCH_3";
        }
        else if (viewId == R.id.img_light_switch4 || viewId == R.id.layout_light4) {
            lightIcon = "LIGHT_SWITCH_4";
        }
        else if (viewId == R.id.img_light_switch5 || viewId == R.id.layout_light5) {
            lightIcon = "LIGHT_SWITCH_5";
        }
        else if (viewId == R.id.img_light_switch6 || viewId == R.id.layout_light6) {
            lightIcon = "LIGHT_SWITCH_6";
        }
        // Example: tapping layout_light4 while currRoute is Switch_2 sets the Switch_2 copy's icon
        // to LIGHT_SWITCH_4. It then moves the orange border to tile 4 and shows that icon in
        // imgLight2. Nothing reaches the server until the save button is tapped.
        if (!"".equals(lightIcon)) {
            maps.get(currRoute).icon = lightIcon;
            highlightRouteIcon(currRoute);
        }
    }

    /**
     * Clears all six tile backgrounds first so at most one border shows. An icon name outside
     * LIGHT_SWITCH_1 to 6 leaves no tile bordered, but the route image is still updated. tempRoute
     * must be a key in maps when maps is non-empty.
     */
    public final void highlightRouteIcon(String tempRoute){
        if (maps == null || maps.size() <= 0) {
            return;
        }
        String selectIcon = maps.get(tempRoute).icon;
        layoutLight1.setBackgroundResource(0);
        layoutLight2.setBackgroundResource(0);
        layoutLight3.setBackgroundResource(0);
        layoutLight4.setBackgroundResource(0);
        layoutLight5.setBackgroundResource(0);
        layoutLight6.setBackgroundResource(0);

        if ("LIGHT_SWITCH_1".equals(selectIcon)) {
            layoutLight1.setBackgroundResource(R.drawable.shape_orange_border);
        }
        else if ("LIGHT_SWITCH_2".equals(selectIcon)) {
            layoutLight2.setBackgroundResource(R.drawable.shape_orange_border);
        }
        else if ("LIGHT_SWITCH_3".equals(selectIcon)) {
            layoutLight3.setBackgroundResource(R.drawable.shape_orange_border);
        }
        else if ("LIGHT_SWITCH_4".equals(selectIcon)) {
            layoutLight4.setBackgroundResource(R.drawable.shape_orange_border);
        }
        else if ("LIGHT_SWITCH_5".equals(selectIcon)) {
            layoutLight5.setBackgroundResource(R.drawable.shape_orange_border);
        }
        else if ("LIGHT_SWITCH_6".equals(selectIcon)) {
            layoutLight6.setBackgroundResource(R.drawable.shape_orange_border);
        }

        //设置图标
        setRouteImage(tempRoute, selectIcon);
    }

    /**
     * Only Switch_1, Switch_2 and Switch_3 have an image view, so any other route is ignored.
     * CommonUtils.getLightSwitchIcon turns the icon name into the drawable id, with DEFAULT_VALUE
     * as its second argument.
     */
    public final void setRouteImage(String tempRoute, String selectIcon){
        if ("Switch_1".equals(tempRoute)) {
            int imageId = CommonUtils.getLightSwitchIcon(selectIcon, DEFAULT_VALUE);
            imgLight1.setImageResource(imageId);
        }
        else if ("Switch_2".equals(tempRoute)) {
            int imageId = CommonUtils.getLightSwitchIcon(selectIcon, DEFAULT_VALUE);
            imgLight2.setImageResource(imageId);
        }
        else if ("Switch_3".equals(tempRoute)) {
            int imageId = CommonUtils.getLightSwitchIcon(selectIcon, DEFAULT_VALUE);
            imgLight3.setImageResource(imageId);
        }
    }
}
