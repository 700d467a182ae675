/*
 * Lists the user's LoRa hosts so one can be chosen and bound to a device. onCreate reads the
 * session token and user id from shared preferences and the device details from the intent, then
 * sets isLoraAH from the serial number or device type. It then asks ApiRequests.queryUserLoraHosts
 * for the host list, passing mHandler so the results come back through LoraHostListHandler.
 * postRequest sends an authenticated JSON POST through OkHttp and hands the reply to
 * LoraHostCallback. The static accessors let those helper classes, and the bind click listener,
 * read and replace the activity's fields.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.LoraHostVo;
import com.sylator.xhouse.iot.ui.adapter.LoraHostAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cn.jiguang.a.LogAndViewSteps;
import app.constants.AppConstants;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class LoraHostListActivity extends BaseActivity {

    Button titleBtnRight;
    RecyclerView recycleHosts;

    public static final int DEFAULT_VALUE = 0;
    int curPosition = DEFAULT_VALUE;
    private SharedPreferences sp;
    private String token;
    private Long userId;
    private Long loraDeviceId;
    Long loraHostId;
    boolean isAddByID;
    boolean isLoraAH;
    String deviceType;
    String deviceNo;
    Gson mGson;
    String seriaNumber;
    /**
     * The host picked in the list; helper classes read and change it through getCheckDevice and
     * setCheckDevice.
     */
    LoraHostVo checkDevice;
    List<LoraHostVo> deviceInfoList;
    LoraHostAdapter adapter;
    private JSONArray chooseLoraDeviceIds;
    Long chooseLoraDeviceId;
    /**
     * The handler is a named subclass that is given this activity, so the lint warning about
     * handler leaks is suppressed here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new LoraHostListHandler(this);

    public final void postRequest(
            final Long userId, final String token, final String url, final String json,
            final String TAG) {
        // The progress dialog is shown before the call is queued, because the call runs
        // asynchronously and postRequest returns at once. OkHttp then delivers the reply to
        // LoraHostCallback on one of its worker threads, not the UI thread.
        showProDialog();
        Log.e(TAG, "request: " + json);
        String urlUpLoad;

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        // A new client is built for every request, and only the connect timeout of 20 seconds is
        // set. Read and write timeouts keep OkHttp's defaults.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .build();

        // The relative path is joined to the server address held in AppConstants.currentHttpIP.
        urlUpLoad = ApiRequests.buildRequestUrl(AppConstants.currentHttpIP, url);
        long tsLong = System.currentTimeMillis();

        Log.e(TAG, "urlUpLoad=: " + urlUpLoad);

        // The request builder comes from ApiRequests with the user id and token, and the URL and
        // POST body are added to it.
        Request request = ApiRequests.buildAuthHeaders(userId,token)
                .url(urlUpLoad).method("POST", body).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new LoraHostCallback(this, TAG));
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_hosts);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        recycleHosts = (RecyclerView) findViewById(R.id.recycle_hosts);
        isAddByID = getIntent().getBooleanExtra("isAddByID", false);

        sp = getSharedPreferences("xhouseiot", AppCompatActivity.MODE_PRIVATE);
        // A missing token is read as an empty string. userId is parsed only when the stored text
        // is not empty, so otherwise it stays null; non-numeric text makes parseLong throw
        // NumberFormatException.
        token = sp.getString("token", "");
        String temp = sp.getString("userId", "");
        if (!"".equals(temp)) {
            userId = Long.parseLong(temp);
        }
        // getLongExtra returns 0 when an extra is absent, and the check before the host query
        // treats 0 as meaning no device.
        loraHostId = getIntent().getLongExtra("loraHostId", 0);
        loraDeviceId = getIntent().getLongExtra("loraDeviceId", 0);
        seriaNumber = getIntent().getStringExtra("seriaNumber");
        deviceType = getIntent().getStringExtra("deviceType");
        deviceNo = getIntent().getStringExtra("deviceNo");
        // Gson is set to pretty-print, leave HTML characters unescaped, add the non-executable
        // prefix and write null fields.
        final GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        builder.disableHtmlEscaping();
        builder.generateNonExecutableJson();
        builder.serializeNulls();
        mGson = builder.create();
        // Only a serial with exactly six parts separated by slashes is checked. For example,
        // "a/0004/b/c/d/e" has "0004" as its second part and sets isLoraAH.
        if (seriaNumber!=null){
            String[] serials = seriaNumber.split("/");
            if (serials!=null&&serials.length==6){
                if (serials[1].equals("0004")) isLoraAH=true;
                else if (serials[1].equals("1004")){
                }
            }
        }
        // Either of these two device types also sets the flag. Nothing ever sets it back to false,
        // so a match on the serial or on the type is enough.
        if(deviceType!=null&&(deviceType.equals("LORA_AH")||TextUtils.equals(deviceType, "LORA_JS_SM18L"))){
            isLoraAH=true;
        }
        setBarTitle(getString(R.string.lora_hosts_txt_bind_host));
        registerBack();
        titleBtnRight.setText(R.string.dialog_ok);
        titleBtnRight.setVisibility(View.VISIBLE);

        LogAndViewSteps.setLinearLayoutManager(1, recycleHosts);

        // Both branches make the same query and differ only in whether the device id is sent or
        // null.
        if (loraDeviceId==null||loraDeviceId==0) {
            ApiRequests.queryUserLoraHosts(this, mHandler, userId, null, token, TAG);
        } else {
            ApiRequests.queryUserLoraHosts(this, mHandler,userId,loraDeviceId,token, TAG);
        }

        titleBtnRight.setOnClickListener(new LoraHostBindClickListener(this));
    }

    /**
     * Static accessors let the package's handler, callback and listener classes reach the
     * activity's state.
     */
    public static LoraHostAdapter getAdapter(LoraHostListActivity activity) {
        return activity.adapter;
    }

    public static LoraHostVo getCheckDevice(LoraHostListActivity activity) {
        return activity.checkDevice;
    }

    public static void setCheckDevice(LoraHostListActivity activity, LoraHostVo value) {
        activity.checkDevice = value;
    }

    public static Long getChooseLoraDeviceId(LoraHostListActivity activity) {
        return activity.chooseLoraDeviceId;
    }

    public static void setChooseLoraDeviceId(LoraHostListActivity activity, Long value) {
        activity.chooseLoraDeviceId = value;
    }

    public static JSONArray getChooseLoraDeviceIds(LoraHostListActivity activity) {
        return activity.chooseLoraDeviceIds;
    }

    public static void setChooseLoraDeviceIds(LoraHostListActivity activity, JSONArray value) {
        activity.chooseLoraDeviceIds = value;
    }

    public static List<LoraHostVo> getDeviceInfoList(LoraHostListActivity activity) {
        return activity.deviceInfoList;
    }

    public static String getDeviceType(LoraHostListActivity activity) {
        return activity.deviceType;
    }

    public static Handler getHandler(LoraHostListActivity activity) {
        return activity.mHandler;
    }

    public static Long getLoraDeviceId(LoraHostListActivity activity) {
        return activity.loraDeviceId;
    }

    public static String getToken(LoraHostListActivity activity) {
        return activity.token;
    }

    public static Long getUserId(LoraHostListActivity activity) {
        return activity.userId;
    }
}
