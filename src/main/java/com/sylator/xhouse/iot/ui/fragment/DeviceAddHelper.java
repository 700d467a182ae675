/*
 * Turns Bluetooth LE scan results into entries of the host fragment's device list, and drives the
 * steps around adding a device: checking and enabling Bluetooth before a scan, connecting behind a
 * loading dialog, showing the RF device dialog and posting the add-RF-device request. Every method
 * reads or writes state on the HomeDeviceFragment passed in, such as its datas list, dialog,
 * controller, handler and request fields, so the helper only works while that fragment is
 * attached. Two timers are kept: a CountDownTimer assigned from outside and cancelled here, and a
 * java.util.Timer that runs the sync task repeatedly between startScheduleTimer and
 * stopScheduleTimer.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import cn.jiguang.a.LogAndViewSteps;

import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;
import com.sylator.xhouse.iot.ui.dialog.NameInputDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import util.LoadingDialog2;
import util.PrefsUtils;

/**
 * 设备添加助手类
 * 用于处理设备添加、蓝牙连接等功能
 */
public final class DeviceAddHelper {
    /**
     * Dialog currently shown by showRfBleDialog; kept so a second call can dismiss the first
     * before opening a new one.
     */
    NameInputDialog mSetDialogAddRfBle;
    private final HomeDeviceFragment host;
    /**
     * Countdown assigned only through the static setTimer and released by cancelTimer.
     */
    private CountDownTimer timer;
    /**
     * Milliseconds before the first run of the scheduled sync task.
     */
    private static final int DELAY = 1000;
    /**
     * Milliseconds between later runs of the sync task.
     */
    private static final int PERIOD = 500;
    /**
     * Recreated by every startScheduleTimer call, because a cancelled Timer cannot take new tasks.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    public DeviceAddHelper(HomeDeviceFragment host) {
        this.host = host;
    }

    /**
     * Static accessors give other classes access to the private host and countdown timer fields.
     */
    public static HomeDeviceFragment getHost(DeviceAddHelper helper) {
        return helper.host;
    }

    public static void setTimer(DeviceAddHelper helper, CountDownTimer timer) {
        helper.timer = timer;
    }

