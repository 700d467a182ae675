/*
 * Lets the user pick one of three SMS interval values (1, 3 or 5) for a LoRa host and send that
 * choice to the server. onCreate reads the login token and user id from shared preferences, reads
 * the device from the launching intent, and requests the device properties with mHandler as the
 * receiver. Clicks on the checkbox images or their rows set offLineDuration and redraw the
 * checkboxes. The right title button posts the value. Static accessors give outside code the
 * editor, Gson, handler and a setter for the duration.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public class LoraSmsFrequencyActivity extends BaseActivity {
    public static String TAG = "LoraSmsFrequencyActivity";

    /**
     * Holds the chosen interval value; 0 means nothing is chosen yet, which blocks saving. It can
     * be changed by a click or through setOffLineDuration.
     */
    private int offLineDuration = 0;
    private String enableAlarm = "0";
    private String token;
    private Long userId;
    private String code = "Switch_1";
    private Long deviceId;
    private String deviceType;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Gson mGson;

    Button titleBtnRight;
    ImageView imgMin5;
    RelativeLayout layoutMin5;
    ImageView imgMin10;
    RelativeLayout layoutMin10;
    ImageView imgMin20;
    RelativeLayout layoutMin20;
    /**
     * Built with this activity and passed to every ApiRequests call, so it receives both the
     * property query result and the save result.
     */
    private Handler mHandler = new LoraSmsFrequencyHandler(this);

    int remainSmsCount;

    public static SharedPreferences.Editor getEditor(LoraSmsFrequencyActivity activity) {
        return activity.editor;
    }

    public static Gson getGson(LoraSmsFrequencyActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(LoraSmsFrequencyActivity activity) {
        return activity.mHandler;
    }

    /**
     * Changes only the field and does not redraw, so a caller must also call updateCheckboxes for
     * the screen to match.
     */
    public static void setOffLineDuration(LoraSmsFrequencyActivity activity, int offLineDuration) {
        activity.offLineDuration = offLineDuration;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_sms_frequency);
        titleBtnRight = findViewById(R.id.title_btn_right);
        imgMin5 = findViewById(R.id.img_min5);
        layoutMin5 = findViewById(R.id.layout_min5);
        imgMin10 = findViewById(R.id.img_min10);
        layoutMin10 = findViewById(R.id.layout_min10);
        imgMin20 = findViewById(R.id.img_min20);
        layoutMin20 = findViewById(R.id.layout_min20);
        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // An empty or missing stored id leaves userId null, and null is then passed to both
        // requests.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(sp.getString("userId", ""));
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");
        // A missing deviceId extra gives 0, which is then sent as the device and host id.
        deviceId = intent.getLongExtra("deviceId", 0);
        ApiRequests.getDeviceProperties(this, mHandler, token, userId, deviceId, 0, 1, TAG);
        registerBack();
        setBarTitle(getString(R.string.lora_set_sms_frequency));
        titleBtnRight.setVisibility(View.VISIBLE);
        // Both the checkbox image and its row are registered, so a tap on either one reaches the
        // same branch in onFrequencyClick.
        int[] clickView = {R.id.title_btn_right, R.id.img_min5, R.id.layout_min5, R.id.img_min10, R.id.layout_min10, R.id.img_min20, R.id.layout_min20};
        for (int i : clickView) {
            findViewById(i).setOnClickListener(view -> onFrequencyClick(view));
        }
    }

    /**
     * Clears all three checkboxes first so that only one can stay checked. A value other than 1, 3
     * or 5, including 0, leaves all of them unchecked.
     */
    public void updateCheckboxes() {
        imgMin5.setImageResource(R.mipmap.checkbox_default);
        imgMin10.setImageResource(R.mipmap.checkbox_default);
        imgMin20.setImageResource(R.mipmap.checkbox_default);
        if (1 == offLineDuration) {
            imgMin5.setImageResource(R.mipmap.checkbox_check);
        } else if (3 == offLineDuration) {
            imgMin10.setImageResource(R.mipmap.checkbox_check);
        } else if (5 == offLineDuration) {
            imgMin20.setImageResource(R.mipmap.checkbox_check);
        }
    }

    private void onFrequencyClick(View view) {
        int id = view.getId();
        if (id == R.id.title_btn_right) {
            // Stops before building the request and shows an alert asking the user to pick a time.
            if (offLineDuration == 0) {
                showToastShort(getResources().getString(R.string.wifi_control_remains_txt_select_alert_time));
                return;
            }
            if (offLineDuration == 0) {
                showToastShort(getResources().getString(R.string.txt_device_status_off));
            }
            JSONObject object = new JSONObject();
            try {
                object.put("userId", userId);
                object.put("hostId", deviceId);
                object.put("intervalTime", offLineDuration);
                // Sends userId, hostId and intervalTime as a JSON body; for example, choosing the
                // middle row sends intervalTime 3. The reply goes to mHandler.
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "lora/setSmsInterval", 2, 1, object.toString(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.img_min5 || id == R.id.layout_min5) {
            offLineDuration = 1;
            updateCheckboxes();
        } else if (id == R.id.img_min10 || id == R.id.layout_min10) {
            offLineDuration = 3;
            updateCheckboxes();
        } else if (id == R.id.img_min20 || id == R.id.layout_min20) {
            offLineDuration = 5;
            updateCheckboxes();
        }
    }


    /**
     * Static bridge that lets code outside the instance run the private click logic.
     */
    public static void onFrequencyClick(LoraSmsFrequencyActivity activity, View view) {
        activity.onFrequencyClick(view);
    }

    /**
     * Called by the view binding; the screen handles these views in onFrequencyClick.
     */
    public void onViewClicked(View view) {
        onFrequencyClick(view);
    }
}
