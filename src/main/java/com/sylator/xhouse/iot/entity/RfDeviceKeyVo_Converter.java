/*
 * Turns a list of RfDeviceKeyVo into one string of Gson JSON objects, each followed by a comma,
 * and splits such a string back on commas into objects in the same order. A null list maps to null
 * and back, and an empty list is stored as an empty string.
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
            StringBuilder sb = new StringBuilder();
            for (RfDeviceKeyVo link : entityProperty) {
                // Every element gets its own trailing comma. When reading back, String.split drops
                // the final empty piece after the last comma.
                sb.append(new Gson().toJson(link)).append(",");
            }
            return sb.toString();
        }
    }

    public List<RfDeviceKeyVo> convertToEntityProperty(String databaseValue) {

        if (databaseValue == null) {
            return null;
        } else {
            List<String> strings = Arrays.asList(databaseValue.split(","));
            List<RfDeviceKeyVo> links = new ArrayList<>();

            for (String link : strings) {
                RfDeviceKeyVo rfScHeart = new Gson().fromJson(link, RfDeviceKeyVo.class);
                links.add(rfScHeart);
            }
            return links;
        }
    }
}
