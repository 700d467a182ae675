/*
 * Lets the user pick either a host or the devices of one host for a scene, with the mode set by
 * the "isHost" intent extra. Host mode lists the hostList extra through HostSelectAdapter and
 * preselects its first host. Device mode parses the deviceListJson extra; when that extra is
 * absent or empty, it instead queries ApiRequests.sceneChooseDevices with mHandler. The token and
 * userId are read from the "xhouseiot" preferences before any request. The title's right button
 * confirms through SceneSelectConfirmClickListener. The package-level static accessors let helper
 * classes that receive the activity read and change its private state, such as the chosen host and
 * the device lists.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.SceneDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.HostSelectAdapter;
import com.sylator.xhouse.iot.ui.adapter.SceneDeviceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SceneSelectDeviceListActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    private String token;
    private long userId;
    Button titleBtnRight;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    RecyclerView recycleRfList;
    LinearLayout layoutSelectHost;
    RecyclerView recycleDeviceSelect;
    LinearLayout layoutSelectDevice;
    private Gson mGson;
    private boolean isHost;
    private boolean isTrigger;
    private String sceneType;

    private HostSelectAdapter hostAdapter;
    private SceneDeviceAdapter deviceListAdapter;
    private List<AliDeviceVo> hostList;
    private List<SceneDeviceVo> deviceList;
    private Long sceneId;
    /**
     * Picked devices keyed by deviceId. loadSceneDevices clears it and refills it with the items
     * flagged isAdd == 1, so a duplicate deviceId keeps only its last item.
     */
    HashMap<Long, SceneDeviceVo> mapSelectList = new HashMap<Long, SceneDeviceVo>();

    /**
     * The host whose devices are chosen. In host mode it is the first listed host's id, or null
     * when that list is empty. In device mode it is the hostId extra, or 1 when that extra is
     * missing.
     */
    private Long saveHostId;


    /**
     * 创建消息处理器handler
     */
    private Handler mHandler = new SceneSelectDeviceHandler(this);


    //////////////////////////////////////////////////////////////////////////////////////
    ///                            Activity Life Cycle                                  //
    //////////////////////////////////////////////////////////////////////////////////////
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_select_device_list);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        recycleRfList = (RecyclerView) findViewById(R.id.recycle_rf_list);
        layoutSelectHost = (LinearLayout) findViewById(R.id.layout_select_host);
        recycleDeviceSelect = (RecyclerView) findViewById(R.id.recycle_device_select);
        layoutSelectDevice = (LinearLayout) findViewById(R.id.layout_select_device);



        //判断是否为选择主机模式
        isHost = getIntent().getBooleanExtra("isHost", false);
        //获取当前场景类型
        sceneType = getIntent().getStringExtra("sceneType");
        //读取sp中的token值
        sp = getSharedPreferences("xhouseiot", DEFAULT_MODE);
        editor = sp.edit();
        // A missing token becomes an empty string and a missing userId leaves the field at 0. A
        // non-numeric stored userId makes Long.parseLong throw NumberFormatException, and onCreate
        // fails.
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        isTrigger = getIntent().getBooleanExtra("isTrigger", false);

        //定义gson对象
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Maps with complex keys are written as arrays of pairs, HTML characters are left
        // unescaped, non-static inner classes are skipped and null fields are written out. This
        // same instance parses the device list in loadSceneDevices.
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        CameraLogUtils.logBooleanError(new StringBuilder("==="), isHost, "isHost");

        if (isHost) { //选择主机模式
            //获取传递过来的主机集合
            hostList = getIntent().getParcelableArrayListExtra("hostList");
            // A missing extra becomes an empty list, so the adapter and the size check below
            // always get a non-null list.
            if (hostList == null) {
                hostList = new ArrayList<>();
            }

            //设置主机列表信息
            recycleRfList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            //创建对象
            hostAdapter = new HostSelectAdapter(this, hostList);
            //设置默认选中第一个
            if (hostList != null && hostList.size() > 0) {
                // Preselects the first host, so confirming without a tap uses hostList.get(0).
                // With an empty list saveHostId stays null.
                saveHostId = hostList.get(0).getId();
            }
            //设置Adapter
            recycleRfList.setAdapter(hostAdapter);
            //设置Adapter对象监听
            hostAdapter.setOnItemClickListener(new SceneDeviceSelectListener(this));

        } else { //选择设备信息模式
            Log.e("isHost","===xiugai");
            /**
             * 当前主机Id
             */
            saveHostId = getIntent().getLongExtra("hostId", 1);
            // sceneId is 0 when the extra is absent, as hostId above is 1. Both values go into the
            // server query below.
            sceneId = getIntent().getLongExtra("sceneId", 0);
            //获取设备列表信息
            String deviceJson = getIntent().getStringExtra("deviceListJson");
            // Device JSON passed in by the caller is parsed directly. A null or empty extra falls
            // back to a server query that is given mHandler and TAG.
            if (deviceJson != null && !"".equals(deviceJson)) {
                Log.e("deviceJson", deviceJson);
                //解析json
                loadSceneDevices(deviceJson);
            } else {

                Long qryUserId = userId; //sp中用户Id
                Long qryHostId = saveHostId;  //主机Id
                String qryToken = token;  //token

                cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), sceneType, "===", "sceneType=====");
                ApiRequests.sceneChooseDevices(this,
                        mHandler,
                        qryUserId,
                        qryHostId,
                        sceneId,
                        qryToken,
                        sceneType,
                        TAG);
            }

        }
        //清空活动设备集合
        AppConstants.mapActiveDevices.clear();


        registerBack();
        titleBtnRight.setVisibility(View.VISIBLE);

        /**
         * 根据模式，设置不同的标题文字
         */
        if (isHost) {
            // Only one of the two panels is visible at a time, chosen by the same isHost value
            // that picked the mode above.
            layoutSelectDevice.setVisibility(View.GONE);
            layoutSelectHost.setVisibility(View.VISIBLE);
            setBarTitle(getString(R.string.scene_select_txt_title_select_host));
        } else {
            setBarTitle(getString(R.string.add_group_txt_device_select));
            layoutSelectDevice.setVisibility(View.VISIBLE);
            layoutSelectHost.setVisibility(View.GONE);
        }

        // Runs in both modes, after any loadSceneDevices call made above, so the device
        // RecyclerView may already hold its adapter at this point.
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleDeviceSelect);

        //设置标题右击监听事件
        findViewById(R.id.title_btn_right).setOnClickListener(new SceneSelectConfirmClickListener(this));

    }


    /**
     * 加载场景设备列表
     *
     * @param deviceJson 设备列表json
     */
    public final void loadSceneDevices(String deviceJson) {
        Log.e("sceneDevices==", deviceJson);
        deviceList = new ArrayList<>();
        // The TypeToken subclass supplies the generic List<SceneDeviceVo> type that Gson needs.
        // Gson returns null for JSON null or empty input, and the next check turns that into an
        // empty list.
        deviceList = mGson.fromJson(deviceJson, new SceneDeviceListTypeToken(this).getType());
        if (deviceList == null || "".equals(deviceList)) {
            deviceList = new ArrayList<>();
        }

        //判断集合中是否存在对象
        if (deviceList.size() == 0) {
            // With no devices only a toast is shown. The adapter, mapSelectList and the item click
            // listener are left as they were.
            showToastShort(getString(R.string.scene_select_device_list_not_device));
        } else {
            //清空adpater
            if (deviceListAdapter != null) {
                deviceListAdapter = null;
            }
            //清空已经选择的设备集合
            if (mapSelectList != null) {
                // Clearing first keeps picks from an earlier load out of the new selection.
                mapSelectList.clear();
            }

            //将集合传递到adapter中
            Log.e("deviceList===", deviceList.toString());
            deviceListAdapter = new SceneDeviceAdapter(this, deviceList);
            if (deviceList != null) {
                //判断集合中是否存在默认添加
                if (deviceList.size() > 0) {
                    for (int i = 0; i < deviceList.size(); i++) {
                        // Items flagged isAdd == 1 start out selected: their position is marked in
                        // the adapter's static isSelected map and the item is stored by deviceId.
                        // For isAdd values [1, null, 1], positions 0 and 2 are marked and
                        // mapSelectList holds two entries. The null check avoids unboxing a null
                        // value.
                        if (deviceList.get(i).getIsAdd() != null && deviceList.get(i).getIsAdd() == 1) {
                            deviceList.get(i).setDeviceKeys(deviceList.get(i).getDeviceKeys());
                            SceneDeviceAdapter.isSelected.put(i, true);
                            mapSelectList.put(deviceList.get(i).getDeviceId(), deviceList.get(i));
                        }
                    }
                }
                Log.e("deviceList===11111", deviceList.toString());
                recycleDeviceSelect.setAdapter(deviceListAdapter);
                deviceListAdapter.setOnItemClickListener(new SceneDeviceItemClickListener(this));

            }

        }
    }



    /**
     * Same as the title button's listener: confirms the host or the device selection.
     */
    public void onViewClicked() {
        new SceneSelectConfirmClickListener(this).onClick(titleBtnRight);
    }

    /**
     * These static accessors take the activity as an argument so helper classes in this package
     * can read and change its private fields. They return the fields themselves, so callers share
     * the same list, map and adapter objects.
     */
    static boolean isHostSelectMode(SceneSelectDeviceListActivity activity) {
        return activity.isHost;
    }

    static boolean isTrigger(SceneSelectDeviceListActivity activity) {
        return activity.isTrigger;
    }

    static Handler getHandler(SceneSelectDeviceListActivity activity) {
        return activity.mHandler;
    }

    static long getUserId(SceneSelectDeviceListActivity activity) {
        return activity.userId;
    }

    static String getToken(SceneSelectDeviceListActivity activity) {
        return activity.token;
    }

    static SharedPreferences.Editor getEditor(SceneSelectDeviceListActivity activity) {
        return activity.editor;
    }

    static Gson getGson(SceneSelectDeviceListActivity activity) {
        return activity.mGson;
    }

    /**
     * Null in host mode when the host list was empty.
     */
    static Long getSelectedHostId(SceneSelectDeviceListActivity activity) {
        return activity.saveHostId;
    }

    /**
     * Changes only the field; no list or adapter is reloaded here.
     */
    static void setSaveHostId(SceneSelectDeviceListActivity activity, Long hostId) {
        activity.saveHostId = hostId;
    }

    static List<AliDeviceVo> getHostList(SceneSelectDeviceListActivity activity) {
        return activity.hostList;
    }

    static HostSelectAdapter getHostAdapter(SceneSelectDeviceListActivity activity) {
        return activity.hostAdapter;
    }

    static List<SceneDeviceVo> getDeviceList(SceneSelectDeviceListActivity activity) {
        return activity.deviceList;
    }

    static SceneDeviceAdapter getDeviceListAdapter(SceneSelectDeviceListActivity activity) {
        return activity.deviceListAdapter;
    }

    static LinearLayout getDeviceListLayout(SceneSelectDeviceListActivity activity) {
        return activity.layoutSelectDevice;
    }

    static LinearLayout getHostListLayout(SceneSelectDeviceListActivity activity) {
        return activity.layoutSelectHost;
    }

    /**
     * Leaves host-pick mode once a host is confirmed: the screen now picks that host's devices.
     */
    static void resetDeviceList(SceneSelectDeviceListActivity activity) {
        activity.isHost = false;
    }
}
