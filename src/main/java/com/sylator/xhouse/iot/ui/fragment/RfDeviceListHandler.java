/*
 * Turns messages sent to the RF device list fragment into UI updates on the thread this Handler
 * runs on. For code 10 it parses a JSON reply, stores the decoded device list in the fragment and
 * binds a fresh adapter with a click listener to the fragment's list view. Code 11 shows its text
 * as a toast, and code 10000123 shows a toast, clears the saved token and userId, then logs out.
 * Any other code only reaches the base handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceAdapter2;

import java.util.List;

import org.json.JSONObject;

public final class RfDeviceListHandler extends Handler {
    /**
     * Every case reads or writes this fragment's Gson, device list, adapter, views or preferences
     * through it.
     */
    final RfDeviceListFragment listFragment;

    public RfDeviceListHandler(RfDeviceListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Each handled case casts msg.obj to String, so senders must post a String for codes 10,
        // 11 and 10000123.
        String obj = null;
        switch (msg.what) {
            case 10:
                obj = (String) msg.obj;

                try {
                    JSONObject jsonObject = new JSONObject(obj);
                    // Expects a shape like {"result":{"rfDevices":"..."}}; a missing key throws
                    // JSONException, which the catch below turns into an early return.
                    String rfDevices = jsonObject.getJSONObject("result").getString("rfDevices");
                    if (rfDevices != null && !"".equals(rfDevices)) {
                        RfDeviceListFragment fragment = this.listFragment;
                        // The type token supplies the generic list type that Gson needs to build
                        // typed elements.
                        List deviceList = (List) RfDeviceListFragment.getGson(fragment)
                                .fromJson(rfDevices, (new RfDeviceListTypeToken(this)).getType());
                        RfDeviceListFragment.setRfDeviceVoList(fragment, deviceList);

                        fragment = this.listFragment;
                        List rfDeviceVoList = RfDeviceListFragment.getRfDeviceVoList(fragment);
                        // Gson yields null when rfDevices holds the JSON literal null, so no
                        // adapter is built in that case.
                        if (rfDeviceVoList != null) {
                            fragment = this.listFragment;
                            rfDeviceVoList = RfDeviceListFragment.getRfDeviceVoList(fragment);
                            // A new adapter is built and set for every result, empty or not, and
                            // the click listener is attached to that new adapter.
                            {
                                fragment = this.listFragment;
                                RfDeviceAdapter2 adapter = new RfDeviceAdapter2(fragment.mActivity, RfDeviceListFragment.getRfDeviceVoList(fragment), "RF_GH");
                                RfDeviceListFragment.setAdapter(fragment, adapter);

                                fragment = this.listFragment;
                                fragment.recycleRfRemote.setAdapter(RfDeviceListFragment.getAdapter(fragment));

                                adapter = RfDeviceListFragment.getAdapter(this.listFragment);
                                adapter.setOnItemClickListener(new RfDeviceItemClickListener(this));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here skips super.handleMessage, unlike a successful parse.
                    return;
                }
                break;
            case 11:
                try {
                    obj = (String) msg.obj;
                    Toast.makeText(this.listFragment.mActivity, obj, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    StringBuilder builder = new StringBuilder("Exception: ");
                    // Logs under the tag RfGatewayFragment, not this fragment's own name.
                    CameraLogUtils.appendErrorAndLog(e, builder, "RfGatewayFragment");
                    return;
                }
                break;
            case 10000123:

                obj = (String) msg.obj;
                Toast.makeText(this.listFragment.mActivity, obj, Toast.LENGTH_SHORT).show();
                SharedPreferences sp = RfDeviceListFragment.getSp(this.listFragment);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("token", "");
                editor.putString("userId", "");
                // commit writes synchronously, so the emptied token and userId are stored before
                // logout runs.
                editor.commit();
                CommonUtils.logout(this.listFragment.mActivity);
                break;
            default:
                break;
        }

        // Reached for every code except when a caught exception in case 10 or 11 has already
        // returned.
        super.handleMessage(msg);
    }
}
