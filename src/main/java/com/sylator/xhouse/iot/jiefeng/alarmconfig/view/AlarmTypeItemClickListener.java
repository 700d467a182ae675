package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

/**
 * Marks the tapped tone and returns it to the alarm type screen, echoing the request code that
 * screen passed in.
 */
public final class AlarmTypeItemClickListener implements OnItemClickListener {
    final XMDevAlarmTypeListActivity activity;

    public AlarmTypeItemClickListener(XMDevAlarmTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        activity.adapter.setThisPosition(position);
        activity.adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("voiceType", activity.TipVoiceList.get(position).VoiceEnum);
        intent.putExtra("requestCode", activity.requestCode);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
