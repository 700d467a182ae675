/*
 * Turns results for the relay timer screen into UI on WifiRemoteRelayTimerActivity, keyed by
 * msg.what. Codes 0 and 4 show a success toast and close the screen. Codes 1 and 5 show the error
 * text and call resetAdding. Code 8 rebuilds the activity's key list from a JSON reply and binds
 * it to the rcKey RecyclerView with a new adapter each time. Code 10000123 blanks the stored token
 * and user id and then logs out. Any other code is ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.adapter.PropertyTimerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RelayTimerHandler extends Handler {

    final WifiRemoteRelayTimerActivity activity;

    public RelayTimerHandler(WifiRemoteRelayTimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String json;
        switch (msg.what) {
            case 0:
                activity.showToastShort(activity.getString(R.string.infrared_repeater_txt_add_s));
                activity.finish();
                break;

            case 1:
                json = (String) msg.obj;
                activity.showToastShort(json);
                WifiRemoteRelayTimerActivity.resetAdding(this.activity);
                break;

            case 4:
                json = (String) msg.obj;
                activity.showToastShort(activity.getString(R.string.rf_device_set_txt_alert_s));
                activity.finish();
                break;

            case 5:
                json = (String) msg.obj;
                activity.showToastShort(json);
                WifiRemoteRelayTimerActivity.resetAdding(this.activity);
                break;

            case 8:
                json = (String) msg.obj;
                // The list is cleared before parsing, so a repeated 8 message replaces the entries
                // instead of appending to them. If parsing fails partway, the list keeps only the
                // items added before the error, and the view is not rebound.
                WifiRemoteRelayTimerActivity.getKeyList(this.activity).clear();
                try {
                    JSONObject object = new JSONObject(json);
                    JSONArray array = object.getJSONArray("result");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject staff = (JSONObject) array.get(i);
                        PropertyVo vo = new PropertyVo();
                        // Each JSON item maps name to name, data to value and code to key.
                        // optString yields an empty string for a missing field instead of
                        // throwing.
                        vo.setName(staff.optString("name"));
                        vo.setValue(staff.optString("data"));
                        vo.setKey(staff.optString("code"));

                        Log.e("aaaaacode==", WifiRemoteRelayTimerActivity.getRoute(this.activity) + "===" + staff.optString("code"));
                        Log.e("datacode==", activity.data + "===" + staff.optString("data"));
                        // An item is preselected only when its code equals the activity's route
                        // and its data equals activity.data. For example, code "2" with route "2"
                        // but different data stays unselected.
                        if (TextUtils.equals(staff.optString("code"), WifiRemoteRelayTimerActivity.getRoute(this.activity)) && TextUtils.equals(activity.data, staff.optString("data"))) {
                            vo.isSelect = true;
                        }
                        WifiRemoteRelayTimerActivity.getKeyList(this.activity).add(vo);
                    }

                    Log.e("keyList", WifiRemoteRelayTimerActivity.getKeyList(this.activity).size() + "");
                    // Walks backwards because removing a decoration shifts the later indexes. Old
                    // TopSpacingItemDecoration instances are removed so that spacing is not added
                    // again each time the list is rebuilt.
                    for (int i = WifiRemoteRelayTimerActivity.getRcKey(this.activity).getItemDecorationCount() - 1; i >= 0; i--) {
                        if (WifiRemoteRelayTimerActivity.getRcKey(this.activity).getItemDecorationAt(i) instanceof TopSpacingItemDecoration) {
                            WifiRemoteRelayTimerActivity.getRcKey(this.activity).removeItemDecorationAt(i);
                        }
                    }
                    TopSpacingItemDecoration topSpacingItemDecoration = new TopSpacingItemDecoration(this);
                    WifiRemoteRelayTimerActivity.getRcKey(this.activity).addItemDecoration(topSpacingItemDecoration);
                    // A new adapter and layout manager are created on every rebuild. A
                    // GridLayoutManager with one span lays the items out as a single vertical
                    // column.
                    activity.adapter = new PropertyTimerAdapter(activity, WifiRemoteRelayTimerActivity.getKeyList(this.activity));
                    WifiRemoteRelayTimerActivity.getRcKey(this.activity).setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 1));
                    WifiRemoteRelayTimerActivity.getRcKey(this.activity).setAdapter(activity.adapter);
                    // The click listener is set on the newly created adapter and receives this
                    // handler.
                    activity.adapter.setOnItemClickListener(new RelayItemClickListener(this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 10000123:
                json = (String) msg.obj;
                Toast.makeText(activity, json, Toast.LENGTH_SHORT).show();
                // Token and userId are overwritten with empty strings and committed before
                // CommonUtils.logout is called.
                WifiRemoteRelayTimerActivity.getEditor(this.activity).putString("token", "");
                WifiRemoteRelayTimerActivity.getEditor(this.activity).putString("userId", "");
                WifiRemoteRelayTimerActivity.getEditor(this.activity).commit();
                CommonUtils.logout(this.activity);
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
}
