/*
 * Shows the editor for one switch's relay time. onCreate reads the device id, device type, switch
 * code and current relay time from the launching intent, and loads the saved token and user id. It
 * then builds a Gson instance and turns the title bar's right button into a confirm button. The
 * fields stay private; static accessors let objects that receive this activity read them and store
 * a new relay time. Every field onCreate fills starts out null except relayTime, so the accessors
 * return meaningful values only after onCreate has run.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class WifiRfSelectRelayTimeActivity extends BaseActivity {


    EditText edtRelayTime;
    ImageButton titleBtnBack;
    TextView titleTvText;
    Button titleBtnRight;
    ImageButton titleImgbtnRight;
    private Long deviceId;
    private String deviceType;
    private String code_switch;
    private DeviceOptionDialog mSetDialog;
    /**
     * The default of 1 is replaced in onCreate by the "relayTime" extra, which itself falls back
     * to 1 when absent; setRelayTime can overwrite it later.
     */
    private Integer relayTime = 1;
    private Gson mGson;
    private Long userId;
    private String token;
    private SharedPreferences sp;
    SharedPreferences.Editor editor;

    public static final int NO_RESULT = 0;

    /**
     * Built during field initialisation with this activity, so it exists before onCreate runs and
     * before any field it may read is filled.
     */
    public Handler mHandler = new SetResultHandler(WifiRfSelectRelayTimeActivity.this);

    // Accessors used by the handler and click listener classes
    public static String getCodeSwitch(WifiRfSelectRelayTimeActivity activity) {
        return activity.code_switch;
    }

    public static Long getDeviceId(WifiRfSelectRelayTimeActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(WifiRfSelectRelayTimeActivity activity) {
        return activity.deviceType;
    }

    public static EditText getEdtRelayTime(WifiRfSelectRelayTimeActivity activity) {
        return activity.edtRelayTime;
    }

    public static String getToken(WifiRfSelectRelayTimeActivity activity) {
        return activity.token;
    }

    public static Long getUserId(WifiRfSelectRelayTimeActivity activity) {
        return activity.userId;
    }

    public static void setRelayTime(WifiRfSelectRelayTimeActivity activity, Integer relayTime) {
        activity.relayTime = relayTime;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_rf_select_relay_time);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        edtRelayTime = (EditText) findViewById(R.id.edt_relay_time);

        // These keys must match what the launching screen puts; a missing deviceId becomes 0, and
        // missing deviceType or code stays null.
        deviceId = getIntent().getLongExtra("deviceId",0);
        deviceType = getIntent().getStringExtra("deviceType");
        code_switch = getIntent().getStringExtra("code");
        relayTime = getIntent().getIntExtra("relayTime",1);
        Log.e("relayTime",relayTime+"chuan");
        // userId remains null when no id is stored; a stored value that is not a decimal number
        // makes Long.parseLong throw NumberFormatException and onCreate fails.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!("").equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Gson writes null fields as JSON null, leaves characters such as < and = unescaped, skips
        // inner-class values, and writes maps with non-string keys as arrays of key/value pairs.
        GsonBuilder gsonBuilder=new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        titleBtnRight.setText(getResources().getString(R.string.dialog_ok));
        titleBtnRight.setVisibility(View.VISIBLE);
        setBarTitle(getResources().getString(R.string.gsm_set_close_elect));
        // The confirm action is bound in code rather than in the layout; onViewClicked reuses the
        // same listener type.
        titleBtnRight.setOnClickListener(new RelayTimeConfirmListener(this));
    }

    /**
     * Called by the view binding for title_btn_right; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // A fresh listener is created on every call and handed the title button, so the effect
        // matches a tap on that button.
        new RelayTimeConfirmListener(this).onClick(findViewById(R.id.title_btn_right));
    }
}
