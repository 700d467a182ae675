/*
 * Lets the user pick the RF remote-control model to add to an RF host. onCreate sizes a
 * three-column grid, configures a Gson instance, reads the rfHostId extra and the stored
 * credentials, and posts a model query whose reply arrives in mHandler. Static accessors expose
 * the datas list, the adapter, selectType, the Gson and the handler to code outside the activity.
 * addRfRemoteControl posts the chosen model with the host and user ids.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfRCModelVo;
import com.sylator.xhouse.iot.ui.adapter.RfRemoteTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddRFRemoteActivity extends BaseActivity {

    private SharedPreferences sp;
    RecyclerView recycleRfRemoteTypes;
    Button btnSelectRemoteTypeOk;

    private Gson mGson;
    private List<RfRCModelVo> datas;
    private RfRCModelVo selectType;
    private RfRemoteTypeAdapter mAdapter;
    private Long rfHostId;
    private long userId;
    private String token;
    public static final int DEFAULT_VALUE = 0;
    boolean isckick;

    /**
     * Receives the model query reply and the addRfRemoteControl reply. It also receives
     * json_parse_error messages, sent with what 1 or 3, when a request cannot be built.
     */
    private Handler mHandler = new RfRemoteResultHandler(this);

    public static List<RfRCModelVo> getDatas(AddRFRemoteActivity activity) {
        return activity.datas;
    }

    public static RfRemoteTypeAdapter getAdapter(AddRFRemoteActivity activity) {
        return activity.mAdapter;
    }

    public static Gson getGson(AddRFRemoteActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(AddRFRemoteActivity activity) {
        return activity.mHandler;
    }

    public static RfRCModelVo getSelectType(AddRFRemoteActivity activity) {
        return activity.selectType;
    }

    public static SharedPreferences getSp(AddRFRemoteActivity activity) {
        return activity.sp;
    }

    public static void setDatas(AddRFRemoteActivity activity, List<RfRCModelVo> datas) {
        activity.datas = datas;
    }

    public static void setAdapter(AddRFRemoteActivity activity, RfRemoteTypeAdapter mAdapter) {
        activity.mAdapter = mAdapter;
    }

    public static void setSelectType(AddRFRemoteActivity activity, RfRCModelVo selectType) {
        activity.selectType = selectType;
    }

    /**
     * Posts the host id, the selected model's id and the user id to rfRemote/addRfRemoteControl;
     * the reply goes to mHandler.
     */
    public static void addRfRemoteControl(AddRFRemoteActivity activity) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("hostId", activity.rfHostId);
            // If no model is selected, selectType is null. The null access here is caught below,
            // so the handler gets the json_parse_error text with what 3 rather than the app
            // crashing.
            jsonParam.put("rfRCTypeId", activity.selectType.getId());
            jsonParam.put("userId", activity.userId);
            ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity,
                    "rfRemote/addRfRemoteControl", 2, 3, jsonParam.toString(), activity.TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(activity.mHandler, activity.getString(R.string.json_parse_error), 3);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_rf_remote_type);
        recycleRfRemoteTypes = (RecyclerView) findViewById(R.id.recycle_rf_remote_types);
        btnSelectRemoteTypeOk = (Button) findViewById(R.id.btn_select_remote_type_ok);
        // 关闭这个界面
        registerBack();
        setBarTitle(getString(R.string.select_rf_txt_title));
        // The list takes half the screen height; a 1920-pixel display gives a 960-pixel list.
        int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams layoutParams = recycleRfRemoteTypes.getLayoutParams();
        layoutParams.height = screenHeight / 2;
        recycleRfRemoteTypes.setLayoutParams(layoutParams);
        recycleRfRemoteTypes.setLayoutManager(new GridLayoutManager(this, 3));
        AddRFRemoteItemDecoration itemDecoration = new AddRFRemoteItemDecoration(this);
        // The decoration is added only when the list has none, or when the first slot is null, so
        // spacing is not stacked twice.
        if (recycleRfRemoteTypes.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration1 = recycleRfRemoteTypes.getItemDecorationAt(0);
            if (itemDecoration1 == null) {
                recycleRfRemoteTypes.addItemDecoration(itemDecoration);
            }
        } else {
            recycleRfRemoteTypes.addItemDecoration(itemDecoration);
        }

        // mGson writes nulls, leaves HTML characters unescaped, skips inner classes and serializes
        // complex map keys as arrays.
        GsonBuilder gsonBuilder = new GsonBuilder();
        //配置你的Gson
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        // A missing extra gives host id 0, which is still sent as hostId.
        rfHostId = getIntent().getLongExtra("rfHostId", DEFAULT_VALUE);
        sp = getSharedPreferences("xhouseiot",
                Context.MODE_PRIVATE);
        String tempUserId = sp.getString("userId", "");
        token = sp.getString("token", "");
        // With no stored id, userId stays 0 because it is a primitive long. A stored id must be
        // numeric or parseLong throws.
        if (!TextUtils.isEmpty(tempUserId)) {
            userId = Long.parseLong(tempUserId);
        }
        // Starts as an empty list until something replaces it through setDatas.
        datas = new ArrayList<>();
        Long jsonUserId = userId;
        String jsonToken = token;
        Handler jsonHandler = mHandler;
        String jsonUrl = "rfRemoteType/queryRfRemoteControlModels";
        String jsonTAG = TAG;
        // Fetches the models for the fixed saasCode; a build failure posts json_parse_error with
        // what 1.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("saasCode", "JUJIANG");
            ApiRequests.postJsonRequest(jsonUserId, jsonToken, jsonHandler, this, jsonUrl, DEFAULT_VALUE, 1,
                    jsonParam.toString(), jsonTAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(jsonHandler, getResources().getString(R.string.json_parse_error), 1);
        }
        btnSelectRemoteTypeOk.setOnClickListener(new RfSelectClickListener(this));
    }



    /**
     * Runs a fresh instance of the same listener the button already has.
     */
    public void onViewClicked() {
        new RfSelectClickListener(this).onClick(btnSelectRemoteTypeOk);
    }
}
