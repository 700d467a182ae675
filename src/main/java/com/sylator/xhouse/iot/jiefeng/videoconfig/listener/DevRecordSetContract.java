/*
 * Declares the view and presenter contracts for loading and saving a recording time window and
 * reporting the outcome.
 */
package com.sylator.xhouse.iot.jiefeng.videoconfig.listener;

public class DevRecordSetContract {
    public interface IDevRecordSetView {
        void onUpdateView(String startTime, String endTime, int scheduleType);

        void onSaveResult(String templCode, int resId);
    }

    public interface IDevRecordSetPresenter {
        void getRecordInfo();

        void setRecordInfo(String startTime, String endTime);
    }
}
