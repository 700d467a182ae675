/*
 * Lists the relay time of each switch key of the current device and opens the per-switch editor
 * for a chosen row. onCreate reads the user id and token, takes the device from
 * AppConstants.currDeviceInfo, and parses the "deviceKeys" extra into PropertyVo entries. Each
 * entry whose key is Switch_1 to Switch_8 stores its relayTime string in relayTimeMap under that
 * key and writes it into the matching row, making rows 2 to 8 visible as they occur. onViewClicked
 * maps a view to a switch code and launches WifiRfSelectRelayTimeActivity with that code and its
 * stored time.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.constants.AppConstants;

public class WifiRfSetRelayTimeActivity extends BaseActivity {

    private TextView tvSetRelay1;
    private TextView tvSetRelay2;
    private RelativeLayout layoutRelay2;
    private TextView tvSetRelay3;
    private RelativeLayout layoutRelay3;
    private TextView tvSetRelay4;
    private RelativeLayout layoutRelay4;
    private TextView tvSetRelay5;
    private RelativeLayout layoutRelay5;
    private TextView tvSetRelay6;
    private RelativeLayout layoutRelay6;
    private TextView tvSetRelay7;
    private RelativeLayout layoutRelay7;
    private TextView tvSetRelay8;
    private RelativeLayout layoutRelay8;
    private String deviceType;
    private Gson mGson;
    private Long userId;
    private String token;
    private DeviceInfo deviceInfo;
    private List<PropertyVo> keyList;
    /**
     * Keyed by switch code such as "Switch_3" and filled only in onCreate; onViewClicked reads it
     * when launching the editor, so a switch missing from deviceKeys has no entry here.
     */
    private Map<String,String> relayTimeMap;
    private SharedPreferences sp;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_rf_set_relay_time);
        tvSetRelay1 = (TextView) findViewById(R.id.tv_set_relay1);
        tvSetRelay2 = (TextView) findViewById(R.id.tv_set_relay2);
        layoutRelay2 = (RelativeLayout) findViewById(R.id.layout_relay2);
        tvSetRelay3 = (TextView) findViewById(R.id.tv_set_relay3);
        layoutRelay3 = (RelativeLayout) findViewById(R.id.layout_relay3);
        tvSetRelay4 = (TextView) findViewById(R.id.tv_set_relay4);
        layoutRelay4 = (RelativeLayout) findViewById(R.id.layout_relay4);
        tvSetRelay5 = (TextView) findViewById(R.id.tv_set_relay5);
        layoutRelay5 = (RelativeLayout) findViewById(R.id.layout_relay5);
        tvSetRelay6 = (TextView) findViewById(R.id.tv_set_relay6);
        layoutRelay6 = (RelativeLayout) findViewById(R.id.layout_relay6);
        tvSetRelay7 = (TextView) findViewById(R.id.tv_set_relay7);
        layoutRelay7 = (RelativeLayout) findViewById(R.id.layout_relay7);
        tvSetRelay8 = (TextView) findViewById(R.id.tv_set_relay8);
        layoutRelay8 = (RelativeLayout) findViewById(R.id.layout_relay8);
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        // userId stays null when no id is stored; token falls back to "".
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // The device comes from shared state, not from the intent; onViewClicked calls getId on
        // it, so it has to be set before this screen opens.
        deviceInfo = AppConstants.currDeviceInfo;
        deviceType = getIntent().getExtras().getString("deviceType");
        String keyValue = getIntent().getExtras().getString("deviceKeys");
        relayTimeMap = new HashMap<>();
        // The type from RfSetRelayTimeTypeToken tells Gson what to build from the JSON text,
        // giving the list that the loop below walks.
        keyList = mGson.fromJson(keyValue, new RfSetRelayTimeTypeToken(WifiRfSetRelayTimeActivity.this).getType());
        registerBack();
        setBarTitle(getString(R.string.gsm_set_close_elect));
        // Example: entries {Switch_1,"5"} and {Switch_3,"2"} give relayTimeMap {Switch_1=5,
        // Switch_3=2}. Row 1 then shows 5, row 3 becomes visible showing 2, and rows 2 and 4 to 8
        // keep their layout visibility. Keys outside Switch_1 to Switch_8 are ignored, and a
        // repeated key overwrites both the map value and the row text.
        for (int i = 0; i < keyList.size(); i++) {
            // Unlike rows 2 to 8, row 1 is never made visible here, so its visibility comes from
            // the layout alone.
            if(TextUtils.equals(keyList.get(i).key,"Switch_1")){
                relayTimeMap.put("Switch_1",keyList.get(i).relayTime);
                setRelayTimeText(tvSetRelay1, keyList.get(i).relayTime);
            }
            if(TextUtils.equals(keyList.get(i).key,"Switch_2")){
                layoutRelay2.setVisibility(View.VISIBLE);
                relayTimeMap.put("Switch_2",keyList.get(i).relayTime);
                setRelayTimeText(tvSetRelay2, keyList.get(i).relayTime);
            }
            if(TextUtils.equals(keyList.get(i).key,"Switch_3")){
                layoutRelay3.setVisibility(View.VISIBLE);
                relayTimeMap.put("Switch_3",keyList.get(i).relayTime);
                setRelayTimeText(tvSetRelay3, keyList.get(i).relayTime);
            }
            if(TextUtils.equals(keyList.get(i).key,"Switch_4")){
                layoutRelay4.setVisibility(View.VISIBLE);
                relayTimeMap.put("Switch_4",keyList.get(i).relayTime);
                setRelayTimeText(tvSetRelay4, keyList.get(i).relayTime);
            }
            if(TextUtils.equals(keyList.get(i).key,"Switch_5")){
                layoutRelay5.setVisibility(View.VISIBLE);
                relayTimeMap.put("Switch_5",keyList.get(i).relayTime);
                setRelayTimeText(tvSetRelay5, keyList.get(i).relayTime);
            }
            if(TextUtils.equals(keyList.get(i).key,"Switch_6")){
                layoutRelay6.setVisibility(View.VISIBLE);
                relayTimeMap.put("Switch_6",keyList.get(i).relayTime);
                setRelayTimeText(tvSetRelay6, keyList.get(i).relayTime);
            }
            if(TextUtils.equals(keyList.get(i).key,"Switch_7")){
                layoutRelay7.setVisibility(View.VISIBLE);
                relayTimeMap.put("Switch_7",keyList.get(i).relayTime);
                setRelayTimeText(tvSetRelay7, keyList.get(i).relayTime);
            }
            if(TextUtils.equals(keyList.get(i).key,"Switch_8")){
                layoutRelay8.setVisibility(View.VISIBLE);
                relayTimeMap.put("Switch_8",keyList.get(i).relayTime);
                setRelayTimeText(tvSetRelay8, keyList.get(i).relayTime);
            }
        }
        // Holds three views per switch (label, value, whole row), 24 ids in all. Row 8's label id
        // is tv_key8 rather than tv_relay8, and onViewClicked checks that same id. Hidden rows get
        // listeners too.
        int viewIds[] = {R.id.tv_relay1,R.id.tv_set_relay1,R.id.layout_relay1,R.id.tv_relay2,R.id.tv_set_relay2
                ,R.id.layout_relay2,R.id.tv_relay3,R.id.tv_set_relay3,R.id.layout_relay3,R.id.tv_relay4,R.id.tv_set_relay4
                ,R.id.layout_relay4,R.id.tv_relay5,R.id.tv_set_relay5,R.id.layout_relay5,R.id.tv_relay6,R.id.tv_set_relay6
                ,R.id.layout_relay6,R.id.tv_relay7,R.id.tv_set_relay7,R.id.layout_relay7,R.id.tv_key8,R.id.tv_set_relay8
                ,R.id.layout_relay8
        };
        for(int viewId : viewIds){
            // Each view gets its own dispatcher instance, built with this activity and 25.
            findViewById(viewId).setOnClickListener(new ActivityClickDispatcher(this,25));
        }
    }

    /**
     * Does nothing when either argument is null, so an entry without a relayTime leaves the row's
     * text from the layout; concat("") yields a string equal to code.
     */
    public static void setRelayTimeText(TextView view,String code){
        if(view!=null&&code!=null){
            view.setText(code.concat(""));
        }
    }

    /**
     * The tapped id is checked against each row's three views in order. An id matching no row
     * keeps the initial "Switch_1", so such a click opens the editor for switch 1.
     */
    public void onViewClicked(View view) {
        String code="Switch_1";
        int viewId = view.getId();
        if(viewId == R.id.tv_relay1||viewId == R.id.tv_set_relay1||viewId == R.id.layout_relay1){
            code = "Switch_1";
        } else if(viewId == R.id.tv_relay2||viewId == R.id.tv_set_relay2||viewId == R.id.layout_relay2){
            code = "Switch_2";
        } else if(viewId == R.id.tv_relay3||viewId == R.id.tv_set_relay3||viewId == R.id.layout_relay3){
            code = "Switch_3";
        } else if(viewId == R.id.tv_relay4||viewId == R.id.tv_set_relay4||viewId == R.id.layout_relay4){
            code = "Switch_4";
        } else if(viewId == R.id.tv_relay5||viewId == R.id.tv_set_relay5||viewId == R.id.layout_relay5){
            code = "Switch_5";
        } else if(viewId == R.id.tv_relay6||viewId == R.id.tv_set_relay6||viewId == R.id.layout_relay6){
            code = "Switch_6";
        } else if(viewId == R.id.tv_relay7||viewId == R.id.tv_set_relay7||viewId == R.id.layout_relay7){
            code = "Switch_7";
        } else if(viewId == R.id.tv_key8||viewId == R.id.tv_set_relay8||viewId == R.id.layout_relay8){
            code = "Switch_8";
        }
        // The extra names match what WifiRfSelectRelayTimeActivity.onCreate reads: "deviceId" via
        // getLongExtra, "code", "deviceType", and "relayTime" via getIntExtra with a default of 1.
        Intent intent = new Intent(this,WifiRfSelectRelayTimeActivity.class);
        intent.putExtra("deviceId",deviceInfo.getId());
        intent.putExtra("code",code);
        intent.putExtra("deviceType",deviceType);
        // The stored string is turned into a number by BleProtocolHelper.parseInt. For a switch
        // absent from deviceKeys, the map lookup passes null to it.
        intent.putExtra("relayTime", protocol.BleProtocolHelper.parseInt(relayTimeMap.get(code)));
        startActivity(intent);


    }
}
