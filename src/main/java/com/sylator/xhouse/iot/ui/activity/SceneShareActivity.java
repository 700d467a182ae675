/*
 * Lists the users a scene can be shared with and lets the user confirm a choice. onCreate takes
 * the scene from the static AppConstants.sceneInfo and the token and userId from the "xhouseiot"
 * preferences. It then posts userId and sceneId to "scene/querySceneShareUsers" with mHandler, and
 * binds the title's right button to SceneShareClickListener. The public static accessors let
 * classes that receive the activity read its state and replace userList and shareUserAdapter;
 * shareUserAdapter stays null until setShareUserAdapter is called.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.entity.SceneInfo;
import com.sylator.xhouse.iot.ui.adapter.ShareUserAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 场景分享界面
 */
public class SceneShareActivity extends BaseActivity {

    private String token;
    private long userId;
    Button titleBtnRight;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    RecyclerView recycleUser;
    private ShareUserAdapter shareUserAdapter;

    private SceneInfo sceneInfo;
    private List<BindUserVo> userList;

    /**
     * Starts empty in onCreate; getSelectUserIds hands out this same list object.
     */
    private List<Long> selectUserIds;

    //定义常量
    public static final int DEFAULT_MODE = 0;
    //定义gson对象
    private Gson mGson;


    //消息处理器
    private Handler mHandler = new SceneShareHandler(this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_share);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        recycleUser = (RecyclerView) findViewById(R.id.recycle_user);


        //获取场景对象
        sceneInfo = AppConstants.sceneInfo;

        //设置点击标题栏返回
        registerBack();
        //设置标题头
        setBarTitle(getString(R.string.add_scene_txt_share));

        titleBtnRight.setVisibility(View.VISIBLE);
        //读取sp中的token值
        sp = getSharedPreferences("xhouseiot", DEFAULT_MODE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // An empty stored userId leaves userId at 0, and that 0 is then sent in the request. A
        // non-numeric value makes Long.parseLong throw, and onCreate fails.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        //定义gson对象
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Same settings as in SceneSelectDeviceListActivity: complex map keys written as arrays,
        // no HTML escaping, no non-static inner classes, and null fields written.
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        //初始化用户集合
        userList = new ArrayList<>();
        selectUserIds = new ArrayList<>();

        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleUser);

        /*************执行请求**************/
        Long qryUserId = userId;
        String qryToken = token;
        // The scene comes from the static AppConstants.sceneInfo; if it was not set before
        // this screen opened, getSceneId throws NullPointerException here.
        Long qrySceneId = sceneInfo.getSceneId();
        Handler qryHandler = mHandler;
        String tag = TAG;
        // The request body is a JSON object such as {"userId":5,"sceneId":12}, built from the
        // preference userId and the scene's id.
        JSONObject jsonQry = new JSONObject();
        try {
            jsonQry.put("userId", qryUserId);
            jsonQry.put("sceneId", qrySceneId);
            ApiRequests.postJsonRequest(qryUserId, qryToken,
                    qryHandler, this, "scene/querySceneShareUsers",
                    DEFAULT_MODE, 1,
                    jsonQry.toString(), tag);
        } catch (Exception E) {
            // A failure while building the body or sending the request is only printed. The user
            // list then stays empty, and the button listener below is still attached.
            E.printStackTrace();
        }


        //设置确定按钮点击事件
        titleBtnRight.setOnClickListener(new SceneShareClickListener(this));
    }

    public static Gson getGson(SceneShareActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(SceneShareActivity activity) {
        return activity.mHandler;
    }

    public static SharedPreferences.Editor getEditor(SceneShareActivity activity) {
        return activity.editor;
    }

    public static SceneInfo getScene(SceneShareActivity activity) {
        return activity.sceneInfo;
    }

    public static List<BindUserVo> getUserList(SceneShareActivity activity) {
        return activity.userList;
    }

    /**
     * Stores the given reference, and getUserList hands back this same object.
     */
    public static void setUserList(SceneShareActivity activity, List<BindUserVo> userList) {
        activity.userList = userList;
    }

    public static List<Long> getSelectUserIds(SceneShareActivity activity) {
        return activity.selectUserIds;
    }

    public static ShareUserAdapter getShareUserAdapter(SceneShareActivity activity) {
        return activity.shareUserAdapter;
    }

    public static void setShareUserAdapter(SceneShareActivity activity, ShareUserAdapter shareUserAdapter) {
        activity.shareUserAdapter = shareUserAdapter;
    }

    public static Long getUserId(SceneShareActivity activity) {
        return activity.userId;
    }

    public static String getToken(SceneShareActivity activity) {
        return activity.token;
    }

    /**
     * Called by the view binding for title_btn_right; runs the screen's listener for it.
     */
    public void onViewClicked() {
        new SceneShareClickListener(this).onClick(findViewById(R.id.title_btn_right));
    }
}
