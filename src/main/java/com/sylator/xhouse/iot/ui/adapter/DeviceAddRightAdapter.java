/*
 * Builds each section of a device-add screen as a title plus a three-column grid of device types,
 * and sends a tap on a grid cell to the add screen that matches its type string. Each tap first
 * posts a BleMessage on the default EventBus and then branches on the type. RF and Zigbee types
 * read the shared AppConstants.rfHostList, copy a filtered view into rfHostListTwo, and open a
 * host picker or the add screen for the single host. JW types go through showPop, which may
 * register and log in through HttpSend before opening AddGwellSelectWayActivity, with mHandler and
 * the edt field shared by the callbacks.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.AddGwellSelectWayActivity;
import app.constants.AppConstants;
import com.sylator.xhouse.iot.common.callback.OnItemDeviceTypeClickListener;
import com.sylator.xhouse.iot.common.utils.OkHttpUtils;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;
import com.sylator.xhouse.iot.entity.DeviceAddRightListBean;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.gsm.AddGsmDeviceActivity;
import com.sylator.xhouse.iot.jiefeng.AddXMCameraActivity;
import com.sylator.xhouse.iot.popwindow.PopChooseCarmeBrand;
import com.sylator.xhouse.iot.service.GWellService;
import com.sylator.xhouse.iot.ui.activity.AddBle4Activity;
import com.sylator.xhouse.iot.ui.activity.AddLockActivity;
import com.sylator.xhouse.iot.ui.activity.AddLoraDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddLoraGsmDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddNbLockActivity;
import com.sylator.xhouse.iot.ui.activity.AddRFGatewayActivity;
import com.sylator.xhouse.iot.ui.activity.AddRFRemoteActivity;
import com.sylator.xhouse.iot.ui.activity.AddRfDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddRf_RGH_DeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddWifiDeviceFirstActivity;
import com.sylator.xhouse.iot.ui.activity.AddZigbeeDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.RfHostListActivity;
import com.sylator.xhouse.iot.ui.activity.RfLearnSelectTypeActivity;
import com.cydara.entity.LoginGResult;
import com.cydara.subscribers.SubscriberListener;
import com.lsemtmf.genersdk.tools.commen.ToastTools;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PSpecial.HttpSend;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each DeviceAddRightListBean becomes one row of R.layout.item_add_device_right, and the
 * BaseQuickAdapter framework fills that row through convert.
 */
public class DeviceAddRightAdapter extends BaseQuickAdapter<DeviceAddRightListBean, BaseViewHolder> {
    // device add right list adapter
    Activity mActivity;

    PopChooseCarmeBrand popAddDevice ;

    /**
     * Editor taken from the "xhouseiot" preferences in showPop before any request starts, so the
     * login callback can write its session values through it and commit them later.
     */
    private SharedPreferences.Editor edt;

    private BroadcastReceiver mLoginResultReceiver = null;
    /**
     * Receives taps on the WIFIANDGSM type with the tapped position. It must be set through
     * setOnItemDeviceTypeClickListener before such a tap, because convert calls it without a
     * check.
     */
    private OnItemDeviceTypeClickListener onItemDeviceTypeClickListener;

