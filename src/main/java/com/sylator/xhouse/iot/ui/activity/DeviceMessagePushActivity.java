/*
 * Shows three door-alert checkboxes for one device and saves their state to the server. onCreate
 * takes the user id and token from the "xhouseiot" preferences and the three alert flags and
 * device id from the intent, then ticks each box from its flag. Each box gets its own click
 * listener. pushSettings posts all three current flag fields together in one request.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public class DeviceMessagePushActivity extends BaseActivity  {

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    private Long userId;
    private Long deviceId;

    /**
     * Each flag is 0 for off; any other value counts as on when the checkboxes are filled.
     */
    Integer isDoorOpenCloseAlert;//开门关门提醒
    Integer isDoorUnclosedAlert;//门未关提醒
    Integer isDoorbellAlert;//门铃提醒

    private Handler mHandler = new DeviceMessagePushHandler(this);
    public static final int DEFAULT_VALUE = 0;

    public static SharedPreferences getSharedPrefs(DeviceMessagePushActivity activity) {
        return activity.sp;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_push);
         sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor=sp.edit();
        String userIdStr=sp.getString("userId","");
        token=sp.getString("token","");
        // userId stays null when no id is stored, instead of failing in Long.parseLong.
        if(userIdStr!=null&&!"".equals(userIdStr)){
            userId=Long.parseLong(userIdStr);
        }
        // Flags default to 1, so a missing extra shows its alert as enabled.
        isDoorOpenCloseAlert = getIntent().getIntExtra("isDoorOpenCloseAlert",1);
        isDoorUnclosedAlert = getIntent().getIntExtra("isDoorUnclosedAlert",1);
        isDoorbellAlert=getIntent().getIntExtra("isDoorbellAlert",1);
        deviceId=getIntent().getLongExtra("deviceId",DEFAULT_VALUE);


        ImageButton backButton = (ImageButton) findViewById(R.id.title_btn_back);
        final CheckBox cbUnclose = (CheckBox) findViewById(R.id.cb_unclose);
        final CheckBox cbOpen = (CheckBox) findViewById(R.id.cb_open);
        final CheckBox cbRing = (CheckBox) findViewById(R.id.cb_ring);

        // getIntExtra always returns a value, so only an exact 0 unticks a box; 1 or 2 both leave
        // it ticked.
        if(this.isDoorOpenCloseAlert!=null&&this.isDoorOpenCloseAlert==0){
            cbOpen.setChecked(false);
        }else{
            cbOpen.setChecked(true);
        }

        if(this.isDoorUnclosedAlert!=null&&this.isDoorUnclosedAlert==0){
            cbUnclose.setChecked(false);
        }else{
            cbUnclose.setChecked(true);
        }

        if(this.isDoorbellAlert!=null&&this.isDoorbellAlert==0){
            cbRing.setChecked(false);
        }else{
            cbRing.setChecked(true);
        }

        setBarTitle(getString(R.string.wifi_devices_set_notity_set));

        // Each listener is given this activity and the box it is attached to.
        cbOpen.setOnClickListener(new DoorAlertCheckListener(this,cbOpen));

        cbUnclose.setOnClickListener(new DoorUnclosedAlertClickListener(this,cbUnclose));

        cbRing.setOnClickListener(new DoorbellAlertClickListener(this,cbRing));
    }

    /**
     * Sends the current values of all three flag fields at once, so a change to one flag is saved
     * along with the unchanged other two.
     */
    public final void pushSettings(){
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("deviceId", deviceId);
            params.put("isDoorOpenCloseAlert", isDoorOpenCloseAlert);
            params.put("isDoorUnclosedAlert", isDoorUnclosedAlert);
            params.put("isDoorbellAlert", isDoorbellAlert);
            // isPush is always sent as 1 with these settings.
            params.put("isPush", 1);
            ApiRequests.postJsonRequest(userId, token, mHandler, this, "wifi/setWifiDevicePush", 6, 7,
                    params.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
