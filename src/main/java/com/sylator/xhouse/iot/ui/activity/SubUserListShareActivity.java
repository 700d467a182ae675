/*
 * Shows the sub-users of one device and lets the owner share it by account or QR code, change a
 * sub-user's menu codes, status or date range, and open per-user option dialogs. onCreate reads
 * the intent extras, builds menuCodeList and the static isSelected map from the device type, loads
 * the session from the "xhouseiot" preferences and wires the click listeners. onResume calls
 * loadUsers, and every server reply arrives on mHandler. The static accessors let the handler,
 * listener and dialog-callback classes, each built with this activity, read and replace its
 * private fields. Each show…Dialog method dismisses that dialog's previous instance first.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import cn.jiguang.a.LogAndViewSteps;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.adapter.UserShareListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DateRangeDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceChooseSetDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubUserListShareActivity extends BaseActivity {

    private UserShareListAdapter adapter;
    private List<BindUserVo> bindUserVoList;
    private Long deviceId;
    private String deviceType;
    SharedPreferences.Editor editor;
    /**
     * When 1, menu code "1" is left out of menuCodeList for every device family except
     * WIFI_S6_PRO; the extra defaults to 0, so "1" is kept unless the caller asks otherwise.
     */
    int hideParamMenu;
    private DeviceOptionDialog mSetDialog;

    LinearLayout ll_account_share;

    LinearLayout ll_qrcode_share;
    public Handler mHandler = new SubUserListShareHandler(this);

    TextView list_num;

    private Gson mGson;

    /**
     * Null until a listener stores one through setSelectUserPosition.
     */
    private Integer selectUserPosition;

    RecyclerView recycleUserList;
    private SharedPreferences sp;

    private String token;

    private TextView tv_recharge;
    TextView tv_remind;

    /**
     * Stays null when no "userId" is stored, and is then passed as null to every request.
     */
    private Long userId;
    /**
     * Filled in onCreate according to deviceType; for any type not matched there it stays empty,
     * and isSelected is then empty too.
     */
    List<String> menuCodeList = new ArrayList();
    private List<String> selectDatas = new ArrayList();
    /**
     * Static, so one map is shared by all instances and replaced on each onCreate; keys are
     * positions in menuCodeList, not the codes themselves.
     */
    public static HashMap<Integer, Boolean> isSelected = null;
    int effectiveUserLimit = 300;
    DeviceChooseSetDialog mSetDialogAddRfBle;
    String shareJson;
    DateRangeDialog userDateSetDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sub_user_listshare);
        this.tv_recharge = (TextView) findViewById(R.id.tv_recharge);
        this.recycleUserList = (RecyclerView) findViewById(R.id.recycle_user_list);
        this.ll_account_share = (LinearLayout) findViewById(R.id.ll_account_share);
        this.ll_qrcode_share = (LinearLayout) findViewById(R.id.ll_qrcode_share);
        this.list_num = (TextView) findViewById(R.id.list_num);
        this.tv_remind = (TextView) findViewById(R.id.tv_remind);
        // deviceType must be read before the menu branches below.
        this.deviceType = getIntent().getStringExtra("deviceType");
        this.shareJson = getIntent().getStringExtra("shareJson");
        this.hideParamMenu = getIntent().getIntExtra("hideParamMenu", 0);
        registerBack();
        setBarTitle(getString(R.string.fragment_rf_txt_user_list));
        // The reminder text always shows on this screen.
        this.tv_remind.setVisibility(View.VISIBLE);
        LogAndViewSteps.setLinearLayoutManager(1, this.recycleUserList);
        this.recycleUserList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Worked example: WIFIANDBLE_PGA with hideParamMenu 0 gives codes "0" to "14", 15 entries;
        // with hideParamMenu 1 it gives 14 entries, and position 1 then holds "2".
        if (TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA") || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB")) {
            this.menuCodeList.clear();
            this.menuCodeList.add("0");
            if (this.hideParamMenu != 1) {
                this.menuCodeList.add("1");
            }
            this.menuCodeList.add("2");
            this.menuCodeList.add("3");
            this.menuCodeList.add("4");
            this.menuCodeList.add("5");
            this.menuCodeList.add("6");
            this.menuCodeList.add("7");
            this.menuCodeList.add("8");
            this.menuCodeList.add("9");
            this.menuCodeList.add("10");
            this.menuCodeList.add("11");
            this.menuCodeList.add("12");
            this.menuCodeList.add("13");
            this.menuCodeList.add("14");
        } else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA15") || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA13") || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB18")) {
            this.menuCodeList.clear();
            this.menuCodeList.add("0");
            if (this.hideParamMenu != 1) {
                this.menuCodeList.add("1");
            }
            this.menuCodeList.add("2");
            this.menuCodeList.add("3");
            this.menuCodeList.add("4");
            this.menuCodeList.add("5");
            this.menuCodeList.add("6");
            this.menuCodeList.add("7");
            this.menuCodeList.add("8");
            this.menuCodeList.add("9");
            this.menuCodeList.add("10");
            this.menuCodeList.add("11");
            this.menuCodeList.add("12");
            this.menuCodeList.add("13");
        } else if (TextUtils.equals(this.deviceType, "CAT1_PGA") || TextUtils.equals(this.deviceType, "CAT1_PGB") || TextUtils.equals(this.deviceType, "CAT1_EGA") || TextUtils.equals(this.deviceType, "CAT1_EGB")) {
            this.menuCodeList.clear();
            this.menuCodeList.add("0");
            if (this.hideParamMenu != 1) {
                this.menuCodeList.add("1");
            }
            this.menuCodeList.add("2");

            this.menuCodeList.add("5");
            this.menuCodeList.add("6");
            this.menuCodeList.add("7");
            this.menuCodeList.add("8");
            this.menuCodeList.add("9");
            this.menuCodeList.add("10");
            this.menuCodeList.add("11");
            this.menuCodeList.add("12");
            this.menuCodeList.add("13");
        } else if (TextUtils.equals(this.deviceType, "CAT1_EGA15") || TextUtils.equals(this.deviceType, "CAT1_EGB18")) {
            this.menuCodeList.clear();
            this.menuCodeList.add("0");
            if (this.hideParamMenu != 1) {
                this.menuCodeList.add("1");
            }
            this.menuCodeList.add("2");
            this.menuCodeList.add("5");
            this.menuCodeList.add("6");
            this.menuCodeList.add("7");
            this.menuCodeList.add("8");
            this.menuCodeList.add("9");
            this.menuCodeList.add("10");
            this.menuCodeList.add("11");
            this.menuCodeList.add("12");
            this.menuCodeList.add("13");
        } else if (TextUtils.equals(this.deviceType, "WIFI_S6_PRO")) {
            this.menuCodeList.clear();
            this.menuCodeList.add("1");
            this.menuCodeList.add("2");
            this.menuCodeList.add("3");
            this.menuCodeList.add("4");
            this.menuCodeList.add("5");
            this.menuCodeList.add("6");
            this.menuCodeList.add("7");
            this.menuCodeList.add("8");
            this.menuCodeList.add("9");
            this.menuCodeList.add("10");
            this.menuCodeList.add("11");
            this.menuCodeList.add("12");

        }

        // Position 0 starts selected for every family except WIFI_S6_PRO, where nothing starts
        // selected. For WIFIANDBLE_PGA, position 0 (code "0") is true and positions 1 to 14 are
        // false; for WIFI_S6_PRO, all 12 are false.
        isSelected = new HashMap<>();
        for (int i = 0; i < this.menuCodeList.size(); i++) {
            if (TextUtils.equals(this.deviceType, "WIFI_S6_PRO")) {
                isSelected.put(i, false);
            } else if (i == 0) {
                isSelected.put(i, true);
            } else {
                isSelected.put(i, false);
            }
        }
        // Falls back to 0 when the extra is missing.
        this.deviceId = Long.valueOf(getIntent().getLongExtra("deviceId", 0L));
        this.deviceType = getIntent().getStringExtra("deviceType");
        this.sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.editor = this.sp.edit();
        // Empty string when no token is stored.
        this.token = this.sp.getString("token", "");
        String string = this.sp.getString("userId", "");
        // The stored string goes through Long.parseLong, so a non-numeric value throws here.
        if (!"".equals(string)) {
            this.userId = Long.valueOf(Long.parseLong(string));
        }
        // serializeNulls writes null fields instead of omitting them, and disableHtmlEscaping
        // leaves characters such as < > = & unescaped. Complex map keys are written as arrays, and
        // inner-class instances are skipped.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        this.mGson = gsonBuilder.create();
        // Each listener keeps this activity and acts on it through the static accessors below.
        this.ll_qrcode_share.setOnClickListener(new SubUserShareClickListener(this));
        this.ll_account_share.setOnClickListener(new ShareSelectClickListener(this));
        this.tv_recharge.setOnClickListener(new ShareRechargeClickListener(this));
    }

    @Override
    public final void onResume() {
        // Runs on every return to this screen, so changes made in the share or dialog screens show
        // up after the fresh query reaches mHandler.
        loadUsers();
        super.onResume();
    }

    /**
     * Drops the reference without dismissing the dialog; showSetDialog creates a new one when it
     * is next needed.
     */
    public static void clearSetDialog(SubUserListShareActivity subUserListShareActivity) {
        subUserListShareActivity.mSetDialog = null;
    }



    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getSelectDatas.
     */
    public static void setSelectDatas(SubUserListShareActivity subUserListShareActivity, List list) {
        subUserListShareActivity.selectDatas = list;
    }

    public static void setSelectUserPosition(SubUserListShareActivity subUserListShareActivity, Integer num) {
        subUserListShareActivity.selectUserPosition = num;
    }

    public static DeviceOptionDialog getSetDialog(SubUserListShareActivity subUserListShareActivity) {
        return subUserListShareActivity.mSetDialog;
    }

    public static Integer getSelectUserPosition(SubUserListShareActivity subUserListShareActivity) {
        return subUserListShareActivity.selectUserPosition;
    }



    public static UserShareListAdapter getAdapter(SubUserListShareActivity subUserListShareActivity) {
        return subUserListShareActivity.adapter;
    }

    public static void setAdapter(SubUserListShareActivity subUserListShareActivity, UserShareListAdapter userShareListAdapter) {
        subUserListShareActivity.adapter = userShareListAdapter;
    }

    public static List<BindUserVo> getBindUserVoList(SubUserListShareActivity subUserListShareActivity) {
        return subUserListShareActivity.bindUserVoList;
    }

    public static void setBindUserVoList(SubUserListShareActivity subUserListShareActivity, List list) {
        subUserListShareActivity.bindUserVoList = list;
    }


    public static Long getDeviceId(SubUserListShareActivity subUserListShareActivity) {
        return subUserListShareActivity.deviceId;
    }

    public static Long getUserId(SubUserListShareActivity subUserListShareActivity) {
        return subUserListShareActivity.userId;
    }

    public static TextView getTvRecharge(SubUserListShareActivity subUserListShareActivity) {
        return subUserListShareActivity.tv_recharge;
    }

    public static String getToken(SubUserListShareActivity subUserListShareActivity) {
        return subUserListShareActivity.token;
    }

    public static String getDeviceType(SubUserListShareActivity subUserListShareActivity) {
        return subUserListShareActivity.deviceType;
    }

    public static List getSelectDatas(SubUserListShareActivity subUserListShareActivity) {
        return subUserListShareActivity.selectDatas;
    }

    public static Gson getGson(SubUserListShareActivity subUserListShareActivity) {
        return subUserListShareActivity.mGson;
    }

    /**
     * "userId" in the body is the sub-user being edited (subUserId). The first postRequest argument is the
     * logged-in user. The reply arrives on mHandler. If building the JSON throws, the trace is
     * printed and no request is sent.
     */
    public static void updateUserMenuCodes(SubUserListShareActivity subUserListShareActivity, Long subUserId, JSONArray menuCodes) {
        // Throws NullPointerException at once when the activity argument is null, before any JSON
        // is built.
        subUserListShareActivity.getClass();
        try {
            JSONObject body = new JSONObject();
            body.put("userId", subUserId);
            body.put("deviceId", subUserListShareActivity.deviceId);
            body.put("menuCodes", menuCodes);
            ApiRequests.postJsonRequest(subUserListShareActivity.userId, subUserListShareActivity.token, subUserListShareActivity.mHandler, subUserListShareActivity, "clientUser/updateUserMenuCodes", 19, 60, body.toString(), subUserListShareActivity.TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the sub-user's enable flag for this device. The body uses the same userId, deviceId
     * layout as updateUserMenuCodes, and the reply goes to mHandler. A JSON failure prints the
     * trace, and no request is sent.
     */
    public static void updateSubUserStatus(SubUserListShareActivity subUserListShareActivity, Long subUserId, boolean enable) {
        subUserListShareActivity.getClass();
        try {
            JSONObject body = new JSONObject();
            body.put("userId", subUserId);
            body.put("deviceId", subUserListShareActivity.deviceId);
            body.put("enable", enable);
            ApiRequests.postJsonRequest(subUserListShareActivity.userId, subUserListShareActivity.token, subUserListShareActivity.mHandler, subUserListShareActivity, "device/updateSubUserStatus", 19, 60, body.toString(), subUserListShareActivity.TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the two gate types use the Wi-Fi/GSM query. Every other type, including a null
     * deviceType, uses querySubUserList. Both report to mHandler.
     */
    public final void loadUsers() {
        if (TextUtils.equals(this.deviceType, "GSM_SMART_GATE") || TextUtils.equals(this.deviceType, "WIFI_SMART_GATE")) {
            ApiRequests.queryWifiAndGsmSubUserList(this, this.mHandler, this.userId, this.deviceId, this.token, this.deviceType, this.TAG);
        } else {
            ApiRequests.querySubUserList(this, this.mHandler, this.userId, this.deviceId, this.token, this.deviceType, this.TAG);
        }
    }

    /**
     * shareType == 2 opens an account share screen. Any other value opens a QR code screen. The listed
     * device types get the date-capable or Ble092 variant. shareJson is always attached, even when
     * it is null.
     */
    public static void startShareActivity(SubUserListShareActivity subUserListShareActivity, String json, int shareType) {
        Intent intent;
        if (shareType == 2) {
            // Both conditions list the same 14 types that get a menu list in onCreate. Any other
            // type, including null, gets the plain screen.
            if (!TextUtils.equals(subUserListShareActivity.deviceType, "WIFI_S6_PRO") && !TextUtils.equals(subUserListShareActivity.deviceType, "WIFIANDBLE_PGA") && !TextUtils.equals(subUserListShareActivity.deviceType, "WIFIANDBLE_PGB") && !TextUtils.equals(subUserListShareActivity.deviceType, "CAT1_PGB") && !TextUtils.equals(subUserListShareActivity.deviceType, "CAT1_PGA") && !TextUtils.equals(subUserListShareActivity.deviceType, "CAT1_EGA") && !TextUtils.equals(subUserListShareActivity.deviceType, "CAT1_EGB") && !TextUtils.equals(subUserListShareActivity.deviceType, "CAT1_EGA15") && !TextUtils.equals(subUserListShareActivity.deviceType, "CAT1_EGB18") && !TextUtils.equals(subUserListShareActivity.deviceType, "WIFIANDBLE_EGA15") && !TextUtils.equals(subUserListShareActivity.deviceType, "WIFIANDBLE_EGA13") && !TextUtils.equals(subUserListShareActivity.deviceType, "WIFIANDBLE_EGB18") && !TextUtils.equals(subUserListShareActivity.deviceType, "WIFIANDBLE_EGA") && !TextUtils.equals(subUserListShareActivity.deviceType, "WIFIANDBLE_EGB")) {
                intent = new Intent(subUserListShareActivity, ShareAccountActivity.class);
            } else {
                // Only the date variant receives deviceType and intentType 2; ShareAccountActivity
                // gets neither.
                intent = new Intent(subUserListShareActivity, ShareAccountDateActivity.class);
                intent.putExtra("deviceType", subUserListShareActivity.deviceType);
                intent.putExtra("intentType", 2);
            }
        } else {
            if (!TextUtils.equals(subUserListShareActivity.deviceType, "WIFI_S6_PRO") && !TextUtils.equals(subUserListShareActivity.deviceType, "WIFIANDBLE_PGA") && !TextUtils.equals(subUserListShareActivity.deviceType, "WIFIANDBLE_PGB") && !TextUtils.equals(subUserListShareActivity.deviceType, "CAT1_PGB") && !TextUtils.equals(subUserListShareActivity.deviceType, "CAT1_PGA") && !TextUtils.equals(subUserListShareActivity.deviceType, "CAT1_EGA") && !TextUtils.equals(subUserListShareActivity.deviceType, "CAT1_EGB") && !TextUtils.equals(subUserListShareActivity.deviceType, "CAT1_EGA15") && !TextUtils.equals(subUserListShareActivity.deviceType, "CAT1_EGB18") && !TextUtils.equals(subUserListShareActivity.deviceType, "WIFIANDBLE_EGA15") && !TextUtils.equals(subUserListShareActivity.deviceType, "WIFIANDBLE_EGA13") && !TextUtils.equals(subUserListShareActivity.deviceType, "WIFIANDBLE_EGB18") && !TextUtils.equals(subUserListShareActivity.deviceType, "WIFIANDBLE_EGA") && !TextUtils.equals(subUserListShareActivity.deviceType, "WIFIANDBLE_EGB")) {
                intent = new Intent(subUserListShareActivity, ShareQrCodeActivity.class);
            } else {
                intent = new Intent(subUserListShareActivity, Ble092ShareQrCodeActivity.class);
            }
            // Both QR screens get intentType 1 but no deviceType.
            intent.putExtra("intentType", 1);
        }
        intent.putExtra("shareJson", json);
        subUserListShareActivity.startActivity(intent);
    }

    /**
     * Any open date dialog is dismissed and dropped first, so only one exists at a time. subUserId is the
     * sub-user the chosen range applies to.
     */
    public static void showUserDateSetDialog(SubUserListShareActivity subUserListShareActivity, Long subUserId, String startTime, String endTime) {
        DateRangeDialog dateRangeDialog = subUserListShareActivity.userDateSetDialog;
        if (dateRangeDialog != null) {
            dateRangeDialog.dismiss();
            subUserListShareActivity.userDateSetDialog = null;
        }
        // The listener is bound to subUserId, so the chosen range goes back to the user whose row
        // opened the dialog.
        subUserListShareActivity.userDateSetDialog = new DateRangeDialog(startTime, endTime, subUserListShareActivity.deviceType, subUserListShareActivity, R.style.DialogTheme, new SubUserDateSetListener(subUserListShareActivity, subUserId));
        subUserListShareActivity.userDateSetDialog.setCancelable(true);
        // Back or a tap outside cancels without applying a range.
        subUserListShareActivity.userDateSetDialog.setCanceledOnTouchOutside(true);
        subUserListShareActivity.userDateSetDialog.show();
    }

    public static void showMenuCodeDialog(SubUserListShareActivity subUserListShareActivity, int type, Long subUserId, List list) {
        // Only one menu dialog is kept: the old one is dismissed and its reference dropped before
        // the new one is built.
        DeviceChooseSetDialog deviceChooseSetDialog = subUserListShareActivity.mSetDialogAddRfBle;
        if (deviceChooseSetDialog != null) {
            deviceChooseSetDialog.dismiss();
            subUserListShareActivity.mSetDialogAddRfBle = null;
        }
        // The dialog gets the full menuCodeList for this device and the user's current selection
        // (list). type and subUserId go to the listener so the result can be tied back to that user.
        subUserListShareActivity.mSetDialogAddRfBle = new DeviceChooseSetDialog(subUserListShareActivity.menuCodeList, list, subUserListShareActivity.deviceType, subUserListShareActivity, R.style.DialogTheme, new SubUserShareDeviceChooseListener(subUserListShareActivity, type, subUserId));
        subUserListShareActivity.mSetDialogAddRfBle.setCancelable(true);
        subUserListShareActivity.mSetDialogAddRfBle.setCanceledOnTouchOutside(true);
        subUserListShareActivity.mSetDialogAddRfBle.show();
    }

    public static void showSetDialog(int i, BindUserVo bindUserVo, SubUserListShareActivity subUserListShareActivity) {
        DeviceOptionDialog deviceOptionDialog = subUserListShareActivity.mSetDialog;
        if (deviceOptionDialog != null) {
            deviceOptionDialog.dismiss();
            subUserListShareActivity.mSetDialog = null;
        }
        // Only i == 0 passes 42; any other value passes 13. For example, i = 0 gives 42, and i = 1
        // or i = 5 gives 13.
        subUserListShareActivity.mSetDialog = new DeviceOptionDialog(i == 1 ? 13 : i == 0 ? 42 : 13, "", subUserListShareActivity, R.style.DialogTheme, new SubUserShareDialogListener(i, bindUserVo, subUserListShareActivity));
        subUserListShareActivity.mSetDialog.setCancelable(true);
        // Unlike the date and menu dialogs, a tap outside does not close this one; back still
        // cancels it because it is cancelable.
        subUserListShareActivity.mSetDialog.setCanceledOnTouchOutside(false);
        subUserListShareActivity.mSetDialog.show();
    }
}
