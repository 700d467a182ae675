/*
 * Receives the alarm manager's search and delete callbacks, applies each outcome to the alarm list
 * held by the presenter, then notifies the view. A search result goes through the presenter's
 * handler before the view refreshes.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter;

import android.os.Message;

import com.sylator.xhouse.iot.jiefeng.alarmconfig.listener.DevAlarmContract;
import com.lib.MsgContent;
import com.lib.sdk.bean.alarm.AlarmInfo;
import com.manager.device.alarm.DevAlarmInfoManager;

import java.util.List;

public final class AlarmInfoResultListener implements DevAlarmInfoManager.OnAlarmInfoListener {
    final AlarmListPresenter presenter;
    final DevAlarmContract.IDevAlarmView view;

    public AlarmInfoResultListener(final AlarmListPresenter presenter, final DevAlarmContract.IDevAlarmView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSearchResult(final List list) {
        AlarmListPresenter.handleSearchResult(this.presenter, list);
        this.view.onUpdateView();
    }

    @Override
    public void onDeleteResult(final boolean b, final Message message, final MsgContent msgContent, final List list) {
        // The list changes only on success. On failure it is left untouched, but the view still
        // receives the false flag below.
        if (b) {
            if (list != null) {
                for (final AlarmInfo obj : (List<AlarmInfo>) list) {
                    // Matching uses AlarmInfo equality. List.remove drops only the first equal
                    // entry, so any duplicates of a deleted alarm stay in the list.
                    if (AlarmListPresenter.getAlarmList(this.presenter).contains(obj)) {
                        AlarmListPresenter.getAlarmList(this.presenter).remove(obj);
                    }
                }
            }
            else {
                // no list given: everything was deleted
                AlarmListPresenter.getAlarmList(this.presenter).clear();
            }
        }
        this.view.onDeleteAlarmMsgResult(b);
    }
}
