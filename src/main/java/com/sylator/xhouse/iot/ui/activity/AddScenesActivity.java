/*
 * Builds or edits a scene of type ACTIVE, TIMING or LINKAGE from a name, a background, an optional
 * timing and the devices and keys the user picks (LINKAGE scenes also have trigger devices).
 * onCreate reads the "isAdd" and "scene_type" extras, shows the matching sections and, when
 * editing, seeds its fields from the shared AppConstants.sceneInfo. Picker screens report back
 * through onActivityResult: request 100 for the background, 103 for the timing, 105 and 107 for
 * devices, with the device pickers leaving their selection in the shared
 * AppConstants.mapActiveDevices map. EventBus DeviceListState events keep the JSON of the latest
 * selection so it can be handed to the next picker launch. The title's right button validates the
 * form, builds an AddSceneVo from the selected keys only, serializes it with Gson and posts it to
 * scene/addScene or scene/modifyScene with mHandler; onDestroy then clears the shared selection
 * state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.DeviceListState;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.AddSceneVo;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.RfDeviceKeyVo;
import com.sylator.xhouse.iot.entity.SceneDeviceVo;
import com.sylator.xhouse.iot.entity.SceneInfo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.ui.adapter.SceneDeviceListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import app.constants.AppConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import cn.jiguang.a.LogAndViewSteps;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener of every tappable view, so a single onClick dispatches on
 * the view id.
 */
