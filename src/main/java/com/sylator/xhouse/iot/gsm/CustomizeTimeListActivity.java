/*
 * Shows one device's customized control entries in a swipeable list and reloads them from the
 * server each time the screen resumes. onCreate reads the token and user id from the "xhouseiot"
 * preferences and the device id, type and JSON from the launching intent, then builds the list,
 * its adapter over taskList and the click listeners, each constructed with this activity.
 * refreshList posts the list request and hands it mHandler. The static accessors below let code
 * outside the class read or replace the activity's private state, and showSetDialog opens the
 * option dialog for one row.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.CustomizeTimeBean;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.SpacingItemDecoration;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CustomizeTimeListActivity extends BaseActivity {

    LinearLayout ll_nodata;
    ImageButton titleImgbtnRight;
    RecyclerView recycleTimerList;

    private GsmDialTimerAdapter adapter;
    private List<CustomizeTimeBean> taskList = new ArrayList<>();

    private DeviceOptionDialog mSetDialog;
    private Long deviceId;
    private String deviceType;
    private String mWifiDeviceJson;
    private Gson mGson;

    private Long userId;
    private String token;
    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * A blank final, so it must be assigned in the static initializer below, which sets it to 0.
     */
    public static final int DEFAULT_SELECT_POSITION;
    /**
     * Stays null until setSelectPosition stores a value, and that accessor is the only place in
     * this class that writes it.
     */
    private Integer selectPosition;
    /**
     * Built with this activity during construction, before onCreate runs, so it already exists
     * when refreshList first passes it on.
     */
    private Handler mHandler = new CustomizeTimeListHandler(this);

    private String mode;

    static {
        DEFAULT_SELECT_POSITION = 0;
    }


    /**
     * Each static accessor takes the activity as its argument and reads or replaces one private
     * field.
     */
    public static GsmDialTimerAdapter getAdapter(CustomizeTimeListActivity customizeTimeListActivity) {
        return customizeTimeListActivity.adapter;
    }

    public static Long getDeviceId(CustomizeTimeListActivity customizeTimeListActivity) {
        return customizeTimeListActivity.deviceId;
    }

    public static String getDeviceType(CustomizeTimeListActivity customizeTimeListActivity) {
        return customizeTimeListActivity.deviceType;
    }

    public static Gson getGson(CustomizeTimeListActivity customizeTimeListActivity) {
        return customizeTimeListActivity.mGson;
    }

    public static Handler getHandler(CustomizeTimeListActivity customizeTimeListActivity) {
        return customizeTimeListActivity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(CustomizeTimeListActivity customizeTimeListActivity) {
        return customizeTimeListActivity.mSetDialog;
    }

    public static List getTaskList(CustomizeTimeListActivity customizeTimeListActivity) {
        return customizeTimeListActivity.taskList;
    }

    public static String getToken(CustomizeTimeListActivity customizeTimeListActivity) {
        return customizeTimeListActivity.token;
    }

    public static Long getUserId(CustomizeTimeListActivity customizeTimeListActivity) {
        return customizeTimeListActivity.userId;
    }

    public static void setSelectPosition(CustomizeTimeListActivity customizeTimeListActivity, Integer selectPosition) {
        customizeTimeListActivity.selectPosition = selectPosition;
    }

    /**
     * Swaps only the reference held in this field and does not notify the adapter.
     */
    public static void setTaskList(CustomizeTimeListActivity customizeTimeListActivity, List taskList) {
        customizeTimeListActivity.taskList = taskList;
    }

    /**
     * Any dialog still open is dismissed and dropped before a new one is built, so at most one is
     * on screen at a time. The new dialog closes on back but not on a touch outside it, and its
     * listener receives the row position and device id to act on.
     */
    public static void showSetDialog(CustomizeTimeListActivity customizeTimeListActivity, int selectPosition, Long usingDeviceId) {
        if (customizeTimeListActivity.mSetDialog != null) {
            customizeTimeListActivity.mSetDialog.dismiss();
            customizeTimeListActivity.mSetDialog = null;
        }
        customizeTimeListActivity.mSetDialog = new DeviceOptionDialog(14, "", customizeTimeListActivity, R.style.DialogTheme, new CustomizeTimeDeleteListener(customizeTimeListActivity, selectPosition, usingDeviceId));
        customizeTimeListActivity.mSetDialog.setCancelable(true);
        customizeTimeListActivity.mSetDialog.setCanceledOnTouchOutside(false);
        customizeTimeListActivity.mSetDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_device_timer_list);

        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        recycleTimerList = (RecyclerView) findViewById(R.id.recycle_timer_list);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        // Both preferences default to an empty string. An empty userId leaves the field null
        // instead of being parsed, and a non-numeric value makes Long.parseLong throw.
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        // This Gson writes null fields, leaves characters such as < and = unescaped, skips
        // inner-class fields and writes maps with complex keys as arrays of key and value.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        Intent intent = getIntent();
        // A missing deviceId extra yields 0, and the string extras are null when absent.
        deviceId = intent.getLongExtra("deviceId", 0);
        deviceType = intent.getStringExtra("deviceType");
        mWifiDeviceJson = intent.getStringExtra("deviceJson");

        registerBack();
        setBarTitle(getString(R.string.s6_ble_customize_mode));
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.add_scenes);

        mode = getIntent().getStringExtra("mode");

        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleTimerList);
        recycleTimerList.addItemDecoration(new SpacingItemDecoration(20));
        // The adapter is handed the same list object the field holds at this point.
        adapter = new GsmDialTimerAdapter(this, taskList);
        recycleTimerList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        recycleTimerList.setAdapter(adapter);

        adapter.setOnItemClickListener(new CustomizeTimeItemClickListener(this));

        findViewById(R.id.title_imgbtn_right).setOnClickListener(new AddDeviceCallback2(this));


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving the activity's window.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list is reloaded whenever the screen comes back to the front, not only on its first
        // launch.
        refreshList();
    }

    public final void refreshList() {
        String localToken = this.token;
        Long localUserId = this.userId;
        Long localDeviceId = this.deviceId;
        Handler localHandler = this.mHandler;
        String localTAG = this.TAG;
        // The body carries deviceId and userId. With org.json, putting a null userId removes that
        // key instead of writing null. Any exception raised while building or sending is printed
        // and not rethrown.
        JSONObject localJson = new JSONObject();
        try {
            localJson.put("deviceId", localDeviceId);
            localJson.put("userId", localUserId);
            ApiRequests.postJsonRequest(localUserId, localToken, localHandler, this, "wifi/list/customizeControl", 0, 1, localJson.toString(), localTAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
