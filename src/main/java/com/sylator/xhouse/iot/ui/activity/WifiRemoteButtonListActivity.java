/*
 * Shows a remote control's buttons in a list, lets the user reorder them by dragging, and opens
 * delete and confirmation dialogs. onCreate reads the session and the deviceId, remoteId and
 * isCustomRC extras, sets up the RecyclerView and its adapter over groupVoList, and wires the
 * title, delete and add buttons to their listener classes. onResume calls fetchButtonList each
 * time the screen is shown, sending the device info request with mHandler. Each drag step in
 * onMove reorders groupVoList and posts the full new label order to the server. Public static
 * accessors expose the list, adapter, Gson, token and current dialog to other classes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.callback.ItemMoveListener;
import com.sylator.xhouse.iot.common.callback.ListTouchCallback;
import com.sylator.xhouse.iot.common.callback.TypeHolder;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.RemoteControButtonVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.RemoteButtonAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模拟遥控器设置页面
 */
public class WifiRemoteButtonListActivity extends BaseActivity implements View.OnTouchListener, ItemMoveListener {

    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    /**
     * Button rows in display order; onMove swaps entries in place, and the switch labels are read
     * back from it in this order for the reorder request.
     */
    private List<RemoteControButtonVo> groupVoList;
    private RemoteButtonAdapter mAdapter;
    int saveLastPosition = 0;
    RecyclerView recycleGroupList;
    ImageButton titleImgbtnRight;
    TextView tvRemindTop;
    TextView tv_remindButtom;
    /**
     * At most one dialog is kept here; both show methods dismiss and drop the previous one before
     * creating the next.
     */
    private DeviceOptionDialog mSetDialog;
    private Gson mGson;
    public static final int INITIAL_VALUE = 0;//初始化
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    private Long userId;
    Long deviceId;
    Long remoteId;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new WifiRemoteButtonListHandler(this);
    /**
     * Read with getIntExtra, so it is never null; a value of 1 turns off drag reordering, dividers
     * and swipe handling in onCreate.
     */
    Integer isCustomRC;
    private WifiDevice mWifiDevice;
    LinearLayout delRemote;
    private ItemTouchHelper mItemTouchHelper;
    private boolean currHidden = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_remote);
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        String userIdParm = sp.getString("userId", "");
        token = sp.getString("token", "");
        // An empty or missing stored user id leaves userId null; a non-numeric one would make
        // parseLong throw.
        if (userIdParm != null && !"".equals(userIdParm)) userId = Long.parseLong(userIdParm);
        // Missing deviceId, remoteId or isCustomRC extras default to 0.
        deviceId = getIntent().getLongExtra("deviceId", INITIAL_VALUE);
        remoteId = getIntent().getLongExtra("remoteId",INITIAL_VALUE);
        isCustomRC = getIntent().getIntExtra("isCustomRC",INITIAL_VALUE);
        getIntent().getStringExtra("deviceName");
        setBarTitle(getResources().getString(R.string.remote_nubmer));


        // Gson writes null fields, keeps HTML characters unescaped, skips non-static inner classes
        // and writes complex map keys as arrays.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        groupVoList = new ArrayList<RemoteControButtonVo>();
        recycleGroupList = (RecyclerView) findViewById(R.id.recycle_group_list);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        delRemote = (LinearLayout) findViewById(R.id.del_remote);
        tvRemindTop = (TextView) findViewById(R.id.tv_remind_top);
        tv_remindButtom = (TextView) findViewById(R.id.tv_remind_buttom);
        recycleGroupList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new RemoteButtonAdapter(this, groupVoList,isCustomRC);
        recycleGroupList.setAdapter(mAdapter);
        // Drag reordering through ItemTouchHelper, row dividers and swipe touch handling are
        // installed only for non-custom remotes; ListTouchCallback is given this activity, which
        // implements ItemMoveListener and its onMove.
        if(isCustomRC != 1){
            ListTouchCallback callback = new ListTouchCallback(this);
            mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(recycleGroupList);
            recycleGroupList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
            recycleGroupList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        }

        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.add_scenes);
        tvRemindTop.setText(getResources().getString(R.string.remote_top_remind));
        mAdapter.setOnItemClickListener(new RemoteButtonItemClickListener(this));
        findViewById(R.id.title_imgbtn_right).setOnClickListener(new WifiRemoteAddClickListener(this));
        findViewById(R.id.del_remote).setOnClickListener(new WifiRemoteButtonClickListener(this));
        findViewById(R.id.img_add).setOnClickListener(new AddRemoteButtonClickListener(this));

    }

    /**
     * Consumes every touch event passed to it, so a view using this listener gets no further touch
     * handling.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public final void onDestroy() {
        // Posts an empty TypeHolder event before teardown so EventBus subscribers can react to
        // this screen closing.
        EventBus.getDefault().post(new TypeHolder());
        super.onDestroy();
    }

    @Override
    public final void onItemBound(int position, View view) {

    }

    /**
     * Moves the row at from to position to by swapping neighbours one step at a time, which shifts
     * the rows in between by one. For from=1, to=3 it swaps (1,2) then (2,3), so the old row 1
     * ends at 3 and rows 2 and 3 move up; for from=3, to=1 it swaps (3,2) then (2,1). When from
     * equals to nothing is swapped, yet the adapter is notified and the order request is still
     * sent.
     */
    @Override
    public final void onMove(int from, int to) {
        Log.e("拖动", "from==" + from + "to==" + to);
        // Locking on the activity keeps the swaps, the label read-out and the request of one move
        // together against concurrent onMove calls.
        synchronized (this) {
            if (from > to) {
                int length = from - to;
                for (int i = 0; i < length; i++) {
                    Collections.swap(groupVoList, from - i, from - (i + 1));
                }
            }
            if (from < to) {
                int length = to - from;
                for (int i = 0; i < length; i++) {
                    Collections.swap(groupVoList, from + i, from + (i + 1));
                }
            }
            mAdapter.notifyItemMoved(from, to);
            // The request body holds userId, the full switchLabel list in its new order, and
            // remoteId; if userId is null, org.json's put leaves that key out.
            JSONObject params = new JSONObject();
            try {
                JSONArray gtoupIdsArray = new JSONArray();
                for (int i = 0; i < groupVoList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    gtoupIdsArray.put(groupVoList.get(i).getSwitchLabel());
                }

                params.put("userId", userId);
                params.put("switchLabels", gtoupIdsArray);
                params.put("remoteId", remoteId);
            } catch (JSONException e) {
                // A JSON failure returns before the request, leaving the local order changed but
                // not sent.
                e.printStackTrace();
                return;
            }
            try {
                // Sends the body to the "wifi/updateRemoteButtonOrder" path with mHandler; an
                // exception is only logged, and the list keeps its new order either way.
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "wifi/updateRemoteButtonOrder", 20, 21, params.toString(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public final void onResume() {
        super.onResume();
        // Refetches the list each time the screen comes to the front, then clears the adapter's
        // isSelect flag and redraws every row.
        fetchButtonList();
        if (null != mAdapter) {
            mAdapter.isSelect = false;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * deleteType 1, 2 and 3 pick the wifi_remote_del_button, wifi_remote_del and
     * wifi_remote_del_dm titles, and any other value gives an empty title. The previous dialog is
     * dismissed first. When getNetworkType returns -1, only the connection-error toast is shown
     * and no dialog is created. The dialog closes on back but not on a tap outside it.
     */
    public static void showDeleteDialog(WifiRemoteButtonListActivity activity, int deleteType, String label) {
        if (null != activity.mSetDialog) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        if (NetworkUtil.getNetworkType(activity) == -1) {
            activity.showToastShort(activity.getResources().getString(R.string.network_connect_error));
        } else {
            String title = deleteType == 1 ? activity.getString(R.string.wifi_remote_del_button)
                    : deleteType == 2 ? activity.getString(R.string.wifi_remote_del)
                    : deleteType == 3 ? activity.getString(R.string.wifi_remote_del_dm) : "";
            activity.mSetDialog = new DeviceOptionDialog(104, title, activity, R.style.DialogTheme, new DeleteRemoteDialogListener(activity, deleteType, label));
            activity.mSetDialog.setCancelable(true);
            activity.mSetDialog.setCanceledOnTouchOutside(false);
            activity.mSetDialog.show();
        }
    }

    /**
     * Replaces any open dialog with a type-102 DeviceOptionDialog whose listener gets the two
     * labels; unlike showDeleteDialog, it shows without a network check.
     */
    public static void showConfirmDialog(WifiRemoteButtonListActivity activity, String title, String positiveLabel, String negativeLabel) {
        if (null != activity.mSetDialog) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        activity.mSetDialog = new DeviceOptionDialog(102, title, activity, R.style.DialogTheme, new RemoteButtonDialogListener(activity, positiveLabel, negativeLabel));
        activity.mSetDialog.setCancelable(true);
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }

    /**
     * 遥控器 网络请求
     */

    public final void fetchButtonList() {
        try {

            // Requests the device info with request code 0 and mHandler; an exception thrown here
            // is only logged, and the list keeps its current contents.
            ApiRequests.getWifiDeviceInfo(INITIAL_VALUE,this, mHandler,userId, deviceId, token,TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Static accessors let other classes holding this activity read its private state;
     * setWifiDevice is the only one that writes, storing the device that getWifiDevice later
     * returns.
     */
    public static Gson getGson(WifiRemoteButtonListActivity mWifiRemoteButtonListActivity) {
        return mWifiRemoteButtonListActivity.mGson;
    }

    public static Handler getHandler(WifiRemoteButtonListActivity mWifiRemoteButtonListActivity) {
        return mWifiRemoteButtonListActivity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(WifiRemoteButtonListActivity mWifiRemoteButtonListActivity) {
        return mWifiRemoteButtonListActivity.mSetDialog;
    }


    public static String getToken(WifiRemoteButtonListActivity mWifiRemoteButtonListActivity) {
        return mWifiRemoteButtonListActivity.token;
    }

    public static TextView getTvRemindButtom(WifiRemoteButtonListActivity mWifiRemoteButtonListActivity) {
        return mWifiRemoteButtonListActivity.tv_remindButtom;
    }

    public static List<RemoteControButtonVo> getGroupVoList(WifiRemoteButtonListActivity mWifiRemoteButtonListActivity) {
        return mWifiRemoteButtonListActivity.groupVoList;
    }

    public static RemoteButtonAdapter getAdapter(WifiRemoteButtonListActivity mWifiRemoteButtonListActivity) {
        return mWifiRemoteButtonListActivity.mAdapter;
    }

    public static Long getUserId(WifiRemoteButtonListActivity mWifiRemoteButtonListActivity) {
        return mWifiRemoteButtonListActivity.userId;
    }

    public static SharedPreferences.Editor getEditor(WifiRemoteButtonListActivity mWifiRemoteButtonListActivity) {
        return mWifiRemoteButtonListActivity.editor;
    }

    public static WifiDevice getWifiDevice(WifiRemoteButtonListActivity mWifiRemoteButtonListActivity) {
        return mWifiRemoteButtonListActivity.mWifiDevice;
    }

    public static void setWifiDevice(WifiRemoteButtonListActivity mWifiRemoteButtonListActivity, WifiDevice mWifiDevice) {
        mWifiRemoteButtonListActivity.mWifiDevice = mWifiDevice;
    }

    /**
     * Called by the view binding for title_imgbtn_right; runs the screen's listener for it.
     */
    public void onViewClicked() {
        new WifiRemoteAddClickListener(this).onClick(findViewById(R.id.title_imgbtn_right));
    }

    /**
     * Called by the view binding for del_remote; runs the screen's listener for it.
     */
    public void onViewClicdelmoted() {
        new WifiRemoteButtonClickListener(this).onClick(findViewById(R.id.del_remote));
    }

    /**
     * Called by the view binding for img_add; runs the screen's listener for it.
     */
    public void onViewClickedAdd() {
        new AddRemoteButtonClickListener(this).onClick(findViewById(R.id.img_add));
    }
}
