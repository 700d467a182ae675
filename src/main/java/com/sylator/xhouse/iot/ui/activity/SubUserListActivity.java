/*
 * Shows the users bound to one device in a list and lets a selected user be handled through an
 * option dialog. onCreate reads the device id and type from the launching intent and the token and
 * user id from the "xhouseiot" preferences, builds a Gson instance, then calls requestUserList,
 * which sends one of two sub-user queries depending on device type and passes mHandler along.
 * Static accessors expose the activity's private state to code that holds a reference to it, and
 * showUserSetDialog keeps at most one option dialog open at a time.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import cn.jiguang.a.LogAndViewSteps;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.adapter.UserListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class SubUserListActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;
    private Long deviceId;
    private Long userId;
    private String token;
    private String deviceType;
    RecyclerView recycleUserList;
    TextView tv_remind;
    SharedPreferences.Editor editor;
    private SharedPreferences sp;

    /**
     * Stays null until setSelectUserPosition assigns it, so callers unboxing it must expect null.
     */
    private Integer selectUserPosition;

    private List<BindUserVo> bindUserVoList;

    private UserListAdapter adapter;
    private DeviceOptionDialog mSetDialog;

    private Gson mGson;

    /**
     * These static accessors and setters take the activity as a parameter, so objects built with a
     * reference to it, such as the handler and click listener, can read and replace its fields.
     */
    public static UserListAdapter getAdapter(SubUserListActivity activity) {
        return activity.adapter;
    }

    public static List<BindUserVo> getBindUserVoList(SubUserListActivity activity) {
        return activity.bindUserVoList;
    }

    public static Long getDeviceId(SubUserListActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(SubUserListActivity activity) {
        return activity.deviceType;
    }

    public static Gson getGson(SubUserListActivity activity) {
        return activity.mGson;
    }

    public static DeviceOptionDialog getSetDialog(SubUserListActivity activity) {
        return activity.mSetDialog;
    }

    public static Integer getSelectUserPosition(SubUserListActivity activity) {
        return activity.selectUserPosition;
    }

    public static String getToken(SubUserListActivity activity) {
        return activity.token;
    }

    public static Long getUserId(SubUserListActivity activity) {
        return activity.userId;
    }

    public static void setAdapter(SubUserListActivity activity, UserListAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setBindUserVoList(SubUserListActivity activity, List<BindUserVo> bindUserVoList) {
        activity.bindUserVoList = bindUserVoList;
    }

    public static void clearSetDialog(SubUserListActivity activity) {
        activity.mSetDialog = null;
    }

    public static void setSelectUserPosition(SubUserListActivity activity, Integer selectUserPosition) {
        activity.selectUserPosition = selectUserPosition;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_user_list);
        recycleUserList = findViewById(R.id.recycle_user_list);
        tv_remind = findViewById(R.id.tv_remind);
        registerBack();
        setBarTitle(getString(R.string.fragment_rf_txt_user_list));

        tv_remind.setVisibility(View.VISIBLE);

        LogAndViewSteps.setLinearLayoutManager(1, recycleUserList);

        recycleUserList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Falls back to 0 when the intent carries no "deviceId" extra, and that 0 is then sent
        // with the query.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        // An absent token becomes an empty string rather than null.
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // userId stays null when no id is stored; a stored value that is not a decimal long makes
        // Long.parseLong throw NumberFormatException here.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // With these options Gson writes null fields, leaves characters such as < and & unescaped,
        // skips non-static inner classes, and writes maps with object keys as arrays of key-value
        // pairs.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // Must run last, because the query reads userId, deviceId, token and deviceType set above.
        requestUserList();
    }

    public final void requestUserList() {
        // Smart gate devices use their own sub-user query
        if (TextUtils.equals(deviceType, "GSM_SMART_GATE") || TextUtils.equals(deviceType, "WIFI_SMART_GATE")) {
            ApiRequests.queryWifiAndGsmSubUserList(this, mHandler, userId, deviceId, token, deviceType, TAG);
        } else {
            // A null deviceType also lands here, since TextUtils.equals returns false when only
            // one side is null.
            ApiRequests.querySubUserList(this, mHandler, userId, deviceId, token, deviceType, TAG);
        }
    }

    public static void showUserSetDialog(SubUserListActivity activity, final BindUserVo bindUserVo) {
        // Dismissing and dropping the previous dialog first means repeated calls never stack
        // dialogs on screen.
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        activity.mSetDialog = new DeviceOptionDialog(13, "", activity,
                R.style.DialogTheme, new SubUserRemoveClickListener(activity, bindUserVo));
        // The back key can close the dialog, but a touch outside it cannot.
        activity.mSetDialog.setCancelable(true);
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }

    /**
     * Built as a field initializer, so it already exists when onCreate calls requestUserList.
     */
    public Handler mHandler = new SubUserListHandler2(this);
}
