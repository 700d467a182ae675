package com.inuker.bluetooth.library.search;

/**
 * Stand-in for the BLE library's scan request (SearchRequest): how long to scan for BLE devices.
 */
public class SearchRequest {

    private final int duration;

    SearchRequest(int duration) {
        this.duration = duration;
    }

    /**
     * Scan time in milliseconds.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * Builds a request.
     */
    public static class Builder {

        private int duration = 10000;

        public Builder searchBluetoothLeDevice(int duration) {
            this.duration = duration;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration);
        }
    }
}
