/*
 * Holds the public fields shared by country entries: Chinese and English names, ISO abbreviation,
 * dial code with and without dashes, sort key and photo.
 */
package com.sylator.xhouse.iot.common.tool;

import android.graphics.drawable.Drawable;

/**
 * 国家(城市)的基础类
 */
public abstract class CountryBase {

    public String countryName;//国家名称(中文)
    public String countryNameEn;//国家名称(英文)
    public String countryNumber;
    public String isoCode;//国家缩写
    public String countryCode; //国家区号(添加-)
    public String simpleCountryNumber; // 国家区号(剔除-)
    public String countrySortKey;   // 排序key
    public Drawable contactPhoto;
}
