/*
 * Reacts to a tap in the host detail device list by copying the tapped RfDeviceVo's alias, id,
 * number and type into a fresh DeviceInfo, publishing it as AppConstants.currDeviceInfo, and
 * opening one of three detail screens chosen by device type. The list is fetched through the
 * static accessor on RfRghHostDetailActivity on every access, via the handler's activity
 * reference, so position must index that list as it stands at tap time.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.RfDeviceVo;

import app.constants.AppConstants;

public final class RfDeviceItemClickListener implements ItemClickListener {
    final RfRghHostDetailHandler handler;

    public RfDeviceItemClickListener(RfRghHostDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The list is re-read for each field; an out-of-range position throws
        // IndexOutOfBoundsException here, before any state is changed or a screen opened.
        Log.e("deviceType000", "" + ((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getDeviceType());
        Intent intent = null;
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceAlias(((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getDeviceAlias());
        deviceInfo.setId(((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getId());
        deviceInfo.setDeviceNo(((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getDeviceNo());
        deviceInfo.setDeviceType(((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getDeviceType());
        // Set before startActivity so a detail screen that reads AppConstants.currDeviceInfo in
        // onCreate, as SocketZigbeeActivity does, sees this device; any earlier selection is
        // overwritten.
        AppConstants.currDeviceInfo = deviceInfo;
        // TextUtils.equals compares exactly and case-sensitively, and a null device type matches
        // neither this test nor the BLE one, so it falls to the last branch.
        if (TextUtils.equals(((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getDeviceType(), "RF_WS")) {
            intent = new Intent(this.handler.activity, RfSenceDeviceDetailActivity.class);
            intent.putExtra("deviceType", ((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getDeviceType());
            intent.putExtra("deviceId", ((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getId());
        } else if (TextUtils.equals(((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getDeviceType(), "RF_BLE_EGB") || TextUtils.equals(((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getDeviceType(), "RF_BLE_EGA")) {
            // Both BLE door lock types, RF_BLE_EGB and RF_BLE_EGA, carry the full record as
            // extras; deviceAlias and alias hold the same value, as do deviceId and
            // bluetoothDeviceId.
            intent = new Intent();
            intent.putExtra("deviceType", ((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getDeviceType());
            intent.putExtra("hostId", ((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getHostId());
            intent.putExtra("deviceAlias", ((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getDeviceAlias());
            intent.putExtra("deviceNo", ((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getDeviceNo());
            intent.putExtra("name", ((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getDeviceName());
            intent.putExtra("alias", ((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getDeviceAlias());
            // Properties are turned into a JSON string with the host activity's shared Gson
            // instance, so the extra is plain text rather than an object.
            intent.putExtra("keyJson", RfRghHostDetailActivity.getGson(this.handler.activity).toJson(((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getProperties()));
            intent.putExtra("status", ((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getStatus());
            intent.putExtra("bluetoothDeviceId", ((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getId());
            intent.putExtra("deviceId", ((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getId());
            intent.setClass(this.handler.activity, RfBleSmartDoorDetailActivity.class);
        } else {
            // Every other type, including null, opens RfRghDeviceDetailActivity with only
            // deviceType in the intent; the rest of the device data is available only through
            // AppConstants.currDeviceInfo.
            intent = new Intent(this.handler.activity, RfRghDeviceDetailActivity.class);
            intent.putExtra("deviceType", ((RfDeviceVo) RfRghHostDetailActivity.getRfDeviceVoList(this.handler.activity).get(position)).getDeviceType());
        }
        // intent is never null here because each of the three branches assigns it.
        this.handler.activity.startActivity(intent);
    }
}
