/*
 * Dispatches messages posted for the bind-remote activity by their what code. Codes 3 and 10000123
 * show the String payload as a short toast, and 10000123 also logs the user out. Code 10 parses
 * the payload as JSON and reads its result field.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public final class BindRemoteDmHandler extends Handler {

    final BindRemortDMActivity owner;

    public BindRemoteDmHandler(BindRemortDMActivity bindRemortDMActivity) {
        owner = bindRemortDMActivity;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 3:
                // Cases 3 and 10000123 cast message.obj outside any try, so senders must post a
                // String or null.
                owner.showToastShort((String) message.obj);
                break;
            case 10:
                try {
                    JSONObject json = new JSONObject((String) message.obj);
                    String result = json.getString("result");
                    ArrayList<Object> resultList = new ArrayList<>();
                    if (result != null && !"".equals(result)) {
                        // the result is not processed further
                    }
                } catch (Exception e) {
                    // Non-JSON text or a missing result key makes the parser throw, and the
                    // exception text goes back to the activity's handler as code 11.
                    CommonUtils.sendHandlerMessage(BindRemortDMActivity.getHandler(owner), e.getMessage(), 11);
                }
                break;
            case 10000123:
                owner.showToastShort((String) message.obj);
                CommonUtils.logout(owner);
                break;
        }
        super.handleMessage(message);
    }
}
