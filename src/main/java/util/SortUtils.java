/*
 * Extracts the first run of digits in a string as a sort key, using 1000 when there is no usable
 * number so such strings sort after small numbers.
 */
package util;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据排序工具类
 */
public abstract class SortUtils {
    public static final int DEFAULT_SORT_KEY = 0;

    /**
     * 数字正则表达式（预编译避免重复创建）
     */
    private static final Pattern NUM_PATTERN = Pattern.compile("\\d+");


    /**
     * 从字符串中提取第一段连续数字
     * 示例：
     *   "123" → 123
     *   "abc456def" → 456
     *   "789xyz" → 789
     *   "no number" → 1000
     */
    public static int parseLeadingNumber(String input) {
        // 空值或空字符串直接返回默认值（较大的数，排在后面）
        int key = 1000;
        if (input == null || input.isEmpty()) return key;

        // 使用正则表达式查找第一个数字片段
        Matcher matcher = NUM_PATTERN.matcher(input);
        if (!matcher.find()) return key;

        // 尝试将第一个数字片段转换为整数
        try {
            // Leading zeros are dropped, so "007" gives 7; "12345678901" overflows int and the key
            // stays 1000.
            key = Integer.parseInt(matcher.group());
        } catch (NumberFormatException e) {
            // 数字过长超出 int 范围时会走到这里
            Log.e("SortUtil", "数字格式异常：" + e.getMessage());
        }

        return key;
    }

}
