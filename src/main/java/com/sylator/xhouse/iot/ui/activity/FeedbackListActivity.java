/*
 * Shows the current user's feedback entries in a vertical RecyclerView and holds the state that
 * this screen's handler and listener classes share. onCreate binds the views, reads the token and
 * user id saved in the "xhouseiot" preferences, builds a Gson instance and attaches the two click
 * listeners. onResume then posts the list request each time the screen comes to the front, passing
 * mHandler, a FeedbackListHandler, with the request. The helper classes reach the private fields
 * through the static accessors, and showDeleteDialog builds the delete confirmation for one chosen
 * entry.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.FeedBackListVo;
import com.sylator.xhouse.iot.ui.adapter.FeedBackListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FeedbackListActivity extends BaseActivity {

    /**
     * Starts empty. setBindUserVoList replaces the reference rather than filling this list.
     */
    private List<FeedBackListVo> bindUserVoList = new ArrayList<>();
    private String token;
    private Long userId;
    private Integer selectUserPosition;
    private DeviceOptionDialog mSetDialog;
    private DeviceOptionDialog mSetDialogDel;
    private Gson mGson;
    private FeedBackListAdapter adapter;
    private String deviceType;
    private Long deviceId;
    public final static int DEFAULT_CODE = 0;
    SharedPreferences.Editor editor;
    private SharedPreferences sp;
    RecyclerView recycleList;
    ImageView img_add;
    ImageView img_right;
    LinearLayout ll_nodata;
    /**
     * Created during field initialization, before onCreate runs, so it already exists when the
     * first request passes it.
     */
    public Handler mHandler=new FeedbackListHandler(this);

    // Accessors used by the handler and listener classes of this screen
    public static FeedBackListAdapter getAdapter(FeedbackListActivity activity) {
        return activity.adapter;
    }

    public static List<FeedBackListVo> getBindUserVoList(FeedbackListActivity activity) {
        return activity.bindUserVoList;
    }

    public static Gson getGson(FeedbackListActivity activity) {
        return activity.mGson;
    }

    public static DeviceOptionDialog getSetDialog(FeedbackListActivity activity) {
        return activity.mSetDialog;
    }

    public static DeviceOptionDialog getSetDialogDel(FeedbackListActivity activity) {
        return activity.mSetDialogDel;
    }

    public static String getToken(FeedbackListActivity activity) {
        return activity.token;
    }

    public static Long getUserId(FeedbackListActivity activity) {
        return activity.userId;
    }

    public static void setAdapter(FeedbackListActivity activity, FeedBackListAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setBindUserVoList(FeedbackListActivity activity, List<FeedBackListVo> bindUserVoList) {
        activity.bindUserVoList = bindUserVoList;
    }

    public static void clearSetDialog(FeedbackListActivity activity) {
        activity.mSetDialog = null;
    }

    public static void setSelectUserPosition(FeedbackListActivity activity, Integer selectUserPosition) {
        activity.selectUserPosition = selectUserPosition;
    }

    // Shows the confirmation dialog for deleting the given feedback entry
    public static void showDeleteDialog(FeedbackListActivity activity, FeedBackListVo vo) {
        // Only one delete dialog is kept: any earlier one is dismissed and dropped before a new
        // one is built for vo.
        Dialog setDialogDel = activity.mSetDialogDel;
        if (setDialogDel != null) {
            setDialogDel.dismiss();
            activity.mSetDialogDel = null;
        }
        activity.mSetDialogDel = new DeviceOptionDialog(100,
                activity.getResources().getString(R.string.device_set_remind),
                activity.getResources().getString(R.string.alarm_del_phone_msg), activity, R.style.DialogTheme,
                new FeedbackDeleteDialogListener(activity, vo));
        // The back key can close the dialog, but a touch outside it cannot.
        activity.mSetDialogDel.setCancelable(true);
        activity.mSetDialogDel.setCanceledOnTouchOutside(false);
        activity.mSetDialogDel.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        recycleList = findViewById(R.id.recycle_user_list);
        img_add=findViewById(R.id.img_add);
        img_right=findViewById(R.id.img_right);
        ll_nodata=findViewById(R.id.ll_nodata);
        registerBack();
        setBarTitle(getString(R.string.user_feedback));
        recycleList.setLayoutManager(new LinearLayoutManager(FeedbackListActivity.this, LinearLayoutManager.VERTICAL, false));
        // deviceId defaults to 0 and deviceType to null when the launching intent does not carry
        // them.
        deviceId=getIntent().getLongExtra("deviceId",0);
        deviceType=getIntent().getStringExtra("deviceType");
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        // An empty saved userId leaves the field null for the later list request. A non-numeric
        // value makes parseLong throw NumberFormatException here.
        String userStr = sp.getString("userId", "");
        if (!"".equals(userStr)) {
            userId = Long.parseLong(userStr);
        }
        // Complex map keys are serialized as JSON arrays, HTML characters are not escaped, inner
        // classes are excluded and null fields are written out.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        findViewById(R.id.img_add).setOnClickListener(new FeedbackListAddClickListener(this));
        findViewById(R.id.img_right).setOnClickListener(new FeedbackListAddClickListener2(this));
    }

    @Override
    public final void onResume() {
        // Loading here rather than in onCreate refreshes the list every time the screen comes back
        // to the front.
        loadFeedbackList();
        super.onResume();
    }

    /**
     * Posts a body with the userId to clientUser/listUserFeedback along with the saved token. Any
     * exception is only printed, so the list is then left as it was.
     */
    public final void loadFeedbackList() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            ApiRequests.postJsonRequest(userId, token, mHandler, FeedbackListActivity.this, "clientUser/listUserFeedback", 0,
                    1, object.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
