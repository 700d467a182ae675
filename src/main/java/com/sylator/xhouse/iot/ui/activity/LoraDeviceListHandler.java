/*
 * Handles server responses for the LoRa host list screen. Message 4 carries JSON whose
 * result.subDevices is parsed by Gson into LoraHostVo objects held on the activity. The handler
 * then builds the adapter, selects the host whose id matches the activity's LoRa host id and wires
 * up item clicks. It finishes the screen when there are no hosts. Message 0 shows a success toast
 * and runs ExitAppRunnable 1500 ms later. Messages 1 and 5 show error text, and 10000123 shows the
 * text and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.LoraHostVo;
import com.sylator.xhouse.iot.ui.adapter.LoraHostAdapter2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class LoraDeviceListHandler extends Handler {
    final LoraDeviceListActivity activity;

    public LoraDeviceListHandler(LoraDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String errorStr;
        switch (msg.what) {
            case 0:
                errorStr = (String) msg.obj;
                this.activity.showToastShort(this.activity.getString(R.string.infrared_repeater_txt_add_s));
                (new Handler()).postDelayed(new ExitAppRunnable(this), 1500);
                break;
            case 1:
                // The progress dialog is hidden only for this error code.
                this.activity.hindProDialog();
                errorStr = (String) msg.obj;
                // msg.obj must be a non-null String here, because equals is called on it. The raw
                // parse-error text is replaced by the generic add_f message.
                if (errorStr.equals(this.activity.getString(R.string.json_parse_error))) {
                    this.activity.showToastShort(this.activity.getString(R.string.add_f));
                } else {
                    this.activity.showToastShort(errorStr);
                }
                break;
            case 4:
                errorStr = (String) msg.obj;
                // The list is emptied before parsing, so a failed parse shows an empty list rather
                // than stale hosts.
                if (LoraDeviceListActivity.getDeviceInfoList(activity) == null) {
                    LoraDeviceListActivity.setDeviceInfoList(activity, new ArrayList());
                } else {
                    LoraDeviceListActivity.getDeviceInfoList(activity).clear();
                }
                try {
                    // A missing "result" or "subDevices" throws. It is caught below, the empty
                    // list is shown and the user is told that parsing failed.
                    String subDevices = (new JSONObject(errorStr)).getJSONObject("result").getString("subDevices");
                    // An empty subDevices string means there are no hosts. The user is asked to
                    // add one and the screen closes.
                    if (subDevices == null || "".equals(subDevices)) {
                        this.activity.showToastShort(this.activity.getString(R.string.add_device_txt_pls_add_host));

                        this.activity.finish();
                    } else {
                        // LoraHostListTypeToken2 supplies the generic list type that Gson needs to
                        // build LoraHostVo elements.
                        LoraDeviceListActivity.setDeviceInfoList(activity, (List<LoraHostVo>) LoraDeviceListActivity.getGson(activity).fromJson(subDevices, (new LoraHostListTypeToken2(this)).getType()));
                        if (LoraDeviceListActivity.getDeviceInfoList(activity) != null && LoraDeviceListActivity.getDeviceInfoList(activity).size() > 0) {

                            LoraDeviceListActivity.setAdapter(activity, new LoraHostAdapter2(activity, LoraDeviceListActivity.getDeviceInfoList(activity)));
                            // The loop has no break, so with duplicate ids the last match wins.
                            // With no match, curPosition keeps its earlier value.
                            int i = 0;
                            while (i < LoraDeviceListActivity.getDeviceInfoList(activity).size()) {

                                if (((LoraHostVo) LoraDeviceListActivity.getDeviceInfoList(activity).get(i)).getId().equals(LoraDeviceListActivity.getLoraHostId(activity))) {
                                    LoraDeviceListActivity.setCurPosition(activity, i);
                                }
                                i++;
                            }

                            // If curPosition is out of range, get throws and the catch below runs.
                            // For example, a position of 3 with only 2 hosts shows the parse-error
                            // toast.
                            LoraDeviceListActivity.setCheckDevice(activity, (LoraHostVo) LoraDeviceListActivity.getDeviceInfoList(activity).get(LoraDeviceListActivity.getCurPosition(activity)));

                            LoraDeviceListActivity.getRecycleHosts(activity).setAdapter(LoraDeviceListActivity.getAdapter(activity));
                            LoraDeviceListActivity.getAdapter(activity).setOnItemClickListener(new LoraDeviceListItemClickListener(this));
                            LoraDeviceListActivity.getAdapter(activity).notifyDataSetChanged();

                            // This break leaves the switch, which skips the "add a host" toast and
                            // finish below.
                            break;
                        }
                        // This point is reached when Gson returns null or an empty list.
                        this.activity.showToastShort(this.activity.getString(R.string.add_device_txt_pls_add_host));
                        this.activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The adapter may still be null when the first load fails before setAdapter.
                    if (LoraDeviceListActivity.getAdapter(activity) != null) {
                        LoraDeviceListActivity.getAdapter(activity).notifyDataSetChanged();
                    }
                    this.activity.showToastShort(this.activity.getString(R.string.json_parse_error));
                }
                break;
            case 5:
                errorStr = (String) msg.obj;
                this.activity.showToastShort(errorStr);
                break;
            case 10000123:
                errorStr = (String) msg.obj;
                this.activity.showToastShort(errorStr);
                // Code 10000123 shows the server text first and then logs out through CommonUtils.
                CommonUtils.logout(activity);
                break;
        }
        // super.handleMessage runs after every code, including codes not listed.
        super.handleMessage(msg);
    }
}
