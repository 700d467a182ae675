/*
 * Routes a tap on an add-device list item to the screen that pairs that kind of device, chosen by
 * the item's device type string. onItemClick first posts a BleMessage on the default EventBus. It
 * then walks an if-else chain over the type, and most branches build an Intent from a context the
 * adapter supplies and start it on an activity the adapter supplies. Types that pair through an RF
 * host read the shared static AppConstants.rfHostList: with no host a toast is shown, with several
 * hosts RfHostListActivity lets the user choose, and with one host its id goes straight to the
 * pairing screen. AppConstants.rfHostListTwo is a scratch copy that several branches refill and
 * filter on each click that uses it.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;
import org.greenrobot.eventbus.EventBus;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.gsm.AddGsmDeviceActivity;
import com.sylator.xhouse.iot.jiefeng.AddXMCameraActivity;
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
import com.sylator.xhouse.iot.ui.fragment.AddDeviceTypeCallback;

import java.util.Iterator;
import java.util.List;

/**
 * Keeps only the three references handed in at construction, so all host state the branches depend
 * on lives in AppConstants.
 */
public final class DeviceItemClickListener implements ItemClickListener {
    /**
     * Source of every Context and Activity used to build and launch intents, reached through
     * static accessors of AddDeviceRightAdapter that take this instance.
     */
    final AddDeviceRightAdapter adapter;

    /**
     * Raw list indexed by the clicked position; each element is cast to DeviceAddItemBean, so any
     * other element type fails with ClassCastException on click.
     */
    final List itemBeans;

    final RecyclerView recyclerView;