    /**
     * device add right list adapter
     *
     * @param dataListBeans
     */
    public DeviceAddRightAdapter(Activity activity, List<DeviceAddRightListBean> dataListBeans) {
        // The base adapter keeps the list and inflates item_add_device_right for every row, with
        // one row for each bean.
        super(R.layout.item_add_device_right, dataListBeans);
        // Kept so the JW branch can pass it to showPop.
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceAddRightListBean item) {
        // The bean's getType value becomes the section title above the grid.
        helper.setText(R.id.item_main_right_title, item.getType());

        // Declared final so the click listener below can look up the tapped bean by position after
        // convert has returned.
        final List<DeviceAddItemBean> itemBeans = item.getmList();

        RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.item_right_layout_rv);
        // Three columns, so a section with 7 device types shows rows of 3, 3 and 1 cells.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // Gives every grid cell 32 pixels of space above and 10 below. Rect offsets are in pixels,
        // not dp.
        RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 32;
                outRect.bottom = 10;
            }
        };

        // A decoration is added when the grid has none, so a row view reused from an earlier bind
        // keeps the one it has and the offsets do not add up on each rebind.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            if (mRecyclerView.getItemDecorationAt(0) == null) {
                mRecyclerView.addItemDecoration(mItemDecoration);
            }
        } else {
            mRecyclerView.addItemDecoration(mItemDecoration);
        }

        // A new inner adapter is built on every bind and replaces whatever a reused row view held
        // before, so the grid always shows this bean's list.
        DeviceAddItemAdapter deviceAddAdapter = new DeviceAddItemAdapter(mContext, itemBeans);
        mRecyclerView.setAdapter(deviceAddAdapter);

        // A new listener is attached on each bind. It reads itemBeans and mRecyclerView from this
        // bind, so clicks always refer to the section now shown.
        deviceAddAdapter.setOnItemClickListener(new com.sylator.xhouse.iot.common.callback.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Posted on every tap before any branch, even for taps that end in a toast or
                // match no type.
                EventBus.getDefault().post(new BleMessage(1000));
                // The type must be non-null because equals is called on it. A type that matches
                // none of the branches below does nothing beyond the post above.
                String deviceType = itemBeans.get(position).getDeviceType();

                // Gateway types open AddRFGatewayActivity right away with the type under "type".
                // No existing host is needed to add a gateway.
                if (deviceType.equals("RF_GH") || deviceType.equals("RF_RGH")) {
                    Intent intentGateway = new Intent(mContext, AddRFGatewayActivity.class);
                    intentGateway.putExtra("type", deviceType);
                    mContext.startActivity(intentGateway);
                } else if(deviceType.equals("RF_RC")||deviceType.equals("RF_LRC")){
                    // RF remotes need at least one host, so a missing or empty host list shows the
                    // no-gateway toast and stops.
                    if (AppConstants.rfHostList == null || AppConstants.rfHostList.size() == 0) {
                        Toast.makeText(mContext, R.string.device_add_txt_msg_ungateway, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // AppConstants.rfHostListTwo is a shared list. It is cleared and refilled from
                    // rfHostList on every such tap, so its contents always reflect the latest tap.
                    AppConstants.rfHostListTwo.clear();
                    // rfHostListTwo is filled from the full host list here. Only the copy is
                    // filtered, so rfHostList keeps every host for the other branches.
                    AppConstants.rfHostListTwo.addAll(AppConstants.rfHostList);
                    //数据赋值
                    //过滤除去RGH
                    for (Iterator<DeviceInfo> it = AppConstants.rfHostListTwo.iterator(); it.hasNext(); ) {
                        DeviceInfo deviceInfo = it.next();
                        if (TextUtils.equals(deviceInfo.getDeviceType(), "RF_RGH")) {
                            it.remove();
                        }
                    }
                    // If every host was an RF_RGH, the copy is now empty and the same no-gateway
                    // toast is shown.
                    if (AppConstants.rfHostListTwo == null || AppConstants.rfHostListTwo.size() == 0) {
                        Toast.makeText(mContext, R.string.device_add_txt_msg_ungateway, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // With two or more usable hosts the user picks one in RfHostListActivity,
                    // which gets the type under "type". With exactly one, its id is passed
                    // straight on as "rfHostId".
                    if (AppConstants.rfHostListTwo.size() > 1) {
                        Intent intentHostList = new Intent(mContext, RfHostListActivity.class);
                        intentHostList.putExtra("type", deviceType);
                        mContext.startActivity(intentHostList);
                    } else {
                        // RF_RC opens AddRFRemoteActivity and RF_LRC opens
                        // RfLearnSelectTypeActivity. Both get only the host id and no type extra.
                        if(deviceType.equals("RF_RC")){
                            Intent intentRemote = new Intent(mContext, AddRFRemoteActivity.class);
                            intentRemote.putExtra("rfHostId", AppConstants.rfHostListTwo.get(0).getId());
                            mContext.startActivity(intentRemote);
                        }else if(deviceType.equals("RF_LRC")){
                            Intent intentRf= new Intent(mContext, RfLearnSelectTypeActivity.class);
                            intentRf.putExtra("rfHostId", AppConstants.rfHostListTwo.get(0).getId());
                            mContext.startActivity(intentRf);
                        }
                    }
                } else if (deviceType.equals("RF_ONE_LCP") || deviceType.equals("RF_TWO_LCP") || deviceType.equals("RF_THREE_LCP") || deviceType.equals("RF_DP") || deviceType.equals("RF_CC") || deviceType.equals("RF_ODC")
                        || deviceType.equals("RF_SDC") || deviceType.equals("RF_SS")
                        || deviceType.equals("ZIGBEE_ONE_LCP") || deviceType.equals("ZIGBEE_TWO_LCP") || deviceType.equals("ZIGBEE_THREE_LCP") || deviceType.equals("ZIGBEE_SS")) {
                    // Same host guard as the remote branch above, shared by the RF switch and
                    // sensor types and the Zigbee types.
                    if (AppConstants.rfHostList == null || AppConstants.rfHostList.size() == 0) {
                        Toast.makeText(mContext, R.string.device_add_txt_msg_ungateway, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Same copy-and-filter step as the remote branch: RF_RGH hosts are dropped, so
                    // only the other hosts count for these types.
                    AppConstants.rfHostListTwo.clear();
                    AppConstants.rfHostListTwo.addAll(AppConstants.rfHostList);
                    //数据赋值
                    //过滤除去RGH
                    for (Iterator<DeviceInfo> it = AppConstants.rfHostListTwo.iterator(); it.hasNext(); ) {
                        DeviceInfo deviceInfo = it.next();
                        if (TextUtils.equals(deviceInfo.getDeviceType(), "RF_RGH")) {
                            it.remove();
                        }
                    }
                    if (AppConstants.rfHostListTwo == null || AppConstants.rfHostListTwo.size() == 0) {
                        Toast.makeText(mContext, R.string.device_add_txt_msg_ungateway, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Several usable hosts open the picker with the type. A single host skips the
                    // picker and its id goes to the add screen.
                    if (AppConstants.rfHostListTwo.size() > 1) {
                        Intent intentHostList = new Intent(mContext, RfHostListActivity.class);
                        intentHostList.putExtra("type", deviceType);
                        mContext.startActivity(intentHostList);
                    } else {
                        if(deviceType.equals("RF_RC")){
                            Intent intentRemote = new Intent(mContext, AddRFRemoteActivity.class);
                            intentRemote.putExtra("rfHostId", AppConstants.rfHostListTwo.get(0).getId());
                            mContext.startActivity(intentRemote);
                        }else if(deviceType.equals("RF_LRC")){
                            Intent intentRf= new Intent(mContext, RfLearnSelectTypeActivity.class);
                            intentRf.putExtra("rfHostId", AppConstants.rfHostListTwo.get(0).getId());
                            mContext.startActivity(intentRf);
                        }else if(deviceType.equals("ZIGBEE_ONE_LCP")||deviceType.equals("ZIGBEE_TWO_LCP")||deviceType.equals("ZIGBEE_THREE_LCP")||deviceType.equals("ZIGBEE_SS")){
                            // Zigbee types get both the host id and the type, so the add screen
                            // can tell the one-, two- and three-way switches and ZIGBEE_SS apart.
                            Intent intentRf= new Intent(mContext, AddZigbeeDeviceActivity.class);
                            intentRf.putExtra("rfHostId", AppConstants.rfHostListTwo.get(0).getId());
                            intentRf.putExtra("type", deviceType);
                            mContext.startActivity(intentRf);
                        } else {
                            // Any other type in this group lands here. For example, RF_DP with one
                            // RF_GH host opens AddRfDeviceActivity with that host's id and
                            // "RF_DP".
                            Intent intentRfDevice = new Intent(mContext, AddRfDeviceActivity.class);
                            intentRfDevice.putExtra("rfHostId", AppConstants.rfHostListTwo.get(0).getId());
                            intentRfDevice.putExtra("type", deviceType);
                            mContext.startActivity(intentRfDevice);
                        }
                    }
                } else if (deviceType.equals("RF_OW")||deviceType.equals("RF_SW")) {
                    // Logs the host count, or "null" when the list is missing.
                    Log.e("rfHostList",""+(AppConstants.rfHostList == null ? null : AppConstants.rfHostList.size()));
                    // This branch works on the unfiltered rfHostList, so RF_RGH and RF_GH hosts
                    // both count toward the checks below.
                    if (AppConstants.rfHostList == null || AppConstants.rfHostList.size() == 0) {
                        Toast.makeText(mContext, R.string.device_add_txt_msg_ungateway, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Two or more hosts of any kind open the picker with the type.
                    if (AppConstants.rfHostList.size() > 1) {
                        Intent intentHostList = new Intent(mContext, RfHostListActivity.class);
                        intentHostList.putExtra("type", deviceType);
                        mContext.startActivity(intentHostList);
                    } else {
                        // When the only host is an RF_GH, the type is RF_OW or RF_SW here, so this
                        // chain ends in its last else and opens AddRfDeviceActivity.
                        if (TextUtils.equals(AppConstants.rfHostList.get(0).getDeviceType(), "RF_GH")) {
                            if(deviceType.equals("RF_RC")){
                                Intent intentRemote = new Intent(mContext, AddRFRemoteActivity.class);
                                intentRemote.putExtra("rfHostId", AppConstants.rfHostList.get(0).getId());
                                mContext.startActivity(intentRemote);
                            }else if(deviceType.equals("RF_LRC")){
                                Intent intentRf= new Intent(mContext, RfLearnSelectTypeActivity.class);
                                intentRf.putExtra("rfHostId", AppConstants.rfHostList.get(0).getId());
                                mContext.startActivity(intentRf);
                            }else if(deviceType.equals("ZIGBEE_ONE_LCP")||deviceType.equals("ZIGBEE_TWO_LCP")||deviceType.equals("ZIGBEE_THREE_LCP")||deviceType.equals("ZIGBEE_SS")){
                                Intent intentRf= new Intent(mContext, AddZigbeeDeviceActivity.class);
                                intentRf.putExtra("rfHostId", AppConstants.rfHostList.get(0).getId());
                                intentRf.putExtra("type", deviceType);
                                mContext.startActivity(intentRf);
                            } else {
                                Intent intentRfDevice = new Intent(mContext, AddRfDeviceActivity.class);
                                intentRfDevice.putExtra("rfHostId", AppConstants.rfHostList.get(0).getId());
                                intentRfDevice.putExtra("type", deviceType);
                                mContext.startActivity(intentRfDevice);
                            }

                        } else if (deviceType.equals("RF_SW")||deviceType.equals("RF_OW")) {
                            // When the only host is not an RF_GH, it opens
                            // AddRf_RGH_DeviceActivity with that host's id and the type.
                            Intent intentRgh = new Intent(mContext, AddRf_RGH_DeviceActivity.class);
                            intentRgh.putExtra("rfHostId",AppConstants.rfHostList.get(0).getId() );
                            intentRgh.putExtra("type", deviceType);
                            mContext.startActivity(intentRgh);
                        } else {
                            Toast.makeText(mContext, R.string.device_add_txt_msg_ungateway, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (deviceType.equals("RF_WS")) {
                    // RF_WS uses its own message, device_add_txt_msg_rfrgh, for every failure, and
                    // not the no-gateway text.
                    if (AppConstants.rfHostList == null || AppConstants.rfHostList.size() == 0) {
                        Toast.makeText(mContext, R.string.device_add_txt_msg_rfrgh, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AppConstants.rfHostListTwo.clear();
                    AppConstants.rfHostListTwo.addAll(AppConstants.rfHostList);
                    //数据赋值
                    //过滤除去GH
                    for (Iterator<DeviceInfo> it = AppConstants.rfHostListTwo.iterator(); it.hasNext(); ) {
                        DeviceInfo deviceInfo = it.next();
                        if (TextUtils.equals(deviceInfo.getDeviceType(), "RF_GH")) {
                            it.remove();
                        }
                    }
                    // If every host was an RF_GH, nothing is left and the rfrgh toast is shown.
                    if (AppConstants.rfHostListTwo == null || AppConstants.rfHostListTwo.size() == 0) {
                        Toast.makeText(mContext, R.string.device_add_txt_msg_rfrgh, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Several remaining hosts open the picker. A single one must be an RF_RGH to
                    // go on.
                    if (AppConstants.rfHostListTwo.size() > 1) {
                        Intent intentHostList = new Intent(mContext, RfHostListActivity.class);
                        intentHostList.putExtra("type", deviceType);
                        mContext.startActivity(intentHostList);
                    } else {
                        // Only an RF_RGH host opens AddRf_RGH_DeviceActivity. A remaining host of
                        // any other type shows the rfrgh toast.
                        if (TextUtils.equals(AppConstants.rfHostListTwo.get(0).getDeviceType(), "RF_RGH")) {
                            Intent intent = new Intent(mContext, AddRf_RGH_DeviceActivity.class);
                            intent.putExtra("rfHostId", AppConstants.rfHostListTwo.get(0).getId());
                            intent.putExtra("type", deviceType);
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, R.string.device_add_txt_msg_rfrgh, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (deviceType.equals("SMART_LOCK")) {
                    // The lock screen gets no extras at all.
                    Intent lockIntent = new Intent(mContext, AddLockActivity.class);
                    mContext.startActivity(lockIntent);
                } else if (deviceType.equals("BLUETOOTH_CONTROL") || deviceType.equals("BLUETOOTH_CONTROL_092")||"BLUETOOTH_RD".equals(deviceType)) {
                    // Screens outside the RF group get the type under the key "deviceType", while
                    // the RF screens above read it from "type".
                    Intent ble4 = new Intent(mContext, AddBle4Activity.class);
                    ble4.putExtra("deviceType",deviceType);
                    mContext.startActivity(ble4);
                } else if (deviceType.equals("WIFI_SS") || deviceType.equals("WIFI_SS86") || deviceType.equals("WIFI_SSUS")) {
                    // These three types share the Wi-Fi setup screen with the WIFI groups further
                    // down, and only the extra value differs.
                    Intent controlIntent = new Intent(mContext, AddWifiDeviceFirstActivity.class);
                    controlIntent.putExtra("deviceType", deviceType);
                    mContext.startActivity(controlIntent);
                }else if(deviceType.equals("NB_LOCK")){
                    // NB_LOCK opens its own screen without any extras.
                    Intent controlIntent = new Intent(mContext, AddNbLockActivity.class);
                    mContext.startActivity(controlIntent);
                }  else if (deviceType.equals("WIFI_ONE_LCP") || deviceType.equals("WIFI_TWO_LCP") || deviceType.equals("WIFI_THREE_LCP")) {
                    // Same target and extra as the other WIFI groups.
                    Intent controlIntent = new Intent(mContext, AddWifiDeviceFirstActivity.class);
                    controlIntent.putExtra("deviceType", deviceType);
                    mContext.startActivity(controlIntent);
                } else if (deviceType.equals("GSM_CONTROL")) {
                    // GSM_CONTROL opens AddGsmDeviceActivity with the type.
                    Intent gsmIntent = new Intent(mContext, AddGsmDeviceActivity.class);
                    gsmIntent.putExtra("deviceType", deviceType);
                    mContext.startActivity(gsmIntent);
                }else if (deviceType.equals("WIFI_CONTROL")||deviceType.equals("WIFI_SSMINI")  ||deviceType.equals("WIFI_REMOTE_CONTROL") ||deviceType.equals("WIFI_RC_MINI")
                        ||deviceType.equals("WIFI_RF_CONTROL")||deviceType.equals("WIFI_ROLLING_DOOR")) {
                    // This is the last WIFI group, and it also goes to AddWifiDeviceFirstActivity
                    // with the type under "deviceType".
                    Intent controlIntent = new Intent(mContext, AddWifiDeviceFirstActivity.class);
                    controlIntent.putExtra("deviceType", deviceType);
                    mContext.startActivity(controlIntent);
                } else if(TextUtils.equals("WIFIANDGSM",deviceType)) {
                    // WIFIANDGSM is not handled here. The type and position go to the outside
                    // listener, which decides what opens.
                    onItemDeviceTypeClickListener.onItemClick(deviceType, position);
                } else if (deviceType.equals("JW") || deviceType.equals("JW_RF")) {
                    // JW and JW_RF go through showPop, which may first register and log in the
                    // camera user before it opens the add screen.
                    showPop(mActivity, deviceType, mRecyclerView);
                } else if (deviceType.equals("XM")) {
                    // XM opens AddXMCameraActivity with the type.
                    Intent cameraIntent = new Intent(mContext, AddXMCameraActivity.class);
                    cameraIntent.putExtra("deviceType", deviceType);
                    mContext.startActivity(cameraIntent);
                } else if (deviceType.equals("LORA_HOST")) {
                    // The extra is a fixed literal equal to the matched type.
                    Intent loraIntent = new Intent(mContext, AddLoraDeviceActivity.class);
                    loraIntent.putExtra("deviceType", "LORA_HOST");
                    mContext.startActivity(loraIntent);
                }else if (deviceType.equals("LORA_GSM_HOST")) {
                    // Same pattern as LORA_HOST, with AddLoraGsmDeviceActivity as the target.
                    Intent loraIntent = new Intent(mContext, AddLoraGsmDeviceActivity.class);
                    loraIntent.putExtra("deviceType", "LORA_GSM_HOST");
                    mContext.startActivity(loraIntent);
                } else if (deviceType.equals("LORA_BD")) {
                    // LORA_BD needs a Lora host. There is no picker here, so with several hosts
                    // the first one's id is always sent as "hostId".
                    if (AppConstants.loraHostList != null && AppConstants.loraHostList.size()>0) {
                        Intent intent = new Intent(mContext,AddLoraDeviceActivity.class);
                        intent.putExtra("deviceType", "LORA_BD");
                        intent.putExtra("hostId",AppConstants.loraHostList.get(0).getId());
                        mContext.startActivity(intent);
                    } else {
                        // No Lora host: the user is asked to add a host first.
                        Toast.makeText(mContext, R.string.add_device_txt_pls_add_host, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });


    }

    /**
     * Opens AddGwellSelectWayActivity for the JW types. If no gwellUserId is stored yet, it first
     * runs a register request, then a login request, and it opens the screen only after a
     * successful login. All results arrive through SubscriberListener callbacks, so this method
     * returns before any of them runs.
     */
    private void showPop(Activity activity, final String deviceType, View view) {
                                    // Same private "xhouseiot" preferences file the callbacks
                                    // below read "userId" and "token" from and write the session
                                    // values into.
                                    SharedPreferences sp = mContext.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
                                    // Stored in the field so the login callback, which runs later,
                                    // can write to the same editor.
                                    edt = sp.edit();
                                    // An empty string is the default, so a user who has never
                                    // logged in here gets the register path.
                                    String gwellUserId = sp.getString("gwellUserId", "");
                                    Log.e("gwellUserId",""+ gwellUserId);
                                    if (gwellUserId == null || "".equals(gwellUserId)) {
                                        // ThirdLogin2 declares UnsupportedEncodingException and
                                        // NoSuchAlgorithmException. If either is thrown, the stack
                                        // trace is printed and nothing is shown to the user.
                                        try {
                                            //注册用户
                                            HttpSend.getInstance().ThirdLogin2("3", sp.getString("userId", ""),
                                                            sp.getString("userId", ""),
                                                            "<gwell-register-password>", "0", "2",sp.getString("userId", "") , "", new SubscriberListener<LoginGResult>() {
                                                        // Nothing is done when the register request starts.
                                                        @Override
                                                        public void onStart() {

                                                        }

                                                        @Override
                                                        public void onNext(final LoginGResult loginGResult) {
                                                            // Registration is treated as successful for error
                                                            // code "0", and an existing account (10902021) also
                                                            // goes on to login. Every other code ends in the
                                                            // init-failed toast.
                                                            switch (loginGResult.getError_code()) {
                                                                case "10902021":
                                                                case "0":
                                                                    // This second try covers the user info save and the
                                                                    // login request, which throw the same checked
                                                                    // exceptions.
                                                                    try {
                                                                        Log.e(TAG, "ThirdLogin: 注册成功" );
                                                                            String userIdStr = sp.getString("userId", "");
                                                                            // Stays 0 when no "userId" is stored. Otherwise the
                                                                            // stored string is parsed as a long, for example
                                                                            // "42" gives 42.
                                                                            long userId = 0;
                                                                            if(userIdStr!=null&&!"".equals(userIdStr)){
                                                                                userId = Long.parseLong(userIdStr);
                                                                            }
                                                                        // Handles the login result. Only error code "0"
                                                                        // stores the session and goes on to the add screen.
                                                                        SubscriberListener<LoginGResult> loginStateListener2 = new SubscriberListener<LoginGResult>() {
                                                                            @Override
                                                                            public void onStart() {
                                                                            }

                                                                            @Override
                                                                            public void onNext(LoginGResult loginGResult) {
                                                                                // Logs the code and message of every login result,
                                                                                // whether it succeeds or fails.
                                                                                Log.d(TAG, "onNext: " + loginGResult.getError_code() + ":" + loginGResult.getError());
                                                                                switch (loginGResult.getError_code()) {
                                                                                    case "0":
                                                                                        // The two verify codes arrive as strings and are
                                                                                        // stored as ints, so they must be numeric.
                                                                                        int code1 = Integer.parseInt(loginGResult.getP2PVerifyCode1());
                                                                                        int code2 = Integer.parseInt(loginGResult.getP2PVerifyCode2());
                                                                                        String sessionId = loginGResult.getSessionID();
                                                                                        String sessionId2 = loginGResult.getSessionID2();
                                                                                        edt.putInt("code1", code1);
                                                                                        edt.putInt("code2", code2);
                                                                                        edt.putString("sessionId", sessionId);
                                                                                        edt.putString("sessionId2", sessionId2);
                                                                                        // Once gwellUserId is saved, the next showPop call
                                                                                        // sees a non-empty id and skips register and login
                                                                                        // entirely.
                                                                                        edt.putString("gwellUserId",loginGResult.getUserID());
                                                                                        // commit writes synchronously, so the values are on
                                                                                        // disk before GWellService is started on the next
                                                                                        // lines.
                                                                                        edt.commit();
                                                                                        // Sets the P2P library version before the service
                                                                                        // starts.
                                                                                        setDeviceP2pVersion();
                                                                                        Log.e("GWELL_USER_Id",loginGResult.getUserID());
                                                                                        Intent gwellIt = new Intent(mContext,GWellService.class);
                                                                                        // GWellService is started on every successful login.
                                                                                        mContext.startService(gwellIt);
                                                                                        // The add screen opens 300 ms later, on the looper
                                                                                        // that mHandler is bound to, after the service has
                                                                                        // been started.
                                                                                        mHandler.postDelayed(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                                Intent intent = new Intent(mContext, AddGwellSelectWayActivity.class);
                                                                                                // JW_RF is passed on as it is, and every other type
                                                                                                // becomes "JW", the same rule as the direct path at
                                                                                                // the end of showPop.
                                                                                                if (deviceType.equals("JW_RF")) {
                                                                                                    intent.putExtra("deviceType", "JW_RF");
                                                                                                } else {
                                                                                                    intent.putExtra("deviceType", "JW");
                                                                                                }
                                                                                                mContext.startActivity(intent);
                                                                                            }
                                                                                        },300);
                                                                                        break;
                                                                                    default:
                                                                                        // Every non-zero login code shows a toast that
                                                                                        // contains the code.
                                                                                        ToastTools.short_Toast(mContext,String.format("登录失败测试版(%s)", loginGResult.getError_code()));
                                                                                        break;
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onError(String msg, Throwable e) {
                                                                                // A failed login request shows the login-failed text
                                                                                // followed by the message from the library.
                                                                                ToastTools.short_Toast(mContext, mContext.getString(R.string.camera_register_txt_login_fail) + msg);
                                                                            }
                                                                        };
                                                                        // The user info save reports back through mHandler,
                                                                        // whose handleMessage logs what 0 and 1. It runs
                                                                        // alongside the login request below, and the order
                                                                        // of their results is not fixed.
                                                                        OkHttpUtils.saveCameraUserInfo(mContext,sp.getString("token", ""), userId, "",
                                                                         sp.getString("userId", ""), "<gwell-login-password>", "JW", "2",mHandler,0,1,TAG);

                                                                        // This is the login call that loginStateListener2
                                                                        // receives. It uses the same "userId" three times,
                                                                        // like the register call.
                                                                        HttpSend.getInstance().ThirdLogin2("1", sp.getString("userId", ""),
                                                                                sp.getString("userId", ""),
                                                                                "<gwell-login-password>",
                                                                                "0",
                                                                                "2", sp.getString("userId", ""), "",
                                                                                loginStateListener2);
                                                                    } catch (UnsupportedEncodingException e) {
                                                                        // Like the outer catches, these only print the stack
                                                                        // trace, and no toast appears.
                                                                        e.printStackTrace();
                                                                    } catch (NoSuchAlgorithmException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    break;
                                                                default:
                                                                    // Code 10902021 goes to login above and does not
                                                                    // reach here. Both branches show the same toast.
                                                                    if("10902021".equals(loginGResult.getError_code())){
                                                                        Log.e(TAG, "ThirdLogin: 注册失败 "+ mContext.getString(R.string.gw_register_mail_already_added));
                                                                    }else {
                                                                        // Formats the error code into the register-failed
                                                                        // text, which is only logged. The user sees the
                                                                        // generic init-failed toast below.
                                                                        String errorstr = String.format(mContext.getString(R.string.login_txt_register_fs), loginGResult.getError_code());
                                                                        Log.e(TAG, "ThirdLogin: 注册失败 "+ errorstr);
                                                                    }
                                                                    // Shown for every register code except "0" and
                                                                    // 10902021.
                                                                    ToastTools.short_Toast(mContext, mContext.getString(R.string.nbdevice_init_txt_init_fail));
                                                                    break;
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(String msg, Throwable e) {
                                                            // A failed register request is only logged, with no
                                                            // toast, so the user sees no response to the tap.
                                                            Log.d("GwellRegister", "注册失败onError" + msg);
                                                        }

                                                    });
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        } catch (NoSuchAlgorithmException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // A stored gwellUserId skips both network calls and opens
                                        // the add screen at once, with the same JW_RF or JW rule
                                        // as after login.
                                        Intent intent = new Intent(mContext, AddGwellSelectWayActivity.class);
                                        if (deviceType.equals("JW_RF")) {
                                            intent.putExtra("deviceType", "JW_RF");
                                        } else {
                                            intent.putExtra("deviceType", "JW");
                                        }
                                        mContext.startActivity(intent);
                                    }
    }

    /**
     * Log tag shared by showPop, the login callbacks and mHandler.
     */
    private static final String TAG = "DeviceAddRightAdapter";

    /**
     * Passes one-element version arrays and the count 1 to MediaPlayer.setP2PLibVersion. Only the
     * login success path calls it, before GWellService starts.
     */
    private void setDeviceP2pVersion(){
        int[] arrdw = {9082821};
        short[] arrcw = {1284};
        MediaPlayer.setP2PLibVersion(arrdw, arrcw, 1);
    }

    /**
     * Needed before any WIFIANDGSM tap, since convert calls the listener without checking it.
     */
    public void setOnItemDeviceTypeClickListener(OnItemDeviceTypeClickListener onItemDeviceTypeClickListener) {
        this.onItemDeviceTypeClickListener = onItemDeviceTypeClickListener;
    }
    /**
     * A Handler built with no looper argument is bound to the thread that creates the adapter. It
     * receives the result of the user info save and also runs the delayed navigation to the add
     * screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 0 means the user info was saved, and it is only logged.
                case 0:
                    Log.d(TAG, "技威用户信息保存成功");
                    break;
                case 1:
                    // The failure text is read from msg.obj as a String, so whoever sends what 1
                    // must put a String there.
                    String failMsg = (String) msg.obj;
                    Log.e(TAG,"技威用户信息保存失败: " + failMsg);
                    break;
                default:
                    break;
            }
            // Lets the base Handler do its own handling after the switch, whatever the value of
            // what.
            super.handleMessage(msg);
        }
    };
}
