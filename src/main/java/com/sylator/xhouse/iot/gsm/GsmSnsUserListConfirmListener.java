/*
 * Confirms the pick made in GsmSnsUserListActivity by returning the chosen id and nickname to the
 * caller as an OK result, then closing that activity.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;

public final class GsmSnsUserListConfirmListener implements View.OnClickListener {
    final GsmSnsUserListActivity activity;

    public GsmSnsUserListConfirmListener (GsmSnsUserListActivity gsmSnsUserListActivity) {
        activity = gsmSnsUserListActivity;
    }

    @Override
    public final void onClick(View v) {
        // If no row was tapped, the row shown as checked (smsPush 1 from the data) is returned.
        if (activity.chooseId == 0) {
            // The first non-null entry with smsPush 1 wins. If none matches, chooseId stays 0 and
            // the nickname keeps its prior value.
            for (GsmPhoneWhiterVo vo : GsmSnsUserListActivity.getGsmPhoneWhiteVoList(activity)) {
                if (vo != null && vo.smsPush == 1) {
                    activity.chooseId = vo.id;
                    activity.chooseNickname = vo.nickname;
                    break;
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("id", activity.chooseId);
        intent.putExtra("nickname", activity.chooseNickname);
        activity.setResult(GsmSnsUserListActivity.RESULT_OK, intent);
        activity.finish();
    }
}
