/*
 * Shows the buttons of one WiFi remote for a device and sends their codes through ApiRequests. The
 * constructor takes the button list, remote id, device id and custom flag. onCreate loads the
 * token and user id from shared preferences and prepares Gson and a vibration effect. onCreateView
 * binds the views and picks a layout from the list: a two-column grid for several buttons, one
 * large key for a single button, or a no-remote panel when there is no list. updateRemoteList
 * swaps in new data later, and sendRemoteCode hands requests to ApiRequests together with a
 * RelayMessageHandler built on this fragment.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.RemoteControButtonVo;
import com.sylator.xhouse.iot.ui.adapter.RemoteDeviceAdapter2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.sylator.xhouse.iot.base.BaseActivity;
import firmware.update.HexUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * WiFi 遥控
 */
public class WifiRemoteRelayFragment extends Fragment {

    /**
     * Also passed as the request tag in sendRemoteCode.
     */
    public static final String TAG = "WifiRemoteRelayFragment";

    protected BaseActivity mActivity;
    /**
     * Given to ApiRequests by sendRemoteCode and also receives the failure message when sending
     * throws; it is constructed with this fragment.
     */
    private Handler mHandler = new RelayMessageHandler(this);

    RecyclerView rcWifiRemote;
    ImageView imgOneKey;
    ImageView imgBattery;
    ImageView imgBattery1;
    LinearLayout llOneKey;
    LinearLayout llMoreKey;
    private Gson mGson;
    TextView tvOnekeyName;
    VibrationEffect vibe;
    private RemoteDeviceAdapter2 adapter;
    private List<RemoteControButtonVo> remoteList;
    /**
     * Compared with 1 to turn on the battery and door-status display. The comparison unboxes it,
     * so it must be non-null whenever a button list is present.
     */
    Integer isCustomRC;
    Long deviceId;
    Long remoteId;
    Vibrator vibrator;

    TextView tv_status;
    LinearLayout llNoRemote;

    private SharedPreferences sp;

    private String token;
    private Long userId;

    public WifiRemoteRelayFragment() {
    }

    /**
     * Stores the given list itself rather than a copy, and takes the raw List as
     * RemoteControButtonVo items without a check.
     */
    public WifiRemoteRelayFragment(List remoteButtonList, Long cuRemoteId, Long deviceId, Integer isCustomRC) {
        // remoteId is set only when a list is given; otherwise it stays null.
        if (remoteButtonList != null) {
            remoteList = remoteButtonList;
            remoteId = cuRemoteId;
        }
        this.deviceId = deviceId;
        this.isCustomRC = isCustomRC;
    }

    /**
     * Holds the last value passed to onHiddenChanged; false until that is first called.
     */
    boolean isHidden;

    /**
     * Returns the fragment's live list, or null if none was given.
     */
    public static List<RemoteControButtonVo> getRemoteList(WifiRemoteRelayFragment fragment) {
        return fragment.remoteList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity; onCreate depends
        // on mActivity being set here.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Sets mActivity the same way as the Context overload.
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取用户信息
        sp = mActivity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        // getActivity() is available here because onCreate runs after onAttach.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26, so vibe stays null on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe = CameraReceiverUtils.createShortVibration();
        }
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // An empty stored userId leaves userId null, while a non-numeric value makes parseLong
        // throw NumberFormatException out of onCreate.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // serializeNulls writes null fields into the output, and disableHtmlEscaping leaves
        // characters such as < and = unescaped.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_wifiremote_relay, container, false);

        rcWifiRemote = contentView.findViewById(R.id.rc_wifi_remote);
        tvOnekeyName = contentView.findViewById(R.id.tv_onekey_name);
        llOneKey = contentView.findViewById(R.id.ll_one_key);
        llMoreKey = contentView.findViewById(R.id.ll_more_key);
        imgOneKey = contentView.findViewById(R.id.img_one_key);
        imgBattery = contentView.findViewById(R.id.img_battery);
        imgBattery1 = contentView.findViewById(R.id.img_battery1);
        tv_status = contentView.findViewById(R.id.tv_status);
        llNoRemote = contentView.findViewById(R.id.ll_no_remote);

