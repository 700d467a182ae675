package com.sylator.xhouse.iot.popwindow;

/**
 * Callback with one method that receives an int chosen by the caller.
 */
public interface XMCameraView$OnItemClick {
    public void SetOnitemClick(int num);
}
