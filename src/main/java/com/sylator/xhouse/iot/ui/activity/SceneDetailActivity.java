/*
 * Shows one scene's details. onCreate binds the views, reads the scene id, type and creator from
 * the launching intent, loads the session token and user id from preferences, and sets up device
 * lists whose layout depends on the type. onResume then posts a scene/getSceneInfo request whose
 * reply is delivered to mHandler, a SceneDetailHandler. Static accessors that take the activity,
 * mirrored by final instance getters, give other classes access to the private fields. LINKAGE
 * scenes get a trigger list and hide the active-condition section; other types show the active
 * section.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.SceneDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.SceneDeviceListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SceneDetailActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    Button btnAction;
    private SharedPreferences.Editor editor;
    ImageView imgSceneBg;
    LinearLayout layoutActiveCondition;
    LinearLayout layoutTriggerCondition;
    private Gson mGson;
    /**
     * Built together with the activity and passed to the request in onResume, so the reply is
     * handled on this screen's handler.
     */
    private Handler mHandler = new SceneDetailHandler(this);
    RecyclerView recycleActive;
    RecyclerView recycleTrigger;
    /**
     * Backing lists for the two RecyclerView adapters; the trigger list exists only for LINKAGE
     * scenes.
     */
    private List<SceneDeviceVo> saveActiveDeviceList;
    private List<SceneDeviceVo> saveTriggerDeviceList;
    private SceneDeviceListAdapter sceneActiveAdapter;
    /**
     * Zero when the intent has no "sceneId" extra; onResume then leaves it out of the request.
     */
    private Long sceneId;
    private SceneDeviceListAdapter sceneTriggerAdapter;
    private String sceneType;
    private SharedPreferences sp;
    ImageButton titleImgbtnRight;
    private String token;
    TextView tvCondition;
    private TextView tvCreateUser;
    TextView tvDevices;
    TextView tvSceneName;
    TextView tvWeek;
    /**
     * Stays 0 when no userId is stored.
     */
    private long userId;

    /**
     * Static accessors like this one give other classes read access to private state without
     * widening field visibility; the final instance getters further down delegate to them.
     */
    public static SharedPreferences.Editor getEditor(SceneDetailActivity activity) {
        return activity.editor;
    }

    public static ImageView getImgSceneBg(SceneDetailActivity activity) {
        return activity.imgSceneBg;
    }

    public static Gson getGson(SceneDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(SceneDetailActivity activity) {
        return activity.mHandler;
    }

    public static RecyclerView getRecycleActive(SceneDetailActivity activity) {
        return activity.recycleActive;
    }

    public static SceneDeviceListAdapter getSceneActiveAdapter(SceneDetailActivity activity) {
        return activity.sceneActiveAdapter;
    }

    public static Long getSceneId(SceneDetailActivity activity) {
        return activity.sceneId;
    }

    public static SceneDeviceListAdapter getSceneTriggerAdapter(SceneDetailActivity activity) {
        return activity.sceneTriggerAdapter;
    }

    public static String getSceneType(SceneDetailActivity activity) {
        return activity.sceneType;
    }

    public static String getToken(SceneDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvCondition(SceneDetailActivity activity) {
        return activity.tvCondition;
    }

    public static TextView getTvDevices(SceneDetailActivity activity) {
        return activity.tvDevices;
    }

    public static TextView getTvSceneName(SceneDetailActivity activity) {
        return activity.tvSceneName;
    }

    public static TextView getTvWeek(SceneDetailActivity activity) {
        return activity.tvWeek;
    }

    public static long getUserId(SceneDetailActivity activity) {
        return activity.userId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_detail);
        this.titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        this.imgSceneBg = (ImageView) findViewById(R.id.img_scene_bg);
        this.tvCondition = (TextView) findViewById(R.id.tv_condition);
        this.layoutActiveCondition = (LinearLayout) findViewById(R.id.layout_active_condition);
        this.recycleTrigger = (RecyclerView) findViewById(R.id.recycle_trigger);
        this.layoutTriggerCondition = (LinearLayout) findViewById(R.id.layout_trigger_condition);
        this.layoutContainer = (LinearLayout) findViewById(R.id.layout_container);
        this.recycleActive = (RecyclerView) findViewById(R.id.recycle_active);
        this.btnAction = (Button) findViewById(R.id.btn_action);
        this.tvWeek = (TextView) findViewById(R.id.tv_week);
        this.tvSceneName = (TextView) findViewById(R.id.tv_scene_name);
        this.tvDevices = (TextView) findViewById(R.id.tv_devices);
        this.tvCreateUser = (TextView) findViewById(R.id.tv_createUser);
        // getLongExtra returns 0 when the extra is absent, so sceneId is never null here.
        this.sceneId = Long.valueOf(getIntent().getLongExtra("sceneId", 0L));
        this.sceneType = getIntent().getStringExtra("scene_type");
        String createUser = getIntent().getStringExtra("createUser");
        // Without a creator extra, the creator view keeps the text it has from the layout.
        if (!TextUtils.isEmpty(createUser)) {
            this.tvCreateUser.setText(createUser);
        }
        // The same "xhouseiot" file holds the session token and
        // userId.
        this.sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.editor = this.sp.edit();
        this.token = this.sp.getString("token", "");
        String userIdStr = this.sp.getString("userId", "");
        // An empty stored id leaves userId at 0; a non-numeric one makes parseLong throw
        // NumberFormatException out of onCreate.
        if (!"".equals(userIdStr)) {
            this.userId = Long.parseLong(userIdStr);
        }
        // serializeNulls keeps null fields in the JSON this Gson writes, and disableHtmlEscaping
        // leaves characters such as < and = unescaped.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        this.mGson = gsonBuilder.create();
        this.saveActiveDeviceList = new ArrayList();
        this.recycleActive.setLayoutManager(new LinearLayoutManager(this));
        this.sceneActiveAdapter = new SceneDeviceListAdapter(this, this.saveActiveDeviceList);
        this.recycleActive.setAdapter(this.sceneActiveAdapter);
        // The trigger list and adapter are created only for LINKAGE; for any other type
        // sceneTriggerAdapter stays null, and so does its getter's result.
        if ("LINKAGE".equals(this.sceneType)) {
            this.saveTriggerDeviceList = new ArrayList();
            this.recycleTrigger.setLayoutManager(new LinearLayoutManager(this));
            this.sceneTriggerAdapter = new SceneDeviceListAdapter(this, this.saveTriggerDeviceList);
            this.recycleTrigger.setAdapter(this.sceneTriggerAdapter);
        }
        registerBack();
        this.titleImgbtnRight.setVisibility(View.VISIBLE);
        this.titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        // LINKAGE shows the trigger section and hides the active one; every other type shows the
        // active section, and only ACTIVE also shows the action button.
        if (this.sceneType.equals("LINKAGE")) {
            this.layoutTriggerCondition.setVisibility(View.VISIBLE);
            this.layoutActiveCondition.setVisibility(View.GONE);
        } else {
            this.layoutActiveCondition.setVisibility(View.VISIBLE);
            if (this.sceneType.equals("ACTIVE")) {
                this.btnAction.setVisibility(View.VISIBLE);
            }
        }
        // Both buttons get their listeners here, and onViewClicked routes the same two ids to new
        // instances of the same listener classes.
        findViewById(R.id.title_imgbtn_right).setOnClickListener(new SceneDetailClickListener(this));
        findViewById(R.id.btn_action).setOnClickListener(new SceneDetailClickListener2(this));
    }

    @Override
    public void onResume() {
        // Runs on each resume, including the first after onCreate, so the scene is fetched again
        // whenever the screen comes back to the front.
        super.onResume();
        // Boxed to Long for the request; with no stored session this sends userId 0.
        Long userId = this.userId;
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            // a missing or zero scene id is left out of the request
            if (this.sceneId != null && this.sceneId.longValue() != 0L) {
                object.put("sceneId", this.sceneId);
            }
            object.put("language", MultiLanguageUtil.getLanguageCode());
            // The body is built first and posted as a string; if building it throws, the exception
            // is only printed and no request is sent.
            ApiRequests.postJsonRequest(userId, this.token, this.mHandler, this, "scene/getSceneInfo", 0, 1, object.toString(), this.TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each instance getter delegates to its static accessor, so both forms return the same field.
     */
    public final SharedPreferences.Editor getEditor() {
        return getEditor(this);
    }

    public final Gson getGson() {
        return getGson(this);
    }

    public final ImageView getImgSceneBg() {
        return getImgSceneBg(this);
    }

    public final SceneDeviceListAdapter getSceneActiveAdapter() {
        return getSceneActiveAdapter(this);
    }

    public final Long getSceneId() {
        return getSceneId(this);
    }

    public final SceneDeviceListAdapter getSceneTriggerAdapter() {
        return getSceneTriggerAdapter(this);
    }

    public final TextView getTvCondition() {
        return getTvCondition(this);
    }

    public final TextView getTvDevices() {
        return getTvDevices(this);
    }

    public final TextView getTvSceneName() {
        return getTvSceneName(this);
    }

    public final TextView getTvWeek() {
        return getTvWeek(this);
    }

    /**
     * Called by the view binding for title_imgbtn_right, btn_action;
     * runs the screen's listener for each.
     */
    public void onViewClicked(View view) {
        // Ids other than these two buttons are ignored.
        int id = view.getId();
        if (id == R.id.title_imgbtn_right) {
            new SceneDetailClickListener(this).onClick(view);
        } else if (id == R.id.btn_action) {
            new SceneDetailClickListener2(this).onClick(view);
        }
    }

    /** Holds the child views the scene handler clears on every successful load. */
    LinearLayout layoutContainer;

    public final LinearLayout getLayoutContainer() {
        return this.layoutContainer;
    }
}
