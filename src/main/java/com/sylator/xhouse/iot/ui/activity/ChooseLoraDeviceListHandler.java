/*
 * Turns messages posted to the LoRa device chooser screen into UI updates. Codes 3 and 11 show
 * their string payload as a toast, and 10000123 shows its text and then logs the user out. Code 10
 * carries a JSON reply: its "result" list is parsed into the activity's device list, shown through
 * a new adapter, and the row whose device number equals the activity's chooseDeviceNo is
 * pre-selected. Each device list read goes through the activity's static accessors, so the handler
 * and activity share that list and its adapter.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.RemoteListAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ChooseLoraDeviceListHandler extends Handler {
    final ChooseLoraDeviceListActivity owner;

    public ChooseLoraDeviceListHandler(ChooseLoraDeviceListActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        // what 3 and what 11 only show the text they carry.
        if (what == 3 || what == 11) {
            this.owner.showToastShort((String) msg.obj);
        } else if (what != 10) {
            // Any what other than 3, 10, 11 or 10000123 falls through to the superclass call
            // below.
            if (what == 10000123) {
                String text = (String) msg.obj;
                this.owner.showToastShort(text);
                CommonUtils.logout(this.owner);
            }
        } else {
            String json = (String) msg.obj;
            try {
                String jsonStr = new JSONObject(json).getString("result");
                ArrayList rfInfos = new ArrayList();
                // With an empty or missing result the previous list is kept, so the adapter below
                // shows whatever the activity already held.
                if (!(jsonStr == null || "".equals(jsonStr))) {
                    ChooseLoraDeviceListActivity.setRfInfos(this.owner, (ArrayList) ChooseLoraDeviceListActivity.getGson(this.owner).fromJson(jsonStr, new RfDeviceListToken(this).getType()));
                }
                ChooseLoraDeviceListActivity.setShareRfListAdapter(this.owner, new RemoteListAdapter(this.owner, ChooseLoraDeviceListActivity.getRfInfos(this.owner)));
                ChooseLoraDeviceListActivity.getRvRemoteList(this.owner).setAdapter(ChooseLoraDeviceListActivity.getShareRfListAdapter(this.owner));
                // If several rows share chooseDeviceNo, each is marked in the static isSelected
                // map by position, and deviceAlias ends up holding the last match's alias.
                for (int i = 0; i < ChooseLoraDeviceListActivity.getRfInfos(this.owner).size(); i++) {
                    if (TextUtils.equals(((RfDeviceVo) ChooseLoraDeviceListActivity.getRfInfos(this.owner).get(i)).getDeviceNo(), this.owner.chooseDeviceNo)) {
                        RemoteListAdapter.isSelected.put(i, Boolean.TRUE);
                        this.owner.deviceAlias = ((RfDeviceVo) ChooseLoraDeviceListActivity.getRfInfos(this.owner).get(i)).getDeviceAlias();
                    }
                }
                ChooseLoraDeviceListActivity.getShareRfListAdapter(this.owner).notifyDataSetChanged();
                if (ChooseLoraDeviceListActivity.getShareRfListAdapter(this.owner) != null) {
                    ChooseLoraDeviceListActivity.getShareRfListAdapter(this.owner).setOnItemClickListener(new LoraDeviceItemClickListener(this));
                }
            } catch (Exception e) {
                // A parse or view failure becomes a what 11 message carrying the exception text,
                // which this handler shows as a toast.
                CommonUtils.sendHandlerMessage(ChooseLoraDeviceListActivity.getHandler(this.owner), e.getMessage(), 11);
            }
        }
        super.handleMessage(msg);
    }
}
