/*
 * Stores a list of RfRCOperateVo as comma-terminated Gson JSON objects in one string, and rebuilds
 * the list by parsing that string as a JSON array. Null stays null in both directions.
 */
package com.sylator.xhouse.iot.entity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RfRCOperateVo_Converter {
    public String convertToDatabaseValue(List<RfRCOperateVo> entityProperty) {

        if (entityProperty == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (RfRCOperateVo link : entityProperty) {
                // Every element, the last one included, gets a trailing comma, so two elements
                // give {..},{..}, as the stored text.
                sb.append(new Gson().toJson(link)).append(",");
            }
            return sb.toString();
        }
    }

    public List<RfRCOperateVo> convertToEntityProperty(String databaseValue) {

        if (databaseValue == null) {
            return null;
        } else {
            // Drops the trailing comma left by the last element and reads the rest as one JSON array.
            String trimmed = databaseValue.endsWith(",")
                    ? databaseValue.substring(0, databaseValue.length() - 1) : databaseValue;
            RfRCOperateVo[] parsed = new Gson().fromJson("[" + trimmed + "]", RfRCOperateVo[].class);
            // The ArrayList copy lets callers add or remove items, which the Arrays.asList view
            // does not allow.
            List<RfRCOperateVo> links = new ArrayList<>(Arrays.asList(parsed));
            return links;
        }
    }
}
