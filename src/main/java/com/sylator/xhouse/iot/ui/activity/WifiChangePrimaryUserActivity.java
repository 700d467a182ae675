/*
 * Lists the users bound to a device and lets the current user hand over the primary manager role
 * to one of them. onCreate reads the saved token and userId and the intent's deviceId and
 * deviceType, then requests the user list. WIFI_SMART_GATE and GSM_SMART_GATE devices use their
 * own query, and every other type uses querySubUserList. The reply goes to a
 * WifiChangePrimaryUserHandler, which fills the list and the adapter through the static setters.
 * The title button opens the selection flow, and showTransferDialog asks for confirmation through
 * ChangePrimaryUserClickListener2.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.adapter.BindUserAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class WifiChangePrimaryUserActivity extends BaseActivity {

    public static final  int ZERO;
    private Long userId;
    private Long deviceId;
    private String deviceType;
    private String token;
    private SharedPreferences sp;
    /**
     * Null until the handler stores the queried users through setBindUserVoList.
     */
    private List<BindUserVo> bindUserVoList;
    Button titleBtnRight;
    RecyclerView recycleUserList;

    private BindUserAdapter adapter;
    /**
     * -1 means no user is selected; setCurPosition and setSelectedPosition both write this field.
     */
    private Integer curPosition = -1;
    /**
     * A flag that the listener and handler classes read and write only through isClickAdd and
     * setClickAdd.
     */
    private boolean isClickAdd = false;
    private DeviceOptionDialog mSetDialog;
    private Gson mGson;

    /**
     * Created with this activity during field initialisation; it receives the reply to the user
     * list query sent in onCreate.
     */
    private Handler mHandler = new WifiChangePrimaryUserHandler(this);

    static {
        ZERO = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_change_primary_user);
        titleBtnRight = findViewById(R.id.title_btn_right);
        recycleUserList = findViewById(R.id.recycle_user_list);
        sp = getSharedPreferences("xhouseiot", Activity.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // userId is parsed only when the saved string is not empty and stays null otherwise; a
        // value that is not a number throws.
        if(!"".equals(userIdStr)){
            this.userId = Long.parseLong(userIdStr);
        }
        // deviceId is 0 when the extra is missing and is sent as it is in the list query.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        deviceType = getIntent().getStringExtra("deviceType");

        mGson = new GsonBuilder().setLenient().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();

        setBarTitle(getString(R.string.wifi_set_transfer_manager));


        titleBtnRight.setVisibility(View.VISIBLE);

        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleUserList);

        // Both queries take the same arguments and differ only in the request they send.
        if (TextUtils.equals(this.deviceType, "WIFI_SMART_GATE")
                || TextUtils.equals(this.deviceType, "GSM_SMART_GATE")) {
            ApiRequests.queryWifiAndGsmSubUserList(WifiChangePrimaryUserActivity.this, mHandler,this.userId,deviceId, this.token,this.deviceType, TAG);

        } else {
            ApiRequests.querySubUserList(WifiChangePrimaryUserActivity.this, mHandler,this.userId,deviceId, this.token,this.deviceType, TAG);

        }


        titleBtnRight.setOnClickListener(new ChangePrimaryUserClickListener(this));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here stops the option dialog from outliving the activity's window.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
        }
    }

    //更换超级管理员
    public static void showTransferDialog(WifiChangePrimaryUserActivity activity, BindUserVo bindUserVo) {
        // Any earlier dialog is dismissed and cleared so that only one confirmation is ever shown.
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
     // The user's nickname is appended straight after the confirmation text with no separator, and
     // the choice is handled by ChangePrimaryUserClickListener2.
     activity.mSetDialog = new DeviceOptionDialog(100, activity.getString(R.string.wifi_set_transfer_manager),
             activity.getString(R.string.confirm_change_primary_for)+bindUserVo.getNickName(), activity, R.style.DialogTheme,
             new ChangePrimaryUserClickListener2(activity));
        activity.mSetDialog.setCancelable(true);
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();


    }
    /**
     * The static accessors and setters below expose private state to the handler and listener
     * classes; getAdapter and getUserAdapter return the same field.
     */
    public static BindUserAdapter getAdapter(WifiChangePrimaryUserActivity activity) {
        return activity.adapter;
    }
    public static List getBindUserVoList(WifiChangePrimaryUserActivity activity) {
        return activity.bindUserVoList;
    }

    public static Integer getCurPosition(WifiChangePrimaryUserActivity activity) {
        return activity.curPosition;
    }

    public static Long getDeviceId(WifiChangePrimaryUserActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(WifiChangePrimaryUserActivity activity) {
        return activity.deviceType;
    }

    public static boolean isClickAdd(WifiChangePrimaryUserActivity activity) {
        return activity.isClickAdd;
    }

    public static Gson getGson(WifiChangePrimaryUserActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(WifiChangePrimaryUserActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(WifiChangePrimaryUserActivity activity) {
        return activity.mSetDialog;
    }

    public static String getToken(WifiChangePrimaryUserActivity activity) {
        return activity.token;
    }

    public static Long getUserId(WifiChangePrimaryUserActivity activity) {
        return activity.userId;
    }

    public static void setAdapter(WifiChangePrimaryUserActivity activity, BindUserAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setBindUserVoList(WifiChangePrimaryUserActivity activity, List bindUserVoList) {
        activity.bindUserVoList = bindUserVoList;
    }

    public static void setCurPosition(WifiChangePrimaryUserActivity activity, Integer curPosition) {
        activity.curPosition = curPosition;
    }

    public static void setClickAdd(WifiChangePrimaryUserActivity activity, boolean isClickAdd) {
        activity.isClickAdd = isClickAdd;
    }

    public static BindUserAdapter getUserAdapter(WifiChangePrimaryUserActivity activity) {
        return activity.adapter;
    }

    public static void setSelectedPosition(WifiChangePrimaryUserActivity activity, Integer curPosition) {
        activity.curPosition = curPosition;
    }

    /**
     * Called by the view binding for title_btn_right; runs the screen's listener for it.
     */
    public void onClick() {
        // A new listener is created on each call and is given the title button, so it behaves the
        // same as a direct tap on that button.
        new ChangePrimaryUserClickListener(this).onClick(findViewById(R.id.title_btn_right));
    }
}
