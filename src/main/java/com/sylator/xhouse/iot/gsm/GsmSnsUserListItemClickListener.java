/*
 * Makes the user list single-choice. A tap stores the tapped entry's id and nickname on the
 * activity, sets smsPush to 1 on that entry and to 0 on every other entry, then redraws the list.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;

public final class GsmSnsUserListItemClickListener implements ItemClickListener {
    final GsmSnsUserListActivity activity;

    public GsmSnsUserListItemClickListener (GsmSnsUserListActivity gsmSnsUserListActivity) {
        activity = gsmSnsUserListActivity;
    }

    @Override
    public final void onItemClick(View itemView, int i) {
        activity.chooseId = ((GsmPhoneWhiterVo) GsmSnsUserListActivity.getGsmPhoneWhiteVoList(activity).get(i)).id;
        activity.chooseNickname = ((GsmPhoneWhiterVo) GsmSnsUserListActivity.getGsmPhoneWhiteVoList(activity).get(i)).nickname;
        // For example, with three entries and a tap on position 1, smsPush becomes 0, 1, 0.
        for (int index = 0; index < GsmSnsUserListActivity.getGsmPhoneWhiteVoList(activity).size(); index++) {
            if (index == i) {
                ((GsmPhoneWhiterVo) GsmSnsUserListActivity.getGsmPhoneWhiteVoList(activity).get(i)).smsPush = 1;
            } else {
                ((GsmPhoneWhiterVo) GsmSnsUserListActivity.getGsmPhoneWhiteVoList(activity).get(index)).smsPush = 0;
            }
        }
        activity.adapter.setDatas(GsmSnsUserListActivity.getGsmPhoneWhiteVoList(activity));
        activity.adapter.notifyDataSetChanged();
    }
}