    /**
     * Stores the references as given, so later changes to itemBeans change which item a position
     * maps to.
     */
    public DeviceItemClickListener(AddDeviceRightAdapter adapter, List itemBeans, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.itemBeans = itemBeans;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemClick(View itemView, int position) {
        // Posted on every click before the type is read, including clicks that end in a toast and
        // clicks whose type matches no branch.
        EventBus.getDefault().post(new BleMessage(1000));
        // Position must be a valid index into itemBeans, and a null device type would throw
        // NullPointerException at the first equals call below.
        String deviceType = ((DeviceAddItemBean) this.itemBeans.get(position)).getDeviceType();
        // Gateway and host types need no existing host; the type is passed under the key type so
        // the gateway screen knows which kind to add.
        if (deviceType.equals("RF_GH") || deviceType.equals("RF_RGH") || deviceType.equals("RF_HOST") || deviceType.equals("XH_LR005")) {
            Intent intent = new Intent(AddDeviceRightAdapter.getGatewayContext(adapter), AddRFGatewayActivity.class);
            intent.putExtra("type", deviceType);
            AddDeviceRightAdapter.getGatewayActivity(adapter).startActivity(intent);
        } else if (deviceType.equals("RF_RC") || deviceType.equals("RF_LRC")) {
            // Remote branch: a null or empty host list stops here with a toast and no navigation.
            if (AppConstants.rfHostList == null || AppConstants.rfHostList.size() == 0) {
                Toast.makeText(AddDeviceRightAdapter.getRemoteNoHostContext(adapter), R.string.device_add_txt_msg_ungateway, Toast.LENGTH_SHORT).show();
                return;
            }
            // Clearing first matters because rfHostListTwo is shared and static; without it, hosts
            // from an earlier click would stay in the copy. Example: a list holding one RF_GH and
            // one RF_RGH host leaves one RF_GH entry after the loop.
            AppConstants.rfHostListTwo.clear();
            AppConstants.rfHostListTwo.addAll(AppConstants.rfHostList);
            Iterator iterator = AppConstants.rfHostListTwo.iterator();
            while (iterator.hasNext()) {
                // Removal goes through the iterator, which avoids the
                // ConcurrentModificationException that removing from the list inside the loop
                // would raise.
                if (TextUtils.equals(((DeviceInfo) iterator.next()).getDeviceType(), "RF_RGH"))
                    iterator.remove();
            }
            if (AppConstants.rfHostListTwo == null || AppConstants.rfHostListTwo.size() == 0) {
                Toast.makeText(AddDeviceRightAdapter.getRemoteNoGatewayContext(adapter), R.string.device_add_txt_msg_ungateway, Toast.LENGTH_SHORT).show();
                return;
            }
            // More than one remaining host means the user must pick one, so only the type travels;
            // with exactly one, its id goes under rfHostId. In the RF_GH plus RF_RGH example one
            // host remains, so RF_RC opens AddRFRemoteActivity directly.
            if (AppConstants.rfHostListTwo.size() > 1) {
                Intent intent = new Intent(AddDeviceRightAdapter.getRemoteHostListContext(adapter), RfHostListActivity.class);
                intent.putExtra("type", deviceType);
                AddDeviceRightAdapter.getRemoteHostListActivity(adapter).startActivity(intent);
            } else if (deviceType.equals("RF_RC")) {
                Intent intent = new Intent(AddDeviceRightAdapter.getRemoteAddContext(adapter), AddRFRemoteActivity.class);
                intent.putExtra("rfHostId", (AppConstants.rfHostListTwo.get(0)).getId());
                AddDeviceRightAdapter.getRemoteAddActivity(adapter).startActivity(intent);
            } else if (deviceType.equals("RF_LRC")) {
                Intent intent = new Intent(AddDeviceRightAdapter.getRemoteLearnContext(adapter), RfLearnSelectTypeActivity.class);
                intent.putExtra("rfHostId", (AppConstants.rfHostListTwo.get(0)).getId());
                AddDeviceRightAdapter.getRemoteLearnActivity(adapter).startActivity(intent);
            }
        } else if (!deviceType.equals("RF_ONE_LCP") && !deviceType.equals("RF_TWO_LCP") && !deviceType.equals("RF_THREE_LCP") && !deviceType.equals("RF_DP") && !deviceType.equals("RF_CC") && !deviceType.equals("RF_ODC") && !deviceType.equals("RF_SDC") && !deviceType.equals("RF_SS") && !deviceType.equals("ZIGBEE_ONE_LCP") && !deviceType.equals("ZIGBEE_TWO_LCP") && !deviceType.equals("ZIGBEE_THREE_LCP") && !deviceType.equals("ZIGBEE_SS")) {
            // Switch branch: unlike the remote branch it reads rfHostList directly without
            // filtering, so every host kind counts toward the size checks.
            if (deviceType.equals("RF_OW") || deviceType.equals("RF_SW")) {
                // Logs the host count, or the text null, at error level on each RF_OW or RF_SW
                // click.
                Log.e("rfHostList", "" + (AppConstants.rfHostList == null ? "null" : String.valueOf(AppConstants.rfHostList.size())));
                if (AppConstants.rfHostList == null || AppConstants.rfHostList.size() == 0) {
                    Toast.makeText(AddDeviceRightAdapter.getSwitchNoHostContext(adapter), R.string.device_add_txt_msg_ungateway, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: one RF_GH and one RF_RGH host give size 2, so the host picker opens
                // with the type and no host id.
                if (AppConstants.rfHostList.size() > 1) {
                    Intent intent = new Intent(AddDeviceRightAdapter.getSwitchHostListContext(adapter), RfHostListActivity.class);
                    intent.putExtra("type", deviceType);
                    AddDeviceRightAdapter.getSwitchHostListActivity(adapter).startActivity(intent);
                } else if (TextUtils.equals((AppConstants.rfHostList.get(0)).getDeviceType(), "RF_GH")) {
                    if (deviceType.equals("RF_RC")) {
                        Intent intent = new Intent(AddDeviceRightAdapter.getSwitchRemoteContext(adapter), AddRFRemoteActivity.class);
                        intent.putExtra("rfHostId", (AppConstants.rfHostList.get(0)).getId());
                        AddDeviceRightAdapter.getSwitchRemoteActivity(adapter).startActivity(intent);
                    } else if (deviceType.equals("RF_LRC")) {
                        Intent intent = new Intent(AddDeviceRightAdapter.getSwitchLearnContext(adapter), RfLearnSelectTypeActivity.class);
                        intent.putExtra("rfHostId", (AppConstants.rfHostList.get(0)).getId());
                        AddDeviceRightAdapter.getSwitchLearnActivity(adapter).startActivity(intent);
                    } else if (deviceType.equals("ZIGBEE_ONE_LCP") || deviceType.equals("ZIGBEE_TWO_LCP") || deviceType.equals("ZIGBEE_THREE_LCP") || deviceType.equals("ZIGBEE_SS")) {
                        Intent intent = new Intent(AddDeviceRightAdapter.getSwitchZigbeeContext(adapter), AddZigbeeDeviceActivity.class);
                        intent.putExtra("rfHostId", (AppConstants.rfHostList.get(0)).getId());
                        intent.putExtra("type", deviceType);
                        AddDeviceRightAdapter.getSwitchZigbeeActivity(adapter).startActivity(intent);
                    } else {
                        Intent intent = new Intent(AddDeviceRightAdapter.getSwitchRfDeviceContext(adapter), AddRfDeviceActivity.class);
                        intent.putExtra("rfHostId", (AppConstants.rfHostList.get(0)).getId());
                        intent.putExtra("type", deviceType);
                        AddDeviceRightAdapter.getSwitchRfDeviceActivity(adapter).startActivity(intent);
                    }
                } else if (deviceType.equals("RF_SW") || deviceType.equals("RF_OW")) {
                    Intent intent = new Intent(AddDeviceRightAdapter.getSwitchRghDeviceContext(adapter), AddRf_RGH_DeviceActivity.class);
                    intent.putExtra("rfHostId", (AppConstants.rfHostList.get(0)).getId());
                    intent.putExtra("type", deviceType);
                    AddDeviceRightAdapter.getSwitchRghDeviceActivity(adapter).startActivity(intent);
                } else {
                    Toast.makeText(AddDeviceRightAdapter.getSwitchNoGatewayContext(adapter), R.string.device_add_txt_msg_ungateway, Toast.LENGTH_SHORT).show();
                }
            } else if (deviceType.equals("RF_WS")) {
                if (AppConstants.rfHostList == null || AppConstants.rfHostList.size() == 0) {
                    Toast.makeText(AddDeviceRightAdapter.getWsNoHostContext(adapter), R.string.device_add_txt_msg_rfrgh, Toast.LENGTH_SHORT).show();
                    return;
                }
                AppConstants.rfHostListTwo.clear();
                AppConstants.rfHostListTwo.addAll(AppConstants.rfHostList);
                Iterator<DeviceInfo> iterator1 = AppConstants.rfHostListTwo.iterator();
                while (iterator1.hasNext()) {
                    if (TextUtils.equals(iterator1.next().getDeviceType(), "RF_GH"))
                        iterator1.remove();
                }
                if (AppConstants.rfHostListTwo == null || AppConstants.rfHostListTwo.size() == 0) {
                    Toast.makeText(AddDeviceRightAdapter.getWsNoRghContext(adapter), R.string.device_add_txt_msg_rfrgh, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: hosts RF_GH and RF_RGH leave one RF_RGH entry, which opens
                // AddRf_RGH_DeviceActivity; a lone remaining host of any other kind gets the toast
                // in the else instead.
                if (AppConstants.rfHostListTwo.size() > 1) {
                    Intent intent = new Intent(AddDeviceRightAdapter.getWsHostListContext(adapter), RfHostListActivity.class);
                    intent.putExtra("type", deviceType);
                    AddDeviceRightAdapter.getWsHostListActivity(adapter).startActivity(intent);
                } else if (TextUtils.equals((AppConstants.rfHostListTwo.get(0)).getDeviceType(), "RF_RGH")) {
                    Intent intent = new Intent(AddDeviceRightAdapter.getWsRghDeviceContext(adapter), AddRf_RGH_DeviceActivity.class);
                    intent.putExtra("rfHostId", (AppConstants.rfHostListTwo.get(0)).getId());
                    intent.putExtra("type", deviceType);
                    AddDeviceRightAdapter.getWsRghDeviceActivity(adapter).startActivity(intent);
                } else {
                    Toast.makeText(AddDeviceRightAdapter.getWsNotRghContext(adapter), R.string.device_add_txt_msg_rfrgh, Toast.LENGTH_SHORT).show();
                }
            } else if (deviceType.equals("SMART_LOCK")) {
                // The lock screen receives no extras, unlike most branches here.
                Intent intent = new Intent(AddDeviceRightAdapter.getLockContext(adapter), AddLockActivity.class);
                AddDeviceRightAdapter.getLockActivity(adapter).startActivity(intent);
            } else if (deviceType.equals("BLUETOOTH_CONTROL") || TextUtils.equals(deviceType, "BLUETOOTH_092BLE1") || TextUtils.equals(deviceType, "BLUETOOTH_SM18BLE") || deviceType.equals("BLUETOOTH_CONTROL_092") || "BLUETOOTH_RD".equals(deviceType)) {
                // Bluetooth, Wi-Fi, GSM, camera and LoRa screens read the type under the key
                // deviceType rather than type, so a receiving screen must use the key of the
                // branch that starts it.
                Intent intent = new Intent(AddDeviceRightAdapter.getBleContext(adapter), AddBle4Activity.class);
                intent.putExtra("deviceType", deviceType);
                AddDeviceRightAdapter.getBleActivity(adapter).startActivity(intent);
            } else if (deviceType.equals("WIFI_SS") || deviceType.equals("WIFI_SS86") || deviceType.equals("WIFI_SSUS")) {
                // Three separate Wi-Fi groups all open AddWifiDeviceFirstActivity; they differ
                // only in which adapter accessors supply the context and activity.
                Intent intent = new Intent(AddDeviceRightAdapter.getWifiSwitchContext(adapter), AddWifiDeviceFirstActivity.class);
                intent.putExtra("deviceType", deviceType);
                AddDeviceRightAdapter.getWifiSwitchActivity(adapter).startActivity(intent);
            } else if (deviceType.equals("NB_LOCK")) {
                Intent intent = new Intent(AddDeviceRightAdapter.getNbLockContext(adapter), AddNbLockActivity.class);
                AddDeviceRightAdapter.getNbLockActivity(adapter).startActivity(intent);
            } else if (deviceType.equals("WIFI_ONE_LCP") || deviceType.equals("WIFI_TWO_LCP") || deviceType.equals("WIFI_THREE_LCP")) {
                Intent intent = new Intent(AddDeviceRightAdapter.getWifiLightContext(adapter), AddWifiDeviceFirstActivity.class);
                intent.putExtra("deviceType", deviceType);
                AddDeviceRightAdapter.getWifiLightActivity(adapter).startActivity(intent);
            } else if (deviceType.equals("GSM_CONTROL")) {
                Intent intent = new Intent(AddDeviceRightAdapter.getGsmContext(adapter), AddGsmDeviceActivity.class);
                intent.putExtra("deviceType", deviceType);
                AddDeviceRightAdapter.getGsmActivity(adapter).startActivity(intent);
            } else if (deviceType.equals("WIFI_CONTROL") || deviceType.equals("WIFI_SSMINI") || deviceType.equals("WIFI_REMOTE_CONTROL") || deviceType.equals("WIFI_RC_MINI") || deviceType.equals("WIFI_RF_CONTROL") || deviceType.equals("WIFI_ROLLING_DOOR")) {
                Intent intent = new Intent(AddDeviceRightAdapter.getWifiControlContext(adapter), AddWifiDeviceFirstActivity.class);
                intent.putExtra("deviceType", deviceType);
                AddDeviceRightAdapter.getWifiControlActivity(adapter).startActivity(intent);
            } else if (TextUtils.equals("WIFIANDGSM", deviceType) || TextUtils.equals("PARK", deviceType)) {
                ((AddDeviceTypeCallback) AddDeviceRightAdapter.getOnItemDeviceTypeClickListener(adapter)).onDeviceTypeSelected(deviceType);
            } else if (deviceType.equals("JW") || deviceType.equals("JW_RF")) {
                Activity mActivity = adapter.mActivity;
                // JW and JW_RF are handed to the adapter's openSelectWay with the type instead of
                // starting an activity here.
                AddDeviceRightAdapter.openSelectWay(adapter, deviceType);
            } else if (deviceType.equals("XM")) {
                Intent intent = new Intent(AddDeviceRightAdapter.getXmCameraContext(adapter), AddXMCameraActivity.class);
                intent.putExtra("deviceType", deviceType);
                AddDeviceRightAdapter.getXmCameraActivity(adapter).startActivity(intent);
            } else if (deviceType.equals("LORA_HOST")) {
                Intent intent = new Intent(AddDeviceRightAdapter.getLoraHostContext(adapter), AddLoraDeviceActivity.class);
                // The extra is a literal equal to the matched type, so it carries the same value
                // deviceType would.
                intent.putExtra("deviceType", "LORA_HOST");
                AddDeviceRightAdapter.getLoraHostActivity(adapter).startActivity(intent);
            } else if (deviceType.equals("LORA_GSM_HOST")) {
                Intent intent = new Intent(AddDeviceRightAdapter.getLoraGsmHostContext(adapter), AddLoraGsmDeviceActivity.class);
                intent.putExtra("deviceType", "LORA_GSM_HOST");
                AddDeviceRightAdapter.getLoraGsmHostActivity(adapter).startActivity(intent);
            } else if (deviceType.equals("LORA_BD")) {
                // LORA_BD needs at least one LoRa host; only the first entry of
                // AppConstants.loraHostList is used even when several exist, and its id is sent as
                // a string under hostId, not rfHostId.
                if (AppConstants.loraHostList == null || AppConstants.loraHostList.size() <= 0) {
                    Toast.makeText(AddDeviceRightAdapter.getLoraNoHostContext(adapter), R.string.add_device_txt_pls_add_host, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(AddDeviceRightAdapter.getLoraDeviceContext(adapter), AddLoraDeviceActivity.class);
                    intent.putExtra("deviceType", "LORA_BD");
                    intent.putExtra("hostId", (AppConstants.loraHostList.get(0)).getId() + "");
                    AddDeviceRightAdapter.getLoraDeviceActivity(adapter).startActivity(intent);
                }
            }
        } else if (AppConstants.rfHostList == null || AppConstants.rfHostList.size() == 0) {
            Toast.makeText(AddDeviceRightAdapter.getSensorNoHostContext(adapter), R.string.device_add_txt_msg_ungateway, Toast.LENGTH_SHORT).show();
        } else {
            // Same refill-and-filter step as the remote branch, keeping every host except RF_RGH.
            AppConstants.rfHostListTwo.clear();
            AppConstants.rfHostListTwo.addAll(AppConstants.rfHostList);
            Iterator<DeviceInfo> iterator1 = AppConstants.rfHostListTwo.iterator();
            while (iterator1.hasNext()) {
                if (TextUtils.equals(iterator1.next().getDeviceType(), "RF_RGH"))
                    iterator1.remove();
            }
            if (AppConstants.rfHostListTwo == null || AppConstants.rfHostListTwo.size() == 0) {
                Toast.makeText(AddDeviceRightAdapter.getSensorNoGatewayContext(adapter), R.string.device_add_txt_msg_ungateway, Toast.LENGTH_SHORT).show();
                return;
            }
            // With several non-RF_RGH hosts the picker opens with the type; with exactly one,
            // ZIGBEE types open AddZigbeeDeviceActivity and the other types open
            // AddRfDeviceActivity, each given the host id and the type.
            if (AppConstants.rfHostListTwo.size() > 1) {
                Intent intent = new Intent(AddDeviceRightAdapter.getSensorHostListContext(adapter), RfHostListActivity.class);
                intent.putExtra("type", deviceType);
                AddDeviceRightAdapter.getSensorHostListActivity(adapter).startActivity(intent);
            } else if (deviceType.equals("RF_RC")) {
                Intent intent = new Intent(AddDeviceRightAdapter.getSensorRemoteContext(adapter), AddRFRemoteActivity.class);
                intent.putExtra("rfHostId", (AppConstants.rfHostListTwo.get(0)).getId());
                AddDeviceRightAdapter.getSensorRemoteActivity(adapter).startActivity(intent);
            } else if (deviceType.equals("RF_LRC")) {
                Intent intent = new Intent(AddDeviceRightAdapter.getSensorLearnContext(adapter), RfLearnSelectTypeActivity.class);
                intent.putExtra("rfHostId", (AppConstants.rfHostListTwo.get(0)).getId());
                AddDeviceRightAdapter.getSensorLearnActivity(adapter).startActivity(intent);
            } else if (!deviceType.equals("ZIGBEE_ONE_LCP") && !deviceType.equals("ZIGBEE_TWO_LCP") && !deviceType.equals("ZIGBEE_THREE_LCP") && !deviceType.equals("ZIGBEE_SS")) {
                Intent intent = new Intent(AddDeviceRightAdapter.getSensorRfDeviceContext(adapter), AddRfDeviceActivity.class);
                intent.putExtra("rfHostId", (AppConstants.rfHostListTwo.get(0)).getId());
                intent.putExtra("type", deviceType);
                AddDeviceRightAdapter.getSensorRfDeviceActivity(adapter).startActivity(intent);
            } else {
                // ZIGBEE_ONE_LCP, ZIGBEE_TWO_LCP, ZIGBEE_THREE_LCP and ZIGBEE_SS reach here only
                // when exactly one non-RF_RGH host remains.
                Intent intent = new Intent(AddDeviceRightAdapter.getSensorZigbeeContext(adapter), AddZigbeeDeviceActivity.class);
                intent.putExtra("rfHostId", (AppConstants.rfHostListTwo.get(0)).getId());
                intent.putExtra("type", deviceType);
                AddDeviceRightAdapter.getSensorZigbeeActivity(adapter).startActivity(intent);
            }
        }
    }
}
