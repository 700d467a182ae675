/*
 * Lists the remotes linked to one wifi device, identified by the "deviceId" intent extra and
 * queried with the stored user id and token. onCreate builds a vertical RecyclerView over
 * groupVoList and connects the item click listener and both add buttons. Each time the activity
 * resumes, ApiRequests is asked for the device info with mHandler as the result target. This
 * refreshes the list after returning from another screen. Static accessors let the handler and
 * listeners read or replace the list, adapter, empty view, Gson instance, preference editor and
 * device.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.callback.TypeHolder;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.RemoteControVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.RemoteListAdapter2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class WifiRemoteListAcitvity extends BaseActivity implements View.OnTouchListener {
    private List<RemoteControVo> groupVoList;
    RecyclerView recycleGroupList;
    LinearLayout llNodata;
    private RemoteListAdapter2 mAdapter;
    private Handler mHandler = new WifiRemoteListHandler(this);
    ImageButton titleImgbtnRight;
    private WifiDevice mWifiDevice;
    private Gson mGson;
    LinearLayout delRemote;
    private SharedPreferences.Editor editor;
    int saveLastPosition = 0;
    /**
     * Gates the refresh in onResume; no code in this class sets it to true.
     */
    private boolean currHidden = false;
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    Long deviceId;
    private SharedPreferences sp;
    private Long userId;
    private String token;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_remote);
        recycleGroupList = (RecyclerView) findViewById(R.id.recycle_group_list);
        llNodata = (LinearLayout) findViewById(R.id.ll_nodata);
        titleImgbtnRight =  findViewById(R.id.title_imgbtn_right);
        delRemote = (LinearLayout) findViewById(R.id.del_remote);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        // If no user id is stored, userId stays null and that null is passed to the device info
        // request.
        if (userIdStr != null && !"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // A missing extra gives deviceId 0, which is still sent with the request.
        deviceId=getIntent().getLongExtra("deviceId",0);
        setBarTitle(getResources().getString(R.string.remote_nubmer));
        delRemote.setVisibility(View.GONE);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        groupVoList = new ArrayList<>();
        recycleGroupList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is built over the list created on the line above; setRemoteList later
        // changes only the activity's field.
        mAdapter = new RemoteListAdapter2(this, groupVoList);
        recycleGroupList.setAdapter(mAdapter);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.add_scenes);
        mAdapter.setOnItemClickListener(new WifiRemoteItemClickListener(this));

        // The same listener classes are reused by onViewClicked and onViewClickedAdd, so a
        // code-triggered call behaves like a tap.
        findViewById(R.id.title_imgbtn_right).setOnClickListener(new RemoteAddClickListener(this));

        findViewById(R.id.img_add).setOnClickListener(new AddRemoteClickListener(this));

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!currHidden) {
            try {
                // Runs on every resume, not only the first, so changes made on screens opened from
                // here show up when the user comes back.
                ApiRequests.getWifiDeviceInfo(0, this, mHandler, userId, deviceId, token, TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Posts a TypeHolder event before the activity is torn down so EventBus subscribers learn
        // that this screen is closing.
        EventBus.getDefault().post(new TypeHolder());
        super.onDestroy();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch event unconsumed, so normal view handling continues.
        return false;
    }

    public void onViewClicked() {
        new RemoteAddClickListener(this).onClick(findViewById(R.id.title_imgbtn_right));
    }

    public void onViewClickedAdd() {
        new AddRemoteClickListener(this).onClick(findViewById(R.id.img_add));
    }

    /**
     * getGroupVoList and getRemoteList return the same field.
     */
    public static List<RemoteControVo> getGroupVoList(WifiRemoteListAcitvity activity) {
        return activity.groupVoList;
    }

    public static SharedPreferences.Editor getEditor(WifiRemoteListAcitvity activity) {
        return activity.editor;
    }

    public static Gson getGson(WifiRemoteListAcitvity activity) {
        return activity.mGson;
    }

    public static void setWifiDevice(WifiRemoteListAcitvity activity, WifiDevice value) {
        activity.mWifiDevice = value;
    }

    public static WifiDevice getWifiDevice(WifiRemoteListAcitvity activity) {
        return activity.mWifiDevice;
    }

    public static RemoteListAdapter2 getAdapter(WifiRemoteListAcitvity activity) {
        return activity.mAdapter;
    }

    public static LinearLayout getEmptyView(WifiRemoteListAcitvity activity) {
        return activity.llNodata;
    }

    public static List<RemoteControVo> getRemoteList(WifiRemoteListAcitvity activity) {
        return activity.groupVoList;
    }

    public static void setRemoteList(WifiRemoteListAcitvity activity, List<RemoteControVo> remoteList) {
        activity.groupVoList = remoteList;
    }
}
