/*
 * Stores a list of PropertyVo objects as a single string column through greenDAO, and reads it
 * back. Each item is written as a JSON object followed by a comma, and the reader turns that text
 * back into a JSON array to rebuild the list; null stays null both ways.
 */
package com.sylator.xhouse.iot.entity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class Propertyo_Converter implements PropertyConverter<List<PropertyVo>,String>{
    @Override
    public List<PropertyVo> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The trailing comma is dropped and the items are read as one JSON array, so "a,b," gives two items.
            String joined = databaseValue.endsWith(",")
                    ? databaseValue.substring(0, databaseValue.length() - 1) : databaseValue;
            // Example: the stored value {"a":1},{"a":2}, becomes [{"a":1},{"a":2}] and parses as
            // two elements.
            JsonArray posList = new Gson().fromJson("[" + joined + "]", JsonArray.class);
            List<PropertyVo> gpsList = new ArrayList<>();
            for (JsonElement pos : posList) {
                Gson gson = new Gson();
                PropertyVo gps = gson.fromJson(pos, PropertyVo.class);
                gpsList.add(gps);
            }
            return gpsList;
        }
    }

    @Override
    public String convertToDatabaseValue(List<PropertyVo> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (PropertyVo gps : entityProperty) {
                Gson gson = new Gson();
                // Every item, including the last, gets a trailing comma, which the reader strips;
                // an empty list is stored as an empty string.
                sb.append(gson.toJson(gps)).append(",");
            }
            return sb.toString();
        }
    }
}
