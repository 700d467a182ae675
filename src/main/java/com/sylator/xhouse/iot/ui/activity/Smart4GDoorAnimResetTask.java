/*
 * Clears the isAnim1 flag of the 4G smart-door detail screen when run. It changes nothing else, so
 * the flag drops at whatever time the task is run.
 */
package com.sylator.xhouse.iot.ui.activity;

// 定义一个名为"Smart4GDoorAnimResetTask"的实现了"Runnable"接口的类
public final class Smart4GDoorAnimResetTask implements Runnable {
    public Smart4GDoorAnimResetTask(New4GSmartDoorDetailActivity activity) {
        this.owner = activity;
    }
    private final New4GSmartDoorDetailActivity owner;



    @Override
    public final void run() {
        owner.isAnim1 = false;

    }
}
