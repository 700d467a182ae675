/*
 * Shows the devices of one group in a draggable two-column grid and acts on taps: it opens a
 * detail screen chosen by device type, asks to delete a device, or toggles a camera's arming.
 * queryUserDevices reads a locally cached list when there is no network and otherwise asks
 * OkHttpUtils for the group's devices. Requests made here pass mHandler with a success code and a
 * failure code, and the handler's switch updates the list, dialogs and toasts from those messages.
 * The fragment is handed to DragAdapter and DragItemCallBack as their RecycleCallBack, so grid
 * taps arrive in itemOnClick and drags arrive in onMove, which also sends the new order to the
 * server. onCreate registers a broadcast receiver and an EventBus subscriber, and onDestroy
 * removes both again, so the two places must stay paired.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import app.constants.AppConstants;
import com.sylator.xhouse.iot.common.callback.DragItemCallBack;
import com.sylator.xhouse.iot.common.callback.HomeFragmentEvent;
import com.sylator.xhouse.iot.common.callback.RecycleCallBack;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.common.utils.OkHttpUtils;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.User;
import com.sylator.xhouse.iot.gsm.GsmDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddDeviceGuideActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092DetailActivity;
import com.sylator.xhouse.iot.ui.activity.Ble4DetailActivity;
import com.sylator.xhouse.iot.ui.activity.BleTKMDetailActivity;
import com.sylator.xhouse.iot.ui.activity.LightControlPanelActivity;
import com.sylator.xhouse.iot.ui.activity.LightOneZbActivity;
import com.sylator.xhouse.iot.ui.activity.LightTwoOrThreeZbActivity;
import com.sylator.xhouse.iot.ui.activity.LockDetailActivity;
import com.sylator.xhouse.iot.ui.activity.LoraDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.LoraHostDetailActivity;
import com.sylator.xhouse.iot.ui.activity.NbLockDetailActivity;
import com.sylator.xhouse.iot.ui.activity.RfDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.RfGatewayHostActivity;
import com.sylator.xhouse.iot.ui.activity.RfRemoteDetailActivity;
import com.sylator.xhouse.iot.ui.activity.RfRghDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.RfRghHostDetailActivity;
import com.sylator.xhouse.iot.ui.activity.RfSenceDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.SocketZigbeeActivity;
import com.sylator.xhouse.iot.ui.activity.WifiAndGsmDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiControlDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiControlProDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiLcpDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRfControlDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRollingDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiSocketDetailActivity;
import com.sylator.xhouse.iot.ui.adapter.DragAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.cydara.entity.OptionDeviceResult;
import com.cydara.subscribers.SubscriberListener;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;
import com.p2p.core.global.P2PConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.LoadingDialog2;
import util.SharedPreferencesUtils;
import util.StringUtils;

/**
 * Serves three roles: RecycleCallBack for the grid, touch listener of its own root view (where it
 * swallows every event), and click listener whose only handled view is the location prompt.
 */
public class PageDeviceFragment extends Fragment implements RecycleCallBack,View.OnTouchListener,View.OnClickListener{

    /**
     * Used as the log tag and passed as the last argument of most OkHttpUtils calls. The text
     * differs from the class name, so search the logs for this text rather than for the class.
     */
    private static final String TAG = "HomeDeviceFragment";
    /**
     * Bundle key whose boolean onCreate reads to put the fragment back into the hidden or shown
     * state it had before it was recreated.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    /**
     * Set in both onAttach overloads by casting the host, so the hosting activity must be an
     * AppCompatActivity or attaching fails with a ClassCastException.
     */
    protected AppCompatActivity mActivity;
    private DragAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Backs the grid: positions in this list are the positions that itemOnClick and onMove
     * receive. onCreateView starts it empty, a code-6 reply replaces it with a newly parsed list,
     * and the offline branch of queryUserDevices refills it in place.
     */
    private List<DeviceInfo> deviceInfoList;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvNickName;
    LinearLayout llNodata;

    ImageButton mainImgbtnAdd;
    private SharedPreferences sp;
    private SharedPreferences.Editor edt;
    private File tempFile;
    private Gson mGson;
    private int type;
    /**
     * Index of the last tapped grid item, copied from itemOnClick's argument before the list is
     * read.
     */
    int currClickPosition;
    /**
     * Each dialog field keeps the current instance, so its show method can dismiss an older one
     * before building a new one.
     */
    private DeviceSetDialog mSetDialog,mSetNoDeviceDialog,mLocationDialog;
    DeviceSetDialog1 mLocationremindDialog;
    /**
     * Flipped by setIsOnClick on some taps. It is set back to false by every handler message, by
     * pull-to-refresh and by the delete dialog's cancel button.
     */
    boolean isNock = false;
    /**
     * Last completely visible grid position seen by the scroll listener; 0 means nothing has been
     * recorded yet.
     */
    int saveLastPosition = 0;
    LoadingDialog2 dialog;

