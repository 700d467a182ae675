/*
 * Lets the user choose between two modes, shown as the dot and latch radio buttons, for one switch
 * code of a Wi-Fi device, and sends that choice to the server. onCreate takes deviceId, the switch
 * code and the current mode from the intent and checks the matching button. Tapping a row sets
 * mode to "1" or "2", and the right title button passes the mode, parsed to an int, to
 * ApiRequests.setModelWifi. Anything thrown while sending is turned into a message on mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class WifiModeSelectActivity extends BaseActivity
{
    public static final int DEFAULT_VALUE = 0;
    SharedPreferences.Editor editor;
    ImageButton titleBtnBack;
    TextView titleTvText;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    private String token;
    private Long userId;
    private SharedPreferences sp;
    /**
     * String code of the selected mode, "1" for the dot button and "2" for the latch button; the
     * intent value replaces this default.
     */
    private String mode = "1";

    RadioButton radioDot;
    LinearLayout llDot;
    RadioButton radioLatch;
    LinearLayout llOff;

    private Long deviceId;
    private String deviceType;
    private String code_switch;

    private Gson mGson;
    private DeviceOptionDialog mSetDialog;
    private Map<String, String> mapKeyCode;
    private Map<String, Integer> mapKeyStatus;


    public Handler mHandler = new WifiModeSelectHandler(this);

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsm_mode_time);
        this.titleBtnBack = (ImageButton) this.findViewById(R.id.title_btn_back);
        this.titleTvText = (TextView) this.findViewById(R.id.title_tv_text);
        this.titleImgbtnRight = (ImageButton) this.findViewById(R.id.title_imgbtn_right);
        this.titleBtnRight = (Button) this.findViewById(R.id.title_btn_right);

        this.radioDot = (RadioButton) this.findViewById(R.id.radio_dot);
        this.llDot = (LinearLayout) this.findViewById(R.id.ll_dot);
        this.radioLatch = (RadioButton) this.findViewById(R.id.radio_latch);
        this.llOff = (LinearLayout) this.findViewById(R.id.ll_off);

        deviceId = this.getIntent().getLongExtra("deviceId", 0);
        deviceType = this.getIntent().getStringExtra("deviceType");
        code_switch = this.getIntent().getStringExtra("code");
        // Overwrites the default with the intent extra, which is null when the extra is absent;
        // null or any value other than "1" checks the latch button.
        mode = this.getIntent().getStringExtra("mode");

        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userId_str = sp.getString("userId", "");
        if (!"".equals(userId_str)) {
            userId = Long.parseLong(userId_str);
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        mapKeyCode = new HashMap<>();
        mapKeyStatus = new HashMap<>();

        titleBtnRight.setText(getResources().getString(R.string.dialog_ok));
        titleBtnRight.setVisibility(View.VISIBLE);
        setBarTitle(getResources().getString(R.string.gsm_set_mode));
        // Both buttons are always set together, so exactly one of them shows as checked.
        if ("1".equals(mode)) {
            radioDot.setChecked(true);
            radioLatch.setChecked(false);
        }
        else {
            radioDot.setChecked(false);
            radioLatch.setChecked(true);
        }
        // Only the two rows and the OK button get the dispatcher; onViewClicked also matches the
        // radio button ids.
        int[] activity_ids = { R.id.ll_dot, R.id.ll_off, R.id.title_btn_right};
        for (int activity_id : activity_ids) {
            findViewById(activity_id).setOnClickListener(new ActivityClickDispatcher(this, 14));
        }
    }

    public void onViewClicked (View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_dot || viewId == R.id.radio_dot) {
            radioDot.setChecked(true);
            radioLatch.setChecked(false);
            mode = "1";
        }
        else if (viewId == R.id.ll_off || viewId == R.id.radio_latch) {
            radioDot.setChecked(false);
            radioLatch.setChecked(true);
            mode = "2";
        }
        else if (viewId == R.id.title_btn_right) {
            // If mode is null or not a number, parseInt throws NumberFormatException. That
            // exception, and anything thrown by the request, is caught and its message sent to
            // mHandler with 3 as the last argument.
            try {
                ApiRequests.setModelWifi(this, token, userId, deviceId, code_switch, Integer.parseInt(mode), mHandler, TAG);
            }
            catch (Exception e) {
                CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
            }
        }
    }

    /**
     * Called by the view binding for title_btn_right; handled in onViewClicked(View).
     */
    public void onViewClicked() {
        // Passes the OK button so the call takes the send branch.
        onViewClicked(titleBtnRight);
    }
}
