package com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter;

import android.graphics.Bitmap;

import com.lib.sdk.bean.alarm.AlarmInfo;
import com.manager.base.BaseManager;
import com.manager.device.DeviceManager;
import com.manager.device.alarm.DevAlarmInfoManager;
import com.manager.image.CloudImageManager;
import com.manager.path.PathManager;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.listener.DevAlarmContract;
import com.xm.activity.base.XMBasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Alarm messages of one device for one day (today until a date is chosen): search, delete and
 * the picture of a message. The list is kept here; the view reads its size and rows.
 */
public class AlarmListPresenter extends XMBasePresenter implements DevAlarmContract.IDevAlarmPresenter {
    private final DevAlarmContract.IDevAlarmView view;
    private final List<AlarmInfo> alarmList = new ArrayList<>();
    private final DevAlarmInfoManager alarmInfoManager;
    private CloudImageManager imageManager;
    private Calendar searchDate = Calendar.getInstance();

    public AlarmListPresenter(DevAlarmContract.IDevAlarmView view) {
        this.view = view;
        this.alarmInfoManager = new DevAlarmInfoManager(new AlarmInfoResultListener(this, view));
    }

    public static List<AlarmInfo> getAlarmList(AlarmListPresenter presenter) {
        return presenter.alarmList;
    }

    public static DevAlarmContract.IDevAlarmView getPicView(AlarmListPresenter presenter) {
        return presenter.view;
    }

    /**
     * A new search replaces the list; a failed one (null) leaves it empty.
     */
    public static void handleSearchResult(AlarmListPresenter presenter, List list) {
        presenter.alarmList.clear();
        if (list != null) {
            presenter.alarmList.addAll(list);
        }
    }

    @Override
    public BaseManager getManager() {
        return DeviceManager.getInstance();
    }

    @Override
    public void setSearchDate(Calendar calendar) {
        this.searchDate = calendar;
    }

    @Override
    public void searchAlarmMsg() {
        alarmInfoManager.searchAlarmInfo(getDevId(), searchDate);
    }

    @Override
    public int getAlarmInfoSize() {
        return alarmList.size();
    }

    public AlarmInfo getAlarmInfo(int position) {
        return alarmList.get(position);
    }

    /**
     * Deletes the messages at the given rows; the result comes back through the listener.
     */
    @Override
    public void deleteAlarmMsg(List<Integer> positions) {
        List<AlarmInfo> infos = new ArrayList<>();
        for (Integer position : positions) {
            if (position >= 0 && position < alarmList.size()) {
                infos.add(alarmList.get(position));
            }
        }
        if (!infos.isEmpty()) {
            alarmInfoManager.deleteAlarmInfo(getDevId(), infos);
        }
    }

    /**
     * Shows the message's picture: the cached one at once, otherwise after it is downloaded.
     */
    @Override
    public void showPicture(int position) {
        if (position < 0 || position >= alarmList.size()) {
            return;
        }
        if (imageManager == null) {
            imageManager = new CloudImageManager(PathManager.getInstance(XHouseApplication.instances).tempImages);
            imageManager.setDevId(getDevId());
            imageManager.setOnImageManagerListener(new ImageDownloadListener(this));
        }
        AlarmInfo alarmInfo = alarmList.get(position);
        Bitmap bitmap = imageManager.getPicBitmap(alarmInfo, false);
        if (bitmap != null) {
            view.onShowPicResult(true, bitmap);
        } else {
            imageManager.downloadImage(alarmInfo, position);
        }
    }
}
