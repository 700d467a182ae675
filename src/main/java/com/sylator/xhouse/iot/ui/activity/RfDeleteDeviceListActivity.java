/*
 * Lists the RF devices under the current host for one child user and lets each one be removed.
 * onCreate takes the host from AppConstants.currDeviceInfo and childUserId from the intent, then
 * posts "rfHost/queryUserRfDevices" with mHandler and the code pair 0/1. showConfirmDialog opens a
 * DeviceOptionDialog whose RfDeviceDeleteDialogListener keeps the row position and device. The
 * three private request methods are reached from outside only through deleteRemoteControl,
 * deleteDevice and unbindDevice. RfDeleteDeviceHandler and the listeners share the device list,
 * adapter, selected position and dialog through the static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;
import cn.jiguang.a.LogAndViewSteps;

import java.util.List;

import org.json.JSONObject;
import app.constants.AppConstants;

public class RfDeleteDeviceListActivity extends BaseActivity {
    private DeviceInfo deviceInfo;
    private SharedPreferences sp;
    private RecyclerView mRecyclerView;
    private RfDeviceAdapter mAdapter;
    private String token;
    private Gson mGson;
    /**
     * 0 when the intent lacks the extra. This user, not userId, is the one whose devices are
     * queried and unbound.
     */
    private Long childUserId;
    /**
     * Null when no user id is stored. It is passed to every request as the caller, and delete
     * bodies send it as "userId".
     */
    private Long userId;
    private SharedPreferences.Editor editor;
    /**
     * At most one dialog is kept. showConfirmDialog dismisses the previous one before creating
     * another.
     */
    private DeviceOptionDialog mSetDialog;
    /**
     * Assigned in this class only through access$setRfDeviceVoList$p.
     */
    private List<RfDeviceVo> rfDeviceVoList;
    private Integer selectPosition;
    private Handler mHandler=new RfDeleteDeviceHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_delete_device_list);

        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        String myUserID=sp.getString("userId","");
        token=sp.getString("token", "");
        // The empty default means no stored user id. Parsing it would throw NumberFormatException.
        if (myUserID!=null&&!"".equals(myUserID)) {
            userId=Long.parseLong(myUserID);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        childUserId=getIntent().getLongExtra("childUserId",0);
        // The host comes from a static field. Its id is sent as "deviceId" in the query and as
        // "hostId" when unbinding.
        deviceInfo= AppConstants.currDeviceInfo;
        setBarTitle(getString(R.string.rf_delete_txt_title));
        registerBack();
        //显示设备
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_rf_device_list);
        LogAndViewSteps.setLinearLayoutManager(1, mRecyclerView);
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The query body pairs the child user with the host id. If currDeviceInfo is null, getId
        // throws inside the try, and the failure code 1 is sent instead.
        JSONObject object = new JSONObject();
        try {
            object.put("userId",childUserId);
            object.put("deviceId",deviceInfo.getId());
            ApiRequests.postJsonRequest(userId,token,mHandler,this,"rfHost/queryUserRfDevices", 0,1, object.toString(),TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler,e.getMessage(),1);
        }


    }

    /**
     * This method and deleteRfDevice send the same body, the device id and the logged-in userId,
     * and both use codes 4/5. Only the endpoint differs, so the codes alone do not show which
     * delete ran.
     */
    private void deleteRfRemoteControl(RfDeviceVo rfDevice){
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId",rfDevice.getId());
            json.put("userId",userId);
            ApiRequests.postJsonRequest(userId,token,mHandler,this,"rfRemote/deleteRfRemoteControl", 4,5, json.toString(),TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler,e.getMessage(),5);
        }
    }

    private void deleteRfDevice(RfDeviceVo rfDevice){
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId",rfDevice.getId());
            json.put("userId",userId);
            ApiRequests.postJsonRequest(userId,token,mHandler,this,"rfDevice/deleteRfDevice",  4,5, json.toString(),TAG);
        } catch (Exception e) {
           CommonUtils.sendHandlerMessage(mHandler,e.getMessage(),5);
        }
    }

    /**
     * Unlike the two delete calls, this one acts for childUserId and also sends the host id and
     * the device type. It uses codes 2/3, with 3 sent directly on an exception.
     */
    private void deleteUserRfDevice(RfDeviceVo rfDevice){
        JSONObject json = new JSONObject();
        try {
            json.put("userId",childUserId);
            json.put("deviceId",rfDevice.getId());
            json.put("hostId",deviceInfo.getId());
            json.put("deviceType",rfDevice.getDeviceType());
            ApiRequests.postJsonRequest(userId,token,mHandler,this,"rfHost/deleteUserRfDevice",  2,3, json.toString(),TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler,e.getMessage(),3);
        }
    }

    /**
     * Any open dialog is dismissed and dropped first, so only one shows at a time. The listener
     * gets the position and device so the chosen action applies to that row. setCancelable(true)
     * lets the back key close the dialog, while touching outside does not.
     */
    public void showConfirmDialog(int position,RfDeviceVo rfDeviceVo) {
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        mSetDialog = new DeviceOptionDialog(7, "", this,
                R.style.DialogTheme, new RfDeviceDeleteDialogListener(this, position, rfDeviceVo));
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }





    // Accessors used by the handler and listeners of this screen

    public static List<RfDeviceVo> access$getRfDeviceVoList$p(RfDeleteDeviceListActivity activity) {
        return activity.rfDeviceVoList;
    }

    public static void access$setRfDeviceVoList$p(RfDeleteDeviceListActivity activity, List<RfDeviceVo> rfDeviceVoList) {
        activity.rfDeviceVoList = rfDeviceVoList;
    }

    public static List<RfDeviceVo> getRfDeviceVoList(RfDeleteDeviceListActivity activity) {
        return activity.rfDeviceVoList;
    }

    public static RfDeviceAdapter access$getAdapter$p(RfDeleteDeviceListActivity activity) {
        return activity.mAdapter;
    }

    public static void access$setAdapter$p(RfDeleteDeviceListActivity activity, RfDeviceAdapter adapter) {
        activity.mAdapter = adapter;
    }

    public static Gson access$getGson$p(RfDeleteDeviceListActivity activity) {
        return activity.mGson;
    }

    public static Handler access$getHandler$p(RfDeleteDeviceListActivity activity) {
        return activity.mHandler;
    }

    public static RecyclerView access$getRecyclerView$p(RfDeleteDeviceListActivity activity) {
        return activity.mRecyclerView;
    }

    public static SharedPreferences access$getSp$p(RfDeleteDeviceListActivity activity) {
        return activity.sp;
    }

    public static Integer access$getSelectPosition$p(RfDeleteDeviceListActivity activity) {
        return activity.selectPosition;
    }

    public static void setSelectPosition(RfDeleteDeviceListActivity activity, Integer selectPosition) {
        activity.selectPosition = selectPosition;
    }

    public static DeviceOptionDialog access$getSetDialog$p(RfDeleteDeviceListActivity activity) {
        return activity.mSetDialog;
    }

    public static DeviceOptionDialog getDeleteDialog(RfDeleteDeviceListActivity activity) {
        return activity.mSetDialog;
    }

    /**
     * This only drops the reference without dismissing the dialog, so a showing dialog must be
     * dismissed before this is called.
     */
    public static void access$clearSetDialog(RfDeleteDeviceListActivity activity) {
        activity.mSetDialog = null;
    }

    public static Long getChildUserId(RfDeleteDeviceListActivity activity) {
        return activity.childUserId;
    }

    public static Long getUserId(RfDeleteDeviceListActivity activity) {
        return activity.userId;
    }

    /**
     * These three wrappers let the dialog listener start the private requests, each with its own
     * endpoint and code pair.
     */
    public static void deleteRemoteControl(RfDeleteDeviceListActivity activity, RfDeviceVo rfDevice) {
        activity.deleteRfRemoteControl(rfDevice);
    }

    public static void deleteDevice(RfDeleteDeviceListActivity activity, RfDeviceVo rfDevice) {
        activity.deleteRfDevice(rfDevice);
    }

    public static void unbindDevice(RfDeleteDeviceListActivity activity, RfDeviceVo rfDevice) {
        activity.deleteUserRfDevice(rfDevice);
    }
}
