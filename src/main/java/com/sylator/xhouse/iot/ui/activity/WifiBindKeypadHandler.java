/*
 * Handles messages for the WiFi keypad binding list screen: text codes are shown as toasts, a list
 * reply is parsed by Gson into the activity's deviceInfoList and pushed to its adapter, and bind
 * or unbind results show a toast and call queryCardList to reload the list. A logout code clears
 * the stored userId and token before logging out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class WifiBindKeypadHandler extends Handler {
        final WifiBindKepadListActivity owner;

        public WifiBindKeypadHandler(WifiBindKepadListActivity owner) {
            super();
            this.owner = owner;
        }

        @Override
        public final void handleMessage(Message msg) {
            String data;
            switch (msg.what) {
                // Codes 1, 31 and 32 share one path that shows the payload text as a toast.
                case 1:
                case 31:
                case 32:
                    data = (String) msg.obj;
                    Toast.makeText(owner, data, Toast.LENGTH_SHORT).show();
                    break;

                case 6:
                    String result = (String) msg.obj;
                    try {
                        JSONObject json = new JSONObject(result);
                        JSONObject response = json.getJSONObject("result");
                        String list = response.getString("list");
                        // getString throws when result or list is missing; the catch logs it and
                        // returns, so the adapter keeps its previous data and super.handleMessage
                        // is skipped.
                        owner.deviceInfoList = WifiBindKepadListActivity.getGson(owner).fromJson(list, new BleCardListTypeToken14(this).getType());
                        WifiBindKepadListActivity.getAdapter(owner).setData(owner.deviceInfoList);

                        Log.e("deviceInfoList", owner.deviceInfoList.size() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), owner.TAG);
                        return;
                    }

                    break;

                case 7:
                    String error = (String) msg.obj;
                    Toast.makeText(owner, error, Toast.LENGTH_SHORT).show();
                    break;
                case 21:
                    owner.showToastShort(owner.getResources().getString(R.string.lora_horn_txt_unbind_success));
                    // Reloads the list after the unbind so the shown entries match the server.
                    owner.queryCardList();
                    break;

                case 33:
                    owner.showToastShort(owner.getResources().getString(R.string.lora_horn_txt_bind_success));
                    owner.queryCardList();
                    break;

                case 10000123:
                    data = (String) msg.obj;
                    Toast.makeText(owner, owner.getResources().getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                    // userId and token are blanked and committed synchronously before logout, so
                    // the stored session is empty by the time logout runs.
                    WifiBindKepadListActivity.getEditor(owner).putString("userId", "");
                    WifiBindKepadListActivity.getEditor(owner).putString("token", "");
                    WifiBindKepadListActivity.getEditor(owner).commit();
                    CommonUtils.logout(owner);
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
