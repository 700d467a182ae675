/*
 * Stores a list of RfRCOperateVo as Gson JSON objects in one comma-terminated string, and rebuilds
 * the list by splitting on commas, keeping element order. Null passes through as null in both
 * directions.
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
                // The comma after the last object is harmless on reading, because String.split
                // discards trailing empty strings.
                sb.append(new Gson().toJson(link)).append(",");
            }
            return sb.toString();
        }
    }

    public List<RfRCOperateVo> convertToEntityProperty(String databaseValue) {

        if (databaseValue == null) {
            return null;
        } else {
            List<String> strings = Arrays.asList(databaseValue.split(","));
            List<RfRCOperateVo> links = new ArrayList<>();

            for (String link : strings) {
                RfRCOperateVo rfScHeart = new Gson().fromJson(link, RfRCOperateVo.class);
                links.add(rfScHeart);
            }
            return links;
        }
    }
}
