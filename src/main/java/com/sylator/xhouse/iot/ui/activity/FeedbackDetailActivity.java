/*
 * Shows the message thread of one feedback and lets the user add to it. onCreate reads feedbackId
 * and contactDetails from the intent and token and userId from the "xhouseiot" preferences. It
 * then builds a Gson and posts "clientUser/setRead" once per creation. onResume posts
 * "clientUser/getFeedbackMsg" each time the screen comes to the front, so the thread reloads after
 * returning from another screen. Both requests hand mHandler to ApiRequests.postJsonRequest, with
 * 88 and 0 as their numbers, and the static accessors open the private list, adapter and dialog
 * fields to other classes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.FeedDetailListVo;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONObject;

public class FeedbackDetailActivity extends BaseActivity {
    private com.google.gson.Gson mGson;
    SharedPreferences.Editor editor;
    RecyclerView recycleList;
    Button btn_commit;
    public static final int DEFAULT_FLAG = 0;
    private Long userId;
    private String feedbackId;
    private String contactDetails;
    private SharedPreferences sp;
    private String token;
    private String deviceType;
    private Long deviceId;
    private com.sylator.xhouse.iot.ui.adapter.FeedbackDetailAdapter adapter;
    private Integer selectUserPosition;
    private com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog mSetDialog;
    /**
     * Not filled in this class; other classes set it through setBindUserVoList.
     */
    private List<FeedDetailListVo> bindUserVoList;

    public static com.sylator.xhouse.iot.ui.adapter.FeedbackDetailAdapter getAdapter(FeedbackDetailActivity activity) {
        return activity.adapter;
    }

    public static List getBindUserVoList(FeedbackDetailActivity activity) {
        return activity.bindUserVoList;
    }

    public static String getContactDetails(FeedbackDetailActivity activity) {
        return activity.contactDetails;
    }

    public static String getFeedbackId(FeedbackDetailActivity activity) {
        return activity.feedbackId;
    }

    public static com.google.gson.Gson getGson(FeedbackDetailActivity activity) {
        return activity.mGson;
    }

    public static com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog getSetDialog(FeedbackDetailActivity activity) {
        return activity.mSetDialog;
    }

    public static Integer getSelectUserPosition(FeedbackDetailActivity activity) {
        return activity.selectUserPosition;
    }

    public static void setAdapter(FeedbackDetailActivity activity, com.sylator.xhouse.iot.ui.adapter.FeedbackDetailAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setBindUserVoList(FeedbackDetailActivity activity, List bindUserVoList) {
        activity.bindUserVoList = bindUserVoList;
    }

    /**
     * Only drops the reference and does not dismiss the dialog.
     */
    public static void clearSetDialog(FeedbackDetailActivity activity) {
        activity.mSetDialog = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        recycleList = findViewById(R.id.recycle_user_list);
        btn_commit = findViewById(R.id.btn_commit);
        registerBack();
        setBarTitle(getString(R.string.user_feedback));
        recycleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        feedbackId = getIntent().getStringExtra("feedbackId");
        contactDetails = getIntent().getStringExtra("contactDetails");
        // Same preferences as FeedbackActivity; an empty userId leaves the field null, and a
        // non-numeric one throws from Long.parseLong.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Same Gson settings as FeedbackActivity: nulls serialized, HTML not escaped.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // 标记反馈为已读
        JSONObject object = new JSONObject();
        // setRead is sent once per creation, not on every resume; failures are only printed.
        try {
            object.put("userId", this.userId);
            object.put("feedbackId", this.feedbackId);
            ApiRequests.postJsonRequest(this.userId, this.token, mHandler, this, "clientUser/setRead", 88, 1,
                    object.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The commit button's click handling is in FeedbackEditClickListener.
        findViewById(R.id.btn_commit).setOnClickListener(new FeedbackEditClickListener(this));
    }

    @Override
    public final void onResume() {
        // Runs before super.onResume and also on the first display after onCreate, so the list
        // loads right away and again on every return.
        loadFeedbackMessages();
        super.onResume();
    }

    /**
     * The request body holds only userId and feedbackId, and 0 is passed to postJsonRequest as its
     * number.
     */
    public final void loadFeedbackMessages() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", this.userId);
            object.put("feedbackId", this.feedbackId);
            ApiRequests.postJsonRequest(this.userId, this.token, mHandler, this, "clientUser/getFeedbackMsg", 0, 1,
                    object.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Although declared last, it is created at construction, before onCreate, so the requests in
     * onCreate and onResume get a handler that is not null.
     */
    public Handler mHandler = new FeedbackDetailHandler(this);
}
