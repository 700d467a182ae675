package com.sylator.xhouse.iot.jiefeng.imageconfig.listener;

/**
 * Groups the picture settings screen (flip, mirror) and its presenter.
 */
public class DevCameraSetContract {
    public interface IDevCameraSetView {
        /**
         * The device's picture config as JSON; null when it could not be read.
         */
        void onUpdateView(String data, boolean successed);

        void onSaveResult(int status);

        void error(String error);
    }

    public interface IDevCameraSetPresenter {
        void getCameraInfo();

        void setCameraInfo(String config);
    }
}