    /**
     * 处理蓝牙设备发现事件
     * @param bleMessage 蓝牙消息
     */
    public final void onBleDeviceFound(BleMessage bleMessage) {
        // Builds at most one list entry per scan result. A result whose address matches an entry
        // already in host.datas is dropped; otherwise the name prefix picks type, icon and status,
        // the advertised payload read through CommonUtils decides hasAdd, and the bean is appended
        // only when hasAdd ends up true. Names with none of the four prefixes are ignored.
        String name = bleMessage.name;
        String address = bleMessage.address;
        String messageStr = bleMessage.messageStr;
        boolean isExist = false;

        // 检查设备是否已存在
        for (DeviceAddItemBean bean : host.datas) {
            // Entries without an address are skipped, so they never block a new device.
            if (bean.getAddress() != null) {
                if (bean.getAddress().equals(address)) {
                    isExist = true;
                    break; // 如果已经存在，不处理
                }
            }
        }

        if (isExist) return;
        
        // 创建新的设备Bean
        DeviceAddItemBean bean = new DeviceAddItemBean();
        // hasAdd starts true, so a branch that never reads the payload, or an empty payload,
        // leaves the device listed.
        bean.setName(name);
        bean.isfuond = true; // 标记是否已发现
        bean.setAddress(address);
        bean.setHasAdd(true);
        
        // 根据设备名称前缀处理不同类型的设备
        if (name.startsWith("XH-") || name.startsWith("XHOUSE_") || name.startsWith("XH_") || name.startsWith("@QY")) {
            // A name starting with "XH-" passes the outer test but matches none of these branches,
            // so it is listed with only name and address set.
            if (name.startsWith("XH_")) {
                // 处理XH_类型的设备
                int first_ = name.indexOf("_") + 1;
                int second_ = name.lastIndexOf("_") + 1;
                // Both offsets must fall inside the name, meaning at least one character follows
                // the last underscore; otherwise type, icon and model stay unset, but the payload
                // below is still checked.
                if (first_ < name.length() && second_ < name.length()) {
                    String[] temp = name.split("_");
                    // Fewer than three parts returns without listing: "XH_abc" gives offsets 3 and
                    // 3 in a 6-character name, passes the check above, yet splits into only two
                    // parts.
                    if (temp.length < 3) return;
                    // Model is everything between the first and last underscore, display name
                    // everything after the last: "XH_PGA12_Lamp" gives model "PGA12" and name
                    // "Lamp".
                    String model = name.substring(name.indexOf("_") + 1, name.lastIndexOf("_"));
                    String userdName = name.substring(name.lastIndexOf("_") + 1);
                    bean.setName(userdName);
                    // Icon and type come from the model before the replacements below, so "PGA12"
                    // is what gets mapped while the stored model becomes "EGA12".
                    bean.setPic(CommonUtils.getDeviceCardIconRes(CommonUtils.mapModelToType(model)));
                    bean.setDeviceType(CommonUtils.mapModelToType(model));
                    
                    // 标准化模型名称
                    if (!TextUtils.isEmpty(model)) {
                        model = model.replace("PGB", "EGB");
                        model = model.replace("PGA", "EGA");
                    }
                    bean.setMode(model);
                }
                
                // 处理蓝牙配网标志
                if (!TextUtils.isEmpty(messageStr)) {
                    String flag = CommonUtils.extractPayloadValue(messageStr);
                    String content = CommonUtils.extractPayloadString(messageStr);
                    // Only a four-character payload string ending in "01" switches the type, and
                    // only when a type was already set from the model; e.g. "xx01" with a
                    // "WIFIANDBLE_EGA…" type becomes "RF_BLE_EGA".
                    if (!TextUtils.isEmpty(content) && content.length() == 4 && content.substring(2, 4).equals("01") && bean.getDeviceType() != null) {
                        // 将EGA/EGB设备类型设为RF蓝牙类型
                        if (bean.getDeviceType().startsWith("WIFIANDBLE_EGA")) {
                            bean.setDeviceType("RF_BLE_EGA");
                        } else if (bean.getDeviceType().startsWith("WIFIANDBLE_EGB")) {
                            bean.setDeviceType("RF_BLE_EGB");
                        }
                    }
                    // Here hasAdd depends only on the flag: "02" keeps the device listed, any
                    // other value drops it.
                    if (TextUtils.equals("02", flag)) {
                        bean.setHasAdd(true);
                    } else {
                        bean.setHasAdd(false);
                    }
                }
            } else if (name.startsWith("XHOUSE_")) {
                // 处理XHOUSE_类型的设备
                bean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_CONTROL"));
                // Status 2 marks any flag other than "00", but the device is listed only when the
                // flag is "02".
                if (name.startsWith("XHOUSE_RC") || name.startsWith("XHOUSE_SM05B") || name.startsWith("XHOUSE_CO")) {
                    bean.setIsShowStatus(0);
                    bean.setDeviceType("BLUETOOTH_CONTROL");
                    if (name.startsWith("XHOUSE_SM05B")) {
                        bean.setPic(CommonUtils.getDeviceCardIconRes("WIFI_RC_MINI"));
                    } else if (name.startsWith("XHOUSE_CO")) {
                        bean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_CONTROL_CO"));
                    }
                    
                    if (!TextUtils.isEmpty(messageStr)) {
                        String flag = CommonUtils.extractPayloadValue(messageStr);
                        if (TextUtils.equals("00", flag)) {
                            bean.setHasAdd(false);
                        } else {
                            bean.setHasAdd(false);
                            if (TextUtils.equals("02", flag)) {
                                bean.setHasAdd(true);
                            }
                            bean.setIsShowStatus(2);
                        }
                    }
                }
                // This chain runs after the test above; for RC, SM05B and CO names its final else
                // repeats the same settings, so their outcome is unchanged.
                if (name.startsWith("XHOUSE_092BLE")) {
                    // Unlike the RC group, the 092BLE and SM18BLE branches list the device for any
                    // flag except "00".
                    if (name.startsWith("XHOUSE_092BLE1")) {
                        bean.setDeviceType("BLUETOOTH_092BLE1");
                        bean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_CONTROL_092"));
                        if (!TextUtils.isEmpty(messageStr)) {
                            String flag = CommonUtils.extractPayloadValue(messageStr);
                            if (TextUtils.equals("00", flag)) {
                                bean.setHasAdd(false);
                            } else {
                                bean.setHasAdd(true);
                            }
                        }
                    } else {
                        bean.setDeviceType("BLUETOOTH_CONTROL_092");
                        bean.setIsShowStatus(0);
                        bean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_CONTROL_092"));
                        if (!TextUtils.isEmpty(messageStr)) {
                            String flag = CommonUtils.extractPayloadValue(messageStr);
                            if (TextUtils.equals("00", flag)) {
                                bean.setHasAdd(false);
                            } else {
                                if (TextUtils.equals("02", flag)) {
                                    bean.setIsShowStatus(2);
                                }
                                bean.setHasAdd(true);
                            }
                        }
                    }
                } else if (name.startsWith("XHOUSE_SM18BLE")) {
                    bean.setDeviceType("BLUETOOTH_SM18BLE");
                    bean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_SM18BLE"));
                    if (!TextUtils.isEmpty(messageStr)) {
                        String flag = CommonUtils.extractPayloadValue(messageStr);
                        if (TextUtils.equals("00", flag)) {
                            bean.setHasAdd(false);
                        } else {
                            bean.setHasAdd(true);
                        }
                    }
                } else if (name.startsWith("XHOUSE_BleTKM")) {
                    // Sets only the type; the generic control icon from above stays and hasAdd
                    // stays true, so the device is always listed.
                    bean.setDeviceType("BLUETOOTH_BleTKM");
                } else if (name.startsWith("XHOUSE_RD")) {
                    // The RD, EGB18, EGA15 and EGA17 branches list the device only when the flag
                    // is "02"; an EGA15 name is stored with the EGA14 type and icon.
                    bean.setDeviceType("BLUETOOTH_RD");
                    bean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_RD"));
                    if (!TextUtils.isEmpty(messageStr)) {
                        String flag = CommonUtils.extractPayloadValue(messageStr);
                        if (TextUtils.equals("02", flag)) {
                            bean.setHasAdd(true);
                        } else {
                            bean.setHasAdd(false);
                        }
                    }
                } else if (name.startsWith("XHOUSE_EGB18")) {
                    bean.setDeviceType("BLUETOOTH_EGB18");
                    bean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_EGB18"));
                    if (!TextUtils.isEmpty(messageStr)) {
                        String flag = CommonUtils.extractPayloadValue(messageStr);
                        if (TextUtils.equals("02", flag)) {
                            bean.setHasAdd(true);
                        } else {
                            bean.setHasAdd(false);
                        }
                    }
                } else if (name.startsWith("XHOUSE_EGA15")) {
                    bean.setDeviceType("BLUETOOTH_EGA14");
                    bean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_EGA14"));
                    if (!TextUtils.isEmpty(messageStr)) {
                        String flag = CommonUtils.extractPayloadValue(messageStr);
                        if (TextUtils.equals("02", flag)) {
                            bean.setHasAdd(true);
                        } else {
                            bean.setHasAdd(false);
                        }
                    }
                } else if (name.startsWith("XHOUSE_EGA17")) {
                    bean.setDeviceType("BLUETOOTH_EGA17");
                    bean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_EGA17"));
                    if (!TextUtils.isEmpty(messageStr)) {
                        String flag = CommonUtils.extractPayloadValue(messageStr);
                        if (TextUtils.equals("02", flag)) {
                            bean.setHasAdd(true);
                        } else {
                            bean.setHasAdd(false);
                        }
                    }
                } else if (name.startsWith("XHOUSE_BW")) {
                    // Listed for any flag except "00"; the type is set after the payload check,
                    // which does not read it.
                    bean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_AW08"));
                    bean.setIsShowStatus(0);
                    if (!TextUtils.isEmpty(messageStr)) {
                        String flag = CommonUtils.extractPayloadValue(messageStr);
                        if (TextUtils.equals("00", flag)) {
                            bean.setHasAdd(false);
                        } else {
                            bean.setHasAdd(true);
                        }
                    }
                    bean.setDeviceType("BLUETOOTH_AW08");
                } else {
                    bean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_CONTROL"));
                    if (name.startsWith("XHOUSE_RC") || name.startsWith("XHOUSE_SM05B") || name.startsWith("XHOUSE_CO")) {
                        bean.setIsShowStatus(0);
                        bean.setDeviceType("BLUETOOTH_CONTROL");
                        if (name.startsWith("XHOUSE_SM05B")) {
                            bean.setPic(CommonUtils.getDeviceCardIconRes("WIFI_RC_MINI"));
                        } else if (name.startsWith("XHOUSE_CO")) {
                            bean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_CONTROL_CO"));
                        }

                        if (!TextUtils.isEmpty(messageStr)) {
                            String flag = CommonUtils.extractPayloadValue(messageStr);
                            if (TextUtils.equals("00", flag)) {
                                bean.setHasAdd(false);
                            } else {
                                bean.setHasAdd(false);
                                if (TextUtils.equals("02", flag)) {
                                    bean.setHasAdd(true);
                                }
                                bean.setIsShowStatus(2);
                            }
                        }
                    }
                }
            } else if (name.startsWith("@QY")) {
                // 处理@QY类型的设备（摄像头）
                bean.setName(name);
                // These devices are always listed with status 0, whatever the payload holds.
                bean.setPic(CommonUtils.getDeviceCardIconRes("BLUETOOTH_CAMERA"));
                bean.setHasAdd(true);
                bean.setDeviceType("BLUETOOTH_CAMERA");
                bean.setIsShowStatus(0);
            }
            
            // 根据处理的结果，添加到设备列表中
            if (bean.hasAdd == true) {
                // Only beans still marked hasAdd reach the shared list; dropped results are not
                // remembered, so a later result from the same address is evaluated again.
                host.datas.add(bean);
            }
        }
    }

