/*
 * Builds a two-pane catalogue of device types. The left list holds one entry per device category,
 * and the right list shows the device types of the selected category, each built from the
 * constants of one device type enum. onCreateView reads the stored user id and token, fills both
 * lists and wires the adapters. It then hands item clicks to helper listener classes, which reach
 * the fragment's state through its static getters. onActivityResult handles a scanned QR code by
 * its text prefix, either registering a device through ApiRequests or opening a Wi-Fi or Bluetooth
 * setup screen, and it handles picked images by checking their path.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;
import com.sylator.xhouse.iot.entity.DeviceAddLeftListBean;
import com.sylator.xhouse.iot.entity.DeviceAddRightListBean;
import com.sylator.xhouse.iot.ui.activity.AddBle4Activity;
import com.sylator.xhouse.iot.ui.activity.AddWifiDeviceFirstActivity;
import com.sylator.xhouse.iot.ui.adapter.AddDeviceRightAdapter;
import com.sylator.xhouse.iot.ui.adapter.DeviceLeftAdapter;
import com.sylator.xhouse.iot.ui.dialog.BaseDialog;
import com.huawei.hms.ml.scan.HmsScan;

import device.types.BluetoothType;
import device.types.CameraDeviceType;
import device.types.LockType;
import device.types.PowerSwitchType;
import device.types.RfRemoteDeviceType;
import device.types.SensorDeviceType;
import device.types.WgDeviceType;
import device.types.WifiDeviceType;

import java.util.ArrayList;
import java.util.List;

/*
查询、添加我的设备
 */
public class AddDeviceFragment extends Fragment {

    /**
     * Passed as the caller tag with each ApiRequests call.
     */
    String TAG="AddDeviceFragment";
    
    TextView addTvSearch;

    /**
     * One entry per category, in left-pane order. Each entry wraps a single-element list of
     * right-pane sections.
     */
    private  List<DeviceAddLeftListBean> leftList;

    /**
     * Backing list of the right adapter. It starts with the sections of the first leftList entry.
     */
    private List<DeviceAddRightListBean> rightList;

    private DeviceLeftAdapter leftAdapter;

    private AddDeviceRightAdapter rightAdapter;

    private  BaseDialog bottomShareAddDialog;

    private SharedPreferences sp;

    private RecyclerView mLeftRvRecyclerView;

    private RecyclerView mRightRvRecyclerView;

    /**
     * Stays null when no user id has been stored.
     */
    private Long userId;

    private String token;
    
    private int REQUEST_CODE = 0x01;
    
    /**
     * 0xA1 is 161, not the platform's Activity.RESULT_OK of -1. The scan branch requires 161,
     * while the image branch accepts either value.
     */
    private int RESULT_OK = 0xA1;
    
