/*
 * Converts a list of RfDeviceKeyVo to one stored string and back with Gson. Writing emits each
 * element as a JSON object followed by a comma, and reading wraps the trimmed text in brackets to
 * parse it as one JSON array. Null maps to null in both directions.
 */
package com.sylator.xhouse.iot.entity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RfDeviceKeyVo_Converter {
    public String convertToDatabaseValue(List<RfDeviceKeyVo> entityProperty) {

        if (entityProperty == null) {
            return null;
        } else {
            // An empty list yields an empty string, which reads back as "[]", an empty list.
            StringBuilder sb = new StringBuilder();
            for (RfDeviceKeyVo link : entityProperty) {
                sb.append(new Gson().toJson(link)).append(",");
            }
            return sb.toString();
        }
    }

    public List<RfDeviceKeyVo> convertToEntityProperty(String databaseValue) {

        if (databaseValue == null) {
            return null;
        } else {
            // Reads the stored elements as one JSON array, after dropping the comma that follows
            // the last element.
            String trimmed = databaseValue.endsWith(",")
                    ? databaseValue.substring(0, databaseValue.length() - 1) : databaseValue;
            List<RfDeviceKeyVo> strings = Arrays.asList(
                    new Gson().fromJson("[" + trimmed + "]", RfDeviceKeyVo[].class));
            // The elements are copied so callers get a resizable list rather than the fixed-size
            // Arrays.asList view.
            List<RfDeviceKeyVo> links = new ArrayList<>();

            for (RfDeviceKeyVo rfScHeart : strings) {
                links.add(rfScHeart);
            }
            return links;
        }
    }
}
