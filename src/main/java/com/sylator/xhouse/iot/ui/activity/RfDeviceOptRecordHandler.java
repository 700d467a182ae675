/*
 * Processes replies for the paged operation record of a device. Code 0 parses the "result" array
 * into the activity's list and groups a non-empty page by date. Code 1 shows an error toast. Code
 * 10000123 shows the text, clears the stored token and userId, and logs out. When a page is empty
 * or fails, currPage is stepped back so the next request asks for that page again.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.List;

import org.json.JSONObject;

public final class RfDeviceOptRecordHandler extends Handler {
    final RfDeviceOptRecordActivity owner;

    public RfDeviceOptRecordHandler(RfDeviceOptRecordActivity rfDeviceOptRecordActivity) {
        this.owner = rfDeviceOptRecordActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if (what == 0) {
            String json = (String) msg.obj;
            try {
                // Replaces the activity's list with only this page's records before they are
                // grouped.
                RfDeviceOptRecordActivity.setRfDeviceOperateVoList(this.owner, (List) RfDeviceOptRecordActivity.getGson(this.owner).fromJson(new JSONObject(json).getString("result"), new RfDeviceOperateListType2(this).getType()));
                if (RfDeviceOptRecordActivity.getRfDeviceOperateVoList(this.owner) == null || RfDeviceOptRecordActivity.getRfDeviceOperateVoList(this.owner).size() <= 0) {
                    // The page is stepped back only while it is above 1, so currPage never drops
                    // below 1. For example, an empty reply for page 3 sets it to 2 and shows the
                    // no-more toast, while an empty first page shows nothing.
                    if (RfDeviceOptRecordActivity.getCurrPage(this.owner) > 1) {
                        RfDeviceOptRecordActivity.setCurrPage(this.owner, RfDeviceOptRecordActivity.getCurrPage(this.owner) - 1);
                        this.owner.showToastShort(this.owner.getString(R.string.opt_log_txt_no_more));
                    }
                } else {
                    this.owner.groupByDate(RfDeviceOptRecordActivity.getRfDeviceOperateVoList(this.owner));
                }
            } catch (Exception e) {
                if (RfDeviceOptRecordActivity.getCurrPage(this.owner) > 1) {
                    RfDeviceOptRecordActivity.setCurrPage(this.owner, RfDeviceOptRecordActivity.getCurrPage(this.owner) - 1);
                }
                // The exception message goes to the activity's handler as code 1, the same code
                // used for error toasts.
                CommonUtils.sendHandlerMessage(RfDeviceOptRecordActivity.getHandler(this.owner), e.getMessage(), 1);
            }
        } else if (what == 1) {
            if (RfDeviceOptRecordActivity.getCurrPage(this.owner) > 1) {
                RfDeviceOptRecordActivity.setCurrPage(this.owner, RfDeviceOptRecordActivity.getCurrPage(this.owner) - 1);
            }
            String text = (String) msg.obj;
            Toast.makeText(this.owner, text, Toast.LENGTH_SHORT).show();
        } else if (what == 10000123) {
            String text = (String) msg.obj;
            Toast.makeText(this.owner, text, Toast.LENGTH_SHORT).show();
            // commit writes synchronously, so the cleared values are saved before logout runs.
            SharedPreferences.Editor editor = RfDeviceOptRecordActivity.getSharedPrefs(this.owner).edit();
            editor.putString("token", "");
            editor.putString("userId", "");
            editor.commit();
            CommonUtils.logout(this.owner);
        }
        super.handleMessage(msg);
    }
}
