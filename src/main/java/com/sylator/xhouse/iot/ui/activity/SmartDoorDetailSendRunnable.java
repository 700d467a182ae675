/*
 * Asks the server for network info on the door device shown by the handler's owner activity. It
 * passes that activity's handler, token, user id, and its device id turned into a string by
 * concatenation, along with the constants 26 and 1 as they stand.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class SmartDoorDetailSendRunnable implements Runnable {

    final DoorDetailMessageHandler messageHandler;

    public SmartDoorDetailSendRunnable(DoorDetailMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public final void run() {
        ApiRequests.getNetInfo(this.messageHandler.owner, NewWifiBleSmartDoorDetailActivity.getHandler(this.messageHandler.owner), NewWifiBleSmartDoorDetailActivity.getToken(this.messageHandler.owner), NewWifiBleSmartDoorDetailActivity.getUserId(this.messageHandler.owner), "" + NewWifiBleSmartDoorDetailActivity.getDeviceId(this.messageHandler.owner), 26, 1, this.messageHandler.owner.TAG);
    }
}