    public AddDeviceFragment() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
            // The scan path needs both requestCode 10002 and resultCode 161. For example,
            // requestCode 10002 with resultCode -1 skips this branch and reaches the switch below,
            // which has no case for 10002, so nothing happens.
            if(resultCode == RESULT_OK && requestCode == 10002) {
                String text = "";
                // If data is null this throws, and the outer catch shows the rescan toast. A
                // missing extra or a missing originalValue leaves text empty, so no action is
                // taken.
                HmsScan obj = data.getParcelableExtra("scanResult");
                if (obj != null &&obj.originalValue!=null) {
                    text = (obj.originalValue).trim();
                }
                try{
                    if(text!=null && !"".equals(text)){
                        // The prefix picks the action, and text that matches none of the three
                        // prefixes is ignored without a message. Only the first branch contacts
                        // the server, and it reports back through mHandler.
                        if(text.startsWith("giigleaddSG/4G")){
                            // Sends the whole trimmed scan text as the QR code value. userId is
                            // still null here if no id was stored.
                            ApiRequests.addWifiDeviceByQrCode(getActivity(), token, userId, "", "QRCODE", text, "", mHandler, 111, 35,TAG);
                        }else if(text.startsWith("giigleaddSG/wifi")){
                            Intent intent = new Intent(getActivity(), AddWifiDeviceFirstActivity.class);
                            // Each setup screen gets a fixed deviceType string in its intent.
                            intent.putExtra("deviceType", "WIFI_SMART_GATE");
                            startActivity(intent);
                        }else if(text.startsWith("giigleaddSG/ble")){
                            Intent intent = new Intent(getActivity(), AddBle4Activity.class);
                            intent.putExtra("deviceType", "BLUETOOTH_CONTROL");
                            startActivity(intent);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if(resultCode == RESULT_OK || resultCode==-1){
                // Request codes 10 and 11 share the image-path lookup, with the request code
                // passed on. Other codes fall through and do nothing.
                switch (requestCode) {
                    case 10:
                    case 11:
                        //获取照片路径
                        String path = CommonUtils.getImagePathFromIntent(getActivity(),data,requestCode);
                        // Only a null or empty path is reported to the user, as a rescan prompt.
                        if(path==null || "".equals(path)){
                            showToast(getString(R.string.add_device_txt_f_rescan));
                        }
                        break;
                }
            }
        }catch (Exception e){
            // Any exception in either branch, including one from a null data intent, ends in the
            // same rescan toast.
            e.printStackTrace();
            showToast(getString(R.string.add_device_txt_f_rescan));
        }
    }
    
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_add_device, container, false);

        addTvSearch= view.findViewById(R.id.add_tv_search);

        mLeftRvRecyclerView = (RecyclerView) view.findViewById(R.id.add_device_left_rv);

        mRightRvRecyclerView = (RecyclerView) view.findViewById(R.id.add_device_right_rv);

        // Mode 0 is Context.MODE_PRIVATE. Both values are stored as strings, and the token
        // defaults to empty.
        sp = getActivity().getSharedPreferences("xhouseiot",0);

        String appUserId = sp.getString("userId","");

        // The id is parsed only when non-empty. A stored value that is not a decimal long throws
        // NumberFormatException out of onCreateView.
        if (null != appUserId && !"".equals(appUserId)) {
            userId = Long.parseLong(appUserId);
        }

        token = sp.getString("token","");

        leftList = new ArrayList<>();

        rightList = new ArrayList<>();

        // One item list per category. Each loop below turns every constant of one enum into an
        // item with its tid, device type, display name and image, in the enum's declaration order.
        List<DeviceAddItemBean> mList_wg = new ArrayList<>();

        List<DeviceAddItemBean> mList_power_switch = new ArrayList<>();

        List<DeviceAddItemBean> mList_ir_remote = new ArrayList<>();

        List<DeviceAddItemBean> mList_gate_curtain = new ArrayList<>();

        List<DeviceAddItemBean> mList_bluetooth = new ArrayList<>();

        List<DeviceAddItemBean> mList_lock = new ArrayList<>();

        List<DeviceAddItemBean> mList_rf_rremote = new ArrayList<>();

        List<DeviceAddItemBean> mList_camera = new ArrayList<>();

        List<DeviceAddItemBean> mList_sensor = new ArrayList<>();

        for (int k = 0; k < WgDeviceType.values().length; k ++) {
            DeviceAddItemBean mDeviceType_wg = new DeviceAddItemBean();
            WgDeviceType wgDeviceType = WgDeviceType.values()[k];
            mDeviceType_wg.setTid(wgDeviceType.getKeyTid());
            mDeviceType_wg.setDeviceType(wgDeviceType.getDeviceType());
            // getNameId yields a string resource id, which is resolved here, so names follow the
            // locale in effect when the view is created.
            mDeviceType_wg.setName(getString(wgDeviceType.getNameId()));
            mDeviceType_wg.setPic(wgDeviceType.getImg());
            mList_wg.add(mDeviceType_wg);

        }

        for (int i = 0; i < PowerSwitchType.values().length; i ++) {
            DeviceAddItemBean mDeviceType_power_switch = new DeviceAddItemBean();
            PowerSwitchType powerSwitchType = PowerSwitchType.values()[i];
            mDeviceType_power_switch.setTid(powerSwitchType.getKeyTid());
            mDeviceType_power_switch.setName(getString(powerSwitchType.getNameId()));
            mDeviceType_power_switch.setDeviceType(powerSwitchType.getDeviceType());
            mDeviceType_power_switch.setPic(powerSwitchType.getImg());
            mList_power_switch.add(mDeviceType_power_switch);
        }

        // Wi-Fi device types fill the gate/curtain category.
        for (int y = 0; y < WifiDeviceType.values().length; y ++) {
            DeviceAddItemBean mDeviceType_gate_curtain = new DeviceAddItemBean();
            WifiDeviceType wifiDeviceType = WifiDeviceType.values()[y];
            mDeviceType_gate_curtain.setTid(wifiDeviceType.getKeyTid());
            mDeviceType_gate_curtain.setName(getString(wifiDeviceType.getNameId()));
            mDeviceType_gate_curtain.setDeviceType(wifiDeviceType.getDeviceType());
            mDeviceType_gate_curtain.setPic(wifiDeviceType.getImg());
            mList_gate_curtain.add(mDeviceType_gate_curtain);
        }
        for (int t = 0; t <BluetoothType.values().length ; t++) {
            DeviceAddItemBean mDeviceType_bluetooth = new DeviceAddItemBean();
            BluetoothType bluetoothType = BluetoothType.values()[t];
            mDeviceType_bluetooth.setTid(bluetoothType.getKeyTid());
            mDeviceType_bluetooth.setName(getString(bluetoothType.getNameId()));
            mDeviceType_bluetooth.setDeviceType(bluetoothType.getDeviceType());
            mDeviceType_bluetooth.setPic(bluetoothType.getImg());
            mList_bluetooth.add(mDeviceType_bluetooth);
        }
        for (int t = 0; t <LockType.values().length ; t++) {
            DeviceAddItemBean mDeviceType_bluetooth = new DeviceAddItemBean();
            LockType bluetoothType = LockType.values()[t];
            mDeviceType_bluetooth.setTid(bluetoothType.getKeyTid());
            mDeviceType_bluetooth.setName(getString(bluetoothType.getNameId()));
            mDeviceType_bluetooth.setDeviceType(bluetoothType.getDeviceType());
            mDeviceType_bluetooth.setPic(bluetoothType.getImg());
            mList_lock.add(mDeviceType_bluetooth);
        }
        for (int t = 0; t <RfRemoteDeviceType.values().length ; t++) {
            DeviceAddItemBean mDeviceType_bluetooth = new DeviceAddItemBean();
            RfRemoteDeviceType bluetoothType = RfRemoteDeviceType.values()[t];
            mDeviceType_bluetooth.setTid(bluetoothType.getKeyTid());
            mDeviceType_bluetooth.setName(getString(bluetoothType.getNameId()));
            mDeviceType_bluetooth.setDeviceType(bluetoothType.getDeviceType());
            mDeviceType_bluetooth.setPic(bluetoothType.getImg());
            mList_rf_rremote.add(mDeviceType_bluetooth);
        }
        for (int t = 0; t <CameraDeviceType.values().length ; t++) {
            DeviceAddItemBean mDeviceType_bluetooth = new DeviceAddItemBean();
            CameraDeviceType bluetoothType = CameraDeviceType.values()[t];
            mDeviceType_bluetooth.setTid(bluetoothType.getKeyTid());
            mDeviceType_bluetooth.setName(getString(bluetoothType.getNameId()));
            mDeviceType_bluetooth.setDeviceType(bluetoothType.getDeviceType());
            mDeviceType_bluetooth.setPic(bluetoothType.getImg());
            mList_camera.add(mDeviceType_bluetooth);
        }
        for (int t = 0; t < SensorDeviceType.values().length ; t++) {
            DeviceAddItemBean mDeviceType_bluetooth = new DeviceAddItemBean();
            SensorDeviceType bluetoothType = SensorDeviceType.values()[t];
            mDeviceType_bluetooth.setTid(bluetoothType.getKeyTid());
            mDeviceType_bluetooth.setName(getString(bluetoothType.getNameId()));
            mDeviceType_bluetooth.setDeviceType(bluetoothType.getDeviceType());
            mDeviceType_bluetooth.setPic(bluetoothType.getImg());
            mList_sensor.add(mDeviceType_bluetooth);
        }

        // Each section pairs a category title with its item list. The same string resource later
        // titles the matching left entry.
        final DeviceAddRightListBean mAddRightBean_wg = new DeviceAddRightListBean();

        mAddRightBean_wg.setType(getString(R.string.add_device_txt_wg));

        mAddRightBean_wg.setmList(mList_wg);

        final DeviceAddRightListBean mAddRightBean_power_switch = new DeviceAddRightListBean();

        mAddRightBean_power_switch.setType(getString(R.string.add_device_txt_power_switch));

        mAddRightBean_power_switch.setmList(mList_power_switch);

        final DeviceAddRightListBean mAddRightBean_ir_remote = new DeviceAddRightListBean();

        mAddRightBean_ir_remote.setType(getString(R.string.add_device_txt_ir_remote));

        mAddRightBean_ir_remote.setmList(mList_ir_remote);

        final DeviceAddRightListBean mAddRightBean_gate_curtain = new DeviceAddRightListBean();

        mAddRightBean_gate_curtain.setType(getString(R.string.add_device_txt_gate_curtain1));

        mAddRightBean_gate_curtain.setmList(mList_gate_curtain);

        final DeviceAddRightListBean mAddRightBean_bluetooth = new DeviceAddRightListBean();

        mAddRightBean_bluetooth.setType(getString(R.string.add_device_txt_bluetooth));

        mAddRightBean_bluetooth.setmList(mList_bluetooth);

        final DeviceAddRightListBean mAddRightBean_lock = new DeviceAddRightListBean();

        mAddRightBean_lock.setType(getString(R.string.device_control_txt_lock));

        mAddRightBean_lock.setmList(mList_lock);

        final DeviceAddRightListBean mAddRightBean_rf_remote = new DeviceAddRightListBean();

        mAddRightBean_rf_remote.setType(getString(R.string.add_device_txt_rf_remotes));

        mAddRightBean_rf_remote.setmList(mList_rf_rremote);

        final DeviceAddRightListBean mAddRightBean_camera = new DeviceAddRightListBean();

        mAddRightBean_camera.setType(getString(R.string.add_device_txt_camera_device));

        mAddRightBean_camera.setmList(mList_camera);

        final DeviceAddRightListBean mAddRightBean_sensor = new DeviceAddRightListBean();

        mAddRightBean_sensor.setType(getString(R.string.add_device_txt_sensor_device));

        mAddRightBean_sensor.setmList(mList_sensor);

        // Every category gets its own list holding exactly one section, so selecting a left entry
        // yields a right pane with one titled section.
        List<DeviceAddRightListBean> rightList0 = new ArrayList<>();
        List<DeviceAddRightListBean> rightList1 = new ArrayList<>();
        List<DeviceAddRightListBean> rightList2 = new ArrayList<>();
        List<DeviceAddRightListBean> rightList3 = new ArrayList<>();
        List<DeviceAddRightListBean> rightList4 = new ArrayList<>();
        List<DeviceAddRightListBean> rightList5 = new ArrayList<>();
        List<DeviceAddRightListBean> rightList6 = new ArrayList<>();
        List<DeviceAddRightListBean> rightList7 = new ArrayList<>();
        List<DeviceAddRightListBean> rightList8 = new ArrayList<>();

        rightList0.add(mAddRightBean_wg);
        rightList1.add(mAddRightBean_power_switch);
        rightList2.add(mAddRightBean_ir_remote);
        rightList3.add(mAddRightBean_gate_curtain);
        rightList4.add(mAddRightBean_bluetooth);
        rightList5.add(mAddRightBean_lock);
        rightList6.add(mAddRightBean_rf_remote);
        rightList7.add(mAddRightBean_camera);
        rightList8.add(mAddRightBean_sensor);

        DeviceAddLeftListBean leftListBean3 = new DeviceAddLeftListBean();

        leftListBean3.setTitle(getString(R.string.add_device_txt_gate_curtain1));

        leftListBean3.setmList(rightList3);

        DeviceAddLeftListBean leftListBean7 = new DeviceAddLeftListBean();

        leftListBean7.setTitle(getString(R.string.add_device_txt_camera_device));

        leftListBean7.setmList(rightList7);

        DeviceAddLeftListBean leftListBean0 = new DeviceAddLeftListBean();

        leftListBean0.setTitle(getString(R.string.add_device_txt_wg));

        leftListBean0.setmList(rightList0);

        DeviceAddLeftListBean leftListBean1 = new DeviceAddLeftListBean();

        leftListBean1.setTitle(getString(R.string.add_device_txt_power_switch));

        leftListBean1.setmList(rightList1);

        DeviceAddLeftListBean leftListBean2 = new DeviceAddLeftListBean();

        leftListBean2.setTitle(getString(R.string.add_device_txt_ir_remote));

        leftListBean2.setmList(rightList2);

        DeviceAddLeftListBean leftListBean5 = new DeviceAddLeftListBean();

        leftListBean5.setTitle(getString(R.string.device_control_txt_lock));

        leftListBean5.setmList(rightList5);

        DeviceAddLeftListBean leftListBean6 = new DeviceAddLeftListBean();

        leftListBean6.setTitle(getString(R.string.add_device_txt_rf_remotes));

        leftListBean6.setmList(rightList6);


        DeviceAddLeftListBean leftListBean4 = new DeviceAddLeftListBean();

        leftListBean4.setTitle(getString(R.string.add_device_txt_bluetooth));

        leftListBean4.setmList(rightList4);

        DeviceAddLeftListBean leftListBean8 = new DeviceAddLeftListBean();

        leftListBean8.setTitle(getString(R.string.add_device_txt_sensor_device));

        leftListBean8.setmList(rightList8);

        // The left-pane order does not follow the bean numbering. Index 0 is the gate/curtain
        // category, so it is the one shown first.
        leftList.add(leftListBean3);//车库机
        leftList.add(leftListBean7);//摄像头
        leftList.add(leftListBean0);//wg控制器
        leftList.add(leftListBean6);//遥控器
        leftList.add(leftListBean1);//开关
        leftList.add(leftListBean5);//锁
        leftList.add(leftListBean4);//蓝牙
        leftList.add(leftListBean8);//传感器

        // Seeds the right pane with the first category, so it is not empty before any left click.
        rightList.addAll(leftList.get(0).getmList());

        // 初始化左边的适配器
        leftAdapter = new DeviceLeftAdapter(leftList);
        // 初始化右边的适配器
        rightAdapter = new AddDeviceRightAdapter(getActivity(), rightList);
        // 给左右两边设置适配器
        mLeftRvRecyclerView.setAdapter(leftAdapter);
        mRightRvRecyclerView.setAdapter(rightAdapter);

        // 设置布局管理器
        mLeftRvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRightRvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 左边点击的监听
        mLeftRvRecyclerView.addOnItemTouchListener(new LeftListItemClickListener(this));

        // 右边item点击的监听
        rightAdapter.setOnItemDeviceTypeClickListener(new AddDeviceTypeCallback(this));

        return view;
    }

