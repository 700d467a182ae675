/*
 * Dispatches messages for the RF device list screen by msg.what. Codes 1, 7, 31 and 32 show
 * msg.obj as a short toast. Code 6 parses a JSON reply into the device list and pushes it to the
 * adapter. Codes 33 and 35 report bind or unbind success and ask the activity to query devices
 * again. Code 10000123 clears the stored login and logs out. The list, Gson instance, adapter and
 * preferences editor belong to the activity and are reached through its static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.List;

import org.json.JSONObject;

// 定义一个名为RfSmartListHandler的类，继承自Handler类
public final class RfSmartListHandler extends Handler {

    /**
     * Handler() without arguments binds to the Looper of the thread that creates it, so every
     * toast and adapter update runs on that thread.
     */
    public RfSmartListHandler(RfSmartListActivity activity){
        super();
        this.owner = activity;
    }

    private final RfSmartListActivity owner;


    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {

            case 1: {
                // msg.obj must be a String here; any other type throws ClassCastException, and
                // null shows an empty toast.
                String message = (String) msg.obj;
                Toast.makeText(owner, message, Toast.LENGTH_SHORT).show();
                break;

            }
            case 6: { // 刷新设备列表
                String message = (String) msg.obj;
                try {
                    // The "result" member is read as a string and parsed by Gson into the list
                    // type taken from DeviceInfoTypeToken. The stored list then feeds the adapter,
                    // and its size is logged.
                    JSONObject jsonObject = new JSONObject(message);
                    //获取设备列表
                    RfSmartListActivity.setDeviceInfoList(owner, (List) RfSmartListActivity.getGson(owner).fromJson(jsonObject.getString("result"), new DeviceInfoTypeToken(this).getType()));
                    RfSmartListActivity.getAdapter(owner).setData(RfSmartListActivity.getDeviceInfoList(owner));
                    Log.e("deviceInfoList", RfSmartListActivity.getDeviceInfoList(owner).size() + "");

                } catch (Exception e) {
                    // On any failure, such as bad JSON, a missing "result" or a null message, the
                    // error is logged and the method returns early. This skips
                    // super.handleMessage, and the previous list stays on screen.
                    e.printStackTrace();

                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) owner).TAG);
                    return;
                }

                break;

            }
            case 31: {
                String message = (String) msg.obj;
                Toast.makeText(owner, message, Toast.LENGTH_SHORT).show();
                break;

            }
            case 32: {
                String message = (String) msg.obj;
                Toast.makeText(owner, message, Toast.LENGTH_SHORT).show();
                break;

            }
            case 7: {
                String message = (String) msg.obj;
                Toast.makeText(owner, message, Toast.LENGTH_SHORT).show();
                break;

            }

            case 33: {
                // The resource string is shown first, then the device query is issued again so the
                // list is refreshed after binding.
                owner.showToastShort(owner.getResources().getString(R.string.lora_horn_txt_bind_success));
                owner.queryDevicesByType();
                break;
            }
            case 35: {
                owner.showToastShort(owner.getResources().getString(R.string.lora_horn_txt_unbind_success));
                owner.queryDevicesByType();
                break;

            }
            case 10000123:
                String message  = (String) msg.obj;
                Toast.makeText(owner, owner.getResources().getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                // userId and token are set to empty strings and committed before
                // CommonUtils.logout runs, so the stored session is already empty when logout
                // proceeds.
                RfSmartListActivity.getEditor(owner).putString("userId", "");
                RfSmartListActivity.getEditor(owner).putString("token", "");
                RfSmartListActivity.getEditor(owner).commit();
                CommonUtils.logout(owner);
                break;
            default:
                break;
        }
        // Reached after every case except the failed parse in case 6, including unknown codes that
        // hit default.
        super.handleMessage(msg);
    }



}
