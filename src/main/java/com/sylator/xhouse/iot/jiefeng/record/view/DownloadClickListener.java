/*
 * Click handler for a record row's download button: it stores the row position on the owning
 * activity, then asks the activity's presenter to download the file at that same position.
 */
package com.sylator.xhouse.iot.jiefeng.record.view;

import android.view.View;

import player.RecordPlayer;

public final class DownloadClickListener implements View.OnClickListener {
    final RecordAdapter adapter;
    final int position;

    public DownloadClickListener(RecordAdapter recordAdapter, int i) {
        this.adapter = recordAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        DevRecordActivity devRecordActivity = this.adapter.activity;
        devRecordActivity.position = this.position;
        ((RecordPlayer) DevRecordActivity.getPresenterForDownload(devRecordActivity)).downloadFile(this.position);
    }
}
