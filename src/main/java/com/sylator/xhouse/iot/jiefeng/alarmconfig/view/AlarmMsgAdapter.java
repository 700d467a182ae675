/*
 * Rows are built from the activity's AlarmListPresenter: the item count is its list size, and each
 * bind reads the entry at that position. Thumbnails come from the adapter's own image manager,
 * which hands each download to a listener bound to the row's holder.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.sdk.bean.alarm.AlarmInfo;
import com.manager.image.CloudImageManager;
import com.manager.path.PathManager;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter.AlarmListPresenter;

/**
 * Rows of the alarm message list: the alarm kind, its time, its thumbnail and the delete check
 * box, whose state lives in the activity's listChoose. Each row is tagged with its position, so
 * a thumbnail that arrives later finds its row.
 */
public class AlarmMsgAdapter extends RecyclerView.Adapter<AlarmMsgViewHolder> {
    final DevAlarmMsgActivity activity;
    private final CloudImageManager imageManager;

    public AlarmMsgAdapter(DevAlarmMsgActivity activity) {
        this.activity = activity;
        this.imageManager = new CloudImageManager(PathManager.getInstance(activity).tempImages);
    }

    /**
     * The cast requires the activity's presenter to be an AlarmListPresenter.
     */
    private AlarmListPresenter getPresenter() {
        return (AlarmListPresenter) DevAlarmMsgActivity.getViewPresenter(activity);
    }

    @Override
    public AlarmMsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlarmMsgViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_alarm_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(AlarmMsgViewHolder holder, int position) {
        AlarmInfo alarmInfo = getPresenter().getAlarmInfo(position);
        holder.lisAlarmMsg.setTag(position);
        holder.lisAlarmMsg.setTitle(alarmInfo.getEvent());
        holder.lisAlarmMsg.setTip(alarmInfo.getStartTime());
        // A position missing from listChoose reads as null and shows unchecked.
        Boolean choose = activity.listChoose.get(position);
        holder.checkdel.setChecked(choose != null && choose);
        // Set again on every bind, since the device id is read from the presenter.
        imageManager.setDevId(getPresenter().getDevId());
        Bitmap bitmap = imageManager.getPicBitmap(alarmInfo, true);
        if (bitmap != null) {
            holder.lisAlarmMsg.getImageLeft().setImageBitmap(bitmap);
        } else {
            // Each cache miss installs a new listener for this holder before starting the
            // download.
            imageManager.setOnImageManagerListener(new ImageDownloadListener(holder, this));
            imageManager.downloadImage(alarmInfo, position);
        }
    }

    @Override
    public int getItemCount() {
        // getItemCount and getAlarmInfo read the same presenter list, so every bound position has
        // an entry.
        return getPresenter().getAlarmInfoSize();
    }
}
