package storage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The camera's storage info (the device's StorageInfo config): total and remaining capacity in
 * MB over every disk and partition. The device writes both spaces as "0x"-prefixed hex strings.
 */
public class StorageConfig {
    private static final String NAME = "StorageInfo";

    private long totalCapacity;
    private long remainCapacity;

    /**
     * Takes the reply (the whole config object or the disk array alone); returns false and keeps
     * the old values when it cannot be read.
     */
    public boolean parseJson(String json) {
        try {
            Object value = new org.json.JSONTokener(json).nextValue();
            JSONArray disks = value instanceof JSONObject ? ((JSONObject) value).getJSONArray(NAME) : (JSONArray) value;
            long total = 0;
            long remain = 0;
            for (int i = 0; i < disks.length(); i++) {
                JSONArray partitions = disks.getJSONObject(i).getJSONArray("Partition");
                for (int j = 0; j < partitions.length(); j++) {
                    JSONObject partition = partitions.getJSONObject(j);
                    total += Long.decode(partition.getString("TotalSpace"));
                    remain += Long.decode(partition.getString("RemainSpace"));
                }
            }
            totalCapacity = total;
            remainCapacity = remain;
            return true;
        } catch (JSONException | ClassCastException | NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }

    public long getTotalCapacity() {
        return totalCapacity;
    }

    public long getRemainCapacity() {
        return remainCapacity;
    }
}
