/*
 * Screen for choosing which LoRa horns to bind to a LoRa device. onCreate reads the saved token
 * and userId from the "xhouseiot" preferences and the host and device ids from the launching
 * intent. It then sends a JSON query through ApiRequests, passing mHandler, and finishes setting
 * up the title bar, the confirm button and the list. The static getters, setters and bind methods
 * take the activity as an argument, so objects built with this activity, such as the handler and
 * click listener, can read and replace its private fields. Both bind methods send the device id
 * through ApiRequests.bindLoraHorns.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.LoraHornVo;
import com.sylator.xhouse.iot.ui.adapter.LoraHornAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;

public class LoraHornListActivity extends BaseActivity {
    RecyclerView recycleHosts;
    Button titleBtnRight;

    private String token;
    private Long userId;
    private LoraHornAdapter adapter;
    private List<LoraHornVo> hornList;
    private Long loraHostId;
    private Long loraDeviceId;
    private Gson mGson;
    HashMap<Long, LoraHornVo> mapSelectList = new HashMap<>();
    private List<Long> selectIdList;

    /**
     * The same handler goes to every ApiRequests call here, each time with a different pair of int
     * codes: 0/1, 2/3 or 8/9.
     */
    private Handler mHandler = new HornListHandler(this);
    private SharedPreferences sp;

    public static final int ZERO = 0x00000000;

    public static LoraHornAdapter getAdapter(LoraHornListActivity activity) {
        return activity.adapter;
    }

    public static List<LoraHornVo> getHornList(LoraHornListActivity activity) {
        return activity.hornList;
    }

    public static Gson getGson(LoraHornListActivity activity) {
        return activity.mGson;
    }

    public static List<Long> getSelectIdList(LoraHornListActivity activity) {
        return activity.selectIdList;
    }

    public static void setAdapter(LoraHornListActivity activity, LoraHornAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setHornList(LoraHornListActivity activity, List<LoraHornVo> hornList) {
        activity.hornList = hornList;
    }

    /**
     * This accepts an ArrayList, while the field is typed as a List.
     */
    public static void setSelectIdList(LoraHornListActivity activity, ArrayList<Long> selectIdList) {
        activity.selectIdList = selectIdList;
    }

    /**
     * Sends whatever selectIdList holds at call time. Until setSelectIdList runs, that is null,
     * just as bindNoHorns sends, but this uses codes 0/1 instead of 8/9.
     */
    public static void bindSelectedHorns(LoraHornListActivity activity) {
        ApiRequests.bindLoraHorns(activity, activity.token, activity.userId, activity.loraDeviceId,
                activity.selectIdList, activity.mHandler, 0, 1, activity.TAG);
    }

    public static void bindNoHorns(LoraHornListActivity activity) {
        ApiRequests.bindLoraHorns(activity, activity.token, activity.userId, activity.loraDeviceId, null,
                activity.mHandler, 8, 9, activity.TAG);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_horn_list);
        titleBtnRight = findViewById(R.id.title_btn_right);
        recycleHosts = findViewById(R.id.recycle_hosts);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        // A missing token becomes "" and is still passed to the request.
        this.token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // An empty stored userId leaves the field null, and org.json drops a key whose put value
        // is null, so the body then has no "userId".
        if (!"".equals(userIdStr)) {
            this.userId = Long.parseLong(userIdStr);
        }
        // A missing extra yields 0, boxed into the Long field.
        this.loraHostId = getIntent().getLongExtra("loraHostId", 0);
        this.loraDeviceId = getIntent().getLongExtra("loraDeviceId", 0);

        // serializeNulls keeps null fields in the output, disableHtmlEscaping writes characters
        // like < and & literally, and complex map keys are written as arrays.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        //获取报警设备列表
        JSONObject jsonObject = new JSONObject();
        // A JSONException or any failure from the request call is only printed, so the rest of
        // onCreate still builds the screen.
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", loraDeviceId);
            jsonObject.put("hostId", loraHostId);
            ApiRequests.postJsonRequest(userId, token, mHandler, this, "lora/queryLoraHorns", 2, 3,
                    jsonObject.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setBarTitle(getString(R.string.lora_device_set_txt_bind_alarm));
        registerBack();
        titleBtnRight.setText(R.string.dialog_ok);
        titleBtnRight.setVisibility(View.VISIBLE);
        LogAndViewSteps.setLinearLayoutManager(1, recycleHosts);
        // The listener is built with this activity, which gives it access to the static accessors
        // and bind methods above.
        titleBtnRight.setOnClickListener(new HornListClickListener(this));
    }
}
