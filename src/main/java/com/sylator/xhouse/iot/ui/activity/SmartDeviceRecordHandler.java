/*
 * Turns messages posted for the device record screen into UI updates, keyed by msg.what. Code 0
 * carries a JSON page of operate records: the page is parsed, appended to the accumulated list,
 * and the whole list is shown grouped. A parse failure is reposted as code 1, which shows its text
 * as a toast. Code 2 sets the log-level button, code 3 shows a success toast, and 10000123 clears
 * the stored login and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.List;

import org.json.JSONObject;

public final class SmartDeviceRecordHandler
        extends Handler
{
    final com.sylator.xhouse.iot.ui.activity.SmartDeviceRecordActivity recordActivity;

    public SmartDeviceRecordHandler(SmartDeviceRecordActivity smartDeviceRecordActivity)
    {
        recordActivity = smartDeviceRecordActivity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
            {
                String body = (String) msg.obj;
                try
                {
                    String result = new JSONObject(body).getString("result");
                    // The old page list is emptied and then replaced by the new list Gson parses
                    // from "result". Only the accumulated list keeps earlier pages.
                    SmartDeviceRecordActivity.getRfDeviceOperateVoListpage(recordActivity).clear();
                    SmartDeviceRecordActivity.setRfDeviceOperateVoListpage(recordActivity, (List) SmartDeviceRecordActivity.getGson(recordActivity).fromJson(result, new RfDeviceOperateListTypeToken3(this).getType()));
                    // An empty page, or a null page from a JSON "null", sets isNodata instead of
                    // appending. For example, pages of 10 and then 0 records leave 10 in the list
                    // with isNodata true.
                    if (SmartDeviceRecordActivity.getRfDeviceOperateVoListpage(recordActivity)!=null&&SmartDeviceRecordActivity.getRfDeviceOperateVoListpage(recordActivity).size()>0){
                        SmartDeviceRecordActivity.getRfDeviceOperateVoList(recordActivity).addAll(SmartDeviceRecordActivity.getRfDeviceOperateVoListpage(recordActivity));
                    }else{
                        recordActivity.isNodata=true;
                    }
                    // showGroupedLogs always gets the whole accumulated list, not just the new
                    // page. It is skipped only while nothing has accumulated.
                    if (SmartDeviceRecordActivity.getRfDeviceOperateVoList(recordActivity)!=null&&SmartDeviceRecordActivity.getRfDeviceOperateVoList(recordActivity).size()>0){
                        recordActivity.showGroupedLogs(SmartDeviceRecordActivity.getRfDeviceOperateVoList(recordActivity));
                    }
                }
                catch (Exception exception)
                {
                    // Any failure is reposted with what 1, such as bad JSON, a missing "result"
                    // key or a Gson error. Case 1 below shows what 1 as a toast. A null message
                    // toasts as an empty or null text.
                    CommonUtils.sendHandlerMessage(SmartDeviceRecordActivity.getHandler(recordActivity), exception.getMessage(), 1);
                }
                break;
            }
            case 1:
            {
                Toast.makeText(recordActivity, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            case 2:
            {
                String body = (String) msg.obj;
                try
                {
                    // Only the string "1" selects the button; a missing key reads as "" and clears
                    // it. If body or "result" fails to parse, the button keeps its state.
                    if (TextUtils.equals(new JSONObject(body).getJSONObject("result").optString("operateLogShowLevel"), "1"))
                    {
                        recordActivity.btnDevIssubLog.setSelected(true);
                    } else
                    {
                        recordActivity.btnDevIssubLog.setSelected(false);
                    }
                }
                catch (Exception exception1)
                {
                }
                break;
            }
            case 3:
                recordActivity.showToastShort(recordActivity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                break;
            case 10000123:
            {
                Toast.makeText(recordActivity, (String) msg.obj, Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor editor = SmartDeviceRecordActivity.getSp(recordActivity).edit();
                // The keys are overwritten with empty strings rather than removed. commit finishes
                // before logout runs, so the cleared values are already stored.
                editor.putString("token", "");
                editor.putString("userId", "");
                editor.commit();
                CommonUtils.logout(recordActivity);
                break;
            }
        }
        // Reached for every what, including codes no case handles, after any case work.
        super.handleMessage(msg);
    }
}
