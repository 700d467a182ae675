package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.NbDeviceCommandVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Applies results of the NB lock sync list screen. Codes 0/1 are the command list query, 2/3 the
 * sync request and 4/5 the delete of one command; msg.obj is the reply or error text.
 */
public final class NbDeviceSyncHandler2 extends Handler {
    final NbDeviceSyncListActivity activity;

    public NbDeviceSyncHandler2(NbDeviceSyncListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // The "result" list is parsed and grouped by date; a null or empty result shows an
            // empty list.
            case 0: {
                try {
                    String result = new JSONObject((String) msg.obj).getString("result");
                    List<NbDeviceCommandVo> list = activity.mGson.fromJson(result, new NbDeviceCommandListToken(this).getType());
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    activity.nbDeviceCommandList = list;
                    activity.groupCommandsByDate(list);
                } catch (Exception e) {
                    Log.e(activity.TAG, "handleMessage: " + e.getMessage());
                    return;
                }
                break;
            }
            // The sync request was accepted: the sync page follows the device from here.
            case 2: {
                activity.isLinking = false;
                Intent intent = new Intent(activity, NbDeviceSyncBootActivity.class);
                intent.putExtra("nbDeviceId", activity.nbDeviceId);
                activity.startActivity(intent);
                break;
            }
            case 3:
                activity.isLinking = false;
                activity.showToastShort((String) msg.obj);
                break;
            // After a delete the list is reloaded from the server.
            case 4:
                activity.loadNbCommandList();
                break;
            case 1:
            case 5:
                activity.showToastShort((String) msg.obj);
                break;
            case 10000123:
                activity.showToastShort((String) msg.obj);
                CommonUtils.logout(activity);
                break;
        }
        super.handleMessage(msg);
    }
}