    /**
     * 启动蓝牙扫描的逻辑
     */
    public final void startBleScan() {
        // Does nothing when no BleManager instance exists. Each call either reports a problem and
        // returns, or starts BleStopTask2; when Bluetooth is off it returns without scanning, so
        // another call is needed after Bluetooth is enabled.
        if (BleManager.getInstance() != null) {
            boolean initBle = BleManager.getInstance().initBle();
            if (!initBle) {
                host.showToast(host.getString(R.string.add_device_txt_unable_support_ble));
                return;
            }

            boolean isOpen = BleManager.getInstance().isBluetoothEnabled();
            if (!isOpen) {
                // The enable prompt appears only while the stored "isOpenBle" value is 0; once 1
                // is written below, later calls with Bluetooth still off return silently, provided
                // PrefsUtils reads back what it stores.
                Integer flag = (Integer) PrefsUtils.getPreference(host.getActivity(), 0, "isOpenBle");

                if (flag != null && flag == 0) {
                    host.showToast(host.getString(R.string.add_device_txt_must_open_ble));

                    Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Request code 10 identifies the result that Android delivers back to the
                    // host's onActivityResult.
                    host.startActivityForResult(enabler, 10);
                }

                PrefsUtils.putPreference(host.getActivity(), 1, "isOpenBle"); // 标记已请求过开启蓝牙
                return;
            }
            BleStopTask2 startBleTask = new BleStopTask2(this);
            startBleTask.execute();
        }
    }

