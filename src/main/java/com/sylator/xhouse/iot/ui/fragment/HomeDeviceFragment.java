/*
 * Shows the user's home devices as a two-column card grid under horizontal area tabs. The grid is
 * filled first from a device list cached in preferences and then from the server. Card taps become
 * per-type actions: camera arming, LoRa defence calls, and gate commands sent through the server
 * or over a direct BLE link. Server calls are given mHandler and message codes, while BLE and
 * group results arrive as main-thread EventBus events. deviceInfoList is the list the card adapter
 * draws; the homeBle fields hold one BLE link at a time and the homeDoorPoll fields one status
 * poll. onAttach must set mActivity before onCreate uses it.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import appinfo.AppVersionUtils;
import com.sylator.xhouse.iot.base.BaseActivity;
import androidx.core.content.ContextCompat;
import app.util2.PushUtils;
import codec.SignUtils;
import app.compat.PermissionCompat;
import app.constants.AppConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import util.LogUtils2;
import firmware.update.DensityUtils;
import firmware.update.HexUtils;
import util.LoadingDialog2;
import util.PrefsUtils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.callback.ItemMoveListener;
import com.sylator.xhouse.iot.common.callback.StatusInfo;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.GroupEvent;
import com.sylator.xhouse.iot.entity.GroupVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.User;
import com.sylator.xhouse.iot.jiefeng.DeviceConfigHelper;
import com.sylator.xhouse.iot.popwindow.AddDevicePopWindow;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddGroupActivity;
import com.sylator.xhouse.iot.ui.activity.AddWifiBleAutoDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddWifiDeviceTwoBLEActivity;
import com.sylator.xhouse.iot.ui.activity.ClipImageActivity;
import com.sylator.xhouse.iot.ui.activity.GroupListAcitvity;
import com.sylator.xhouse.iot.ui.activity.MessageAllActivity;
import com.sylator.xhouse.iot.ui.activity.ReceiverRegistrar;
import com.sylator.xhouse.iot.ui.adapter.AreaTitleAdapter;
import com.sylator.xhouse.iot.ui.adapter.DeviceAddAdapter;
import com.sylator.xhouse.iot.ui.adapter.DeviceCardAdapter;
import com.sylator.xhouse.iot.ui.dialog.BarrierDeviceDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.LoadingDialog3;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.sylator.xhouse.iot.ui.dialog.ShareDevicesDialog;
import com.sylator.xhouse.iot.ui.views.CircleImageView;
import com.sylator.xhouse.iot.ui.views.DragItemTouchCallback;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;
import com.sylator.xhouse.iot.wifi.WifiConnectionHelper;
import com.huawei.hms.ml.scan.HmsScan;
import com.manager.account.share.ShareManager;
import com.manager.device.DeviceManager;
import com.p2p.core.P2PHandler;
import com.p2p.core.global.P2PConstants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeDeviceFragment extends Fragment
        implements ItemMoveListener, View.OnTouchListener, View.OnClickListener {

    public static final int PHOTORESOULT = 3;
    /**
     * Door status polling timings in milliseconds. startDoorPoll writes the same 1500 ms as a
     * literal when it posts the first check, so a change to the interval has to be made in both
     * places.
     */
    private static final long HOME_DOOR_POLL_INTERVAL = 1500L;
    private static final long HOME_DOOR_POLL_MAX_DURATION = 60_000L;
    /**
     * Bundle key whose boolean onCreate reads back to decide whether a recreated fragment is
     * hidden or shown again.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    static final String TAG = "HomeDeviceFragment";
    /**
     * Broadcast action that onCreate registers mReceiver for; the receiver stays registered until
     * onDestroy.
     */
    public static String P2P_GETARMINGSET = "com.XXX.getarmingset";
    /**
     * Code held for the device being added in the BLE add flow: it is sent as "bleCode" in the
     * SET_BLE_CODE message and passed on to the Wi-Fi setup activities.
     */
    public String random;
    public String randomSpace;
    public BroadcastReceiver mReceiver = new ArmingStatusReceiver(this);
    /**
     * Passed unchanged as the "mode" extra to AddWifiDeviceTwoBLEActivity at the end of the BLE
     * add flow.
     */
    public String mode;
    /**
     * Preferences file "xhouseiot" holding the session userId and token, saveAreaType and the
     * saved Wi-Fi passwords that NetworkUtil.getPassword reads.
     */
    SharedPreferences sp;
    SharedPreferences.Editor edt;
    /**
     * deviceType, deviceNo, connectName and connectAddress belong to the device being added and
     * steer the branches of the add flow in BleSendInit; devId and devPwd hold the XM camera whose
     * defence is being switched.
     */
    String token, cameraShareId, deviceType, loraHostDeviceType,
            bleCode, bleViesion, deviceNo, versionName, devPwd = "",
            devId;
    /**
     * Area filter for the list: 0 means all devices. A GroupEvent of type 0 resets it to 0,
     * queryGroupDevices receives it, and the add button opens the group editor instead of the add
     * screen when it is non-zero.
     */
    long groundId;
    /**
     * Stays null when preferences have no userId; string keys built from it then contain the text
     * "null" and requests carry a null id.
     */
    Long userId, loraHostdeviceId, deviceCameraId;
    int deviceDefenceStatus;
    Gson mGson;
    LoadingDialog2 dialog;
    OptionDialog mSetNoDeviceDialog, mLocationremindDialog, mSetBindDialog;
    DeviceOptionDialog mSetDialog, mLocationDialog;
    private DeviceOptionDialog mSetDialogLoraHost;
    ShareDevicesDialog mSetShareDialog;
    RelativeLayout rl_imgbtn_add;
    ImageView mainImgbtnAdd;
    List<DeviceAddItemBean> datas = new ArrayList<DeviceAddItemBean>();
    List<DeviceAddItemBean> devicesdatas = new ArrayList<DeviceAddItemBean>();
    List<DeviceAddItemBean> devicesolddatas = new ArrayList<DeviceAddItemBean>();
    boolean isNock = false;
    int saveLastPosition = 0;
    /**
     * 0 selects the normal device tab; any other value selects the host-device tab. It picks which
     * list is reloaded, the "type" sent with a new order, and whether door polling may start.
     */
    Integer selectItem = 0;
    /**
     * Set true in onCreateView; onResume uses it to tell the first resume after the view was built
     * from later ones.
     */
    boolean isFrist,isshowDevice;
    boolean isShow;
    /**
     * Passed to the add-device popup and the clip activity; only when it is 1 is a cropped photo
     * also shown in the header before upload.
     */
    int saveAreaType, type,currClickPosition;
    /**
     * Message id for the fisheye keep-state call, seeded from uptime so runs start at different
     * values. It is incremented after each use and moved back 1000 below the library's section id
     * once it reaches that id.
     */
    int MSG_ID_FISHEYE_KEEP_CLIENT_STATE = (int) SystemClock.uptimeMillis() % 1000 + 128000;
    DragItemTouchCallback myItemTouchHelperCallback;
    private RadioGroup radioGroup;
    private ItemTouchHelper mItemTouchHelper;
    private RecyclerView mRecyclerView;
    protected BaseActivity mActivity;
    boolean isResending;
    /**
     * Mirrors the last onHiddenChanged value so onResume can skip reloading while the fragment is
     * hidden behind a sibling.
     */
    private boolean currHidden = false;
    DeviceCardAdapter mAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    List<DeviceInfo> deviceInfoList;
    List<DeviceInfo> deviceInfoListAdd;
    CircleImageView imgHeader;
    TextView tvContent;
    TextView tvCanel;
    TextView tv_add_device_num;
    ImageView tv_msg_icon;
    /**
     * Set by showDeleteDialog and cleared when a StatusInfo event arrives; while set and the
     * delete dialog is showing, further delete taps are ignored.
     */
    boolean isDeleting = false;
    private TextView tvLocation, tvNickName;
    LinearLayout ll_deviceble;
    Vibrator vibrator;
    public List<GroupVo> groupVoList = new ArrayList<>();
    ImageView imgGrouplist;
    RecyclerView rcTitle;
    AreaTitleAdapter adapter;
    RecyclerView rv_device;
    LinearLayout ll_temp;
    BarrierDeviceDialog carAddDialog;
    long homeGroupId;
    ShareManager shareManager;
    RelativeLayout rl_message;
    LinearLayout llNodata;
    AddDevicePopWindow popAddDevice;
    DeviceAddAdapter homeBleDevicesAdapter;
    List<String> cameraDeviceList = new ArrayList<>();
    /**
     * Set only by the add flow when it starts the BLE service; onStop stops that service and hides
     * the scan banner when it is non-null.
     */
    private Intent intentService;
    /**
     * Camera output file created by openCamera; onActivityResult case 30 checks that it exists and
     * is non-empty before cropping.
     */
    private File tempFile;

    private WifiConnectionHelper mWifiAdmin;
    /**
     * The same BleManager singleton the rest of the class reaches through
     * BleManager.getInstance(); the add flow uses it for disconnects and delayed command sends.
     */
    BleManager controller = BleManager.getInstance();
    String connectAddress = "";
    String connectName = "";
    /**
     * State of the single direct BLE link used for gate commands from a card. homeBleConnecting
     * runs from the start of a scan until the connected event, and homeBleConnected from then
     * until the link drops. homeBlePendingCmd holds the command tapped before the link was up.
     * disconnectHomeBle resets all of these together.
     */
    private boolean homeBleConnected = false;
    private boolean homeBleConnecting = false;
    private String homeBleAddress = "";
    private String homeBleName = "";
    private String homeBleCode = "";
    private String homeBleId = "";
    private String homeBlePendingCmd = "";
    private boolean homeBleServiceStarted = false;
    /**
     * Wall-clock time before which add-flow BLE events are dropped. disconnectHomeBle sets it 2000
     * ms ahead so late events from the link just torn down do not reach the add flow;
     * connectHomeBle clears it to 0.
     */
    private long homeBleIgnoreEventUntil = 0L;
    /**
     * Last gate command written over BLE, kept so that an authentication reply starting "0F" can
     * trigger one resend; it is cleared when that resend is scheduled.
     */
    private String homeBleLastCmd = "";
    private DeviceInfo homeBleDevice;
    private LoadingDialog3 homeBleLoadingDialog;
    private Runnable homeBleTimeoutTask;
    private Runnable homeBleConnectTask;

    /**
     * Receives server replies and internal messages by their what codes; the runnables for BLE
     * timeouts, connects and door polls are also posted here, so all of them run on the main
     * thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new HomeDeviceHandler(this);
    /**
     * Helper for the scan-and-add flow; its scan timer is stopped in onStop and when the scan
     * banner is closed.
     */
    final DeviceAddHelper bleHelper = new DeviceAddHelper(this);
    /**
     * Registered while the fragment is constructed, because the Activity Result API only accepts
     * registration before the fragment is created. Picked images go to MediaPickerResultCallback,
     * not to onActivityResult.
     */
    private final ActivityResultLauncher<String> pickMediaLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new MediaPickerResultCallback(this));
    /**
     * Door status poll for a single device: a non-null homeDoorPollDeviceId means a poll is
     * running, and the start time is exposed to the poll runnable through
     * getHomeDoorPollStartTime.
     */
    private Runnable homeDoorPollTask;
    private Long homeDoorPollDeviceId;
    private long homeDoorPollStartTime;



    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host-mode radio group lives in the activity layout, not in this fragment's view, so
        // it can only be found after the activity has been created.
        radioGroup = (RadioGroup) mActivity.findViewById(R.id.host_radio_roup);
        radioGroup.setOnCheckedChangeListener(new HostModeCheckListener(this));
    }

    /**
     * Routes results by request code: 10001 is a code scan, 30 the camera, 31 the gallery and 32
     * the crop started by startClipImage with 0x20, which is 32. Any exception is sent to mHandler
     * as message 19 with its text.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try{
            Log.e(TAG, "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode
                    + ", intentData=" + data + ", tempFile=" + tempFile);

            // A scan result is read whatever the resultCode; a missing intent or a result without
            // an original value is ignored, and the trimmed text goes to DeviceScanHelper.
            if (requestCode == 10001) {
                if (data == null) {
                    return;
                }
                HmsScan obj = data.getParcelableExtra("scanResult");
                if (obj != null && obj.originalValue != null) {
                    DeviceScanHelper.handleScanResult(this, obj.originalValue.trim());
                }
                return;
            }

            switch (requestCode) {
                case 30:
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    // The camera can report RESULT_OK without writing the output file, so a
                    // missing or zero-length file ends here with a toast instead of starting the
                    // crop.
                    if (tempFile == null || !tempFile.exists() || tempFile.length() == 0) {
                        Log.e(TAG, "onActivityResult: 拍照结果文件不存在 " + tempFile);
                        showToast("拍照失败，请重新拍摄");
                        return;
                    }
                    Uri imageUri = Uri.fromFile(tempFile);
                    startClipImage(imageUri);
                    break;

                case 31:
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    // A null URI from the picker is passed on, and startClipImage ignores it.
                    Uri selectedImage = data != null ? data.getData() : null;
                    startClipImage(selectedImage);
                    break;

                case 32:
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    Uri imageUri1 = data != null ? data.getData() : null;
                    if (imageUri1 == null) {
                        return;
                    }
                    // The crop result comes back as a URI and is turned into a file path, because
                    // both the local decode and the upload need a real file.
                    String picturePath = FileLogUtils.getFilePathFromUri(mActivity.getApplicationContext(), imageUri1);
                    if (picturePath == null || !new File(picturePath).exists()) {
                        Log.e(TAG, "onActivityResult: 裁剪结果文件不存在 " + picturePath);
                        showToast("头像处理失败，请重试");
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                    // The avatar preview is only set when type is 1; the upload with codes 221/311
                    // runs for every type.
                    if (type == 1) {
                        imgHeader.setImageBitmap(bitmap);
                    }
                    ApiRequests.uploadImage(221, 311, mActivity, mHandler, userId, token, picturePath);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            String err = e.getMessage();
            // Some exceptions have no message, so the handler falls back to toString and never
            // gets null text.
            if (e.getMessage()==null){
                err = e.toString();
            }
            CommonUtils.sendHandlerMessage(mHandler, err, 19);
        }
    }



    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads cast the host to BaseActivity, so hosting this fragment in any
        // other activity throws ClassCastException; mActivity is used from onCreate onwards.
        mActivity = (BaseActivity) activity;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Override
    public final void onClick(View view) {
        // Becomes true when any of the location permissions is missing; then the whole set is
        // requested with request code 10, otherwise message 104 is sent to mHandler.
        boolean isDevit = false;
        if (view.getId() == R.id.home_location_tv) {
            // 地址授权
            if (CommonUtils.isLocationEnabled(getActivity())) {
                for (int i = 0; i < AppConstants.permissionsLocation.length; i++) {
                    int a = ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), AppConstants.permissionsLocation[i]);
                    if (a != PackageManager.PERMISSION_GRANTED) {
                        isDevit = true;
                    }
                }
                if (isDevit) {
                    PermissionCompat.requestPermissionsFiltered(getActivity(), AppConstants.permissionsLocation, 10);
                } else {
                    try {
                        CommonUtils.sendHandlerMessage(mHandler,"", 104);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Location services are off. Any earlier location dialog is dismissed before a new
                // one is built, so two dialogs never stack.
                if (mLocationDialog != null) {
                    mLocationDialog.dismiss();
                    mLocationDialog = null;
                }
                mLocationDialog = new DeviceOptionDialog(29, getString(R.string.permission_dialog_tiitle_home), getString(R.string.permission_dialog_content_home), mActivity,
                        R.style.DialogTheme, new HomeLocationDialogListener(this));
                mLocationDialog.setCancelable(true);
                mLocationDialog.setCanceledOnTouchOutside(false);
                mLocationDialog.show();
            }
        } else if (view.getId() == R.id.tv_canel) {
            // isSelect is static on DeviceCardAdapter, so clearing it leaves selection mode for
            // every adapter instance, and the redraw hides the selection controls.
            DeviceCardAdapter.isSelect = false;
            if (tvCanel != null) {
                tvCanel.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.img_canel) {
            // Closing the scan banner stops both the helper's schedule timer and the BLE scan, so
            // no found-device events keep arriving for the add flow.
            bleHelper.stopScheduleTimer();
            ll_deviceble.setVisibility(View.GONE);
            BleManager.getInstance().stopScan();
        } else if (view.getId() == R.id.img_grouplist) {
            Intent intent = new Intent(getActivity(), GroupListAcitvity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.main_imgbtn_add || view.getId() == R.id.rl_imgbtn_add) {
            try {
                // The popup is always anchored to mainImgbtnAdd, also when the wider rl_imgbtn_add
                // was the view tapped.
                popAddDevice = new AddDevicePopWindow(getActivity(), type);
                popAddDevice.setOnItemClick(new AddDeviceItemClickListener(this));
                popAddDevice.showAsDropDown(mainImgbtnAdd, 0, 0);
            } catch (Exception e) {
                FileLogUtils.saveCrashLog(mActivity, e,e);
            }
        } else if (view.getId() == R.id.img_add) {
            try {
                // Inside an area (groundId not 0) the button edits that group with from="detail";
                // on the all-devices tab it opens the plain add-device screen.
                if (groundId != 0) {
                    Intent intent = new Intent(getActivity(), AddGroupActivity.class);
                    intent.putExtra("groupId", groundId);
                    intent.putExtra("from", "detail");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, AddDeviceActivity.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
                FileLogUtils.saveCrashLog(mActivity, e,e);
            }

        }else if (view.getId()==R.id.rl_message){
            startActivity(new Intent(getActivity(), MessageAllActivity.class));
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered here and unregistered in onDestroy, so each fragment instance
        // holds exactly one registration for its lifetime.
        final IntentFilter filter = new IntentFilter();
        filter.addAction(P2P_GETARMINGSET);
        // On API 33 and above receivers must be registered with an export flag; ReceiverRegistrar
        // handles that path, and older versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+ 使用专门的注册方式
            ReceiverRegistrar.registerBaseContextReceiver(mActivity, mReceiver, filter);
        } else {
            mActivity.registerReceiver(mReceiver, filter);
        }
        versionName= AppVersionUtils.getVersionName(getActivity());
        isshowDevice = false;
        sp = mActivity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        edt = sp.edit();
        String userId_v = sp.getString("userId", "");
        token = sp.getString("token", "");
        // userId is parsed only when the stored string is non-empty; a non-numeric value would
        // throw NumberFormatException out of onCreate.
        if (userId_v != null && !"".equals(userId_v)) {
            userId = Long.parseLong(userId_v);
        }
        saveAreaType = sp.getInt("saveAreaType", -1);
        // Gson used for Content properties and the cached device list: nulls are written out, HTML
        // characters are not escaped and complex map keys are serialized as arrays.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // After recreation the fragment manager restores this fragment itself, so the saved hidden
        // flag is applied with an explicit hide or show to keep the same tab visible.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);

            FragmentManager fm = getFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = LogUtils2.beginTransaction(fm, fm);
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
        mWifiAdmin = new WifiConnectionHelper(getActivity());

        try {
            if (AppConstants.TOKEN != null && !"".equals(AppConstants.TOKEN)) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Registers handlers for GroupEvent, StatusInfo and BleMessage; onDestroy unregisters, and
        // both must stay paired or EventBus keeps a reference to a dead fragment.
        EventBus.getDefault().register(this);
        String clientPwd = sp.getString("gwellUserId", "");
        if (clientPwd != null && !"".equals(clientPwd)) {
        }
        // Replaces the VM policy with one built without detections, so file URIs handed to other
        // apps do not trip StrictMode.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Each preference defaults to -1 when it was never stored. The location reminder (type 4)
        // is shown only when the BLE permission flag is 1 and neither location flag has been
        // stored yet.
        int permmisition = (Integer) PrefsUtils.getPreference(getActivity(), -1, "permission_location");
        int permission_regist = (Integer) PrefsUtils.getPreference(getActivity(), -1, "permission_locationregust");
        int premission_ble = (Integer) PrefsUtils.getPreference(getActivity(), -1, "homeGetBlePremissions");
        if (premission_ble == 1) {
            if (permmisition == -1 && permission_regist == -1) {
                showPermissionRemindDialog(4);
            }
        }
    }


    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the area tab strip, the two-column device grid with its drag and swipe helpers,
        // and the user header, and wires every click. The adapter created here must exist before
        // onResume triggers a refresh.
        final View view = inflater.inflate(R.layout.fragment_home_device, container, false);
        tvLocation = view.findViewById(R.id.home_location_tv);
        tvNickName = view.findViewById(R.id.tv_home_user_nick_name);
        tv_msg_icon = view.findViewById(R.id.tv_msg_icon);
        imgHeader = (CircleImageView) view.findViewById(R.id.img_user_header);
        ll_deviceble = view.findViewById(R.id.ll_deviceble);
        tv_add_device_num = view.findViewById(R.id.tv_add_device_num);
        mainImgbtnAdd = (ImageView) view.findViewById(R.id.main_imgbtn_add);
        rl_imgbtn_add = (RelativeLayout) view.findViewById(R.id.rl_imgbtn_add);
        llNodata = view.findViewById(R.id.ll_nodata);
        tvContent = view.findViewById(R.id.tv_content);
        tvCanel = view.findViewById(R.id.tv_canel);
        rl_message = view.findViewById(R.id.rl_message);

        View img_canel = view.findViewById(R.id.img_canel);
        img_canel.setOnClickListener(this);
        rv_device = view.findViewById(R.id.rv_device);
        View btn_add = view.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        View img_add = view.findViewById(R.id.img_add);
        img_add.setOnClickListener(this);
        ll_temp = view.findViewById(R.id.ll_temp);
        mainImgbtnAdd.setOnClickListener(this);
        rl_imgbtn_add.setOnClickListener(this);
        rl_message.setOnClickListener(this);
        tvContent.setOnClickListener(this);
        tvCanel.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        imgHeader.setOnClickListener(new PhotoPopupClickListener(this));
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_device_list);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        imgGrouplist = (ImageView) view.findViewById(R.id.img_grouplist);
        rcTitle = (RecyclerView) view.findViewById(R.id.rc_title);
        // The area tabs and the rv_device strip both scroll horizontally, each with its own
        // LinearLayoutManager.
        LinearLayoutManager ms = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcTitle.setLayoutManager(ms);
        LinearLayoutManager ms2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_device.setLayoutManager(ms2);
        adapter = new AreaTitleAdapter(getActivity(), groupVoList);
        rcTitle.setAdapter(adapter);

        // The preference default is the Long 0L, so the cast to Long holds when nothing has been
        // stored.
        homeGroupId = (Long) PrefsUtils.getPreference(getActivity(), 0L, "homeGroupId");
        isFrist = true;
        adapter.setOnItemClickListener(new GroupItemClickListener(this));
        imgGrouplist.setOnClickListener(this);


        // This list object is handed to DeviceCardAdapter below, and refreshDeviceList clears and
        // refills it in place, so list and adapter stay the same instance.
        deviceInfoList = new ArrayList<DeviceInfo>();
        // With a cached user the header is filled at once and the client info is pushed to the
        // server; without one, and with a stored id, the user is fetched first.
        if (AppConstants.currUser != null) {
            setNickName(CommonUtils.getUserDisplayName(AppConstants.currUser));

            if (!CommonUtils.isBlankOrNull(AppConstants.currUser.getProfilePhoto())) {
                Picasso.with(HomeDeviceFragment.this.mActivity).load(AppConstants.currUser.getProfilePhoto()).into(imgHeader);
            } else {
                Picasso.with(HomeDeviceFragment.this.mActivity).load(R.mipmap.icon).into(imgHeader);
            }
            if (AppConstants.currUser.getLocation() != null && !"".equals(AppConstants.currUser.getLocation().trim())) {
                if (tvLocation != null) {
                    tvLocation.setText(AppConstants.currUser.getLocation());
                }
            }
            updateUserInfo();
        }else if (userId!=null){
            loadUserInfo();
        }
        RecyclerView.ItemDecoration decoration = new HomeItemDecoration(this);
        mRecyclerView.addItemDecoration(decoration);

        // Two columns; HomeSpanSizeLookup decides per item whether a card takes one span or both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity.getApplicationContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new HomeSpanSizeLookup(this));
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mAdapter = new DeviceCardAdapter(this, deviceInfoList, mActivity);
        // The drag callback starts disabled, so cards only move once drag is turned on; each move
        // is reported to onMove.
        myItemTouchHelperCallback = new DragItemTouchCallback(this);
        mItemTouchHelper = new ItemTouchHelper(myItemTouchHelperCallback);
        myItemTouchHelperCallback.disableDrag();
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnScrollListener(new HomeScrollListener(this));

        swipeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        // The root view consumes all touches (onTouch returns true), so taps do not fall through
        // to a fragment shown underneath.
        view.setOnTouchListener(this);
        view.setClickable(true);
        tvCanel.setOnClickListener(this);
        mAdapter.setOnShowCanel(new HomeDeviceCancelListener(this));
        // Example: with language type 4 the temperature block gets a left margin of 40 px, with
        // every other language 100 px.
        if (MultiLanguageUtil.getInstance().getLanguageType() == 4) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 40;
            ll_temp.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 100;
            ll_temp.setLayoutParams(params);
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // isSelect is static, so it is reset here or the next instance of the adapter would
            // start in selection mode.
            DeviceCardAdapter.isSelect = false;
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Pairs with the registrations made in onCreate.
        EventBus.getDefault().unregister(this);
        mActivity.unregisterReceiver(mReceiver);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The BLE link and the door poll write status text into the adapter, so both are stopped
        // when the view goes away.
        disconnectHomeBle();
        stopDoorPoll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupEvent eventVo) {
        // Type 0 resets the list to the all-devices tab and scrolls the tab strip to its start.
        // Type 2 is the result of the XM camera defence switch started from a card.
        if (eventVo != null && eventVo.type == 0) {
            groundId = 0;
            adapter.setThisPosition(0);
            rcTitle.scrollToPosition(0);
            adapter.notifyDataSetChanged();
        }else if (eventVo!=null && eventVo.type == 2){
            if (eventVo.result){
               dismissDialog();
               showToast(getString(R.string.nbdevice_set_psw_txt_set_success));
               // The camera has accepted the change; data tells whether it is now armed, and the
               // server record is updated to 1 or 0 to match.
               if (eventVo.data){
                   //布防;
                   ApiRequests.cameraSetDefenceCamera(getActivity(), token, userId, deviceCameraId, 1, mHandler, 53, 4, "HomeDeviceFragment");
               }else {
                   ApiRequests.cameraSetDefenceCamera(getActivity(), token, userId, deviceCameraId, 0, mHandler, 53, 4, "HomeDeviceFragment");

               }
               return;
            }
            // Error -11301 makes the fragment log in to the camera again as "admin" with the
            // stored devPwd, and the listener carries on from there; the two timeout codes only
            // show a toast.
            if (eventVo.errorId == -11301){
                DeviceManager.getInstance().loginDev(devId, "admin", devPwd, new HomeDeviceDefenceListener(this));
            }else if (eventVo.errorId == -10005 || eventVo.errorId == -99993){
                showToast(getResources().getString(R.string.login_txt_request_time_out));
            }else {
                dismissDialog();
                showToast(getString(R.string.nbdevice_set_psw_txt_set_fail));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBackMainThread(StatusInfo statusInfo) {
        // The delete or status change has been applied, so delete taps are accepted again and the
        // grid is redrawn.
        isDeleting = false;
        refreshHomeView();
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        currHidden = hidden;
        if (hidden) {
            disconnectHomeBle();
            stopDoorPoll();
        }
        if (!hidden) {
            loadUserInfo();
            if (selectItem == 0) {
                refreshDeviceList();
            } else {
                loadHostDevices();
            }
        }
    }

    /**
     * Handles taps on card sub-views. Gate buttons become BLE or server commands, "del" opens the
     * delete dialog, the power icon toggles defence per device type, and any other tap opens the
     * detail screen. On an exception the current tab's list is reloaded.
     */
    @Override
    public final void onItemBound(int position, View view) {
        try {
            currClickPosition = position;
            DeviceInfo info = deviceInfoList.get(position);
            if (view.getId() == R.id.img_card_toggle) {
                // Only Wi-Fi/BLE gate cards can switch size. The new state is saved under
                // "home_card_big_<id>", for example "home_card_big_57", so the adapter can read it
                // back when it draws the card.
                if (mAdapter != null && DeviceCardAdapter.isWifiAndBleExtended(info.getDeviceType())) {
                    boolean nowExpanded = !mAdapter.isBigCard(info);
                    if (info.getId() != null && DeviceCardAdapter.isWifiAndBleExtended(info.getDeviceType())) {
                        try {
                            mAdapter.getPreferences().edit().putBoolean("home_card_big_" + info.getId(), nowExpanded).apply();
                        } catch (Exception e) {
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                return;
            } else if (view.getId() == R.id.big_btn_open) {
                // Each big-card button maps to a two-digit command: open "01", close "02", stop
                // "03", single "04".
                handleDoorCommand(info, "01");
                return;
            } else if (view.getId() == R.id.big_btn_close) {
                handleDoorCommand(info, "02");
                return;
            } else if (view.getId() == R.id.big_btn_stop) {
                handleDoorCommand(info, "03");
                return;
            } else if (view.getId() == R.id.big_btn_single) {
                handleDoorCommand(info, "04");
                return;
            } else if (view.getId() == R.id.del) {
                try {
                    // Ignores a second delete tap while the previous delete is in progress and its
                    // dialog is still showing.
                    if (isDeleting && mSetDialog.isShowing()) {
                        return;
                    }
                    isNock = !isNock;
                    showDeleteDialog(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.detail_img_power) {
                // Offline devices (status 0) cannot be switched, so a toast is shown and the lock
                // flag is cleared.
                if (info.getStatus() == 0) {
                    showToast(mActivity.getString(R.string.txt_device_status_off));
                    isNock = false;
                    return;
                }
                AppConstants.currDeviceInfo = info;
                String devicePwd = "";
                // Camera password is read from the JSON in the "Content" property; if more than
                // one Content property exists, the last one wins, and it stays empty when none
                // exists.
                if (AppConstants.currDeviceInfo.getProperties() != null && AppConstants.currDeviceInfo.getProperties().size() > 0) {
                    for (int i = 0; i < (AppConstants.currDeviceInfo.getProperties().size()); i++) {
                        String key = AppConstants.currDeviceInfo.getProperties().get(i).key;
                        String value = AppConstants.currDeviceInfo.getProperties().get(i).value;
                        if (TextUtils.equals(key, "Content")) {
                            if (value != null) {
                                CameraContentVo cameraContentVo = (CameraContentVo) mGson.fromJson(value, CameraContentVo.class);
                                if (cameraContentVo != null) {
                                    devicePwd = cameraContentVo.getDevicePwd();
                                }
                            }
                        }
                    }
                }
                //布防开关，0代表撤防，1代表布防
                if ("CAMERA".equals(info.getDeviceType())) {
                    if ("JW".equals(info.getBrand())) {
                        // JW cameras: when armed (1) a disarm request is sent plus a fisheye
                        // keep-state message with the next message id; when disarmed an arm
                        // request is sent. Both deviceNo and the password must be numeric for
                        // parseInt, or the outer catch reloads the list.
                        if (info.getDefenceStatus() == 1) {
                            P2PHandler.getInstance().setRemoteDefence(info.getDeviceNo(), devicePwd, 0, 0);
                            if (MSG_ID_FISHEYE_KEEP_CLIENT_STATE >= P2PConstants.MsgSection.MSG_ID_FISHEYE_KEEP_CLIENT_STATE) {
                                MSG_ID_FISHEYE_KEEP_CLIENT_STATE = P2PConstants.MsgSection.MSG_ID_FISHEYE_KEEP_CLIENT_STATE - 1000;
                            }
                            P2PHandler.getInstance().setFishEye(Integer.parseInt(info.getDeviceNo()), Integer.parseInt(devicePwd),
                                    MSG_ID_FISHEYE_KEEP_CLIENT_STATE, new byte[]{(byte) 0x95, (byte) 0x34, 0x00, (byte) 0x01}, 0);
                            MSG_ID_FISHEYE_KEEP_CLIENT_STATE++;
                        } else {
                            P2PHandler.getInstance().setRemoteDefence(info.getDeviceNo(), devicePwd, 1, 0);
                        }
                    } else if ("XM".equals(info.getBrand()) || "XM_RF".equals(info.getBrand())) {
                        // XM cameras: the device and its password are stored for the GroupEvent
                        // type-2 result, a loading dialog is shown and the motion-detect query is
                        // sent with true to arm or false to disarm.
                        deviceCameraId=info.getId();
                        devId = info.getDeviceNo();
                        if (info.getProperties() != null) {
                            for (int i = 0; i < (info.getProperties().size()); i++) {
                                String key = info.getProperties().get(i).key;
                                String value = info.getProperties().get(i).value;
                                if (TextUtils.equals(key, "Content")) {
                                    if (value != null) {
                                        CameraContentVo cameraContentVo = (CameraContentVo) mGson.fromJson(value, CameraContentVo.class);
                                        if (cameraContentVo != null) {
                                            devPwd = cameraContentVo.getDevicePwd();
                                        }
                                    }
                                }
                            }
                        }
                        deviceDefenceStatus = info.getDefenceStatus();
                        dialog = LoadingDialog2.create(getActivity());
                        dialog.setMessage(getResources().getString(R.string.foot_view_loading));
                        dialog.show();
                        vibrator.vibrate(50);
                        if (info.getDefenceStatus() == 1) {
                            DeviceConfigHelper.queryMotionDetect(info.getDeviceNo(), false);
                        } else {
                            DeviceConfigHelper.queryMotionDetect(info.getDeviceNo(), true);
                        }
                    }
                } else if (TextUtils.equals("LORA_DM", info.getDeviceType()) || info.getDeviceType().equals("LORA_BD") || info.getDeviceType().equals("LORA_EB") || info.getDeviceType().equals("LORA_IC") || info.getDeviceType().equals("LORA_SA") || info.getDeviceType().equals("LORA_AH") || TextUtils.equals(info.getDeviceType(), "LORA_JS_SM18L")) {
                    // Example: a LORA_AH at defence 4 is sent 5 and at any other value 4; the
                    // other LoRa types go from 0 to 1 and from any other value to 0.
                    if (info.getDeviceType().equals("LORA_AH") || TextUtils.equals(info.getDeviceType(), "LORA_JS_SM18L")) {
                        if (info.getDefenceStatus() == 4) {
                            ApiRequests.loraSetDefence(getActivity(), token, userId, info.getId(), info.getDeviceType(), 5, mHandler, "HomeDeviceFragment");
                        } else {
                            ApiRequests.loraSetDefence(getActivity(), token, userId, info.getId(), info.getDeviceType(), 4, mHandler, "HomeDeviceFragment");
                        }
                    } else {
                        if (info.getDefenceStatus() == 0) {
                            ApiRequests.loraSetDefence(getActivity(), token, userId, info.getId(), info.getDeviceType(), 1, mHandler, "HomeDeviceFragment");
                        } else {
                            ApiRequests.loraSetDefence(getActivity(), token, userId, info.getId(), info.getDeviceType(), 0, mHandler, "HomeDeviceFragment");
                        }
                    }

                } else if (TextUtils.equals("LORA_WC", info.getDeviceType())) {
                    // Both sub-device types receive the same action 4; XH_LR005 sends no device id
                    // and passes its own id as the host id string.
                    ApiRequests.controlLoraSubDevice(getActivity(), token, userId, info.getId(), info.getHostId(), 4, mHandler, 29, 23, "HomeDeviceFragment");
                } else if (TextUtils.equals("XH_LR005", info.getDeviceType())) {
                    ApiRequests.controlLoraSubDevice(getActivity(), token, userId, null, info.getId() + "", 4, mHandler, 29, 23, "HomeDeviceFragment");
                } else if (TextUtils.equals(info.getDeviceType(), "LORA_GSM_HOST") || TextUtils.equals("LORA_HOST", info.getDeviceType())) {
                    loraHostdeviceId = info.getId();
                    loraHostDeviceType = info.getDeviceType();
                    // A disarmed LoRa host first has its door sensors checked before arming; an
                    // armed host is sent 0 straight away.
                    if (info.getDefenceStatus() == 0) {
                        ApiRequests.checkDoorSensorStatus(getActivity(), mHandler, userId, info.getId(), token, TAG);
                    } else {
                        ApiRequests.loraSetDefence(getActivity(), token, userId, info.getId(), info.getDeviceType(), 0, mHandler, TAG);
                    }
                } else {
                    // Types without a power action only redraw the grid.
                    isNock = !isNock;
                    if (info.getStatus() != 0) {
                        isNock = false;
                        refreshHomeView();
                    } else {
                        showToast(mActivity.getString(R.string.txt_device_status_off));
                    }
                }
            } else {
                AppConstants.currDeviceInfo = info;
                // DeviceScanHelper returns true when it opened a screen for this type; otherwise
                // the grid is only redrawn.
                if (DeviceScanHelper.openDeviceDetail(mActivity, info, mGson)) {
                    return;
                }
                refreshHomeView();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (selectItem == 0) {
                refreshDeviceList();
            } else {
                loadHostDevices();
            }
        }
    }


    @Override
    public final void onMove(int fromPosition, int toPosition) {
        // Moves the dragged item step by step with adjacent swaps. Example: from 4 to 1 swaps
        // (4,3), (3,2), (2,1), so the item ends at index 1 and the three items before it shift
        // down by one.
        synchronized (this) {
            // 修改datas里面的数据顺序
            if (fromPosition > toPosition) {
                int range = fromPosition - toPosition;
                for (int i = 0; i < range; i++) {
                    Collections.swap(deviceInfoList, fromPosition - i, fromPosition - i - 1);
                }
            }
            if (fromPosition < toPosition) {
                int range = toPosition - fromPosition;
                for (int i = 0; i < range; i++) {
                    Collections.swap(deviceInfoList, fromPosition + i, fromPosition + i + 1);
                }
            }
            try {
                // The full new order is sent, not just the moved item: each device id with its
                // index as orderLocation, and type 1 for the device tab or 0 for the host tab.
                JSONObject json = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < deviceInfoList.size(); i++) {
                    JSONObject jdata = new JSONObject();
                    jdata.put("deviceId", deviceInfoList.get(i).getId());
                    jdata.put("orderLocation", i);
                    jsonArray.put(jdata);
                }
                json.put("userId", userId);
                json.put("deviceOrderList", jsonArray);
                if (selectItem == 0) {
                    json.put("type", 1);
                } else {
                    json.put("type", 0);
                }
                try {
                    ApiRequests.postJsonRequest(userId, token, mHandler, getActivity(), "lora/updateUserDeviceOrder", 20, 21, json.toString(), "HomeDeviceFragment");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Local state is updated after the request is queued, so the grid shows the new order
            // even if the server call fails.
            mAdapter.setData(deviceInfoList);
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            // The adapter's show map is reset so only the moved item's new position is kept in it.
            mAdapter.show.clear();
            mAdapter.show.put(toPosition, toPosition);
        }
    }


    @Override
    public final void onPause() {
        // Scans, the BLE link and the door poll are stopped before super.onPause so nothing keeps
        // writing into a paused view.
        BleManager.getInstance().stopScan();
        disconnectHomeBle();
        stopDoorPoll();
        super.onPause();
    }

    // 权限检查回调
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only granted results (0 is PERMISSION_GRANTED) are logged; refusals lead to no action
        // here.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == 0) {
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }

    }


    @Override
    public final void onResume() {
        super.onResume();
        // isShow is set even when hidden, so add-flow BLE events are still accepted; the list
        // reload is skipped while another tab is on top.
        isShow = true;
        if (currHidden) {
            return;
        }
        // The first resume after the view is built runs the refresh task and loads the cached list
        // only when there is no network (-1); later resumes always reload the list.
        if (isFrist) {
            try {
                mHandler.post(new HomeDeviceRefreshTask(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (NetworkUtil.getNetworkType(getActivity()) == -1) {
                refreshDeviceList();
            }
        } else {
            try {
                mHandler.post(new HomeDeviceRefreshTask(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshDeviceList();

        }
    }

    @Override
    public final void onStop() {
        // Stops the add-flow timer and the BLE service started for it, and clears isShow so
        // BleSendInit ignores add-flow events while stopped.
        bleHelper.stopScheduleTimer();
        if (intentService!=null){
            getActivity().stopService(intentService);
            ll_deviceble.setVisibility(View.GONE);
        }
        isShow = false;
        super.onStop();
    }

    /**
     * Static accessors give helper listeners and runnables in this package access to private
     * connect and poll state without widening the fields themselves.
     */
    public static String getHomeBleAddress(HomeDeviceFragment fragment) {
        return fragment.homeBleAddress;
    }

    public static boolean isHomeBleConnected(HomeDeviceFragment fragment) {
        return fragment.homeBleConnected;
    }

    public static boolean isHomeBleConnecting(HomeDeviceFragment fragment) {
        return fragment.homeBleConnecting;
    }

    public static DeviceInfo getHomeBleDevice(HomeDeviceFragment fragment) {
        return fragment.homeBleDevice;
    }

    public static String getHomeBleId(HomeDeviceFragment fragment) {
        return fragment.homeBleId;
    }

    public static String getHomeBleName(HomeDeviceFragment fragment) {
        return fragment.homeBleName;
    }

    public static long getHomeDoorPollStartTime(HomeDeviceFragment fragment) {
        return fragment.homeDoorPollStartTime;
    }

    public static Runnable getHomeDoorPollTask(HomeDeviceFragment fragment) {
        return fragment.homeDoorPollTask;
    }

    public static DeviceOptionDialog getLoraHostDialog(HomeDeviceFragment fragment) {
        return fragment.mSetDialogLoraHost;
    }

    /**
     * Lets the connect runnable drop its own reference once it has run, so disconnectHomeBle does
     * not later try to remove a finished callback.
     */
    public static void clearHomeBleConnectTask(HomeDeviceFragment fragment) {
        fragment.homeBleConnectTask = null;
    }

    // 拍照，结果保存到 tempFile
    public static void openCamera(HomeDeviceFragment fragment) {
        // The photo goes to <app external files>/image/<millis>.jpg; from API 24 the file must be
        // shared through the FileProvider authority with write permission, before that a file URI
        // is used. If no camera app can be started the exception is swallowed and nothing happens.
        fragment.tempFile = new File(FileLogUtils.ensureDirectory(fragment.getActivity().getExternalFilesDir(null) + "/image/"),
                System.currentTimeMillis() + ".jpg");
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("output", FileProvider.getUriForFile(fragment.mActivity.getApplicationContext(),
                        "com.sylator.xhouse.iot.fileProvider", fragment.tempFile));
            } else {
                intent.putExtra("output", Uri.fromFile(fragment.tempFile));
            }
            fragment.startActivityForResult(intent, 30);
        } catch (Exception e) {
        }
    }

    public static void openGallery(HomeDeviceFragment fragment) {
        // Opens the system content picker for any image type; the result goes to
        // MediaPickerResultCallback.
        fragment.pickMediaLauncher.launch("image/*");
    }

    public final boolean isHomeDoorPolling() {
        return homeDoorPollDeviceId != null;
    }

    /**
     * Null URIs are ignored. The crop uses request code 0x20 (32), which onActivityResult handles
     * as the upload step, and type is passed on so the clip screen and the result handler agree.
     */
    public final void startClipImage(Uri imageUri) {
        if (imageUri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mActivity, ClipImageActivity.class);
        LogUtils2.appendLog(new StringBuilder(), type, "", "type");
        intent.putExtra("type", type);
        intent.setData(imageUri);
        startActivityForResult(intent, 0x20);
    }

    public final void requestDeviceInfo(String packageName) {
        try {
            // Failures while building the request are swallowed; the outcome only arrives through
            // mHandler.
            ApiRequests.addRfGatewayHost(getActivity(), mHandler, userId, token, packageName, "HomeDeviceFragment");
        } catch (Exception e) {
        }
    }

    public final void stopBleHelper() {
        bleHelper.startBleScan();
    }

    /**
     * Reports the app version, user agent, language and, when the user's region is empty or the
     * text "null", the region found from the device locale; replies use codes 20/21, and a local
     * failure is sent to mHandler as 21.
     */
    public final void updateUserInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("appVersion", AppVersionUtils.getVersionName(getActivity()));
            json.put("userAgent", DensityUtils.getUserAgent());
            json.put("userAgent", DensityUtils.getUserAgent());
            json.put("saasCode", "JUJIANG");
            json.put("userId", userId);
            json.put("language", MultiLanguageUtil.getLanguageCode());
            Log.e("regin，，，，", "" + AppConstants.currUser.getRegionCode());
            if(AppConstants.currUser != null){
                if(TextUtils.isEmpty(AppConstants.currUser.getRegionCode()) || TextUtils.equals(AppConstants.currUser.getRegionCode(), "null")){
                    String regionCode = com.xiaomi.mipush.sdk.WindowAndLocaleSteps.countryCode(getActivity());
                    Log.e("regionCode，，，，", "" + regionCode);
                    json.put("regionCode",regionCode);
                }
            }
            ApiRequests.postJsonRequest(userId, token, mHandler, mActivity, "clientUser/modifyUserInfo", 20, 21, json.toString(), "HomeDeviceFragment");
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 21);
        }
    }

    public final void updateProfilePhoto(String url) {
        JSONObject json = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            json.put("profilePhoto", url);
            json.put("saasCode", "JUJIANG");
            // Takes the id from AppConstants.currUser rather than userId; replies use codes 44/5
            // and local failures are swallowed.
            json.put("userId", AppConstants.currUser.getId());
            ApiRequests.postJsonRequest(userId, token, mHandler, mActivity, "clientUser/modifyUserInfo", 44, 5, json.toString(), "homeFragment");
        } catch (Exception e) {
        }
    }
    /**
     * One polling step: finds the polled device again in the current list, derives its gate status
     * text from its properties and stops polling once the text is one of the four end states.
     * Transitional or unreadable status leaves the poll running.
     */
    public final void checkDoorPollDevice() {
        try {
            Long deviceId = homeDoorPollDeviceId;
            if (deviceId == null) {
                return;
            }

            DeviceInfo currentInfo = null;
            if (deviceInfoList != null) {
                for (int i = 0; i < deviceInfoList.size(); i++) {
                    DeviceInfo info = deviceInfoList.get(i);
                    if (info != null && deviceId.equals(info.getId())) {
                        currentInfo = info;
                        break;
                    }
                }
            }
            // A device that is no longer in the list, for example after a refresh or a tab change,
            // ends the poll.
            if (currentInfo == null) {
                stopDoorPoll();
                return;
            }

            String doorStatus = "";
            try {
                if (mActivity != null) {
                    String statusHex = android.support.v4.media.session.ToastAndStatusSteps.statusProperty(currentInfo.getProperties());
                    String status = android.support.v4.media.session.ToastAndStatusSteps.doorStatusText(mActivity, statusHex, currentInfo.getDeviceType());
                    if (status != null) {
                        doorStatus = status;
                    }
                }
            } catch (Exception ignored) {
            }

            Context ctx = mActivity;
            if (ctx != null && !TextUtils.isEmpty(doorStatus)) {
                // Only final states end the poll: open, closed, all open or all closed. Any other
                // text keeps it running.
                if (TextUtils.equals(doorStatus, ctx.getString(R.string.device_wifible_door_o))
                        || TextUtils.equals(doorStatus, ctx.getString(R.string.device_wifible_door_c))
                        || TextUtils.equals(doorStatus, ctx.getString(R.string.open_all))
                        || TextUtils.equals(doorStatus, ctx.getString(R.string.close_all))) {
                    stopDoorPoll();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadHostDevices() {
        try {
            JSONObject json = new JSONObject();
            JSONArray jsondata = new JSONArray();
            // The host tab lists only these four host types; replies use codes 6/7 and the tag
            // "deviceHost".
            jsondata.put("RF_GH").put("RF_RGH").put("LORA_HOST").put("LORA_GSM_HOST");
            json.put("userId", userId);
            json.put("deviceTypes", jsondata);
            ApiRequests.postJsonRequest(userId, token, mHandler, mActivity, "clientUser/queryUserDevices", 6, 7, json.toString(), "deviceHost");
        } catch (Exception e) {
        }
    }
    //刷新设备列表
    public final void refreshDeviceList() {
        if (tvCanel != null) {
            tvCanel.setVisibility(View.GONE);
        }
        try {
            Log.e("daozhe...","huoquliebiao");
            // Type -1 means no network.
            if (NetworkUtil.getNetworkType(getActivity()) == -1) {
                deviceInfoList.clear();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                String jObject = (String) PrefsUtils.getPreference(getActivity(), "", userId + "OFFLINE_DEVICE");
                if (jObject != null && !"".equals(jObject)) {
                    List<DeviceInfo> vo = mGson.fromJson(jObject, new DeviceInfoListToken(this).getType());
                    if (vo != null && vo.size() > 0) {
                        for (int i = 0; i < vo.size(); i++) {
                            // Without a network only these types are kept, since they can be used
                            // over Wi-Fi or BLE directly.
                            if (vo.get(i).getDeviceType().equals("WIFI_SM18_03") || vo.get(i).getDeviceType().equals("WIFI_S6_PRO") || vo.get(i).getDeviceType().equals("WIFI_SM05_02") || vo.get(i).getDeviceType().equals("WIFIANDBLE_EGA") || vo.get(i).getDeviceType().equals("WIFIANDBLE_PGA") || vo.get(i).getDeviceType().equals("WIFIANDBLE_EGB") || vo.get(i).getDeviceType().equals("WIFIANDBLE_PGB") || vo.get(i).getDeviceType().equals("WIFIANDBLE_EGA15") || vo.get(i).getDeviceType().equals("WIFIANDBLE_EGA13") || vo.get(i).getDeviceType().equals("WIFIANDBLE_EGB18") || vo.get(i).getDeviceType().equals("WIFIANDBLE_EGE") || vo.get(i).getDeviceType().equals("BLUETOOTH_EGB18") || vo.get(i).getDeviceType().equals("BLUETOOTH_EGA14") || vo.get(i).getDeviceType().equals("BLUETOOTH_CONTROL") || vo.get(i).getDeviceType().equals("BLUETOOTH_RD") || vo.get(i).getDeviceType().equals("BLUETOOTH_SM18BLE") || vo.get(i).getDeviceType().equals("BLUETOOTH_AW08") || vo.get(i).getDeviceType().equals("BLUETOOTH_092BLE1") || vo.get(i).getDeviceType().equals("BLUETOOTH_CONTROL_092") || vo.get(i).getDeviceType().equals("BLUETOOTH_BleTKM") || vo.get(i).getDeviceType().equals("BLUETOOTH_EGA17")) {
                                vo.get(i).setResourceId(CommonUtils.getDeviceIconRes(vo.get(i).getDeviceType()));
                                deviceInfoList.add(vo.get(i));
                            }else if (TextUtils.equals("WIFI_CONTROL",vo.get(i).getDeviceType())){
                               // WIFI_CONTROL is kept only when its firmware starts with 2 or 3;
                               // for example "2.4" stays and "1.9" or a null version is dropped.
                               if ( vo.get(i).firmwareVersion!=null && ( vo.get(i).firmwareVersion.startsWith("2") || vo.get(i).firmwareVersion.startsWith("3") )){
                                   vo.get(i).setResourceId(CommonUtils.getDeviceIconRes(vo.get(i).getDeviceType()));
                                   deviceInfoList.add(vo.get(i));
                               }
                            }
                        }
                    }

                    // The bound-device count on the user is only updated for the normal device
                    // tab.
                    if (selectItem == 0) {
                        if (AppConstants.currUser != null) {
                            AppConstants.currUser.setBindDevices(deviceInfoList.size());
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.setData(deviceInfoList);
                        // Message 15 follows setData so the handler can refresh whatever depends
                        // on the new list.
                        CommonUtils.sendHandlerMessage(mHandler, "", 15);
                    }
                }
            } else {
                Log.e("daozhe111...","huoquliebiao");
                deviceInfoList.clear();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                String jObject = (String) PrefsUtils.getPreference(getActivity(), "", userId + "OFFLINE_DEVICE");
                if (jObject != null && !"".equals(jObject)) {
                    List<DeviceInfo> vo = mGson.fromJson(jObject, new DeviceInfoListTypeToken(this).getType());
                    if (vo != null && vo.size() > 0) {
                        for (int i = 0; i < vo.size(); i++) {
                            // Cameras take their icon from the model and most types from the
                            // device type; LORA_WC gets its icon only after its properties are
                            // read.
                            if (vo.get(i).getDeviceType() != null && vo.get(i).getDeviceType().equals("CAMERA")) {
                                vo.get(i).setResourceId(CommonUtils.getDeviceIconRes(vo.get(i).getModel()));
                            } else if (vo.get(i).getDeviceType() == null || !vo.get(i).getDeviceType().equals("LORA_WC")) {
                                vo.get(i).setResourceId(CommonUtils.getDeviceIconRes(vo.get(i).getDeviceType()));
                            }

                            int switchStatus = 0;
                            String icon = "";
                            // Unpacks known property keys into fields; a later key with the same
                            // name overwrites an earlier one. DefenceStatus must be a decimal
                            // number, while Switch_1, SwitchStatus and IsUse go through
                            // HexUtils.parseSwitchValue.
                            if (vo.get(i).getProperties() != null && !"".equals(vo.get(i).getProperties()) && vo.get(i).getProperties().size() > 0) {
                                for (int jj = 0; jj < vo.get(i).getProperties().size(); jj++) {
                                    PropertyVo property = vo.get(i).getProperties().get(jj);
                                    if (property.key.equals("DefenceStatus")) {
                                        vo.get(i).setDefenceStatus(Integer.parseInt(property.value));
                                    }
                                    if (property.key.equals("Switch_1")) {
                                        vo.get(i).setSwitchs(HexUtils.parseSwitchValue(property.value));
                                    }

                                    if (property.key.equals("Mac")) {
                                        vo.get(i).setMac(property.value);
                                    }
                                    if (property.key.equals("DeviceSerial")) {
                                        vo.get(i).setDeviceNo(property.value);
                                    }
                                    if (property.key.equals("SwitchStatus")) {
                                        switchStatus = HexUtils.parseSwitchValue(property.value);
                                    }
                                    if (property.key.equals("Brand")) {
                                        vo.get(i).setBrand(property.value);
                                    }

                                    if (property.key.equals("IsUse")) {
                                        vo.get(i).setIsUse(HexUtils.parseSwitchValue(property.value));
                                    }

                                    if (property.key.equals("Battery")) {
                                        vo.get(i).setBattery(property.value);
                                    }
                                    if (property.key.equals("Icon")) {
                                        if (vo.get(i).getDeviceType() != null && vo.get(i).getDeviceType().equals("LORA_WC")) {
                                            icon = property.value;
                                        }
                                    }
                                }
                            }
                            // Example: a LORA_WC with SwitchStatus and an Icon property gets its
                            // icon from both; without them the defaults 0 and "" are used.
                            if (vo.get(i).getDeviceType() != null && vo.get(i).getDeviceType().equals("LORA_WC")) {
                                vo.get(i).setResourceId(CommonUtils.getXhWcIconRes(switchStatus, icon));
                            }
                            deviceInfoList.add(vo.get(i));
                        }
                    }

                    if (selectItem == 0) {
                        if (AppConstants.currUser != null) {
                            AppConstants.currUser.setBindDevices(deviceInfoList.size());
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.setData(deviceInfoList);
                        CommonUtils.sendHandlerMessage(mHandler, "", 15);
                    }
                }

                // The network is checked again just before the server call; its result arrives as
                // 6/7 and replaces the cached view.
                if (NetworkUtil.getNetworkType(getActivity()) != -1) {
                    JSONObject params1 = new JSONObject();
                    params1.put("userId", userId);
                    ApiRequests.queryGroupDevices(6, 7, getActivity(), mHandler, userId, groundId, token, TAG);
                }
            }
        } catch (Exception e) {
            Log.e("homeerror", e.toString());
        }
    }

    /**
     * Dialog helpers below dismiss any earlier instance before building a new one, so at most one
     * of each kind is on screen; each can be cancelled with Back but not by tapping outside.
     */
    public final void showNoDeviceDialog() {
        if (mSetNoDeviceDialog != null) {
            mSetNoDeviceDialog.dismiss();
            mSetNoDeviceDialog = null;
        }
        mSetNoDeviceDialog = new OptionDialog(21, getResources().getString(R.string.xm_camera_push_remind), mActivity,
                R.style.DialogTheme, new NoDeviceDialogListener(this));
        mSetNoDeviceDialog.setCancelable(true);
        mSetNoDeviceDialog.setCanceledOnTouchOutside(false);
        mSetNoDeviceDialog.show();

    }


    public final void showPermissionRemindDialog(int type) {
        if (mLocationremindDialog != null) {
            mLocationremindDialog.dismiss();
            mLocationremindDialog = null;
        }
        // Example: type 4 shows the location reminder, type 5 the timezone prompt; any other type
        // falls back to the camera text. The type is also handed to the listener.
        String context = getString(R.string.permission_remind_camera);
        if (type == 1) {
            context = getString(R.string.permission_remind_camera);
        } else if (type == 2) {
            context = getString(R.string.permission_remind_camera4);
        } else if (type == 3) {
            context = getString(R.string.permission_remind_camera5);
        } else if (type == 4) {
            context = getString(R.string.permission_remind_locoal);
        }else if (type==5){
            context=getString(R.string.user_charge_timezone);
        }
        mLocationremindDialog = new OptionDialog(29, getString(R.string.dialog_tips), context, getActivity(),
                R.style.DialogTheme, new HomeDeviceDialogListener(this,type));
        mLocationremindDialog.setCancelable(true);
        mLocationremindDialog.setCanceledOnTouchOutside(false);
        mLocationremindDialog.show();

    }


    public final void showDeleteDialog(DeviceInfo info) {
        // Set before the dialog appears and cleared when the StatusInfo event arrives, which
        // blocks repeated delete taps in onItemBound.
        isDeleting = true;
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        mSetDialog = new DeviceOptionDialog(1, "", mActivity, R.style.DialogTheme,
                new DeleteDeviceClickListener(this,info));
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    public final void showLoadingDialog(String content) {
        // Replaces the shared dialog reference, so dismissDialog only closes the most recent
        // loading dialog.
        dialog = LoadingDialog2.create(getActivity());
        dialog.setMessage(content);
        dialog.show();
    }

    public final void loadShareDevices() {
        Context context = getActivity();
        Long userId = this.userId;
        String token = this.token;
        Handler mHandler = this.mHandler;
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("saasCode", "JUJIANG");
            json.put("token", token);
            // The userId goes both in the query string and in the body; replies use codes 26/35.
            ApiRequests.postJsonRequest(userId, token,
                    mHandler, context, "clientUser/listShareDevices?userId=" + userId,
                    26,
                    35,
                    json.toString(), "HomeDeviceFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void dismissBleLoadingDialog() {
        try {
            if (homeBleLoadingDialog != null && homeBleLoadingDialog.isShowing()) {
                homeBleLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reference is cleared even if dismiss threw, so the next connect builds a fresh
        // dialog.
        homeBleLoadingDialog = null;
    }

    public final void showShareDialog(JSONArray mShareList, int mShareListSize, HashMap mShareBitmap) {
        if (mSetShareDialog != null) {
            mSetShareDialog.dismiss();
            mSetShareDialog = null;
        }
        // The text's "XXX" is replaced by the count, for example 3 shared devices.
        String content = getResources().getString(R.string.device_accout_shareremind2).replace("XXX", "" + mShareListSize);
        mSetShareDialog = new ShareDevicesDialog(mShareBitmap, content, mActivity, R.style.DialogTheme,
                new HomeDeviceShareDialogListener(this, mShareList));
        mSetShareDialog.setCancelable(true);
        mSetShareDialog.setCanceledOnTouchOutside(false);
        mSetShareDialog.show();
    }

    public final void showLoraHostDialog(String type) {
        if (mSetDialogLoraHost != null) {
            mSetDialogLoraHost.dismiss();
            mSetDialogLoraHost = null;
        }
        // Dialog kind 4 with the given type text; the listener is HomeDeviceSetDialogListener, and
        // the instance is reachable through the static getters.
        mSetDialogLoraHost = new DeviceOptionDialog(4, type, getActivity(), R.style.DialogTheme,
                new HomeDeviceSetDialogListener(this));
        mSetDialogLoraHost.setCancelable(true);
        mSetDialogLoraHost.setCanceledOnTouchOutside(false);
        mSetDialogLoraHost.show();
    }

    public final void showToast(String text) {
        // Toasts are skipped when detached, when the activity is finishing, or for empty text.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public final void refreshHomeView() {
        Log.e("shouyeshuaxin","shuaxin222");
        // Posting to mHandler runs the redraw after the current main-thread work; before
        // onCreateView it does nothing.
        if (mAdapter != null && mRecyclerView != null) {
            mHandler.post(new HomeDeviceRefreshTask2(this));
        }
    }
    public final void dismissDialog() {
        // Dismisses without clearing the reference, so calling it again is harmless.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    public final void showBindPhoneDialog() {
        if (mSetBindDialog != null) {
            mSetBindDialog.dismiss();
            mSetBindDialog = null;
        }
        mSetBindDialog = new OptionDialog(100, getResources().getString(R.string.bind_account_txt_bind_phone_title), mActivity,
                R.style.DialogTheme, new HomeDeviceBindDialogListener(this));
        mSetBindDialog.setCancelable(true);
        mSetBindDialog.setCanceledOnTouchOutside(false);
        mSetBindDialog.show();

    }

    public final void setNickName(String userName) {
        // Null or empty names are ignored, so the current name stays on screen.
        if (tvNickName != null && userName != null && !"".equals(userName)) {
            tvNickName.setText(userName);
        }
    }
    public final void releaseBleHelper() {
        bleHelper.startScheduleTimer();
    }

    public final void loadUserInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("saasCode", "JUJIANG");
            json.put("userId", userId);
            // Replies use codes 110/1 with the tag "myCenterFragment".
            ApiRequests.postJsonRequest(userId, token, mHandler, mActivity, "clientUser/getClientUserById", 110, 1, json.toString(), "myCenterFragment");
        } catch (Exception e) {
        }
    }

    public final void startDoorPoll(DeviceInfo info, String loadingText) {
        try {
            // Polling runs only on the device tab and for devices with an id. Any running poll is
            // stopped first, so only one device is polled, and the first check runs 1500 ms later.
            if (info == null || info.getId() == null || selectItem != 0) {
                return;
            }
            stopDoorPoll();
            homeDoorPollDeviceId = info.getId();
            homeDoorPollStartTime = System.currentTimeMillis();
            // Example: after an open command the card shows the "opening" text until a final
            // status ends the poll; empty text leaves the card text unchanged.
            if (!TextUtils.isEmpty(loadingText) && mAdapter != null) {
                mAdapter.setDoorStatus(info.getId(), loadingText);
            }
            homeDoorPollTask = new DeviceStatusPollRunnable(this);
            mHandler.postDelayed(homeDoorPollTask, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopDoorPoll() {
        try {
            // The poll state is cleared even if removing the callback threw, so isHomeDoorPolling
            // turns false.
            if (homeDoorPollTask != null) {
                mHandler.removeCallbacks(homeDoorPollTask);
            }
            if (homeDoorPollDeviceId != null && mAdapter != null) {
                mAdapter.setDoorStatus(homeDoorPollDeviceId, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        homeDoorPollTask = null;
        homeDoorPollDeviceId = null;
    }


    public final void connectHomeBle(DeviceInfo info, String hexCmd) {
        // A repeat tap on the device already held sends at once if the link is up, or replaces
        // the queued command while connecting, so only the newest one waits. If the link has
        // dropped, the device is connected again below. Ids are compared as strings,
        // so two null ids also count as equal ("null" vs "null").
        if (homeBleDevice != null && TextUtils.equals(String.valueOf(homeBleDevice.getId()), String.valueOf(info.getId()))) {
            if (homeBleConnected) {
                sendLastCmd(hexCmd);
                return;
            } else if (homeBleConnecting) {
                homeBlePendingCmd = hexCmd;
                return;
            }
        }

        // Any link to another device is dropped first, together with its pending command; the 2 s
        // ignore window this arms is cleared further down once the new attempt starts.
        disconnectHomeBle();
        homeBleCode = getBleCode(info);
        // A card without a bleCode, or one whose code gives no id, cannot be reached over BLE and
        // is reported as offline.
        homeBleId = HexUtils.decodeBleId(homeBleCode);
        if (TextUtils.isEmpty(homeBleId)) {
            showToast(mActivity.getString(R.string.txt_device_status_off));
            return;
        }

        try {
            if (!mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                showToast(mActivity.getString(R.string.lock_bluetooth_txt_bluetooth_out));
                return;
            }
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                showToast(mActivity.getString(R.string.lock_bluetooth_txt_bluetooth_out));
                return;
            }
            // Bluetooth is off: the user is asked to turn it on with request code 10 and the
            // command is dropped, so it has to be tapped again.
            if (!adapter.isEnabled()) {
                showToast(mActivity.getString(R.string.add_device_txt_must_open_ble));
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                mActivity.startActivityForResult(enableBtIntent, 10);
                return;
            }
            // The first missing permission triggers a request for the whole BLE set with code 11
            // and ends this attempt.
            for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
                if (ContextCompat.checkSelfPermission(mActivity, AppConstants.permissionsBle[i]) != PackageManager.PERMISSION_GRANTED) {
                    PermissionCompat.requestPermissionsFiltered(mActivity, AppConstants.permissionsBle, 11);
                    showToast(mActivity.getString(R.string.permission_content_home));
                    return;
                }
            }
            // The BLE service and manager are started once per fragment and reused for later
            // connects.
            if (!homeBleServiceStarted) {
                mActivity.startService(new Intent(mActivity, BLEService.class));
                BleManager.getInstance().initBle();
                homeBleServiceStarted = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // State for the new attempt; the command waits in homeBlePendingCmd until the connected
        // event arrives.
        homeBleDevice = info;
        homeBlePendingCmd = hexCmd;
        homeBleConnecting = true;
        homeBleConnected = false;
        homeBleIgnoreEventUntil = 0L;
        mAdapter.setDoorStatus(info.getId(), mActivity.getString(R.string.lock_or_bluetooth_txt_connecting));
        try {
            if (mActivity != null && !mActivity.isFinishing()) {
                if (homeBleLoadingDialog == null) {
                    homeBleLoadingDialog = new LoadingDialog3(mActivity, mActivity.getString(R.string.lock_or_bluetooth_txt_connecting));
                    homeBleLoadingDialog.setCancelable(true);
                    homeBleLoadingDialog.setCanceledOnTouchOutside(false);
                    // Cancelling the loading dialog goes to HomeDeviceCancelListener2.
                    homeBleLoadingDialog.setOnCancelListener(new HomeDeviceCancelListener2(this));
                }
                if (!homeBleLoadingDialog.isShowing()) {
                    homeBleLoadingDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (homeBleTimeoutTask != null) {
            mHandler.removeCallbacks(homeBleTimeoutTask);
        }
        // The attempt fails after 12 s unless the connected event removes this task first; the
        // scan started next is matched by name in BleSendInit.
        homeBleTimeoutTask = new BluetoothDisconnectRunnable(this);
        mHandler.postDelayed(homeBleTimeoutTask, 12000);
        BleManager.getInstance().startScan();
    }


    public final void disconnectHomeBle() {
        // The id is read before the state is cleared so that card's status text and hex can still
        // be reset afterwards.
        Long failedDeviceId = homeBleDevice == null ? null : homeBleDevice.getId();
        try {
            if (homeBleTimeoutTask != null) {
                mHandler.removeCallbacks(homeBleTimeoutTask);
                homeBleTimeoutTask = null;
            }
            if (homeBleConnectTask != null) {
                mHandler.removeCallbacks(homeBleConnectTask);
                homeBleConnectTask = null;
            }
            // BleManager is only told to stop and disconnect when this fragment held a device or
            // was connecting, so an idle call does not disturb the add flow's link.
            if (homeBleDevice != null || homeBleConnecting) {
                BleManager.getInstance().stopScan();
                BleManager.getInstance().disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        homeBleDevice = null;
        homeBleConnected = false;
        homeBleConnecting = false;
        homeBlePendingCmd = "";
        homeBleLastCmd = "";
        // BLE events arriving in the next 2000 ms are ignored by the add-flow branch of
        // BleSendInit.
        homeBleIgnoreEventUntil = System.currentTimeMillis() + 2000L;
        dismissBleLoadingDialog();
        if (mAdapter != null) {
            mAdapter.setBleConnectedDeviceId(null);
            if (failedDeviceId != null) {
                mAdapter.setDoorStatus(failedDeviceId, null);
                mAdapter.setDoorStatusHex(failedDeviceId, null);
            }
        }
    }

    public static void sendBleHex(String sendString) {
        try {
            // Splits a space-separated hex string and keeps the first byte of each token; for
            // example "32 A1" becomes the two bytes 0x32, 0xA1. The result of writeBytes is only
            // logged.
            String sendp[] = sendString.split(" ");
            byte[] mSend = new byte[sendp.length];
            for (int i = 0; i < sendp.length; i++) {
                mSend[i] = PushUtils.hexToBytes(sendp[i])[0];
            }
            Log.e("HomeDoorBle", "send=" + sendString + " write=" + BleManager.getInstance().writeBytes(mSend));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendLastCmd(String hexCmd) {
        // The frame is "3A <id> 04 <cmd>" with spaces, and a status query is posted 1800 ms later.
        homeBleLastCmd = hexCmd;
        String hexa = "3A" + " " + homeBleId.trim() + " " +"04"+ " "+hexCmd;
        sendBleHex(hexa);
        mHandler.postDelayed(new StatusQueryRunnable(this), 1800);
    }

    public final void handleDoorCommand(DeviceInfo info, String hexCmd) {
        if (info == null) {
            return;
        }
        try {
            // Devices not online by Wi-Fi (status null or not 1) are handled over a direct BLE
            // link; online ones through the server.
            if (info.getStatus() == null || info.getStatus() != 1) {
                connectHomeBle(info, hexCmd);
                return;
            }
            if (sendSetMenuCmd(info, hexCmd)) {
                String loadingText = "";
                // Only open ("01") and close ("02") get a loading text; stop and single still
                // start a poll but leave the card text unchanged.
                if ("01".equals(hexCmd)) {
                    loadingText = mActivity != null ? mActivity.getString(R.string.device_wifible_doorstatus0) : null;
                } else if ("02".equals(hexCmd)) {
                    loadingText = mActivity != null ? mActivity.getString(R.string.device_wifible_doorstatus1) : null;
                }
                startDoorPoll(info, loadingText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean sendSetMenuCmd(DeviceInfo info, String hexCmd) {
        try {
            String bleCode = getBleCode(info);
            if (TextUtils.isEmpty(bleCode)) {
                showToast(mActivity.getString(R.string.txt_device_status_off));
                return false;
            }
            JSONObject json = new JSONObject();
            json.put("type", "SET_MENU");
            JSONObject infoData = new JSONObject();
            // Same frame as the BLE path but without spaces; for example bleCode "ABCD" with "01"
            // gives "3AABCD0401". Returns true once the request is queued, not when the device
            // acts; replies use codes 901/902.
            String value = "3A" + bleCode.trim() + "04" + hexCmd;
            infoData.put("value", value);
            json.put("object", infoData);
            ApiRequests.sendWifiCode(mActivity, token, userId, info.getId(), json, "", mHandler, 901, 902, TAG);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * The first "bleCode" property wins and a null value gives ""; without that property "" is
     * returned.
     */
    public static String getBleCode(DeviceInfo info) {
        String data = "";
        if (info != null && info.getProperties() != null) {
            for (int i = 0; i < info.getProperties().size(); i++) {
                final PropertyVo propertyVo = info.getProperties().get(i);
                if (propertyVo != null && TextUtils.equals(propertyVo.key, "bleCode")) {
                    if (propertyVo.value != null) {
                        data = propertyVo.value;
                    }
                    return data;
                }
            }
        }
        return "";
    }


    /**
     * With a device held for the direct link, every event serves that link: 4 found, 2 connected,
     * 6 data, and 1 or 3 link loss. Otherwise events go to the add flow, but only after the ignore
     * window and only while isShow is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BleSendInit(BleMessage mMessage) {
        if (homeBleDevice != null) {
            if (mMessage == null) {
                return;
            }
            if (mMessage.type == 4) {
                // A found device is used only while connecting and only when its advertised name
                // contains the card's deviceNo.
                if (!homeBleConnecting || TextUtils.isEmpty(mMessage.name) || TextUtils.isEmpty(homeBleDevice.getDeviceNo())
                        || !mMessage.name.contains(homeBleDevice.getDeviceNo())) {
                    return;
                }
                homeBleAddress = mMessage.address;
                homeBleName = mMessage.name;
                BleManager.getInstance().stopScan();
                if (homeBleConnectTask != null) {
                    mHandler.removeCallbacks(homeBleConnectTask);
                }
                homeBleConnectTask = new HomeDeviceBleRunnable(this);
                // The scan is stopped first and the connect runs 200 ms later through
                // HomeDeviceBleRunnable.
                mHandler.postDelayed(homeBleConnectTask, 200);
            } else if (mMessage.type == 2) {
                homeBleConnecting = false;
                homeBleConnected = true;
                if (homeBleTimeoutTask != null) {
                    mHandler.removeCallbacks(homeBleTimeoutTask);
                    homeBleTimeoutTask = null;
                }
                if (mAdapter != null) {
                    mAdapter.setDoorStatus(homeBleDevice.getId(), null);
                    mAdapter.setBleConnectedDeviceId(homeBleDevice.getId());
                }
                dismissBleLoadingDialog();
                // Once connected, a frame starting 32 with the id is sent at once, and the command
                // tapped before the link was up follows 400 ms later.
                sendBleHex("32 " + homeBleId.trim());
                if (!TextUtils.isEmpty(homeBlePendingCmd)) {
                    String cmd = homeBlePendingCmd;
                    homeBlePendingCmd = "";
                    mHandler.postDelayed(new SendCommandRunnable2(this,cmd), 400);
                }
            } else if (mMessage.type == 6) {
                String data = mMessage.message;
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                // A reply starting "0F" makes the fragment send SET_BLE_CODE with the card's
                // bleCode and then resend the last command once after 500 ms; clearing
                // homeBleLastCmd first keeps repeated "0F" replies from looping.
                if (data.startsWith("0F") || data.startsWith("0f")) {
                    try {
                        JSONObject auth = new JSONObject();
                        JSONObject object = new JSONObject();
                        auth.put("bleCode", homeBleCode);
                        auth.put("auth_en", 1);
                        auth.put("type", "SET_BLE_CODE");
                        auth.put("object", object);
                        String sendString = auth.toString();
                        Log.e("HomeDoorBle", "auth sent");
                        controller.sendCommandLater(sendString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(homeBleLastCmd)) {
                        String cmd = homeBleLastCmd;
                        homeBleLastCmd = "";
                        mHandler.postDelayed(new RetryCommandRunnable(this,cmd), 500);
                    }
                } else if (data.startsWith("32") || data.startsWith("41")) {
                    if (mAdapter != null) {
                        mAdapter.setDoorStatusHex(homeBleDevice.getId(), data);
                    }
                    String status = android.support.v4.media.session.ToastAndStatusSteps.doorStatusText(mActivity, data, homeBleDevice.getDeviceType());
                    if (!TextUtils.isEmpty(status)) {
                        mAdapter.setDoorStatus(homeBleDevice.getId(), status);
                    }
                }
            } else if (mMessage.type == 1 || mMessage.type == 3) {
                if (homeBleConnecting) {
                    // While connecting, only a disconnect (3) from the address being connected
                    // ends the attempt; other loss events are ignored.
                    if (mMessage.type == 3 && !TextUtils.isEmpty(mMessage.address) && TextUtils.equals(mMessage.address, homeBleAddress)) {
                        Long failedDeviceId = homeBleDevice.getId();
                        disconnectHomeBle();
                        if (mAdapter != null && failedDeviceId != null) {
                            mAdapter.setDoorStatus(failedDeviceId, null);
                        }
                        showToast(mActivity.getString(R.string.lock_bluetooth_txt_bluetooth_out));
                    }
                } else if (homeBleConnected) {
                    // A dropped link keeps homeBleDevice, so the next tap on the same card falls
                    // through the repeat check and reconnects.
                    Long offlineDeviceId = homeBleDevice.getId();
                    homeBleConnected = false;
                    if (mAdapter != null) {
                        mAdapter.setBleConnectedDeviceId(null);
                        if (offlineDeviceId != null) {
                            mAdapter.setDoorStatus(offlineDeviceId, null);
                        }
                    }
                }
            }
            return;
        }
        if (System.currentTimeMillis() < homeBleIgnoreEventUntil) {
            return;
        }
        if (!isShow) {
            return;
        }
        switch (mMessage.type) {
            case 4:
                bleHelper.onBleDeviceFound(mMessage);
                break;
            case 2:
                bleHelper.cancelTimer();
                // For Wi-Fi-capable types, the connect is followed by SET_BLE_CODE with random;
                // sending is delayed by the controller.
                if (TextUtils.equals(deviceType, "WIFI_SM18_03") || TextUtils.equals(deviceType, "WIFI_S6_PRO") || TextUtils.equals(deviceType, "WIFI_SM05_02") || TextUtils.equals(deviceType, "WIFI_TRANSPONDER") || TextUtils.equals(deviceType, "WIFI_CONTROL") || TextUtils.equals(deviceType, "WIFIANDBLE_EGA15") || TextUtils.equals(deviceType, "WIFIANDBLE_EGA13") || TextUtils.equals(deviceType, "WIFIANDBLE_EGB18") || TextUtils.equals(deviceType, "WIFIANDBLE_EGE") || TextUtils.equals(deviceType, "WIFIANDBLE_EGA") || TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB") || TextUtils.equals(deviceType, "WIFI_RC_MINI")) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("bleCode", random);
                        json.put("auth_en", 1);
                        json.put("type", "SET_BLE_CODE");
                        json.put("object", new JSONObject());
                        String sendString = json.toString();
                        controller.sendCommandAfterDelay(sendString);
                    } catch (Exception e) {
                        dismissDialog();
                    }
                }
                break;
            case 3:
                showToast(getString(R.string.add_blue_txt_disconnected));
                break;
            case 5:
                // For the other types, a completed send schedules SendRandomSpaceRunnable 500 ms
                // later on a new main-thread Handler.
                if (mMessage.issend && !TextUtils.equals(deviceType, "WIFI_SM18_03") && !TextUtils.equals(deviceType, "WIFI_S6_PRO") && !TextUtils.equals(deviceType, "WIFI_SM05_02") && !TextUtils.equals(deviceType, "WIFI_TRANSPONDER") && !TextUtils.equals(deviceType, "WIFI_CONTROL") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGA15") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGA13") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGA") && !TextUtils.equals(deviceType, "WIFIANDBLE_PGA") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB18") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGE") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_PGB") && !TextUtils.equals(deviceType, "WIFI_RC_MINI")) {
                    Handler h = new Handler();
                    h.postDelayed(new SendRandomSpaceRunnable(this), 500);
                }
                break;
            case 6:
                // Data from types that are not Wi-Fi-capable: BLUETOOTH_CAMERA runs its own
                // handshake, and every other type hands the raw message to mHandler as 2.
                if (!TextUtils.equals(deviceType, "WIFI_SM18_03") && !TextUtils.equals(deviceType, "WIFI_S6_PRO") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB18") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGE") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGB") && !TextUtils.equals(deviceType, "WIFIANDBLE_PGB") && !TextUtils.equals(deviceType, "WIFI_SM05_02") && !TextUtils.equals(deviceType, "WIFI_TRANSPONDER") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGA") && !TextUtils.equals(deviceType, "WIFIANDBLE_PGA") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGA15") && !TextUtils.equals(deviceType, "WIFIANDBLE_EGA13") && !TextUtils.equals(deviceType, "WIFI_CONTROL") && !TextUtils.equals(deviceType, "WIFI_RC_MINI")) {
                    if (TextUtils.equals(deviceType, "BLUETOOTH_CAMERA")) {
                        String msg = mMessage.message;
                        if (msg != null) {
                            String temp = "";
                            // Text after the first 24 hex characters is the JSON body, and the
                            // four hex characters at 12..16 are the message number; shorter
                            // messages leave the body empty.
                            if (msg.length() > 24) {
                                temp = PushUtils.hexToString(msg.substring(24));
                            }
                            //请求握手
                            if (-1 != temp.indexOf("handshake")) {
                                JSONObject request = new JSONObject();
                                try {
                                    request.put("signature", SignUtils.sign("admin"));
                                    // Frame: "QYZN" in hex, the body length plus 12 in hex, "00",
                                    // the command number little-endian, the fixed "1a000100", then
                                    // the body in hex. For a 30-byte body the length field is
                                    // "2a".
                                    String hex = PushUtils.bytesToHexUpper("QYZN".getBytes())
                                            + Integer.toHexString(request.toString().getBytes().length + 12) + "00" + PushUtils.toLittleEndianHex(20001) + "1a000100" + PushUtils.bytesToHexUpper(request.toString().getBytes());
                                    String payload = HexUtils.encodePayload(hex);
                                    Handler h = new Handler();
                                    h.postDelayed(new SendCommandTask(bleHelper, payload), 300);
                                } catch (Exception e) {
                                }
                            } else if (HexUtils.parseHexInt(msg.substring(12, 16)) == 10002) {
                                try {
                                    JSONObject json = new JSONObject(temp);
                                    JSONObject reqMap = new JSONObject();
                                    int errcode = json.optInt("errcode");
                                    // errcode 0 continues with the password request (21002); any
                                    // other errcode registers the device with flag 1, while a
                                    // later 11002 message registers it with flag 0.
                                    if (errcode == 0) {
                                        reqMap.put("password", "PASSWORD_PLACEHOLDER");
                                        String hex = PushUtils.bytesToHexUpper("QYZN".getBytes())
                                                + Integer.toHexString(reqMap.toString().getBytes().length + 12) + "00" + PushUtils.toLittleEndianHex(21002) + "1a000100" + PushUtils.bytesToHexUpper(reqMap.toString().getBytes());
                                        String payload = HexUtils.encodePayload(hex);
                                        Handler h = new Handler();
                                        h.postDelayed(new SendCommandTask(bleHelper, payload), 300);
                                    } else {
                                        ApiRequests.addBluetoothControl(getActivity(), userId, token, connectName, deviceType, connectAddress, connectName, 1, mHandler, 0, TAG);
                                    }
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            } else if (HexUtils.parseHexInt(msg.substring(12, 16)) == 11002) {
                                ApiRequests.addBluetoothControl(getActivity(), userId, token, connectName, deviceType, connectAddress, connectName, 0, mHandler, 0, TAG);
                            }
                        }
                    } else {
                        String msg = mMessage.message;
                        CommonUtils.sendHandlerMessage(mHandler, msg, 2);
                        // Types outside this list are disconnected after their data is handed on;
                        // the listed types keep the link open.
                        if (!"BLUETOOTH_AW08".equals(deviceType) &&
                                !"RF_BLE_EGB".equals(deviceType) &&
                                !"RF_BLE_EGA".equals(deviceType) &&
                                !"WIFIANDBLE_EGC".equals(deviceType) &&
                                !"BLUETOOTH_EGB18".equals(deviceType) &&
                                !"BLUETOOTH_RD".equals(deviceType) &&
                                !"BLUETOOTH_EGA14".equals(deviceType) &&
                                !"BLUETOOTH_EGA17".equals(deviceType) &&
                                !"BLUETOOTH_092BLE1".equals(deviceType)) {
                            if (controller != null) {
                                controller.disconnect();
                            }
                        }
                    }
                } else {
                    dismissDialog();
                    String c = mMessage.message;
                    // Wi-Fi-capable types answer with hex-encoded JSON; code "0" moves on to Wi-Fi
                    // setup, and the dialog is closed first.
                    String s = PushUtils.hexToString(c);
                    try {
                        JSONObject josn = new JSONObject(s);
                        String errCode = josn.optString("code");
                        if (TextUtils.equals(errCode, "0")) {
                            String ver = josn.optString("version");
                            String ssid = mWifiAdmin.getSsid();
                            // With a password saved for the current SSID, the automatic setup
                            // screen gets the SSID and password; without one, or with no SSID, the
                            // two-step screen is opened with the reported version and mode.
                            if (ssid != null && !"".equals(ssid)) {
                                String pwd = NetworkUtil.getPassword(sp, ssid);
                                if (pwd != null && !"".equals(pwd)) {
                                    Intent intent = new Intent(getActivity(), AddWifiBleAutoDeviceActivity.class);

                                    intent.putExtra("bleCode", random);
                                    intent.putExtra("deviceType", deviceType);
                                    intent.putExtra("deviceNo", deviceNo);
                                    intent.putExtra("ssid", ssid);
                                    intent.putExtra("pwd", pwd);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), AddWifiDeviceTwoBLEActivity.class);
                                    intent.putExtra("bleCode", random);
                                    intent.putExtra("deviceType", deviceType);
                                    intent.putExtra("deviceNo", deviceNo);
                                    intent.putExtra("version", ver);
                                    intent.putExtra("mode", mode);
                                    startActivity(intent);
                                }

                            } else {
                                Intent intent = new Intent(getActivity(), AddWifiDeviceTwoBLEActivity.class);
                                intent.putExtra("bleCode", random);
                                intent.putExtra("deviceType", deviceType);
                                intent.putExtra("deviceNo", deviceNo);
                                intent.putExtra("version", ver);
                                intent.putExtra("mode", mode);
                                startActivity(intent);
                            }
                        } else {
                            // Codes "F0" and "F4" look up the primary user of this deviceNo,
                            // flagged as BLE for the five listed Bluetooth types; other codes get
                            // no response.
                            if (TextUtils.equals(errCode, "F0")) {

                                boolean isBle = TextUtils.equals(deviceType, "BLUETOOTH_SM18BLE") || TextUtils.equals(deviceType, "BLUETOOTH_AW08") || TextUtils.equals(deviceType, "BLUETOOTH_092BLE1") || TextUtils.equals(deviceType, "BLUETOOTH_CONTROL_092") || TextUtils.equals(deviceType, "BLUETOOTH_CONTROL");
                                ApiRequests.queryPrimaryUserByDeviceNo(getActivity(), userId, token, deviceNo, deviceType, isBle, mHandler, TAG);
                            } else if (TextUtils.equals(errCode, "F4")) {
                                boolean isBle = TextUtils.equals(deviceType, "BLUETOOTH_SM18BLE") || TextUtils.equals(deviceType, "BLUETOOTH_AW08") || TextUtils.equals(deviceType, "BLUETOOTH_092BLE1") || TextUtils.equals(deviceType, "BLUETOOTH_CONTROL_092") || TextUtils.equals(deviceType, "BLUETOOTH_CONTROL");
                                ApiRequests.queryPrimaryUserByDeviceNo(getActivity(), userId, token, deviceNo, deviceType, isBle, mHandler, TAG);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    public static void launchCamera(HomeDeviceFragment fragment) {
        openCamera(fragment);
    }

    public static void launchImagePicker(HomeDeviceFragment fragment) {
        openGallery(fragment);
    }

    public static DeviceOptionDialog getSetDialogLoraHost(HomeDeviceFragment fragment) {
        return fragment.mSetDialogLoraHost;
    }

    /**
     * Ends a connect attempt of the add flow: the link is dropped and scanning stops.
     */
    public final void stopConnect() {
        controller.disconnect();
        controller.stopScan();
    }

    /**
     * Called by the view binding for main_imgbtn_add; handled in onClick.
     */
    public void onViewClicked() {
        onClick(getView().findViewById(R.id.main_imgbtn_add));
    }

    /**
     * Called by the view binding for img_grouplist; handled in onClick.
     */
    public void toGroupList() {
        onClick(getView().findViewById(R.id.img_grouplist));
    }

    /**
     * Called by the view binding for img_add; handled in onClick.
     */
    public void onViewClickedAdd() {
        onClick(getView().findViewById(R.id.img_add));
    }
}
