package com.sylator.xhouse.iot.common.tool;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Sort letters and search for the country list.
 */
public final class CountryChangeUtil {

    /**
     * The upper-case first letter of the text, "#" when it starts with anything but A to Z, and
     * null for null or empty text.
     */
    public static String getSortLetter(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        String letter = text.substring(0, 1).toUpperCase(Locale.ENGLISH);
        if (letter.matches("[A-Z]")) {
            return letter;
        }
        return "#";
    }

    /**
     * The countries, in list order, whose name, pinyin or phone code contains the text, ignoring
     * letter case.
     */
    public ArrayList<CountrySortModel> filterCountries(String text, List<CountrySortModel> list) {
        ArrayList<CountrySortModel> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        String key = text.toLowerCase(Locale.ENGLISH);
        for (CountrySortModel model : list) {
            if (contains(model.countryName, key) || contains(model.countrySortKey, key)
                    || contains(model.countryCode, key) || contains(model.simpleCountryNumber, key)) {
                result.add(model);
            }
        }
        return result;
    }

    private static boolean contains(String value, String key) {
        return value != null && value.toLowerCase(Locale.ENGLISH).contains(key);
    }
}
