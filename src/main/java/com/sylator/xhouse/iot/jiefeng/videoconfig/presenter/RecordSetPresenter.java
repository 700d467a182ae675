package com.sylator.xhouse.iot.jiefeng.videoconfig.presenter;

import com.manager.base.BaseManager;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;
import com.sylator.xhouse.iot.jiefeng.videoconfig.listener.DevRecordSetContract;
import com.xm.activity.base.XMBasePresenter;

/**
 * Reads and saves the record configs of the main ("Record") and the extra ("ExtRecord") stream on
 * channel 0. Each answer goes to the view under the config's name.
 */
public class RecordSetPresenter extends XMBasePresenter implements DevRecordSetContract.IDevRecordSetPresenter {
    private final DevRecordSetContract.IDevRecordSetView view;

    public RecordSetPresenter(DevRecordSetContract.IDevRecordSetView view) {
        this.view = view;
    }

    public static DevRecordSetContract.IDevRecordSetView getView(RecordSetPresenter presenter) {
        return presenter.view;
    }

    @Override
    public BaseManager getManager() {
        return DeviceManager.getInstance();
    }

    @Override
    public void getRecordInfo() {
        DevConfigInfo mainInfo = DevConfigInfo.create(new RecordQueryListener(this));
        mainInfo.setJsonName("Record");
        mainInfo.setChnId(0);
        DeviceManager.getInstance().getDevConfigManager(getDevId()).getDevConfig(mainInfo);
        DevConfigInfo extInfo = DevConfigInfo.create(new ExtRecordQueryListener(this));
        extInfo.setJsonName("ExtRecord");
        extInfo.setChnId(0);
        DeviceManager.getInstance().getDevConfigManager(getDevId()).getDevConfig(extInfo);
    }

    /**
     * Saves the named config ("Record" or "ExtRecord") given as the device's JSON; nothing is
     * sent for a config that was never read.
     */
    @Override
    public void setRecordInfo(String jsonName, String jsonData) {
        if (jsonData == null) {
            return;
        }
        DevConfigInfo info = DevConfigInfo.create(new SaveResultListener(this, jsonName));
        info.setJsonName(jsonName);
        info.setChnId(0);
        info.setJsonData(jsonData);
        DeviceManager.getInstance().getDevConfigManager(getDevId()).setDevConfig(info);
    }
}