        // onViewClicked runs this same listener type.
        imgOneKey.setOnClickListener(new RemoteTriggerClickListener(this));

        contentView.findViewById(R.id.img_add_remote).setOnClickListener(new RemoteBrandClickListener(this));

        RecyclerView.ItemDecoration itemDecoration = new SpacingItemDecoration2(this);
        rcWifiRemote.addItemDecoration(itemDecoration);
        // Two columns, with spacing supplied by SpacingItemDecoration2.
        rcWifiRemote.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        Log.e("llMoreKey", llMoreKey.toString() + "cruu==" + remoteId);

        // Size 3 shows the grid, and size 1 shows the single key with its name and door icon. Size
        // 0 matches neither branch, so the panels keep their inflated visibility.
        if (remoteList != null) {
            if (remoteList.size() > 1) {
                llMoreKey.setVisibility(View.VISIBLE);
                llOneKey.setVisibility(View.GONE);
                llNoRemote.setVisibility(View.GONE);
            } else if (remoteList.size() == 1) {
                llMoreKey.setVisibility(View.GONE);
                llOneKey.setVisibility(View.VISIBLE);
                llNoRemote.setVisibility(View.GONE);
                tvOnekeyName.setText(remoteList.get(0).getButtonName());
                // The icon is chosen from the button icon together with its status parsed by
                // HexUtils.toInt.
                imgOneKey.setImageResource(CommonUtils.getDoorIcon(remoteList.get(0).getButtonIcon(), HexUtils.toInt(remoteList.get(0).getStatus())));
            }

            // The adapter is built for any non-null list, even a single button, so
            // updateRemoteList can reuse it.
            adapter = new RemoteDeviceAdapter2(getActivity(), remoteList, isCustomRC);
            adapter.setOnItemClickListener(new RemoteBrandItemClickListener(this));
            rcWifiRemote.setAdapter(adapter);

            // For a custom remote the first button drives these views. Battery status "0" shows
            // imgBattery1, and an empty sensor number hides tv_status. Status 0 selects the
            // device_wifible_door_o text and any other status the _c text.
            if (isCustomRC == 1) {
                tv_status.setVisibility(View.VISIBLE);
                if (remoteList.size() > 0) {
                    if (TextUtils.equals(remoteList.get(0).getBatteryStatus(), "0")) {
                        imgBattery1.setVisibility(View.VISIBLE);
                    } else {
                        imgBattery1.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(remoteList.get(0).getSensorNo())) {
                        tv_status.setVisibility(View.GONE);
                    }
                    if (HexUtils.toInt(remoteList.get(0).getStatus()) == 0) {
                        tv_status.setText(getResources().getString(R.string.device_wifible_door_o));
                    } else {
                        tv_status.setText(getResources().getString(R.string.device_wifible_door_c));
                    }
                }
            } else {
                tv_status.setVisibility(View.GONE);
                imgBattery1.setVisibility(View.GONE);
            }
        } else {
            // With no list only the no-remote panel is shown, and no adapter is set on the grid.
            llMoreKey.setVisibility(View.GONE);
            llOneKey.setVisibility(View.GONE);
            llNoRemote.setVisibility(View.VISIBLE);
        }

        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.isHidden = hidden;
        super.onHiddenChanged(hidden);
    }

    public final void updateRemoteList(List remoteButtonList) {
        // remoteButtonList must be non-null, because size() here throws otherwise.
        Log.e("sssremoteButtonList", remoteButtonList.size() + "");
        remoteList = remoteButtonList;
        // The adapter is created on first use. If the grid is not bound yet, the listener and
        // binding are skipped; onCreateView later builds its own adapter from the stored list.
        if (adapter == null) {
            adapter = new RemoteDeviceAdapter2(getActivity(), remoteList, isCustomRC);
            if (rcWifiRemote != null) {
                adapter.setOnItemClickListener(new RemoteBrandItemClickListener(this));
                rcWifiRemote.setAdapter(adapter);
            }
        }
        // Returns early when called before onCreateView has bound the views, but the new list is
        // still kept in remoteList.
        if (adapter == null || llOneKey == null || llMoreKey == null || tvOnekeyName == null || imgBattery == null || tv_status == null) {
            return;
        }
        // An empty list matches neither size branch below, so the panels keep their current
        // visibility.
        adapter.setData(remoteButtonList);
        if (remoteList.size() > 1) {
            llMoreKey.setVisibility(View.VISIBLE);
            llOneKey.setVisibility(View.GONE);
            llNoRemote.setVisibility(View.GONE);
        } else if (remoteList.size() == 1) {
            llMoreKey.setVisibility(View.GONE);
            llOneKey.setVisibility(View.VISIBLE);
            llNoRemote.setVisibility(View.GONE);
            tvOnekeyName.setText(remoteList.get(0).getButtonName());
            // Battery status "0" shows imgBattery beside the single key.
            if (TextUtils.equals(remoteList.get(0).getBatteryStatus(), "0")) {
                imgBattery.setVisibility(View.VISIBLE);
            } else {
                imgBattery.setVisibility(View.GONE);
            }
            imgOneKey.setImageResource(CommonUtils.getDoorIcon(remoteList.get(0).getButtonIcon(), HexUtils.toInt(remoteList.get(0).getStatus())));
        }
        // For custom remotes, tv_status is shown or hidden by the first button's sensor number,
        // and its text follows status 0 versus any other. Non-custom remotes leave these views as
        // they are here.
        if (remoteList.size() > 0 && isCustomRC == 1) {
            if (TextUtils.equals(remoteList.get(0).getBatteryStatus(), "0")) {
                imgBattery1.setVisibility(View.VISIBLE);
            } else {
                imgBattery1.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(remoteList.get(0).getSensorNo())) {
                tv_status.setVisibility(View.GONE);
            } else {
                tv_status.setVisibility(View.VISIBLE);
            }
            if (HexUtils.toInt(remoteList.get(0).getStatus()) == 0) {
                tv_status.setText(getResources().getString(R.string.device_wifible_door_o));
            } else {
                tv_status.setText(getResources().getString(R.string.device_wifible_door_c));
            }
        }
    }

    // <editor-fold desc="发送遥控">
    public static void sendRemoteCode(WifiRemoteRelayFragment fragment, JSONObject paramsObject, String method) {
        // Sends paramsObject with method for this device using the stored token and userId. The
        // values 2 and 31 go along with mHandler, and 31 is also the code used below when sending
        // throws.
        try {
            ApiRequests.sendWifiCode(fragment.getActivity(), fragment.token, fragment.userId, fragment.deviceId,
                    paramsObject, method, fragment.mHandler, 2, 31, TAG);
        } catch (Exception e) {
            // Any exception is saved to the crash log and its message posted to mHandler under 31,
            // so the failure does not propagate to the caller.
            FileLogUtils.saveCrashLog(fragment.getActivity(), e, e);
            CommonUtils.sendHandlerMessage(fragment.mHandler, e.getMessage(), 31);
        }
    }
    // </editor-fold>

    /**
     * Called by the view binding for img_one_key; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // Builds a new listener on each call. getView() returns null once the view is destroyed,
        // and this line would then throw.
        new RemoteTriggerClickListener(this).onClick(getView().findViewById(R.id.img_one_key));
    }

    /**
     * Called by the view binding for img_add_remote; runs the screen's listener for it.
     */
    public void onViewClickedAdd() {
        // Follows the same pattern for the add button and likewise needs a live view.
        new RemoteBrandClickListener(this).onClick(getView().findViewById(R.id.img_add_remote));
    }
}
