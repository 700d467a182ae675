/*
 * Wraps a caller's OnDevManagerListener for a password change and passes both callbacks on with
 * the same arguments. A null inner listener is allowed; success then only updates the local store.
 */
package com.manager.device;

/**
 * Result of a password change: on success the new password is stored locally before the caller
 * hears of it.
 */
final class ModifyPwdListener implements DeviceManager.OnDevManagerListener {

    /**
     * Receives setLocalDevUserPwd on success; this class makes no other call on it.
     */
    final DeviceManager manager;
    final String userName;
    final String newPwd;
    final DeviceManager.OnDevManagerListener listener;

    ModifyPwdListener(DeviceManager manager, String userName, String newPwd, DeviceManager.OnDevManagerListener listener) {
        this.manager = manager;
        this.userName = userName;
        this.newPwd = newPwd;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String devId, int operationType, Object result) {
        // This runs before forwarding, so the caller's onSuccess already finds the new password
        // stored. A failure never touches the stored password.
        manager.setLocalDevUserPwd(devId, userName, newPwd);
        if (listener != null) {
            listener.onSuccess(devId, operationType, result);
        }
    }

    @Override
    public void onFailed(String devId, int msgId, String jsonName, int errorId) {
        if (listener != null) {
            listener.onFailed(devId, msgId, jsonName, errorId);
        }
    }
}
