/*
 * Handles result messages for WifiRFTimerActivity, choosing the action by msg.what. Codes 0 and 4
 * show a fixed success toast and close the activity. Codes 1 and 5 show the received text and
 * reset the owner's adding state. Code 8 parses a property list into the owner's key list and
 * rebuilds the two-column key grid. Code 10000123 clears the stored token and userId and logs out.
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

final
public class RfTimerHandler extends Handler {

    final WifiRFTimerActivity owner;

    public RfTimerHandler(WifiRFTimerActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        // Every case that reads msg.obj casts it to String, so a non-String payload fails with
        // ClassCastException.
        String revMsg = "";

        switch (msg.what) {
            case 0:
                owner.showToastShort(owner.getString(R.string.infrared_repeater_txt_add_s));
                owner.finish();
                break;
            case 1:
                revMsg = (String) msg.obj;
                owner.showToastShort(revMsg);
                WifiRFTimerActivity.resetAdding(owner);
                break;
            case 5:
                revMsg = (String) msg.obj;
                owner.showToastShort(revMsg);
                WifiRFTimerActivity.resetAdding(owner);
                break;
            // The payload is cast but not shown; the toast uses a fixed string resource.
            case 4:
                revMsg = (String) msg.obj;
                owner.showToastShort(owner.getString(R.string.rf_device_set_txt_alert_s));
                owner.finish();
                break;
            case 8: // get property
                revMsg = (String) msg.obj;
                // The list is cleared before parsing, so a JSONException partway through leaves
                // only the entries parsed so far and skips the grid rebuild below.
                WifiRFTimerActivity.accessKeyList(owner).clear();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(revMsg);
                    // getJSONArray throws when "result" is missing or is not an array, which ends
                    // up in the catch block.
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = (JSONObject) jsonArray.get(i);
                        PropertyVo vo = new PropertyVo();
                        // optString yields an empty string for a missing key, so absent fields
                        // become "" rather than null.
                        vo.setName(object.optString("name"));
                        vo.setValue(object.optString("data"));
                        vo.setKey(object.optString("code"));
                        vo.setMode(object.optString("mode"));
                        Log.e("aaaaacode==", WifiRFTimerActivity.accessRoute(owner) + "===" + object.optString("code"));
                        Log.e("datacode==", owner.data + "===" + object.optString("data"));
                        // An entry is preselected only when its code equals the owner's route and
                        // its data equals owner.data; for example, route "k1" with data "1"
                        // selects the entry whose code is "k1" and data is "1".
                        if (TextUtils.equals(object.optString("code"), WifiRFTimerActivity.accessRoute(owner))) {
                            if (TextUtils.equals(owner.data, object.optString("data"))) {
                                vo.isSelect = true;
                            }
                        }
                        WifiRFTimerActivity.accessKeyList(owner).add(vo);
                    }
                    // For WIFI_S6_PRO, a single returned property is selected even if it did not
                    // match above.
                    if (WifiRFTimerActivity.accessDeviceType(owner).equals("WIFI_S6_PRO")) {
                        if (WifiRFTimerActivity.accessKeyList(owner).size() == 1) {
                            WifiRFTimerActivity.accessKeyList(owner).get(0).isSelect = true;

                        }
                    }

                    Log.e("keyList", WifiRFTimerActivity.accessKeyList(owner).size() + "");
                    // Walks backwards so removing an ItemSpacingDecoration does not shift the
                    // indices still to be visited; this stops repeated code-8 messages from
                    // stacking spacing.
                    for (int d = WifiRFTimerActivity.accessRcKey(owner).getItemDecorationCount() - 1; d >= 0; d--) {
                        if (WifiRFTimerActivity.accessRcKey(owner).getItemDecorationAt(d) instanceof ItemSpacingDecoration) {
                            WifiRFTimerActivity.accessRcKey(owner).removeItemDecorationAt(d);
                        }
                    }
                    ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration(this);
                    WifiRFTimerActivity.accessRcKey(owner).addItemDecoration(itemSpacingDecoration);
                    // A new adapter is built over the same key list on each code-8 message, and
                    // the click listener is attached to that new adapter.
                    owner.adapter = new PropertyTimerAdapter(owner, WifiRFTimerActivity.accessKeyList(owner));
                    WifiRFTimerActivity.accessRcKey(owner).setLayoutManager(new GridLayoutManager(owner.getApplicationContext(), 2));
                    WifiRFTimerActivity.accessRcKey(owner).setAdapter(owner.adapter);
                    owner.adapter.setOnItemClickListener(new WifiRfTimerItemClickListener(this));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 10000123:
                String msgg = (String) msg.obj;
                Toast.makeText(owner, msgg, Toast.LENGTH_SHORT).show();
                // commit writes the cleared values synchronously, before CommonUtils.logout runs.
                WifiRFTimerActivity.accessEditor(owner).putString("token", "");
                WifiRFTimerActivity.accessEditor(owner).putString("userId", "");
                WifiRFTimerActivity.accessEditor(owner).commit();
                CommonUtils.logout(owner);
                break;
        }
        // Codes not listed above reach only this call.
        super.handleMessage(msg);
    }
}
