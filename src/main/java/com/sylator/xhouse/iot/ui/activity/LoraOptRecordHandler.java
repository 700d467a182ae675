/*
 * Handles operation-log replies for LoraDeviceOptRecordActivity. Message 0 parses the "result"
 * string with Gson into a list stored on the activity and shows it grouped when the list is
 * non-empty. Message 1 shows a toast, including parse errors re-posted by case 0. Message 10000123
 * blanks the stored token and userId, then logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public final class LoraOptRecordHandler extends Handler {

    final LoraDeviceOptRecordActivity this$0;

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {

            case 0:
                String json = (String) msg.obj;
                try {
                    JSONObject obj = new JSONObject(json);
                    // getString throws on a missing key. A null or empty result returns early,
                    // which leaves the old list untouched and skips super.handleMessage.
                    String result = obj.getString("result");
                    if (result == null || "".equals(result)) {
                        return;
                    }
                    // The existing list is emptied and then replaced by the parsed one, so
                    // anything still holding the old list reference sees it empty.
                    if (LoraDeviceOptRecordActivity.getLoraOperateLogVoList(this$0) == null) {
                        LoraDeviceOptRecordActivity.setLoraOperateLogVoList(this$0, new ArrayList<>());
                    } else {
                        LoraDeviceOptRecordActivity.getLoraOperateLogVoList(this$0).clear();
                    }

                    LoraDeviceOptRecordActivity.setLoraOperateLogVoList(this$0,
                            LoraDeviceOptRecordActivity.getGson(this$0).fromJson(result, new LoraOperateLogListToken(LoraOptRecordHandler.this).getType()));
                    // A null parse or an empty array shows nothing, and the previous display is
                    // not refreshed.
                    if (LoraDeviceOptRecordActivity.getLoraOperateLogVoList(this$0) != null
                            && LoraDeviceOptRecordActivity.getLoraOperateLogVoList(this$0).size() > 0) {
                        this$0.showGroupedLogs(LoraDeviceOptRecordActivity.getLoraOperateLogVoList(this$0));
                    }

                } catch (Exception e) {
                    // Any parse error becomes message 1, so the user sees it as a toast.
                    CommonUtils.sendHandlerMessage(LoraDeviceOptRecordActivity.getHandler(this$0), e.getMessage(), 1);
                }
                break;

            case 1:
                String errorMessage = (String) msg.obj;
                Toast.makeText(this$0, errorMessage, Toast.LENGTH_SHORT).show();
                break;


            // Session expiry: the text is shown, the credentials are blanked and committed, and
            // then logout runs.
            case 10000123:
                String extra2 = (String) msg.obj;
                Toast.makeText(this$0, extra2, Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor editor = LoraDeviceOptRecordActivity.getSp(this$0).edit();
                editor.putString("token", "");
                editor.putString("userId", "");
                editor.commit();
                CommonUtils.logout(this$0);
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }

    public LoraOptRecordHandler(LoraDeviceOptRecordActivity loraDeviceOptRecordActivity) {
        super();
        this$0 = loraDeviceOptRecordActivity;
    }
}