    /**
     * Compared with 0 to decide three things: whether the bind count of AppConstants.currUser is
     * updated, whether the list reloads after a delete, and which order type onMove sends.
     */
    Integer selectItem = 0;
    private boolean currHidden = false;
    /**
     * Set while the delete dialog is open or its request is running. itemOnClick checks it
     * together with the dialog's visibility to ignore a second delete tap, and any handler message
     * clears it.
     */
    private boolean isDeleting = false;
    String token;
    /**
     * Null when the saved userId is missing or empty; see onCreate.
     */
    Long userId;
    /**
     * Group shown by this page. It is fixed by the constructor and compared with
     * HomeFragmentEvent.groupId to decide whether an event reloads this page.
     */
    private long groundId;
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the fragment, normally the main thread. That lets every case touch views and show toasts
     * directly.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Cleared before the switch, so any message at all (success, failure or a plain
            // refresh) unlocks taps and deletion again.
            isNock = false;
            isDeleting = false;
            switch (msg.what){
                // Shows msg.obj as a toast. A non-string obj makes the cast throw; the exception
                // is caught and logged, and the method ends without calling super.
                case 1:
                    try {
                        String result = (String)msg.obj;
                        Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("HomeDeviceFragment", "Exception: "+e.getMessage().toString());
                        return;
                    }
                    break;

                // Reply of queryGroupDevices. The body is read as
                // {"result":{"deviceInfos":[...]}}; getString returns the array's JSON text, which
                // Gson turns into DeviceInfo objects. The spinner is stopped first, so it stops
                // even when parsing fails.
                case 6:
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    String content = (String) msg.obj;
                    try {
                        JSONObject jsonObject1 = new JSONObject(content).getJSONObject("result");
                        String deviceInfos = jsonObject1.getString("deviceInfos");
                        deviceInfoList = mGson.fromJson(deviceInfos, new TypeToken<List<DeviceInfo>>() {}.getType());
                        // A null or empty list shows the no-data layout; any other list hides it.
                        if (deviceInfoList==null || deviceInfoList.size()==0){
                            llNodata.setVisibility(View.VISIBLE);
                        }else{
                            llNodata.setVisibility(View.GONE);
                        }
                        if(deviceInfoList != null) {
                            // Group id 0 is the page that holds every device, so only that page
                            // rebuilds the shared host lists. Pages for one group
                            // leave them as they are.
                            if (groundId == 0) {
                                AppConstants.rfHostList.clear();
                                AppConstants.rfHostListSmart.clear();
                                AppConstants.loraHostList.clear();
                                AppConstants.XHloraHostList.clear();
                                AppConstants.wifiS6List.clear();
                            }
                            if (deviceInfoList != null && deviceInfoList.size() > 0) {
                                // Stores the raw list text under the user id plus
                                // "OFFLINE_DEVICE", e.g. "42OFFLINE_DEVICE" for user 42, for
                                // queryUserDevices to read when offline. Only non-empty lists are
                                // written, so an empty reply keeps the last cached list.
                                SharedPreferencesUtils.setParam(getActivity(), userId+"OFFLINE_DEVICE",deviceInfos);
                                for (int i = 0; i < deviceInfoList.size(); i++) {
                                    DeviceInfo info = deviceInfoList.get(i);
                                    // Cameras take their icon from the model; all other devices
                                    // take it from their type.
                                    if ("CAMERA".equals(info.getDeviceType())){
                                        info.setResourceId(Utils.getDeviceResourceIDByType(info.getModel()));
                                    }else{
                                        info.setResourceId(Utils.getDeviceResourceIDByType(info.getDeviceType()));
                                    }
                                    if (info.getProperties()!=null && !"".equals(info.getProperties()) && info.getProperties().size()>0){
                                        // Copies selected properties onto the device by key, so a
                                        // later entry with the same key overwrites an earlier one.
                                        // A DefenceStatus that is not a whole number makes
                                        // parseInt throw, and the catch below then empties the
                                        // whole grid.
                                        for (int j = 0; j < info.getProperties().size(); j++) {
                                            PropertyVo propertyVo = info.getProperties().get(j);
                                            if (propertyVo.key.equals("DefenceStatus")){
                                                deviceInfoList.get(i).setDefenceStatus(Integer.parseInt(propertyVo.value));
                                            }

                                            if (propertyVo.key.equals("Mac")){
                                                deviceInfoList.get(i).setMac(propertyVo.value);
                                            }
                                            if (propertyVo.key.equals("DeviceSerial")){
                                                deviceInfoList.get(i).setDeviceNo(propertyVo.value);
                                            }
                                            if (propertyVo.key.equals("Brand")){
                                                deviceInfoList.get(i).setBrand(propertyVo.value);
                                            }
                                            if (propertyVo.key.equals("IsUse")){
                                                deviceInfoList.get(i).setIsUse(StringUtils.ChangeInt(propertyVo.value));
                                            }
                                        }
                                    }
                                    // Sorts each device into the shared host list for its type,
                                    // keeping server order. Types not named here go into none of
                                    // these lists.
                                    if (groundId == 0) {
                                        if("RF_GH".equals(info.getDeviceType()) ||"RF_RGH".equals(info.getDeviceType())){
                                            AppConstants.rfHostList.add(info);
                                        }else if("RF_HOST".equals(info.getDeviceType())){
                                            AppConstants.rfHostListSmart.add(info);
                                        }else if("LORA_HOST".equals(info.getDeviceType())||"LORA_GSM_HOST".equals(info.getDeviceType())){
                                            AppConstants.loraHostList.add(info);
                                        }else if("XH_LR005".equals(info.getDeviceType())){
                                            AppConstants.XHloraHostList.add(info);
                                        }else if("WIFI_S6_PRO".equals(info.getDeviceType())){
                                            AppConstants.wifiS6List.add(info);
                                        }
                                    }
                                }
                                // Keeps the current user's bind count equal to the number of
                                // devices just received; e.g. 7 devices set it to 7.
                                if(deviceInfoList != null && selectItem == 0 && AppConstants.currUser!= null){
                                    AppConstants.currUser.setBindDevices(deviceInfoList.size());
                                }
                            }
                            // Without an adapter (view not built yet) the parsed list is kept only
                            // in deviceInfoList. With one, setData is followed by code 15, so the
                            // redraw runs in a later handler pass.
                            if (mAdapter != null) {
                                mAdapter.setData(deviceInfoList);
                                Utils.sendHandlerMsg(mHandler, "", 15);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Fragment", e.toString());
                        Log.e("Fragment", "Exception: "+e.getMessage().toString());
                        if (mAdapter != null && deviceInfoList != null) {
                            deviceInfoList.clear();
                            mAdapter.setData(deviceInfoList);
                            mAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    break;
                // Failure code of queryGroupDevices: stops the spinner, shows msg.obj as a toast
                // and empties the grid.
                case 7:
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    try {
                        String result = (String)msg.obj;
                        Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
                        if (mAdapter != null && deviceInfoList != null) {
                            deviceInfoList.clear();
                            mAdapter.setData(deviceInfoList);
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("HomeDeviceFragment", "Exception: "+e.getMessage().toString());
                        return;
                    }
                    break;
                // Success code of deleteRfGateHost. It closes the delete and progress dialogs,
                // redraws, shows the fixed success text rather than msg.obj, and reloads the list
                // when selectItem is 0.
                case 8: {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (mSetDialog!=null){
                        mSetDialog.dismiss();
                    }
                    hindProDialog();
                    recyclerViewNotifyDataSetChanged();
                    String result = (String)msg.obj;
                    Toast.makeText(mActivity, mActivity.getString(R.string.device_set_txt_delete_s), Toast.LENGTH_SHORT).show();
                    if (selectItem == 0)
                        queryUserDevices();
                    break;
                }

                // Failure code of deleteRfGateHost, also sent by that method's own catch block;
                // shows msg.obj as a toast.
                case 9:
                    hindProDialog();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    try {
                        String result = (String)msg.obj;
                        Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("HomeDeviceFragment", "Exception: "+e.getMessage().toString());
                        return;
                    }
                    break;
                // Success code of the other delete requests sent from showDeleteDialog. The steps
                // are the same as code 8, except that the refresh spinner is left alone.
                case 10: {
                    if (mSetDialog!=null){
                        mSetDialog.dismiss();
                    }
                    hindProDialog();
                    recyclerViewNotifyDataSetChanged();
                    String result1 = (String)msg.obj;
                    Toast.makeText(mActivity, mActivity.getString(R.string.device_set_txt_delete_s), Toast.LENGTH_SHORT).show();
                    if (selectItem == 0)
                        queryUserDevices();
                    break;
                }
                case 11:// delete device failed
                    try {
                        hindProDialog();
                        String result1 = (String)msg.obj;
                        Toast.makeText(mActivity, result1, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("HomeDeviceFragment", "Exception: "+e.getMessage().toString());
                        return;
                    }
                    break;

                // Shows msg.obj as a toast, like code 1.
                case 12:
                    try {
                        String result1 = (String)msg.obj;
                        Toast.makeText(mActivity, result1, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("HomeDeviceFragment", "Exception: "+e.getMessage().toString());
                        return;
                    }
                    break;
                // Redraw request, sent after setData so that the redraw happens on a later pass of
                // the message loop.
                case 15:
                    recyclerViewNotifyDataSetChanged();
                    break;

                // Success code of cameraSetDefence, sent from the receiver. Beyond the flag reset
                // at the top, nothing changes on screen.
                case 16:
                    isNock = false;
                    if (selectItem == 0){

                    }
                    break;

                // Failure code of cameraSetDefence; shows msg.obj as a toast.
                case 17:
                    isNock = false;
                    try {
                        String result1 = (String)msg.obj;
                        Toast.makeText(mActivity, result1, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("HomeDeviceFragment", "Exception: "+e.getMessage().toString());
                        return;
                    }
                    break;
                default:
                    break;
            }
            // Reached only after a break; the early returns in the catch blocks skip it.
            super.handleMessage(msg);
        }
    };
    
    /**
     * The action the receiver listens for; regFilter registers for this action alone.
     */
    public static String P2P_GETARMINGSET = "com.XXX.getarmingset";
    /**
     * Answers the arming-query broadcast. When the result equals 9997, it flips the defence state
     * of AppConstants.currDeviceInfo on the server: 0 becomes 1, and anything else, including null,
     * becomes 0. AppConstants.currDeviceInfo is set by the power tap in itemOnClick before this is
     * expected.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(P2P_GETARMINGSET)) {
                // A missing "result" extra reads as -1, which never matches.
                if (intent.getIntExtra("result", -1) == 9997) {
                    if (AppConstants.currDeviceInfo!=null && AppConstants.currDeviceInfo.getDefenceStatus()!=null && AppConstants.currDeviceInfo.getDefenceStatus() == 0){
                        // Replies return to mHandler as 16 on success and 17 on failure.
                        OkHttpUtils.cameraSetDefence(mActivity, token, userId, AppConstants.currDeviceInfo.getId(), 1, mHandler, 16, 17, TAG);
                    }else{
                        OkHttpUtils.cameraSetDefence(mActivity, token, userId, AppConstants.currDeviceInfo.getId(), 0, mHandler, 16, 17, TAG);
                    }
                }
            }
        }
    };

    /**
     * Called from onCreate and undone by unregisterReceiver in onDestroy. Registering with
     * RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver.
     */
    public void regFilter() {
        IntentFilter it = new IntentFilter();
        it.addAction(P2P_GETARMINGSET);
        mActivity.registerReceiver(mReceiver, it, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * For group 0, a query also starts here, in addition to the one in onCreate.
     */
    public PageDeviceFragment(long groupId) {
        this.groundId = groupId;
        if (groundId == 0){
            queryUserDevices();
        }
    }

    /**
     * Both overloads store the host, so mActivity is set whichever one the framework calls.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        mActivity = (AppCompatActivity) activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    /**
     * Order matters: the receiver is registered first, then the user id and token are read, since
     * every request below needs them. After that, hidden state is restored, EventBus is
     * registered, the location reminder may be shown, and the first query starts.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        regFilter();
        sp = mActivity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        edt = sp.edit();
        // "42" becomes 42L. A missing or empty value gives null, and any text that is not a number
        // makes parseLong throw out of onCreate.
        userId = sp.getString("userId", "") == null || "".equals(sp.getString("userId", "")) ? null : Long.parseLong(sp.getString("userId", ""));
        token = sp.getString("token", "");

        // Used both to parse device lists and to write property lists into "keyJson" extras;
        // serializeNulls keeps null fields in that output.
        mGson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .disableHtmlEscaping()
                .disableInnerClassSerialization()
                .serializeNulls()
                .create();
        // Only non-null when the system recreates the fragment. The stored flag is reapplied
        // through a transaction, so the page comes back hidden or shown as before.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }

        try {
            if(AppConstants.TOKEN != null && "".equals(AppConstants.TOKEN)){
                User user = AppConstants.currUser;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // EventBus throws if the same object registers twice, so this must run once per instance;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        String gwellUserId = sp.getString("gwellUserId", "");
        if(gwellUserId!=null && !"".equals(gwellUserId)){
        }
        // The reminder shows while "permission_location" still holds its default of -1. Its OK
        // button stores 1, so after OK it never shows again; cancel leaves -1, so it returns on
        // the next create. The stored value must be an int for this cast.
        if ((Integer) SharedPreferencesUtils.getParam(getActivity(), "permission_location", -1) == -1)
            showLocatinRemind();
        Log.e("dapzhe", "ddddd");
        // Starts the first load; a code-6 reply fills the grid through the adapter once the view
        // has built it.
        queryUserDevices();
    }

    /**
     * Finds the views, binds the click handlers and wires the grid: decoration, two-column layout,
     * adapter, drag helper, swipe listener and scroll listener.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        View view = inflater.inflate(R.layout.fragment_page_device, container, false);
        tvNickName =view.findViewById(R.id.tv_home_user_nick_name);
        mRecyclerView = view.findViewById(R.id.recycle_device_list);
        llNodata = view.findViewById(R.id.ll_nodata);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mainImgbtnAdd = view.findViewById(R.id.main_imgbtn_add);
        // The two add buttons of the empty page go to onViewClicked and onViewClickedAdd.
        ButterKnife.bind(this, view);
        // A fresh empty list for the adapter; later replies swap in their own list through
        // setData.
        deviceInfoList = new ArrayList<>();
        // Adds 15 on the left and 10 on top of every cell, in raw pixels rather than dp.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 15;
                outRect.top = 10;
            }
        };
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity.getApplicationContext(), 2));
        mAdapter = new DragAdapter(PageDeviceFragment.this, deviceInfoList, this.mActivity);
        // The drag helper and the adapter are both built around this fragment, the RecycleCallBack
        // that receives onMove.
        ItemTouchHelper.Callback callback = new DragItemCallBack(PageDeviceFragment.this);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        SwipeItemLayout.OnSwipeItemTouchListener mTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(this.mActivity);
        mRecyclerView.addOnItemTouchListener(mTouchListener);
        mRecyclerView.setAdapter(mAdapter);
        // Remembers the last completely visible position. The first recorded value only sets
        // saveLastPosition; after that, while the adapter is in select mode, a change of position
        // redraws the grid (5 then 7 redraws, 7 again does not). A recorded 0 leaves the first
        // step in place, so the next scroll records again.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager manager = (GridLayoutManager) layoutManager;
                    int completelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    if(saveLastPosition == 0) {
                        saveLastPosition = completelyVisibleItemPosition;
                    } else {
                        boolean isSelect = false;
                        if(mAdapter != null) {
                            isSelect = mAdapter.isSelect;
                        }
                        if(isSelect) {
                            if(saveLastPosition != completelyVisibleItemPosition) {
                                saveLastPosition = completelyVisibleItemPosition;
                                // Posted instead of called inline, because RecyclerView throws
                                // IllegalStateException when notified while it is computing a
                                // layout or scrolling.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
        // Pull-to-refresh reruns the query; the spinner is stopped by handler codes 6 and 7 or by
        // the offline branch.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                queryUserDevices();
                isNock = false;
            }
        });

        // The root view consumes every touch through onTouch and is clickable, so touches on empty
        // parts of this page stop here instead of reaching views behind it.
        view.setOnTouchListener(this);
        view.setClickable(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    /**
     * Dispatches on the id of the tapped view: the delete button opens the confirm dialog, the
     * power icon toggles camera arming, and any other view opens a detail screen chosen by device
     * type. Any exception, including an index past the end of the list, is caught and logged.
     */
    @Override
    public void itemOnClick(int currPosition, View view) {
        try {
            currClickPosition = currPosition;
            DeviceInfo deviceInfo = deviceInfoList.get(currClickPosition);
            if (view.getId() == R.id.del) {
                try {
                    // While a delete is under way and its dialog is still showing, a second delete
                    // tap is ignored.
                    if (isDeleting) {
                        if (mSetDialog.isShowing()) {
                            return;
                        }
                    }
                    isNock = setIsOnClick(isNock);
                    showDeleteDialog(deviceInfo, currClickPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.detail_img_power) {
                // A device whose status is 0 only gets a toast.
                if (deviceInfo.getStatus() == 0){
                    Toast.makeText(mActivity, mActivity.getString(R.string.txt_device_status_off), Toast.LENGTH_SHORT).show();
                    isNock = false;
                }else {
                    // Stored so the arming broadcast receiver knows which device to update on the
                    // server.
                    AppConstants.currDeviceInfo = deviceInfo;
                    String devicePwd = "";
                    // The camera password comes from a "Content" property whose JSON is read as
                    // CameraContentVo. When several entries match, the last wins; none leaves the
                    // empty password. Malformed JSON throws into the outer catch.
                    if (AppConstants.currDeviceInfo.getProperties()!=null && AppConstants.currDeviceInfo.getProperties().size()>0){
                        for (int i = 0; i < AppConstants.currDeviceInfo.getProperties().size(); i++) {
                            String proKey = AppConstants.currDeviceInfo.getProperties().get(i).key;
                            String proValue = AppConstants.currDeviceInfo.getProperties().get(i).value;
                            if (TextUtils.equals(proKey, "Content") && proValue != null){
                                CameraContentVo vo = mGson.fromJson(proValue, CameraContentVo.class);
                                if (vo != null) {
                                    devicePwd = vo.getDevicePwd();
                                }
                            }
                        }
                    }
                    // Only cameras of brand "JW" act here. Defence status 1 disarms and closes the
                    // buzzer, and any other status arms. A null status throws on unboxing, so the
                    // tap ends in the outer catch.
                    if ("CAMERA".equals(deviceInfo.getDeviceType())) {
                        if ("JW".equals(deviceInfo.getBrand())) {
                            if (deviceInfo.getDefenceStatus()==1){
                                P2PHandler.getInstance().setRemoteDefence(deviceInfo.getDeviceNo(), devicePwd, 0, 0);
                                closeBuzzer(deviceInfo.getDeviceNo(), devicePwd);
                            }else{
                                P2PHandler.getInstance().setRemoteDefence(deviceInfo.getDeviceNo(), devicePwd, 1, 0);
                            }
                        }
                    }else {
                        // Devices other than cameras only flip isNock, reset it and redraw the
                        // grid.
                        isNock = setIsOnClick(isNock);
                        if (deviceInfo.getStatus() != 0) {
                            isNock = false;
                            recyclerViewNotifyDataSetChanged();
                        }else {
                            Toast.makeText(mActivity, mActivity.getString(R.string.txt_device_status_off), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                // Set before any detail screen opens; several intents below carry only the device
                // type.
                AppConstants.currDeviceInfo = deviceInfo;
                if (deviceInfo.getDeviceType().equals("RF_GH")) {
                    Intent intent = new Intent(mActivity, RfGatewayHostActivity.class);
                    intent.putExtra("deviceId", deviceInfo.getId());
                    startActivity(intent);
                } else if(deviceInfo.getDeviceType().equals("RF_RGH")) {
                    Intent intent = new Intent(mActivity, RfRghHostDetailActivity.class);
                    intent.putExtra("deviceId", deviceInfo.getId());
                    intent.putExtra("alias", deviceInfo.getDeviceAlias());
                    intent.putExtra("device_type", deviceInfo.getDeviceType());
                    mActivity.startActivity(intent);
                } else if (deviceInfo.getDeviceType().equals("RF_RC")|| deviceInfo.getDeviceType().equals("RF_LRC")){
                    Intent intent = new Intent(mActivity, RfRemoteDetailActivity.class);
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    intent.putExtra("deviceId", deviceInfo.getId());
                    startActivity(intent);
                } else if (deviceInfo.getDeviceType().equals("RF_ROW")||deviceInfo.getDeviceType().equals("RF_RSW")){
                    Intent intent = new Intent(mActivity, RfRghDeviceDetailActivity.class);
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    intent.putExtra("deviceId", deviceInfo.getId());
                    mActivity.startActivity(intent);
                } else if(deviceInfo.getDeviceType().equals("RF_WS")) {
                    Intent intent = new Intent(mActivity, RfSenceDeviceDetailActivity.class);
                    intent.putExtra("deviceId", deviceInfo.getId());
                    intent.putExtra("alias", deviceInfo.getDeviceAlias());
                    mActivity.startActivity(intent);
                }else if (deviceInfo.getDeviceType().equals("RF_ONE_LCP") || deviceInfo.getDeviceType().equals("RF_TWO_LCP") ||
                        deviceInfo.getDeviceType().equals("RF_THREE_LCP") || deviceInfo.getDeviceType().equals("RF_DP")||
                        deviceInfo.getDeviceType().equals("RF_CC")|| deviceInfo.getDeviceType().equals("RF_OW")||
                        deviceInfo.getDeviceType().equals("RF_SW")|| deviceInfo.getDeviceType().equals("RF_SDC")|| deviceInfo.getDeviceType().equals("RF_ODC")|| deviceInfo.getDeviceType().equals("RF_SS")) {
                    // RF devices whose IsUse is 0 open the add-device guide with isMain 0 instead
                    // of their control screen; a null IsUse counts as in use.
                    if (deviceInfo.getIsUse()!=null && deviceInfo.getIsUse() == 0){
                        Intent intent = new Intent(mActivity, AddDeviceGuideActivity.class);
                        intent.putExtra("deviceType", deviceInfo.getDeviceType());
                        intent.putExtra("isMain", 0);
                        mActivity.startActivity(intent);
                    }else {
                        //light control panels
                        if (deviceInfo.getDeviceType().equals("RF_ONE_LCP") || deviceInfo.getDeviceType().equals("RF_TWO_LCP") ||
                                deviceInfo.getDeviceType().equals("RF_THREE_LCP") || deviceInfo.getDeviceType().equals("RF_DP")) {
                            Intent intent = new Intent(mActivity, LightControlPanelActivity.class);
                            intent.putExtra("deviceType", deviceInfo.getDeviceType());
                            mActivity.startActivity(intent);
                        } else {//others
                            Intent intent = new Intent(mActivity, RfDeviceDetailActivity.class);
                            intent.putExtra("deviceType", deviceInfo.getDeviceType());
                            mActivity.startActivity(intent);
                        }
                    }
                } else if (deviceInfo.getDeviceType().equals("ZIGBEE_ONE_LCP")){
                    Intent intent = new Intent(mActivity, LightOneZbActivity.class);
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    mActivity.startActivity(intent);
                } else if (deviceInfo.getDeviceType().equals("ZIGBEE_TWO_LCP") || deviceInfo.getDeviceType().equals("ZIGBEE_THREE_LCP")){
                    Intent intent = new Intent(mActivity, LightTwoOrThreeZbActivity.class);
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    mActivity.startActivity(intent);
                } else if (deviceInfo.getDeviceType().equals("ZIGBEE_SS")) {
                    Intent intent = new Intent(mActivity, SocketZigbeeActivity.class);
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    mActivity.startActivity(intent);
                } else if (deviceInfo.getDeviceType().equals("WIFI_SS") || deviceInfo.getDeviceType().equals("WIFI_SS86") || deviceInfo.getDeviceType().equals("WIFI_SSUS") || deviceInfo.getDeviceType().equals("WIFI_SSMINI")) {
                    Intent intent = new Intent(mActivity, WifiSocketDetailActivity.class);
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    intent.putExtra("deviceId", deviceInfo.getId());
                    mActivity.startActivity(intent);
                } else if (deviceInfo.getDeviceType().equals("WIFI_ONE_LCP") || deviceInfo.getDeviceType().equals("WIFI_TWO_LCP") ||
                        deviceInfo.getDeviceType().equals("WIFI_THREE_LCP") ) {
                    Intent intent = new Intent(mActivity, WifiLcpDetailActivity.class);
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    intent.putExtra("deviceAlias", deviceInfo.getDeviceAlias());
                    intent.putExtra("deviceId", deviceInfo.getId());
                    mActivity.startActivity(intent);
                } else if (deviceInfo.getDeviceType().equals("SMART_LOCK") || deviceInfo.getDeviceType().equals("BLUETOOTH_CONTROL")) {
                    Intent intent = new Intent();
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    intent.putExtra("deviceAlias", deviceInfo.getDeviceAlias());
                    if (deviceInfo.getDeviceType().equals("BLUETOOTH_CONTROL")) {
                        intent.setClass(mActivity, Ble4DetailActivity.class);
                        intent.putExtra("address", deviceInfo.getMac());
                        intent.putExtra("name", deviceInfo.getDeviceName());
                        intent.putExtra("alias", deviceInfo.getDeviceAlias());
                        intent.putExtra("keyJson", mGson.toJson(deviceInfo.getProperties()));
                        intent.putExtra("status", deviceInfo.getStatus());
                        intent.putExtra("bluetoothDeviceId", deviceInfo.getId());
                    } else if (deviceInfo.getDeviceType().equals("SMART_LOCK")) {
                        intent.setClass(mActivity, LockDetailActivity.class);
                        intent.putExtra("smartLockId", deviceInfo.getId());
                    }
                    mActivity.startActivity(intent);
                } else if (deviceInfo.getDeviceType().equals("BLUETOOTH_CONTROL_092")) {
                    // Same extras as BLUETOOTH_CONTROL, but this opens Ble092DetailActivity.
                    Intent intent = new Intent();
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    intent.putExtra("deviceAlias", deviceInfo.getDeviceAlias());
                    intent.setClass(mActivity, Ble092DetailActivity.class);
                    intent.putExtra("address", deviceInfo.getMac());
                    intent.putExtra("name", deviceInfo.getDeviceName());
                    intent.putExtra("alias", deviceInfo.getDeviceAlias());
                    intent.putExtra("keyJson", mGson.toJson(deviceInfo.getProperties()));
                    intent.putExtra("status", deviceInfo.getStatus());
                    intent.putExtra("bluetoothDeviceId", deviceInfo.getId());
                    mActivity.startActivity(intent);
                }else if (deviceInfo.getDeviceType().equals("BLUETOOTH_BleTKM")) {
                    // Same extras again, opening BleTKMDetailActivity.
                    Intent intent = new Intent();
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    intent.putExtra("deviceAlias", deviceInfo.getDeviceAlias());
                    intent.setClass(mActivity, BleTKMDetailActivity.class);
                    intent.putExtra("address", deviceInfo.getMac());
                    intent.putExtra("name", deviceInfo.getDeviceName());
                    intent.putExtra("alias", deviceInfo.getDeviceAlias());
                    intent.putExtra("keyJson", mGson.toJson(deviceInfo.getProperties()));
                    intent.putExtra("status", deviceInfo.getStatus());
                    intent.putExtra("bluetoothDeviceId", deviceInfo.getId());
                    mActivity.startActivity(intent);
                }else if (deviceInfo.getDeviceType().equals("WIFI_CONTROL")) {
                    Intent intent = new Intent(mActivity, WifiControlDetailActivity.class);
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    intent.putExtra("deviceAlias", deviceInfo.getDeviceAlias());
                    intent.putExtra("deviceId", deviceInfo.getId());
                    mActivity.startActivity(intent);
                } else if (deviceInfo.getDeviceType().equals("WIFI_ROLLING_DOOR")) {
                    Intent intent = new Intent(mActivity, WifiRollingDoorDetailActivity.class);
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    intent.putExtra("deviceAlias", deviceInfo.getDeviceAlias());
                    intent.putExtra("deviceId", deviceInfo.getId());
                    mActivity.startActivity(intent);
                } else if (deviceInfo.getDeviceType().equals("GSM_SMART_GATE") || deviceInfo.getDeviceType().equals("WIFI_SMART_GATE")) {
                    Intent intent = new Intent(mActivity, WifiAndGsmDoorDetailActivity.class);
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    intent.putExtra("deviceAlias", deviceInfo.getDeviceAlias());
                    intent.putExtra("deviceId", deviceInfo.getId());
                    mActivity.startActivity(intent);
                } else if (deviceInfo.getDeviceType().equals("GSM_CONTROL")) {
                    Intent intent = new Intent(mActivity, GsmDeviceDetailActivity.class);
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    intent.putExtra("deviceAlias", deviceInfo.getDeviceAlias());
                    intent.putExtra("deviceId", deviceInfo.getId());
                    mActivity.startActivity(intent);
                }else if (deviceInfo.getDeviceType().equals("WIFI_REMOTE_CONTROL") || deviceInfo.getDeviceType().equals("WIFI_RC_MINI")) {
                    Intent intent = new Intent(mActivity, WifiControlProDetailActivity.class);
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    intent.putExtra("deviceAlias", deviceInfo.getDeviceAlias());
                    intent.putExtra("deviceId", deviceInfo.getId());
                    mActivity.startActivity(intent);
                }else if (deviceInfo.getDeviceType().equals("WIFI_RF_CONTROL")) {
                    Intent intent = new Intent(mActivity, WifiRfControlDetailActivity.class);
                    intent.putExtra("deviceType", deviceInfo.getDeviceType());
                    intent.putExtra("deviceAlias", deviceInfo.getDeviceAlias());
                    intent.putExtra("deviceId", deviceInfo.getId());
                    mActivity.startActivity(intent);
                }else if (deviceInfo.getDeviceType().equals("NB_LOCK")) {
                    Intent intent = new Intent(mActivity, NbLockDetailActivity.class);
                    intent.putExtra("deviceId", deviceInfo.getId());
                    mActivity.startActivity(intent);
                } else if (deviceInfo.getDeviceType().equals("LORA_HOST") || deviceInfo.getDeviceType().equals("LORA_GSM_HOST")) {
                    Intent intent = new Intent(mActivity, LoraHostDetailActivity.class);
                    intent.putExtra("deviceId", deviceInfo.getId());
                    intent.putExtra("alias", deviceInfo.getDeviceAlias());
                    intent.putExtra("device_type", deviceInfo.getDeviceType());
                    mActivity.startActivity(intent);
                }else if (deviceInfo.getDeviceType().equals("LORA_DM")|| deviceInfo.getDeviceType().equals("LORA_BD")|| deviceInfo.getDeviceType().equals("LORA_AH")|| deviceInfo.getDeviceType().equals("LORA_EB")|| deviceInfo.getDeviceType().equals("LORA_IC")|| deviceInfo.getDeviceType().equals("LORA_SA")) {
                    // The LoRa devices listed here share one detail screen, which is given the id
                    // and alias.
                    Intent intent = new Intent(mActivity, LoraDeviceDetailActivity.class);
                    intent.putExtra("deviceId", deviceInfo.getId());
                    intent.putExtra("alias", deviceInfo.getDeviceAlias());
                    mActivity.startActivity(intent);
                } else if (!DeviceScanHelper.openDeviceDetail((com.sylator.xhouse.iot.base.BaseActivity) mActivity, deviceInfo, mGson)) {
                    recyclerViewNotifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "ArrayIndexOutOfBoundsException: " + e.getMessage());
        }
    }

    //UserNickName
    public void setNickName(String nickName) {
        // Ignores null and empty names, and also calls made before the view exists.
        if (tvNickName != null  && nickName != null && !"".equals(nickName)) {
            tvNickName.setText(nickName);
        }
    }

    /**
     * A network type of -1 takes the offline branch, which shows only BLUETOOTH_CONTROL devices
     * from the list cached by handler code 6. Any other value asks the server, whose reply arrives
     * as code 6 or 7. Any exception is caught and logged.
     */
    private void queryUserDevices() {
        try {
            if (NetworkUtil.getNetworkType(getActivity()) == -1) {
                // Cleared in place before the cache is read; a missing or empty cache returns just
                // below, leaving the list empty.
                deviceInfoList.clear();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // offline: show the cached bluetooth devices only
                String json = (String) SharedPreferencesUtils.getParam(getActivity(), userId+"OFFLINE_DEVICE","");
                if(json == null || "".equals(json))
                    return;
                // Worked case: a cache of three devices with one BLUETOOTH_CONTROL leaves one
                // device in the grid and sets the bind count to 1.
                List<DeviceInfo> deviceInfos = mGson.fromJson(json, new TypeToken<List<DeviceInfo>>() {}.getType());
                if(deviceInfos != null && deviceInfos.size() > 0){
                    for(int i=0;i<deviceInfos.size();i++){
                        if(deviceInfos.get(i).getDeviceType().equals("BLUETOOTH_CONTROL")){
                            deviceInfos.get(i).setResourceId(Utils.getDeviceResourceIDByType(deviceInfos.get(i).getDeviceType()));
                            deviceInfoList.add(deviceInfos.get(i));
                        }
                    }
                }
                if(selectItem == 0)
                    AppConstants.currUser.setBindDevices(deviceInfoList.size());
                if (mAdapter != null) {
                    mAdapter.setData(deviceInfoList);
                    Utils.sendHandlerMsg(mHandler, "", 15);
                }
            } else if (NetworkUtil.getNetworkType(getActivity()) != -1) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId", userId);
                // Sends the user id, token and this page's group id.
                OkHttpUtils.queryGroupDevices(getActivity(), userId, token, groundId, mHandler, 6, 7, TAG);
            }
        } catch (Exception e) {
            Log.e("error11", e.toString());
        }

    }

    /**
     * Moves the item from fromPosition to toPosition by swapping neighbours one step at a time. It
     * then sends the whole new order to the server and tells the adapter about the single move.
     */
    @Override
    public void onMove(int fromPosition, int toPosition) {
        synchronized (this){
            // Worked case: moving [A,B,C,D] from 3 to 1 swaps (3,2) and then (2,1), giving
            // [A,D,B,C]; B and C each shift back by one.
            if (fromPosition > toPosition){ //前移
                int i = fromPosition - toPosition;
                for (int j = 0; j< i; j++){
                    Collections.swap(deviceInfoList,fromPosition - j,fromPosition - j-1);
                }
            }
            if (fromPosition < toPosition){ //后移
                int i = toPosition - fromPosition;
                for (int j = 0; j < i; j++){
                    Collections.swap(deviceInfoList,fromPosition + j,fromPosition + j + 1);
                }
            }
            Log.e("deviceMove",deviceInfoList.toString());
            try {
                JSONObject jsonObject = new JSONObject();
                JSONArray deviceIds = new JSONArray();

                // Each device gets an orderLocation equal to its new index, so the server receives
                // every position, not just the moved one.
                for (int i = 0; i < deviceInfoList.size(); i++) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("deviceId",deviceInfoList.get(i).getId());
                    jsonObject2.put("orderLocation",i);
                    deviceIds.put(jsonObject2);
                }
                jsonObject.put("userId",userId);
                jsonObject.put("deviceOrderList",deviceIds);
                // The order type is 1 when selectItem is 0, otherwise 0.
                if(selectItem == 0){
                    jsonObject.put("type",1);
                }else{
                    jsonObject.put("type",0);
                }
                // Replies come back as codes 20 and 21. The handler has no case for them, so they
                // only clear its flags.
                OkHttpUtils.setDeviceOrderList(getActivity(), userId, token, jsonObject, mHandler,20,21, TAG);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // notifyItemMoved is used instead of a full redraw so the drag animation keeps going.
            // The adapter's show map is then reset to hold only the target position.
            mAdapter.setData(deviceInfoList);
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            mAdapter.show.clear();
            mAdapter.show.put(toPosition, toPosition);
        }
    }

    /**
     * Success arrives as code 8 and failure as code 9. If sending throws, this method clears
     * isDeleting and sends the fixed failure text as code 9 itself.
     */
    private void deleteRfGateHost(Long deviceId) {
        try {
            OkHttpUtils.deleteUserRfGH(mActivity, token, userId, userId, deviceId, mHandler, 8, 9, TAG);
        } catch (Exception e) {
            isDeleting = false;
            Utils.sendHandlerMsg(mHandler, getString(R.string.device_set_txt_delete_f), 9);
        }
    }
    /**
     * Posts {"deviceId":...,"userId":...} to "rfRemote/deleteRfRemoteControl" with reply codes 10
     * and 11; if that throws, the exception message is sent as code 11.
     */
    private void deleteRfRemoteControl(Long groupId, Long deviceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            OkHttpUtils.requestPostBodyByJson(userId, token, mHandler, mActivity, "rfRemote/deleteRfRemoteControl" ,10, 11, jsonObject.toString(), "deviceAll");
        } catch (Exception e) {
            isDeleting = false;
            Utils.sendHandlerMsg(mHandler, e.getMessage(), 11);
        }
    }
    /**
     * Sends the same body to "rfDevice/deleteRfDevice". If that throws, the fixed failure text is
     * sent as code 11, and the handler clears isDeleting when that message arrives.
     */
    private void deleteRfDevice(Long deviceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            OkHttpUtils.requestPostBodyByJson(userId, token, mHandler, mActivity, "rfDevice/deleteRfDevice" ,10, 11, jsonObject.toString(), "deviceAll");
        } catch (Exception e) {
            Utils.sendHandlerMsg(mHandler, getString(R.string.device_set_txt_delete_f), 11);
        }
    }

    /**
     * Replaces any older delete dialog. On OK it shows the progress dialog and sends the delete
     * request matching the device type. The result arrives as code 8 or 10 on success and 9 or 11
     * on failure, and each of those cases closes the progress dialog.
     */
    private void showDeleteDialog(DeviceInfo deviceInfo, int position){
        isDeleting = true;
        if (mSetDialog!=null){
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        mSetDialog = new DeviceSetDialog(1, "", mActivity,0,0,R.style.DialogTheme, new DeviceSetDialog.DialogListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_ok:
                        isDeleting = true;
                        showProDialog();
                        if (deviceInfo.getDeviceType().equals("RF_GH")||deviceInfo.getDeviceType().equals("RF_RGH")){//delete rf gateway host
                            deleteRfGateHost(deviceInfo.getId());
                        }else if (deviceInfo.getDeviceType().equals("RF_RC")|| deviceInfo.getDeviceType().equals("RF_LRC")) {
                            deleteRfRemoteControl(null, deviceInfo.getId());
                        }else if (deviceInfo.getDeviceType().equals("RF_ONE_LCP") || deviceInfo.getDeviceType().equals("RF_TWO_LCP") ||
                                deviceInfo.getDeviceType().equals("RF_THREE_LCP") || deviceInfo.getDeviceType().equals("RF_DP") ||
                                deviceInfo.getDeviceType().equals("RF_CC") || deviceInfo.getDeviceType().equals("RF_OW")||
                                deviceInfo.getDeviceType().equals("RF_SW") || deviceInfo.getDeviceType().equals("RF_RSW")||
                                deviceInfo.getDeviceType().equals("RF_ROW")|| deviceInfo.getDeviceType().equals("RF_WS")||
                                deviceInfo.getDeviceType().equals("RF_SDC")|| deviceInfo.getDeviceType().equals("RF_ODC")||
                                deviceInfo.getDeviceType().equals("RF_SS")|| deviceInfo.getDeviceType().equals("ZIGBEE_SS")||
                                deviceInfo.getDeviceType().equals("ZIGBEE_ONE_LCP") || deviceInfo.getDeviceType().equals("ZIGBEE_TWO_LCP") || deviceInfo.getDeviceType().equals("ZIGBEE_THREE_LCP")) {//delete rf device
                            deleteRfDevice(deviceInfo.getId());
                        }else if (deviceInfo.getDeviceType().equals("SMART_LOCK")){
                            OkHttpUtils.deleteSmartLock(mActivity, userId, token,
                                    deviceInfo.getId(), mHandler, 10, 11, TAG);
                        }else if (deviceInfo.getDeviceType().equals("BLUETOOTH_CONTROL")){
                            OkHttpUtils.deleteBluetoothDevice(mActivity, userId, token,
                                    deviceInfo.getId(), mHandler, 10, 11, TAG);
                        }else if (deviceInfo.getDeviceType().equals("WIFI_SS") || deviceInfo.getDeviceType().equals("WIFI_SS86") || deviceInfo.getDeviceType().equals("WIFI_SSMINI") || deviceInfo.getDeviceType().equals("WIFI_SSUS")) {
                            OkHttpUtils.deleteWifiDevice(mActivity, token, userId,
                                    deviceInfo.getId(), mHandler, 10, 11, TAG);
                        }else if(deviceInfo.getDeviceType().equals("NB_LOCK")){
                            OkHttpUtils.deleteNbDevice(mActivity, mHandler, userId,
                                    token, deviceInfo.getId(),10,11, TAG);
                        }else if (deviceInfo.getDeviceType().equals("WIFI_ONE_LCP") || deviceInfo.getDeviceType().equals("WIFI_TWO_LCP") ||
                                    deviceInfo.getDeviceType().equals("WIFI_THREE_LCP") || deviceInfo.getDeviceType().equals("WIFI_CONTROL")
                                || deviceInfo.getDeviceType().equals("WIFI_REMOTE_CONTROL") || deviceInfo.getDeviceType().equals("WIFI_RC_MINI") || deviceInfo.getDeviceType().equals("WIFI_RF_CONTROL") ||
                                deviceInfo.getDeviceType().equals("WIFI_ROLLING_DOOR")) {
                            OkHttpUtils.deleteWifiDevice(mActivity, token, userId,
                                    deviceInfo.getId(), mHandler, 10, 11, TAG);
                        }else if (deviceInfo.getDeviceType().equals("CAMERA")) {
                            // The P2P service takes a timestamp in seconds, e.g. 12345678 ms
                            // becomes "12345". Its result is only logged, and the server delete
                            // below is sent either way.
                            String timestamp = String.valueOf((System.currentTimeMillis() / 1000));
                            HttpSend.getInstance().deleteDevice(deviceInfo.getDeviceNo(), timestamp,
                                    new SubscriberListener<OptionDeviceResult>() {
                                        @Override
                                        public void onStart() {
                                        }
                                        @Override
                                        public void onNext(OptionDeviceResult optionDeviceResult) {
                                            Log.d(TAG, "onNext: "+optionDeviceResult.getError());
                                        }
                                        @Override
                                        public void onError(String e, Throwable arg1) {
                                            Log.d(TAG, "error_code: "+e);
                                        }
                            });
                            OkHttpUtils.deleteCamera(mActivity, token, userId,
                                    deviceInfo.getId(), mHandler, 10, 11, TAG);
                        }else if (deviceInfo.getDeviceType().equals("LORA_BD")|| deviceInfo.getDeviceType().equals("LORA_AH")|| deviceInfo.getDeviceType().equals("LORA_DM")|| deviceInfo.getDeviceType().equals("LORA_EB")|| deviceInfo.getDeviceType().equals("LORA_IC")|| deviceInfo.getDeviceType().equals("LORA_SA")) {
                            OkHttpUtils.deleteLoraDevice(mActivity, token, userId,
                                    deviceInfo.getId(), mHandler, 10, 11, TAG);
                        }else if (deviceInfo.getDeviceType().equals("LORA_HOST")) {
                            OkHttpUtils.deleteLoraHost(mActivity, token, userId,
                                    deviceInfo.getId(), mHandler, 10, 11, TAG);
                        }else if (deviceInfo.getDeviceType().equals("LORA_GSM_HOST")) {
                            OkHttpUtils.deleteLoraHost(mActivity, token, userId,
                                    deviceInfo.getId(), mHandler, 10, 11, TAG);
                        }else if (deviceInfo.getDeviceType().equals("BLUETOOTH_CONTROL_092") || deviceInfo.getDeviceType().equals("BLUETOOTH_BleTKM")) {
                            OkHttpUtils.deleteBluetoothDevice(mActivity, userId, token,
                                    deviceInfo.getId(), mHandler, 10, 11, TAG);
                        }else if (deviceInfo.getDeviceType().equals("GSM_CONTROL")) {
                            OkHttpUtils.deleteGsmDevice(mActivity, token, userId,
                                    deviceInfo.getId(), mHandler, 10, 11, TAG);
                        } else if (deviceInfo.getDeviceType().equals("WIFI_SMART_GATE") || deviceInfo.getDeviceType().equals("GSM_SMART_GATE")) {
                            OkHttpUtils.deleteWifiAndGsmDevice(mActivity, token, userId,
                                    deviceInfo.getId(), mHandler, 10, 11, TAG);
                        } else {
                            // No delete request here for this type: reported as failed, which
                            // closes the progress dialog and clears the deleting flag.
                            Utils.sendHandlerMsg(mHandler, getString(R.string.device_set_txt_delete_f), 11);
                        }
                        break;
                    //cancel button
                    case R.id.dialog_cancel:
                        // Cancel closes the dialog and clears both tap flags, so the next delete
                        // tap opens a new dialog.
                        mSetDialog.dismiss();
                        isNock = false;
                        isDeleting = false;
                        break;
                    default:
                        break;
                }
            }
        });

        // The back key closes the dialog; a touch outside it does not.
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    private void showNoDeviceDialog(){
        if (mSetNoDeviceDialog!=null){
            mSetNoDeviceDialog.dismiss();
            mSetNoDeviceDialog = null;
        }
        mSetNoDeviceDialog = new DeviceSetDialog(21, getResources().getString(R.string.dialog_nodevice), mActivity,0,0,R.style.DialogTheme, new DeviceSetDialog.DialogListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_ok:
                        // OK opens AddDeviceActivity and closes the dialog; other buttons are
                        // ignored.
                        Intent intent = new Intent(mActivity, AddDeviceActivity.class);
                        startActivity(intent);
                        mSetNoDeviceDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        mSetNoDeviceDialog.setCancelable(true);
        mSetNoDeviceDialog.setCanceledOnTouchOutside(false);
        mSetNoDeviceDialog.show();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves select mode and stops the spinner, then undoes onCreate's EventBus and receiver
        // registrations.
        if(mAdapter != null){
            mAdapter.isSelect = false;
        }

        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        EventBus.getDefault().unregister(this);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on regFilter having run in onCreate.
        mActivity.unregisterReceiver(mReceiver);
    }

    /**
     * Delivered on the main thread. Only type-1 events whose group id equals this page's reload
     * it, so an event for group 0 refreshes only the page with group id 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackMainThread(HomeFragmentEvent event) {
        //refresh this page
        if (event.type == 1 && event.groupId == groundId) {
            queryUserDevices();
        }
    }

    /**
     * Opens the add-device screen. A failure to start it is written to the crash log through
     * FileLogUtils instead of being thrown.
     */
    @OnClick({R.id.main_imgbtn_add})
    public void onViewClicked() {
        try {
            Intent intent = new Intent(mActivity, AddDeviceActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(mActivity, e, e);
        }
    }

    /**
     * Same action as onViewClicked, for a second view bound by its numeric id.
     */
    @OnClick({2131296992})
    public void onViewClickedAdd() {
        try {
            Intent intent = new Intent(mActivity, AddDeviceActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(mActivity, e, e);
        }
    }

    /**
     * Posted so it runs on a later pass of the message loop. It leaves select mode before
     * redrawing, and does nothing until both the adapter and the RecyclerView exist.
     */
    private void recyclerViewNotifyDataSetChanged(){
        if(mAdapter != null && mRecyclerView != null){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.isSelect = false;
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Starting message id. The uptime is cast to int first and then taken modulo 1000; e.g.
     * 5,432,100 ms gives 100 + 128000 = 128100. If the cast wraps to a negative number the
     * remainder is negative, so values range from 127001 to 128999.
     */
    int MSG_ID_FISHEYE_KEEP_CLIENT_STATE = (int) SystemClock.uptimeMillis() % 1000 + 128000;
    public void closeBuzzer(String cameraID, String cameraPWD) {
        // Once the counter reaches the constant of the same name in P2PConstants.MsgSection, it
        // restarts 1000 below that constant; each call then uses the next id.
        if(MSG_ID_FISHEYE_KEEP_CLIENT_STATE >= P2PConstants.MsgSection.MSG_ID_FISHEYE_KEEP_CLIENT_STATE) {
            MSG_ID_FISHEYE_KEEP_CLIENT_STATE = P2PConstants.MsgSection.MSG_ID_FISHEYE_KEEP_CLIENT_STATE - 1000;
        }
        byte[] data = new byte[4];
        data[0] = (byte) -107;
        data[1] = (byte) 0x34;
        data[2] = 0;
        data[3] = 1;
        // The camera id and password are parsed as ints, so an empty or non-numeric value throws
        // back to the caller, itemOnClick, which catches it.
        P2PHandler.getInstance().setFishEye(Integer.parseInt(cameraID), Integer
                .parseInt(cameraPWD), MSG_ID_FISHEYE_KEEP_CLIENT_STATE, data,
                0);
        MSG_ID_FISHEYE_KEEP_CLIENT_STATE++;
    }

    public void showProDialog(){
        // Each call makes a new dialog and keeps only the latest reference, so one still showing
        // is closed first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = LoadingDialog2.create(getActivity());
        dialog.setMessage(getResources().getString(R.string.foot_view_loading));
        dialog.show();
    }
    /**
     * Dismisses without clearing the field; showProDialog replaces the dialog on its next call.
     */
    public void hindProDialog() {
        if (dialog!=null)
            dialog.dismiss();
    }

    //request location service
    @Override
    public void onClick(View v) {
        // Only the location view is handled. With the location service off, an info dialog opens
        // whose two buttons both just close it. With it on and API 23 or higher, every permission
        // in AppConstants.permissionsLocation is checked; if any is missing, all are requested,
        // otherwise message 104 is sent. With the service on and an API below 23, nothing happens.
        switch (v.getId()) {
            case R.id.home_location_tv:
                if (!Utils.isLocServiceEnable(getActivity())) {
                    if (mLocationDialog!=null){
                        mLocationDialog.dismiss();
                        mLocationDialog = null;
                    }
                    mLocationDialog = new DeviceSetDialog(29, getString(R.string.permission_dialog_tiitle_home), getString(R.string.permission_dialog_content_home), mActivity,
                            R.style.DialogTheme, new DeviceSetDialog.DialogListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                //ok button
                                case R.id.dialog_ok:
                                    mLocationDialog.dismiss();
                                    break;
                                //cancel button
                                case R.id.dialog_cancel:
                                    mLocationDialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });

                    mLocationDialog.setCancelable(true);
                    mLocationDialog.setCanceledOnTouchOutside(false);
                    mLocationDialog.show();
                } else{
                    Log.e("needapply", "sdsadasd");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean needapply = false;
                        for (int i = 0; i < AppConstants.permissionsLocation.length; i++) {
                            int chechpermission = ContextCompat.checkSelfPermission(getActivity().getApplicationContext(),
                                    AppConstants.permissionsLocation[i]);
                            if (chechpermission != PackageManager.PERMISSION_GRANTED) {
                                needapply = true;
                            }
                        }
                        Log.e("needapply", "needapply==" + needapply);
                        if (needapply) {
                            // Request code 10 is delivered to the host activity's
                            // permission-result callback, since the request goes through the
                            // activity.
                            ActivityCompat.requestPermissions(getActivity(), AppConstants.permissionsLocation, 10);
                        } else {
                            try {
                                Utils.sendHandlerMsg(mHandler, "", 104);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Replaces any older reminder; only OK records the answer (see onCreate).
     */
    public void showLocatinRemind() {
        if (mLocationremindDialog!=null){
            mLocationremindDialog.dismiss();
            mLocationremindDialog = null;
        }
        mLocationremindDialog = new DeviceSetDialog1(29, getString(R.string.permission_dialog_tiitle), getString(R.string.permission_remind_home), mActivity,
                R.style.DialogTheme, new DeviceSetDialog1.DialogListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    //ok button: remember that the reminder was shown
                    case R.id.dialog_ok:
                        SharedPreferencesUtils.setParam(getActivity(), "permission_location", 1);
                        mLocationremindDialog.dismiss();
                        break;
                    //cancel button
                    case R.id.dialog_cancel:
                        mLocationremindDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        mLocationremindDialog.setCancelable(true);
        mLocationremindDialog.setCanceledOnTouchOutside(false);
        mLocationremindDialog.show();
    }
    /**
     * Returns the inverse of its argument; e.g. false gives true.
     */
    private boolean setIsOnClick(boolean onClick) {
        return !onClick;
    }

    /**
     * Consumes every touch on the root view; see onCreateView.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
