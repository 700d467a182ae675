/*
 * Lists up to eight switch keys of an RF device, each with its current mode, and opens a
 * mode-selection screen for the tapped key. onCreate reads the stored user id and token, takes the
 * device from the static AppConstants.currDeviceInfo, and parses the key list from the intent's
 * JSON extra. For each key it shows the row, records the mode string in mapKeyMode and relabels
 * the row through setModeText. onViewClicked turns the tapped view into a key code and starts
 * WifiModeSelectActivity with the device id, that code and the stored mode. The map is built once
 * in onCreate, so later taps pass the modes as they were when the screen was created.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.constants.AppConstants;
import protocol.BleProtocolHelper;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiRfModeSetActivity extends BaseActivity {

    /**
     * Row views: key 1 has only a value label, while keys 2 to 8 also have a container that is
     * made visible only when its key is in the list.
     */
    TextView tvSetKey1;
    TextView tvSetKey2;
    LinearLayout layoutKey2;
    TextView tvSetKey3;
    LinearLayout layoutKey3;
    TextView tvSetKey4;
    LinearLayout layoutKey4;
    TextView tvSetKey5;
    LinearLayout layoutKey5;
    TextView tvSetKey6;
    LinearLayout layoutKey6;
    TextView tvSetKey7;
    LinearLayout layoutKey7;
    TextView tvSetKey8;
    LinearLayout layoutKey8;

    private SharedPreferences sp;
    private String token;
    /**
     * Boxed Long: it stays null when no user id is stored, where a primitive would default to 0.
     */
    private Long userId;

    private Gson mGson;

    private String deviceType;
    /**
     * Copied from the static AppConstants.currDeviceInfo in onCreate. onViewClicked calls getId on
     * it, so it must be set before this screen starts.
     */
    private DeviceInfo deviceInfo;
    /**
     * Maps a key code to its raw mode string, such as "Switch_3" to that entry's mode. A key
     * missing from the list has no entry, and a lookup returns null.
     */
    private Map<String,String> mapKeyMode;
    public static final int DEFAULT_VALUE = 0;

    private List<PropertyVo> keyList;

    /**
     * Created during field initialisation with this activity, before onCreate runs.
     */
    private Handler mHandler = new WifiRfModeSetHandler(this);

    /**
     * Static accessor that returns the activity's preferences to code holding an activity
     * reference.
     */
    public static SharedPreferences getSp(WifiRfModeSetActivity activity) {
        return activity.sp;
    }

    /**
     * Replaces the label with a mode name: if getModeCode returns 1, the dot-mode string is used;
     * any other code gives the socket-mode string. A null view, or an empty or null mode, leaves
     * the text unchanged.
     */
    public final void setModeText(TextView textView, String modeStr) {

        if (textView != null && !TextUtils.isEmpty(modeStr)) {
            if (BleProtocolHelper.getModeCode(modeStr) == 1) {
                textView.setText(getString(R.string.txt_gsm_dot_mode));
            } else {
                textView.setText(getString(R.string.txt_gsm_socket_mode));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_rf_mode_set);
        tvSetKey1 = (TextView) findViewById(R.id.tv_set_key1);
        tvSetKey2 = (TextView) findViewById(R.id.tv_set_key2);
        layoutKey2 = (LinearLayout) findViewById(R.id.layout_key2);
        tvSetKey3 = (TextView) findViewById(R.id.tv_set_key3);
        layoutKey3 = (LinearLayout) findViewById(R.id.layout_key3);
        tvSetKey4 = (TextView) findViewById(R.id.tv_set_key4);
        layoutKey4 = (LinearLayout) findViewById(R.id.layout_key4);
        tvSetKey5 = (TextView) findViewById(R.id.tv_set_key5);
        layoutKey5 = (LinearLayout) findViewById(R.id.layout_key5);
        tvSetKey6 = (TextView) findViewById(R.id.tv_set_key6);
        layoutKey6 = (LinearLayout) findViewById(R.id.layout_key6);
        tvSetKey7 = (TextView) findViewById(R.id.tv_set_key7);
        layoutKey7 = (LinearLayout) findViewById(R.id.layout_key7);
        tvSetKey8 = (TextView) findViewById(R.id.tv_set_key8);
        layoutKey8 = (LinearLayout) findViewById(R.id.layout_key8);

        sp = getSharedPreferences("xhouseiot",
                Context.MODE_PRIVATE);
        // An empty stored id leaves userId null; a non-numeric one makes Long.parseLong throw
        // NumberFormatException.
        String strId = sp.getString("userId", "");
        token = sp.getString("token", "");

        if (!TextUtils.isEmpty(strId)) {
            userId = Long.parseLong(strId);
        }

        final GsonBuilder gsonBuilder = new GsonBuilder();
        // builder flags of the bundled Gson, set directly
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        // Read once here; a later change to the static field does not reach this screen.
        deviceInfo = AppConstants.currDeviceInfo;

        Bundle bundle = getIntent().getExtras();
        deviceType = bundle.getString("deviceType");
        String jsonString = bundle.getString("deviceKeys");

        // Created before the loop below fills it, so every key in the list gets an entry, even one
        // with a null mode.
        mapKeyMode = new HashMap<>();
        // The type token, built with this activity, gives Gson the generic List<PropertyVo> type
        // for parsing.
        keyList = mGson.fromJson(jsonString, new WifiRfPropertyListType(this).getType());

        registerBack();
        setBarTitle(getString(R.string.gsm_set_mode));

        // For a matching entry, the name is written first and then overwritten by the mode label
        // if the mode is non-empty. A row therefore shows its name only when its mode is empty.
        // When keys repeat, the later entry wins in both the label and mapKeyMode.
        for (int i = 0; i < keyList.size(); i++) {
            // Key 1's row visibility is never changed here, unlike keys 2 to 8.
            if (TextUtils.equals(keyList.get(i).key, "Switch_1")) {
                tvSetKey1.setText(keyList.get(i).name);
                mapKeyMode.put("Switch_1",keyList.get(i).mode);
                setModeText(tvSetKey1,keyList.get(i).mode);
            }
            if (TextUtils.equals(keyList.get(i).key, "Switch_2")) {
                tvSetKey2.setText(keyList.get(i).name);
                layoutKey2.setVisibility(View.VISIBLE);
                mapKeyMode.put("Switch_2",keyList.get(i).mode);
                setModeText(tvSetKey2,keyList.get(i).mode);
            }
            if (TextUtils.equals(keyList.get(i).key, "Switch_3")) {
                tvSetKey3.setText(keyList.get(i).name);
                layoutKey3.setVisibility(View.VISIBLE);
                mapKeyMode.put("Switch_3",keyList.get(i).mode);
                setModeText(tvSetKey3,keyList.get(i).mode);
            }
            if (TextUtils.equals(keyList.get(i).key, "Switch_4")) {
                tvSetKey4.setText(keyList.get(i).name);
                layoutKey4.setVisibility(View.VISIBLE);
                mapKeyMode.put("Switch_4",keyList.get(i).mode);
                setModeText(tvSetKey4,keyList.get(i).mode);
            }
            if (TextUtils.equals(keyList.get(i).key, "Switch_5")) {
                tvSetKey5.setText(keyList.get(i).name);
                layoutKey5.setVisibility(View.VISIBLE);
                mapKeyMode.put("Switch_5",keyList.get(i).mode);
                setModeText(tvSetKey5,keyList.get(i).mode);
            }
            if (TextUtils.equals(keyList.get(i).key, "Switch_6")) {
                tvSetKey6.setText(keyList.get(i).name);
                layoutKey6.setVisibility(View.VISIBLE);
                mapKeyMode.put("Switch_6",keyList.get(i).mode);
                setModeText(tvSetKey6,keyList.get(i).mode);
            }
            if (TextUtils.equals(keyList.get(i).key, "Switch_7")) {
                tvSetKey7.setText(keyList.get(i).name);
                layoutKey7.setVisibility(View.VISIBLE);
                mapKeyMode.put("Switch_7",keyList.get(i).mode);
                setModeText(tvSetKey7,keyList.get(i).mode);
            }
            if (TextUtils.equals(keyList.get(i).key, "Switch_8")) {
                tvSetKey8.setText(keyList.get(i).name);
                layoutKey8.setVisibility(View.VISIBLE);
                mapKeyMode.put("Switch_8",keyList.get(i).mode);
                setModeText(tvSetKey8,keyList.get(i).mode);
            }
        }

        // Four ids per row map to the same key in onViewClicked. Unlike the key-naming screen,
        // this list has no save button id.
        int[] clickIds = {R.id.tv_remote_key1, R.id.tv_set_key1, R.id.layout_set_key1, R.id.layout_key1,
                R.id.tv_remote_key2, R.id.tv_set_key2, R.id.layout_set_key2, R.id.layout_key2,
                R.id.tv_remote_key3, R.id.tv_set_key3, R.id.layout_set_key3, R.id.layout_key3,
                R.id.tv_remote_key4, R.id.tv_set_key4, R.id.layout_set_key4, R.id.layout_key4,
                R.id.tv_remote_key5, R.id.tv_set_key5, R.id.layout_set_key5, R.id.layout_key5,
                R.id.tv_remote_key6, R.id.tv_set_key6, R.id.layout_set_key6, R.id.layout_key6,
                R.id.tv_remote_key7, R.id.tv_set_key7, R.id.layout_set_key7, R.id.layout_key7,
                R.id.tv_remote_key8, R.id.tv_set_key8, R.id.layout_set_key8, R.id.layout_key8};
        for (int clickId : clickIds) {
            findViewById(clickId).setOnClickListener(v -> onViewClicked(v));
        }
    }

    /**
     * code stays empty only for an id outside the eight rows. Every id registered in onCreate maps
     * to one of Switch_1 to Switch_8.
     */
    public void onViewClicked(View view) {
        String code = "";
        int id = view.getId();
        if (id == R.id.tv_remote_key1 || id == R.id.tv_set_key1 || id == R.id.layout_set_key1
                || id == R.id.layout_key1) {
            code = "Switch_1";
        } else if (id == R.id.tv_remote_key2 || id == R.id.tv_set_key2 || id == R.id.layout_set_key2
                || id == R.id.layout_key2) {
            code = "Switch_2";
        } else if (id == R.id.tv_remote_key3 || id == R.id.tv_set_key3 || id == R.id.layout_set_key3
                || id == R.id.layout_key3) {
            code = "Switch_3";
        } else if (id == R.id.tv_remote_key4 || id == R.id.tv_set_key4 || id == R.id.layout_set_key4
                || id == R.id.layout_key4) {
            code = "Switch_4";
        } else if (id == R.id.tv_remote_key5 || id == R.id.tv_set_key5 || id == R.id.layout_set_key5
                || id == R.id.layout_key5) {
            code = "Switch_5";
        } else if (id == R.id.tv_remote_key6 || id == R.id.tv_set_key6 || id == R.id.layout_set_key6
                || id == R.id.layout_key6) {
            code = "Switch_6";
        } else if (id == R.id.tv_remote_key7 || id == R.id.tv_set_key7 || id == R.id.layout_set_key7
                || id == R.id.layout_key7) {
            code = "Switch_7";
        } else if (id == R.id.tv_remote_key8 || id == R.id.tv_set_key8 || id == R.id.layout_set_key8
                || id == R.id.layout_key8) {
            code = "Switch_8";
        }
        // Each tap starts a new screen. The mode extra is null when the tapped key had no list
        // entry, and this screen's labels are not refreshed afterwards.
        Intent intent = new Intent(this,WifiModeSelectActivity.class);
        intent.putExtra("deviceId",deviceInfo.getId());
        intent.putExtra("code",code);
        intent.putExtra("mode",mapKeyMode.get(code));
        startActivity(intent);
    }
}
