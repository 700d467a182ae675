/*
 * The presenter side takes a search date, runs the search, and deletes or shows entries by list
 * position; the view side is called back to redraw, to show a picture with a success flag, or to
 * report a delete.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig.listener;

import android.graphics.Bitmap;

import java.util.Calendar;
import java.util.List;

/**
 * Groups the alarm message list screen and its presenter.
 */
public class DevAlarmContract {
    public interface IDevAlarmView {
        void onUpdateView();

        void onShowPicResult(boolean ret, Bitmap bitmap);

        void onDeleteAlarmMsgResult(boolean result);
    }

    public interface IDevAlarmPresenter {
        void setSearchDate(Calendar calendar);

        void searchAlarmMsg();

        int getAlarmInfoSize();

        void deleteAlarmMsg(List<Integer> positions);

        void showPicture(int position);
    }
}
