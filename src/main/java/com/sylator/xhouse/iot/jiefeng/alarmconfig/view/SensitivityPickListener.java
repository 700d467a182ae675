package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import com.sylator.xhouse.iot.popwindow.PopCameraSenceDevice;

/**
 * Takes the sensitivity row picked in CameraScenePopWindow: 1 low, 2 middle, 3 high.
 */
public interface SensitivityPickListener extends PopCameraSenceDevice.OnItemClick {
}
