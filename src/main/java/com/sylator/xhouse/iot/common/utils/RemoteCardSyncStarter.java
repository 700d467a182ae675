/*
 * Runnable that, when run, has the helper send a command with the arguments 1 and "17".
 */
package com.sylator.xhouse.iot.common.utils;

public final class RemoteCardSyncStarter implements Runnable {

    final BleRemoteCardSyncHelper bleRemoteCardSyncHelper;

    public RemoteCardSyncStarter(BleRemoteCardSyncHelper helper) {
        this.bleRemoteCardSyncHelper = helper;
    }

    @Override
    public final void run() {
        this.bleRemoteCardSyncHelper.sendCommand(1, "17");
    }
}
