/*
 * Dispatches request results to RfSenceListActivity by message.what, and every case casts
 * message.obj to a String. Codes 0 and 8 show a fixed success string and finish the activity.
 * Codes 1, 3 and 9 show the carried string as a toast, and 10000123 also logs the user out. Code 2
 * parses a JSON body into the sensor list and rebuilds the list adapter and its click listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.RfSensorListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class RfSenceMessageHandler extends Handler {
    final RfSenceListActivity activity;

    public RfSenceMessageHandler(RfSenceListActivity rfSenceListActivity) {
        this.activity = rfSenceListActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                String obj = (String) message.obj;
                this.activity.showToastShort(this.activity.getString(R.string.lora_horn_txt_bind_success));
                this.activity.finish();
                break;
            case 1:
                this.activity.showToastShort((String) message.obj);
                break;
            case 2:
                String body = (String) message.obj;
                try {
                    // getString throws if the body has no result key; that error, like a JSON or
                    // Gson parse failure, goes to the catch below.
                    String result = new JSONObject(body).getString("result");
                    // The list is emptied before parsing, so an empty result leaves it empty
                    // instead of holding the previous response.
                    if (RfSenceListActivity.getSenceList(this.activity) == null) {
                        RfSenceListActivity.setSenceList(this.activity, new ArrayList());
                    } else {
                        RfSenceListActivity.getSenceList(this.activity).clear();
                    }
                    if (result != null && !"".equals(result)) {
                        RfSenceListActivity rfSenceListActivity = this.activity;
                        RfSenceListActivity.setSenceList(rfSenceListActivity, (List) RfSenceListActivity.getGson(rfSenceListActivity).fromJson(result, new RfSensorListType(this).getType()));
                    }
                    // The selection starts empty on every reload.
                    RfSenceListActivity.setSelectedSences(this.activity, new ArrayList());
                    // A new adapter and click listener are installed only when the list is
                    // non-empty; with zero sensors the list view keeps whatever adapter it had.
                    if (RfSenceListActivity.getSenceList(this.activity) != null && RfSenceListActivity.getSenceList(this.activity).size() > 0) {
                        RfSenceListActivity rfSenceListActivity2 = this.activity;
                        RfSenceListActivity.setSenceAdapter(rfSenceListActivity2, new RfSensorListAdapter(this.activity, RfSenceListActivity.getSenceList(rfSenceListActivity2)));
                        RfSenceListActivity.getListView(this.activity).setAdapter(RfSenceListActivity.getSenceAdapter(this.activity));
                        RfSenceListActivity.getSenceAdapter(this.activity).setOnItemClickListener(new RfSensorItemClickListener(this));
                    }
                } catch (Exception e) {
                    String tag = ((BaseActivity) this.activity).TAG;
                    CameraLogUtils.logException(e, new StringBuilder("Exception: "), tag);
                    // Returning here skips super.handleMessage after a failed parse, while every
                    // other path reaches it.
                    return;
                }
                break;
            case 3:
                this.activity.showToastShort((String) message.obj);
                break;
            case 10000123:
                this.activity.showToastShort((String) message.obj);
                CommonUtils.logout(this.activity);
                break;
            case 9:
                this.activity.showToastShort((String) message.obj);
                break;
            case 8:
                String obj7 = (String) message.obj;
                this.activity.showToastShort(this.activity.getString(R.string.lora_horn_txt_unbind_success));
                this.activity.finish();
                break;
        }
        super.handleMessage(message);
    }
}
