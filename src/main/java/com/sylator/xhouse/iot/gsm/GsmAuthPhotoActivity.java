/*
 * Shows and edits the list of phone numbers allowed to use a GSM device, and lets the user switch
 * the device's authorize mode. onCreate reads the device id from the intent and the token and user
 * id from the "xhouseiot" preferences, then sends a first request. onResume reloads the number
 * list and the key status each time the screen returns. Every request gets mHandler, a
 * GsmAuthPhotoHandler bound to this activity, so replies arrive through it. The package's listener
 * and handler classes reach the private state only through the static methods, which read or
 * replace fields on the passed activity.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONObject;

public class GsmAuthPhotoActivity extends BaseActivity {
    private Long userId;
    private Long deviceId;
    private String deviceType;
    private String token;
    private Gson mGson;

    private GsmPhoneListAdapter adapter;

    private List<GsmPhoneWhiterVo> gsmPhoneWhiteVoList;//已有的白名单列表

    boolean authorizeMode;

    private DeviceOptionDialog mSetDialog;

    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    public static final int DEFAULT_VALUE = 0;

    private Integer selectUserPosition;

    ImageButton titleBtnBack;
    TextView titleTvText;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    RecyclerView recycleUserList;

    LinearLayout llWhiteList;

    TextView tvPhone;
    TextView tv_remind;

    LinearLayout layout_type;
    ImageView imgTypeSet;

    RelativeLayout rlNbTransfer;

    /**
     * Built during construction with a reference to this activity and passed to every ApiRequests
     * call here, so all replies and error messages come back on it.
     */
    public android.os.Handler mHandler = new GsmAuthPhotoHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsm_phone_white_list);

        titleBtnBack = this.findViewById(R.id.title_btn_back);
        titleTvText = this.findViewById(R.id.title_tv_text);
        titleImgbtnRight = this.findViewById(R.id.title_imgbtn_right);
        titleBtnRight = this.findViewById(R.id.title_btn_right);
        recycleUserList = this.findViewById(R.id.recycle_user_list);
        rlNbTransfer = this.findViewById(R.id.rl_nb_transfer);
        llWhiteList = this.findViewById(R.id.ll_whiteList);
        tvPhone = this.findViewById(R.id.tv_phone);
        tv_remind = this.findViewById(R.id.tv_remind);
        layout_type = this.findViewById(R.id.layout_type);
        imgTypeSet = this.findViewById(R.id.img_type_set);

        titleImgbtnRight.setOnClickListener(new AddPhotoClickListener(this));
        rlNbTransfer.setOnClickListener(new GsmNumberRecoveryClickListener(this));
        imgTypeSet.setOnClickListener(new AuthorizeModeToggleListener(GsmAuthPhotoActivity.this));

        this.setBarTitle(this.getResources().getString(R.string.gsm_set_auth_num));

        Intent intent = getIntent();
        // Falls back to 0 when the launching intent carries no device id.
        deviceId = intent.getLongExtra("deviceId", 0);
        deviceType = intent.getStringExtra("deviceType");
        sp = this.getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();

        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // userId stays null when no user id is stored, and that null is then passed to every
        // request.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }


        // The same Gson is handed out through getGson: serializeNulls writes null fields,
        // disableHtmlEscaping keeps characters such as < and = literal, and map keys that are
        // objects are written as arrays.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        try {
            ApiRequests.getUpgradeVersion(this, mHandler, token, userId, deviceId,
                    28, 1, TAG);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to start the request is still reported through the handler, carrying the
            // exception message, rather than only being printed.
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
        }

        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleUserList);

        recycleUserList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.quan_add);

    }

    @Override
    public final void onResume() {
        // Running both requests on every resume, not only in onCreate, reloads the list whenever
        // the user comes back from another screen.
        requestWhiteList();
        ApiRequests.getGsmDeviceKeysStatus(this, mHandler, token, userId, deviceId, TAG);
        super.onResume();
    }

    /**
     * Static so the mode toggle listener can send the request for a given activity; the ids and
     * token are read from that activity at call time.
     */
    public static void sendAuthorizeMode(GsmAuthPhotoActivity activity, int mode) {
        Long userId = activity.userId;
        String token = activity.token;
        Long deviceId = activity.deviceId;
        Handler mHandler = activity.mHandler;
        String tag = activity.TAG;
        JSONObject jso = new JSONObject();
        try {
            jso.put("userId", userId);
            jso.put("deviceId", deviceId);
            // The Android JSONObject drops a key whose value is null, so a missing userId or
            // deviceId is left out of the body rather than sent as null.
            jso.put("authorizeMode", mode);

            ApiRequests.postJsonRequest(userId,
                    token,
                    mHandler,
                    activity,
                    "gsm/setGsmDeviceAuthorize",
                    22,
                    1,
                    jso.toString(),
                    tag);
        } catch (Exception e) {
            // A failure here is only printed; unlike onCreate, nothing is sent to the handler, so
            // the screen shows no error.
            e.printStackTrace();
        }
    }

    public static void showSetDialog(GsmAuthPhotoActivity activity, GsmPhoneWhiterVo object) {
        // Dismissing and dropping the old dialog first keeps at most one option dialog on screen
        // when entries are tapped quickly.
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        // The listener gets the chosen whitelist entry, so the dialog acts on that entry.
        activity.mSetDialog = new DeviceOptionDialog(23, "",
                activity,
                R.style.DialogTheme,
                new DeleteGsmNumberDialogListener(activity,object));
        activity.mSetDialog.setCancelable(true);
        // The back key can close the dialog, but a tap outside it cannot.
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }

    public final void requestWhiteList() {
        ApiRequests.queryGsmWhitelist(0, 1, GsmAuthPhotoActivity.this, mHandler, userId, deviceId, token,
                TAG);
    }

    /**
     * Static accessors give the package's handler and listener classes access to private state.
     */
    public static String getToken(GsmAuthPhotoActivity activity) {
        return activity.token;
    }

    public static Long getUserId(GsmAuthPhotoActivity activity) {
        return activity.userId;
    }

    public static Long getDeviceId(GsmAuthPhotoActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(GsmAuthPhotoActivity activity) {
        return activity.deviceType;
    }

    public static Gson getGson(GsmAuthPhotoActivity activity) {
        return activity.mGson;
    }

    public static GsmPhoneListAdapter getAdapter(GsmAuthPhotoActivity activity) {
        return activity.adapter;
    }

    public static void setAdapter(GsmAuthPhotoActivity activity, GsmPhoneListAdapter adapter) {
        activity.adapter = adapter;
    }

    /**
     * May return null until a reply has been handled and setGsmPhoneWhiteVoList has stored a list.
     */
    public static List<GsmPhoneWhiterVo> getGsmPhoneWhiteVoList(GsmAuthPhotoActivity activity) {
        return activity.gsmPhoneWhiteVoList;
    }

    public static void setGsmPhoneWhiteVoList(GsmAuthPhotoActivity activity, List<GsmPhoneWhiterVo> gsmPhoneWhiteVoList) {
        activity.gsmPhoneWhiteVoList = gsmPhoneWhiteVoList;
    }

    public static void setSelectUserPosition(GsmAuthPhotoActivity activity, int selectUserPosition) {
        // The int is boxed into the Integer field, which stays null until a row has been selected
        // once.
        activity.selectUserPosition = selectUserPosition;
    }

    public static DeviceOptionDialog getSetDialog(GsmAuthPhotoActivity activity) {
        return activity.mSetDialog;
    }

    public static void clearSetDialog(GsmAuthPhotoActivity activity) {
        // Only drops the reference and does not dismiss, so the caller must dismiss the dialog
        // first.
        activity.mSetDialog = null;
    }
}
