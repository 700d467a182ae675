/*
 * Activity that shows network information for one device. onCreate reads the user id and token
 * from the xhouseiot preferences, resolves the device from AppConstants and the intent, then
 * starts a getNetInfo request and a pingApp request, both replying to the WifiInfoHandler it owns.
 * The ping counters are reset just before the ping request starts. The static accessors give
 * outside code the key views, preferences, handler and session values.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import util.DataDealUtils;
import app.constants.AppConstants;

public class WifInfoActivity extends BaseActivity {
    TextView tvSetKey1;
    TextView tvSetKey2;
    TextView tvSetKey3;
    TextView tvSetKey4;
    private TextView tvSetKey5;

    private long userId;

    private List<PropertyVo> keyList;
    private String alertName;
    private DeviceInfo deviceInfo;
    private Gson mGson;
    ImageButton titleBtnBack;
    TextView titleTvText;

    private DeviceOptionDialog mSetDialog;

    private String token;
    String deviceId;
    private String deviceType;
    private SharedPreferences sp;

    private boolean isClick = false;
    /**
     * Built at field initialization, before onCreate, with this activity; both requests in
     * onCreate pass it to receive their replies.
     */
    private Handler mHandler = new WifiInfoHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_info);
        tvSetKey1 = (TextView) findViewById(R.id.tv_set_key1);
        tvSetKey2 = (TextView) findViewById(R.id.tv_set_key2);
        tvSetKey3 = (TextView) findViewById(R.id.tv_set_key3);
        tvSetKey4 = (TextView) findViewById(R.id.tv_set_key4);
        tvSetKey5 = (TextView) findViewById(R.id.tv_set_key5);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);

        // An empty stored userId leaves userId at 0, and a non-numeric one makes Long.parseLong
        // throw NumberFormatException.
        String userid = sp.getString("userId","");
		token = sp.getString("token", "");
		
        if(!TextUtils.isEmpty(userid)){
        	this.userId = Long.parseLong(userid);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // This Gson keeps null fields, does not escape HTML characters, skips inner-class
        // serialization and allows complex map keys; mGson is not used elsewhere in this class.
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // Takes the reference held in AppConstants.currDeviceInfo at creation time.
        deviceInfo = AppConstants.currDeviceInfo;
        // Requires the launching intent to carry extras, because getExtras() returns null
        // otherwise; deviceId itself may be null.
        deviceId = getIntent().getExtras().getString("deviceId");
        StringBuilder builder = new StringBuilder();
        // The request carries the value DataDealUtils.deciphering derives from deviceId, not the
        // raw id.
        ApiRequests.getNetInfo(WifInfoActivity.this, mHandler, token, this.userId, DataDealUtils.deciphering(deviceId, "", builder), 0, 1, TAG);
        // testnum, allPingTime and lastTime start at 0, 0 and the current time right before
        // pingApp, so any elapsed time is measured from this point.
        this.testnum = 0;
        this.allPingTime = 0;
        this.lastTime = System.currentTimeMillis();
        ApiRequests.pingApp(26, 27, WifInfoActivity.this, mHandler, userId, token, TAG);
        registerBack();
        setBarTitle(getString(R.string.device_wifi_set_netinfo));
    }
    /**
     * Package-private ping counters, set here in onCreate and read by no other member of this
     * class.
     */
    int testnum;
    long allPingTime;
    long lastTime;

    public static TextView getTvSetKey1(WifInfoActivity activity) {
        return activity.tvSetKey1;
    }

    public static TextView getTvSetKey2(WifInfoActivity activity) {
        return activity.tvSetKey2;
    }

    public static TextView getTvSetKey3(WifInfoActivity activity) {
        return activity.tvSetKey3;
    }

    public static TextView getTvSetKey4(WifInfoActivity activity) {
        return activity.tvSetKey4;
    }

    public static TextView getTvSetKey5(WifInfoActivity activity) {
        return activity.tvSetKey5;
    }

    /**
     * isClick is never set to true inside this class; this only clears it.
     */
    public static void resetIsClick(WifInfoActivity activity) {
        activity.isClick = false;
    }

    public static SharedPreferences getSp(WifInfoActivity activity) {
        return activity.sp;
    }

    public static Handler getMHandler(WifInfoActivity activity) {
        return activity.mHandler;
    }

    public static long getUserId(WifInfoActivity activity) {
        return activity.userId;
    }

    public static String getToken(WifInfoActivity activity) {
        return activity.token;
    }
}
