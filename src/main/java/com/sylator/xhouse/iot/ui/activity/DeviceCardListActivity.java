/*
 * Lists the remote-control cards tied to one device and lets the user add a card by scanning a QR
 * code or open a delete option for a card. The list is requested from rfDevice/queryRemoteControl
 * on every onResume, and replies go to DeviceCardListHandler, which receives the activity. When
 * permission request 35 is granted, the scanner opens with type "bleAddCard". Its result is
 * checked in onActivityResult and sent to the server as a new card. Static accessors let classes
 * that hold the activity read and set the card list, adapter, selected position, dialog, ids and
 * token.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.DeviceCardListVo;
import com.sylator.xhouse.iot.ui.adapter.DeviceCardListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import logging.AppLog;

import org.json.JSONObject;

public class DeviceCardListActivity extends BaseActivity {

    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    private Long userId;
    private String token;
    private Gson mGson;
    public Handler mHandler = new  DeviceCardListHandler(this);
    RecyclerView recycleUserList;
    ImageButton titleImgbtnRight;
    ImageView imgAddcard;
    TextView tvNumble;

    private List<DeviceCardListVo> cardList;
    private DeviceCardListAdapter adapter;
    /**
     * Index into cardList of the chosen card. It is null until set, so getCurrentCardId fails
     * before a card is selected.
     */
    private Integer selectUserPosition;
    /**
     * Request code that matches the scanner launch to its result in onActivityResult.
     */
    private final int ADDCARD_REQUEST=111;
    private Long deviceId; //设备关联id

    private DeviceOptionDialog mSetDialog;
    public static final int DEFAULT_VALUE = 0;
    RelativeLayout rlTop;

    private String deviceType;

    public static DeviceCardListAdapter getAdapter(DeviceCardListActivity activity) {
        return activity.adapter;
    }

    public static List<DeviceCardListVo> getCardList(DeviceCardListActivity activity) {
        return activity.cardList;
    }

    public static Long getDeviceId(DeviceCardListActivity activity) {
        return activity.deviceId;
    }

    public static Gson getGson(DeviceCardListActivity activity) {
        return activity.mGson;
    }

    public static DeviceOptionDialog getSetDialog(DeviceCardListActivity activity) {
        return activity.mSetDialog;
    }

    public static Integer getSelectUserPosition(DeviceCardListActivity activity) {
        return activity.selectUserPosition;
    }

    public static String getToken(DeviceCardListActivity activity) {
        return activity.token;
    }

    public static Long getUserId(DeviceCardListActivity activity) {
        return activity.userId;
    }

    public static void setAdapter(DeviceCardListActivity activity, DeviceCardListAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setCardList(DeviceCardListActivity activity, List<DeviceCardListVo> cardList) {
        activity.cardList = cardList;
    }

    public static void clearSetDialog(DeviceCardListActivity activity) {
        activity.mSetDialog = null;
    }

    public static void setSelectUserPosition(DeviceCardListActivity activity, Integer selectUserPosition) {
        activity.selectUserPosition = selectUserPosition;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_user_list);

        recycleUserList = (RecyclerView) findViewById(R.id.recycle_user_list);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgAddcard = (ImageView) findViewById(R.id.img_addcard);
        tvNumble = (TextView) findViewById(R.id.tv_numble);
        rlTop = (RelativeLayout) findViewById(R.id.rl_top);

        registerBack();
        setBarTitle(getString(R.string.rf_remote));

        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleUserList);
        recycleUserList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        rlTop.setVisibility(View.VISIBLE);

        // A missing deviceId extra gives 0, which is later sent as the string "0" when a card is
        // added.
        deviceId=getIntent().getLongExtra("deviceId",0L);
        deviceType=getIntent().getStringExtra("deviceType");
        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor=sp.edit();
        token=sp.getString("token","");
        String userIdStr=sp.getString("userId","");
        // An empty stored userId leaves userId null, and a non-numeric value throws here.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        // Tapping the add-card image runs RemoteAddClickListener2 with this activity;
        // onViewClicked uses the same listener.
        findViewById(R.id.img_addcard).setOnClickListener(new RemoteAddClickListener2(this));

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 35:
                // An empty grantResults array means the request was interrupted. Only the first
                // permission's result is checked, and a denial does nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent gradeIntent = new Intent(DeviceCardListActivity.this, ScanCodeActivity.class);
                    gradeIntent.putExtra("type", "bleAddCard");
                    // Started for a result so that the scanned text comes back to onActivityResult
                    // under ADDCARD_REQUEST.
                    startActivityForResult(gradeIntent, ADDCARD_REQUEST);
                }
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.e("resultCode: ", resultCode, TAG);
        // Cancelled or failed results are dropped before the intent data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ADDCARD_REQUEST:
                final String scanResult = data.getStringExtra("scanResult");
                if (scanResult == null || "".equals(scanResult)) {
                    return;
                } else {
                    String cardAddr = "";
                    // Only text shaped as prefix/card/address yields an address. For
                    // "vendoraddRemote/card/1A2B3C4D", split gives three parts and cardAddr
                    // becomes "1A2B3C4D". One extra segment gives four parts, and cardAddr stays
                    // empty.
                    if (scanResult.startsWith("vendoraddRemote/card")) {
                        String[] cardAddrs = scanResult.split("/");
                        if (cardAddrs.length == 3) {
                            cardAddr = cardAddrs[2];
                        }
                    }

                    // Any result without exactly eight address characters, including a QR code
                    // that left cardAddr empty, shows the error toast and sends nothing.
                    if(cardAddr.length()!=8){
                        showToastShort(getResources().getString(R.string.qr_code_error));
                        return;
                    }
                    // deviceId is sent as its decimal string, and the reply goes to mHandler.
                    ApiRequests.addRemoteControl(13, this, mHandler, userId,
                            token, cardAddr, deviceId+"", TAG);
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        // Querying here refreshes the list on first display and on every return to the screen.
        // onActivityResult runs before onResume, so after a scan the add request is sent before
        // this refresh, though the replies may arrive in either order.
        queryRemoteControl();
        super.onResume();
    }

    public final void queryRemoteControl(){
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("deviceId", deviceId);
            params.put("deviceType", deviceType);
            // The reply goes to mHandler. deviceType is null if the intent had none, and
            // JSONObject.put then leaves that key out.
            ApiRequests.postJsonRequest(userId, token, mHandler, this, "rfDevice/queryRemoteControl", 0, 1,
                    params.toString(), TAG);
        } catch (Exception e) {
            // Failures are only printed, and the current list stays unchanged.
            e.printStackTrace();
        }
    }

    /**
     * 显示设置弹框
     */
    public static void showCardDialog(DeviceCardListActivity activity, DeviceCardListVo cardDataBean) {
        // Dismissing and dropping any open dialog first keeps at most one dialog on screen.
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        // The delete listener is bound to the card passed in, so each dialog acts on the card it
        // was opened for.
        activity.mSetDialog = new DeviceOptionDialog(31,
                 "", activity,R.style.DialogTheme,new DeleteRemoteControlDialogListener(activity,cardDataBean));
        activity.mSetDialog.setCancelable(true);
        // The back key can close the dialog, but a touch outside it cannot.
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }


    /**
     * The id of the card at the selected position.
     */
    public static Long getCurrentCardId(DeviceCardListActivity activity) {
        // Unboxes selectUserPosition, so this throws if no card is selected or the list has not
        // loaded. The index must also still be in range after a reload.
        return activity.cardList.get(activity.selectUserPosition).getId();
    }

    /**
     * Called by the view binding for img_addcard; runs the screen's listener for it.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_addcard) {
            new RemoteAddClickListener2(this).onClick(view);
        }
    }
}
