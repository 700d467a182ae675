/*
 * Fills the operation record screen from server replies. what 0 takes the "result" field,
 * deserializes it with the activity's Gson into RfDeviceOperateVo items, stores the list on the
 * activity and groups it for display when it is non-empty. Any failure is posted to the activity's
 * handler as what 1, which shows the text as a toast. what 10000123 toasts, blanks the stored
 * token and userId, then logs out.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

import org.json.JSONObject;

public final class GsmDeviceOptRecordHandler extends Handler {
    final GsmDeviceOptRecordActivity activity;
    public GsmDeviceOptRecordHandler(GsmDeviceOptRecordActivity gsmDeviceOptRecordActivity) {
        activity = gsmDeviceOptRecordActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 0:
                JSONObject jsonObject;

                try {
                    String showInfo = (String) msg.obj;
                    jsonObject = new JSONObject(showInfo);
                    String result = jsonObject.getString("result");
                    // getString returns the array's JSON text, and Gson parses it again;
                    // RfDeviceOperateListToken supplies the List element type that a class literal
                    // would lose to erasure.
                    List<RfDeviceOperateVo> deviceTransList = (List<RfDeviceOperateVo>) GsmDeviceOptRecordActivity.getGson(activity).fromJson(result, new RfDeviceOperateListToken(this).getType());
                    GsmDeviceOptRecordActivity.setRfDeviceOperateVoList(activity,deviceTransList);
                    // A null or empty list is still stored, but groupOperateLogs is skipped.
                    if(GsmDeviceOptRecordActivity.getRfDeviceOperateVoList(activity)!=null && GsmDeviceOptRecordActivity.getRfDeviceOperateVoList(activity).size()>0){
                        activity.groupOperateLogs(GsmDeviceOptRecordActivity.getRfDeviceOperateVoList(activity));
                    }


                } catch (Exception e) {
                    // Catching Exception also covers Gson and cast errors; the message comes back
                    // through the what 1 toast branch.
                    CommonUtils.sendHandlerMessage(GsmDeviceOptRecordActivity.getHandler(activity),e.getMessage(), 1);
                }


                break;
            case 1:
                String info = (String) msg.obj;
                Toast.makeText(activity,info,Toast.LENGTH_SHORT).show();
                break;
            case 10000123:
                String info1 = (String) msg.obj;
                Toast.makeText(activity,info1,Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor editor = GsmDeviceOptRecordActivity.getPrefs(activity).edit();
                editor.putString("token", "");
                editor.putString("userId", "");
                // commit writes synchronously, so the cleared values are stored before logout
                // starts.
                editor.commit();
                CommonUtils.logout(activity);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
