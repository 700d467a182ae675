package com.sylator.xhouse.iot.common.tool;

import android.icu.text.Transliterator;

/**
 * Turns Chinese names into pinyin so that country and time zone lists can be sorted and searched
 * by letter. Latin text passes through unchanged.
 */
public final class CharacterParserUtil {

    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    /**
     * The pinyin of the text without spaces, e.g. "中国" gives "zhongguo"; null gives "".
     */
    public String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        return transliterator.transliterate(text).replaceAll("\\s", "");
    }

    /**
     * The upper-case first letter of the text's pinyin, or "#" when it does not start with a
     * letter.
     */
    public String getSortKey(String text) {
        String letter = CountryChangeUtil.getSortLetter(toPinyin(text));
        return letter == null ? "#" : letter;
    }
}