    /**
     * These static accessors let the helper listener and handler classes, which are built with
     * this fragment, read its private state. Each returns the field itself, not a copy, so changes
     * made through the returned lists change the fragment's own lists.
     */
    public static DeviceLeftAdapter getLeftAdapter(AddDeviceFragment addDeviceFragment) {
        return addDeviceFragment.leftAdapter;
    }
    public static List getLeftList(AddDeviceFragment addDeviceFragment) {
        return addDeviceFragment.leftList;
    }

    public static Handler getHandler(AddDeviceFragment addDeviceFragment) {
        return addDeviceFragment.mHandler;
    }
    public static AddDeviceRightAdapter getRightAdapter(AddDeviceFragment addDeviceFragment) {
        return addDeviceFragment.rightAdapter;
    }
    public static List getRightList(AddDeviceFragment addDeviceFragment) {
        return addDeviceFragment.rightList;
    }
    public static SharedPreferences getSp(AddDeviceFragment addDeviceFragment) {
        return addDeviceFragment.sp;
    }
    /**
     * Token and user id hold the values read in onCreateView and are null before it runs.
     */
    public static String getToken(AddDeviceFragment addDeviceFragment) {
        return addDeviceFragment.token;
    }
    public static Long getUserId(AddDeviceFragment addDeviceFragment) {
        return addDeviceFragment.userId;
    }
    
    /**
     * Finishes every activity on the stack except the main one, then the host activity if the
     * fragment is still attached, because getActivity() returns null once it is detached.
     */
    public static void exitApp(AddDeviceFragment addDeviceFragment) {
		ActivityStackManager.getInstance().finishAllExceptMain();
		if(addDeviceFragment.getActivity()!=null){
			addDeviceFragment.getActivity().finish();
		}
    }

    /**
     * Uses getActivity() as the context, so it must be called while the fragment is attached.
     */
    public final void showToast(String msg){
        Toast.makeText(getActivity(), msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 35 is matched. grantResults can be empty when the request is
        // cancelled, which is why the length is checked before index 0 is read.
        switch (requestCode) {
            case 35:
                if (grantResults.length > 0) {
                    /*
                    判断用户是否允许摄像头权限
                     */
                    int userCameraPermission = grantResults[0];
                }
                break;
            default:
                break;
        }

    }

    /**
     * Created with the fragment, so it already exists when onActivityResult passes it to
     * ApiRequests. AddDeviceHandler keeps a reference to this fragment.
     */
    private Handler mHandler = new AddDeviceHandler(this);
}