public class AddScenesActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Milliseconds that must pass after an accepted click before onClick accepts another one,
     * counted across all views together.
     */
    private static final int FAST_CLICK_DELAY_TIME = 2000;

    /********************** View **********************/
    Button titleBtnRight;

    TextView tvSceneName;

    ImageView imgSceneBg;

    TextView tvSceneTime;

    TextView tvSceneWeek;

    LinearLayout layoutSceneTimed;

    TextView tvSelectDevices;

    RecyclerView recycleSetList;

    LinearLayout layoutActiveTimed;

    TextView tvSelectDevicesTrigger;

    RecyclerView recycleTrigger;

    TextView tvSelectDevicesLinkage;

    RecyclerView recycleLinkage;

    LinearLayout layoutDeleteScene;

    LinearLayout layoutSceneSet;

    LinearLayout layoutSelectLinkage;

    LinearLayout layoutSceneShare;


    /********************** variable **********************/

    public static final int DEFAULT_VALUE = 0;
    private Gson mGson;
    /**
     * Handler built with a reference to this activity and passed to every ApiRequests call here.
     */
    Handler mHandler = new AddScenesHandler(this);
    /**
     * Holds at most one open option dialog; opening the name or delete dialog dismisses and
     * replaces any earlier one, and the handler classes reach it through getSetDialog.
     */
    DeviceOptionDialog mSetDialog;
    /**
     * Preferences file "xhouseiot", from which the token and user id are read; its editor is
     * exposed through getEditor.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    /**
     * Value of the "scene_type" extra; "ACTIVE", "TIMING" and "LINKAGE" decide which sections are
     * visible, which recycler views are used and what the saved request contains.
     */
    private String sceneType;
    /**
     * Only assigned false here and forwarded to the device picker as the "isHost" extra.
     */
    private boolean isHost = false;

    /**
     * Filled from outside through setHostList.
     */
    private List<AliDeviceVo> hostList; //主机列表
    /**
     * Shows the action devices, in recycleLinkage for LINKAGE scenes and in recycleSetList for
     * every other type.
     */
    private SceneDeviceListAdapter addDeviceListAdapter;
    /**
     * Created only for LINKAGE scenes and stays null otherwise, which is why the result handling
     * checks it before use.
     */
    private SceneDeviceListAdapter addDeviceTriggerAdapter;

    /**
     * Parsed from the stored "userId" string and left null when that preference is empty.
     */
    Long userId;
    /**
     * True creates a new scene; false, which is also the default when the extra is missing, edits
     * AppConstants.sceneInfo.
     */
    private boolean isAdd;
    boolean isClickAdd;

    /**
     * Scene being edited; stays null for new scenes and when AppConstants.sceneInfo was null.
     */
    SceneInfo curSceneInfo;
    /**
     * Timing picked in SetTimeCycleActivity or loaded from the edited scene; it is sent only for
     * TIMING scenes.
     */
    private TimingVo saveTimes;
    /**
     * Replaced wholesale with the values of AppConstants.mapActiveDevices after each accepted
     * action-device pick.
     */
    private List<SceneDeviceVo> saveDeviceList;//保存的设备数据
    private List<SceneDeviceVo> saveDeviceTriggerList;//保存的触发设备数据
    /**
     * Set to 1 when a new scene opens the action picker, loaded from the edited scene, and
     * overwritten by any non-zero AppConstants.SELECT_HOST after a pick.
     */
    private Long saveAddHostId; //保存的网关id
    /**
     * Background key; "BACKGROUND1" for a new scene, and saving is refused while it is null or
     * empty.
     */
    private String saveBg;


    /**
     * Login token from preferences, "" when absent, sent with every request.
     */
    String token;
    /**
     * Set true when the trigger picker is opened and false when the linkage picker is opened; the
     * action picker uses it when choosing its "sceneType" extra.
     */
    private boolean isTrigger;

    /**
     * Latest action-device JSON from a DeviceListState event, passed back to the action picker;
     * null until an event arrives.
     */
    private String deviceListJson;
    /**
     * Same as deviceListJson but for the trigger picker, filled only from events whose isTrigger
     * is true.
     */
    private String deviceTriggerListJson;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout having been set first.
        setContentView(R.layout.activity_add_scenes);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        tvSceneName = (TextView) findViewById(R.id.tv_scene_name);
        imgSceneBg = (ImageView) findViewById(R.id.img_scene_bg);
        tvSceneTime = (TextView) findViewById(R.id.tv_scene_time);
        tvSceneWeek = (TextView) findViewById(R.id.tv_scene_week);
        layoutSceneTimed = (LinearLayout) findViewById(R.id.layout_scene_timed);
        tvSelectDevices = (TextView) findViewById(R.id.tv_select_devices);
        recycleSetList = (RecyclerView) findViewById(R.id.recycle_set_list);
        layoutActiveTimed = (LinearLayout) findViewById(R.id.layout_active_timed);
        tvSelectDevicesTrigger = (TextView) findViewById(R.id.tv_select_devices_trigger);
        recycleTrigger = (RecyclerView) findViewById(R.id.recycle_trigger);
        tvSelectDevicesLinkage = (TextView) findViewById(R.id.tv_select_devices_linkage);
        recycleLinkage = (RecyclerView) findViewById(R.id.recycle_linkage);
        layoutDeleteScene = (LinearLayout) findViewById(R.id.layout_delete_scene);
        layoutSceneSet = (LinearLayout) findViewById(R.id.layout_scene_set);
        layoutSelectLinkage = (LinearLayout) findViewById(R.id.layout_select_linkage);
        layoutSceneShare = (LinearLayout) findViewById(R.id.layout_scene_share);


        //Listener
        titleBtnRight.setOnClickListener(this);
        // Each row registers its text, arrow icon and container, and onClick maps all ids of one
        // row to the same branch.
        findViewById(R.id.tv_scene_name).setOnClickListener(this);
        findViewById(R.id.img_scene_bg).setOnClickListener(this);
        findViewById(R.id.tv_scene_time).setOnClickListener(this);
        findViewById(R.id.tv_scene_week).setOnClickListener(this);
        findViewById(R.id.layout_scene_timed).setOnClickListener(this);
        findViewById(R.id.tv_select_devices).setOnClickListener(this);
        findViewById(R.id.tv_select_devices_trigger).setOnClickListener(this);
        findViewById(R.id.tv_select_devices_linkage).setOnClickListener(this);


        findViewById(R.id.img_name_right).setOnClickListener(this);
        findViewById(R.id.layout_scene_name).setOnClickListener(this);
        findViewById(R.id.img_bg_right).setOnClickListener(this);
        findViewById(R.id.layout_scene_bg).setOnClickListener(this);
        findViewById(R.id.img_timed_right).setOnClickListener(this);
        findViewById(R.id.tv_select_txt_devices).setOnClickListener(this);
        findViewById(R.id.img_select_right).setOnClickListener(this);
        findViewById(R.id.layout_select_device).setOnClickListener(this);

        findViewById(R.id.tv_select_txt_devices_trigger).setOnClickListener(this);
        findViewById(R.id.img_select_trigger_right).setOnClickListener(this);
        findViewById(R.id.layout_select_device_trigger).setOnClickListener(this);

        findViewById(R.id.tv_select_txt_devices_linkage).setOnClickListener(this);
        findViewById(R.id.img_linkage_right).setOnClickListener(this);
        findViewById(R.id.layout_select_device_linkage).setOnClickListener(this);
        findViewById(R.id.imgbtn_delete_scene).setOnClickListener(this);
        findViewById(R.id.btn_delete_scene).setOnClickListener(this);
        findViewById(R.id.layout_delete_scene).setOnClickListener(this);
        findViewById(R.id.img_share_right).setOnClickListener(this);
        findViewById(R.id.layout_scene_share).setOnClickListener(this);

        registerBack();

        //SetTitle
        titleBtnRight.setVisibility(View.VISIBLE);
        titleBtnRight.setText(R.string.language_title_right_btn_txt);

        // A missing "isAdd" extra reads as false, so the screen then opens in edit mode.
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        sceneType = getIntent().getStringExtra("scene_type");
        // Needed for onEventMainThread to receive DeviceListState events; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        // ACTIVE shows only the device section, TIMING adds the time row to it, and LINKAGE shows
        // the linkage block; any other value shows none of them.
        if ("ACTIVE".equals(sceneType)) {
            setBarTitle(getString(R.string.scene_select_txt_active));
            layoutActiveTimed.setVisibility(View.VISIBLE);
        } else if ("TIMING".equals(sceneType)) {
            setBarTitle(getString(R.string.scene_select_txt_timed));
            layoutSceneTimed.setVisibility(View.VISIBLE);
            layoutActiveTimed.setVisibility(View.VISIBLE);
        } else if ("LINKAGE".equals(sceneType)) {
            setBarTitle(getString(R.string.scene_select_txt_linkage));
            layoutSelectLinkage.setVisibility(View.VISIBLE);
        }

        // Adapters are built on empty lists first so they exist even when there is no scene to
        // load; edit mode then swaps in the stored lists through setData.
        saveDeviceList = new ArrayList<>();
        addDeviceListAdapter = new SceneDeviceListAdapter(this, saveDeviceList);
        // LINKAGE splits the devices into action devices in recycleLinkage and trigger devices in
        // recycleTrigger, each with its own list and adapter.
        if ("LINKAGE".equals(sceneType)) {
            saveDeviceTriggerList = new ArrayList<>();
            addDeviceTriggerAdapter = new SceneDeviceListAdapter(this, saveDeviceTriggerList);
            LogAndViewSteps.setLinearLayoutManager(1, recycleLinkage);
            recycleLinkage.setAdapter(addDeviceListAdapter);

            LogAndViewSteps.setLinearLayoutManager(1, recycleTrigger);
            recycleTrigger.setAdapter(addDeviceTriggerAdapter);

        } else {
            LogAndViewSteps.setLinearLayoutManager(1, recycleSetList);
            recycleSetList.setAdapter(addDeviceListAdapter);
        }


        // Edit mode shows the delete row; when AppConstants.sceneInfo is null nothing is loaded
        // and curSceneInfo stays null, so the action picker branch returns early.
        if (!isAdd) {
            layoutDeleteScene.setVisibility(View.VISIBLE);
            if (AppConstants.sceneInfo != null) {
                curSceneInfo = AppConstants.sceneInfo;
                saveAddHostId = curSceneInfo.getHostId();
                saveTimes = curSceneInfo.getTiming();
                // From here on saveDeviceList is the scene's own list object, not the empty list
                // the adapter was built with.
                saveDeviceList = curSceneInfo.getSceneDevices();
                saveDeviceTriggerList = curSceneInfo.getTriggerDevices();
                saveBg = curSceneInfo.getBackground();
                //设置场景名称
                tvSceneName.setText(curSceneInfo.getName());
                imgSceneBg.setImageResource(CommonUtils.getRoomIconRes(saveBg));
                // The counter shows the scene's stored device count rather than the size of the
                // loaded list.
                tvSelectDevices.setText(curSceneInfo.getDeviceCount() + "");
                if ("TIMING".equals(sceneType)) {
                    // Time text and weekday text both come from the stored TimingVo;
                    // getTimingCycle needs this activity as context.
                    tvSceneTime.setText(curSceneInfo.getTiming().getTimes());
                    tvSceneWeek.setText(curSceneInfo.getTiming().getTimingCycle(this));
                }
                // Only a non-empty list is pushed into the adapter; otherwise it keeps the empty
                // list from construction.
                if (saveDeviceList != null && saveDeviceList.size() > 0) {
                    addDeviceListAdapter.setData(saveDeviceList);
                }
                if ("LINKAGE".equals(sceneType)) {
                    if (saveDeviceTriggerList != null && saveDeviceTriggerList.size() > 0) {
                        tvSelectDevicesTrigger.setText(saveDeviceTriggerList.size() + "");
                        addDeviceTriggerAdapter.setData(saveDeviceTriggerList);
                    }
                    // Both LINKAGE counters are set from list sizes, for example 3 action devices
                    // and 2 trigger devices give "3" and "2".
                    tvSelectDevicesLinkage.setText(saveDeviceList.size() + "");
                    tvSelectDevicesTrigger.setText(saveDeviceTriggerList.size() + "");
                }
            }
        } else {
            // A new scene starts with a background already chosen, so the background check on save
            // passes even if the user never picks one.
            saveBg = "BACKGROUND1";
            imgSceneBg.setImageResource(CommonUtils.getRoomIconRes("BACKGROUND1"));
            // Sharing is hidden for new scenes because there is no saved scene yet.
            layoutSceneShare.setVisibility(View.GONE);
        }
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userId_str = sp.getString("userId", "");
        // An empty string means no stored user id, and then parsing is skipped and userId stays
        // null.
        if (!"".equals(userId_str)) {
            userId = Long.parseLong(userId_str);
        }
        // serializeNulls makes null fields such as hostId or timing appear as JSON null in the
        // request body, and disableHtmlEscaping keeps characters like <, > and = in names
        // unescaped.
        GsonBuilder gsonbuilder = new GsonBuilder();
        gsonbuilder.enableComplexMapKeySerialization();
        gsonbuilder.disableHtmlEscaping();
        gsonbuilder.disableInnerClassSerialization();
        gsonbuilder.serializeNulls();
        mGson = gsonbuilder.create();
    }

    @Override
    public final void onDestroy() {
        // Besides unregistering from EventBus, this clears the static selection maps and
        // SELECT_HOST, so the next scene screen starts with no leftover picks or host.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (AppConstants.mapActiveDevices != null)
            AppConstants.mapActiveDevices.clear();
        if (AppConstants.maptriggerDevices != null)
            AppConstants.maptriggerDevices.clear();
        AppConstants.SELECT_HOST = null;
    }

    /**
     * Starting at 0 lets the first click always pass, since the current time minus 0 is far above
     * 2000.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        // For example, a click accepted at 10000 ms blocks one at 11500 (difference 1500) but lets
        // one at 12100 through; rejected clicks do not move lastClickTime.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        int id = view.getId();
        // Save: the checks run in this order (name, background, action devices, trigger devices
        // for LINKAGE, action keys, then week and time for TIMING), and the first failure shows a
        // toast and sends nothing.
        if (id == R.id.title_btn_right) {
            String sceneName = CameraLogUtils.getTrimmedTextView(tvSceneName);
            if (CommonUtils.isEmptyOrNullText(sceneName)) {
                showToastShort(getString(R.string.add_scene_name_hint));
                return;
            }
            if (saveBg == null || "".equals(saveBg)) {
                showToastShort(getString(R.string.add_group_txt_bg_unable_null));
                return;
            }
            // Week and time texts are read up front but only checked for TIMING scenes.
            String weekStr = tvSceneWeek.getText().toString();
            String timeStr = tvSceneTime.getText().toString();
            List<SceneDeviceVo> deviceList = null;
            List<SceneDeviceVo> triggerDeviceList = null;
            JSONArray jsonArr;
            deviceList = new ArrayList<>();
            triggerDeviceList = new ArrayList<>();
            // An empty or null action list stops the save before any request object is built.
            if (saveDeviceList == null || saveDeviceList.size() == 0) {
                showToastShort(getString(R.string.add_scene_txt_selects));
                return;
            }
            if (saveDeviceList != null && saveDeviceList.size() > 0) {
                for (int i = 0; i < saveDeviceList.size(); i++) {
                    SceneDeviceVo saveDeviceVo = saveDeviceList.get(i);
                    SceneDeviceVo sceneDeviceVo = new SceneDeviceVo();
                    // A fresh JSONArray per device gathers {"code","data"} for each selected key
                    // and ends up as the device's selectKey string.
                    jsonArr = new JSONArray();
                    ArrayList<RfDeviceKeyVo> keyList = null;
                    // Only devices with at least one key get a key list, and only those with a
                    // selected key get an entry in deviceList.
                    if (saveDeviceVo.getDeviceKeys().size() > 0) {
                        keyList = new ArrayList<>();
                        keyList.clear();
                        for (int keySize = 0; keySize < saveDeviceVo.getDeviceKeys().size(); keySize++) {
                            // Only a selected value of exactly 1 counts; null or any other value
                            // is skipped, and the null check comes first so the Integer is never
                            // unboxed when null. For example, keys with selected 1, null and 1
                            // give two JSON entries and a keyList of two.
                            if (saveDeviceVo.getDeviceKeys().get(keySize).getSelected() != null && saveDeviceVo.getDeviceKeys().get(keySize).getSelected() == 1) {
                                // Id and type are written once per selected key, always with the
                                // same values, so a device with no selected key never gets them.
                                sceneDeviceVo.setDeviceId(saveDeviceVo.getDeviceId());
                                sceneDeviceVo.setDeviceType(saveDeviceVo.getDeviceType());
                                JSONObject json = null;
                                try {
                                    json = new JSONObject();
                                    json.put("code", saveDeviceVo.getDeviceKeys().get(keySize).getCode());
                                    json.put("data", saveDeviceVo.getDeviceKeys().get(keySize).getData());
                                    jsonArr.put(json);
                                    // The picker's own key object is added to keyList, not a copy.
                                    keyList.add(saveDeviceVo.getDeviceKeys().get(keySize));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.e("error", e.toString());
                                }
                            }
                        }
                        // selectKey holds the JSON text, e.g. [{"code":…,"data":…}], while
                        // deviceKeys carries the same keys as objects.
                        sceneDeviceVo.setSelectKey(jsonArr.toString());
                        sceneDeviceVo.setDeviceKeys(keyList);
                        sceneDeviceVo.setButtonName(saveDeviceVo.getButtonName());
                        sceneDeviceVo.setRemoteId(saveDeviceVo.getRemoteId());
                        sceneDeviceVo.setMac(saveDeviceVo.getMac());
                        sceneDeviceVo.setIsTrigger(saveDeviceVo.getIsTrigger());
                        sceneDeviceVo.setDeviceNo(saveDeviceVo.getDeviceNo());
                        sceneDeviceVo.setDeviceAlias(saveDeviceVo.getDeviceAlias());
                        if (keyList.size() > 0) {
                            deviceList.add(sceneDeviceVo);
                        }
                    }
                }
            }

            if ("LINKAGE".equals(sceneType)) // 触发设备列表
            {
                if (saveDeviceTriggerList == null || saveDeviceTriggerList.size() == 0) {
                    showToastShort(getString(R.string.add_scene_txt_selects));
                    return;
                }
                if (saveDeviceTriggerList != null && saveDeviceTriggerList.size() > 0) {
                    // Unlike the action devices, every selected trigger key becomes its own
                    // SceneDeviceVo whose buttonName is that key's name and whose selectKey holds
                    // just that key.
                    for (int i = 0; i < saveDeviceTriggerList.size(); i++) {
                        SceneDeviceVo triggerDeviceVo = saveDeviceTriggerList.get(i);
                        // one key list per device, shared by all of its selected keys
                        ArrayList<RfDeviceKeyVo> keyList = new ArrayList<>();
                        // Example: keys A and B both selected give two entries with selectKey [A]
                        // and [B]; since both point at the same keyList, both carry [A, B] by the
                        // time Gson serializes them.
                        if (triggerDeviceVo.getDeviceKeys().size() > 0) {
                            for (int keySize = 0; keySize < triggerDeviceVo.getDeviceKeys().size(); keySize++) {
                                if (triggerDeviceVo.getDeviceKeys().get(keySize).getSelected() != null && triggerDeviceVo.getDeviceKeys().get(keySize).getSelected() == 1) {
                                    SceneDeviceVo triggerDevice = new SceneDeviceVo();
                                    triggerDevice.setDeviceId(triggerDeviceVo.getDeviceId());
                                    triggerDevice.setDeviceType(triggerDeviceVo.getDeviceType());
                                    JSONArray jsonArray = new JSONArray();
                                    JSONObject json = new JSONObject();
                                    try {
                                        // Trigger keys are new RfDeviceKeyVo objects copying code,
                                        // data and name with selected forced to 1, and the JSON
                                        // also includes "selected" and "name".
                                        RfDeviceKeyVo RfDeviceKeyVo = new RfDeviceKeyVo();
                                        RfDeviceKeyVo.setCode(triggerDeviceVo.getDeviceKeys().get(keySize).getCode());
                                        RfDeviceKeyVo.setData(triggerDeviceVo.getDeviceKeys().get(keySize).getData());
                                        RfDeviceKeyVo.setName(triggerDeviceVo.getDeviceKeys().get(keySize).getName());
                                        RfDeviceKeyVo.setSelected(1);
                                        json.put("code", triggerDeviceVo.getDeviceKeys().get(keySize).getCode());
                                        json.put("data", triggerDeviceVo.getDeviceKeys().get(keySize).getData());
                                        json.put("selected", 1);
                                        json.put("name", triggerDeviceVo.getDeviceKeys().get(keySize).getName());
                                        jsonArray.put(json);
                                        keyList.add(RfDeviceKeyVo);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Log.e("error1", e.toString());
                                    }
                                    triggerDevice.setDeviceAlias(triggerDeviceVo.getDeviceAlias());
                                    triggerDevice.setButtonName(triggerDeviceVo.getDeviceKeys().get(keySize).getName());
                                    triggerDevice.setRemoteId(triggerDeviceVo.getRemoteId());
                                    triggerDevice.setMac(triggerDeviceVo.getMac());
                                    triggerDevice.setIsTrigger(triggerDeviceVo.getIsTrigger());
                                    triggerDevice.setDeviceNo(triggerDeviceVo.getDeviceNo());
                                    triggerDevice.setSelectKey(jsonArray.toString());
                                    triggerDevice.setDeviceKeys(keyList);
                                    triggerDeviceList.add(triggerDevice);
                                }
                            }
                        }
                    }
                }

                // Empty when no picked trigger device had a selected key, even though trigger
                // devices were chosen.
                if (triggerDeviceList.size() == 0) { // 触发设备键值
                    showToastShort(getString(R.string.add_scene_txt_not_keys));
                    return;
                }
            }

            // This list stays empty only when no picked action device had a selected key.
            if (deviceList.size() == 0) { // 防区设备键值
                showToastShort(getString(R.string.add_scene_txt_not_keys));
                return;
            }

            // userId and hostId go in as they are and may be null, which serializeNulls writes out
            // as null.
            AddSceneVo addScene = new AddSceneVo();
            addScene.setUserId(userId);
            addScene.setType(sceneType);
            addScene.setBackground(saveBg);
            addScene.setName(sceneName);
            addScene.setHostId(saveAddHostId);
            addScene.setSceneDevices(deviceList);
            // ACTIVE sends only devices, TIMING adds the timing once both week and time text are
            // set, and LINKAGE adds the trigger list.
            if (!sceneType.equals("ACTIVE")) {
                if (sceneType.equals("TIMING")) {
                    if (CommonUtils.isEmptyOrNullText(weekStr)) {
                        showToastShort(getString(R.string.add_scene_txt_select_weeks));
                        return;
                    }
                    if (CommonUtils.isEmptyOrNullText(timeStr)) {
                        showToastShort(getString(R.string.add_scene_txt_select_time));
                        return;
                    }
                    addScene.setTiming(saveTimes);
                } else {
                    addScene.setTriggerSceneDevices(triggerDeviceList);
                }
            }

            String submitStr = mGson.toJson(addScene);
            // The progress dialog is shown before either request starts.
            showProDialog();
            if (isAdd) {
                try {
                    // Add and modify pass different number pairs next to mHandler, 6 and 7 here
                    // and 2 and 3 for modify.
                    ApiRequests.postJsonRequest(userId, token, mHandler, this, "scene/addScene", 6, 7, submitStr.toString(), TAG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // For an edit the scene id is set and the object serialized again, so the posted
                // body carries the id.
                addScene.setSceneId(curSceneInfo.getSceneId());
                String modifyStr = mGson.toJson(addScene);
                try {
                    ApiRequests.postJsonRequest(userId, token, mHandler, this, "scene/modifyScene", 2, 3, modifyStr.toString(), TAG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.tv_scene_name || id == R.id.img_name_right || id == R.id.layout_scene_name) {
            // 对话框设置名称
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;

            }
            // Dialog type 11 opens pre-filled with the current trimmed name, and
            // AddSceneNameDialogListener receives this activity.
            mSetDialog = new DeviceOptionDialog(11, CameraLogUtils.getTrimmedTextView(tvSceneName), this, R.style.DialogTheme, new AddSceneNameDialogListener(this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (id == R.id.img_scene_bg || id == R.id.img_bg_right || id == R.id.layout_scene_bg) {
            // 设置背景图片
            Intent intent = new Intent(this, GroupImgSelectActivity.class);
            intent.putExtra("imgType", "GROUP_BG");
            // Request 100; the result is used only when resultCode is 102 and "selectImg" is
            // non-empty.
            startActivityForResult(intent, 100);
        } else if (id == R.id.tv_scene_time || id == R.id.tv_scene_week || id == R.id.img_timed_right
                || id == R.id.layout_scene_timed) {
            // 启用时间
            Intent intent = new Intent(AddScenesActivity.this, SetTimeCycleActivity.class);
            // Passes the current timing, which is null for a new scene until one has been picked.
            intent.putExtra("time", saveTimes);
            // Request 103 fills both the time and weekday texts from the returned TimingVo.
            startActivityForResult(intent, 103);
        } else if (id == R.id.tv_select_devices || id == R.id.tv_select_txt_devices
                || id == R.id.img_select_right || id == R.id.layout_select_device) {
            // 选择的设备
            if (isAdd) {
                // New scenes force host id 1 and isHost false. The "sceneType" extra is "TIMING"
                // for timing scenes; for other types it is the scene type when isTrigger is set
                // and "" otherwise, so a new ACTIVE scene sends "".
                if (TextUtils.equals(sceneType, "TIMING")) {
                    Intent intent = new Intent(this, SceneSelectDeviceListActivity.class);
                    saveAddHostId = 1l;
                    intent.putExtra("isHost", false);
                    intent.putExtra("hostId", saveAddHostId);
                    intent.putExtra("bodysChoose", "");
                    Log.e("sceneType==", sceneType);
                    if (isTrigger) {
                        intent.putExtra("sceneType", "TIMING");
                    } else {
                        if (TextUtils.equals(sceneType, "TIMING")) {
                            intent.putExtra("sceneType", "TIMING");
                        } else {
                            intent.putExtra("sceneType", "");
                        }
                    }
                    // Null until a DeviceListState event for action devices has arrived.
                    intent.putExtra("deviceListJson", deviceListJson);
                    // Request 105 reads its result from AppConstants.mapActiveDevices rather than
                    // from the returned intent.
                    startActivityForResult(intent, 105);
                } else {
                    Intent intent = new Intent(this, SceneSelectDeviceListActivity.class);
                    // a new scene always uses host id 1
                    saveAddHostId = 1l;
                    intent.putExtra("isHost", false);
                    intent.putExtra("hostId", saveAddHostId);
                    intent.putExtra("bodysChoose", "");
                    Log.e("sceneType==", sceneType);
                    if (isTrigger) {
                        intent.putExtra("sceneType", sceneType);
                    } else {
                        if (TextUtils.equals(sceneType, "TIMING")) {
                            intent.putExtra("sceneType", sceneType);
                        } else {
                            intent.putExtra("sceneType", "");
                        }
                    }
                    intent.putExtra("deviceListJson", deviceListJson);
                    startActivityForResult(intent, 105);
                }

            } else {
                Log.e("修改。。", "修改");
                // Edit mode without loaded scene info opens no picker.
                if (curSceneInfo == null) {
                    return;
                }
                Intent intent = new Intent(this, SceneSelectDeviceListActivity.class);
                intent.putExtra("isHost", isHost);
                Log.e("hostId", "saveAddHostId=" + saveAddHostId);
                Log.e("sceneId", "curSceneInfo.getSceneId()=" + curSceneInfo.getSceneId());
                intent.putExtra("hostId", saveAddHostId);
                intent.putExtra("sceneId", curSceneInfo.getSceneId());
                // Only "TIMING" is forwarded; every other type sends "".
                intent.putExtra("sceneType", TextUtils.equals(sceneType, "TIMING") ? sceneType : "");
                intent.putExtra("deviceListJson", deviceListJson);
                startActivityForResult(intent, 105);
            }
        } else if (id == R.id.tv_select_devices_trigger || id == R.id.tv_select_txt_devices_trigger
                || id == R.id.img_select_trigger_right || id == R.id.layout_select_device_trigger) {
            // 选择的触发设备
            Log.e("sssss", "ssssssssss");
            // Stays true until the linkage picker resets it, which changes the "sceneType" extra
            // the action picker gets for new scenes.
            isTrigger = true;
            Intent intent = new Intent(this, SceneSelectDeviceListActivity.class);
            if (isAdd) {
                // A new scene asks the trigger picker with host id 0; an edit passes the saved
                // host and scene id.
                intent.putExtra("hostId", 0l);
            } else {
                intent.putExtra("sceneId", curSceneInfo.getSceneId());
                intent.putExtra("hostId", saveAddHostId);
            }
            intent.putExtra("isTrigger", isTrigger);
            intent.putExtra("isHost", isHost);
            intent.putExtra("bodysChoose", "");
            intent.putExtra("sceneType", sceneType);
            intent.putExtra("deviceListJson", deviceTriggerListJson);
            // Request 107 puts its result into the trigger list instead of the action list.
            startActivityForResult(intent, 107);
        } else if (id == R.id.tv_select_devices_linkage || id == R.id.tv_select_txt_devices_linkage
                || id == R.id.img_linkage_right || id == R.id.layout_select_device_linkage) {
            // 选择的联动设备
            isTrigger = false;
            if (isAdd) {
                // For a new scene no picker opens; the device list is requested through
                // ApiRequests with mHandler instead.
                ApiRequests.sceneChooseDevices(this, mHandler, userId, null, null, token, "", TAG);
            } else {
                Intent intent = new Intent(this, SceneSelectDeviceListActivity.class);
                intent.putExtra("isHost", isHost);
                intent.putExtra("hostId", saveAddHostId);
                intent.putExtra("sceneId", curSceneInfo.getSceneId());
                intent.putExtra("sceneType", "");
                intent.putExtra("deviceListJson", deviceListJson);
                // Edit mode uses request 105, so linkage devices land in saveDeviceList like
                // action devices.
                startActivityForResult(intent, 105);
            }
        } else if (id == R.id.imgbtn_delete_scene || id == R.id.btn_delete_scene
                || id == R.id.layout_delete_scene) {
            // 删除场景
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;

            }
            // Dialog type 12 asks for confirmation. The deletion itself is handled by
            // RecordClickListener.
            mSetDialog = new DeviceOptionDialog(12, "", this, R.style.DialogTheme, new RecordClickListener(this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (id == R.id.img_share_right || id == R.id.layout_scene_share) {
            // 分享场景
            startActivity(SceneShareActivity.class, null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Everything sits in a try, so a null data intent (for example a picker left with back)
        // throws inside and is only printed, and super is still called.
        try {
            Log.e("有到这", "有到这");
            if (requestCode == 100) {
                //更换底图
                String selectImg = data.getStringExtra("selectImg");
                // The background picker has to answer with resultCode 102; RESULT_OK is not
                // accepted here.
                if (selectImg != null && !"".equals(selectImg) && resultCode == 102) {
                    imgSceneBg.setImageResource(CommonUtils.getRoomIconRes(selectImg));
                    saveBg = selectImg;
                }
            } else if (requestCode == 103) {
                // 选择时间
                TimingVo timing = (TimingVo) data.getSerializableExtra("time");
                // A missing timing leaves the previous one in place and returns before the super
                // call.
                if (timing == null) {
                    return;
                }
                Log.d(TAG, "onActivityResult: " + timing.toString());
                tvSceneTime.setText(timing.getTimes());
                saveTimes = timing;
                tvSceneWeek.setText(timing.getTimingCycle(this));
            } else if (requestCode == 105) {
                //防区设备勾选
                if (resultCode == RESULT_OK) {
                    if (AppConstants.mapActiveDevices != null && !AppConstants.mapActiveDevices.isEmpty()) {
                        if (saveDeviceList == null) {
                            saveDeviceList = new ArrayList<>();
                        }
                        saveDeviceList.clear();
                        // The list is rebuilt from the map's values in the map's iteration order,
                        // so earlier picks not in the map are dropped.
                        for (Map.Entry<Long, SceneDeviceVo> p : AppConstants.mapActiveDevices.entrySet()) {
                            saveDeviceList.add(p.getValue());
                        }
                        if (saveDeviceList != null) {
                            // ACTIVE and TIMING update the set-list counter, and any other type
                            // updates the linkage counter.
                            if (sceneType.equals("ACTIVE") || sceneType.equals("TIMING")) {
                                // Child views are removed before setData hands the adapter the
                                // rebuilt list.
                                recycleSetList.removeAllViews();
                                tvSelectDevices.setText(saveDeviceList.size() + "");
                            } else {
                                recycleLinkage.removeAllViews();
                                tvSelectDevicesLinkage.setText(saveDeviceList.size() + "");
                            }
                            if (addDeviceListAdapter != null) {
                                addDeviceListAdapter.setData(saveDeviceList);
                            }
                        }
                    } else {
                        // An empty or null map means everything was deselected: the list is
                        // cleared and the counter shows "0".
                        if (saveDeviceList == null) {
                            saveDeviceList = new ArrayList<>();
                        }
                        saveDeviceList.clear();
                        if (sceneType.equals("ACTIVE") || sceneType.equals("TIMING")) {
                            recycleSetList.removeAllViews();
                            tvSelectDevices.setText("0");
                        } else {
                            recycleLinkage.removeAllViews();
                            tvSelectDevicesLinkage.setText("0");
                        }
                        if (addDeviceListAdapter != null) {
                            addDeviceListAdapter.setData(saveDeviceList);
                        }
                    }

                    // A SELECT_HOST of 0 or null leaves the current host id unchanged.
                    if (AppConstants.SELECT_HOST != null && AppConstants.SELECT_HOST != 0)
                        saveAddHostId = AppConstants.SELECT_HOST;
                }
            } else if (requestCode == 107) {
                //触发设备勾选
                if (resultCode == RESULT_OK) {
                    // Trigger picks are read from AppConstants.mapActiveDevices too, the same map
                    // the action picker fills.
                    if (AppConstants.mapActiveDevices != null && !AppConstants.mapActiveDevices.isEmpty()) {
                        if (AppConstants.mapActiveDevices.size() > 0) {
                            if (saveDeviceTriggerList == null) {
                                saveDeviceTriggerList = new ArrayList<>();
                            }
                            saveDeviceTriggerList.clear();
                            for (Map.Entry<Long, SceneDeviceVo> p : AppConstants.mapActiveDevices.entrySet()) {
                                saveDeviceTriggerList.add(p.getValue());
                            }
                            if (saveDeviceTriggerList != null) {
                                recycleTrigger.removeAllViews();
                                tvSelectDevicesTrigger.setText(saveDeviceTriggerList.size() + "");
                                if (addDeviceTriggerAdapter != null) {
                                    addDeviceTriggerAdapter.setData(saveDeviceTriggerList);
                                }
                            }
                            Log.e("saveDeviceTriggerList", saveDeviceTriggerList.toString());
                        }
                    } else {
                        // An empty trigger pick clears the trigger list and also empties
                        // saveDeviceList, while the action adapter and counter are left as they
                        // were.
                        recycleTrigger.removeAllViews();
                        tvSelectDevicesTrigger.setText("0");
                        saveDeviceTriggerList.clear();
                        if (addDeviceTriggerAdapter != null) {
                            addDeviceTriggerAdapter.setData(saveDeviceTriggerList);
                        }
                        if (saveDeviceList == null) {
                            saveDeviceList = new ArrayList<>();
                        }
                        saveDeviceList.clear();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after every branch except the null-timing return.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread; the event's isTrigger flag routes its JSON to the trigger slot
     * or the action slot, and each event overwrites the earlier value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceListState type) {

        if (type.isTrigger) {
            deviceTriggerListJson = type.deviceListJson;
        } else {
            deviceListJson = type.deviceListJson;
        }

    }


    /**
     * Static accessors give the package's handler and listener classes access to private state.
     */
    public static Gson getGson(AddScenesActivity activity) {
        return activity.mGson;
    }

    public static SharedPreferences.Editor getEditor(AddScenesActivity activity) {
        return activity.editor;
    }

    /**
     * Returns null when no dialog has been opened yet.
     */
    public static DeviceOptionDialog getSetDialog(AddScenesActivity activity) {
        return activity.mSetDialog;
    }

    public static List<AliDeviceVo> getHostList(AddScenesActivity activity) {
        return activity.hostList;
    }

    /**
     * Stores the given list reference as it is.
     */
    public static void setHostList(AddScenesActivity activity, List<AliDeviceVo> hostList) {
        activity.hostList = hostList;
    }

    public static String getSceneType(AddScenesActivity activity) {
        return activity.sceneType;
    }

    public static boolean isTrigger(AddScenesActivity activity) {
        return activity.isTrigger;
    }

    /**
     * May be null for an edited scene without a host and for a new scene before any device pick.
     */
    public static Long getSaveAddHostId(AddScenesActivity activity) {
        return activity.saveAddHostId;
    }

    /**
     * Without a chosen gateway the scene goes to the default host id 1, as a new scene does.
     */
    public static void setDefaultHostId(AddScenesActivity activity) {
        activity.saveAddHostId = 1l;
    }
}
