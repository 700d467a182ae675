/*
 * Keeps a registry of IDRWake objects keyed by device ID string and routes per-device requests to
 * them. Each public method first rejects a null or empty ID, then looks up the entry and delegates
 * wake-up, cancelling, server state queries and state reads or writes to that IDRWake. A failed
 * lookup returns false, or Integer.MIN_VALUE for the state read. destroy tears down every entry
 * and empties the map, after which devices must be added again.
 */
package com.manager.device.idr;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class IDRDevListModel {
    public HashMap<String, IDRWake> devices = new HashMap();

    /**
     * A null or empty array gives an empty registry. A repeated ID keeps only the IDRWake created
     * for its last occurrence, because put replaces the earlier one.
     */
    public IDRDevListModel(String[] devList) {
        if (devList != null && devList.length > 0) {
            for (int i = 0; i < devList.length; i++) {
                this.devices.put(devList[i], new IDRWake(devList[i]));
            }
        }
    }

    /**
     * Returns true for an ID that is already registered too, leaving its current IDRWake and any
     * state it holds untouched; false comes back only for a null or empty ID.
     */
    public boolean addDevice(String deviceuuid) {
        if (TextUtils.isEmpty(deviceuuid)) {
            return false;
        }
        // Rebuilds the map if the public field was set to null, so adding still works afterwards.
        if (this.devices == null) {
            this.devices = new HashMap();
        }
        if (!this.devices.containsKey(deviceuuid)) {
            this.devices.put(deviceuuid, new IDRWake(deviceuuid));
        }
        return true;
    }

    public boolean delDevice(String deviceuuid) {
        if (TextUtils.isEmpty(deviceuuid)) {
            return false;
        }
        if (this.devices == null || !this.devices.containsKey(deviceuuid)) {
            return false;
        }
        this.devices.remove(deviceuuid);
        return true;
    }

    public void destroy() {
        if (this.devices != null) {
            // Each IDRWake gets onDestroy before the clear, so every one is notified while it is
            // still reachable through the map.
            for (Map.Entry<String, IDRWake> iterator : this.devices.entrySet()) {
                if (iterator.getValue() != null) {
                    ((IDRWake) iterator.getValue()).onDestroy();
                }
            }
            this.devices.clear();
        }
    }

    public boolean wakeUp(String deviceUUID, IDRManagerCallBack idrManagerCallBack) {
        if (TextUtils.isEmpty(deviceUUID)) {
            return false;
        }
        IDRWake idrWake = (IDRWake) this.devices.get(deviceUUID);
        if (idrWake == null) {
            return false;
        }
        // The boolean comes from IDRWake itself, so true means the device is registered and its
        // own wakeUp returned true.
        return idrWake.wakeUp(idrManagerCallBack);
    }

    public boolean cancelWakeUp(String deviceUUID) {
        if (TextUtils.isEmpty(deviceUUID)) {
            return false;
        }
        IDRWake idrWake = (IDRWake) this.devices.get(deviceUUID);
        if (idrWake == null) {
            return false;
        }
        // Returns true for any registered device; the result does not report what cancelWakeUp
        // did.
        idrWake.cancelWakeUp();
        return true;
    }

    public boolean getDevStateFromServer(String deviceUUID, IDRManagerCallBack idrManagerCallBack) {
        if (TextUtils.isEmpty(deviceUUID)) {
            return false;
        }
        IDRWake idrWake = (IDRWake) this.devices.get(deviceUUID);
        if (idrWake == null) {
            return false;
        }
        return idrWake.getDevStateFromServer(idrManagerCallBack);
    }

    /**
     * Integer.MIN_VALUE is the sentinel for an empty ID, an unregistered ID or a null entry, so
     * callers should test for it before using the value as a state.
     */
    public int getIDRWakeState(String deviceuuid) {
        if (TextUtils.isEmpty(deviceuuid)) {
            return Integer.MIN_VALUE;
        }
        if (this.devices != null && this.devices.containsKey(deviceuuid)) {
            IDRWake idrWake = (IDRWake) this.devices.get(deviceuuid);
            if (idrWake == null) {
                return Integer.MIN_VALUE;
            }
            return idrWake.getState();
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Overwrites the stored state of a registered device only. Unknown IDs are reported as false
     * rather than added, so a state can't arrive before addDevice.
     */
    public boolean refreshState(String deviceUUID, int state) {
        if (TextUtils.isEmpty(deviceUUID)) {
            return false;
        }
        if (this.devices == null || !this.devices.containsKey(deviceUUID)) {
            return false;
        }
        ((IDRWake) this.devices.get(deviceUUID)).setState(state);
        return true;
    }
}
