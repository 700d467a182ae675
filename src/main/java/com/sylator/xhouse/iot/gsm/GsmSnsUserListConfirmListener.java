/*
 * On confirm, returns the id and nickname of the user last chosen in the list as the activity's
 * RESULT_OK result, then closes the screen.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.view.View;

public final class GsmSnsUserListConfirmListener implements View.OnClickListener {
    final GsmSnsUserListActivity activity;

    public GsmSnsUserListConfirmListener (GsmSnsUserListActivity gsmSnsUserListActivity) {
        activity = gsmSnsUserListActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("id", activity.chooseId);
        intent.putExtra("nickname", activity.chooseNickname);
        activity.setResult(GsmSnsUserListActivity.RESULT_OK, intent);
        activity.finish();
    }
}
