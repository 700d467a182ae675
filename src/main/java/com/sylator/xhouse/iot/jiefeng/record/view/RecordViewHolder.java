/*
 * Holds the views of one record row and wires the time area to start playback; the download button
 * is wired later, on each bind, by the adapter.
 */
package com.sylator.xhouse.iot.jiefeng.record.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.views.ProgressButton;

public final class RecordViewHolder extends RecyclerView.ViewHolder {
    final RecordAdapter adapter;
    ImageView imgRecord;
    LinearLayout layout_time;
    ProgressButton pro_button;
    TextView tv_time;

    public RecordViewHolder(RecordAdapter recordAdapter, View view) {
        super(view);
        this.adapter = recordAdapter;
        this.imgRecord = (ImageView) view.findViewById(R.id.img_record);
        this.tv_time = (TextView) view.findViewById(R.id.tv_time);
        this.pro_button = (ProgressButton) view.findViewById(R.id.pro_button);
        this.layout_time = (LinearLayout) view.findViewById(R.id.layout_time);
        this.pro_button.setType(0);
        // The play listener is attached once per holder and reads the position when clicked, so it
        // stays valid when the holder is rebound to another row.
        this.layout_time.setOnClickListener(new PlayClickListener(this, recordAdapter));
    }
}
