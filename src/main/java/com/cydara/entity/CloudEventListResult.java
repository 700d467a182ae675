/*
 * Turns JSON text into a result holding an image URL prefix and a list of event records, using
 * Gson for the mapping and org.json to pull out a named member first. Each type has two kinds of
 * factory: one parses the whole string, and a keyed one parses only the value stored under a given
 * key. The keyed factories catch JSONException, print the stack trace, and return null for a
 * single object or an empty list for an array. ListBean records can be sorted by their alarmTime
 * read as a whole number.
 */
package com.cydara.entity;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class CloudEventListResult {
    private String imgurlPrefix;
    private List<ListBean> list;

    /**
     * The whole string must be a JSON array. A TypeToken keeps the element type, which erasure
     * would otherwise lose, so Gson builds CloudEventListResult elements rather than generic maps.
     */
    public static List<CloudEventListResult> arrayCloudEventListResultFromData(String str) {

        Type listType = new TypeToken<ArrayList<CloudEventListResult>>() {
        }.getType();

        // Gson fills fields by their exact names, so a JSON member such as "imgurlPrefix" lands in
        // the field of the same name.
        return new Gson().fromJson(str, listType);
    }

    public static CloudEventListResult objectFromData(String str) {

        return new Gson().fromJson(str, CloudEventListResult.class);
    }

    public String getImgurlPrefix() {
        return imgurlPrefix;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setImgurlPrefix(String imgurlPrefix) {
        this.imgurlPrefix = imgurlPrefix;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One event record whose values are all kept as strings. Its natural order, from compareTo, is
     * by alarmTime.
     */
    public static class ListBean implements Comparable<ListBean>{
        private String id;
        private String alarmId;
        private String eventType;
        private String fileType;
        private String alarmTime;
        private String startTime;
        private String endTime;
        private String thumbnailSuffix;
        private String imgurlSuffix;

        public static List<ListBean> arrayListBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ListBean>>() {}.getType();

            return new Gson().fromJson(str, listType);
        }

        public static ListBean objectFromData(String str) {

            return (ListBean) new Gson().fromJson(str, ListBean.class);
        }

        public String getAlarmId() {
            return alarmId;
        }

        public String getAlarmTime() {
            return alarmTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEventType() {
            return eventType;
        }

        public String getFileType() {
            return fileType;
        }

        public String getId() {
            return id;
        }

        public String getImgurlSuffix() {
            return imgurlSuffix;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getThumbnailSuffix() {
            return thumbnailSuffix;
        }

        public void setAlarmId(String alarmId) {
            this.alarmId = alarmId;
        }

        public void setAlarmTime(String alarmTime) {
            this.alarmTime = alarmTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgurlSuffix(String imgurlSuffix) {
            this.imgurlSuffix = imgurlSuffix;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setThumbnailSuffix(String thumbnailSuffix) {
            this.thumbnailSuffix = thumbnailSuffix;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "id='" + id + '\'' +
                    ", alarmId='" + alarmId + '\'' +
                    ", eventType='" + eventType + '\'' +
                    ", fileType='" + fileType + '\'' +
                    ", alarmTime='" + alarmTime + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", thumbnailSuffix='" + thumbnailSuffix + '\'' +
                    ", imgurlSuffix='" + imgurlSuffix + '\'' +
                    '}';
        }

        /**
         * The value under key must be a JSON object. A missing key or any other type throws
         * JSONException, which ends in null. For example, {"data":{"id":"7"}} with key "data"
         * gives a ListBean whose id is "7".
         */
        public static ListBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                // The nested object is written back to text so Gson can map it. Exceptions thrown
                // by Gson are not JSONException and are not caught here.
                return (ListBean) new Gson().fromJson(jsonObject.getJSONObject(key).toString(), ListBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Same lookup as objectFromData(str, key), but a failure gives an empty list instead of
         * null. The value under key is read with getJSONArray, so it must be a JSON array.
         */
        public static List<ListBean> arrayListBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<ListBean>>() {}.getType();

                // Because the array is serialized first, an empty array gives the text "[]" and so
                // an empty list rather than null.
                return new Gson().fromJson(jsonObject.getJSONArray(key).toString(), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return new ArrayList();
        }

        /**
         * An earlier alarmTime gives -1, a later one 1 and an equal one 0. A null or unparsable
         * alarmTime sorts after all parsable ones. For example "5" against "9" gives -1, and "9"
         * against "9" gives 0.
         */
        @Override
        public int compareTo(ListBean listBean) {
            try {
                // Both sides go through alarmTimeValue, so two unparsable times both become
                // Long.MAX_VALUE and compare as 0. For example, "abc" against "abc" gives 0, and
                // "abc" against "5" gives 1.
                long targetTIme = alarmTimeValue(getAlarmTime());
                long endTime = alarmTimeValue(listBean.getAlarmTime());

                if (targetTIme < endTime) {
                    return -1;
                }
                // Comparing with < and == rather than subtracting avoids long overflow when the
                // values are far apart, such as Long.MIN_VALUE against 1.
                return targetTIme == endTime ? 0 : 1;
            } catch (Exception e) {
                // unparsable alarm times sort after
            }
            // This is reached only when the try block throws, for instance when listBean is null
            // and getAlarmTime fails.
            return 1;
        }

        /**
         * Long.parseLong throws NumberFormatException for null, for text such as " 5" or "5.0",
         * and for values beyond the long range. All of these map to Long.MAX_VALUE.
         */
        private static long alarmTimeValue(String alarmTime) {
            try {
                return Long.parseLong(alarmTime);
            } catch (NumberFormatException e) {
                return Long.MAX_VALUE;
            }
        }
    }

    /**
     * The outer-level counterpart of ListBean.objectFromData(str, key). The value under key must
     * be a JSON object, and any JSONException ends in null.
     */
    public static CloudEventListResult objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getJSONObject(key).toString(), CloudEventListResult.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the value under key as a JSON array of results. A missing key or a value that is not
     * an array ends in a new empty list.
     */
    public static List<CloudEventListResult> arrayCloudEventListResultFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<CloudEventListResult>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getJSONArray(key).toString(), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
