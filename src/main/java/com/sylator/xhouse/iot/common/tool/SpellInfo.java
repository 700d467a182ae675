package com.sylator.xhouse.iot.common.tool;

/**
 * 存储国家(城市)汉字转换成拼音后的相关信息.
 */
public final class SpellInfo {

    public String chName; //汉字 eg:张
    public String wholeSpell; //完整拼音 eg:zhangsan
    /**
     * CountrySortModel starts all three fields as empty strings, not null.
     */
    public String simpleSpell; //拼音首字母 eg:zs
}
