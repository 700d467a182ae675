/*
 * Shows a horizontal row of per-switch code values for one remote of one brand and submits them.
 * onCreate reads the token and user id from preferences, takes device, remote and brand
 * identifiers plus stateCount and switchCount from the intent, and fills codeList with one
 * starting value per switch. RemoteUnpageCodeAdapter shows that list,
 * RemoteUnpackCodeItemClickListener is set as its item-click listener, and
 * RemoteCodeSubmitListener is attached to btn_select_ok. Those classes and RemoteUnpackCodeHandler
 * get the token, user id and handler through the static getters.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.adapter.RemoteUnpageCodeAdapter;

import java.util.ArrayList;
import java.util.List;

public class RemoteUnpackCodeActivity extends BaseActivity{
    ImageButton titleBtnBack;
    TextView titleTvText;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    RecyclerView rcPageCode;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    /**
     * A primitive long, so it stays 0 when no user id is stored.
     */
    private long userId;
    private Gson mGson;
    String deviceId;
    String brandId;
    String brandName;
    /**
     * Boxed values filled from getIntExtra with default 0. The comparison with 2 unboxes
     * stateCount.
     */
    Integer stateCount;
    Integer switchCount;
    String remoteId;
    String dialSwitch;
    /**
     * Holds exactly switchCount entries after onCreate. The same instance is given to the adapter.
     */
    List<String> codeList=new ArrayList<>();
    RemoteUnpageCodeAdapter remoteUnPackCodeAdapter;
    public static final int DEFAULT_INT = 0;
    private String deviceType;
    private Handler mHandler=new RemoteUnpackCodeHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_unpack_code);
        titleBtnBack=findViewById(R.id.title_btn_back);
        titleTvText=findViewById(R.id.title_tv_text);
        titleImgbtnRight=findViewById(R.id.title_imgbtn_right);
        titleBtnRight=findViewById(R.id.title_btn_right);
        rcPageCode=findViewById(R.id.rc_page_code);

        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token=sp.getString("token", "");
        String myUserID=sp.getString("userId","");
        // The empty default means nothing is stored, and parseLong would throw on it.
        if (!"".equals(myUserID)) {
            userId=Long.parseLong(myUserID);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        deviceId=getIntent().getStringExtra("deviceId");
        remoteId=getIntent().getStringExtra("remoteId");
        brandName=getIntent().getStringExtra("brandName");
        brandId=getIntent().getStringExtra("brandId");
        setBarTitle(brandName);
        stateCount=getIntent().getIntExtra("stateCount",0);
        switchCount=getIntent().getIntExtra("switchCount",0);
        // Clearing first ensures the list ends with exactly switchCount entries.
        codeList.clear();
        // With stateCount 2, every switch starts at "0". Any other value, including the default 0,
        // starts every switch at "F". For example, stateCount 2 and switchCount 3 give
        // ["0","0","0"], while stateCount 3 and switchCount 2 give ["F","F"]. If switchCount is 0,
        // the list stays empty.
        if(stateCount==2){
            for (int i=0;i<switchCount;i++) {
                codeList.add("0");
            }
        }else{
            for (int i=0;i<switchCount;i++) {
                codeList.add("F");
            }
        }

        rcPageCode.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives stateCount as well as the list, so it can treat two-state and other
        // remotes differently.
        remoteUnPackCodeAdapter = new RemoteUnpageCodeAdapter(stateCount,this, codeList);
        rcPageCode.setAdapter(remoteUnPackCodeAdapter);
        remoteUnPackCodeAdapter.setOnItemClickListener(new RemoteUnpackCodeItemClickListener(this));
        // Submission goes through a RemoteCodeSubmitListener built for this activity.
        findViewById(R.id.btn_select_ok).setOnClickListener(new RemoteCodeSubmitListener(this));
    }

    public static String getToken(RemoteUnpackCodeActivity activity) {
        return activity.token;
    }

    public static long getUserId(RemoteUnpackCodeActivity activity) {
        return activity.userId;
    }

    public static Handler getHandler(RemoteUnpackCodeActivity activity) {
        return activity.mHandler;
    }

    /**
     * Called by the view binding for btn_select_ok; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // Builds a new RemoteCodeSubmitListener instead of reusing the one attached in onCreate,
        // and passes the button as the clicked view.
        new RemoteCodeSubmitListener(this).onClick(findViewById(R.id.btn_select_ok));
    }
}
