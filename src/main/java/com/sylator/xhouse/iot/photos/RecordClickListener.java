/*
 * Opens PlayBackActivity for the recording at one row of RecordListAdapter. The RecordFile goes
 * into a Bundle under "file", which is added to the intent as "recordFile" along with the
 * adapter's device id and password. The duration is added as "file_time" when it parses.
 */
package com.sylator.xhouse.iot.photos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylator.xhouse.iot.camera.PlayBackActivity;

public final class RecordClickListener implements View.OnClickListener {
    final RecordListAdapter recordListAdapter;
    final int position;

    public RecordClickListener(final RecordListAdapter recordListAdapter, final int position) {
        this.recordListAdapter = recordListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.recordListAdapter.context, PlayBackActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("file", this.recordListAdapter.mlist.get(this.position));
        intent.putExtra("recordFile", bundle);
        intent.putExtra("deviceId", this.recordListAdapter.deviceId);
        intent.putExtra("devicePwd", this.recordListAdapter.devicePwd);
        // A duration of "45" plus one trailing character becomes 45. An empty or non-numeric
        // duration throws, and the catch lets the activity start without file_time.
        try {
            // duration carries a one-character unit suffix that is cut off before parsing
            final int parseInt = Integer.parseInt(this.recordListAdapter.mlist.get(this.position).duration.substring(0, this.recordListAdapter.mlist.get(this.position).duration.length() - 1));
            intent.putExtra("file_time", parseInt);
        } catch (Exception ex) {

        }
        this.recordListAdapter.context.startActivity(intent);
    }
}
