/*
 * Lists the user's devices of six listed types under the host given in the intent and lets the
 * user bind or unbind each one. onResume posts a queryDevicesByType request whose answer goes to
 * mHandler. The adapter shows deviceInfoList, and item clicks are routed to a separate listener
 * object. showBindDialog opens a bind or unbind confirmation depending on whether the chosen
 * device has a host id. The static accessors at the end hand private state (editor, Gson, list,
 * adapter, dialog, credentials, handler) to code outside this class that receives the activity as
 * a parameter.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.callback.TypeHolder;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.BindBarrierAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WifiBindBarrierListActivity extends BaseActivity {
    /** Constant. */
    public static final int DEFAULT_REQUEST_CODE = 0;
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    int saveLastPosition = 0;

    private BindBarrierAdapter mAdapter;
    private boolean currHidden = false;
    /** Implementation of Gson and finished with the serialization of json. */
    private Gson mGson;
    private String token;
    private Long userId;
    private DeviceOptionDialog mSetDialog;

    private SharedPreferences sp;
    private RecyclerView recycleGroupList;
    private List<DeviceInfo> deviceInfoList;
    private TextView tv_remindButtom;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new WifiBindBarrierHandler(this);

    /**
     * deviceId is the host whose devices are listed and is sent as hostId. remoteId and isCustomRC
     * come from the intent, with 0 as the default when absent.
     */
    Long deviceId,remoteId;
    Integer isCustomRC;

    private ImageButton titleImgbtnRight;

    private ItemTouchHelper mItemTouchHelper;
    private SharedPreferences.Editor editor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_bind_barrier);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        // The editor is created once here and exposed through getEditor; userId stays null when no
        // id is stored.
        editor = sp.edit();
        String userIdStr = sp.getString("userId", "");
        token  = sp.getString("token", "");
        if(userIdStr!=null&&!"".equals(userIdStr))
            userId = Long.parseLong(userIdStr);
        deviceId = getIntent().getLongExtra("deviceId",0L);
        remoteId = getIntent().getLongExtra("remoteId",0L);
        isCustomRC = getIntent().getIntExtra("isCustomRC",0);
        getIntent().getStringExtra("deviceName");
        setBarTitle(getResources().getString(R.string.lora_bind_device));
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        deviceInfoList = new ArrayList<>();
        recycleGroupList = (RecyclerView) findViewById(R.id.recycle_group_list);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        tv_remindButtom = (TextView) findViewById(R.id.tv_remind_buttom);
        recycleGroupList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // isCustomRC is handed to the adapter, which starts with the empty list created just
        // above.
        mAdapter = new BindBarrierAdapter(this, deviceInfoList,isCustomRC);
        recycleGroupList.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new WifiBindBarrierClickListener(this));

    }

    @Override
    public final void onDestroy() {
        // Posts an empty TypeHolder on the default EventBus before teardown, so subscribers
        // receive an event each time this screen is destroyed.
        EventBus.getDefault().post(new TypeHolder());
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list is queried on every resume, including the first one after onCreate, so
        // returning from another screen reloads bind state. The adapter's selection flag is
        // cleared and the list redrawn at the same time.
        queryDevices();
        if(mAdapter!=null) {
            mAdapter.isSelect = false;
            mAdapter.notifyDataSetChanged();
        }
    }
    public final void queryDevices() {

        // Builds a body with the user id, the six device types and the host id. If userId is null,
        // JSONObject.put removes the "userId" key instead of writing null. The 6 and 7 arguments
        // go through to ApiRequests together with mHandler, and a JSON error means the request is
        // not sent.
        JSONObject json = new JSONObject();
        try {
            JSONArray deviceTypes = new JSONArray();
            deviceTypes.put("WIFIANDBLE_EGC");
            deviceTypes.put("BLUETOOTH_CAMERA");
            deviceTypes.put("WIFIANDBLE_EGA");
            deviceTypes.put("WIFIANDBLE_EGB");
            deviceTypes.put("WIFIANDBLE_EGA15");
            deviceTypes.put("WIFIANDBLE_EGB18");
            json.put("userId",userId);
            json.put("deviceTypes",deviceTypes);
            json.put("hostId",deviceId);
            ApiRequests.postJsonRequest(userId,token, mHandler, this,
                    "device/queryDevicesByType", 6,
                    7,  json.toString(), TAG);
        } catch (Exception e) {

        }

    }
    public static void showBindDialog(WifiBindBarrierListActivity wifiBindBarrierListActivity, int position) {
        // Keeps only one option dialog: any earlier one is dismissed and dropped before a new one
        // may be created.
        if(wifiBindBarrierListActivity.mSetDialog!=null) {
            wifiBindBarrierListActivity.mSetDialog.dismiss();
            wifiBindBarrierListActivity.mSetDialog = null;
        }
        // A network type of -1 is treated as offline: a toast is shown and no dialog opens.
        if (NetworkUtil.getNetworkType(wifiBindBarrierListActivity) == -1) {
            wifiBindBarrierListActivity.showToastShort(wifiBindBarrierListActivity.getResources()
                    .getString(R.string.network_connect_error));
        } else {
            // A position at or past the list size opens nothing; for example, position 3 with
            // three items is ignored.
            if (wifiBindBarrierListActivity.deviceInfoList != null && wifiBindBarrierListActivity.deviceInfoList.size() > position) {
                String title = "";
                String remind = "";
                // An empty or null host id means the device is unbound, so the bind texts are
                // used; otherwise the unbind texts are used.
                if ((TextUtils.isEmpty(wifiBindBarrierListActivity.deviceInfoList.get(position).getHostId()))) {
                    title = wifiBindBarrierListActivity.getResources().getString(R.string.part_bind);
                    remind = wifiBindBarrierListActivity.getResources().getString(R.string.part_bindremind);
                } else {
                    title = wifiBindBarrierListActivity.getResources().getString(R.string.wifi_remote_unbind);
                    remind = wifiBindBarrierListActivity.getResources().getString(R.string.part_unbind_remind);
                }
                // The listener is given the position so the confirmation acts on the same list
                // entry; 26 is passed through as the dialog's first argument.
                wifiBindBarrierListActivity.mSetDialog = new DeviceOptionDialog(26, title, remind, wifiBindBarrierListActivity, R.style.DialogTheme, new WifiBindBarrierDialogListener(wifiBindBarrierListActivity,position));
                // The back key can close the dialog, but a touch outside it cannot.
                wifiBindBarrierListActivity.mSetDialog.setCancelable(true);
                wifiBindBarrierListActivity.mSetDialog.setCanceledOnTouchOutside(false);
                wifiBindBarrierListActivity.mSetDialog.show();
            }
        }
    }


    public static SharedPreferences.Editor getEditor(WifiBindBarrierListActivity activity) {
        return activity.editor;
    }

    public static Gson getGson(WifiBindBarrierListActivity activity) {
        return activity.mGson;
    }

    /**
     * Replaces the activity's field only; this method neither passes the new list to the adapter
     * nor refreshes it.
     */
    public static void setDeviceInfoList(WifiBindBarrierListActivity activity, List<DeviceInfo> deviceInfoList) {
        activity.deviceInfoList = deviceInfoList;
    }

    public static List<DeviceInfo> getDeviceInfoList(WifiBindBarrierListActivity activity) {
        return activity.deviceInfoList;
    }

    public static BindBarrierAdapter getAdapter(WifiBindBarrierListActivity activity) {
        return activity.mAdapter;
    }

    public static DeviceOptionDialog getSetDialog(WifiBindBarrierListActivity activity) {
        return activity.mSetDialog;
    }

    public static Long getUserId(WifiBindBarrierListActivity activity) {
        return activity.userId;
    }

    public static String getToken(WifiBindBarrierListActivity activity) {
        return activity.token;
    }

    public static Handler getHandler(WifiBindBarrierListActivity activity) {
        return activity.mHandler;
    }
}
