/*
 * Shows the signed-in user's hosts of one device type so that one can be picked for recovery, and
 * polls that host's data-migration status. onCreate reads the token and user id from preferences
 * and the host details from the intent, then posts a device query whose reply arrives on mHandler.
 * The handler, listeners and countdown timer are separate classes, so the static accessors below
 * are how they read and replace this screen's lists, adapter, dialog and flags. deviceList and the
 * adapter must be set through those setters before checkMigrationStatus runs, and timeCount is
 * created lazily and torn down in onDestroy.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.RecoveryDeviceAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cn.jiguang.a.LogAndViewSteps;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RfHostRecoveryActivity extends BaseActivity {
    RecyclerView recycleRfList;//用来显示设备列表数据的RecyclerView对象.
    private RecoveryDeviceAdapter rfHostrecoveryListAdapter;//rf主机恢复列表适配器
    /**
     * Starts as an empty list in onCreate and can be swapped wholesale through setDeviceInfoList.
     */
    private List<DeviceInfo> deviceInfoList;
    /**
     * Stays null until setDeviceList is called; checkMigrationStatus indexes into it, so a status
     * check before that throws.
     */
    private List<DeviceInfo> deviceList;
    private Gson mGson;
    Button title_btn_right;
    ImageButton title_btn_back;
    private SharedPreferences sp; //创建文件操作对象
    private DeviceInfo currRfDeviceVo;//存储元素
    private String token;
    private long userId;
    private String type = "";

    public static final int DEFAULT_CODE = 0x00;


    /**
     * Cleared in onDestroy so code holding this activity can tell the screen is gone.
     */
    boolean isConnect = true;
    private boolean isShowing = false;
    /**
     * While true, the system back key does nothing; only setRecovery changes it.
     */
    private boolean isRecovery = false;

    /**
     * Built at field initialisation with a reference to this activity; it is the target for every
     * request result and for the error messages posted below.
     */
    private Handler mHandler = new RfHostRecoveryHandler(this);

    /**
     * Read from the intent in onCreate; deviceId falls back to 0 when the extra is missing.
     */
    Long deviceId;
    String deviceType;
    String deviceNo;

    /**
     * Cancelling and nulling the timer stops it from ticking into a destroyed screen, and makes a
     * later startCountDown build a fresh timer.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        isConnect = false;
        isShowing = false;
        if(timeCount!=null){
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    public final void onBackPressed() {
        // The title back button has its own ExitClickListener, so this guard covers only the
        // system back key.
        if(!isRecovery) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_host_trvpvery_list);
        recycleRfList = findViewById(R.id.recycle_rf_list);
        title_btn_right = findViewById(R.id.title_btn_right);
        title_btn_back = findViewById(R.id.title_btn_back);

        //初始化用户信息
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String spUserId = sp.getString("userId", "");
        // With no stored id, userId stays 0 and is still sent; a non-numeric stored value makes
        // parseLong throw, and nothing here catches it.
        if (!"".equals(spUserId)) {
            userId = Long.parseLong(spUserId);
        }
        deviceId = getIntent().getLongExtra("deviceId", 0);
        Log.e("deviceid",""+deviceId);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceNo = getIntent().getStringExtra("deviceNo");

        setBarTitle(getString(R.string.rf_host_list_recovery_title));
        registerBack();
        title_btn_right.setVisibility(View.VISIBLE);

        // Overwrites the "" default, so type is null when the intent has no "type" extra.
        type = getIntent().getStringExtra("type");

        deviceInfoList = new ArrayList<DeviceInfo>();//存储数据的集合

        //实例化RecycleView控件的布局管理器，并指定列数(行数)为1
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//指定纵向排列
        //将布局管理器赋值给RecycleView控件
        recycleRfList.setLayoutManager(linearLayoutManager);

        //配置并创建gson
        GsonBuilder builder = new GsonBuilder();
        // Nulls are serialized and HTML characters are left unescaped, so JSON produced with this
        // Gson keeps every field as written.
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        this.mGson = builder.create();

        //查询设备列表
        try {
            // For deviceType "RF_GH" and userId 42, the body holds userId 42 and deviceTypes
            // ["RF_GH"], so the query is limited to hosts of the type passed in.
            JSONObject tempJson =new JSONObject();
            JSONArray tempArray=new JSONArray();
            tempArray.put(deviceType);
            tempJson.put("userId", userId);
            tempJson.put("deviceTypes",tempArray);
            // The reply goes to mHandler tagged with code 6 or 7, the two codes handed over here.
            ApiRequests.postJsonRequest(userId, token, mHandler, this, "clientUser/queryUserDevices", 6, 7, tempJson.toString(), "deviceHost");
        } catch (Exception e) {
            // On failure only a log entry is written; no request goes out and the list stays
            // empty.
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("queryHost: "), TAG);
        }

        // onViewClicked builds these same listener types, so both click paths run the same logic.
        findViewById(R.id.title_btn_right).setOnClickListener(new RfHostIdClickListener(this));

        findViewById(R.id.title_btn_back).setOnClickListener(new ExitClickListener(this));

    }

    /**
     * At most one dialog is kept; showDialog dismisses the previous one before replacing it.
     */
    private DeviceOptionDialog mSetDialog;

    private CountDownTimer timeCount;

    /**
     * Set by showDialog and reset only through setDeleting.
     */
    private boolean isDeleting = false;


    //查询主机数据迁移状态
    public static void checkMigrationStatus(RfHostRecoveryActivity activity) {
        Log.e("dapzhje","daozhe111111");

        if(TextUtils.equals(activity.deviceType,"RF_GH")){
            Long hostId = activity.deviceList.get(activity.rfHostrecoveryListAdapter.getthisPosition()).getId();
            JSONObject tempJson = new JSONObject();
            try {
                tempJson.put("oldHostId", hostId);
                // The cast boxes the primitive userId, so JSONObject stores it as a Long.
                tempJson.put("userId", (Long) activity.userId);
                ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity,
                        "rfHost/getHostDataMigrationStatus", 12, 13, tempJson.toString(), activity.TAG);
            } catch (Exception e) {
                CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 13);
            }
        }
        else if(TextUtils.equals(activity.deviceType,"LORA_HOST")||TextUtils.equals(activity.deviceType,"LORA_GSM_HOST")||TextUtils.equals(activity.deviceType,"XH_LR005")){
            Long hostId = activity.deviceList.get(activity.rfHostrecoveryListAdapter.getthisPosition()).getId();
            JSONObject tempJson = new JSONObject();
            try {
                tempJson.put("oldHostId", hostId);
                tempJson.put("userId", (Long) activity.userId);
                ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity,
                        "lora/getHostDataMigrationStatus", 12, 13, tempJson.toString(), activity.TAG);
            } catch (Exception e) {
                CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 13);
            }
        }
    }

    /**
     * Marks a delete as in progress before the dialog appears. The dialog can be closed with the
     * back key but not by touching outside it, and its result goes to
     * RfHostRecoveryDialogListener.
     */
    public static void showDialog(RfHostRecoveryActivity activity, String tip) {
        activity.isDeleting = true;

        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        activity.mSetDialog = new DeviceOptionDialog(24, tip, activity, R.style.DialogTheme, new RfHostRecoveryDialogListener(activity));
        activity.mSetDialog.setCancelable(true);
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }

    public static void startCountDown(RfHostRecoveryActivity activity) {
        Log.e("dapzhje","daozhe");
        // The timer is created once and reused; it is rebuilt only after onDestroy has nulled it.
        if (activity.timeCount == null) {
            activity.timeCount = new RfHostRecoveryTimer(activity).start();
        } else {
            activity.timeCount.start();
        }
    }

    //供Handler、监听器和计时器访问的方法
    public static List<DeviceInfo> getDeviceInfoList(RfHostRecoveryActivity activity) {
        return activity.deviceInfoList;
    }

    public static List<DeviceInfo> getDeviceList(RfHostRecoveryActivity activity) {
        return activity.deviceList;
    }

    public static boolean isRecovery(RfHostRecoveryActivity activity) {
        return activity.isRecovery;
    }

    public static boolean isShowing(RfHostRecoveryActivity activity) {
        return activity.isShowing;
    }

    public static Gson getGson(RfHostRecoveryActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(RfHostRecoveryActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(RfHostRecoveryActivity activity) {
        return activity.mSetDialog;
    }

    public static RecyclerView getRecycleRfList(RfHostRecoveryActivity activity) {
        return activity.recycleRfList;
    }

    public static RecoveryDeviceAdapter getRfHostrecoveryListAdapter(RfHostRecoveryActivity activity) {
        return activity.rfHostrecoveryListAdapter;
    }

    public static SharedPreferences getSp(RfHostRecoveryActivity activity) {
        return activity.sp;
    }

    public static String getToken(RfHostRecoveryActivity activity) {
        return activity.token;
    }

    public static long getUserId(RfHostRecoveryActivity activity) {
        return activity.userId;
    }

    public static void setCurrRfDeviceVo(RfHostRecoveryActivity activity, DeviceInfo currRfDeviceVo) {
        activity.currRfDeviceVo = currRfDeviceVo;
    }

    public static void setDeviceInfoList(RfHostRecoveryActivity activity, List<DeviceInfo> deviceInfoList) {
        activity.deviceInfoList = deviceInfoList;
    }

    /**
     * Takes an ArrayList, not any List, unlike setDeviceInfoList.
     */
    public static void setDeviceList(RfHostRecoveryActivity activity, ArrayList<DeviceInfo> deviceList) {
        activity.deviceList = deviceList;
    }

    public static void setDeleting(RfHostRecoveryActivity activity, boolean isDeleting) {
        activity.isDeleting = isDeleting;
    }

    public static void setRecovery(RfHostRecoveryActivity activity, boolean isRecovery) {
        activity.isRecovery = isRecovery;
    }

    /**
     * Only ever sets the flag; onDestroy is the one place that clears it.
     */
    public static void markShowing(RfHostRecoveryActivity activity) {
        activity.isShowing = true;
    }

    public static void setRfHostrecoveryListAdapter(RfHostRecoveryActivity activity, RecoveryDeviceAdapter rfHostrecoveryListAdapter) {
        activity.rfHostrecoveryListAdapter = rfHostrecoveryListAdapter;
    }

    /**
     * Returns the same preferences object as getSp.
     */
    public static SharedPreferences getSharedPrefs(RfHostRecoveryActivity activity) {
        return activity.sp;
    }

    /**
     * Called by the view binding for title_btn_right, title_btn_back;
     * runs the screen's listener for each.
     */
    public void onViewClicked(View view) {
        // Each click builds a fresh listener, so no listener state carries over between clicks.
        int id = view.getId();
        if (id == R.id.title_btn_right) {
            new RfHostIdClickListener(this).onClick(view);
        } else if (id == R.id.title_btn_back) {
            new ExitClickListener(this).onClick(view);
        }
    }
}
