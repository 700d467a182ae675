/*
 * Shows the GsmPhoneWhiterVo entries returned by
 * GsmControlRemainsActivity.getGsmPhoneWhiteVoListAlias in a vertical list, with row taps going to
 * GsmSnsUserListItemClickListener and the right title button to GsmSnsUserListConfirmListener. The
 * same list reference is given to the adapter and returned by getGsmPhoneWhiteVoList. onCreate
 * also reads the token and userId from preferences and deviceId and deviceType from the intent.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class GsmSnsUserListActivity extends BaseActivity {

    private Long userId;
    private String token;
    private Gson mGson;

    private SharedPreferences sp;
    SharedPreferences.Editor editor;

    String deviceType;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;


    RecyclerView recycleGsmSnsList;

    GsmSnsUserListAdapter adapter;

    private Integer selectPosition;

    private Long deviceId;

    private List<GsmPhoneWhiterVo> gsmPhoneWhiteVoList;

    long chooseId;

    String chooseNickname;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gsm_user_list);

        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        recycleGsmSnsList = (RecyclerView) findViewById(R.id.recycle_gsm_sns_user);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        // The confirm listener is attached before the button is made visible a few steps later.
        titleBtnRight.setOnClickListener(new GsmSnsUserListConfirmListener(this));

        registerBack();
        setBarTitle(getString(R.string.txt_gsm_receive_sns_user));
        titleBtnRight.setVisibility(View.VISIBLE);

        recycleGsmSnsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        // The list comes from a static getter on GsmControlRemainsActivity, so what it returns at
        // this moment is what the adapter shows.
        gsmPhoneWhiteVoList = GsmControlRemainsActivity.getGsmPhoneWhiteVoListAlias();

        adapter = new GsmSnsUserListAdapter(this,gsmPhoneWhiteVoList,deviceType);

        recycleGsmSnsList.setAdapter(adapter);
        adapter.setOnItemClickListener(new GsmSnsUserListItemClickListener(this));

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String temp = sp.getString("userId", "");
        // userId stays null when nothing is stored, and a non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        if (!"".equals(temp))
            userId = Long.parseLong(temp);
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        // deviceId is 0 when the intent has no such extra.
        this.deviceId = getIntent().getLongExtra("deviceId", 0L);
        this.deviceType = getIntent().getStringExtra("deviceType");

    }


    public static List<GsmPhoneWhiterVo> getGsmPhoneWhiteVoList(GsmSnsUserListActivity activity) {
        return activity.gsmPhoneWhiteVoList;
    }

    /**
     * Called by the view binding for title_btn_right; runs the screen's listener for it.
     */
    public void onViewClicked() {
        new GsmSnsUserListConfirmListener(this).onClick(findViewById(R.id.title_btn_right));
    }
}
