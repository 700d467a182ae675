/*
 * Holds the views of one alarm message row. The constructor finds the list item, three buttons and
 * a delete checkbox, hides all three buttons, and gives each click a listener that holds both this
 * holder and the adapter, so the listener can read the row position and reach the adapter's
 * activity.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.xm.ui.widget.ListSelectItem;

/**
 * Constructor looks up the row's views, hides the buttons and sets
 * the click listeners.
 */
public final class AlarmMsgViewHolder extends RecyclerView.ViewHolder {
    ListSelectItem lisAlarmMsg;
    Button btnDelete;
    Button btnPicture;
    Button btnVideo;
    CheckBox checkdel;

    final AlarmMsgAdapter adapter;

    /**
     * @param a an adapter
     * @param view the item view
     */
    public AlarmMsgViewHolder(AlarmMsgAdapter a, View view) {
        super(view);
        adapter = a;
        lisAlarmMsg = view.findViewById(R.id.lis_alarm_msg);
        btnPicture = view.findViewById(R.id.btn_picture);
        btnVideo = view.findViewById(R.id.btn_video);
        btnDelete = view.findViewById(R.id.btn_delete);
        // Nothing in this constructor shows the buttons again, so they start hidden.
        btnDelete.setVisibility(View.GONE);
        btnVideo.setVisibility(View.GONE);
        btnPicture.setVisibility(View.GONE);
        checkdel = view.findViewById(R.id.cb_del);

        // Only the item's left image opens the picture, not the whole row.
        lisAlarmMsg.getImageLeft().setOnClickListener(new PictureClickListener(this, a));
        checkdel.setOnClickListener(new CheckDeleteClickListener(this, a));

        btnVideo.setOnClickListener(new VideoClickListener(this, a));

        btnDelete.setOnClickListener(new DeleteClickListener(this, a));

    }

}
