/*
 * Holds a list of devices read from JSON with Gson, and offers static helpers that parse either a
 * whole JSON string or one named member of a JSON object. The keyed helpers first parse with
 * org.json, pull out the named object or array, turn it back into text and pass that to Gson. On a
 * JSONException they print the stack trace and return null for a single object or an empty list
 * for an array. DevicesBean repeats the same four helpers for one device entry made of id, name
 * and version code strings.
 */
package com.cydara.entity;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class SupportVasBean {

    /**
     * Gson fills this from a JSON "devices" array by field name; with no initializer it stays null
     * when that member is absent.
     */
    private List<DevicesBean> devices;

    public static List<SupportVasBean> arraySupportVasBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic ArrayList<SupportVasBean> type that
        // erasure would drop, so Gson builds SupportVasBean elements rather than maps.
        Type listType = new TypeToken<ArrayList<SupportVasBean>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public static SupportVasBean objectFromData(String str) {

        return new Gson().fromJson(str, SupportVasBean.class);
    }

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }

    /**
     * Parses only the object under key, e.g. str {"data":{"devices":[]}} with key "data" yields a
     * bean with an empty devices list; a missing key or non-object value makes getJSONObject
     * throw, giving null.
     */
    public static SupportVasBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getJSONObject(key).toString(), SupportVasBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<SupportVasBean> arraySupportVasBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<SupportVasBean>>(){}.getType();

            return new Gson().fromJson(jsonObject.getJSONArray(key).toString(), listType);
        } catch (JSONException e) {

            e.printStackTrace();

        }
        // A failed parse yields an empty list instead of null, so callers can loop over the result
        // without a null check.
        return new ArrayList();
    }

    public static class DevicesBean {

        private String deviceId;
        private String deviceName;
        private String versionCode;

        public static List<DevicesBean> arrayDevicesBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DevicesBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        public static DevicesBean objectFromData(String str) {

            return new Gson().fromJson(str, DevicesBean.class);
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        /**
         * Same keyed lookup as the outer class, but builds a single DevicesBean; a missing key or
         * non-object value gives null.
         */
        public static DevicesBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getJSONObject(key).toString(), DevicesBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * A missing key or non-array value makes getJSONArray throw, and the caught exception
         * leads to an empty list.
         */
        public static List<DevicesBean> arrayDevicesBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<DevicesBean>>(){}.getType();

                return new Gson().fromJson(jsonObject.getJSONArray(key).toString(), listType);
            } catch (JSONException e) {

                e.printStackTrace();

            }
            return new ArrayList();
        }
    }
}
