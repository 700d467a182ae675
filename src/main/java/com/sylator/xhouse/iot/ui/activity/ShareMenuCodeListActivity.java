/*
 * Lists the menu codes a device can share and passes the user's choice on, either to
 * ShareDeviceListActivity as "menuCodeListChoose" or straight into a QR share payload. For the
 * listed WIFIANDBLE types the codes are fixed strings from "0" up to "14" or "13"; for any other
 * type they are parsed from the "menuCodeListStr" extra. The device JSON and deviceType are
 * forwarded unchanged, so the device screen can build its own list. Selection lives in
 * selectDatas, and the listener objects set in onCreate reach it and the other state through the
 * static helpers. Those helpers also start the next screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.constants.AppConstants;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.ui.adapter.DeviceSelectAdapter;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.RfDeviceVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareMenuCodeListActivity extends BaseActivity {

    private String deviceType;
    private DeviceInfo deviceInfo;
    private long userId;
    RecyclerView rvRemoteList;
    Button btnSelectOk;
    LinearLayout imgBtnCamera;
    ImageButton titleBtnBack;
    TextView titleTvText;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    /**
     * Forwarded unchanged to ShareDeviceListActivity under the same "deivcesJson" key.
     */
    String deivcesJson;
    String menuCodeListStr,shareType,shareJson;
    private DeviceSelectAdapter shareDeviceListAdapter;
    /**
     * Backs DeviceSelectAdapter; it holds each code as a string.
     */
    private ArrayList<String> menuCodeList ;
    private ArrayList<RfDeviceVo> rfInfos;
    /**
     * Chosen menu codes as strings, read through getSelectDatas.
     */
    private ArrayList<String> selectDatas ;
    private ArrayList<RfDeviceVo> selectRfDatas ;
    private SharedPreferences sp;
    private Gson mGson;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with ShareDeviceListActivity, so both screens look up the same view
        // ids.
        setContentView(R.layout.activity_share_device_list);
        rvRemoteList = (RecyclerView) this.findViewById(R.id.rv_remote_list);
        btnSelectOk = (Button) this.findViewById(R.id.btn_select_ok);
        titleBtnBack=(ImageButton) this.findViewById(R.id.title_btn_back);
        titleTvText=(TextView) this.findViewById(R.id.title_tv_text);
        imgBtnCamera=(LinearLayout) this.findViewById(R.id.ll_btn_camera);
        titleImgbtnRight=(ImageButton) this.findViewById(R.id.title_imgbtn_right);
        titleBtnRight=(Button) this.findViewById(R.id.title_btn_right);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String userId_ = sp.getString("userId", "");
        if (!TextUtils.isEmpty(userId_))
            userId = Long.parseLong(userId_);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        // The same Gson settings as the device list screen, used both to read menuCodeListStr and
        // to write the chosen codes.
        mGson = gsonBuilder.create();
        // The id of this device becomes loraHostId in the QR payload.
        deviceInfo = AppConstants.currDeviceInfo;

        setBarTitle(getString(R.string.lora_share_meaucode));
        registerBack();
        titleBtnRight.setVisibility(View.VISIBLE);
        titleBtnRight.setText(getResources().getString(R.string.camera_allchoose));
        rvRemoteList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        menuCodeList = new ArrayList<>();
        rfInfos= new ArrayList<>();
        selectDatas= new ArrayList<>();
        selectRfDatas= new ArrayList<>();
        deviceType = getIntent().getStringExtra("deviceType");
        deivcesJson = getIntent().getStringExtra("deivcesJson");
        menuCodeListStr = getIntent().getStringExtra("menuCodeListStr");
        shareType = getIntent().getStringExtra("shareType");
        shareJson = getIntent().getStringExtra("shareJson");
        // WIFIANDBLE_EGB18 matches this first check, so it gets the fifteen codes "0" to "14" even
        // though it is also named in the next group.
        if(TextUtils.equals(deviceType, "WIFIANDBLE_PGA")
                || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
                || TextUtils.equals(deviceType, "WIFIANDBLE_EGA")
                ||TextUtils.equals(deviceType, "WIFIANDBLE_EGB18")
                ||TextUtils.equals(deviceType, "WIFIANDBLE_EGB")
                ){
            menuCodeList.clear();
            menuCodeList.add("0");
            menuCodeList.add("1");
            menuCodeList.add("2");
            menuCodeList.add("3");
            menuCodeList.add("4");
            menuCodeList.add("5");
            menuCodeList.add("6");
            menuCodeList.add("7");
            menuCodeList.add("8");
            menuCodeList.add("9");
            menuCodeList.add("10");
            menuCodeList.add("11");
            menuCodeList.add("12");
            menuCodeList.add("13");
            menuCodeList.add("14");
        }else{
            // These types get fourteen codes, "0" to "13".
            if(TextUtils.equals(deviceType, "WIFIANDBLE_EGA15")
                    || TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")
                    ||TextUtils.equals(deviceType, "WIFIANDBLE_EGB18")
                    ){
                menuCodeList.clear();
                menuCodeList.add("0");
                menuCodeList.add("1");
                menuCodeList.add("2");
                menuCodeList.add("3");
                menuCodeList.add("4");
                menuCodeList.add("5");
                menuCodeList.add("6");
                menuCodeList.add("7");
                menuCodeList.add("8");
                menuCodeList.add("9");
                menuCodeList.add("10");
                menuCodeList.add("11");
                menuCodeList.add("12");
                menuCodeList.add("13");
            }else{
                // Any other type takes its codes from the extra. If the extra is missing or empty,
                // the list stays empty and so does the adapter.
                if(menuCodeListStr!=null && !"".equals(menuCodeListStr))
                    menuCodeList = mGson.fromJson(menuCodeListStr,new ShareMenuCodeListTypeToken(ShareMenuCodeListActivity.this).getType());
            }
        }

        // deviceType goes to the adapter as well as the code list.
        shareDeviceListAdapter = new DeviceSelectAdapter(this, menuCodeList, deviceType);
        rvRemoteList.setAdapter(shareDeviceListAdapter);
        if (shareDeviceListAdapter != null) {
            shareDeviceListAdapter.setOnItemClickListener(new ShareMenuItemClickListener(this));
        }
        // The select-all button and the confirm button each get a dedicated listener that works
        // through the static helpers below.
        findViewById(R.id.title_btn_right).setOnClickListener(new ShareMenuSelectAllListener(this));
        findViewById(R.id.btn_select_ok).setOnClickListener(new ShareCodeClickListener(this));
    }
    public static String getDeviceType(ShareMenuCodeListActivity activity) {
        return activity.deviceType;
    }

    public static Gson getGson(ShareMenuCodeListActivity activity) {
        return activity.mGson;
    }

    /**
     * Returns the live code list that the adapter shows.
     */
    public static ArrayList getMenuCodeList(ShareMenuCodeListActivity activity) {
        return activity.menuCodeList;
    }

    public static DeviceSelectAdapter getShareDeviceListAdapter(ShareMenuCodeListActivity activity) {
        return activity.shareDeviceListAdapter;
    }

    public static  ArrayList getSelectDatas(ShareMenuCodeListActivity shareMenuCodeListActivity) {
        return shareMenuCodeListActivity.selectDatas;
    }
    /**
     * Serialises the chosen codes as a JSON array string, for example ["1","3"], which
     * ShareDeviceListActivity parses back when its confirm button is pressed.
     */
    public static void startDeviceListActivity(ShareMenuCodeListActivity activity, ArrayList<String> selectlist) {
        try {
            String menuCodeListChoose = activity.mGson.toJson(selectlist);
            Intent intent = new Intent(activity, ShareDeviceListActivity.class);
            intent.putExtra("deivcesJson", activity.deivcesJson);
            intent.putExtra("menuCodeListChoose", menuCodeListChoose);
            intent.putExtra("deviceType", activity.deviceType);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e(activity.TAG, e.getMessage());
        }

    }

    /**
     * Builds the share payload straight from the chosen menu codes, with an empty loraDeviceIds
     * array, and opens the QR screen with it.
     */
    public static void startShareQrCode(ShareMenuCodeListActivity activity, ArrayList<String> selectlist) {
        try{
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", activity.userId);
        jsonObject.put("time", TimeUtils2.currentTimeSeconds());
        jsonObject.put("deviceType", activity.deviceType);
        jsonObject.put("loraHostId", activity.deviceInfo.getId());
        jsonObject.put("loraDeviceIds", new JSONArray());
        JSONArray menuCodeListArray = new JSONArray();
        // With no codes chosen, menuCodeList holds a single null element and serialises as [null].
        if(selectlist.size()>0){
            for(int i=0;i<selectlist.size();i++){
                menuCodeListArray.put(selectlist.get(i));
            }
        }else{
            menuCodeListArray.put(null);
        }

        jsonObject.put("menuCodeList", menuCodeListArray);
        jsonObject.put("language", MultiLanguageUtil.getLanguageCode());
        Log.e("jsonObjectshare", jsonObject.toString());
        String jsonObjectshare = jsonObject.toString();
        Intent shareIntent = new Intent(activity, ShareQrCodeActivity.class);
        shareIntent.putExtra("shareJson", jsonObjectshare);
        activity.startActivity(shareIntent);
    } catch (Exception e) {
        // Failures, including a missing current device at loraHostId, go to the camera exception
        // logger instead of being rethrown, and no QR screen opens.
        String tag = activity.TAG;
        CameraLogUtils.logExceptionDebug(e, new StringBuilder("Exception: "), tag);
    }
    }

    /**
     * Called by the view binding for title_btn_right, btn_select_ok;
     * runs the screen's listener for each.
     */
    public void onViewClicked(View view) {
        // Each click builds a new listener instance rather than reusing the ones set in onCreate,
        // so the listeners must not depend on state kept between clicks.
        int id = view.getId();
        if (id == R.id.title_btn_right) {
            new ShareMenuSelectAllListener(this).onClick(view);
        } else if (id == R.id.btn_select_ok) {
            new ShareCodeClickListener(this).onClick(view);
        }
    }
}
