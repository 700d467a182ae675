/*
 * Connects the picture settings screen to the device's config manager. getCameraInfo reads the
 * config and setCameraInfo writes it back, each through a DevConfigInfo request for channel 0. The
 * request's listener reports to the view, so results arrive in callbacks, not as return values.
 * Both calls address the device id returned by the base presenter's getDevId.
 */
package com.sylator.xhouse.iot.jiefeng.imageconfig.presenter;

import com.alibaba.fastjson.JSON;
import com.manager.base.BaseManager;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;
import com.sylator.xhouse.iot.jiefeng.DevConfigState;
import com.sylator.xhouse.iot.jiefeng.imageconfig.listener.DevCameraSetContract;
import com.xm.activity.base.XMBasePresenter;

/**
 * Reads and saves the device's picture config ("Camera.Param", channel 0), which holds flip and
 * mirror.
 */
public class DevCameraSetPresenter extends XMBasePresenter implements DevCameraSetContract.IDevCameraSetPresenter {
    private static final String CAMERA_PARAM = "Camera.Param";
    private final DevCameraSetContract.IDevCameraSetView view;

    public DevCameraSetPresenter(DevCameraSetContract.IDevCameraSetView view) {
        this.view = view;
    }

    @Override
    public BaseManager getManager() {
        return DeviceManager.getInstance();
    }

    @Override
    public void getCameraInfo() {
        DevConfigInfo info = DevConfigInfo.create(new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devId, int operationType, Object result) {
                // The SDK may hand back the config as a String or as another object. Any
                // non-String result is serialised with fastjson, so the view always receives JSON
                // text.
                view.onUpdateView(result instanceof String ? (String) result : JSON.toJSONString(result), true);
            }

            @Override
            public void onFailed(String devId, int msgId, String jsonName, int errorId) {
                // On failure the view first gets a null config with false. It then gets an error
                // text made of the config name, a colon and the error id.
                view.onUpdateView(null, false);
                view.error(jsonName + ":" + errorId);
            }
        });
        info.setJsonName(CAMERA_PARAM);
        info.setChnId(0);
        DeviceManager.getInstance().getDevConfigManager(getDevId()).getDevConfig(info);
    }

    /**
     * Saves the whole config given as the device's JSON; the view gets
     * DevConfigState.DEV_CONFIG_UPDATE_SUCCESS or the error id.
     */
    @Override
    public void setCameraInfo(String config) {
        DevConfigInfo info = DevConfigInfo.create(new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devId, int operationType, Object result) {
                view.onSaveResult(DevConfigState.DEV_CONFIG_UPDATE_SUCCESS);
            }

            @Override
            public void onFailed(String devId, int msgId, String jsonName, int errorId) {
                // The raw SDK error id is passed as the status. The view tells success from
                // failure by comparing it with DEV_CONFIG_UPDATE_SUCCESS.
                view.onSaveResult(errorId);
            }
        });
        info.setJsonName(CAMERA_PARAM);
        info.setChnId(0);
        info.setJsonData(config);
        DeviceManager.getInstance().getDevConfigManager(getDevId()).setDevConfig(info);
    }
}
