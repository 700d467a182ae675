package com.sylator.xhouse.iot.jiefeng.push.listener;

/**
 * Groups the screens that switch a device's alarm push and their presenter.
 */
public class DevPushContract {
    public interface IDevPushView {
        /**
         * Whether push is on after the last open or close.
         */
        void onPushStateResult(boolean isSuccess);
    }
}
