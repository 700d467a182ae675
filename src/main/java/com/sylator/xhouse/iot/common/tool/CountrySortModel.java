/*
 * Builds a sortable country entry: the phoneNumber argument is stored as countryCode and the
 * countryCode argument as isoCode. sortLetters stays null until a caller sets it, and it must be
 * set before sorting.
 */
package com.sylator.xhouse.iot.common.tool;

public class CountrySortModel extends com.sylator.xhouse.iot.common.tool.CountryBase {
    public String sortLetters;  //显示数据拼音的首字母
    public SpellInfo sortToken; //存储完整的拼音首字母对象

    public CountrySortModel(String name, String phoneNumber,
                            String englishName, String countryCode, String countrySortKey) {
        super.countryName = name;
        super.countryNameEn = englishName;
        super.countryCode = phoneNumber;
        super.isoCode = countryCode;
        super.countrySortKey = countrySortKey;
        if (phoneNumber != null) {
            // Removes dashes and whitespace, so "86-10" becomes "8610"; a null number leaves
            // simpleCountryNumber null.
            simpleCountryNumber = phoneNumber.replaceAll("\\-|\\s", "");
        }
        sortToken = new SpellInfo();
        sortToken.simpleSpell = "";
        sortToken.wholeSpell = "";
        sortToken.chName = "";
    }

}
