package com.sylator.xhouse.iot.common;

/**
 * Language codes start at 1, so 0 matches no language.
 */
public class LanguageType {
//    app 语言类型，1 - 英语，2 - 简体中文
    public static final int LANGUAGE_EN = 1;
    public static final int LANGUAGE_CHINESE_SIMPLIFIED = 2;
}