    /**
     * 显示RF无线设备添加对话框
     * @param id 传给对话框回调的ID
     */
    public final void showRfBleDialog(String id) {
        // 如果有正在展示的先移除
        if (mSetDialogAddRfBle != null) {
            // Dismissing and clearing the old dialog first keeps at most one RF dialog on screen.
            mSetDialogAddRfBle.dismiss();
            mSetDialogAddRfBle = null;
        }

        // The listener gets this helper and the id, so its callbacks can act on the helper with
        // that id.
        mSetDialogAddRfBle = new NameInputDialog(host.getResources()
                .getString(R.string.txt_choose_near_wlan_dialog),
                host.getActivity(), R.style.DialogTheme, new RfHostDialogClickListener(this ,id));

        // 允许取消，点击外部区域可关闭对话框
        mSetDialogAddRfBle.setCancelable(true);
        mSetDialogAddRfBle.setCanceledOnTouchOutside(true);
        mSetDialogAddRfBle.show();
    }

    /**
     * 取消定时器
     */
    public final void cancelTimer() {
        // Clearing the field makes a second call a no-op.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 连接设备
     * @param bean 设备添加项Bean
     */
    public final void connectDevice(DeviceAddItemBean bean) {
        // Any open controller connection is closed before a new one is attempted.
        if (host.controller != null) {
            host.controller.disconnect();
        }
        // The dialog is stored on the host, so code outside this method can dismiss it when the
        // connection ends.
        host.dialog = LoadingDialog2.create(host.getActivity());
        LoadingDialog2 ldg = host.dialog;
        LogAndViewSteps.setLoadingMessage(host.getResources(), R.string.ykwifi_config_txt_device_conneting, ldg);

        host.dialog.show();

        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, normally the main thread.
        Handler handler = new Handler();
        BleConnectRunnable2 runnable = new BleConnectRunnable2(this, bean);

        // The connection runnable runs 100 ms later on that thread, after the loading dialog has
        // been shown.
        handler.postDelayed(runnable, 100);
    }

    /**
     * 添加RF设备
     * @param id 主机ID
     * @param remoteId 设备编号
     * @param wid 菜单编码
     */
    public final void addRfDevice(String id, String remoteId, String wid) {
        // Besides the three arguments, the body takes deviceType, mode, userId and random (as
        // bleCode) from the host, and the request uses its token; all must be set before this
        // call.
        JSONObject param = new JSONObject();
        try {
            param.put("hostId", id);
            param.put("deviceType", host.deviceType);
            param.put("model", host.mode);
            param.put("userId", host.userId);
            param.put("bleCode", host.random);
            param.put("menuCode", wid);
            param.put("deviceNo", remoteId);
            ApiRequests.postJsonRequest(host.userId, host.token,
                    host.mHandler, host.getActivity(),
                    "rfDevice/addRfDevice", 0,
                    60, param.toString(), "HomeDeviceFragment");
        } catch (Exception e) {
            // Any exception while building or posting, not only a JSON error, is reported as the
            // parse-error message on the host handler.
            CommonUtils.sendHandlerMessage(host.mHandler, host.getString(R.string.json_parse_error),
                    1);
        }
    }

    /**
     * 停止定时器任务
     */
    public final void stopScheduleTimer() {
        // Cancelling does not clear mTimer, so a repeated stop is harmless, but scheduling again
        // always needs startScheduleTimer.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * 启动定时器任务
     * 创建定时器并安排定时任务
     */
    public final void startScheduleTimer() {
        // Each call creates a new Timer and task without cancelling the old ones; call
        // stopScheduleTimer first or the earlier timer keeps running.
        mTimer = new Timer();
        mTimerTask = new DeviceSyncTask(this);
        // The task first runs 1000 ms after scheduling, then every 500 ms, on the Timer's own
        // background thread rather than the main thread.
        mTimer.schedule(mTimerTask, DELAY, PERIOD);
    }
}
